/*
 * Stateless helpers for data logger (collector) and gateway screens: they clean scanned serial
 * numbers, classify a collector by SN prefix, signal icon name or type code, and turn gateway
 * communication mode codes into labels and capability checks. Mode strings are comma-separated
 * integer codes; parseGatewayCommModeStrByMode maps each code to a label, and the configurable and
 * WiFi checks look for code 2. Text lookups fall back to the application context on a null Context
 * and return "--" for null or unknown input.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class CollectorHelper {

    /**
     * A null scan yields an empty string, not null, so callers can use the result directly.
     */
    public static String getDataLoggerSnFromScanResult(String scanResult) {
        if (scanResult == null) {
            return "";
        }
        String pattern = "[\u4e00-\u9fa5]";
        return scanResult.replaceAll(pattern, "");
    }

    /**
     * Splits a scan of the form "SN,password" into a two-element array of SN and password. For
     * example "ABC,123" gives {"ABC","123"}, while "ABC," gives {"ABC",""} because split drops
     * trailing empty parts. The scanResult must be non-null. Only the SN part gets the character
     * filter.
     */
    public static String[] getDataLoggerAndPwdSnFromScanResult(String scanResult) {
        String pwdSnTemp = "";
        if (scanResult.contains(",")) {
            String[] split = scanResult.split(",");
            scanResult = split[0];
            if (split.length > 1) {
                pwdSnTemp = split[1];
            }
        }
        String pattern = "[\u4e00-\u9fa5]";
        scanResult = scanResult.replaceAll(pattern, "");
        return new String[]{scanResult, pwdSnTemp};
    }

    /**
     * Strips at most one leading zero: "0012" becomes "012". Null or empty input is returned
     * unchanged.
     */
    public static String formatDataLoggerSnRemoveFirst0(String collectorSn) {
        if (collectorSn != null && collectorSn.length() > 0) {
            // 去掉首位0
            if (collectorSn.charAt(0) == '0') {
                collectorSn = collectorSn.substring(1);
            }
        }
        return collectorSn;
    }

    public static String parseCollectorOtherOperationTitle(Context ctx, String type) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        // The null check must come before the switch, because a switch on a null String throws
        // NullPointerException.
        if (type == null) {
            return "--";
        }
        String returnStr;
        switch (type) {
            case "SELECT_DEVICE_ADD_METHOD":
                returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_title3);
                break;
            case "METER_CONFIG":
                returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_title4);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    /**
     * @param isEasy 是否是简单模式
     */
    public static String parseCollectorOtherOperationTitle(Context ctx, String type, boolean isEasy) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String returnStr;
        switch (type) {
            case "SELECT_DEVICE_ADD_METHOD":
                if (isEasy) {
                    returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_title1);
                } else {
                    returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_title2);
                }
                break;
            case "METER_CONFIG":
                returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_title4);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    /**
     * Shares its type keys with parseCollectorOtherOperationTitle, so a new operation type needs a
     * case in both.
     */
    public static String parseCollectorOtherOperationDesc(Context ctx, String type) {
        if (ctx == null) {
            ctx = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String returnStr;
        switch (type) {
            case "SELECT_DEVICE_ADD_METHOD":
                returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_desc1);
                break;
            case "METER_CONFIG":
                returnStr = ctx.getResources().getString(R.string.collector_add_other_operation_desc2);
                break;
            default:
                returnStr = "--";
                break;
        }
        return returnStr;
    }

    /**
     * 返回Wifi采集器的SN前缀
     */
    public static String[] parseCollectorWifiSnPrefixArray() {
        // A new array is built on each call, so callers may change it without affecting later
        // checks.
        return new String[]{"05", "06", "07", "08", "12", "17", "25"};
    }

    /**
     * 返回GPRS采集器的SN前缀
     */
    public static String[] parseCollectorGPRSSnPrefixArray() {
        return new String[]{"04", "11", "13", "14", "18", "24", "34"};
    }

    /**
     * 返回以太网采集器的SN前缀
     */
    public static String[] parseCollectorEthernetSnPrefixArray() {
        return new String[]{"09",};
    }

    /**
     * 判断采集器是否是WIFI
     */
    public static boolean checkCollectorTypeIsWifi(String collectorSn) {
        // Returns true as soon as the SN starts with any listed prefix. For example "0612345"
        // matches "06", while "6012345" matches none and returns false.
        if (collectorSn == null || collectorSn.equals("")) {
            return false;
        }
        boolean isWifi = false;
        String[] wifiSnPrefixArray = parseCollectorWifiSnPrefixArray();
        if (wifiSnPrefixArray.length > 0) {
            for (String wifi :
                    wifiSnPrefixArray) {
                if (collectorSn.startsWith(wifi)) {
                    isWifi = true;
                    break;
                }
            }
        }
        return isWifi;
    }

    /**
     * 判断采集器是否是GPRS
     */
    public static boolean checkCollectorTypeIsGPRS(String collectorSn) {
        // Same prefix test as checkCollectorTypeIsWifi, but against the GPRS prefix list. For
        // example "1123456" matches "11".
        if (collectorSn == null || collectorSn.equals("")) {
            return false;
        }
        boolean isHuaWei = false;
        String[] wifiSnPrefixArray = parseCollectorGPRSSnPrefixArray();
        if (wifiSnPrefixArray.length > 0) {
            for (String wifi :
                    wifiSnPrefixArray) {
                if (collectorSn.startsWith(wifi)) {
                    isHuaWei = true;
                    break;
                }
            }
        }
        return isHuaWei;
    }

    /**
     * 注意返回 false 才不是WIFI 其它都当WIFI
     */
    public static boolean checkCollectorTypeIsWifiBySingalQuality(String wifiSingnal) {
        // Only the six ico-signal names and the two ico-net names return false. Null, empty, the
        // ico-wifi names and any other string all return true.
        if (wifiSingnal == null || wifiSingnal.equals("")) {
            return true;
        }
        boolean isIco = true;
        switch (wifiSingnal) {
            case "ico-wifi-0":
            case "ico-wifi-1":
            case "ico-wifi-2":
            case "ico-wifi-3":
            case "ico-wifi-4":
            case "ico-wifi-5":
                isIco = true;
                break;
            case "ico-signal-0":
            case "ico-signal-1":
            case "ico-signal-2":
            case "ico-signal-3":
            case "ico-signal-4":
            case "ico-signal-5":
            case "ico-net-0":
            case "ico-net-1":
                isIco = false;
                break;
            // 其它情况 除上面以外 其它情况默认都当wifi处理
            default:
                isIco = true;
                break;
        }
        return isIco;
    }

    /**
     * Splits on commas and delegates, so "2,3" becomes "WiFi,Ethernet". Trailing empty parts
     * vanish in split, so "2," gives "WiFi".
     */
    public static String parseGatewayCommModeStrByModeStr(String modeStr) {
        if (modeStr == null || modeStr.equals("")) {
            return "--";
        }
        String[] modes = modeStr.split(",");
        return parseGatewayCommModeStrByModeList(modes);
    }

    public static String parseGatewayCommModeStrByModeList(String[] modes) {
        if (modes == null || modes.length <= 0) {
            return "--";
        }
        StringBuffer buffer = new StringBuffer();
        int len = modes.length;
        // Each entry is parsed with a default of -1. Any value that does not parse to 1 to 7 is
        // shown as "--" in its position, so the number of labels matches the number of entries.
        for (int i = 0; i < len; i++) {
            String modeStr = parseGatewayCommModeStrByMode(StringUtil.getIntValue(modes[i], -1));
            buffer.append(modeStr);
            buffer.append(",");
        }
        String gateWayCommModeStr = buffer.toString();
        // 去掉可能的边界,
        if (gateWayCommModeStr.endsWith(",")) {
            gateWayCommModeStr = gateWayCommModeStr.substring(0, gateWayCommModeStr.length() - 1);
        }
        return gateWayCommModeStr;
    }

    /**
     * 是否是可配置的网关设备
     */
    public static boolean checkGatewayIsCanConfig(String[] modes) {
        boolean isCanConfig = false;
        if (modes == null || modes.length < 0) {
            return isCanConfig;
        }
        // Arrays.asList.contains compares with equals, so only an entry exactly equal to "2" makes
        // the gateway configurable.
        List<String> list = Arrays.asList(modes);
        int mode = 2;
        if (list.contains(String.valueOf(mode))){
            isCanConfig = true;
        }

        return isCanConfig;
    }

    /**
     * 是否是可配置的网关设备
     */
    public static boolean checkGatewayIsCanConfig(String modeStr) {
        if (modeStr == null || modeStr.equals("")) {
            return false;
        }
        String[] modes = modeStr.split(",");
        return checkGatewayIsCanConfig(modes);
    }

    /**
     * Unlike checkGatewayIsCanConfig, this parses each entry with StringUtil.getIntValue and
     * compares the number with 2, stopping at the first hit.
     */
    public static boolean checkGatewayIsCanConfig2(String modeStr) {
        if (modeStr == null || modeStr.equals("")) {
            return false;
        }
        String[] modes = modeStr.split(",");
        boolean isCanConfig = false;
        if (modes == null || modes.length == 0) {
            return isCanConfig;
        }
        for (String mode : modes) {
            // 网关模式
            int modeInt = StringUtil.getIntValue(mode);
            if (modeInt == 2) {
                isCanConfig = true;
                break;
            }
        }
        return isCanConfig;
    }


    /**
     * GatewayMode 2
     */
    public static boolean checkGatewayIsWifiDevice(String modeStr) {
        // Reuses the configurable check, so a gateway counts as WiFi exactly when code 2, the code
        // labelled "WiFi" by parseGatewayCommModeStrByMode, is among its modes.
        return checkGatewayIsCanConfig(modeStr);
    }

    /**
     * 是否是以太网设备
     * gw_mode 如果返回3 则是以太网设备
     */
    public static boolean checkGatewayIsEthernetDevice(String modeStr) {

        if (modeStr == null || modeStr.equals("")) {
            return false;
        }
        // Drops one trailing comma, then parses the remaining text as a single number. The check
        // therefore targets a single-mode value such as "3" or "3,".
        if (modeStr.endsWith(",")) {
            modeStr = modeStr.substring(0, modeStr.length() - 1);
        }
        int modeInt = StringUtil.getIntValue(modeStr);
        return modeInt == 3;
    }

    /**
     * 格式化显示信号强度
     *
     * @param isOnline    是否是在线设备
     * @param signalLevel 信号强度
     */
    public static String formatGatewayDeviceSignalStr(Context ctx, boolean isOnline, String signalLevel) {
        if (ctx == null) {
            MyApplication.getAppContext();
        }
        String normalStr = "--";
        String returnStr = normalStr;
        // Online devices show any non-empty signal value as given. Offline devices show a value
        // only when StringUtil.isNumeric accepts it, otherwise "--".
        if (isOnline) {
            // 在线
            if (signalLevel == null || signalLevel.equals("")) {
                returnStr = normalStr;
            } else {
                returnStr = signalLevel;
            }
        } else {
            // 离线
            // 假如接口返回断开或占位用的字符 则显示--
            if (StringUtil.isNumeric(signalLevel)) {
                returnStr = signalLevel;
            } else {
                returnStr = normalStr;
            }
        }
        return returnStr;
    }

    /**
     * Prefixes a non-empty level with ">", so "3" becomes ">3"; null or empty gives "--".
     */
    public static String parseGatewayDeviceSignalNormalStr(String signalLevel) {
        String normalStr = "--";
        String returnStr = normalStr;
        if (signalLevel == null || signalLevel.equals("")) {
            returnStr = normalStr;
        } else {
            returnStr = ">" + signalLevel;
        }
        return returnStr;
    }

    /**
     * Types 1, 2 and 4 return false. Type 3 and every other value, including unknown ones, return
     * true.
     */
    public static boolean checkCollectorTypeIsWifiByType(int tpye) {
        boolean isIco = true;
        switch (tpye) {
            case 1:
            case 2:
            case 4:
                isIco = false;
                break;
            case 3:
                isIco = true;
                break;
            default:
                isIco = true;
                break;
        }
        return isIco;
    }

    /**
     * Codes 1 to 7 have labels; everything else, including the -1 default from the list parser,
     * gives "--".
     */
    public static String parseGatewayCommModeStrByMode(int mode) {
        String modeStr = "--";
        switch (mode) {
            case 1:
                modeStr = "GPRS";
                break;
            case 2:
                modeStr = "WiFi";
                break;
            case 3:
                modeStr = "Ethernet";
                break;
            case 4:
                modeStr = "4G";
                break;
            case 5:
                modeStr = "CDMA";
                break;
            case 6:
                modeStr = "WCDMA";
                break;
            case 7:
                modeStr = "NB-IOT";
                break;
            default:
                modeStr = "--";
                break;
        }
        return modeStr;
    }
}
