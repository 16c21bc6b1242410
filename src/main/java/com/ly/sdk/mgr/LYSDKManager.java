/*
 * Lazily created singleton that keeps the Context and GLSurfaceView and builds the LYSDKUnit by
 * reflection. It also sends work to the GL or UI thread. init must run first: it stores the
 * context and view, then resolves the class "com.ly.sdk.unit." plus the name from
 * LYSDKUtil.parseSDKClassname. It creates that class through its Context constructor and calls
 * doInit. nativeCallback queues a result for LYSDKJavaCallCC.nativeCallback on the GL thread, or
 * runs it inline when no view is set.
 */
package com.ly.sdk.mgr;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.ly.sdk.jni.LYSDKJavaCallCC;
import com.ly.sdk.unit.LYSDKUnit;
import com.ly.sdk.util.LYSDKUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LYSDKManager {
    private final String TAG = "LYSDKManager";

    /**
     * 懒汉式单例
     */
    private static LYSDKManager singleton = null;

    /**
     * Passed to the unit's constructor; runOnUiThread casts it to Activity.
     */
    private Context sContext = null;
    protected GLSurfaceView sGLSurfaceView = null;

    /**
     * Stays null until init succeeds, and remains null if reflective creation fails.
     */
    private LYSDKUnit _SDKUnit = null;

    private LYSDKManager() {
    }

    public static LYSDKManager getInstance() {
        if (singleton == null) {
            singleton = new LYSDKManager();
        }
        return singleton;
    }

    /**
     * 初始化SDK
     */
    public void init(Context context, GLSurfaceView glSurfaceView) {
        LYSDKUtil.initDebugMode(context);
        LYSDKUtil.log(TAG,"LYSDKManager::initSDK");

        // The context must be stored before parseSDKClassname reads it through getContext and
        // before initSDKUnit passes it to the constructor.
        setContext(context);
        setGLSurfaceView(glSurfaceView);

        String className = LYSDKUtil.parseSDKClassname(getContext());
        String packageName = "com.ly.sdk.unit";

        //初始化SDKUnit
        String sdkUnitClassName = packageName + "." + className;
        this._SDKUnit = (LYSDKUnit) initSDKUnit(sdkUnitClassName);
        // On failure doInit is skipped and getSDKUnit keeps returning null.
        if (this._SDKUnit == null) {
            Log.e(TAG, "init failed, SDKUnit cannot be created: " + sdkUnitClassName);
            return;
        }

        this._SDKUnit.doInit(context, "");
    }

    /**
     * 通过反射初始化SDKUnit
     */
    protected Object initSDKUnit(String className){
        LYSDKUtil.log(TAG,"initPlugin: " + className);

        // Returns null on every failure: an unknown class, no matching constructor, or a
        // constructor that throws or cannot be accessed. Each failure prints its stack trace
        // first.
        Class<?> unitClass = null;
        try {
            unitClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Constructor<?> constructor = null;
        try {
            // This matches only a constructor declared with exactly one parameter of type Context,
            // such as LYSDKUnit(Context).
            constructor = unitClass.getDeclaredConstructor(Context.class);
            return constructor.newInstance(sContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 设置Context
     */
    public void setContext(Context sContext) {
        this.sContext = sContext;
    }

    /**
     * 获取当前的Context
     */
    public Context getContext() {
        return this.sContext;
    }

    /**
     * 设置SDKManager的GLSurfaceView
     */
    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
        LYSDKUtil.log(TAG,"setGLSurfaceView");
        this.sGLSurfaceView = glSurfaceView;
    }

    /**
     * 获得初始化后的SDKUnit
     * @return SDKUnit
     */
    public LYSDKUnit getSDKUnit() {
        return _SDKUnit;
    }

    /**
     * 在GLThread中执行Runnable
     */
    public void runOnGLThread(Runnable runnable) {
        // queueEvent hands the runnable to the renderer's GL thread. Without a view it runs
        // synchronously on whichever thread called.
        if (this.sGLSurfaceView != null) {
            this.sGLSurfaceView.queueEvent(runnable);
        } else {
            LYSDKUtil.log(TAG,"runOnGLThread call back invoked on main thread");
            runnable.run();
        }
    }

    /**
     * 在UIThread中执行Runnable
     */
    public void runOnUiThread(Runnable runnable) {
        // The stored Context must be an Activity, or the cast throws ClassCastException.
        if (this.getContext() != null) {
            ((Activity) this.getContext()).runOnUiThread(runnable);
        } else {
            LYSDKUtil.log(TAG,"runOnGLThread call back invoked on main thread");
            runnable.run();
        }
    }

    /**
     * The parameters are final so the anonymous Runnable can capture them. When a view is set,
     * this returns before the native callback runs.
     */
    public void nativeCallback(final String method,final boolean isSuccess, final int code, final String msg) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LYSDKJavaCallCC.nativeCallback(method,isSuccess,code,msg);
            }
        });
    }
}
