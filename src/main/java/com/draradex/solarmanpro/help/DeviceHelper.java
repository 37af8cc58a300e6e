/*
 * Translates between the app's device-type and device-status enums, their integer codes and string
 * values, and the localized labels, colors and icons shown for them. Each lookup is a linear chain
 * of comparisons against each enum constant's code or value. Unmatched input falls back to a fixed
 * default (OTHER_TYPE for types, ALL for statuses) rather than throwing. Each integer-list builder
 * wraps its enum-list builder, so editing an enum list changes the matching integer list in the
 * same order. Several label methods replace a null context with the application context, and all
 * members are static with no shared state.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.constant.UnitKey;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 设备Helper类
 */
public class DeviceHelper {

    /**
     * Returns the type mapped from the code, but substitutes defaultType whenever that lookup
     * yields OTHER_TYPE, including when the code is OTHER_TYPE's own code. A null defaultType
     * becomes OTHER_TYPE. Example: an unknown code with defaultType INVERTER returns INVERTER, and
     * the same code with a null default returns OTHER_TYPE. The one-argument lookup runs twice,
     * once for the test and once for the result.
     */
    public static DeviceType parseDeviceTypeByType(int type, DeviceType defaultType) {
        if (defaultType == null) {
            defaultType = DeviceType.OTHER_TYPE;
        }
        return parseDeviceTypeByType(type) != DeviceType.OTHER_TYPE
                ? parseDeviceTypeByType(type)
                : defaultType;
    }

    /**
     * Maps an integer code to its DeviceType by testing each constant in turn, and the first match
     * wins. If two constants ever shared a code, the earlier check would decide. Any code with no
     * check here, including that of a constant lacking its own branch, returns OTHER_TYPE.
     */
    public static DeviceType parseDeviceTypeByType(int type) {
        if (type == DeviceType.OTHER_TYPE.getType()) {
            return DeviceType.OTHER_TYPE;
        }
        if (type == DeviceType.INVERTER.getType()) {
            return DeviceType.INVERTER;
        }
        if (type == DeviceType.COMBINER_BOX.getType()) {
            return DeviceType.COMBINER_BOX;
        }
        if (type == DeviceType.BATTERY.getType()) {
            return DeviceType.BATTERY;
        }
        if (type == DeviceType.WEATHER_STATION.getType()) {
            return DeviceType.WEATHER_STATION;
        }
        if (type == DeviceType.METER.getType()) {
            return DeviceType.METER;
        }
        if (type == DeviceType.AIR_CONDITIONING.getType()) {
            return DeviceType.AIR_CONDITIONING;
        }
        if (type == DeviceType.HARMONIC_METER.getType()) {
            return DeviceType.HARMONIC_METER;
        }
        if (type == DeviceType.QUALITY_MONITOR.getType()) {
            return DeviceType.QUALITY_MONITOR;
        }
        if (type == DeviceType.SMART_HOME.getType()) {
            return DeviceType.SMART_HOME;
        }
        if (type == DeviceType.SOLAR_TRACKING_CONTROLLER.getType()) {
            return DeviceType.SOLAR_TRACKING_CONTROLLER;
        }
        if (type == DeviceType.SOLAR_RADIATION_SPECTROMETER.getType()) {
            return DeviceType.SOLAR_RADIATION_SPECTROMETER;
        }
        if (type == DeviceType.DTU.getType()) {
            return DeviceType.DTU;
        }
        if (type == DeviceType.REPEATER.getType()) {
            return DeviceType.REPEATER;
        }
        if (type == DeviceType.MICRO_INVERTER.getType()) {
            return DeviceType.MICRO_INVERTER;
        }
        if (type == DeviceType.PV_MODULE.getType()) {
            return DeviceType.PV_MODULE;
        }
        if (type == DeviceType.ELECTRIC_SOURCE.getType()) {
            return DeviceType.ELECTRIC_SOURCE;
        }
        if (type == DeviceType.COLLECTOR.getType()) {
            return DeviceType.COLLECTOR;
        }
        if (type == DeviceType.FAN.getType()) {
            return DeviceType.FAN;
        }
        if (type == DeviceType.WATER_PUMP.getType()) {
            return DeviceType.WATER_PUMP;
        }
        if (type == DeviceType.HYBRID_POWER_SYSTEM_CABINET.getType()) {
            return DeviceType.HYBRID_POWER_SYSTEM_CABINET;
        }
        return DeviceType.OTHER_TYPE;
    }

