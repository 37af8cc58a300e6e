/*
 * Immutable link state; ssid and bssid are set only when linked is true and are null otherwise, as
 * WSLKDecoder builds it.
 */
package com.draradex.configlib.socket.api.netty.retbean;

/**
 * The collector's link to the router: "+ok=SSID(MAC)" or "+ok=Disconnected".
 */
public class WSLKRetBean {

    private boolean linked;
    private String ssid;
    private String bssid;

    public WSLKRetBean(boolean linked, String ssid, String bssid) {
        this.linked = linked;
        this.ssid = ssid;
        this.bssid = bssid;
    }

    public boolean isLinked() {
        return linked;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }
}
