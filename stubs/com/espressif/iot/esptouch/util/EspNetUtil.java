// Stands in for Espressif's EspTouch library: a BSSID "aa:bb:cc:dd:ee:ff" to its six bytes.
package com.espressif.iot.esptouch.util;

public class EspNetUtil {

    /**
     * Null gives an empty array in this stub, unlike the library, which throws.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        if (bssid == null) {
            return new byte[0];
        }
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
