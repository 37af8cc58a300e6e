/*
 * Int codes for alert origin, protocol or customize, with ALL as -1.
 */
package com.draradex.solarmanpro.constant;

public class AlertType {

    public static final int PROTOCOL = 0;
    public static final int CUSTOMIZE = 1;

    public static final int ALL = -1;

}