    /**
     * Goes code to enum to string value, so an unknown code yields OTHER_TYPE's string value.
     */
    public static String parseDeviceTypeValueByType(int type) {
        return parseDeviceTypeByType(type).getTypeValue();
    }

    /**
     * Same defaulting rule as the integer variant: a string that resolves to OTHER_TYPE, whether
     * unknown, null or OTHER_TYPE's own value, is replaced by defaultType, and a null defaultType
     * becomes OTHER_TYPE.
     */
    public static DeviceType parseDeviceTypeByTypeValue(String typeValue, DeviceType defaultType) {
        if (defaultType == null) {
            defaultType = DeviceType.OTHER_TYPE;
        }
        return parseDeviceTypeByTypeValue(typeValue) != DeviceType.OTHER_TYPE
                ? parseDeviceTypeByTypeValue(typeValue)
                : defaultType;
    }

    /**
     * Matching uses String.equals on each constant's value, so it is exact and case-sensitive. A
     * null input returns OTHER_TYPE at once, and any unmatched string, such as a value in
     * different letter case, also returns OTHER_TYPE.
     */
    public static DeviceType parseDeviceTypeByTypeValue(String typeValue) {
        if (typeValue == null) {
            return DeviceType.OTHER_TYPE;
        }
        if (DeviceType.OTHER_TYPE.getTypeValue().equals(typeValue)) {
            return DeviceType.OTHER_TYPE;
        }
        if (DeviceType.INVERTER.getTypeValue().equals(typeValue)) {
            return DeviceType.INVERTER;
        }
        if (DeviceType.COMBINER_BOX.getTypeValue().equals(typeValue)) {
            return DeviceType.COMBINER_BOX;
        }
        if (DeviceType.BATTERY.getTypeValue().equals(typeValue)) {
            return DeviceType.BATTERY;
        }
        if (DeviceType.WEATHER_STATION.getTypeValue().equals(typeValue)) {
            return DeviceType.WEATHER_STATION;
        }
        if (DeviceType.METER.getTypeValue().equals(typeValue)) {
            return DeviceType.METER;
        }
        if (DeviceType.AIR_CONDITIONING.getTypeValue().equals(typeValue)) {
            return DeviceType.AIR_CONDITIONING;
        }
        if (DeviceType.HARMONIC_METER.getTypeValue().equals(typeValue)) {
            return DeviceType.HARMONIC_METER;
        }
        if (DeviceType.QUALITY_MONITOR.getTypeValue().equals(typeValue)) {
            return DeviceType.QUALITY_MONITOR;
        }
        if (DeviceType.SMART_HOME.getTypeValue().equals(typeValue)) {
            return DeviceType.SMART_HOME;
        }
        if (DeviceType.SOLAR_TRACKING_CONTROLLER.getTypeValue().equals(typeValue)) {
            return DeviceType.SOLAR_TRACKING_CONTROLLER;
        }
        if (DeviceType.SOLAR_RADIATION_SPECTROMETER.getTypeValue().equals(typeValue)) {
            return DeviceType.SOLAR_RADIATION_SPECTROMETER;
        }
        if (DeviceType.DTU.getTypeValue().equals(typeValue)) {
            return DeviceType.DTU;
        }
        if (DeviceType.REPEATER.getTypeValue().equals(typeValue)) {
            return DeviceType.REPEATER;
        }
        if (DeviceType.MICRO_INVERTER.getTypeValue().equals(typeValue)) {
            return DeviceType.MICRO_INVERTER;
        }
        if (DeviceType.PV_MODULE.getTypeValue().equals(typeValue)) {
            return DeviceType.PV_MODULE;
        }
        if (DeviceType.ELECTRIC_SOURCE.getTypeValue().equals(typeValue)) {
            return DeviceType.ELECTRIC_SOURCE;
        }
        if (DeviceType.COLLECTOR.getTypeValue().equals(typeValue)) {
            return DeviceType.COLLECTOR;
        }
        if (DeviceType.FAN.getTypeValue().equals(typeValue)) {
            return DeviceType.FAN;
        }
        if (DeviceType.WATER_PUMP.getTypeValue().equals(typeValue)) {
            return DeviceType.WATER_PUMP;
        }
        if (DeviceType.HYBRID_POWER_SYSTEM_CABINET.getTypeValue().equals(typeValue)) {
            return DeviceType.HYBRID_POWER_SYSTEM_CABINET;
        }
        return DeviceType.OTHER_TYPE;
    }

