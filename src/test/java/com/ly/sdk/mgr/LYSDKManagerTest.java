/*
 * Tests the LYSDKManager singleton under Robolectric. It checks which unit init creates and how
 * the static LYSDKCCCallJava entry points reach that unit. It also checks what the default unit
 * logs, when debug logging is on, which thread native callbacks arrive on, and where UI work runs.
 * The manager is shared by all tests, so each test calls init itself.
 */
package com.ly.sdk.mgr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.ly.sdk.example.LYSDKExample;
import com.ly.sdk.jni.LYSDKCCCallJava;
import com.ly.sdk.stubs.ShadowLYSDKJavaCallCC;
import com.ly.sdk.unit.LYSDKUnit;
import com.ly.sdk.unit.RecordingUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LYSDKManagerTest {
    private Activity activity;
    /**
     * This is one instance for every test, so each test re-inits it rather than relying on earlier
     * state.
     */
    private final LYSDKManager manager = LYSDKManager.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The shadow's list is static and outlives each test, so it is emptied here; the callback
        // test reads it from index 0.
        ShadowLYSDKJavaCallCC.received.clear();
    }

    private RecordingUnit initNamedUnit(String className) {
        Bundle metaData = new Bundle();
        metaData.putString("LYSDK_CLASSNAME", className);
        // Writes meta-data into Robolectric's package record, so the package manager reports this
        // name under LYSDK_CLASSNAME when init runs.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        manager.init(activity, null);
        return (RecordingUnit) manager.getSDKUnit();
    }

    @Test
    public void initCreatesTheDefaultUnitOrTheOneTheAppNames() {
        manager.init(activity, null);
        assertEquals(LYSDKUnit.class, manager.getSDKUnit().getClass());

        RecordingUnit unit = initNamedUnit("RecordingUnit");
        assertSame(activity, unit.getSContext());
        // The trailing space shows init passed doInit an empty parameter string.
        assertEquals(Arrays.asList("doInit "), unit.calls);

        // A class name that cannot be found leaves the manager with a null unit; init still
        // returns normally.
        assertNull(initNamedUnit("NoSuchUnit"));
    }

    @Test
    public void gameRequestsReachTheUnitWithTheirArgument() {
        RecordingUnit unit = initNamedUnit("RecordingUnit");
        // Drops the doInit entry so that only the requests below are compared.
        unit.calls.clear();
        LYSDKCCCallJava.doLogin("l");
        LYSDKCCCallJava.doLogout("o");
        assertTrue(LYSDKCCCallJava.isLogined("i"));
        LYSDKCCCallJava.doReport("r");
        LYSDKCCCallJava.doPay("p");
        LYSDKCCCallJava.doExit("e");
        // doExit takes no parameter, so the "e" passed in is not recorded.
        assertEquals(Arrays.asList("doLogin l", "doLogout o", "isLogined i", "doReport r", "doPay p", "doExit"), unit.calls);
    }

    @Test
    public void defaultUnitLogsLifecycleAndFloatCalls() {
        manager.init(activity, null);
        LYSDKUnit unit = manager.getSDKUnit();
        unit.doResume();
        unit.doPause();
        unit.doStop();
        unit.doDestory();
        unit.doTerminate();
        unit.showFloat();
        unit.hideFloat();
        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LYSDKUnit")) {
            logged += item.msg + " ";
        }
        // The default unit logs each method name under the LYSDKUnit tag, beginning with doInit
        // from init.
        assertEquals("doInit doResume doPause doStop doDestory doTerminate showFloat hideFloat ", logged);
    }

    @Test
    public void debugLogIsWrittenOnlyWhenTheAppIsDebuggable() {
        manager.init(activity, null);
        assertFalse(ShadowLog.getLogsForTag("LYSDKManager").isEmpty());

        ShadowLog.clear();
        // With the flag cleared, a second init turns debug logging off again.
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        manager.init(activity, null);
        assertTrue(ShadowLog.getLogsForTag("LYSDKManager").isEmpty());
    }

    @Test
    public void nativeCallbackRunsOnTheRenderThreadOrAtOnceWithoutAView() throws InterruptedException {
        manager.init(activity, LYSDKExample.gameView(activity));
        manager.nativeCallback("doLogin", true, 0, "ok");
        for (int i = 0; i < 100 && ShadowLYSDKJavaCallCC.received.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, ShadowLYSDKJavaCallCC.received.size());
        // With a view, delivery is asynchronous on the GL thread, hence the polling and the prefix
        // match on the thread name.
        assertTrue(ShadowLYSDKJavaCallCC.received.get(0).startsWith("doLogin true 0 ok on GLThread"));

        manager.init(activity, null);
        manager.nativeCallback("doPay", false, -1, "fail");
        // Without a view, the callback runs at once on the caller's thread; it is at index 1
        // because the earlier callback is still in the list.
        assertEquals("doPay false -1 fail on " + Thread.currentThread().getName(), ShadowLYSDKJavaCallCC.received.get(1));
    }

    @Test
    public void runOnUiThreadRunsOnTheActivityMainThread() throws InterruptedException {
        manager.init(activity, null);
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread worker = new Thread(() -> manager.runOnUiThread(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        worker.join();
        // Posted from a worker thread, the task waits in the paused main looper until idle runs
        // it.
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }
}
