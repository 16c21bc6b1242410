/*
 * Static entry points, each taking one String, that forward to the LYSDKUnit held by the
 * LYSDKManager singleton. doInit does nothing here, so LYSDKManager.init must already have created
 * the unit, or getSDKUnit returns null and these calls throw NullPointerException.
 */
package com.ly.sdk.jni;

import com.ly.sdk.mgr.LYSDKManager;

public class LYSDKCCCallJava {
    public static void doInit(String args){

    }

    /**
     * The String argument is ignored because the unit's doExit takes no parameters.
     */
    public static void doExit(String nothing){
        LYSDKManager.getInstance().getSDKUnit().doExit();
    }

    public static void doLogin(String paramStr){
        LYSDKManager.getInstance().getSDKUnit().doLogin(paramStr);
    }

    public static void doLogout(String nullPara) {
        LYSDKManager.getInstance().getSDKUnit().doLogout(nullPara);
    }

    public static boolean isLogined(String nullPara) {
        return LYSDKManager.getInstance().getSDKUnit().isLogined(nullPara);
    }

    public static void doReport(String paramStr) {
        LYSDKManager.getInstance().getSDKUnit().doReport(paramStr);
    }

    public static void doPay(String paramStr) {
        LYSDKManager.getInstance().getSDKUnit().doPay(paramStr);
    }
}
