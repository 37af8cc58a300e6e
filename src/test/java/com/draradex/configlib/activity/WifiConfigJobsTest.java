/*
 * Runs the Wi-Fi configuration flow end to end under Robolectric against a CollectorStandIn on a
 * local socket, whose port setUp publishes as system properties. setUp also fakes the phone's scan
 * list and joined router, stores a user and permission codes, and adds the scanned collector's
 * record to ApiStub's devices table. Each test goes from the home grid through a QR result to the
 * screen the record's networkingConfig selects: ConfigInputParamActivity for "1", or the SmartLink
 * screens for "2". next then polls for each started activity, and waitFor polls for a result view
 * while joining the networks the app enables and refreshing the record's upload time.
 */
package com.draradex.configlib.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiStub;
import com.draradex.configlib.R;
import com.draradex.localmodelib.LocalModeRoutes;
import com.draradex.solarmanpro.activity.ConfigActivity;
import com.draradex.solarmanpro.activity.ConfigInputParamActivity;
import com.draradex.solarmanpro.activity.MainActivity;
import com.draradex.solarmanpro.activity.ScanCollectorActivity;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.collector.CollectorStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wi-Fi configuration from the home screen's Wi-Fi config entry: the collector's QR code is
 * read, the API stand-in tells its networking mode, the phone's Wi-Fi is Robolectric's
 * WifiManager (joined to whatever network the app enables) and the collector is the UDP stand-in
 * (AT commands in AP mode; it also answers the SmartLink linker's rounds).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigJobsTest {

    /**
     * Serial fed in by the QR result; it keys the device record and names the collector's access
     * point in the scan list.
     */
    private static final String SN = "1212340001";
    /**
     * Every fake scan result carries these capabilities, so both networks show up as WPA2-PSK; the
     * AT key setting checked later has the matching WPA2PSK,AES form.
     */
    private static final String WPA2 = "[WPA2-PSK-CCMP][ESS]";

    private Application app;
    private CollectorStandIn collector;
    private ShadowWifiManager wifi;
    /**
     * Network id the fake Wi-Fi is joined to, so waitFor acts only when the app's last enabled
     * network differs; -1 matches nothing until setUp joins the router as 100.
     */
    private int joinedNetworkId = -1;
    private JSONObject device;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new CollectorStandIn("ACCF23A1B2C3", "4.01.07");
        // The collector and the SmartLink linker are both sent to the one local port, so the same
        // collector answers AT commands and linker rounds.
        System.setProperty("sinengbusiness.collector.host", "127.0.0.1");
        System.setProperty("sinengbusiness.collector.port", String.valueOf(collector.getPort()));
        System.setProperty("hiflying.smartlink.host", "127.0.0.1");
        System.setProperty("hiflying.smartlink.port", String.valueOf(collector.getPort()));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        // The router and the collector's access point are the only networks, and the router is
        // joined up front; the input screen later shows it as the pre-filled SSID.
        wifi.setScanResults(Arrays.asList(scanResult("HomeNet"), scanResult("AP_" + SN)));
        join("HomeNet", 100);

        ApiStub stub = ApiStub.shared();
        String token = stub.state().issueToken(stub.state().addUser("configurer", "secret1"));
        UserDao.getInStance().createOrUpdate(
                new UserBean("configurer", "secret1", "bearer", token, "r", null, null, null, null, null));
        List<RoleCodeItemEntity> codes = new ArrayList<>();
        for (String code : new String[]{"C", "C/A/A100"}) {
            RoleCodeItemEntity item = new RoleCodeItemEntity();
            item.setCode(code);
            item.setIsOn(PermissionHelper.PERMISSION_ALL);
            codes.add(item);
        }
        PermissionHelper.getInstance().insert2PermissionList(codes);
        // a Wi-Fi collector in AP mode that last uploaded an hour ago
        stub.state().table("devices").removeIf(d -> SN.equals(d.getString("deviceSn")));
        // collectionTime is in seconds, like the updates waitFor makes, so a fresh upload shows up
        // as a jump of about an hour.
        device = new JSONObject().fluentPut("id", "id" + SN).fluentPut("deviceSn", SN)
                .fluentPut("deviceType", "COLLECTOR").fluentPut("communicateMode", "2").fluentPut("networkingConfig", "1")
                .fluentPut("collectionTime", System.currentTimeMillis() / 1000 - 3600);
        stub.state().table("devices").add(device);
        LocalModeRoutes.init(app);
    }

    @After
    public void tearDown() {
        collector.close();
    }

    @Test
    public void sendsTheRoutersSsidAndPasswordAndEndsOnSuccess() throws Exception {
        ConfigActivity configing = startConfiguring();
        // Waits up to sixty seconds for the success panel, meanwhile joining whichever networks
        // the app enables.
        waitFor(configing.findViewById(R.id.llSuccess), 60000);

        assertEquals("HomeNet", collector.getSetting("WSSSID"));
        // In AP mode the key setting carries the security and cipher ahead of the typed password.
        assertEquals("WPA2PSK,AES,secret123", collector.getSetting("WSKEY"));
        assertTrue(collector.getReceived().contains("AT+Z"));
        assertEquals(View.GONE, configing.findViewById(R.id.llFailed).getVisibility());

        configing.findViewById(R.id.btnFinish).performClick();
        next(MainActivity.class);
    }

    @Test
    public void aCollectorThatNeverAnswersEndsOnFailure() throws Exception {
        // A silent collector answers nothing, so no setting can arrive and the flow has to end on
        // its failure panel, given up to ninety seconds.
        collector.setSilent(true);
        ConfigActivity configing = startConfiguring();
        waitFor(configing.findViewById(R.id.llFailed), 90000);

        assertNull(collector.getSetting("WSSSID"));
        assertEquals(View.GONE, configing.findViewById(R.id.llSuccess).getVisibility());
    }

    @Test
    public void smartLinkDeliversTheRoutersSsidAndPasswordAndEndsOnSuccess() throws Exception {
        // Changing the record before scanning makes the app pick the SmartLink screens for this
        // collector.
        device.put("networkingConfig", "2");
        scanned(SmartLinkFirstActivity.class).findViewById(R.id.btnNext).performClick();
        SmartLinkSecActivity routerPassword = next(SmartLinkSecActivity.class);
        assertEquals("HomeNet", ((EditText) routerPassword.findViewById(R.id.etSSID)).getText().toString());
        ((EditText) routerPassword.findViewById(R.id.etPwd)).setText("secret123");
        routerPassword.findViewById(R.id.btnNext).performClick();
        next(SmartLinkSuccessActivity.class);

        assertEquals("HomeNet", collector.getSetting("WSSSID"));
        // Unlike AP mode, the key the linker delivers is the password alone.
        assertEquals("secret123", collector.getSetting("WSKEY"));
    }

    @Test
    public void aSlowlyFlashingOrSteadyLightAfterAFailedSmartLinkShowsThePossibleReasons() throws Exception {
        device.put("networkingConfig", "2");
        // With the collector silent the linker never hears back, and the app must open
        // SmartLinkResultUnknowActivity within forty seconds.
        collector.setSilent(true);
        scanned(SmartLinkFirstActivity.class).findViewById(R.id.btnNext).performClick();
        SmartLinkSecActivity routerPassword = next(SmartLinkSecActivity.class);
        ((EditText) routerPassword.findViewById(R.id.etPwd)).setText("secret123");
        routerPassword.findViewById(R.id.btnNext).performClick();
        SmartLinkResultUnknowActivity lights = next(SmartLinkResultUnknowActivity.class, 40000);

        // Each option on that screen opens its own screen, and both screens must list the same two
        // reasons.
        lights.findViewById(R.id.lyManshan).performClick();
        assertShowsReasons(next(SmartLinkResultManShanActivity.class));
        lights.findViewById(R.id.lyChangliang).performClick();
        assertShowsReasons(next(SmartLinkResultChangliangActivity.class));
    }

    @Test
    public void backOnTheChooseRouterDialogLeavesItsButtonWorking() throws Exception {
        ConfigInputParamActivity input = scanned(ConfigInputParamActivity.class);
        // The router is dropped from the scan list before the dialog opens, leaving only the
        // collector's access point.
        wifi.setScanResults(Arrays.asList(scanResult("AP_" + SN)));
        input.findViewById(R.id.tvChangeRouter).performClick();
        Dialog chooseRouter = null;
        // Polls for about five seconds (250 rounds of 20 ms); if no dialog shows, the null dialog
        // below throws and fails the test.
        for (int i = 0; i < 250 && chooseRouter == null; i++) {
            shadowOf(getMainLooper()).idle();
            chooseRouter = ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }

        // A full back press, down then up, must neither close the dialog nor start a screen.
        chooseRouter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        chooseRouter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(chooseRouter.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        chooseRouter.findViewById(com.draradex.rxwidget.R.id.btnPositive).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    private static void assertShowsReasons(Activity result) {
        shadowOf(getMainLooper()).idle();
        for (String reason : new String[]{"The router password is wrong", "The router is 5 GHz only"}) {
            assertTrue(reason, shows(result.getWindow().getDecorView(), reason));
        }
    }

    /** Whether a visible text under the view holds the given words. */
    private static boolean shows(View view, String words) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // A matching text counts only if it was laid out with some height, so a collapsed row
        // holding the words does not pass.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) return view.getHeight() > 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    /** Home › Apps › Wi-Fi config, the collector's QR code read, the router's password typed. */
    private ConfigActivity startConfiguring() throws Exception {
        ConfigInputParamActivity input = scanned(ConfigInputParamActivity.class);
        assertEquals("HomeNet", ((EditText) input.findViewById(R.id.etSSID)).getText().toString());
        ((EditText) input.findViewById(R.id.etPwd)).setText("secret123");
        input.findViewById(R.id.btnNext).performClick();
        return next(ConfigActivity.class);
    }

    /** Home › Apps › Wi-Fi config and the collector's QR code read: the screen of its networking mode. */
    private <T extends Activity> T scanned(Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Grid item 0 is the Wi-Fi config entry, and its click must start ScanCollectorActivity.
        shadowOf((GridView) main.findViewById(com.draradex.sinengbusiness.R.id.gridView)).performItemClick(0);
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanCollectorActivity.class.getName(), scanIntent.getComponent().getClassName());
        // No camera drives the scan screen; its success callback is handed SN and a second
        // comma-separated field directly.
        Robolectric.buildActivity(ScanCollectorActivity.class, scanIntent).setup().get().onScanQRCodeSuccess(SN + ",12345678");
        return next(type);
    }

    /** The screen the app opens next (by ARouter, on the application), once the requests are answered. */
    private <T extends Activity> T next(Class<T> type) throws Exception {
        return next(type, 5000);
    }

    private <T extends Activity> T next(Class<T> type, long millis) throws Exception {
        Intent intent = null;
        // Runs millis / 20 rounds of idle and 20 ms sleep, so 5000 gives 250 tries; the sleep lets
        // work off the main thread post back before the next idle.
        for (int i = 0; i < millis / 20 && intent == null; i++) {
            shadowOf(getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        // If nothing started in time the intent is still null and this line throws, failing the
        // test.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, joining each network the app enables, until the view shows. A
     * collector linked to the router uploads: its last upload time moves on.
     */
    private void waitFor(View view, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            // Once the collector reports being linked, every round refreshes its record's
            // collectionTime to now, in seconds.
            if (collector.isLinked()) {
                device.put("collectionTime", System.currentTimeMillis() / 1000);
            }
            // The pair holds the network id the app last enabled; a new id means the app switched
            // networks, so the fake Wi-Fi follows it.
            Pair<Integer, Boolean> enabled = wifi.getLastEnabledNetwork();
            if (enabled != null && enabled.first != joinedNetworkId) {
                WifiConfiguration config = wifi.getWifiConfiguration(enabled.first);
                // Stored SSIDs are quoted, so a configuration holding "AP_1212340001" in quotes is
                // joined as AP_1212340001.
                join(config.SSID.replace("\"", ""), enabled.first);
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Reached on timeout as well as on success, so a view that is still not visible fails
        // here.
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /**
     * Makes the fake Wi-Fi report a completed connection to ssid under networkId, then tells
     * receivers through a connected Wi-Fi network-state broadcast.
     */
    private void join(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setNetworkId(networkId);
        wifi.setConnectionInfo(info);
        joinedNetworkId = networkId;
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
    }

    private static ScanResult scanResult(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The last part of the BSSID is the SSID length plus 10: HomeNet gives 17 and the
        // collector's access point gives 23, so the two differ.
        result.BSSID = "00:11:22:33:44:" + (ssid.length() + 10);
        result.capabilities = WPA2;
        result.level = -50;
        result.frequency = 2437;
        return result;
    }
}
