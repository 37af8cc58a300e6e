/*
 * Pairs each device state with a number and a text value.
 */
package com.draradex.solarmanpro.constant;

/**
 * Device states: the number the server sends and the text the list filters use; ALL filters
 * nothing.
 */
public enum DeviceStatus {
    /**
     * ALL uses -1, which sits outside the real codes 0 to 3. Its text is "ALL".
     */
    ALL(-1, "ALL"),
    INACTIVATED(0, "INACTIVATED"),
    NORMAL(1, "NORMAL"),
    ALERTING(2, "ALERTING"),
    OFFLINE(3, "OFFLINE");

    /**
     * Final fields, fixed per constant.
     */
    private final int status;
    private final String statusValue;

    DeviceStatus(int status, String statusValue) {
        this.status = status;
        this.statusValue = statusValue;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusValue() {
        return statusValue;
    }
}
