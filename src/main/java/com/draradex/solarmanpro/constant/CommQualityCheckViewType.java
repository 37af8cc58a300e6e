/*
 * Int view-type codes 1 to 6 for sections of the communication quality check, from base info to
 * solution.
 */
package com.draradex.solarmanpro.constant;

public class CommQualityCheckViewType {

    public static final int BASE_INFO = 1;
    public static final int DETAIL_INFO = 2;
    public static final int ADD_SUBDEVICE = 3;
    public static final int WIFI_CONFIG = 4;
    public static final int SIM_RECHARGE = 5;
    public static final int SOLUTION = 6;

}
