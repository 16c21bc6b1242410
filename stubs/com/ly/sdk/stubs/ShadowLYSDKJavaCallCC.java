/*
 * Here nativeCallback calls no C++; it prints and keeps each call with its thread name.
 */
package com.ly.sdk.stubs;

import com.ly.sdk.jni.LYSDKJavaCallCC;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's native side, which implements LYSDKJavaCallCC.nativeCallback in C++
 * and can't be had here. Under Robolectric it prints each callback with the thread it arrived on
 * and keeps it for the example and the tests to read.
 */
@Implements(LYSDKJavaCallCC.class)
public class ShadowLYSDKJavaCallCC {
    public static final List<String> received = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void nativeCallback(String method, boolean isSuccess, int code, String msg) {
        String callback = method + " " + isSuccess + " " + code + " " + msg + " on " + Thread.currentThread().getName();
        System.out.println("native side received: " + callback);
        received.add(callback);
    }
}
