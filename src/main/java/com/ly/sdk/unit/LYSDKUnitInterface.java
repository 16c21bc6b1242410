/*
 * Lists the operations an SDK unit provides: init with a context, login, logout, report and pay
 * requests taking a parameter string, lifecycle hooks, and showing or hiding a float.
 */
package com.ly.sdk.unit;

import android.content.Context;

public interface LYSDKUnitInterface {
    void doInit(Context context, String paramStr);

    void doLogin(String paramStr);

    void doLogout(String paramStr);

    boolean isLogined(String paramStr);

    void doReport(String paramStr);

    void doPay(String paramStr);

    void doResume();

    void doPause();

    void doStop();

    void doDestory();

    void doExit();

    void doTerminate();

    void showFloat();

    void hideFloat();
}
