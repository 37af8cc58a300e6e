package com.draradex.solarmanpro.constant;

/**
 * 电站生产状态
 */
public class PlantProductionType {
    // 全部
    public static final String ALL = "";
    // 生产中
    public static final String PRODUCTION = "true";
    // 未生产
    public static final String NOT_PRODUCTION = "false";

}