    /**
     * Converts a string value to the integer code by way of the enum, so a null or unmatched
     * string yields OTHER_TYPE's code.
     */
    public static int parseDeviceTypeNumByTypeValue(String typeValue) {
        return parseDeviceTypeByTypeValue(typeValue).getType();
    }

    /**
     * Goes code to enum to label. An unknown code gets the OTHER_TYPE label rather than an empty
     * string, because the one-argument lookup always returns a constant.
     */
    public static String getDeviceTypeNameByType(Context context, int type) {
        return getDeviceTypeNameByDeviceType(context, parseDeviceTypeByType(type));
    }

    /**
     * Goes string value to enum to label; null or unmatched strings get the OTHER_TYPE label.
     */
    public static String getDeviceTypeNameByTypeValue(Context context, String typeValue) {
        return getDeviceTypeNameByDeviceType(context, parseDeviceTypeByTypeValue(typeValue));
    }

    /**
     * Reads the localized label for the enum constant from the string resources. A null context
     * falls back to the application context. A null type returns an empty string, as does any
     * constant with no case in the switch, so a constant added to the enum without a case here
     * shows as blank.
     */
    public static String getDeviceTypeNameByDeviceType(Context context, DeviceType deviceType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (deviceType == null) {
            return "";
        }
        switch (deviceType) {
            case OTHER_TYPE:
                return context.getResources().getString(R.string.device_type_text0);
            case INVERTER:
                return context.getResources().getString(R.string.device_type_text1);
            case COMBINER_BOX:
                return context.getResources().getString(R.string.device_type_text2);
            case BATTERY:
                return context.getResources().getString(R.string.device_type_text3);
            case WEATHER_STATION:
                return context.getResources().getString(R.string.device_type_text4);
            case METER:
                return context.getResources().getString(R.string.device_type_text5);
            case AIR_CONDITIONING:
                return context.getResources().getString(R.string.device_type_text6);
            case HARMONIC_METER:
                return context.getResources().getString(R.string.device_type_text8);
            case QUALITY_MONITOR:
                return context.getResources().getString(R.string.device_type_text9);
            case SMART_HOME:
                return context.getResources().getString(R.string.device_type_text10);
            case SOLAR_TRACKING_CONTROLLER:
                return context.getResources().getString(R.string.device_type_text11);
            case SOLAR_RADIATION_SPECTROMETER:
                return context.getResources().getString(R.string.device_type_text12);
            case DTU:
                return context.getResources().getString(R.string.device_type_text13);
            case REPEATER:
                return context.getResources().getString(R.string.device_type_text14);
            case MICRO_INVERTER:
                return context.getResources().getString(R.string.device_type_text15);
            case PV_MODULE:
                return context.getResources().getString(R.string.device_type_text16);
            case ELECTRIC_SOURCE:
                return context.getResources().getString(R.string.device_type_text17);
            case COLLECTOR:
                return context.getResources().getString(R.string.device_type_text18);
            case FAN:
                return context.getResources().getString(R.string.device_type_text19);
            case WATER_PUMP:
                return context.getResources().getString(R.string.device_type_text20);
            case HYBRID_POWER_SYSTEM_CABINET:
                return context.getResources().getString(R.string.device_type_text21);
        }
        return "";
    }

    /**
     * Builds the ten device types a plant offers, in this fixed order and without looking at any
     * plant data. A new ArrayList is created on each call, so a caller may modify its copy without
     * affecting other callers.
     */
    public static List<DeviceType> formatPlantSupportedDeviceTypeList() {
        List<DeviceType> supportedTypes = new ArrayList<>();
        supportedTypes.add(DeviceType.INVERTER);
        supportedTypes.add(DeviceType.METER);
        supportedTypes.add(DeviceType.PV_MODULE);
        supportedTypes.add(DeviceType.WEATHER_STATION);
        supportedTypes.add(DeviceType.MICRO_INVERTER);
        supportedTypes.add(DeviceType.COMBINER_BOX);
        supportedTypes.add(DeviceType.REPEATER);
        supportedTypes.add(DeviceType.BATTERY);
        supportedTypes.add(DeviceType.COLLECTOR);
        supportedTypes.add(DeviceType.DTU);
        return supportedTypes;
    }

