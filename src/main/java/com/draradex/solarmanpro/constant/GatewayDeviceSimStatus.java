/*
 * Numbers the SIM states 0 to 6 in declaration order, so getStatus() equals ordinal() for every
 * constant.
 */
package com.draradex.solarmanpro.constant;

/**
 * The state of a collector's SIM card.
 */
public enum GatewayDeviceSimStatus {
    NONE(0),
    INACTIVATED(1),
    NORMAL(2),
    ARREARS(3),
    EXPIRE(4),
    PROCESSING(5),
    LOGOUT(6);

    private int status;

    GatewayDeviceSimStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
