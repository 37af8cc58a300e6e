/*
 * Int ids for the data series a plant chart can show, numbered 1 to 15 in declaration order. They
 * are plain ints rather than an enum, so the compiler accepts any int where one is expected.
 */
package com.draradex.solarmanpro.constant;

public class PlantChartDataType {

    /**
     * NONE, at 0, lies outside the 1 to 15 range used by the series ids.
     */
    public static final int NONE = 0;
    //  发电功率
    public static final int POWER_GEN = 1;
    //  耗电功率
    public static final int POWER_USE = 2;
    //  并网功率
    public static final int POWER_ON_GRID = 3;
    //  购电功率
    public static final int POWER_BUY = 4;
    //  自发自用电量
    public static final int ENERGY_SELF = 5;
    //  辐照度
    public static final int IRRADIATION = 6;
    //  发电满小时
    public static final int FULL_HOURS = 7;
    //  PR
    public static final int PR = 8;
    //  环境温度
    public static final int TEMP = 9;
    //  天气
    public static final int WEATHER = 10;
    //  充电功率
    public static final int POWER_CHARGE = 11;
    //  放电功率
    public static final int POWER_DISCHARGE = 12;
    //  剩余电量
    public static final int REMAINING_BATTERY = 13;
    //  电网功率
    public static final int POWER_GRID = 14;
    //  电池功率
    public static final int POWER_BATTERY = 15;

}
