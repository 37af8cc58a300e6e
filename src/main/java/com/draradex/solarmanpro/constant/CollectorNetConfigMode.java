/*
 * Int codes 1 to 3 for collector network setup methods, NONE being -1.
 */
package com.draradex.solarmanpro.constant;

public class CollectorNetConfigMode {

    public static final int NONE = -1;
    public static final int AP = 1;
    public static final int SMART_LINK = 2;
    public static final int WIFI_S = 3;

}
