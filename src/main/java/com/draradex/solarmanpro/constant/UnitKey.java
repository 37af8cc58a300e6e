/*
 * Integer codes that name a unit category, such as power, energy, voltage, temperature, weight or
 * money.
 */
package com.draradex.solarmanpro.constant;

/**
 * Real categories run 1 to 24 with no gaps. UNKNOWN is -1 and NONE is 99, so a check such as code
 * > 0 && code <= 24 excludes both. WEIGHT (8) sits beside the finer WEIGHT_G, WEIGHT_KG and
 * WEIGHT_T (19 to 21), and MONEY_ZH (9) beside MONEY (24), so code that matches one member of a
 * pair does not catch the other.
 */
public class UnitKey {
    /**
     * 未知
     */
    public static final int UNKNOWN = -1;
    /**
     * 功率的单位
     */
    public static final int POWER = 1;
    /**
     * 能量的单位
     */
    public static final int ENERGY = 2;
    /**
     * 容量的单位
     */

    public static final int CAPACITY = 3;
    /**
     * 充放电电流单位
     */

    public static final int ELECTRIC = 4;

    /**
     * 电压的单位
     */
    public static final int VOLTAGE = 5;

    /**
     * 频率单位
     */
    public static final int FREQUENCY = 6;
    /**
     * 温度单位
     */
    public static final int TEMP = 7;

    /**
     * 重量单位
     */
    public static final int WEIGHT = 8;
    /**
     * 金额单位（zh）
     */
    public static final int MONEY_ZH = 9;


    /**
     * 视在的功率单位
     */
    public static final int APPARENT_POWER = 10;
    /**
     * kvar单位
     */
    public static final int USELESS_POWER = 11;
    /**
     * 符号SIGN
     */
    public static final int SIGN = 12;
    /**
     * 小时
     */
    public static final int HOUR = 13;
    /**
     * 风速
     */
    public static final int WIND = 14;
    /**
     * 电池电容单位
     */
    public static final int B_CAPACITY = 15;

    /**
     * 辐照强度（W）
     */
    public static final int IRRADIATION_INTENSITY_W = 16;
    /**
     * 秒
     */
    public static final int SECOND = 17;
    /**
     * 分
     */
    public static final int MINUTE = 18;

    /**
     * 克
     */
    public static final int WEIGHT_G = 19;
    /**
     * 千克
     */
    public static final int WEIGHT_KG = 20;
    /**
     * 吨
     */
    public static final int WEIGHT_T = 21;
    /**
     * 无功电量
     */
    public static final int USELESS_ENERGY = 22;
    /**
     * 辐照量
     */
    public static final int IRRADIATION = 23;
    /**
     * 电站收益
     */
    public static final  int MONEY = 24;


    /**
     * 不带单位
     */

    public static final  int NONE = 99;
}
