/*
 * Maps a router's scan capability string to auth and encryption names, and a serial number to the
 * collector's SSID. The encryption choice is built on the auth result.
 */
package com.draradex.configlib.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * What the collector is told about the router, from the router's scan capabilities (e.g.
 * "[WPA2-PSK-CCMP][ESS]").
 */
public class ConfigUtil {

    /**
     * The collector's own Wi-Fi: "AP_" and its serial number.
     */
    public static String getSSIDFromSn(String sn) {
        return "AP_" + sn;
    }

    /**
     * OPEN, SHARED (WEP), WPAPSK or WPA2PSK.
     */
    public static String getDeviceAuth(String capability) {
        if (capability == null) {
            throw new IllegalArgumentException("no capabilities");
        }
        // WPA2 is tested first because any text containing "WPA2" also contains "WPA":
        // "[WPA2-PSK-CCMP][ESS]" gives WPA2PSK and "[WPA-PSK-TKIP]" gives WPAPSK.
        if (capability.contains("WPA2")) {
            return "WPA2PSK";
        }
        if (capability.contains("WPA")) {
            return "WPAPSK";
        }
        if (capability.contains("WEP")) {
            return "SHARED";
        }
        return "OPEN";
    }

    /**
     * NONE for an open router without password, WEP-A for WEP (or open with a password), else
     * AES, TKIP or TKIPAES by the ciphers the router offers.
     */
    public static String getDeviceEncry(Context ctx, String capability, String pwd) {
        String auth = getDeviceAuth(capability);
        if (auth.equals("OPEN")) {
            return TextUtils.isEmpty(pwd) ? "NONE" : "WEP-A";
        }
        if (auth.equals("SHARED")) {
            return "WEP-A";
        }
        // Only WPA or WPA2 capabilities reach this point. "[WPA2-PSK-CCMP+TKIP]" names both
        // ciphers and gives TKIPAES, while a capability naming neither falls through to AES.
        boolean aes = capability.contains("CCMP");
        boolean tkip = capability.contains("TKIP");
        if (aes && tkip) {
            return "TKIPAES";
        }
        return tkip ? "TKIP" : "AES";
    }
}
