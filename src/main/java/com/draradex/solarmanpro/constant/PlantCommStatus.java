/*
 * String keys for plant communication state: all devices offline, some offline, normal, or no
 * device, plus ALL.
 */
package com.draradex.solarmanpro.constant;

public class PlantCommStatus {

    public static final String ALL = "";
    public static final String ALL_OFFLINE = "ALL_OFFLINE";
    public static final String PARTIAL_OFFLINE = "PARTIAL_OFFLINE";
    public static final String NORMAL = "NORMAL";
    public static final String NO_DEVICE = "NO_DEVICE";

}
