/*
 * Turns raw plant values received as strings into what the screens show: status, type and grid
 * codes become drawable ids, localized labels or picker entries, and numeric strings become plain
 * text or styled spans with units. Every method is static and keeps no state, so calls need no
 * order and can come from any caller. The code-to-label methods share one shape: a null context is
 * replaced by the application context, a null code returns early, and a string switch falls back
 * to "--" or an unknown icon for any code it does not list. The numeric methods share another:
 * check the text with StringUtil, parse it as a double, hand it to UnitUtil or FormatUtil with the
 * "#0.##" pattern, and on a parse failure report the exception and return a placeholder.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.SpannableUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so nothing is shared between calls and no instance is ever needed.
 */
public class PlantHelper {

    /**
     * Maps a communication status code to a plant icon. Null, the empty string and any code not
     * listed all give the unknown icon, so the result is always a drawable id. Matching is exact
     * and case-sensitive, so "normal" also falls to unknown.
     */
    public static int parsePlantCommStatusDrawableRes(String status) {
        // A switch on a null String throws NullPointerException, so the null case has to return
        // before the switch is reached.
        if (status == null) {
            return R.mipmap.ic_plant_unknown;
        }
        // Set before the switch so that codes with no case keep the unknown icon.
        int result = R.mipmap.ic_plant_unknown;

        switch (status) {
            case "NORMAL": {
                result = R.mipmap.ic_plant_normal;
                break;
            }
            case "ALL_OFFLINE": {
                result = R.mipmap.ic_plant_offline_all;
                break;
            }
            case "PARTIAL_OFFLINE": {
                result = R.mipmap.ic_plant_offline_part;
                break;
            }
            case "NO_DEVICE": {
                result = R.mipmap.ic_plant_no_device;
                break;
            }
            // Gives the same icon as the default and only makes the empty-string mapping explicit.
            case "": {
                result = R.mipmap.ic_plant_unknown;
                break;
            }
        }
        return result;
    }

