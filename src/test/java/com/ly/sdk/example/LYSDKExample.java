/*
 * Drives the SDK as a game would under Robolectric. It sets up an activity and initialises the
 * manager with a GL view that renders. It sends each game request through the static
 * LYSDKCCCallJava entry points and calls the unit's lifecycle and float methods directly. It then
 * posts UI work, sends a native callback, and waits for that callback to reach the native side.
 */
package com.ly.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.ly.sdk.jni.LYSDKCCCallJava;
import com.ly.sdk.mgr.LYSDKManager;
import com.ly.sdk.stubs.ShadowLYSDKJavaCallCC;
import com.ly.sdk.unit.LYSDKUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's part, run under Robolectric: mvn -B -q test -Dtest=LYSDKExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class LYSDKExample {
    /** The game's GLSurfaceView, with a renderer so that its render thread runs. */
    public static GLSurfaceView gameView(Activity activity) {
        GLSurfaceView view = new GLSurfaceView(activity);
        // The renderer does nothing, but setting it starts the GL thread on which, as the tests
        // show, native callbacks are delivered.
        view.setRenderer(new GLSurfaceView.Renderer() {
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {}
            public void onSurfaceChanged(GL10 gl, int width, int height) {}
            public void onDrawFrame(GL10 gl) {}
        });
        return view;
    }

    @Test
    public void run() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before init, since the tests show init is where debug logging is turned on or off.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LYSDKManager.getInstance().init(activity, gameView(activity));

        LYSDKCCCallJava.doInit("");
        LYSDKCCCallJava.doLogin("player");
        System.out.println("isLogined: " + LYSDKCCCallJava.isLogined(""));
        LYSDKCCCallJava.doReport("level 3");
        LYSDKCCCallJava.doPay("gems 6");
        LYSDKCCCallJava.doLogout("");

        // Lifecycle and float calls have no LYSDKCCCallJava entry point here, so they go to the
        // unit directly.
        LYSDKUnit unit = LYSDKManager.getInstance().getSDKUnit();
        unit.doResume();
        unit.showFloat();
        unit.hideFloat();
        unit.doPause();
        unit.doStop();
        unit.doDestory();
        unit.doTerminate();
        LYSDKCCCallJava.doExit("");

        LYSDKManager.getInstance().runOnUiThread(() -> System.out.println("UI work ran on " + Thread.currentThread().getName()));
        // Robolectric's main looper is paused, so the posted UI work runs only when it is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        LYSDKManager.getInstance().nativeCallback("doPay", true, 0, "paid");
        // The callback arrives on the GL thread, so this polls for up to about two seconds (100 ×
        // 20 ms) until the shadow has recorded it.
        for (int i = 0; i < 100 && ShadowLYSDKJavaCallCC.received.isEmpty(); i++) {
            Thread.sleep(20);
        }
    }
}
