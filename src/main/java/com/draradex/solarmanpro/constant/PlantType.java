package com.draradex.solarmanpro.constant;

/**
 * 电站类型
 */
public class PlantType {

    // 全部
    public static final String ALL = "";
    // 居民屋顶
    public static final String HOUSE_ROOF = "HOUSE_ROOF";
    // 工商业屋顶
    public static final String COMMERCIAL_ROOF = "COMMERCIAL_ROOF";
    // 工业屋顶
    public static final String INDUSTRIAL_ROOF = "INDUSTRIAL_ROOF";
    // 地面电站
    public static final String GROUND = "GROUND";
    // 扶贫电站
    public static final String POVERTY_ALLEVIATION = "POVERTY_ALLEVIATION";
}
