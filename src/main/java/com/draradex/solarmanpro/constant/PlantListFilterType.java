/*
 * Int ids for plant list filter categories, numbered 1 to 12 in declaration order with no entry at
 * 0, so 0 matches no category here. The ids name the category being filtered, not a value chosen
 * within it.
 */
package com.draradex.solarmanpro.constant;

public class PlantListFilterType {

    //  状态
    public static final int COMM_STATUS  = 1;
    //  告警状态
    public static final int ALERT_STATUS  = 2;
    //  关注状态
    public static final int ATTENTION_STATUS  = 3;
    //  地区
    public static final int AREA  = 4;
    //  电站类型
    public static final int PLANT_TYPE  = 5;
    //  并网类型
    public static final int GRID_TYPE  = 6;
    //  装机容量
    public static final int CAPACITY  = 7;
    //  发电状态
    public static final int PRODUCTION_STATUS  = 8;
    //  成员
    public static final int MEMBER  = 9;
    //  用户
    public static final int USER  = 10;
    //  企业
    public static final int BUSINESS  = 11;
    //  标签
    public static final int TAG  = 12;

}
