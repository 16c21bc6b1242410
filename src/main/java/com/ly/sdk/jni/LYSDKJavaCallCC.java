/*
 * Declares the native method through which Java reports request results to the game.
 */
package com.ly.sdk.jni;

/**
 * Java调用C++，由游戏的native代码实现
 */
public class LYSDKJavaCallCC {
    public static native void nativeCallback(String method, boolean isSuccess, int code, String msg);
}
