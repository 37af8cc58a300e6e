/*
 * Replays how local mode is entered in the app. ARouter is reset and the scan screen opened. The
 * serial is either handed to the scan callback or typed into the manual input screen. WifiActivity
 * is then run until it finishes by itself, its result is delivered back, and the activity that
 * result starts is built. Every activity is built with Robolectric's setup(), so callers get a
 * resumed activity, and every started intent is taken from the application's record of starts.
 */
package com.draradex.localmodelib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.sinengbusiness.R;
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
        // Debug mode is set before onCreate runs the app's ARouter init. destroy comes first so
        // that init starts from cleared static state instead of the previous test's.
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
        ScanCollectorActivity scan = openScan();
        // The scan callback takes the serial directly, so no camera is involved.
        scan.onScanQRCodeSuccess(sn);
        return joinLogger(scan);
    }

    /**
     * The same, with the serial typed: the scan screen's manual-input button opens
     * InputCollectorActivity, whose confirm button (debounced) starts WifiActivity itself.
     */
    public static Activity openModuleFromTypedSn(String sn) throws Exception {
        openScan().findViewById(R.id.tvInput).performClick();
        // The manual input screen is started by the scan screen; its intent is picked up from the
        // application's start record.
        Activity input = build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.etSn)).setText(sn);
        input.findViewById(R.id.btnConfirm).performClick();
        return joinLogger(input);
    }

    private static ScanCollectorActivity openScan() throws Exception {
        init(RuntimeEnvironment.getApplication());
        // startFromLocalMode needs a launching activity, so a bare Activity is built just to start
        // the scan screen from.
        ScanCollectorActivity.startFromLocalMode(Robolectric.buildActivity(Activity.class).setup().get());
        return (ScanCollectorActivity) build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs the WifiActivity that from starts for result (73) and returns the module its result opens. */
    private static Activity joinLogger(Activity from) throws Exception {
        ShadowActivity.IntentForResult join = null;
        // Polls up to 100 times, 20 ms apart, for a start-for-result with request code 73; starts
        // with any other code are consumed and skipped. If none arrives, join stays null and the
        // next line fails the test.
        for (int i = 0; i < 100 && (join == null || join.requestCode != 73); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            join = shadowOf(from).getNextStartedActivityForResult();
        }
        Activity wifi = build(join.intent);
        // WifiActivity finishes itself once it has joined the logger; it gets up to 500 polls of
        // 20 ms (about ten seconds).
        for (int i = 0; i < 500 && !wifi.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(wifi.isFinishing());
        // Delivers the result code and data to from's result callback, as the system would on
        // return. The idle afterwards lets the module start that the callback triggers be
        // recorded.
        shadowOf(from).receiveResult(join.intent, shadowOf(wifi).getResultCode(), shadowOf(wifi).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // Builds whatever class the intent's component names, so the intent must be explicit;
        // asSubclass throws if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Static helpers only; never instantiated.
     */
    private LocalModeRoutes() {
    }
}
