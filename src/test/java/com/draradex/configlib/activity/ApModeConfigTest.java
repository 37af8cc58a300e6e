package com.draradex.configlib.activity;

import android.Manifest;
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
import android.view.View;
import android.widget.EditText;

import com.draradex.configlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

import standin.collector.CollectorStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AP-mode configuration from the parameters screen: the phone's Wi-Fi is Robolectric's
 * WifiManager, joined to whatever network the app enables; the collector is the UDP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApModeConfigTest {

    private static final String SN = "1234567890";
    private static final String WPA2 = "[WPA2-PSK-CCMP][ESS]";

    private CollectorStandIn collector;
    private WifiManager wifiManager;
    private ShadowWifiManager wifi;
    private int joinedNetworkId = -1;

    @Before
    public void setUp() throws Exception {
        collector = new CollectorStandIn("ACCF23A1B2C3", "4.01.07");
        System.setProperty("sinengbusiness.collector.host", "127.0.0.1");
        System.setProperty("sinengbusiness.collector.port", String.valueOf(collector.getPort()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi = shadowOf(wifiManager);
        wifi.setScanResults(Arrays.asList(scanResult("HomeNet"), scanResult("AP_" + SN)));
        join("HomeNet", 100);
    }

    @After
    public void tearDown() {
        collector.close();
    }

    @Test
    public void sendsTheRoutersSsidAndPasswordAndEndsOnSuccess() throws Exception {
        DefaultConfigingActivity configing = startConfiguring();
        waitFor(configing.findViewById(R.id.llSuccess), 30000);

        assertEquals("HomeNet", collector.getSetting("WSSSID"));
        assertEquals("WPA2PSK,AES,secret123", collector.getSetting("WSKEY"));
        assertTrue(collector.getReceived().contains("AT+Z"));
        assertEquals(View.GONE, configing.findViewById(R.id.llFailed).getVisibility());
    }

    @Test
    public void aCollectorThatNeverAnswersEndsOnFailure() throws Exception {
        collector.setSilent(true);
        DefaultConfigingActivity configing = startConfiguring();
        waitFor(configing.findViewById(R.id.llFailed), 90000);

        assertEquals(null, collector.getSetting("WSSSID"));
        assertEquals(View.GONE, configing.findViewById(R.id.llSuccess).getVisibility());
    }

    /** The parameters screen on the phone's router: the password typed, Next pressed. */
    private DefaultConfigingActivity startConfiguring() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultInputParamActivity.class)
                .putExtra("loggerSn", SN).putExtra("loggerWifiPwd", "12345678")
                .putExtra("canSmartlink", false).putExtra("configEntrance", 1);
        DefaultInputParamActivity input = Robolectric.buildActivity(DefaultInputParamActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("HomeNet", ((EditText) input.findViewById(R.id.etSSID)).getText().toString());

        ((EditText) input.findViewById(R.id.etPwd)).setText("secret123");
        input.findViewById(R.id.btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(DefaultConfigingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DefaultConfigingActivity.class, next).setup().get();
    }

    /** Runs the main looper, joining each network the app enables, until the view shows. */
    private void waitFor(View view, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Pair<Integer, Boolean> enabled = wifi.getLastEnabledNetwork();
            if (enabled != null && enabled.first != joinedNetworkId) {
                WifiConfiguration config = wifi.getWifiConfiguration(enabled.first);
                join(config.SSID.replace("\"", ""), enabled.first);
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    private void join(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setNetworkId(networkId);
        wifi.setConnectionInfo(info);
        joinedNetworkId = networkId;
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
    }

    private static ScanResult scanResult(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:" + (ssid.length() + 10);
        result.capabilities = WPA2;
        result.level = -50;
        result.frequency = 2437;
        return result;
    }
}
