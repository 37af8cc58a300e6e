package com.draradex.localmodelib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.activity.ScanCollectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ARouter keeps its state in statics, which outlive a test's Application under Robolectric: it is
 * ended and the app's own start runs again, so routes open activities on this test's application.
 */
public final class LocalModeRoutes {

    public static void init(Application application) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        application.onCreate();
    }

    /**
     * Local mode as the Application tab opens it (ScanCollectorActivity.startFromLocalMode): the scan
     * screen is handed the code it read (sn), its WifiActivity joins the logger (sinengbusiness.logger.*
     * point at it) and the kind returned opens the module, which is returned after setup().
     */
    public static Activity openModuleFromScan(String sn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        init(app);
        ScanCollectorActivity.startFromLocalMode(Robolectric.buildActivity(Activity.class).setup().get());
        ScanCollectorActivity scan = (ScanCollectorActivity) build(shadowOf(app).getNextStartedActivity());
        scan.onScanQRCodeSuccess(sn);
        ShadowActivity.IntentForResult join = shadowOf(scan).getNextStartedActivityForResult();
        Activity wifi = build(join.intent);
        for (int i = 0; i < 500 && !wifi.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(wifi.isFinishing());
        shadowOf(scan).receiveResult(join.intent, shadowOf(wifi).getResultCode(), shadowOf(wifi).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return build(shadowOf(app).getNextStartedActivity());
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private LocalModeRoutes() {
    }
}
