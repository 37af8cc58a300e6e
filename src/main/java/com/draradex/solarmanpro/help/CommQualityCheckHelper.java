/*
 * Maps gateway communication-check results and device status codes to the strings, colors and
 * icons a check screen shows, and builds ordered lists of handling and solution numbers for a
 * result. Every method is static and keeps no state. Int status codes are first turned into
 * GatewayDeviceStatus or GatewayDeviceSimStatus values, which the text methods then render.
 * Methods that read string resources use MyApplication's app context when given a null context,
 * and unknown inputs get "--", a default resource or, for next-action icons, -1.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.ScanCollectorActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.GatewayDeviceSimStatus;
import com.draradex.solarmanpro.constant.GatewayDeviceStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络质量排查辅助类
 */
public class CommQualityCheckHelper {

    /**
     * 根据结果状态字符获取配网结果类型
     *
     * @param resultCheckType 结果状态字符
     * @return 配网结果类型
     */
    public static String parseCommCheckResultType(String resultCheckType) {
        // A null input is treated the same as an unrecognized one, so every caller gets one of
        // four known type strings back and never null.
        if (resultCheckType == null) {
            return "COMMUNICATE_MODE_NOT_FOUND";
        }

        // String switch matching is exact and case-sensitive, so "communicate_normal" falls
        // through to the not-found result.
        switch (resultCheckType) {
            case "COMMUNICATE_NORMAL":
                return "COMMUNICATE_NORMAL";
            case "COMMUNICATE_PROBLEM":
                return "COMMUNICATE_PROBLEM";
            case "NO_COMMUNICATE":
                return "NO_COMMUNICATE";
        }

        // Any string outside the three known types, including an empty one, normalizes to the
        // not-found type.
        return "COMMUNICATE_MODE_NOT_FOUND";
    }

