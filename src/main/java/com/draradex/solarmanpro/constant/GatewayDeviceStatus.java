/*
 * Uses the codes 0 to 3 twice: once for the plain states and once for the WIFI_ states.
 */
package com.draradex.solarmanpro.constant;

/**
 * A collector's (gateway's) state on the server, for Wi-Fi and for other networks; the status
 * codes follow DeviceStatus.
 */
public enum GatewayDeviceStatus {
    NONE(0),
    NORMAL(1),
    ALERT(2),
    OFFLINE(3),
    /**
     * The WIFI_ entries reuse 0 to 3, so getStatus() alone cannot tell them from NONE to OFFLINE.
     * Scanning values() for a code finds the plain entry first.
     */
    WIFI_NONE(0),
    WIFI_NORMAL(1),
    WIFI_ALERT(2),
    WIFI_OFFLINE(3);

    private int status;

    GatewayDeviceStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
