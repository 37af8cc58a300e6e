/*
 * String codes naming extra operations during collector adding: SELECT_DEVICE_ADD_METHOD and
 * METER_CONFIG, plus ALL.
 */
package com.draradex.solarmanpro.constant;

public class CollectorAddOtherOperation {

    public static final String SELECT_DEVICE_ADD_METHOD = "SELECT_DEVICE_ADD_METHOD";
    public static final String METER_CONFIG = "METER_CONFIG";
    public static final String ALL = "";

}