    /**
     * Converts the fixed plant list into integer codes in the same order, skipping null entries;
     * with the list above this gives ten codes.
     */
    public static List<Integer> formatPlantSupportedDeviceTypeIntegerList() {
        List<Integer> typeList = new ArrayList<>();
        List<DeviceType> supportedTypes = formatPlantSupportedDeviceTypeList();
        if (supportedTypes != null && !supportedTypes.isEmpty()) {
            for (DeviceType item : supportedTypes) {
                if (item != null) {
                    typeList.add(item.getType());
                }
            }
        }
        return typeList;
    }

    /**
     * Builds the plant's type list from its summary, adding a type only when its count object is
     * present and that count's total is above zero. Types are checked in the same order as the
     * fixed ten-type list, so the result is that list filtered. Example: an inverter total of 3, a
     * null meter count and a battery total of 0 give [INVERTER]. A null summary gives an empty
     * list.
     */
    public static List<DeviceType> formatPlantSupportedDeviceTypeList(PlantSummaryRetBean plantSummaryBean) {
        List<DeviceType> supportedTypes = new ArrayList<>();
        if (plantSummaryBean != null) {
            if (plantSummaryBean.getInverterCount() != null && plantSummaryBean.getInverterCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.INVERTER);
            }
            if (plantSummaryBean.getMeterCount() != null && plantSummaryBean.getMeterCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.METER);
            }
            if (plantSummaryBean.getPvModuleCount() != null && plantSummaryBean.getPvModuleCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.PV_MODULE);
            }
            if (plantSummaryBean.getWeatherStationCount() != null && plantSummaryBean.getWeatherStationCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.WEATHER_STATION);
            }
            if (plantSummaryBean.getMicroInverterCount() != null && plantSummaryBean.getMicroInverterCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.MICRO_INVERTER);
            }
            if (plantSummaryBean.getCombinerBoxCount() != null && plantSummaryBean.getCombinerBoxCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.COMBINER_BOX);
            }
            if (plantSummaryBean.getRepeaterCount() != null && plantSummaryBean.getRepeaterCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.REPEATER);
            }
            if (plantSummaryBean.getBatteryCount() != null && plantSummaryBean.getBatteryCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.BATTERY);
            }
            if (plantSummaryBean.getCollectorCount() != null && plantSummaryBean.getCollectorCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.COLLECTOR);
            }
            if (plantSummaryBean.getDtuCount() != null && plantSummaryBean.getDtuCount().getTotal() > 0) {
                supportedTypes.add(DeviceType.DTU);
            }
        }
        return supportedTypes;
    }

    /**
     * Applies the same code conversion as the no-argument variant to the filtered list, so a null
     * summary or one with no positive totals gives an empty list.
     */
    public static List<Integer> formatPlantSupportedDeviceTypeIntegerList(PlantSummaryRetBean plantSummaryBean) {
        List<Integer> typeList = new ArrayList<>();
        List<DeviceType> supportedTypes = formatPlantSupportedDeviceTypeList(plantSummaryBean);
        if (supportedTypes != null && !supportedTypes.isEmpty()) {
            for (DeviceType item : supportedTypes) {
                if (item != null) {
                    typeList.add(item.getType());
                }
            }
        }
        return typeList;
    }

    /**
     * Lists twenty types: every constant the lookups test except OTHER_TYPE. The first eight
     * follow the plant list's order, then come the types only listed here, with COLLECTOR and DTU
     * kept last as in the plant list.
     */
    public static List<DeviceType> formatAllSupportedDeviceTypeList() {
        List<DeviceType> supportedTypes = new ArrayList<>();
        supportedTypes.add(DeviceType.INVERTER);
        supportedTypes.add(DeviceType.METER);
        supportedTypes.add(DeviceType.PV_MODULE);
        supportedTypes.add(DeviceType.WEATHER_STATION);
        supportedTypes.add(DeviceType.MICRO_INVERTER);
        supportedTypes.add(DeviceType.COMBINER_BOX);
        supportedTypes.add(DeviceType.REPEATER);
        supportedTypes.add(DeviceType.BATTERY);
        supportedTypes.add(DeviceType.AIR_CONDITIONING);
        supportedTypes.add(DeviceType.HARMONIC_METER);
        supportedTypes.add(DeviceType.QUALITY_MONITOR);
        supportedTypes.add(DeviceType.SMART_HOME);
        supportedTypes.add(DeviceType.SOLAR_TRACKING_CONTROLLER);
        supportedTypes.add(DeviceType.SOLAR_RADIATION_SPECTROMETER);
        supportedTypes.add(DeviceType.ELECTRIC_SOURCE);
        supportedTypes.add(DeviceType.FAN);
        supportedTypes.add(DeviceType.WATER_PUMP);
        supportedTypes.add(DeviceType.HYBRID_POWER_SYSTEM_CABINET);
        supportedTypes.add(DeviceType.COLLECTOR);
        supportedTypes.add(DeviceType.DTU);
        return supportedTypes;
    }

    /**
     * Converts the twenty-type list into codes in the same order, skipping null entries.
     */
    public static List<Integer> formatAllSupportedDeviceTypeIntegerList() {
        List<Integer> typeList = new ArrayList<>();
        List<DeviceType> supportedTypes = formatAllSupportedDeviceTypeList();
        if (supportedTypes != null && !supportedTypes.isEmpty()) {
            for (DeviceType item : supportedTypes) {
                if (item != null) {
                    typeList.add(item.getType());
                }
            }
        }
        return typeList;
    }

    /**
     * A null context is replaced by the application context before resources are read.
     */
    public static String parseDeviceActivationStateStr(Context context, int state) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Only states 0 and 1 have localized labels; any other value, negative or larger, returns
        // the literal "--".
        switch (state) {
            case 0:
                return context.getResources().getString(R.string.device_activation_state_0);
            case 1:
                return context.getResources().getString(R.string.device_activation_state_1);
        }
        return "--";
    }

    /**
     * 根据设备激活状态取字体颜色
     */
    public static int parseDeviceActivationStateColor(int state, Context context) {
        // Unlike the label method, this one uses context as given, with no application-context
        // fallback, so callers must pass one. State 1 gives black text, while state 0 and every
        // other value give the same gray, so an unknown state looks like state 0.
        switch (state) {
            case 0:
                return ContextCompat.getColor(context, com.draradex.richtextlib.R.color.title_text_gray);
            case 1:
                return ContextCompat.getColor(context, com.draradex.richtextlib.R.color.title_text_black);
        }
        return ContextCompat.getColor(context, com.draradex.richtextlib.R.color.title_text_gray);
    }

    /**
     * 根据设备列表排序方式取列表排序文本
     */
    public static String parseDeviceListSortText(Context context, String sortType, String sortField) {
        // A null context is replaced by the application context, as in the other label methods.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Both arguments are required. A null in either returns an empty string before the switch,
        // which would otherwise throw a NullPointerException on a null sortField.
        if (sortType == null || sortField == null) {
            return "";
        }
        // Only the collectionTime field is recognized, and sortType is compared case-sensitively.
        // Example: ("desc", "collectionTime") or any other field leaves the switch through the
        // break or no case and returns an empty string.
        switch (sortField) {
            case "collectionTime":
                if (sortType.equals("DESC")) {
                    return context.getResources().getString(R.string.device_list_sort_text1);
                } else if (sortType.equals("ASC")) {
                    return context.getResources().getString(R.string.device_list_sort_text2);
                }
                break;
        }
        return "";
    }

    /**
     * 根据设备列表排序方式取列表排序文本 - 报告文本值
     */
    public static String parseDeviceListSortReportText(String sortType, String sortField) {
        // Takes the same inputs and has the same empty-string fallbacks as the localized variant,
        // but returns fixed literal strings. The result therefore does not follow the device
        // language.
        if (sortType == null || sortField == null) {
            return "";
        }
        switch (sortField) {
            case "collectionTime":
                if (sortType.equals("DESC")) {
                    return "1.按数据更新时间由近到远";
                } else if (sortType.equals("ASC")) {
                    return "2.按数据更新时间由远到近";
                }
                break;
        }
        return "";
    }

    /**
     * 按照设备参数Key解析参数名称
     */
    public static String getDeviceParamsDescribeByKey(Context context, String key, String dataValue, String unitDescribe) {
        // A null key is replaced with an empty string because a switch on a null String throws
        // NullPointerException.
        if (key == null) {
            key = "";
        }
        String text = "";
        // Only the default branch exists, so every key, including the empty one, is formatted by
        // getValueWithUnit. Key-specific cases would sit above it and bypass that formatting.
        switch (key) {
            //设备参数
            default:
                text = getValueWithUnit(dataValue, unitDescribe, context);
                break;
        }
        return text;
    }

    /**
     * 处理描述带单位的文本值
     * @param dataValue    数据原始值
     * @param unitDescribe 单位描述
     * @return String 结果
     */
    public static String getValueWithUnit(String dataValue, String unitDescribe, Context context) {
        // Null, empty, "--" and the literal text "null" all count as missing and show as "--", so
        // missing data looks the same whatever form it arrives in.
        if (dataValue == null || dataValue.equals("") || dataValue.equals("--") || dataValue.equals("null")) {
            return "--";
        }
        // The unit text is classified into a unit key first. A temperature unit goes to its own
        // formatter, outside the try block.
        int unitKey = UnitUtil.parseUnitKeyByStr(unitDescribe, context);
        if (unitKey == UnitKey.TEMP) {
            return UnitUtil.parseValueWithUnitFromTemp4Device(dataValue, context);
        }
        try {
            // Only power and energy parse the value as a double first. A NumberFormatException is
            // passed to the exception handler, and control falls through to the plain
            // concatenation below instead of failing.
            if (unitKey == UnitKey.POWER || unitKey == UnitKey.ENERGY) {
                double value = Double.parseDouble(dataValue);
                return UnitUtil.parseDeviceValueWithUnitFromUnitKey("#0.#########", dataValue, value, unitDescribe, unitKey, context);
            }
        } catch (NumberFormatException e) {
            ExceptionUtil.handleException(e);
        }
        // Fallback for every other unit and for unparseable power or energy values: the raw value,
        // a space and the unit. Example: if "12.5" with unit "V" reaches here, the result is "12.5
        // V"; with a null unit it is just "12.5".
        return dataValue + (unitDescribe == null ? "" : (" " + unitDescribe));
    }

    /**
     * Unmatched codes map to ALL, the same result as ALL's own code, so callers cannot tell the
     * two apart from the returned constant.
     */
    public static DeviceStatus parseDeviceStatusByStatus(int status) {
        if (status == DeviceStatus.ALL.getStatus()) {
            return DeviceStatus.ALL;
        }
        if (status == DeviceStatus.INACTIVATED.getStatus()) {
            return DeviceStatus.INACTIVATED;
        }
        if (status == DeviceStatus.NORMAL.getStatus()) {
            return DeviceStatus.NORMAL;
        }
        if (status == DeviceStatus.ALERTING.getStatus()) {
            return DeviceStatus.ALERTING;
        }
        if (status == DeviceStatus.OFFLINE.getStatus()) {
            return DeviceStatus.OFFLINE;
        }
        return DeviceStatus.ALL;
    }

    /**
     * Goes code to enum to string value, so an unknown code yields ALL's string value.
     */
    public static String parseDeviceStatusValueByStatus(int status) {
        return parseDeviceStatusByStatus(status).getStatusValue();
    }

    /**
     * Null or empty strings map to ALL before any comparison. The remaining matching is exact and
     * case-sensitive, and unmatched values also map to ALL.
     */
    public static DeviceStatus parseDeviceStatusByStatusValue(String statusValue) {
        if (statusValue == null || statusValue.equals("")) {
            return DeviceStatus.ALL;
        }
        if (DeviceStatus.ALL.getStatusValue().equals(statusValue)) {
            return DeviceStatus.ALL;
        }
        if (DeviceStatus.INACTIVATED.getStatusValue().equals(statusValue)) {
            return DeviceStatus.INACTIVATED;
        }
        if (DeviceStatus.NORMAL.getStatusValue().equals(statusValue)) {
            return DeviceStatus.NORMAL;
        }
        if (DeviceStatus.ALERTING.getStatusValue().equals(statusValue)) {
            return DeviceStatus.ALERTING;
        }
        if (DeviceStatus.OFFLINE.getStatusValue().equals(statusValue)) {
            return DeviceStatus.OFFLINE;
        }
        return DeviceStatus.ALL;
    }

    /**
     * Converts a string value to its status code via the enum; null, empty or unmatched strings
     * give ALL's code.
     */
    public static int parseDeviceStatusNumByStatusValue(String statusValue) {
        return parseDeviceStatusByStatusValue(statusValue).getStatus();
    }

    /**
     * 取设备状态图标
     */
    public static int parseDeviceStatusDrawableRes(int status) {
        // ALL is not tested, so both ALL's code and any unknown code fall through to the unknown
        // icon.
        if (status == DeviceStatus.INACTIVATED.getStatus()) {
            return R.mipmap.ic_device_inactivated;
        }
        if (status == DeviceStatus.NORMAL.getStatus()) {
            return R.mipmap.ic_device_normal;
        }
        if (status == DeviceStatus.ALERTING.getStatus()) {
            return R.mipmap.ic_device_alert;
        }
        if (status == DeviceStatus.OFFLINE.getStatus()) {
            return R.mipmap.ic_device_offline;
        }
        return R.mipmap.ic_device_unknown;
    }

    /**
     * 根据设备的状态取得状态描述
     */
    public static String parseDeviceStatusDesc(Context context, int status) {
        // A null context is replaced by the application context.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // As with the icon method, ALL and unknown codes match no branch and return the literal
        // "--".
        if (status == DeviceStatus.INACTIVATED.getStatus()) {
            return context.getResources().getString(R.string.device_status_1);
        }
        if (status == DeviceStatus.NORMAL.getStatus()) {
            return context.getResources().getString(R.string.device_status_2);
        }
        if (status == DeviceStatus.ALERTING.getStatus()) {
            return context.getResources().getString(R.string.device_status_3);
        }
        if (status == DeviceStatus.OFFLINE.getStatus()) {
            return context.getResources().getString(R.string.device_status_4);
        }
        return "--";
    }

    /**
     * 根据SN号解析采集器SN号判断采集器类型
     */
    public static String formatGatewayDeviceTypeBySn(String gatewaySn) {
        // A null or empty SN is treated as a collector rather than rejected.
        if (gatewaySn == null || gatewaySn.equals("")) {
            return DeviceType.COLLECTOR.getTypeValue();
        }
        // String.matches checks the whole string, so the SN must be exactly twelve characters:
        // "10", one character from the bracket class, then any nine more. Example: "10D123456789"
        // is a DTU, while "10D12345678" (eleven characters) or "11D123456789" fall back to
        // collector.
        if (gatewaySn.matches("^10[D|E|F].{9}$")) {
            //DTU S/N：10D，10E，10F开头
            return DeviceType.DTU.getTypeValue();
        }
        //其余的按采集器算
        return DeviceType.COLLECTOR.getTypeValue();
    }

    /**
     * @param alertEventType 设备告警状态
     * @return 状态图标
     */
    public static int parseDeviceAlertStatusDrawableRes(int alertEventType) {
        // default shares the -8 case, so every code other than -1 and 0 to 3 gives the unknown
        // icon. Only -1 shows the no-alert icon, and 0, 1, 2 and 3 all share the alert icon.
        switch (alertEventType) {
            default:
            case -8:
                return R.mipmap.ic_device_unknown;
            case -1:
                return R.mipmap.ic_device_no_alert;
            case 0:
            case 1:
            case 2:
            case 3:
                return R.mipmap.ic_device_alert;
        }
    }

    /**
     * @param commEventType 设备通信状态
     * @return 状态图标
     */
    public static int parseDeviceCommStatusDrawableRes(int commEventType) {
        // default shares the -8 and -1 cases, so every code except 0 and 1 gives the unknown icon.
        // Code 0 gives the offline icon and code 1 the normal icon.
        switch (commEventType) {
            default:
            case -8:
            case -1:
                return R.mipmap.ic_device_unknown;
            case 0:
                return R.mipmap.ic_device_offline;
            case 1:
                return R.mipmap.ic_device_normal;
        }
    }
}
