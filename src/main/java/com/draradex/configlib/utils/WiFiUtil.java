/*
 * Reads connection state from a WifiInfo. A network counts only once the supplicant has completed
 * association and reports a readable SSID, which is compared without Android's surrounding quotes.
 */
package com.draradex.configlib.utils;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class WiFiUtil {

    public static int calculateSignalLevel(int rssi, int numLevels) {
        return WifiManager.calculateSignalLevel(rssi, numLevels);
    }

    public static boolean is5GHz(int frequency) {
        // Both bounds are exclusive: 5180 counts as 5 GHz, but 2412 and exactly 4900 do not.
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * Associated with a network whose name is known.
     */
    public static boolean isConnectToSomeWiFi(WifiInfo wifiInfo) {
        if (wifiInfo == null || wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
            return false;
        }
        String ssid = unquoted(wifiInfo.getSSID());
        return !TextUtils.isEmpty(ssid) && !ssid.equals("<unknown ssid>");
    }

    public static boolean isConnectToSSID(WifiInfo wifiInfo, String ssid) {
        return isConnectToSomeWiFi(wifiInfo) && unquoted(wifiInfo.getSSID()).equals(ssid);
    }

    private static String unquoted(String ssid) {
        // Requiring a length above 1 keeps a lone quote from counting as both ends. "\"Home\""
        // becomes "Home", and null passes through unchanged.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
