/*
 * Defines the string codes for app permissions. Most codes are slash paths: a module letter, then
 * a submodule letter, then an action made of "A" and a number, so "A/B/A3" sits below "A/B", which
 * sits below "A". Action numbers are not in declaration order and reach two or three digits, which
 * makes a code such as "A/B/A1" a string prefix of "A/B/A10" to "A/B/A19". Several names hold the
 * same value, and such names compare equal.
 */
package com.draradex.solarmanpro.constant;

public class PermissionType {

    /**
     * OUT_FORBID is a plain word rather than a module code like the constants below.
     */
    public static final String OUT_FORBID = "OUT_FORBID"; //用户超限制

    //  -------个人电站-------
    public static final String OWN_PLANT = "OP";
    /**
     * Personal plant actions use suffixes A1 to A9 under "OP"; the user plant block repeats the
     * same suffixes under "UP", so an action maps between the two by swapping the prefix.
     */
    public static final String OWN_PLANT_EDIT = "OP/A1";
    public static final String OWN_PLANT_SET = "OP/A2";
    public static final String OWN_PLANT_DEVICE = "OP/A3";
    public static final String OWN_PLANT_DEVICE_ADD = "OP/A4";
    public static final String OWN_PLANT_DEVICE_EDIT = "OP/A5";
    public static final String OWN_PLANT_DEVICE_DELETE = "OP/A6";
    public static final String OWN_PLANT_ALERT = "OP/A7";
    public static final String OWN_PLANT_ABOUT = "OP/A8";
    public static final String OWN_PLANT_SYSTEM_LAYOUT = "OP/A9";

    //  -------个人设备-------
    public static final String OWN_DEVICE_DEVICE = "OD";

    //  -------用户电站-------
    public static final String USER_PLANT = "UP";
    /**
     * Mirrors the personal plant block: UP/An matches OP/An for each n from 1 to 9.
     */
    public static final String USER_PLANT_EDIT = "UP/A1";
    public static final String USER_PLANT_SET = "UP/A2";
    public static final String USER_PLANT_DEVICE = "UP/A3";
    public static final String USER_PLANT_DEVICE_ADD = "UP/A4";
    public static final String USER_PLANT_DEVICE_EDIT = "UP/A5";
    public static final String USER_PLANT_DEVICE_DELETE = "UP/A6";
    public static final String USER_PLANT_ALERT = "UP/A7";
    public static final String USER_PLANT_ABOUT = "UP/A8";
    public static final String USER_PLANT_SYSTEM_LAYOUT = "UP/A9";

    //  -------用户设备-------
    public static final String USER_DEVICE_DEVICE = "UD";

    //  -------系统菜单-------
    public static final String GLOBAL_ALERT = "Z/A";
    /**
     * GLOBAL_DEVICE is the one global code under "Z/B".
     */
    public static final String GLOBAL_DEVICE = "Z/B";
    /**
     * Holds the same value as GLOBAL_ALERT, so the two compare equal.
     */
    public static final String GLOBAL_PLANT = "Z/A";

    //  -------APP模块-------
    public static final String APPLICATION = "C";
    // -------APP应用收藏-------
    public static final String APPLICATION_APP = "C/A";
    /**
     * Favourites actions under C/A: HOME uses A100, and the rest are numbered apart from
     * declaration order (screen A1, check A2, report A3, maintain add A4, delete A6, list A5, edit
     * A7).
     */
    public static final String APPLICATION_APP_HOME = "C/A/A100";
    public static final String APPLICATION_APP_SCREEN_HOME = "C/A/A1";
    public static final String APPLICATION_APP_REPORT_HOME = "C/A/A3";
    public static final String APPLICATION_APP_CHECK_HOME = "C/A/A2";
    public static final String APPLICATION_APP_MAINTAIN_LIST = "C/A/A5";
    public static final String APPLICATION_APP_MAINTAIN_ADD = "C/A/A4";
    public static final String APPLICATION_APP_MAINTAIN_EDIT = "C/A/A7";
    public static final String APPLICATION_APP_MAINTAIN_DELETE = "C/A/A6";
    //  -------AI详测-------
    public static final String APPLICATION_APP_SCREEN = "C/B";
    //  -------组件质检-------
    public static final String APPLICATION_APP_CHECK = "C/C";
    //  -------智能运维-------
    public static final String APPLICATION_APP_REPORT = "C/D";
    //  -------维保记录-------
    public static final String APPLICATION_APP_MAINTAIN = "C/E";
    //  -------电费账单-------
    public static final String APPLICATION_APP_ELEC_BILL = "C/F";
    /**
     * Every electricity-bill action holds the bill module code "C/F" itself, so view, add, edit,
     * delete, export and set cannot be told apart by value.
     */
    public static final String APPLICATION_APP_ELEC_BILL_VIEW = "C/F";
    public static final String APPLICATION_APP_ELEC_BILL_ADD = "C/F";
    public static final String APPLICATION_APP_ELEC_BILL_EDIT = "C/F";
    public static final String APPLICATION_APP_ELEC_BILL_DELETE = "C/F";
    public static final String APPLICATION_APP_ELEC_BILL_EXPORT = "C/F";
    public static final String APPLICATION_APP_ELEC_BILL_SET = "C/F";
    //  -------IV曲线-------
    public static final String APPLICATION_APP_IV_CURVE = "C/G";
    /**
     * IV curve home is the one action listed under C/G.
     */
    public static final String APPLICATION_APP_IV_CURVE_HOME = "C/G/A1";

