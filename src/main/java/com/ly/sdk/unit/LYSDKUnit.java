/*
 * Default unit that implements each LYSDKUnitInterface operation by logging its name through
 * LYSDKUtil.log and doing nothing else. isLogined always returns false. Its Context constructor is
 * the signature LYSDKManager looks up reflectively, so any class loaded in its place needs one
 * too.
 */
package com.ly.sdk.unit;

import android.content.Context;

import com.ly.sdk.util.LYSDKUtil;

public class LYSDKUnit implements LYSDKUnitInterface{

    private final String TAG = "LYSDKUnit";

    private Context sContext = null;
    /**
     * Changed only through setInited; nothing in this class sets it, so it stays false unless a
     * caller does.
     */
    private boolean isInited = false;

    /**
     * Matches the single-Context constructor that LYSDKManager.initSDKUnit requires.
     */
    public LYSDKUnit(Context context) {
        this.setSContext(context);
    }

    public Context getSContext() {
        return sContext;
    }

    public void setSContext(Context sContext) {
        this.sContext = sContext;
    }

    /**
     * The context argument is unused here; the one given to the constructor remains in sContext.
     */
    @Override
    public void doInit(Context context, String paramStr) {
        LYSDKUtil.log(TAG,"doInit");
    }

    @Override
    public void doLogin(String paramStr) {
        LYSDKUtil.log(TAG,"doLogin");
    }

    @Override
    public void doLogout(String paramStr) {
        LYSDKUtil.log(TAG,"doLogout");
    }

    /**
     * Ignores paramStr and reports not logged in, which LYSDKCCCallJava.isLogined passes back
     * unchanged.
     */
    @Override
    public boolean isLogined(String paramStr) {
        LYSDKUtil.log(TAG,"isLogined");
        return false;
    }

    @Override
    public void doReport(String paramStr) {
        LYSDKUtil.log(TAG,"doReport");
    }

    @Override
    public void doPay(String paramStr) {
        LYSDKUtil.log(TAG,"doPay");
    }

    @Override
    public void doResume() {
        LYSDKUtil.log(TAG,"doResume");
    }

    @Override
    public void doPause() {
        LYSDKUtil.log(TAG,"doPause");
    }

    @Override
    public void doStop() {
        LYSDKUtil.log(TAG,"doStop");
    }

    @Override
    public void doDestory() {
        LYSDKUtil.log(TAG,"doDestory");
    }

    @Override
    public void doExit() {
        LYSDKUtil.log(TAG,"doExit");
    }

    public boolean isInited() {
        return isInited;
    }

    public void setInited(boolean inited) {
        isInited = inited;
    }

    @Override
    public void doTerminate() {
        LYSDKUtil.log(TAG,"doTerminate");
    }

    @Override
    public void showFloat() {
        LYSDKUtil.log(TAG,"showFloat");
    }

    @Override
    public void hideFloat() {
        LYSDKUtil.log(TAG,"hideFloat");
    }
}