    /**
     * Text counterpart of the icon method above, reading the same four codes. The resource numbers
     * do not follow the case order: NO_DEVICE reads status_2 and ALL_OFFLINE status_3. Anything
     * unlisted, empty or null returns "--".
     */
    public static String parsePlantCommStatusDesc(Context context, String status) {
        // The fallback runs first so that every later getResources call has a context even when
        // the caller passes null.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (status == null) {
            return "--";
        }
        String result = "--";
        switch (status) {
            case "NORMAL": {
                result = context.getResources().getString(R.string.plant_comm_status_1);
                break;
            }
            case "ALL_OFFLINE": {
                result = context.getResources().getString(R.string.plant_comm_status_3);
                break;
            }
            case "PARTIAL_OFFLINE": {
                result = context.getResources().getString(R.string.plant_comm_status_4);
                break;
            }
            case "NO_DEVICE": {
                result = context.getResources().getString(R.string.plant_comm_status_2);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Only ALERTING and NORMAL get their own icons. Null, empty or other codes show the same
     * unknown icon that the communication status uses.
     */
    public static int parsePlantAlertStatusDrawableRes(String status) {
        if (status == null) {
            return R.mipmap.ic_plant_unknown;
        }
        int result = R.mipmap.ic_plant_unknown;

        switch (status) {
            case "ALERTING": {
                result = R.mipmap.ic_plant_alert;
                break;
            }
            case "NORMAL": {
                result = R.mipmap.ic_plant_no_alert;
                break;
            }
            case "": {
                result = R.mipmap.ic_plant_unknown;
                break;
            }
        }
        return result;
    }

    /**
     * ALERTING reads plant_alert_status_2 and NORMAL reads plant_alert_status_1, the reverse of
     * the case order. Other codes, including null and the empty string, read "--".
     */
    public static String parsePlantAlertStatusDesc(Context context, String status) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (status == null) {
            return "--";
        }
        String result = "--";
        switch (status) {
            case "ALERTING": {
                result = context.getResources().getString(R.string.plant_alert_status_2);
                break;
            }
            case "NORMAL": {
                result = context.getResources().getString(R.string.plant_alert_status_1);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Unlike the status icons, an unknown, empty or null type returns -1 instead of a drawable id.
     * Callers must test for -1 before using the result as a resource id, because a resource lookup
     * with an id that does not exist throws. Only four types have icons. POVERTY_ALLEVIATION,
     * which parsePlantTypeStr can name, returns -1 here.
     */
    public static int parsePlantTypeDrawableRes(String plantType) {
        if (plantType == null) {
            return -1;
        }
        int result = -1;
        switch (plantType) {
            case "HOUSE_ROOF": {
                result = R.mipmap.ic_plant_def_2;
                break;
            }
            case "GROUND": {
                result = R.mipmap.ic_plant_def_1;
                break;
            }
            case "INDUSTRIAL_ROOF": {
                result = R.mipmap.ic_plant_def_3;
                break;
            }
            case "COMMERCIAL_ROOF": {
                result = R.mipmap.ic_plant_def_4;
                break;
            }
            case "": {
                result = -1;
                break;
            }
        }
        return result;
    }

    /**
     * Builds the choice list for a plant type picker in a fixed order: house roof, commercial
     * roof, industrial roof, ground. Each entry is built from the localized name and the raw code.
     * POVERTY_ALLEVIATION has a label in parsePlantTypeStr but is not offered here. A new list is
     * built on each call.
     */
    public static List<SingleListEntity> formatSupportedPlantTypeList(Context context) {
        List<SingleListEntity> result = new ArrayList<>();
        result.add(formatPlantTypeSingleEntity(context, "HOUSE_ROOF"));
        result.add(formatPlantTypeSingleEntity(context, "COMMERCIAL_ROOF"));
        result.add(formatPlantTypeSingleEntity(context, "INDUSTRIAL_ROOF"));
        result.add(formatPlantTypeSingleEntity(context, "GROUND"));
        return result;
    }

    /**
     * Wraps a user-association action code in a list entry built from its label and the code
     * itself. An unknown or null code still yields an entry, and its label is "--".
     */
    public static SingleListEntity formatAssociateUserActionTypeEntity(Context context, String actionType) {
        String name = parseAssociateUserActionTypeStr(context, actionType);
        SingleListEntity singleListEntity = new SingleListEntity(name, actionType);
        return singleListEntity;
    }

    /**
     * The resource numbers differ from the case order: CHOOSE_ADDED reads type_user_1,
     * CHOOSE_EXISTED reads _2 and CREATE_NEW reads _3. This switch has no empty-string case, and
     * the empty string falls to the "--" default just the same.
     */
    public static String parseAssociateUserActionTypeStr(Context context, String actionType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (actionType == null) {
            return "--";
        }
        String result = "--";
        switch (actionType) {
            case "CHOOSE_EXISTED": {
                result = context.getResources().getString(R.string.associate_relation_type_user_2);
                break;
            }
            case "CREATE_NEW": {
                result = context.getResources().getString(R.string.associate_relation_type_user_3);
                break;
            }
            case "CHOOSE_ADDED": {
                result = context.getResources().getString(R.string.associate_relation_type_user_1);
                break;
            }
        }
        return result;
    }

    /**
     * Same as the user entity builder, but the label comes from the business variant of the
     * strings.
     */
    public static SingleListEntity formatAssociateBusinessActionTypeEntity(Context context, String actionType) {
        String name = parseAssociateBusinessActionTypeStr(context, actionType);
        SingleListEntity singleListEntity = new SingleListEntity(name, actionType);
        return singleListEntity;
    }

    /**
     * Mirrors parseAssociateUserActionTypeStr with the business strings and the same numbering:
     * CHOOSE_ADDED is 1, CHOOSE_EXISTED is 2 and CREATE_NEW is 3.
     */
    public static String parseAssociateBusinessActionTypeStr(Context context, String actionType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (actionType == null) {
            return "--";
        }
        String result = "--";
        switch (actionType) {
            case "CHOOSE_EXISTED": {
                result = context.getResources().getString(R.string.associate_relation_type_business_2);
                break;
            }
            case "CREATE_NEW": {
                result = context.getResources().getString(R.string.associate_relation_type_business_3);
                break;
            }
            case "CHOOSE_ADDED": {
                result = context.getResources().getString(R.string.associate_relation_type_business_1);
                break;
            }
        }
        return result;
    }

    /**
     * Builds one picker entry for a plant type. formatSupportedPlantTypeList calls it once per
     * code, and it also works for a single stored code.
     */
    public static SingleListEntity formatPlantTypeSingleEntity(Context context, String plantType) {
        String name = parsePlantTypeStr(context, plantType);
        SingleListEntity singleListEntity = new SingleListEntity(name, plantType);
        return singleListEntity;
    }

    /**
     * Names five plant types, one more than the picker list offers. Each text number follows the
     * case order, from HOUSE_ROOF at text1 to POVERTY_ALLEVIATION at text5.
     */
    public static String parsePlantTypeStr(Context context, String plantType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (plantType == null) {
            return "--";
        }
        String result = "--";
        switch (plantType) {
            case "HOUSE_ROOF": {
                result = context.getResources().getString(R.string.plant_type_text1);
                break;
            }
            case "COMMERCIAL_ROOF": {
                result = context.getResources().getString(R.string.plant_type_text2);
                break;
            }
            case "INDUSTRIAL_ROOF": {
                result = context.getResources().getString(R.string.plant_type_text3);
                break;
            }
            case "GROUND": {
                result = context.getResources().getString(R.string.plant_type_text4);
                break;
            }
            case "POVERTY_ALLEVIATION": {
                result = context.getResources().getString(R.string.plant_type_text5);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Picker list for grid type, in the order DISTRIBUTED_FULLY, EXCESS, BATTERY_BACKUP,
     * CENTRALIZED_FULLY. Of the six codes that parsePlantGridTypeStr names, OFF_GRID and
     * GROUND_FULLY are not offered, but a plant that already holds one of them still gets a label.
     */
    public static List<SingleListEntity> formatSupportedPlantGridTypeList(Context context) {
        List<SingleListEntity> result = new ArrayList<>();
        result.add(formatPlantGridTypeSingleEntity(context, "DISTRIBUTED_FULLY"));
        result.add(formatPlantGridTypeSingleEntity(context, "EXCESS"));
        result.add(formatPlantGridTypeSingleEntity(context, "BATTERY_BACKUP"));
        result.add(formatPlantGridTypeSingleEntity(context, "CENTRALIZED_FULLY"));
        return result;
    }

    /**
     * Builds the entry for one grid type code from its label and the code.
     */
    public static SingleListEntity formatPlantGridTypeSingleEntity(Context context, String gridType) {
        String name = parsePlantGridTypeStr(context, gridType);
        SingleListEntity singleListEntity = new SingleListEntity(name, gridType);
        return singleListEntity;
    }

    /**
     * Names six grid types. EXCESS is tested first here but reads text2, and DISTRIBUTED_FULLY
     * reads text1, so the text numbers follow the picker order, not the case order.
     */
    public static String parsePlantGridTypeStr(Context context, String gridType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (gridType == null) {
            return "--";
        }
        String result = "--";
        switch (gridType) {
            case "EXCESS": {
                result = context.getResources().getString(R.string.plant_grid_type_text2);
                break;
            }
            case "DISTRIBUTED_FULLY": {
                result = context.getResources().getString(R.string.plant_grid_type_text1);
                break;
            }
            case "OFF_GRID": {
                result = context.getResources().getString(R.string.plant_grid_type_text3);
                break;
            }
            case "BATTERY_BACKUP": {
                result = context.getResources().getString(R.string.plant_grid_type_text4);
                break;
            }
            case "GROUND_FULLY": {
                result = context.getResources().getString(R.string.plant_grid_type_text5);
                break;
            }
            case "CENTRALIZED_FULLY": {
                result = context.getResources().getString(R.string.plant_grid_type_text6);
                break;
            }
            case "": {
                result = "--";
                break;
            }

        }
        return result;
    }

    /**
     * Returns true only for EXCESS and BATTERY_BACKUP. Because equals is called on the constants,
     * a null gridType simply gives false.
     */
    public static boolean checkIsNeedSelfUseRateByGridType(String gridType) {
        boolean result = false;
        if ("EXCESS".equals(gridType) || "BATTERY_BACKUP".equals(gridType)) {
            result = true;
        }
        return result;
    }

    /**
     * Title for one of the other-operation types, read from the plant_create_other_operation
     * resources, titles 1 to 6 in case order. Five keys are upper-case codes, but one is the
     * literal "Select label", with a space and mixed case. Callers must pass that exact text,
     * because switch matching is exact.
     */
    public static String parsePlantOtherOperationTitle(Context context, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String result = "--";
        switch (type) {
            case "ASSOCIATED_MEMBER": {
                result = context.getResources().getString(R.string.plant_create_other_operation_title1);
                break;
            }
            case "ADD_GATEWAY_DEVICE": {
                result = context.getResources().getString(R.string.plant_create_other_operation_title2);
                break;
            }
            case "Select label": {
                result = context.getResources().getString(R.string.plant_create_other_operation_title3);
                break;
            }
            case "ADD_SUBSYSTEM": {
                result = context.getResources().getString(R.string.plant_create_other_operation_title4);
                break;
            }
            case "ASSOCIATED_USER": {
                result = context.getResources().getString(R.string.plant_create_other_operation_title5);
                break;
            }
            case "ASSOCIATED_BUSINESS": {
                result = context.getResources().getString(R.string.plant_create_other_operation_title6);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Description paired with the title above. It lists the same six keys, including "Select
     * label", so any type that has a title also has a description. A new type needs a case in both
     * methods.
     */
    public static String parsePlantOtherOperationDesc(Context context, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String result = "--";
        switch (type) {
            case "ASSOCIATED_MEMBER": {
                result = context.getResources().getString(R.string.plant_create_other_operation_desc1);
                break;
            }
            case "ADD_GATEWAY_DEVICE": {
                result = context.getResources().getString(R.string.plant_create_other_operation_desc2);
                break;
            }
            case "Select label": {
                result = context.getResources().getString(R.string.plant_create_other_operation_desc3);
                break;
            }
            case "ADD_SUBSYSTEM": {
                result = context.getResources().getString(R.string.plant_create_other_operation_desc4);
                break;
            }
            case "ASSOCIATED_USER": {
                result = context.getResources().getString(R.string.plant_create_other_operation_desc5);
                break;
            }
            case "ASSOCIATED_BUSINESS": {
                result = context.getResources().getString(R.string.plant_create_other_operation_desc6);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * UNKNOWN is a real code here with its own label, unlike an unlisted code, which gives "--".
     */
    public static String parsePlantGridStatusStr(Context context, String plantGridStatus) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (plantGridStatus == null) {
            return "--";
        }
        String result = "--";
        switch (plantGridStatus) {
            case "STATIC": {
                result = context.getResources().getString(R.string.plant_grid_status_text1);
                break;
            }
            case "GRID_CONNECTED": {
                result = context.getResources().getString(R.string.plant_grid_status_text2);
                break;
            }
            case "PURCHASE": {
                result = context.getResources().getString(R.string.plant_grid_status_text3);
                break;
            }
            case "UNKNOWN": {
                result = context.getResources().getString(R.string.plant_grid_status_text4);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * STATIC also appears among the grid status codes, but here it reads the battery string, so
     * the grid and battery methods are not interchangeable.
     */
    public static String parsePlantBatteryStatusStr(Context context, String plantBatteryStatus) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (plantBatteryStatus == null) {
            return "--";
        }
        String result = "--";
        switch (plantBatteryStatus) {
            case "STATIC": {
                result = context.getResources().getString(R.string.plant_battery_status_text1);
                break;
            }
            case "CHARGE": {
                result = context.getResources().getString(R.string.plant_battery_status_text2);
                break;
            }
            case "DISCHARGE": {
                result = context.getResources().getString(R.string.plant_battery_status_text3);
                break;
            }
            case "UNKNOWN": {
                result = context.getResources().getString(R.string.plant_battery_status_text4);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * List-screen shorthand that keeps the sign of the power.
     */
    public static SpannableStringBuilder parsePlantListPowerStr(Context context, String powerValue) {
        return parsePlantListPowerStr(context, powerValue, false);
    }

    /**
     * Detail-screen shorthand that keeps the sign.
     */
    public static SpannableStringBuilder parsePlantDetailPowerStr(Context context, String powerValue) {
        return parsePlantDetailPowerStr(context, powerValue, false);
    }

    /**
     * List sizes are 17 for the number and 11 for the unit, passed straight to parsePlantPowerStr.
     */
    public static SpannableStringBuilder parsePlantListPowerStr(Context context, String powerValue, boolean isAbs) {
        return parsePlantPowerStr(context, powerValue, isAbs, 17, 11);
    }

    /**
     * Detail sizes are 15 for the number and 11 for the unit.
     */
    public static SpannableStringBuilder parsePlantDetailPowerStr(Context context, String powerValue, boolean isAbs) {
        return parsePlantPowerStr(context, powerValue, isAbs, 15, 11);
    }

    /**
     * Core power formatter. The text must pass StringUtil.isStringValueValid and
     * Double.parseDouble. UnitUtil.convertPower then picks the unit and styles the value and unit
     * at the two sizes using the "#0.##" pattern. With isAbs, "-1250" becomes 1250 before
     * conversion, so a negative reading shows as its magnitude. Invalid or unparsable text gives a
     * "--" span with a null unit at the same sizes.
     */
    public static SpannableStringBuilder parsePlantPowerStr(Context context, String powerValue, boolean isAbs, int valueTextSize, int unitTextSize) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(powerValue)) {
            try {
                double value = Double.parseDouble(powerValue);
                if (isAbs) {
                    value = Math.abs(value);
                }
                result = UnitUtil.convertPower("#0.##", value, valueTextSize, unitTextSize, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * List sizes are 17/11. Energy has no isAbs variant, so a negative energy keeps its sign.
     */
    public static SpannableStringBuilder parsePlantListEnergyStr(Context context, String energyValue) {
        return parsePlantEnergyStr(context, energyValue, 17, 11);
    }

    /**
     * Detail sizes are 15/11.
     */
    public static SpannableStringBuilder parsePlantDetailEnergyStr(Context context, String energyValue) {
        return parsePlantEnergyStr(context, energyValue, 15, 11);
    }

    /**
     * Follows the same steps as parsePlantPowerStr, but UnitUtil.convertEnergy chooses the energy
     * unit. Invalid or unparsable text becomes the "--" span.
     */
    public static SpannableStringBuilder parsePlantEnergyStr(Context context, String energyValue, int valueTextSize, int unitTextSize) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                result = UnitUtil.convertEnergy("#0.##", value, valueTextSize, unitTextSize, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * Only a list variant exists. Its sizes are 13/11, smaller than the list power and energy
     * values.
     */
    public static SpannableStringBuilder parsePlantListCapacityKWPStr(Context context, String capacityValue) {
        return parsePlantCapacityKWPStr(context, capacityValue, 13, 11);
    }

    /**
     * The parsed number goes to UnitUtil.convertCapacityBaseOnKWP with the "#0.##" pattern. Bad
     * input yields the "--" span at the given sizes.
     */
    public static SpannableStringBuilder parsePlantCapacityKWPStr(Context context, String capacityValue, int valueTextSize, int unitTextSize) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(capacityValue)) {
            try {
                double value = Double.parseDouble(capacityValue);
                result = UnitUtil.convertCapacityBaseOnKWP("#0.##", value, valueTextSize, unitTextSize, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * Uses the default sizes 15/11 and the no-weight unit form.
     */
    public static SpannableStringBuilder parsePlantCoefficientWeightStr(Context context, String energyValue, double coe) {
        return parsePlantCoefficientWeightStr(context, energyValue, coe, 15, 11, false);
    }

    /**
     * Uses the default sizes 15/11 and lets the caller choose the unit form.
     */
    public static SpannableStringBuilder parsePlantCoefficientWeightStr(Context context, String energyValue, double coe, boolean useWeightUnit) {
        return parsePlantCoefficientWeightStr(context, energyValue, coe, 15, 11, useWeightUnit);
    }

    /**
     * Derives a weight from an energy value. The parsed energy and coe go to
     * BigDecimalUtil.multiply, and the double value of the result is formatted by the double
     * overload of parsePlantWeightStr. For example, energy "200" with coe 0.5 is formatted by
     * convertWeight when useWeightUnit is true, and by convertNoWeight otherwise. Bad text gives
     * the "--" span.
     */
    public static SpannableStringBuilder parsePlantCoefficientWeightStr(Context context, String energyValue, double coe, int valueTextSize, int unitTextSize, boolean useWeightUnit) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                BigDecimal weightBigDecimal = BigDecimalUtil.multiply(value, coe);
                result = parsePlantWeightStr(context, weightBigDecimal.doubleValue(), valueTextSize, unitTextSize, useWeightUnit);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * Money at sizes 15/11. The parsed energyValue string is the number passed on, together with
     * moneyUnit.
     */
    public static SpannableStringBuilder parsePlantMoneyStr(Context context, String energyValue, String moneyUnit) {
        return parsePlantMoneyStr(context, energyValue, moneyUnit, 15, 11);
    }

    /**
     * Parses the number and hands it, with moneyUnit unchanged, to UnitUtil.convertMoneyNew.
     * moneyUnit is not checked here, so a null unit reaches that call as null.
     */
    public static SpannableStringBuilder parsePlantMoneyStr(Context context, String energyValue, String moneyUnit, int valueTextSize, int unitTextSize) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                result = UnitUtil.convertMoneyNew("#0.##", value, moneyUnit, valueTextSize, unitTextSize, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * Weight from text at sizes 15/11, using the no-weight unit form.
     */
    public static SpannableStringBuilder parsePlantWeightStr(Context context, String energyValue) {
        return parsePlantWeightStr(context, energyValue, false);
    }

    /**
     * Weight from text at sizes 15/11, with the caller choosing the unit form.
     */
    public static SpannableStringBuilder parsePlantWeightStr(Context context, String energyValue, boolean useWeightUnit) {
        return parsePlantWeightStr(context, energyValue, 15, 11, useWeightUnit);
    }

    /**
     * Front end for the double overload below. It parses the text and leaves the choice of unit to
     * that overload, returning the usual "--" span on bad input.
     */
    public static SpannableStringBuilder parsePlantWeightStr(Context context, String energyValue, int valueTextSize, int unitTextSize, boolean useWeightUnit) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                result = parsePlantWeightStr(context, value, valueTextSize, unitTextSize, useWeightUnit);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * Chooses between the two UnitUtil weight formatters by the flag. Both receive the same
     * pattern, value and sizes. This overload does no validation of its own, so it has no
     * placeholder path.
     */
    public static SpannableStringBuilder parsePlantWeightStr(Context context, double weightValue, int valueTextSize, int unitTextSize, boolean useWeightUnit) {
        SpannableStringBuilder result;
        if (useWeightUnit) {
            result = UnitUtil.convertWeight("#0.##", weightValue, valueTextSize, unitTextSize, context);
        } else {
            result = UnitUtil.convertNoWeight("#0.##", weightValue, valueTextSize, unitTextSize, context);
        }
        return result;
    }

    /**
     * Tree count at sizes 15/11, from energy, coefficient and per-tree value.
     */
    public static SpannableStringBuilder parsePlantCoefficientTreesNumStr(Context context, String energyValue, double coe, double treePerValue) {
        return parsePlantCoefficientTreesNumStr(context, energyValue, coe, treePerValue, 15, 11);
    }

    /**
     * Multiplies the parsed energy by coe, then divides by treePerValue only when it is non-zero.
     * With treePerValue 0 the product itself is shown. For example, energy "100", coe 0.5 and
     * treePerValue 10 produce a product that then goes to divide with 10 as the divisor.
     */
    public static SpannableStringBuilder parsePlantCoefficientTreesNumStr(Context context, String energyValue, double coe, double treePerValue, int valueTextSize, int unitTextSize) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                BigDecimal treeNumBigDecimal = BigDecimalUtil.multiply(value, coe);
                double treeNum;
                // This check keeps a zero divisor away from BigDecimalUtil.divide. In Java, -0.0
                // != 0 is false, so a negative zero also takes the else branch.
                if (treePerValue != 0) {
                    treeNum = BigDecimalUtil.divide(treeNumBigDecimal.doubleValue(), treePerValue);
                } else {
                    treeNum = treeNumBigDecimal.doubleValue();
                }
                result = parsePlantTreesNumStr(context, treeNum, valueTextSize, unitTextSize);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * Tree count from text at sizes 15/11, with no coefficient applied.
     */
    public static SpannableStringBuilder parsePlantTreesNumStr(Context context, String energyValue) {
        return parsePlantTreesNumStr(context, energyValue, 15, 11);
    }

    /**
     * Parses the text and passes the number unchanged to the double overload. Bad input gives the
     * "--" span.
     */
    public static SpannableStringBuilder parsePlantTreesNumStr(Context context, String energyValue, int valueTextSize, int unitTextSize) {
        SpannableStringBuilder result;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                result = parsePlantTreesNumStr(context, value, valueTextSize, unitTextSize);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
                result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
            }
        } else {
            result = SpannableUtil.getValueWithUnit("--", null, valueTextSize, unitTextSize);
        }
        return result;
    }

    /**
     * All tree-count paths end here, in UnitUtil.convertTreesNum with the "#0.##" pattern.
     */
    public static SpannableStringBuilder parsePlantTreesNumStr(Context context, double treesNumValue, int valueTextSize, int unitTextSize) {
        return UnitUtil.convertTreesNum("#0.##", treesNumValue, valueTextSize, unitTextSize, context);
    }

    /**
     * Plain-text power with "--" as the fallback. Unlike the span methods, it returns a String
     * holding both value and unit.
     */
    public static String parsePowerStr(Context context, String powerValue) {
        return parsePowerStr(context, powerValue, "--");
    }

    /**
     * A null defaultValue is replaced by "--" first, so this method itself never supplies null.
     * The default is kept when the text is invalid or unparsable, so callers can pick another
     * marker, such as "0", for missing data.
     */
    public static String parsePowerStr(Context context, String powerValue, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(powerValue)) {
            try {
                double value = Double.parseDouble(powerValue);
                // The context is passed on as given. Unlike the label methods, this method does
                // not replace a null context.
                result = UnitUtil.parseValueWithUnitFromPower("#0.##", value, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Plain-text energy with "--" as the fallback.
     */
    public static String parseEnergyStr(Context context, String energyValue) {
        return parseEnergyStr(context, energyValue, "--");
    }

    /**
     * Same steps as parsePowerStr, but UnitUtil.parseValueWithUnitFromEnergy chooses the unit.
     * Invalid or unparsable text leaves the default, with null turned into "--".
     */
    public static String parseEnergyStr(Context context, String energyValue, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(energyValue)) {
            try {
                double value = Double.parseDouble(energyValue);
                result = UnitUtil.parseValueWithUnitFromEnergy("#0.##", value, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Plain-text capacity with "--" as the fallback.
     */
    public static String parseCapacityStr(Context context, String capacityValue) {
        return parseCapacityStr(context, capacityValue, "--");
    }

    /**
     * Same steps as parsePowerStr, but the unit comes from
     * UnitUtil.parseValueWithUnitFromCapacity.
     */
    public static String parseCapacityStr(Context context, String capacityValue, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(capacityValue)) {
            try {
                double value = Double.parseDouble(capacityValue);
                result = UnitUtil.parseValueWithUnitFromCapacity("#0.##", value, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Plain-text irradiation with "--" as the fallback.
     */
    public static String parseIrradiationStr(Context context, String irradiationValue) {
        return parseIrradiationStr(context, irradiationValue, "--");
    }

    /**
     * Same steps as parsePowerStr, but the unit comes from
     * UnitUtil.parseValueWithUnitFromIrradiation.
     */
    public static String parseIrradiationStr(Context context, String irradiationValue, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(irradiationValue)) {
            try {
                double value = Double.parseDouble(irradiationValue);
                result = UnitUtil.parseValueWithUnitFromIrradiation("#0.##", value, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Plain-text hour value with "--" as the fallback.
     */
    public static String parseHourStr(Context context, String hourValue) {
        return parseHourStr(context, hourValue, "--");
    }

    /**
     * Passes the number with unit key 13 to UnitUtil.parseValueWithUnitFromUnitKey. The key is a
     * fixed argument, so this method always uses the same unit.
     */
    public static String parseHourStr(Context context, String hourValue, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(hourValue)) {
            try {
                double value = Double.parseDouble(hourValue);
                result = UnitUtil.parseValueWithUnitFromUnitKey("#0.##", value, 13, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * By default the value is treated as a rate to scale by 100, and the unit is added.
     */
    public static String parsePercentageStr(Context context, String percentageValue) {
        return parsePercentageStr(context, percentageValue, true);
    }

    /**
     * The unit is always added, and "--" is the fallback.
     */
    public static String parsePercentageStr(Context context, String percentageValue, boolean isSelfRate) {
        return parsePercentageStr(context, percentageValue, "--", isSelfRate, true);
    }

    /**
     * "--" is the fallback, and the caller chooses both flags.
     */
    public static String parsePercentageStr(Context context, String percentageValue, boolean isSelfRate, boolean needUnit) {
        return parsePercentageStr(context, percentageValue, "--", isSelfRate, needUnit);
    }

    /**
     * With isSelfRate, the value is treated as a fraction and multiplied by 100.0 through
     * BigDecimalUtil.multiply, so "0.8567" is scaled before formatting. Without it, the number is
     * used as is. When needUnit is false, only FormatUtil's "#0.##" text is returned. When it is
     * true, the value goes to UnitUtil with unit key 12. Bad input keeps the default.
     */
    public static String parsePercentageStr(Context context, String percentageValue, String defaultValue, boolean isSelfRate, boolean needUnit) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(percentageValue)) {
            try {
                double value = Double.parseDouble(percentageValue);
                double needValue = value;
                if (isSelfRate) {
                    BigDecimal valueBigDecimal = BigDecimalUtil.multiply(value, 100.0);
                    needValue = valueBigDecimal.doubleValue();
                }
                if (!needUnit) {
                    result = FormatUtil.format(needValue, "#0.##");
                } else {
                    result = UnitUtil.parseValueWithUnitFromUnitKey("#0.##", needValue, 12, context);
                }
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Plain-text temperature with "--" as the fallback.
     */
    public static String parseTemperatureStr(Context context, String temperatureValue) {
        return parseTemperatureStr(context, temperatureValue, "--");
    }

    /**
     * Passes the number with unit key 7 to UnitUtil.parseValueWithUnitFromUnitKey. Invalid or
     * unparsable text keeps the default.
     */
    public static String parseTemperatureStr(Context context, String temperatureValue, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(temperatureValue)) {
            try {
                double value = Double.parseDouble(temperatureValue);
                result = UnitUtil.parseValueWithUnitFromUnitKey("#0.##", value, 7, context);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Plain-text angle with "--" as the fallback.
     */
    public static String parseAngleStr(Context context, String angleValue) {
        return parseAngleStr(context, angleValue, "--");
    }

    /**
     * This method reads the unit string from resources itself, so it needs the context fallback
     * that the other plain-text formatters leave to UnitUtil.
     */
    public static String parseAngleStr(Context context, String angleValue, String defaultValue) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(angleValue)) {
            try {
                double value = Double.parseDouble(angleValue);
                // Joins the "#0.##" text, one space and the unit_angle_1 string. The unit is never
                // added when the default is returned.
                result = FormatUtil.format(value, "#0.##") + " " + context.getResources().getString(R.string.unit_angle_1);
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Scales a storage energy value by powers of 1000 and picks unit_energy_1 to unit_energy_4 to
     * match. The thresholds test the absolute value, so a negative value scales like its
     * magnitude: -2500000 becomes -2.5 with unit_energy_3. Values under 1000 in magnitude stay
     * unscaled with unit_energy_1. Every branch formats with formatHalfUp and "#0.##".
     */
    public static String parseStorageScaleEnergyValueWithUnit(float energyValue, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Starts as null, but each branch of the chain below assigns it, so the method returns
        // text in every case.
        String result = null;
        // The largest threshold is tested first. This order keeps 5000000 from matching the 1000
        // branch, so it becomes 5 with unit_energy_3 and not 5000 with unit_energy_2.
        if (Math.abs(energyValue) >= 1000000000) {
            double value = BigDecimalUtil.divide(energyValue, 1000000000.0);
            result = FormatUtil.formatHalfUp(value, "#0.##") + " " + context.getString(R.string.unit_energy_4);
        } else if (Math.abs(energyValue) >= 1000000) {
            double value = BigDecimalUtil.divide(energyValue, 1000000.0);
            result = FormatUtil.formatHalfUp(value, "#0.##") + " " + context.getString(R.string.unit_energy_3);
        } else if (Math.abs(energyValue) >= 1000) {
            double value = BigDecimalUtil.divide(energyValue, 1000.0);
            result = FormatUtil.formatHalfUp(value, "#0.##") + " " + context.getString(R.string.unit_energy_2);
        } else {
            result = FormatUtil.formatHalfUp(energyValue, "#0.##") + " " + context.getString(R.string.unit_energy_1);
        }
        return result;
    }

    /**
     * Each of the seven add-operation codes gets a title. These codes differ from those of
     * parsePlantOtherOperationTitle (ADD_RELATION_USER versus ASSOCIATED_USER), so codes from one
     * set give "--" in the other.
     */
    public static String parsePlantAddOperationTitle(Context context, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String result = "--";
        switch (type) {
            case "ADD_GATEWAY": {
                result = context.getResources().getString(R.string.plant_add_operation_type1);
                break;
            }
            case "ADD_CHILD_DEVICE": {
                result = context.getResources().getString(R.string.plant_add_operation_type2);
                break;
            }
            case "ADD_CHILD_SYSTEM": {
                result = context.getResources().getString(R.string.plant_add_operation_type3);
                break;
            }
            case "ADD_RELATION_USER": {
                result = context.getResources().getString(R.string.plant_add_operation_type4);
                break;
            }
            case "ADD_RELATION_BUSINESS": {
                result = context.getResources().getString(R.string.plant_add_operation_type5);
                break;
            }
            case "ADD_RELATION_MEMBER": {
                result = context.getResources().getString(R.string.plant_add_operation_type6);
                break;
            }
            case "ADD_MAINTAIN_RECORD": {
                result = context.getResources().getString(R.string.plant_add_operation_type7);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Only the three relation codes have a description. The other four add codes, such as
     * ADD_GATEWAY, return "--" here. The resource numbers 4 to 6 match the title numbers for the
     * same codes.
     */
    public static String parsePlantAddOperationDesc(Context context, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String result = "--";
        switch (type) {
            case "ADD_RELATION_USER": {
                result = context.getResources().getString(R.string.plant_add_operation_type_desc4);
                break;
            }
            case "ADD_RELATION_BUSINESS": {
                result = context.getResources().getString(R.string.plant_add_operation_type_desc5);
                break;
            }
            case "ADD_RELATION_MEMBER": {
                result = context.getResources().getString(R.string.plant_add_operation_type_desc6);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * No-data text, covering the same three relation codes as the description method.
     */
    public static String parsePlantAddOperationNoData(Context context, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String result = "--";
        switch (type) {
            case "ADD_RELATION_USER": {
                result = context.getResources().getString(R.string.plant_add_operation_type_no_data4);
                break;
            }
            case "ADD_RELATION_BUSINESS": {
                result = context.getResources().getString(R.string.plant_add_operation_type_no_data5);
                break;
            }
            case "ADD_RELATION_MEMBER": {
                result = context.getResources().getString(R.string.plant_add_operation_type_no_data6);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Label for the same three relation codes. A new relation type needs a case here, in the
     * description method and in the no-data method.
     */
    public static String parsePlantAddOperationLabel(Context context, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (type == null) {
            return "--";
        }
        String result = "--";
        switch (type) {
            case "ADD_RELATION_USER": {
                result = context.getResources().getString(R.string.plant_add_operation_type_label4);
                break;
            }
            case "ADD_RELATION_BUSINESS": {
                result = context.getResources().getString(R.string.plant_add_operation_type_label5);
                break;
            }
            case "ADD_RELATION_MEMBER": {
                result = context.getResources().getString(R.string.plant_add_operation_type_label6);
                break;
            }
            case "": {
                result = "--";
                break;
            }
        }
        return result;
    }

    /**
     * Uses "--" as the fallback.
     */
    public static String parseInputNumberStr(String str) {
        return parseInputNumberStr(str, "--");
    }

    /**
     * Rewrites numeric text through FormatUtil with the "#0.##" pattern and needs no context.
     * Non-numeric, invalid or empty text returns the default, and a null default becomes "--".
     */
    public static String parseInputNumberStr(String str, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "--";
        }
        String result = defaultValue;
        if (StringUtil.isStringValueValid(str)) {
            try {
                double value = Double.parseDouble(str);
                result = FormatUtil.format(value, "#0.##");
            } catch (NumberFormatException nfe) {
                ExceptionUtil.handleException(nfe);
            }
        }
        return result;
    }

    /**
     * Mode 1 picks text2. Mode 0 and every other int, including negatives, pick text1, so an
     * unknown mode shows the same text as mode 0.
     */
    public static String parsePlantListModeText(Context context, int mode) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        String result;
        switch (mode) {
            case 0: {
                result = context.getResources().getString(R.string.plant_list_mode_text1);
                break;
            }
            case 1: {
                result = context.getResources().getString(R.string.plant_list_mode_text2);
                break;
            }
            default: {
                result = context.getResources().getString(R.string.plant_list_mode_text1);
                break;
            }
        }
        return result;
    }

    /**
     * Localized label for a sort. type names the field, and order must be exactly "ASC" or "DESC".
     * A null order or type, an unlisted type, or any other order text gives the empty string, not
     * "--". Most fields give ASC the lower text number. last_update_time tests DESC first and
     * gives it text9, with ASC getting text10.
     */
    public static String parsePlantListSortText(Context context, String order, String type) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (order == null || type == null) {
            return "";
        }
        String result = "";
        switch (type) {
            case "name": {
                // equals is case-sensitive, so "asc" matches neither branch and leaves the empty
                // result.
                if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text1);
                } else if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text2);
                }
                break;
            }
            case "last_update_time": {
                if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text9);
                } else if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text10);
                }
                break;
            }
            case "generation_power": {
                if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text3);
                } else if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text4);
                }
                break;
            }
            case "full_power_yesterday_hours": {
                if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text7);
                } else if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text8);
                }
                break;
            }
            case "full_power_hours_day": {
                if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text11);
                } else if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text12);
                }
                break;
            }
            case "generation_value": {
                if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text5);
                } else if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text6);
                }
                break;
            }
            case "generation_capacity": {
                if (order.equals("ASC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text13);
                } else if (order.equals("DESC")) {
                    result = context.getResources().getString(R.string.plant_list_sort_text14);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Returns fixed literal strings instead of resources, so the text stays the same whatever the
     * device locale, and it needs no context. Each literal starts with its own number and a dot.
     * For last_update_time, DESC gives the "13." text and ASC the "14." text. Null inputs,
     * unlisted types and other order text give the empty string.
     */
    public static String parsePlantListSortReportText(String order, String type) {
        if (order == null || type == null) {
            return "";
        }
        String result = "";
        switch (type) {
            case "name": {
                if (order.equals("ASC")) {
                    result = "1.按名称首字母A～Z";
                } else if (order.equals("DESC")) {
                    result = "2.按名称首字母Z～A";
                }
                break;
            }
            // This type is matched but breaks without setting text, so it gives the empty string
            // just like an unlisted type.
            case "generation_upload_total_offset": {
                break;
            }
            case "last_update_time": {
                if (order.equals("DESC")) {
                    result = "13.数据更新时间排序中的升序";
                } else if (order.equals("ASC")) {
                    result = "14.数据更新时间排序中的降序";
                }
                break;
            }
            case "generation_power": {
                if (order.equals("ASC")) {
                    result = "3.按发电功率由小到大";
                } else if (order.equals("DESC")) {
                    result = "4.按发电功率由大到小";
                }
                break;
            }
            case "full_power_yesterday_hours": {
                if (order.equals("ASC")) {
                    result = "5.昨日满发小时排序中的升序";
                } else if (order.equals("DESC")) {
                    result = "6.昨日满发小时排序中的降序";
                }
                break;
            }
            case "full_power_hours_day": {
                if (order.equals("ASC")) {
                    result = "15.当日满发小时排序中的升序";
                } else if (order.equals("DESC")) {
                    result = "16.当日满发小时排序中的降序";
                }
                break;
            }
            case "generation_value": {
                if (order.equals("ASC")) {
                    result = "7.当日发电量排序中的升序";
                } else if (order.equals("DESC")) {
                    result = "8.当日发电量排序中的降序";
                }
                break;
            }
            case "generation_capacity": {
                if (order.equals("ASC")) {
                    result = "17.发电能力排序中的升序";
                } else if (order.equals("DESC")) {
                    result = "18.发电能力排序中的降序";
                }
                break;
            }
        }
        return result;
    }

    /**
     * Picks a battery level icon from a capacity value, and isCollector selects the "_w" set of
     * icons. Null or negative gives the unknown icon and exactly 0 gives level 0. Above that, five
     * buckets with inclusive upper bounds apply: 0.2 gives level 1, 0.35 gives level 2, 0.8 gives
     * level 4, and anything above 0.8, including values over 1, gives level 5.
     */
    public static int parsePlantBatteryStatusDrawableRes(boolean isCollector, BigDecimal capacity) {
        int result;
        if (capacity == null) {
            result = isCollector ? R.mipmap.ic_battery_quantity_flow_unknown_w : R.mipmap.ic_battery_quantity_flow_unknown;
        } else {
            // The comparisons use doubleValue, so BigDecimal scale plays no part and 0.20 falls in
            // the same bucket as 0.2.
            double capacityValue = capacity.doubleValue();
            if (capacityValue < 0.0d) {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_unknown_w : R.mipmap.ic_battery_quantity_flow_unknown;
            } else if (capacityValue == 0.0d) {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_0_w : R.mipmap.ic_battery_quantity_flow_0;
            } else if (capacityValue > 0.0d && capacityValue <= 0.2d) {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_1_w : R.mipmap.ic_battery_quantity_flow_1;
            } else if (capacityValue > 0.2d && capacityValue <= 0.4d) {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_2_w : R.mipmap.ic_battery_quantity_flow_2;
            } else if (capacityValue > 0.4d && capacityValue <= 0.6d) {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_3_w : R.mipmap.ic_battery_quantity_flow_3;
            } else if (capacityValue > 0.6d && capacityValue <= 0.8d) {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_4_w : R.mipmap.ic_battery_quantity_flow_4;
            } else {
                result = isCollector ? R.mipmap.ic_battery_quantity_flow_5_w : R.mipmap.ic_battery_quantity_flow_5;
            }
        }
        return result;
    }

}