    //  -------后台管理模块-------
    public static final String MANAGE = "D";
    //  -------账户管理-------
    public static final String MANAGE_ORG = "D/A";
    /**
     * Member actions take A1 to A5, role list to delete take A6 to A9, and member detail takes
     * A10, all under D/A.
     */
    public static final String MANAGE_ORG_MEMBER = "D/A/A1";
    public static final String MANAGE_ORG_MEMBER_LIST = "D/A/A2";
    public static final String MANAGE_ORG_MEMBER_ADD = "D/A/A3";
    public static final String MANAGE_ORG_MEMBER_EDIT = "D/A/A4";
    public static final String MANAGE_ORG_MEMBER_DELETE = "D/A/A5";
    public static final String MANAGE_ORG_ROLE_LIST = "D/A/A6";
    public static final String MANAGE_ORG_ROLE_ADD = "D/A/A7";
    public static final String MANAGE_ORG_ROLE_EDIT = "D/A/A8";
    public static final String MANAGE_ORG_ROLE_DELETE = "D/A/A9";
    public static final String MANAGE_ORG_MEMBER_DETAIL = "D/A/A10";
    //  -------标签管理-------
    public static final String MANAGE_TAG = "D/B";
    public static final String MANAGE_TAG_LIST = "D/B/A1";
    public static final String MANAGE_TAG_ADD = "D/B/A2";
    public static final String MANAGE_TAG_EDIT = "D/B/A3";
    public static final String MANAGE_TAG_DELETE = "D/B/A4";
    //  -------业务关系管理-------
    public static final String MANAGE_RELATION = "D/D";
    /**
     * Relation codes under D/D are numbered apart from declaration order: role A1, business list
     * A2 through delete A5, user list to delete A6 to A9, role list to delete A10 to A13, business
     * detail A14 and user detail A15.
     */
    public static final String MANAGE_RELATION_ROLE = "D/D/A1";
    public static final String MANAGE_RELATION_USER_LIST = "D/D/A6";
    public static final String MANAGE_RELATION_USER_ADD = "D/D/A7";
    public static final String MANAGE_RELATION_USER_EDIT = "D/D/A8";
    public static final String MANAGE_RELATION_USER_DELETE = "D/D/A9";
    public static final String MANAGE_RELATION_ROLE_LIST = "D/D/A10";
    public static final String MANAGE_RELATION_ROLE_ADD = "D/D/A11";
    public static final String MANAGE_RELATION_ROLE_EDIT = "D/D/A12";
    public static final String MANAGE_RELATION_ROLE_DELETE = "D/D/A13";
    public static final String MANAGE_RELATION_BUSINESS_EDIT = "D/D/A4";
    public static final String MANAGE_RELATION_BUSINESS_ADD = "D/D/A3";
    public static final String MANAGE_RELATION_BUSINESS_DELETE = "D/D/A5";
    public static final String MANAGE_RELATION_BUSINESS_DETAIL = "D/D/A14";
    public static final String MANAGE_RELATION_BUSINESS_LIST = "D/D/A2";
    public static final String MANAGE_RELATION_USER_DETAIL = "D/D/A15";
    //  -------消息配置-------
    public static final String MANAGE_MESSAGE = "D/E";
    /**
     * Message configuration has a single action code.
     */
    public static final String MANAGE_MESSAGE_ALTER = "D/E/A1";
    //  -------企业大咖-------
    public static final String MANAGE_BUSINESS = "D/C";
    /**
     * MANAGE_BUSINESS is "D/C", though it is declared after "D/E".
     */
    public static final String MANAGE_BUSINESS_ABOUT = "D/C/A1";
    public static final String MANAGE_BUSINESS_EDIT = "D/C/A2";

