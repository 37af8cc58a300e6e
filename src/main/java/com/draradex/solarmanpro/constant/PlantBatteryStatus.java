/*
 * String keys for a plant's battery state (charge, discharge, static or unknown) plus ALL; each
 * value other than ALL equals its constant name.
 */
package com.draradex.solarmanpro.constant;

public class PlantBatteryStatus {

    public static final String ALL = "";
    public static final String CHARGE = "CHARGE";
    public static final String DISCHARGE = "DISCHARGE";
    public static final String STATIC = "STATIC";
    public static final String UNKNOWN = "UNKNOWN";

}