    /**
     * 根据结果类型获取配网结果标题字符串
     *
     * @param context         上下文
     * @param resultCheckType 结果类型
     * @return 配网结果标题字符串
     */
    public static String parseCommCheckResultTypeTitleStr(Context context, String resultCheckType) {
        // Falling back to the app context lets callers pass null from places without a UI context;
        // the resource lookups below need a non-null context.
        context = context == null ? MyApplication.getAppContext() : context;
        // Null shares the not-found title, but an unrecognized non-null string hits the default
        // branch and returns "--" instead, unlike parseCommCheckResultType.
        if (resultCheckType == null) {
            return context.getResources().getString(R.string.comm_check_gateway_result_type_4);
        }

        switch (resultCheckType) {
            case "COMMUNICATE_NORMAL":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_1);
            case "COMMUNICATE_PROBLEM":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_2);
            case "NO_COMMUNICATE":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_3);
            case "COMMUNICATE_MODE_NOT_FOUND":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_4);
            default:
                return "--";
        }
    }

    /**
     * 根据结果类型获取配网结果描述字符串
     *
     * @param context         上下文
     * @param resultCheckType 结果类型
     * @return 配网结果描述字符串
     */
    public static String parseCommCheckResultTypeDescribeStr(Context context, String resultCheckType) {
        // Mirrors the title lookup: the same four types choose the matching desc_1 to desc_4
        // resources, with the same null and fallback handling.
        context = context == null ? MyApplication.getAppContext() : context;
        if (resultCheckType == null) {
            return context.getResources().getString(R.string.comm_check_gateway_result_type_desc_4);
        }

        switch (resultCheckType) {
            case "COMMUNICATE_NORMAL":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_desc_1);
            case "COMMUNICATE_PROBLEM":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_desc_2);
            case "NO_COMMUNICATE":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_desc_3);
            case "COMMUNICATE_MODE_NOT_FOUND":
                return context.getResources().getString(R.string.comm_check_gateway_result_type_desc_4);
            // Only an unrecognized non-null string reaches here; null was already sent to desc_4
            // above.
            default:
                return "--";
        }
    }

    /**
     * 根据结果类型获取配网结果图标资源
     *
     * @param resultCheckType 结果类型
     * @return 配网结果图标资源
     */
    public static int parseCommCheckResultTypeDrawableRes(String resultCheckType) {
        // Unlike the text lookups, both null and unknown strings share the not-found icon, so an
        // icon is always available.
        if (resultCheckType == null) {
            return R.mipmap.ic_comm_checked_not_found;
        }

        switch (resultCheckType) {
            case "COMMUNICATE_NORMAL":
                return R.mipmap.ic_comm_checked_normal;
            case "COMMUNICATE_PROBLEM":
                return R.mipmap.ic_comm_checked_risk;
            case "NO_COMMUNICATE":
                return R.mipmap.ic_comm_checked_none;
            case "COMMUNICATE_MODE_NOT_FOUND":
                return R.mipmap.ic_comm_checked_not_found;
        }

        return R.mipmap.ic_comm_checked_not_found;
    }

    /**
     * 根据配网结果类型|子设备绑定列表显示状态获取处理策略列表
     *
     * @param actionType   入口类型
     * @param resultType   结果类型
     * @param isBindList   子设备绑定列表是否显示
     * @param isPlantAdmin 是否存在电站权限
     * @return 处理策略列表
     */
    public static int[] parseCommCheckListViewByInfo(ScanCollectorActivity.ActionType actionType, String resultType, boolean isBindList, boolean isPlantAdmin) {
        List<Integer> handleList = new ArrayList<>();
        // Normalizing null here sends it down the not-found branch below, which always adds 4,
        // rather than the default branch.
        resultType = resultType == null ? "COMMUNICATE_MODE_NOT_FOUND" : resultType;
        // 处理策略编号：1、2、3（仅建站/添加采集器入口）、4
        handleList.add(1);

        // Number 1 is already in the list for every result, so the branches only decide which of
        // 2, 3 and 4 follow, always in ascending order.
        switch (resultType) {
            case "COMMUNICATE_PROBLEM":
            case "COMMUNICATE_NORMAL":
            case "NO_COMMUNICATE":
                handleList.add(2);
                // Number 3 depends only on the entry point: it is added just for the
                // CREATE_PLANT_TO_ADD and ADD_COLLECTOR_TO_PLANT action types, in every branch.
                if (ScanCollectorActivity.ActionType.CREATE_PLANT_TO_ADD == actionType || ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT == actionType) {
                    handleList.add(3);
                }
                // For the three known results, 4 appears only when the bind list is shown; for
                // example NO_COMMUNICATE from ADD_COLLECTOR_TO_PLANT with isBindList false gives
                // [1, 2, 3].
                if (isBindList) {
                    handleList.add(4);
                }
                break;
            // For the not-found result, 4 is added regardless of isBindList, so a not-found check
            // from another entry point gives [1, 2, 4].
            case "COMMUNICATE_MODE_NOT_FOUND":
                handleList.add(2);
                if (ScanCollectorActivity.ActionType.CREATE_PLANT_TO_ADD == actionType || ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT == actionType) {
                    handleList.add(3);
                }
                handleList.add(4);
                break;
            // Reached only by an unrecognized non-null string; it skips 2, so from a
            // plant-creation entry the result is [1, 3, 4].
            default:
                if (ScanCollectorActivity.ActionType.CREATE_PLANT_TO_ADD == actionType || ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT == actionType) {
                    handleList.add(3);
                }
                handleList.add(4);
                break;
        }

        // Copies the boxed list into a primitive array of the same length, keeping insertion
        // order; the array is never empty because 1 is always present.
        int[] handleArr = new int[handleList.size()];
        for (int i = 0; i < handleList.size(); i++) {
            Integer key = handleList.get(i);
            // Only literal ints are added above, so no element is null and each slot is filled.
            if (key != null) {
                handleArr[i] = key;
            }
        }

        return handleArr;
    }

    /**
     * 根据配网结果类型|网关通信方式获取对应的解决方案列表
     *
     * @param resultType         结果类型
     * @param hasWifi            是否拥有wifi通信方式
     * @param hasCellular        是否拥有蜂窝网通信方式
     * @param isAtLowIntensities 模块蜂窝网信号强度是否低下
     * @return 解决方案数组，无解决方案时返回null
     */
    public static int[] parseCommCheckSolutionViewByInfo(String resultType, boolean hasWifi, boolean hasCellular, boolean isAtLowIntensities) {
        List<Integer> solutionList = new ArrayList<>();
        // Null becomes the not-found type, which shares the default branch and so yields null.
        resultType = resultType == null ? "COMMUNICATE_MODE_NOT_FOUND" : resultType;
        // 解决方案编号：2、6（wifi）、4（蜂窝网）
        switch (resultType) {
            case "COMMUNICATE_PROBLEM":
                solutionList.add(2);
                if (hasWifi) {
                    solutionList.add(6);
                }
                break;
            // For NO_COMMUNICATE both capabilities apply in a fixed order: a gateway with Wi-Fi
            // and cellular gives [2, 6, 4], one with cellular only gives [2, 4].
            case "NO_COMMUNICATE":
                solutionList.add(2);
                if (hasWifi) {
                    solutionList.add(6);
                }
                if (hasCellular) {
                    solutionList.add(4);
                }
                break;
            // Normal results, not-found results and unknown strings all leave the list empty,
            // which the check below turns into a null return.
            case "COMMUNICATE_MODE_NOT_FOUND":
            default:
                solutionList.clear();
                break;
        }

        // Every non-empty case starts with 2, so the list is empty only for the branch above;
        // callers must check for null before reading the array.
        if (solutionList.isEmpty()) {
            return null;
        }

        // Same boxed-to-primitive copy as the handling list, preserving the order 2, 6, 4.
        int[] handleArr = new int[solutionList.size()];
        for (int i = 0; i < solutionList.size(); i++) {
            Integer key = solutionList.get(i);
            if (key != null) {
                handleArr[i] = key;
            }
        }

        return handleArr;
    }

    /**
     * 获取网关ERP端设备状态
     *
     * @param networkMode 通信方式
     * @param status      网关状态值
     * @return 网关ERP端设备状态
     */
    public static GatewayDeviceStatus parseDeviceStatusByStatus(String networkMode, int status) {
        // Decides the Wi-Fi family from the network mode string via CollectorHelper and then uses
        // the boolean overload.
        return parseDeviceStatusByStatus(CollectorHelper.checkGatewayIsWifiDevice(networkMode), status);
    }

    /**
     * 获取网关ERP端设备状态
     *
     * @param isWlan 是否为wlan网关
     * @param status 设备状态
     * @return 网关ERP端设备状态
     */
    public static GatewayDeviceStatus parseDeviceStatusByStatus(boolean isWlan, int status) {
        // Wi-Fi gateways map onto the WIFI_* constants and others onto the plain constants; the
        // two families are kept apart so one code can mean different states per family.
        return isWlan ? parseWifiDeviceStatusByStatus(status) : parseNonWifiDeviceStatusByStatus(status);
    }

    /**
     * 获取指定的非wifi网关ERP端设备状态
     *
     * @param status 非wifi网关状态值
     * @return 非wifi网关ERP端设备状态
     */
    public static GatewayDeviceStatus parseNonWifiDeviceStatusByStatus(int status) {
        // Compares the code against each constant's getStatus() in turn, so if two constants ever
        // shared a code the earlier check would win.
        if (status == GatewayDeviceStatus.NONE.getStatus()) {
            return GatewayDeviceStatus.NONE;
        } else if (status == GatewayDeviceStatus.NORMAL.getStatus()) {
            return GatewayDeviceStatus.NORMAL;
        } else if (status == GatewayDeviceStatus.OFFLINE.getStatus()) {
            return GatewayDeviceStatus.OFFLINE;
        } else if (status == GatewayDeviceStatus.ALERT.getStatus()) {
            return GatewayDeviceStatus.ALERT;
        } else {
            // Any code not matching the four constants is reported as NONE rather than failing.
            return GatewayDeviceStatus.NONE;
        }
    }

    /**
     * 获取指定的wifi网关ERP端设备状态
     *
     * @param status wifi网关状态值
     * @return wifi网关ERP端设备状态
     */
    public static GatewayDeviceStatus parseWifiDeviceStatusByStatus(int status) {
        // Same ordered comparison as the non-Wi-Fi version, limited to the WIFI_* constants.
        if (status == GatewayDeviceStatus.WIFI_NONE.getStatus()) {
            return GatewayDeviceStatus.WIFI_NONE;
        } else if (status == GatewayDeviceStatus.WIFI_NORMAL.getStatus()) {
            return GatewayDeviceStatus.WIFI_NORMAL;
        } else if (status == GatewayDeviceStatus.WIFI_OFFLINE.getStatus()) {
            return GatewayDeviceStatus.WIFI_OFFLINE;
        } else if (status == GatewayDeviceStatus.WIFI_ALERT.getStatus()) {
            return GatewayDeviceStatus.WIFI_ALERT;
        } else {
            // Unmatched codes fall back to WIFI_NONE, keeping the result inside the Wi-Fi family.
            return GatewayDeviceStatus.WIFI_NONE;
        }
    }

    /**
     * 根据网关ERP端设备状态获取网络质量排查使用的网关状态文本
     *
     * @param gatewayDeviceStatus 网关ERP端设备状态
     * @return 网络质量排查使用的网关状态文本
     */
    public static String parseCommCheckDeviceStatusStr(Context context, GatewayDeviceStatus gatewayDeviceStatus) {
        context = context == null ? MyApplication.getAppContext() : context;
        // Null is checked after the context fallback, so a null status returns "--" without
        // reading resources.
        if (gatewayDeviceStatus == null) {
            return "--";
        }
        // Each Wi-Fi constant shares its text with its non-Wi-Fi counterpart, so the display does
        // not depend on the gateway family; both NONE values show "--".
        switch (gatewayDeviceStatus) {
            case NONE:
            case WIFI_NONE:
                return "--";
            case NORMAL:
            case WIFI_NORMAL:
                return context.getResources().getString(R.string.comm_check_gateway_status_1);
            case OFFLINE:
            case WIFI_OFFLINE:
                return context.getResources().getString(R.string.comm_check_gateway_status_2);
            case ALERT:
            case WIFI_ALERT:
                return context.getResources().getString(R.string.comm_check_gateway_status_3);
            default:
                return "--";
        }
    }

    /**
     * 获取SIM卡套餐状态
     *
     * @param status 模块套餐状态
     * @return 模块套餐状态
     */
    public static GatewayDeviceSimStatus parseDeviceSimStatusByStatus(int status) {
        // Checks the seven SIM plan constants in a fixed order and returns the first whose
        // getStatus() equals the code.
        if (status == GatewayDeviceSimStatus.NONE.getStatus()) {
            return GatewayDeviceSimStatus.NONE;
        } else if (status == GatewayDeviceSimStatus.INACTIVATED.getStatus()) {
            return GatewayDeviceSimStatus.INACTIVATED;
        } else if (status == GatewayDeviceSimStatus.ARREARS.getStatus()) {
            return GatewayDeviceSimStatus.ARREARS;
        } else if (status == GatewayDeviceSimStatus.EXPIRE.getStatus()) {
            return GatewayDeviceSimStatus.EXPIRE;
        } else if (status == GatewayDeviceSimStatus.NORMAL.getStatus()) {
            return GatewayDeviceSimStatus.NORMAL;
        } else if (status == GatewayDeviceSimStatus.PROCESSING.getStatus()) {
            return GatewayDeviceSimStatus.PROCESSING;
        } else if (status == GatewayDeviceSimStatus.LOGOUT.getStatus()) {
            return GatewayDeviceSimStatus.LOGOUT;
        } else {
            // Unmatched codes become NONE, which the text lookup below shows as "--".
            return GatewayDeviceSimStatus.NONE;
        }
    }

    /**
     * 根据模块套餐状态获取网络质量排查使用的网关SIM卡套餐状态文本
     *
     * @param gatewayDeviceSimStatus 模块套餐状态
     * @return 网络质量排查使用的网关SIM卡套餐状态文本
     */
    public static String parseCommCheckDeviceSimStatusStr(Context context, GatewayDeviceSimStatus gatewayDeviceSimStatus) {
        context = context == null ? MyApplication.getAppContext() : context;
        if (gatewayDeviceSimStatus == null) {
            return "--";
        }
        // INACTIVATED through LOGOUT map in order to sim_status_1 through sim_status_6; NONE and
        // null both show "--".
        switch (gatewayDeviceSimStatus) {
            case NONE:
                return "--";
            case INACTIVATED:
                return context.getResources().getString(R.string.comm_check_gateway_sim_status_1);
            case ARREARS:
                return context.getResources().getString(R.string.comm_check_gateway_sim_status_2);
            case EXPIRE:
                return context.getResources().getString(R.string.comm_check_gateway_sim_status_3);
            case NORMAL:
                return context.getResources().getString(R.string.comm_check_gateway_sim_status_4);
            case PROCESSING:
                return context.getResources().getString(R.string.comm_check_gateway_sim_status_5);
            case LOGOUT:
                return context.getResources().getString(R.string.comm_check_gateway_sim_status_6);
            default:
                return "--";
        }
    }

    /**
     * 根据结果状态字符获取对应的文本字符串
     *
     * @param context        上下文
     * @param resultCheckStr 结果状态字符
     * @return 结果状态字符文本字符串
     */
    public static String parseCommCheckResultStatusStr(Context context, String resultCheckStr) {
        context = context == null ? MyApplication.getAppContext() : context;
        if (resultCheckStr == null) {
            return "--";
        }

        // Only the exact uppercase values PASS, WARN and FAIL have text; null, any other casing
        // and other values show "--".
        switch (resultCheckStr) {
            case "PASS":
                return context.getResources().getString(R.string.comm_check_gateway_result_pass);
            case "WARN":
                return context.getResources().getString(R.string.comm_check_gateway_result_warn);
            case "FAIL":
                return context.getResources().getString(R.string.comm_check_gateway_result_fail);
            default:
                return "--";
        }
    }

    /**
     * 根据结果状态字符获取对应的文本字符串颜色资源id
     *
     * @param resultCheckStr 结果状态字符
     * @return 结果状态字符字符串颜色资源id
     */
    public static int parseCommCheckResultStatusTextColorRes(String resultCheckStr) {
        // Null and unknown values get the pass color here, while the icon lookup below gives them
        // the fault icon, so text and icon can disagree for such input.
        if (resultCheckStr == null) {
            return R.color.comm_check_result_text_color_pass;
        }

        switch (resultCheckStr) {
            case "PASS":
                return R.color.comm_check_result_text_color_pass;
            case "WARN":
                return R.color.comm_check_result_text_color_warn;
            case "FAIL":
                return R.color.comm_check_result_text_color_fail;
            default:
                return R.color.comm_check_result_text_color_pass;
        }
    }

    /**
     * 根据结果状态字符获取对应的图标资源id
     *
     * @param resultCheckStr 结果状态字符
     * @return 结果状态字符图标资源id
     */
    public static int parseCommCheckResultStatusDrawableRes(String resultCheckStr) {
        // Null and unknown values share the fault icon with FAIL.
        if (resultCheckStr == null) {
            return R.mipmap.ic_comm_result_status_fault;
        }

        switch (resultCheckStr) {
            case "PASS":
                return R.mipmap.ic_comm_result_status_pass;
            case "WARN":
                return R.mipmap.ic_comm_result_status_warn;
            case "FAIL":
                return R.mipmap.ic_comm_result_status_fault;
            default:
                return R.mipmap.ic_comm_result_status_fault;
        }
    }

    /**
     * 获取解决方案的标题字符串
     *
     * @param context        上下文
     * @param solutionAction 解决方案
     * @return 解决方案标题字符串
     */
    public static String parseCommCheckNextActionTitleStr(Context context, int solutionAction) {
        context = context == null ? MyApplication.getAppContext() : context;
        // Only 3, 4 and 5 have text, and the resource suffixes are not in numeric order: 3 uses
        // title1, 4 uses title3 and 5 uses title2; any other number gives "--".
        switch (solutionAction) {
            case 3:
                return context.getResources().getString(R.string.comm_quality_check_next_action_title1);
            case 4:
                return context.getResources().getString(R.string.comm_quality_check_next_action_title3);
            case 5:
                return context.getResources().getString(R.string.comm_quality_check_next_action_title2);
            default:
                return "--";
        }
    }

    /**
     * 获取解决方案的描述字符串
     *
     * @param context        上下文
     * @param solutionAction 解决方案
     * @return 解决方案描述字符串
     */
    public static String parseCommCheckNextActionDescStr(Context context, int solutionAction) {
        context = context == null ? MyApplication.getAppContext() : context;
        // Uses the same number-to-suffix pairing as the titles (3 to desc1, 4 to desc3, 5 to
        // desc2), so a number's title and description stay matched.
        switch (solutionAction) {
            case 3:
                return context.getResources().getString(R.string.comm_quality_check_next_action_desc1);
            case 4:
                return context.getResources().getString(R.string.comm_quality_check_next_action_desc3);
            case 5:
                return context.getResources().getString(R.string.comm_quality_check_next_action_desc2);
            default:
                return "--";
        }
    }

    /**
     * 获取解决方案的操作文本字符串
     *
     * @param context        上下文
     * @param solutionAction 解决方案
     * @return 解决方案操作文本字符串
     */
    public static String parseCommCheckNextActionStr(Context context, int solutionAction) {
        context = context == null ? MyApplication.getAppContext() : context;
        // Same pairing again (3 to text1, 4 to text3, 5 to text2); other numbers give "--".
        switch (solutionAction) {
            case 3:
                return context.getResources().getString(R.string.comm_quality_check_next_action_text1);
            case 4:
                return context.getResources().getString(R.string.comm_quality_check_next_action_text3);
            case 5:
                return context.getResources().getString(R.string.comm_quality_check_next_action_text2);
            default:
                return "--";
        }
    }

    /**
     * 获取解决方案的标题图标资源
     *
     * @param solutionAction 解决方案
     * @return 解决方案标题图标资源，无对应资源时返回-1
     */
    public static int parseCommCheckNextActionTitleDrawableRes(int solutionAction) {
        // The icons follow the same numbers 3, 4 and 5 as the text lookups above.
        switch (solutionAction) {
            case 3:
                return R.mipmap.ic_comm_add_sub_device;
            case 4:
                return R.mipmap.ic_comm_wifi_config;
            case 5:
                return R.mipmap.ic_comm_sim_recharge;
            // -1 is not a valid resource id, so callers must check for it before loading an image.
            default:
                return -1;
        }
    }
}
