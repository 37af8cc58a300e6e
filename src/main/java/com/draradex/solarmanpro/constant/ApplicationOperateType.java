/*
 * Int codes 1 to 6 identifying which application entry was chosen, from OPERATE_WIFI to
 * OPERATE_KEEP_RECORDS.
 */
package com.draradex.solarmanpro.constant;

public class ApplicationOperateType {

    public static final int OPERATE_WIFI = 1;
    public static final int OPERATE_LOCAL = 2;
    public static final int OPERATE_RECHARGE = 3;
    public static final int OPERATE_INSURANCE = 4;
    public static final int OPERATE_COMM_CHECK = 5;
    public static final int OPERATE_KEEP_RECORDS = 6;

}
