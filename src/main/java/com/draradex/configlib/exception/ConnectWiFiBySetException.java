/*
 * Checked exception carrying the SSID the phone joined and the one wanted, both also folded into
 * the message, e.g. "connected to HomeNet instead of Logger_01".
 */
package com.draradex.configlib.exception;

/**
 * Back from the settings the phone is on another Wi-Fi than the one wanted.
 */
public class ConnectWiFiBySetException extends Exception {

    private final String ssid;
    private final String target;

    public ConnectWiFiBySetException(String ssid, String target) {
        super("connected to " + ssid + " instead of " + target);
        this.ssid = ssid;
        this.target = target;
    }

    public String getSsid() {
        return ssid;
    }

    public String getTarget() {
        return target;
    }
}
