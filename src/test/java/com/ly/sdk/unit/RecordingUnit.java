/*
 * Subclasses the default unit to record each request as its method name followed by its parameter
 * string. Tests then check which calls reached the unit and in what order. Methods not overridden
 * keep the default unit's behaviour.
 */
package com.ly.sdk.unit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A unit that an app names in meta-data LYSDK_CLASSNAME: it keeps each request it receives. */
public class RecordingUnit extends LYSDKUnit {
    /**
     * This list is written only by the overrides below, in call order, and is never cleared here;
     * tests clear it themselves.
     */
    public final List<String> calls = new ArrayList<>();

    public RecordingUnit(Context context) {
        super(context);
    }

    @Override
    public void doInit(Context context, String paramStr) {
        calls.add("doInit " + paramStr);
    }

    @Override
    public void doLogin(String paramStr) {
        calls.add("doLogin " + paramStr);
    }

    @Override
    public void doLogout(String paramStr) {
        calls.add("doLogout " + paramStr);
    }

    @Override
    public boolean isLogined(String paramStr) {
        calls.add("isLogined " + paramStr);
        // Always reports logged in, so tests can check that the value returns through
        // LYSDKCCCallJava.isLogined.
        return true;
    }

    @Override
    public void doReport(String paramStr) {
        calls.add("doReport " + paramStr);
    }

    @Override
    public void doPay(String paramStr) {
        calls.add("doPay " + paramStr);
    }

    @Override
    public void doExit() {
        calls.add("doExit");
    }
}
