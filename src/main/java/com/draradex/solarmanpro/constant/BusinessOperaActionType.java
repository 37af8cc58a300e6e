/*
 * Int action codes grouped by hundreds, one block per feature, where the round value opens a list
 * and the following values pick a filter, rank or detail view. Blocks are declared out of numeric
 * order, so check the whole class for a free number before adding one.
 */
package com.draradex.solarmanpro.constant;

public class BusinessOperaActionType {

    /**
     * Plant communication block, 100 to 105; 101 to 105 each preset the list to one case.
     */
    public static final int PLANT_COMM_2_LIST = 100;
    public static final int PLANT_COMM_2_LIST_ALL = 101;
    public static final int PLANT_COMM_2_LIST_NO_DEVICE = 102;
    public static final int PLANT_COMM_2_LIST_ALL_OFF = 103;
    public static final int PLANT_COMM_2_LIST_PART_OFF = 104;
    public static final int PLANT_COMM_2_LIST_NORMAL = 105;
    public static final int PLANT_ALERT_2_LIST = 200;
    public static final int PLANT_ALERT_2_LIST_ALERT = 201;
    public static final int PLANT_ALERT_2_LIST_NO_ALERT = 202;
    public static final int PLANT_PR_2_LIST = 500;
    public static final int PLANT_PR_RANK = 501;
    public static final int PLANT_PR_2_DETAIL = 502;
    /**
     * Alert overview block: 902 to 904 follow AlertLevel REMIND, WARN, FAULT, and 905 to 908
     * follow AlertStatus 0 to 3 in the same order.
     */
    public static final int ALERT_OVERVIEW_2_LIST = 900;
    public static final int ALERT_OVERVIEW_4_COUNT = 901;
    public static final int ALERT_OVERVIEW_2_LIST_REMIND = 902;//提示
    public static final int ALERT_OVERVIEW_2_LIST_WARN = 903;//一般
    public static final int ALERT_OVERVIEW_2_LIST_FAULT = 904;//严重
    public static final int ALERT_OVERVIEW_2_LIST_NO_EFFECT = 905;
    public static final int ALERT_OVERVIEW_2_LIST_EFFECT_GEN = 906;
    public static final int ALERT_OVERVIEW_2_LIST_EFFECT_SAFE = 907;
    public static final int ALERT_OVERVIEW_2_LIST_EFFECT_BOTH = 908;
    /**
     * The 300 block sits after the 900 block in the source; the values, not declaration order, set
     * the grouping.
     */
    public static final int PLANT_HOURS_2_LIST = 300;
    public static final int PLANT_HOURS_RANK = 301;
    public static final int PLANT_HOURS_2_DETAIL = 302;
    public static final int PLANT_POWER_NORMALIZED_2_LIST = 800;
    public static final int PLANT_POWER_NORMALIZED_RANK= 801;
    public static final int PLANT_POWER_NORMALIZED_2_DETAIL = 802;
    /**
     * Year is 701 and month 700, declared in reverse numeric order.
     */
    public static final int PLANT_HISTORY_4_YEAR = 701;
    public static final int PLANT_HISTORY_4_MONTH = 700;
    /**
     * Attention list and detail use the 600s while add and cancel use 400 and 401, a separate
     * block.
     */
    public static final int PLANT_ATTENTION_2_LIST = 600;
    public static final int PLANT_ATTENTION_2_DETAIL = 601;
    public static final int PLANT_ATTENTION_ADD= 400;
    public static final int PLANT_ATTENTION_CANCEL= 401;
    /**
     * Device blocks 1000, 1100 and 1200 follow the same list-then-filter pattern.
     */
    public static final int DEVICE_STATUS_2_LIST = 1000;
    public static final int DEVICE_STATUS_2_LIST_ALL = 1001;
    public static final int DEVICE_STATUS_2_LIST_NORMAL = 1002;
    public static final int DEVICE_STATUS_2_LIST_OFFLINE = 1003;
    public static final int DEVICE_STATUS_2_LIST_ALERT = 1004;
    public static final int DEVICE_ACTIVE_2_LIST = 1100;
    public static final int DEVICE_ACTIVE_2_LIST_DAY = 1101;
    public static final int DEVICE_ACTIVE_2_LIST_MONTH = 1102;
    public static final int DEVICE_ACTIVE_2_LIST_YEAR = 1103;
    public static final int DEVICE_RELATED_2_LIST = 1200;
    public static final int DEVICE_RELATED_2_LIST_NONE = 1201;
    public static final int DEVICE_RELATED_2_LIST_LINKED = 1202;

}
