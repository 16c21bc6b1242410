/*
 * Static helpers: a debug flag, set from the app's debuggable flag, that gates logging, and a
 * lookup of the SDK unit class name in the manifest meta-data.
 */
package com.ly.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class LYSDKUtil {
    /**
     * Stays false until initDebugMode runs, so log calls made before then are dropped.
     */
    private static boolean isDebug = false;

    /**
     * 应用可调试时打开调试模式
     */
    public static void initDebugMode(Context context) {
        // Any context of the app gives the same application flags, so the activity passed at init
        // is enough.
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 只在调试模式下输出日志
     */
    public static void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * 从应用的meta-data LYSDK_CLASSNAME读取SDKUnit的类名，没有时使用默认的LYSDKUnit
     */
    public static String parseSDKClassname(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                // The key may be absent while other meta-data exists, in which case the default
                // name is returned.
                return metaData.getString("LYSDK_CLASSNAME", "LYSDKUnit");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the app has no meta-data bundle at all or the package lookup fails.
        return "LYSDKUnit";
    }
}
