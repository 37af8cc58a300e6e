package com.draradex.solarmanpro.constant;

/**
 * 标签类型
 */
public class TagType {
    /**
     * 1电站
     */
    public static final int PLANT = 1;
}