    //  -------运维模块-------
    public static final String OM = "A";
    /**
     * The operations module "A" splits into home under A/A, plant actions under A/B and alerts
     * under A/D.
     */
    public static final String OM_OM = "A/A";
    public static final String OM_OM_HOME = "A/A/A1";
    public static final String OM_PLANT = "A/B";
    public static final String OM_PLANT_LIST = "A/B/A1";
    public static final String OM_PLANT_ADD = "A/B/A2";
    public static final String OM_PLANT_EDIT = "A/B/A3";
    public static final String OM_PLANT_SET = "A/B/A4";
    public static final String OM_PLANT_DELETE = "A/B/A5";
    public static final String OM_PLANT_DETAIL = "A/B/A6";
    public static final String OM_PLANT_DEVICE = "A/B/A7";
    public static final String OM_PLANT_DEVICE_ADD = "A/B/A8";
    public static final String OM_PLANT_DEVICE_EDIT = "A/B/A9";
    public static final String OM_PLANT_DEVICE_DELETE = "A/B/A10";
    /**
     * Plant codes from here follow their own numbering: about A12, relation A13, member link and
     * unlink A14 and A15, tag A16, user link and unlink A17 and A18, business link and unlink A19
     * and A20, system layout A21.
     */
    public static final String OM_PLANT_ABOUT = "A/B/A12";
    public static final String OM_PLANT_RELATION = "A/B/A13";
    public static final String OM_PLANT_RELATE_MEMBER = "A/B/A14";
    public static final String OM_PLANT_REMOVE_MEMBER = "A/B/A15";
    public static final String OM_PLANT_RELATE_USER = "A/B/A17";
    public static final String OM_PLANT_REMOVE_USER = "A/B/A18";
    public static final String OM_PLANT_RELATE_BUSINESS = "A/B/A19";
    public static final String OM_PLANT_REMOVE_BUSINESS = "A/B/A20";
    public static final String OM_PLANT_SYSTEM_LAYOUT = "A/B/A21";
    public static final String OM_PLANT_TAG = "A/B/A16";
    public static final String OM_ALERT = "A/D";
    public static final String OM_ALERT_LIST = "A/D/A1";
    /**
     * Despite its GLOBAL name, this code sits under the operations alert path A/D, next to
     * OM_ALERT_LIST.
     */
    public static final String GLOBAL_ALERT_DETAIL = "A/D/A2";
    //  -------设备产品模块-------
    public static final String PRODUCT = "E";
    /**
     * Firmware, task, device record and product codes all use the "B" module prefix, the same as
     * DEVICE below.
     */
    public static final String PRODUCT_FIRMWARE = "B/B";
    public static final String PRODUCT_FIRMWARE_LIST = "B/B/A2";
    public static final String PRODUCT_FIRMWARE_UPLOAD = "B/B/A4";
    public static final String PRODUCT_FIRMWARE_EDIT = "B/B/A5";
    public static final String PRODUCT_FIRMWARE_DELETE = "B/B/A6";
    public static final String PRODUCT_TASK = "B/F";
    public static final String PRODUCT_TASK_LIST = "B/F/A1";
    public static final String PRODUCT_TASK_ADD = "B/F/A2";
    public static final String PRODUCT_TASK_EDIT = "B/F/A3";
    public static final String PRODUCT_TASK_DELETE = "B/F/A4";
    public static final String PRODUCT_TASK_RESEND = "B/F/A6";
    public static final String PRODUCT_TASK_STOP = "B/F/A7";
    public static final String PRODUCT_DEVICE_RECORD = "B/G";
    public static final String PRODUCT_DEVICE_RECORD_LIST = "B/G/A1";

    public static final String PRODUCT_PRODUCT = "B/E";
    public static final String PRODUCT_PRODUCT_LIST = "B/E/A1";
    public static final String PRODUCT_PRODUCT_EDIT = "B/E/A6";
    public static final String PRODUCT_PRODUCT_TRANSFER = "B/E/A7";

    //  -------设备管理模块-------
    public static final String DEVICE = "B";
    /**
     * Codes under B/A mix library entries (list A1, add A10, delete A11) with device management
     * entries A2 to A8.
     */
    public static final String DEVICE_LIBRARY = "B/A";
    public static final String DEVICE_LIBRARY_LIST = "B/A/A1";
    public static final String DEVICE_LIBRARY_ADD = "B/A/A10";
    public static final String DEVICE_LIBRARY_DELETE = "B/A/A11";
    public static final String DEVICE_MANAGE_SYSTEM = "B/A/A2";
    public static final String DEVICE_MANAGE_DETAIL = "B/A/A5";
    public static final String DEVICE_MANAGE_CONTROL = "B/A/A3";
    public static final String DEVICE_MANAGE_UPDATE = "B/A/A4";
    public static final String DEVICE_MANAGE_ALERT = "B/A/A6";
    public static final String DEVICE_MANAGE_LINK = "B/A/A7";
    public static final String DEVICE_MANAGE_LOG = "B/A/A8";
    public static final String DEVICE_LOG = "B/D";
    public static final String DEVICE_LOG_OPERATION = "B/D/A1";
    /**
     * Library home has its own submodule B/H, apart from the library codes under B/A.
     */
    public static final String DEVICE_LIBRARY_HOME = "B/H";
    public static final String DEVICE_LIBRARY_HOME_HOME = "B/H/A1";

    /**
     * PlantMainPageType passes NONE as the outer permission of its DETAIL, MAINTAIN and RELATION
     * pages.
     */
    public static final String NONE = "";

}
