/*
 * Key names for values kept in Android SharedPreferences.
 */
package com.draradex.solarmanpro.constant;

/**
 *存储SharedPreferenced键
 */
public class SharedPreKey {
    /**
     * These fields are public static but not final, so any assignment changes the key for every
     * later reader and strands values stored under the old name.
     */
    public static String SERVICE_PRIVACY_ID_SHOWN = "service_privacy_is_shown";
    public static String LAN = "language";
    public static String LAN_DEFAULT = "language_default";
    public static String API_TYPE = "api_type";
    public static String MAP_TYPE = "map_type";
    public static String LOGIN_TYPE = "login_type";
    public static String CHECK_API = "check_api";
    public static String IS_LOGOUT = "is_logout";
    public static String AD_API = "ad_api";
    /**
     * The stored string differs from the field name here, as with service_privacy_is_shown above,
     * so readers must use the constant and not a name built from the field.
     */
    public static String PUSH_SN = "j_push_sn";

    public static String UDESK_TOKEN = "udesk_token";

    public static String USER_PERMISSION_LIST = "user_permission_list";

    public static String IS_FIRST_SYSTEM_LAYOUT_VIEW = "is_first_system_layout_view";

    //是否是第一次加载正常模式
    public static String IS_FIRST_PLANT_LIST_MODE_NORMALIZED = "is_first_plant_list_mode_normalized";
    public static String IS_NEED_CHANGE_READ_STATUS = "is_need_change_read_status";

    //温度单位
    public static String TEMP_UNIT = "tempUnit";
    //版本升级提示，当前版本是否提示过
    public static String VERSION_UPGRADE_IS_SHOWN = "version_upgrade_is_shown";
    public static String ANNOUNCEMENT_IS_SHOWN = "announcement_is_shown";
    public static String BUSINESS_TIMEZONE = "business_timezone";
}
