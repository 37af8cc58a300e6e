/*
 * String keys for a plant's alert state; NORMAL and ALERTING each equal their constant names.
 */
package com.draradex.solarmanpro.constant;

public class PlantAlertStatus {

    public static final String ALL = "";
    public static final String NORMAL = "NORMAL";
    public static final String ALERTING = "ALERTING";

}
