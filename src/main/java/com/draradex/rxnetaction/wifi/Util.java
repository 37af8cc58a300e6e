/*
 * Helper for the Wi-Fi code that strips one pair of surrounding double quotes; null,
 * single-character and unquoted strings come back unchanged.
 */
package com.draradex.rxnetaction.wifi;

public class Util {

    /**
     * Android reports an SSID in double quotes ("\"home\""); this gives it without them.
     */
    public static String convertToNoQuotedString(String string) {
        if (string != null && string.length() > 1 && string.startsWith("\"") && string.endsWith("\"")) {
            return string.substring(1, string.length() - 1);
        }
        return string;
    }
}
