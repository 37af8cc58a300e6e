/*
 * Int codes for alert severity, 0 to 2, with ALL as -1.
 */
package com.draradex.solarmanpro.constant;

public class AlertLevel {
    public static final int REMIND = 0;
    public static final int WARN = 1;
    public static final int FAULT = 2;

    public static final int ALL = -1;
}
