/*
 * Turns plant readings into display text by choosing a size tier for each kind of quantity and
 * pairing the value with a localized unit string. A unit text is first mapped to an integer key by
 * parseUnitKeyByStr. Dispatcher methods then switch on that key and hand off to helpers for each
 * category, such as power, energy, capacity, weight, money and irradiation. Each helper compares
 * the absolute value with thresholds such as 1000, 1000000 and 1000000000 and picks a divisor and
 * an R.string resource. The same families exist for float, double and String values, and
 * convert... variants return a two-colour SpannableStringBuilder through SpannableUtil. Nothing is
 * stored between calls; most methods replace a null Context with MyApplication.getAppContext(),
 * and the temperature and money rules read the TEMP_UNIT preference or AppUtil.getLanInt on every
 * call.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.SharedPreKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Has no fields and only static methods, so callers use UnitUtil.method(...) directly and there is
 * no instance to create, configure or share between threads.
 */
public class UnitUtil {

    /**
     * 通过单位字符串 获取表示辅助信息（如很大数，正负，小数点）的单位的key
     *
     * @param unit 单位
     * @return 如果参数为null 返回 不转换数值标识；无法识别的单位返回 -1
     */
    public static int parseUnitKeyByStr(String unit, Context context) {

        // Starts at -1, the key for a unit text that matches no case. The switch overwrites it for
        // each recognized spelling, so an unknown string such as "kW" (no case exists for it)
        // comes back as -1, and the dispatchers then show the caller's own unit text beside the
        // number.
        int result = -1;
        // The literal text "null" is treated like a missing unit, so a unit that was serialized
        // from a null value also gets key 99. Matching uses String equality and is case-sensitive:
        // "W" and "w" are both listed, but "KWH" is not and yields -1.
        if (unit != null && !unit.equals("") && !unit.equals("null")) {
            String mUnit = unit;
            // Several spellings share one key: "V" and "volt" both give 5, "t" and "T" both give
            // 21, and "CNY" and "RMB" both give 9. No string here produces 8 or 24. Those keys
            // reach the dispatcher switches only when a caller passes them directly.
            switch (mUnit) {
                case "W":
                case "w":
                    result = 1;
                    break;
                case "kWh":
                    result = 2;
                    break;
                case "kWp":
                    result = 3;
                    break;
                case "A":
                    result = 4;
                    break;
                case "V":
                case "volt":
                    result = 5;
                    break;
                case "Hz":
                    result = 6;
                    break;
                case "℃":
                case "℉":
                    result = 7;
                    break;
                case "g":
                    result = 19;
                    break;
                case "kg":
                    result = 20;
                    break;
                case "t":
                case "T":
                    result = 21;
                    break;
                case "CNY":
                case "RMB":
                    result = 9;
                    break;
                case "VA":
                    result = 10;
                    break;
                case "Var":
                    result = 11;
                    break;
                case "%":
                    result = 12;
                    break;
                case "h":
                    result = 13;
                    break;
                case "m/s":
                    result = 14;
                    break;
                case "AH":
                    result = 15;
                    break;
                case "W/m2":
                case "W/m\u00B2":
                    result = 16;
                    break;
                case "s":
                    result = 17;
                    break;
                case "min":
                    result = 18;
                    break;
                case "KVarh":
                    result = 22;
                    break;
                case "kWh/m2":
                case "kWh/m\u00B2":
                    result = 23;
                    break;
                default:
                    break;
            }
        } else {
            // Key 99 marks an absent unit. The value dispatchers show such a value without any
            // tier change, and the unit-only dispatchers return the caller's text.
            result = 99;
        }
        return result;
    }

    /**
     * 根据单位和数值 获取 合适的单位
     *
     * @param value 数值
     * @param unit  单位
     */
    public static String parseUnitFromUnitKey(float value, String unit, Context context) {

        // Resolves the unit text to a key and still passes the original text along, because keys
        // -1 and 99 return that text instead of a resource string. For example "kW" gives key -1
        // and comes back unchanged.
        int unitKey = parseUnitKeyByStr(unit, context);
        return parseUnitFromUnitKey(value, unit, unitKey, context);
    }

    /**
     * Passes an empty unit text, so keys -1 and 99 give "" through this overload. Callers who want
     * their own unit back for unrecognized keys need the overload that takes a String.
     */
    public static String parseUnitFromUnitKey(float value, int unitKey, Context context) {
        return parseUnitFromUnitKey(value, "", unitKey, context);
    }

    /**
     * @param unit    如果单位为-1，则对应字符串类型的单位；
     */
    public static String parseUnitFromUnitKey(float value, String unit, int unitKey, Context context) {
        //默认单位转换
        String result = "";

        // Most branches below read string resources through context, so a null context is replaced
        // by the application context before the switch runs; without this the resource lookups
        // would be made on null.
        if (context == null) {
            context = MyApplication.getAppContext();
        }

        // Only the unit is chosen here; the value is never scaled. Key 1 with value 2500 goes to
        // parseUnitFromPower, whose >= 1000 branch returns unit_power_2. Key 4 ignores the value
        // entirely and always returns unit_electric_1, whatever the magnitude.
        switch (unitKey) {

            case -1:
            case 99:

                // Keys -1 and 99 fall back to the caller's text, or "" when it is null, so a unit
                // string that parseUnitKeyByStr did not recognize still appears next to the
                // number.
                result = (unit == null ? "" : unit);
                break;


            // Key 9 goes through the Chinese money tiers, which themselves switch to the K/M/B
            // currency rules when AppUtil.getLanInt is not 1. Key 24 keeps the caller's currency
            // code by passing the unit argument on as the currency.
            case 9:
                result = parseUnitFromZhMoney(value, context);

                break;
            case 24:
                result = parseUnitFromOtherMoney(value, unit, context);
                break;
            case 4:

                result = context.getString(R.string.unit_electric_1);
                break;
            case 5:

                result = context.getString(R.string.unit_voltage_1);
                break;
            case 6:

                result = context.getString(R.string.unit_frequency_1);
                break;
            case 1:

                result = parseUnitFromPower(value, context);
                break;
            case 2:

                result = parseUnitFromEnergy(value, context);

                break;
            case 3:

                result = parseUnitFromCapacity(value, context);
                break;
            case 7:

                // The preference is read through the application context whatever context was
                // passed. Only a stored value of 2 selects unit_temp_f; a stored 1, a missing key
                // (the default is 1) or any other number gives unit_temp_c.
                if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) != 2) {
                    result = context.getString(R.string.unit_temp_c);
                } else {
                    result = context.getString(R.string.unit_temp_f);
                }

                break;
            case 21:

                result = parseUnitFromWeightT(value, context);
                break;
            case 20:

                result = parseUnitFromWeightKG(value, context);
                break;
            // Keys 8 and 19 share the gram ladder. Key 8 is never produced by parseUnitKeyByStr,
            // so it reaches this case only from callers that pass the key themselves.
            case 8:
            case 19:

                result = parseUnitFromWeightG(value, context);
                break;
            case 10:

                result = parseUnitFromApparentPower(value, context);
                break;
            case 11:

                result = parseUnitFromUselessPower(value, context);
                break;
            case 22:

                result = parseUnitFromUselessEnergy(value, context);
                break;
            case 23:

                result = parseUnitFromIrradiation(value, context);
                break;
            case 16:

                result = parseUnitFromIrradiationIntensity(value, context);
                break;
            case 12:

                result = context.getResources().getString(R.string.unit_sign_1);
                break;
            case 14:

                result = context.getResources().getString(R.string.unit_wind_1);
                break;
            case 13:

                result = context.getResources().getString(R.string.unit_hour_1);
                break;
            case 15:

                result = context.getResources().getString(R.string.unit_b_capacity_1);
                break;
            case 17:
                result = context.getResources().getString(R.string.unit_second_1);
                break;
            case 18:
                result = context.getResources().getString(R.string.unit_minute_1);
                break;

            // Any other key, for example 0, leaves result as "", so callers get an empty unit
            // rather than null and can concatenate it without a null check.
            default:
                break;

        }

        return result;
    }


    /**
     * 根据数值 获取 合适的功率单位
     *
     * @param value 数值
     */
    public static String parseUnitFromPower(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Tests run from the largest tier down, so each value stops at the first threshold it
        // reaches: 2500 fails >= 1000000000 and >= 1000000, passes >= 1000 and returns
        // unit_power_2. Math.abs makes -2500 pick the same tier. These thresholds are the same as
        // in parseValueWithUnitFromPower, so the unit chosen here matches that method's scaled
        // number.
        if (Math.abs(value) >= 1000000000) {
            return context.getString(R.string.unit_power_4);
        } else if (Math.abs(value) >= 1000000) {
            return context.getString(R.string.unit_power_3);
        } else if (Math.abs(value) >= 1000) {
            return context.getString(R.string.unit_power_2);
        } else {
            return context.getString(R.string.unit_power_1);
        }
    }

    /**
     * 根据数值 获取 合适的发电量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromEnergy(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Same descending ladder as power: 1500000 reaches the >= 1000000 test and returns
        // unit_energy_3. Values below 1000, including 0 and NaN (every comparison with NaN is
        // false), fall through to unit_energy_1.
        if (Math.abs(value) >= 1000000000) {
            return context.getString(R.string.unit_energy_4);
        } else if (Math.abs(value) >= 1000000) {
            return context.getString(R.string.unit_energy_3);
        } else if (Math.abs(value) >= 1000) {
            return context.getString(R.string.unit_energy_2);
        } else {
            return context.getString(R.string.unit_energy_1);
        }
    }

    /**
     * 根据数值 获取 合适的容量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromCapacity(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The tests here are strict, so exactly 1000 stays at unit_capacity_1 and exactly 1000000
        // stays at unit_capacity_2, while 1000.5 already moves to unit_capacity_2. The ladder
        // stops at unit_capacity_3; there is no step for 1000000000.
        if (Math.abs(value) > 1000000) {
            return context.getString(R.string.unit_capacity_3);
        } else if (Math.abs(value) > 1000) {
            return context.getString(R.string.unit_capacity_2);
        } else {
            return context.getString(R.string.unit_capacity_1);
        }
    }
    /**
     * 根据数值 获取 合适的重量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromWeightT(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // This ladder is written in ascending order with both bounds in each test, so the ranges
        // cannot overlap: 2500 fails < 1000, falls into [1000, 1000000) and returns
        // unit_weight_t_2. Anything at or above 1000000000, and NaN, reaches the final else and
        // unit_weight_t_4.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_weight_t_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_weight_t_3);
        } else {
            return context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 根据数值 获取 合适的重量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromWeightKG(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The kilogram ladder starts one step below the ton ladder. Below 1000 it returns
        // unit_weight_kg, and each further factor of 1000 moves one step along unit_weight_t_1 to
        // unit_weight_t_4, the last starting at 1E12. For example, 5000 kg returns unit_weight_t_1
        // and 2000000 returns unit_weight_t_2.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return context.getString(R.string.unit_weight_t_3);
        } else {
            return context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 根据数值 获取 合适的重量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromWeightG(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Grams use six tiers: unit_weight_g below 1000, unit_weight_kg up to 1000000, then
        // unit_weight_t_1 to unit_weight_t_4 at 1E6, 1E9, 1E12 and from 1E15 up. For example,
        // 2500000 returns unit_weight_t_1.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_weight_g);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_weight_t_1);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1E12 && Math.abs(value) < 1E15) {
            return context.getString(R.string.unit_weight_t_3);
        } else {
            return context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 根据数值 获取 合适的其他货币单位
     *
     * @param value 数值
     */
    public static String parseUnitFromOtherMoney(float value, String currency, Context context) {

        // An empty or null currency is treated as "CNY". With AppUtil.getLanInt returning 1, that
        // means the Chinese money tiers are used instead of a currency code.
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }

        //中文根据中文规则

        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return parseUnitFromZhMoney(value, context);
        }
        // Outside the Chinese case the tier is a letter placed before the currency code with a
        // space: 999 with "USD" returns "USD", 2500 returns "K USD", 3000000 returns "M USD", and
        // values from 1000000000 up, or NaN, return "B USD".
        if (Math.abs(value) < 1000) {
            return currency;
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return "K " + currency;
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return "M " + currency;
        } else {
            return "B " + currency;
        }
    }

    /**
     * 根据数值 获取 合适的中国金额单位
     *
     * @param value 数值
     */
    public static String parseUnitFromZhMoney(float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // When the language value is not 1, this hands over to parseUnitFromOtherMoney with "CNY".
        // That method sends CNY back here only when the language is 1, so the two methods do not
        // call each other in a loop, as long as AppUtil.getLanInt gives the same answer both
        // times.
        if (AppUtil.getLanInt(context) != 1) {
            return parseUnitFromOtherMoney(value, "CNY", context);
        }
        // The Chinese tiers step by 10000 and 100000000 rather than by 1000: 9999 returns
        // unit_money_default_1, 25000 returns unit_money_default_2, 300000000 returns
        // unit_money_default_3, and values from 1E12 up return unit_money_default_4.
        if (Math.abs(value) < 10000) {
            return context.getString(R.string.unit_money_default_1);
        } else if (Math.abs(value) >= 10000 && Math.abs(value) < 100000000) {
            return context.getString(R.string.unit_money_default_2);
        } else if (Math.abs(value) >= 100000000 && Math.abs(value) < 1E12) {
            return context.getString(R.string.unit_money_default_3);
        } else {
            return context.getString(R.string.unit_money_default_4);
        }
    }

    /**
     * 根据数值 获取 合适的 视在功率单位
     *
     * @param value 数值
     */
    public static String parseUnitFromApparentPower(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Five tiers, each a factor of 1000 above the last, and the fifth (unit_apparent_power_5)
        // starts at 1E12. For example, 2000000 lands in [1000000, 1000000000) and returns
        // unit_apparent_power_3, and -2000000 gives the same result through Math.abs.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_apparent_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_apparent_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_apparent_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return context.getString(R.string.unit_apparent_power_4);
        } else {
            return context.getString(R.string.unit_apparent_power_5);
        }
    }

    /**
     * 根据数值 获取 合适的 无功功率单位
     *
     * @param value 数值
     */
    public static String parseUnitFromUselessPower(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Same five-tier ladder as apparent power, using the unit_useless_power strings. 1E12
        // itself already returns unit_useless_power_5, because the fourth test excludes its upper
        // bound.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_useless_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_useless_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_useless_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return context.getString(R.string.unit_useless_power_4);
        } else {
            return context.getString(R.string.unit_useless_power_5);
        }
    }

    /**
     * 根据数值 获取 合适的 无功电量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromUselessEnergy(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Only four tiers here, so every value from 1000000000 up, such as 5E12, returns
        // unit_useless_energy_4. There is no fifth step as in the reactive power ladder.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_useless_energy_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_useless_energy_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_useless_energy_3);
        } else {
            return context.getString(R.string.unit_useless_energy_4);
        }
    }

    /**
     * 根据数值 获取 合适的 辐射强度单位
     *
     * @param value 数值
     */
    public static String parseUnitFromIrradiationIntensity(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The third test repeats the >= 1000 lower bound, but values below 1000000 have already
        // returned from the second branch, so in effect it covers 1000000 up to just below
        // 1000000000. For example, 5000000 returns unit_irradiation_intensity_3.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_irradiation_intensity_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_irradiation_intensity_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_irradiation_intensity_3);
        } else {
            return context.getString(R.string.unit_irradiation_intensity_4);
        }
    }

    /**
     * 根据数值 获取 合适的 辐射电量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromIrradiation(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The effective ranges match the intensity ladder: 500 gives unit_irradiation_1, 2000
        // gives unit_irradiation_2, 2000000 gives unit_irradiation_3, and values from 1000000000
        // up, or NaN, give unit_irradiation_4.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_irradiation_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_irradiation_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_irradiation_3);
        } else {
            return context.getString(R.string.unit_irradiation_4);
        }
    }

    /**
     * 转换辐射强度W，自适应单位
     */
    public static SpannableStringBuilder convertIrradianceW(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // An empty or null pattern becomes "#0.##", the default that every converter and formatter
        // in this class uses when the caller gives none.
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Each branch pairs a divisor with the unit of its tier. For example, 1500 is passed to
        // BigDecimalUtil.divide with 1000 and a third argument of 4; the result is formatted with
        // dataFormat and placed beside unit_irradiation_intensity_2 through SpannableUtil. Values
        // below 1000 skip the divide call and are formatted as given.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_irradiation_intensity_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_4), valueColor, unitColor);
        }
    }

    /**
     * 转换辐射强度kW，自适应单位
     */
    public static SpannableStringBuilder convertIrradianceKW(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // This ladder starts one resource step higher than convertIrradianceW. Below 1000 it
        // already shows unit_irradiation_intensity_2, 1500 is divided by 1000 and shown with
        // unit_irradiation_intensity_3, and everything from 1000000 up, including NaN, is divided
        // by 1000000 and shown with unit_irradiation_intensity_4, so there are only three tiers.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_irradiation_intensity_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_4), valueColor, unitColor);
        }
    }

    /**
     * 转换功率，自适应单位
     */
    public static SpannableStringBuilder convertPower(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // In this float variant the unit resource reaches SpannableUtil without a leading space of
        // its own. 2500000 fails the first two tests, is divided by 1000000 (third argument 4) and
        // is paired with unit_power_3.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_power_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_power_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_power_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_power_4), valueColor, unitColor);
        }
    }

    /**
     * 转换电量，自适应单位
     */
    public static SpannableStringBuilder convertEnergy(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Same four tiers and divisors as convertPower, using the unit_energy strings. The last
        // branch also catches NaN and infinities, since Math.abs of either fails every bounded
        // test above it.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_energy_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_energy_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_energy_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_energy_4), valueColor, unitColor);
        }
    }

    /**
     * 转换容量，基于WP，自适应单位
     */
    public static SpannableStringBuilder convertCapacityBaseOnWP(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The WP variant starts at unit_capacity_0 below 1000 and moves one resource step for each
        // factor of 1000, up to unit_capacity_3 with divisor 1000000000. For example, 5000 is
        // divided by 1000 and shown with unit_capacity_1.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_capacity_0), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_capacity_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_capacity_2), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_capacity_3), valueColor, unitColor);
        }
    }

    /**
     * 转换容量，基于KWP，自适应单位
     */
    public static SpannableStringBuilder convertCapacityBaseOnKWP(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The KWP variant starts at unit_capacity_1, one step above the WP variant, and has three
        // tiers. 800 is shown as given, 5000 is divided by 1000 and shown with unit_capacity_2,
        // and 5000000 or more is divided by 1000000 and shown with unit_capacity_3.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_capacity_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_capacity_2), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_capacity_3), valueColor, unitColor);
        }
    }

    /**
     * 转换无功功率，自适应单位
     */
    public static SpannableStringBuilder convertUselessPower(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Five tiers. The fifth divides by 1000000000000L, which has to be a long literal because
        // 10^12 exceeds the int range, and pairs the result with unit_useless_power_5.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_useless_power_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_useless_power_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_useless_power_3), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_useless_power_4), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L, 4), dataFormat), context.getString(R.string.unit_useless_power_5), valueColor, unitColor);
        }
    }

    /**
     * 转换视在功率，自适应单位
     */
    public static SpannableStringBuilder convertApparentPower(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Mirrors convertUselessPower, using the unit_apparent_power strings. For example,
        // 3000000000 falls into [1000000000, 1E12), is divided by 1000000000 and is shown with
        // unit_apparent_power_4.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_apparent_power_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_apparent_power_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_apparent_power_3), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_apparent_power_4), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L, 4), dataFormat), context.getString(R.string.unit_apparent_power_5), valueColor, unitColor);
        }
    }

    /**
     * 转换金额，附加货币单位
     */
    public static SpannableStringBuilder convertMoney(String dataFormat, float value, String currency, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // A missing currency becomes the unit_money_default_0 resource, not "CNY". The value goes
        // to FormatUtil.format without any tier change, so 25000 is not moved to a 10000-based
        // tier here as it is in convertZhMoney.
        if (currency == null || currency.equals("")) {
            currency = context.getString(R.string.unit_money_default_0);
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), currency, valueColor, unitColor);
    }

    /**
     * 转换金额，中文环境下人民币转换为中文金额，其他按货币转换
     */
    public static SpannableStringBuilder convertMoneyNew(String dataFormat, float value, String currency, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Defaulting the currency to "CNY" here means a missing currency uses the Chinese tiers
        // when AppUtil.getLanInt is 1 and the K/M/B rules otherwise.
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }

        // The Chinese case goes straight to convertZhMoney. convertOtherMoney runs the same test
        // itself, so removing this check would not change the output; it only saves one call.
        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return convertZhMoney(dataFormat, value, valueColor, unitColor, context);
        }

        return convertOtherMoney(dataFormat, value, currency, valueColor, unitColor, context);
    }

    /**
     * 转换金额，自适应转换为中文金额
     */
    public static SpannableStringBuilder convertZhMoney(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Tiers are 10000 and 100000000 apart, and every divide call here passes 8 as its third
        // argument, where most other converters pass 4. For example, 123456 lands in the second
        // tier, is divided by 10000 and is shown with unit_money_default_2.
        if (Math.abs(value) < 10000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_money_default_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 10000 && Math.abs(value) < 100000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 10000, 8), dataFormat), context.getString(R.string.unit_money_default_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 100000000 && Math.abs(value) < 1E12) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 100000000, 8), dataFormat), context.getString(R.string.unit_money_default_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L, 8), dataFormat), context.getString(R.string.unit_money_default_4), valueColor, unitColor);
        }
    }

    /**
     * 转换其他金额
     */
    public static SpannableStringBuilder convertOtherMoney(String dataFormat, float value, String currency, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Repeats the Chinese check, so callers that reach this method directly with CNY and
        // language 1 still get the 10000-based tiers rather than K/M/B.
        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return convertZhMoney(dataFormat, value, valueColor, unitColor, context);
        }

        // Above 999 this float variant formats with the fixed patterns "#0.##K", "#0.##M" and
        // "#0.##B" in place of dataFormat, which puts the tier letter in the number text. The unit
        // text is always a space plus the currency code. So 2500 with "EUR" gives the divide
        // result for 1000 formatted with "#0.##K", next to " EUR".
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + currency, valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 8), "#0.##K"), " " + currency, valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 8), "#0.##M"), " " + currency, valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 8), "#0.##B"), " " + currency, valueColor, unitColor);
        }
    }

    /**
     * 转换重量，自适应单位
     */
    public static SpannableStringBuilder convertWeight(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // These tests use the signed value, not Math.abs, so every negative weight takes the first
        // branch and is shown unscaled with unit_weight_t_1. 2500 goes to the second branch with
        // divisor 1000 and unit_weight_t_2.
        if (value < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_weight_t_1), valueColor, unitColor);
        } else if (value >= 1000 && value < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_weight_t_2), valueColor, unitColor);
        } else if (value >= 1000000 && value < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_weight_t_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_weight_t_4), valueColor, unitColor);
        }
    }

    /**
     * Always shows the value unscaled with unit_weight_t_1, whatever its size. 2500 keeps its full
     * magnitude instead of moving to the next tier as convertWeight would move it.
     */
    public static SpannableStringBuilder convertNoWeight(String dataFormat, float value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_weight_t_1), valueColor, unitColor);
    }

    /**
     * 根据单位和数值 将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unit       单位
     */
    public static String parseValueWithUnitFromUnit(String dataFormat, float value, String unit, Context context) {

        // Looks up the key from the unit text and then passes both on, because key -1 appends the
        // original unit text after the formatted number.
        int unitKey = parseUnitKeyByStr(unit, context);
        return parseValueWithUnitFromUnitKey(dataFormat, value, unit, unitKey, context);
    }

    /**
     * With "" as the unit, keys -1 and 99 still append a single space after the number, because
     * only a null unit leaves the space out.
     */
    public static String parseValueWithUnitFromUnitKey(String dataFormat, float value, int unitKey, Context context) {
        return parseValueWithUnitFromUnitKey(dataFormat, value, "", unitKey, context);
    }

    /**
     * 根据单位 ,将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unitKey    单位
     */
    public static String parseValueWithUnitFromUnitKey(String dataFormat, float value, String unit, int unitKey, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals(""))
            dataFormat = "#0.##";
        // The DecimalFormat built here serves only the keys formatted inline below; the category
        // helpers receive dataFormat and do their own formatting. An invalid pattern makes this
        // constructor throw IllegalArgumentException before the switch, even for keys that never
        // use df.
        DecimalFormat df = new DecimalFormat(dataFormat);//设置保留位数
        //TODO 无法适用所有国家的小数点号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Forcing '.' keeps the decimal separator the same on every device; DecimalFormatSymbols()
        // otherwise takes the symbols of the default locale, which in many locales use ','.
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // DOWN truncates toward zero instead of rounding: with "#0.##", 2.999f prints as "2.99"
        // and -2.999f as "-2.99".
        df.setRoundingMode(RoundingMode.DOWN);

        switch (unitKey) {

            case -1:
                // Key -1 formats the number with the truncating pattern and appends the caller's
                // unit text. For example, 12.345f with "kW" (a text that parseUnitKeyByStr does
                // not recognize) gives "12.34 kW".
                return df.format(value) + (unit == null ? "" : (" " + unit));
            case 99:
                // Key 99 skips the pattern and uses Java's own float-to-text conversion, so 12.5f
                // prints as "12.5" and 12345678f as "1.2345678E7"; dataFormat has no effect on
                // this case.
                return "" + value + (unit == null ? "" : (" " + unit));
            case 4:

                return df.format(value) + " " + context.getString(R.string.unit_electric_1);
            case 5:

                return df.format(value) + " " + context.getString(R.string.unit_voltage_1);
            case 6:

                return df.format(value) + " " + context.getString(R.string.unit_frequency_1);
            case 1:

                return parseValueWithUnitFromPower(dataFormat, value, context);

            case 2:

                return parseValueWithUnitFromEnergy(dataFormat, value, context);

            case 3:

                return parseValueWithUnitFromCapacity(dataFormat, value, context);

            case 7:

                // Temperature ignores dataFormat; parseValueWithUnitFromTemp always uses "#0.##"
                // with truncation and decides between Celsius and Fahrenheit from the TEMP_UNIT
                // preference.
                return parseValueWithUnitFromTemp(value, context);

            case 21:
                return parseValueWithUnitFromWeightT(dataFormat, value, context);

            case 20:
                return parseValueWithUnitFromWeightKG(dataFormat, value, context);

            case 8:
            case 19:
                return parseValueWithUnitFromWeightG(dataFormat, value, context);

            case 24:
                return parseValueWithUnitFromOtherMoney(dataFormat, value, unit, context);

            case 9:
                return parseValueWithUnitFromZhMoney(dataFormat, value, context);

            case 10:

                return parseValueWithUnitFromApparentPower(dataFormat, value, context);

            case 11:

                return parseValueWithUnitFromUselessPower(dataFormat, value, context);

            case 22:

                return parseValueWithUnitFromUselessEnergy(dataFormat, value, context);

            case 23:
                //辐射电量
                return parseValueWithUnitFromIrradiation(dataFormat, value, context);

            case 16:
                //辐射强度
                return parseValueWithUnitFromIrradiationIntensity(dataFormat, value, context);

            case 12:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_sign_1);

            case 13:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_hour_1);

            case 14:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_wind_1);

            case 15:

                return df.format(value) + " " + context.getString(R.string.unit_b_capacity_1);
            case 17:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_second_1);
            case 18:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_minute_1);
            default:

                // Keys outside the list return only the number as Java prints a float, with no
                // unit and no pattern, so 0.5f comes back as "0.5".
                return value + "";
        }
    }

    /**
     * 将功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromPower(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Works like parseUnitFromPower but also scales the number. 2500 reaches the >= 1000 test,
        // BigDecimalUtil.divide receives 2500 and 1000, the result is formatted with dataFormat,
        // and a space plus unit_power_2 is appended. These divide calls pass no third argument,
        // unlike the convert methods.
        if (Math.abs(value) >= 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_power_4);
        } else if (Math.abs(value) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_power_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_power_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_power_1);
        }
    }

    /**
     * 将发电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromEnergy(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Thresholds and divisors match the power ladder, so 3500000 is shown as its divide result
        // for 1000000, followed by a space and unit_energy_3.
        if (Math.abs(value) >= 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_energy_4);
        } else if (Math.abs(value) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_energy_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_energy_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_energy_1);
        }
    }

    /**
     * 将容量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromCapacity(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The tests here use >=, so 1000 itself moves to unit_capacity_2 with divisor 1000. There
        // are only three tiers, and every value from 1000000 up is divided by 1000000 and shown
        // with unit_capacity_3.
        if (Math.abs(value) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_capacity_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_capacity_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_capacity_1);
        }
    }

    /**
     * 将温度数值转换为带有单位的文本
     *
     * @param value 数值
     */
    public static String parseValueWithUnitFromTemp(float value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Uses a fixed "#0.##" pattern, so a temperature shows at most two decimals whatever
        // pattern its caller was given.
        DecimalFormat df = new DecimalFormat("#0.##");
        //TODO 无法适用所有国家的小数点号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setRoundingMode(RoundingMode.DOWN);

        // For Fahrenheit, the Celsius input is converted with TempChangeUtil.degreeCtoF before
        // formatting. The Celsius branch prints the input truncated, for example 25.678f gives
        // "25.67" followed by a space and unit_temp_c.
        if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) != 2) {
            return df.format(value) + " " + context.getString(R.string.unit_temp_c);
        } else {
            return df.format(TempChangeUtil.degreeCtoF(value)) + " " + context.getString(R.string.unit_temp_f);
        }

    }

    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightT(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Tons scale by 1000 per step: 2500 is divided by 1000 and shown with unit_weight_t_2.
        // From 1000000000 up the divisor stays 1000000000 and unit_weight_t_4 is used, so 5E12
        // shows as the divide result for 1000000000.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_4);
        }
    }

    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightKG(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Kilograms stay unscaled below 1000 and then move onto the ton ladder. 5000 is divided by
        // 1000 and shown with unit_weight_t_1, and 2E12 is divided by 1000000000000L and shown
        // with unit_weight_t_4.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightG(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Grams below 1000 stay unscaled. 2500 is divided by 1000 and shown with unit_weight_kg,
        // 3000000 is divided by 1000000 and shown with unit_weight_t_1, and each further factor of
        // 1000 moves one ton step, up to divisor 1000000000000000L from 1E15.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + context.getString(R.string.unit_weight_g);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1E12 && Math.abs(value) < 1E15) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000000L), dataFormat) + context.getString(R.string.unit_weight_t_4);
        }
    }

    /**
     * 将其他货币金额数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromOtherMoney(String dataFormat, float value, String currency, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Same defaulting as in the unit-only method: a missing currency becomes "CNY", and with
        // language value 1 the Chinese tiers take over before any K/M/B choice.
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return parseValueWithUnitFromZhMoney(dataFormat, value, context);
        }
        // In this text form the tier letter is joined to the currency code after a space. 2500
        // with "USD" gives the formatted divide result followed by " KUSD", while 999 gives the
        // number followed by " USD".
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + currency;
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " K" + currency;
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " M" + currency;
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " B" + currency;
        }
    }

    /**
     * 将中文金额数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromZhMoney(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // 25000 is divided by 10000 and shown with unit_money_default_2, and 500000000 is divided
        // by 100000000 and shown with unit_money_default_3. This method does not check the
        // language itself; the key-9 dispatch reaches it directly.
        if (Math.abs(value) < 10000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_money_default_1);
        } else if (Math.abs(value) >= 10000 && Math.abs(value) < 100000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 10000), dataFormat) + " " + context.getString(R.string.unit_money_default_2);
        } else if (Math.abs(value) >= 100000000 && Math.abs(value) < 1E12) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 100000000), dataFormat) + " " + context.getString(R.string.unit_money_default_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_money_default_4);
        }
    }

    /**
     * 将 视在功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromApparentPower(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Five tiers with divisors 1000, 1000000, 1000000000 and 1000000000000L. For example, 2000
        // becomes its divide result for 1000, followed by a space and unit_apparent_power_2.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_apparent_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_4);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_apparent_power_5);
        }
    }

    /**
     * 将 无功功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromUselessPower(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Same five tiers as apparent power. Values from 1E12 up, and NaN, use the 1000000000000L
        // divisor and unit_useless_power_5.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_useless_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_useless_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_useless_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1E12) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_useless_power_4);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_useless_power_5);
        }
    }

    /**
     * 将 无功电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromUselessEnergy(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Only four tiers here, so 5E12 is divided by 1000000000 and shown with
        // unit_useless_energy_4 rather than moving to a fifth unit.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_useless_energy_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_4);
        }
    }


    /**
     * 将辐射强度数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromIrradiationIntensity(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // As in parseUnitFromIrradiationIntensity, the third branch in effect starts at 1000000,
        // because smaller values have already returned. 2500000 is divided by 1000000 and shown
        // with unit_irradiation_intensity_3.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_4);
        }
    }

    /**
     * 将辐射量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromIrradiation(String dataFormat, float value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The effective ranges and divisors match the intensity ladder, using the unit_irradiation
        // strings: 800 stays unscaled, and 4500 is divided by 1000 and shown with
        // unit_irradiation_2.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_irradiation_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_irradiation_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_4);
        }
    }


    /**
     * Double counterpart of the float overload. With "" as the unit, keys -1 and 99 give "".
     * Because value is a double here, each helper called from the switch resolves to its double
     * overload, so no precision is lost to float.
     */
    public static String parseUnitFromUnitKey(double value, int unitKey, Context context) {
        return parseUnitFromUnitKey(value, "", unitKey, context);
    }

    /**
     * @param unit    如果单位为-1，则对应字符串类型的单位；
     */
    public static String parseUnitFromUnitKey(double value, String unit, int unitKey, Context context) {
        //默认单位转换
        String result = "";

        // Falls back to the application context before any getString call in the switch below.
        if (context == null) {
            context = MyApplication.getAppContext();
        }

        // The case list matches the float dispatcher key for key; only the parameter type differs,
        // so a value such as 2.5E9 is compared at double precision.
        switch (unitKey) {

            case -1:

                // As in the float variant, an unknown key returns only the caller's unit text, or
                // "" when it is null.
                result = (unit == null ? "" : unit);
                break;

            case 99:

                // Key 99 also returns the unit text. When the key came from parseUnitKeyByStr,
                // that text was null, "" or the literal "null", and only null is turned into "".
                result = (unit == null ? "" : unit);
                break;


            case 9:
                result = parseUnitFromZhMoney(value, context);

                break;
            case 24:
                result = parseUnitFromOtherMoney(value, unit, context);
                break;
            case 4:

                result = context.getString(R.string.unit_electric_1);
                break;
            case 5:

                result = context.getString(R.string.unit_voltage_1);
                break;
            case 6:

                result = context.getString(R.string.unit_frequency_1);
                break;
            case 1:

                result = parseUnitFromPower(value, context);
                break;
            case 2:

                result = parseUnitFromEnergy(value, context);

                break;
            case 3:

                result = parseUnitFromCapacity(value, context);
                break;
            case 7:

                // The lookup goes through MyApplication.getAppContext() even when a context was
                // passed, so the TEMP_UNIT preference of the application decides the unit here.
                if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) != 2) {
                    result = context.getString(R.string.unit_temp_c);
                } else {
                    result = context.getString(R.string.unit_temp_f);
                }

                break;
            case 21:

                result = parseUnitFromWeightT(value, context);
                break;
            case 20:

                result = parseUnitFromWeightKG(value, context);
                break;
            case 8:
            case 19:

                result = parseUnitFromWeightG(value, context);
                break;
            case 10:

                result = parseUnitFromApparentPower(value, context);
                break;
            case 11:

                result = parseUnitFromUselessPower(value, context);
                break;
            case 22:

                result = parseUnitFromUselessEnergy(value, context);
                break;
            case 23:

                result = parseUnitFromIrradiation(value, context);
                break;
            case 16:

                result = parseUnitFromIrradiationIntensity(value, context);
                break;
            case 12:

                result = context.getResources().getString(R.string.unit_sign_1);
                break;
            case 14:

                result = context.getResources().getString(R.string.unit_wind_1);
                break;
            case 13:

                result = context.getResources().getString(R.string.unit_hour_1);
                break;
            case 15:

                result = context.getResources().getString(R.string.unit_b_capacity_1);
                break;
            case 17:

                result = context.getResources().getString(R.string.unit_second_1);
                break;
            case 18:

                result = context.getResources().getString(R.string.unit_minute_1);
                break;

            default:
                break;

        }

        return result;
    }


    /**
     * 根据数值 获取 合适的功率单位
     *
     * @param value 数值
     */
    public static String parseUnitFromPower(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Same thresholds as the float version; with a double input, 2.5E9 is compared at full
        // precision against 1000000000 and returns unit_power_4.
        if (Math.abs(value) >= 1000000000) {
            return context.getString(R.string.unit_power_4);
        } else if (Math.abs(value) >= 1000000) {
            return context.getString(R.string.unit_power_3);
        } else if (Math.abs(value) >= 1000) {
            return context.getString(R.string.unit_power_2);
        } else {
            return context.getString(R.string.unit_power_1);
        }
    }

    /**
     * 根据数值 获取 合适的发电量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromEnergy(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Descending ladder: 999.99 stays at unit_energy_1, and exactly 1000 moves to
        // unit_energy_2.
        if (Math.abs(value) >= 1000000000) {
            return context.getString(R.string.unit_energy_4);
        } else if (Math.abs(value) >= 1000000) {
            return context.getString(R.string.unit_energy_3);
        } else if (Math.abs(value) >= 1000) {
            return context.getString(R.string.unit_energy_2);
        } else {
            return context.getString(R.string.unit_energy_1);
        }
    }

    /**
     * 根据数值 获取 合适的容量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromCapacity(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Strict tests, as in the float version: exactly 1000000 returns unit_capacity_2, and
        // 1000000.01 returns unit_capacity_3.
        if (Math.abs(value) > 1000000) {
            return context.getString(R.string.unit_capacity_3);
        } else if (Math.abs(value) > 1000) {
            return context.getString(R.string.unit_capacity_2);
        } else {
            return context.getString(R.string.unit_capacity_1);
        }
    }

    /**
     * 根据数值 获取 合适的重量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromWeightT(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Four tiers, each a factor of 1000 above the last. 999999999 still returns
        // unit_weight_t_3, and 1000000000 moves to unit_weight_t_4.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_weight_t_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_weight_t_3);
        } else {
            return context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 根据数值 获取 合适的重量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromWeightKG(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The upper bounds of the last steps are long literals such as 1000000000000L, promoted to
        // double for the comparison. 2E12 kg fails every bounded test and returns unit_weight_t_4.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return context.getString(R.string.unit_weight_t_3);
        } else {
            return context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 根据数值 获取 合适的重量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromWeightG(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Six tiers: g, kg, then unit_weight_t_1 to unit_weight_t_4. 1000000000000000L equals
        // 1E15, where the final else begins.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_weight_g);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_weight_t_1);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1000000000000L && Math.abs(value) < 1000000000000000L) {
            return context.getString(R.string.unit_weight_t_3);
        } else {
            return context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 根据数值 获取 合适的其他货币单位
     *
     * @param value 数值
     */
    public static String parseUnitFromOtherMoney(double value, String currency, Context context) {

        // The context fallback comes first, so AppUtil.getLanInt below receives the application
        // context when none was passed.
        if (context == null) {
            context = MyApplication.getAppContext();
        }

        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }

        //中文根据中文规则

        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return parseUnitFromZhMoney(value, context);
        }
        // In this double variant the tier letter sits directly before the code with no space: 2500
        // with "USD" returns "KUSD", 5000000 returns "MUSD", and 999 returns "USD".
        if (Math.abs(value) < 1000) {
            return currency;
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return "K" + currency;
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return "M" + currency;
        } else {
            return "B" + currency;
        }
    }

    /**
     * 根据数值 获取 合适的中国金额单位
     *
     * @param value 数值
     */
    public static String parseUnitFromZhMoney(double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Language settings other than 1 reroute to the K/M/B rules with "CNY", so 25000 returns
        // "KCNY" when AppUtil.getLanInt is not 1.
        if (AppUtil.getLanInt(context) != 1) {
            return parseUnitFromOtherMoney(value, "CNY", context);
        }
        // For language 1 the steps are 10000, 100000000 and 1000000000000L: 99999999 returns
        // unit_money_default_2, and 100000000 returns unit_money_default_3.
        if (Math.abs(value) < 10000) {
            return context.getString(R.string.unit_money_default_1);
        } else if (Math.abs(value) >= 10000 && Math.abs(value) < 100000000) {
            return context.getString(R.string.unit_money_default_2);
        } else if (Math.abs(value) >= 100000000 && Math.abs(value) < 1000000000000L) {
            return context.getString(R.string.unit_money_default_3);
        } else {
            return context.getString(R.string.unit_money_default_4);
        }
    }

    /**
     * 根据数值 获取 合适的 视在功率单位
     *
     * @param value 数值
     */
    public static String parseUnitFromApparentPower(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Five tiers; 1000000000000L is where unit_apparent_power_5 begins.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_apparent_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_apparent_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_apparent_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return context.getString(R.string.unit_apparent_power_4);
        } else {
            return context.getString(R.string.unit_apparent_power_5);
        }
    }

    /**
     * 根据数值 获取 合适的 无功功率单位
     *
     * @param value 数值
     */
    public static String parseUnitFromUselessPower(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Same ladder as apparent power, using the unit_useless_power strings; negative readings
        // pick their tier by magnitude through Math.abs.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_useless_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_useless_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_useless_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return context.getString(R.string.unit_useless_power_4);
        } else {
            return context.getString(R.string.unit_useless_power_5);
        }
    }

    /**
     * 根据数值 获取 合适的 无功电量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromUselessEnergy(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Four tiers; the top one covers everything from 1000000000 up.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_useless_energy_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_useless_energy_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_useless_energy_3);
        } else {
            return context.getString(R.string.unit_useless_energy_4);
        }
    }

    /**
     * 根据数值 获取 合适的 辐射强度单位
     *
     * @param value 数值
     */
    public static String parseUnitFromIrradiationIntensity(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The third test in effect spans 1000000 to just below 1000000000, since lower values have
        // already returned.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_irradiation_intensity_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_irradiation_intensity_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_irradiation_intensity_3);
        } else {
            return context.getString(R.string.unit_irradiation_intensity_4);
        }
    }

    /**
     * 根据数值 获取 合适的 辐射电量单位
     *
     * @param value 数值
     */
    public static String parseUnitFromIrradiation(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Same effective ranges as the intensity method; 1500 returns unit_irradiation_2 and
        // 1500000 returns unit_irradiation_3.
        if (Math.abs(value) < 1000) {
            return context.getString(R.string.unit_irradiation_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return context.getString(R.string.unit_irradiation_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return context.getString(R.string.unit_irradiation_3);
        } else {
            return context.getString(R.string.unit_irradiation_4);
        }
    }

    /**
     * 转换辐射强度W，自适应单位
     */
    public static SpannableStringBuilder convertIrradianceW(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Double counterpart of the float converter, with divisors 1000, 1000000 and 1000000000,
        // each passed with a third argument of 4, and the unit passed without a leading space. For
        // example, 2500 is shown as its divide result for 1000 beside
        // unit_irradiation_intensity_2.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_irradiation_intensity_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_4), valueColor, unitColor);
        }
    }

    /**
     * 转换辐射强度kW，自适应单位
     */
    public static SpannableStringBuilder convertIrradianceKW(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Three tiers that start one resource step higher than convertIrradianceW: 800 stays
        // unscaled with unit_irradiation_intensity_2, 1500 is divided by 1000 and shown with
        // unit_irradiation_intensity_3, and everything larger is divided by 1000000.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), context.getString(R.string.unit_irradiation_intensity_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), context.getString(R.string.unit_irradiation_intensity_4), valueColor, unitColor);
        }
    }

    /**
     * 转换功率，自适应单位
     */
    public static SpannableStringBuilder convertPower(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Here the unit text gets a space in front before it reaches SpannableUtil, so the gap is
        // part of the unit text. 750 is shown unscaled beside " " plus unit_power_1, and 2500 is
        // divided by 1000 and shown beside " " plus unit_power_2.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_power_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_power_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_power_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_power_4), valueColor, unitColor);
        }
    }

    /**
     * 转换电量，自适应单位
     */
    public static SpannableStringBuilder convertEnergy(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Four tiers with the unit_energy strings; values from 1000000000 up, and NaN, use divisor
        // 1000000000.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_energy_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_energy_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_energy_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_energy_4), valueColor, unitColor);
        }
    }

    /**
     * 转换容量，基于WP，自适应单位
     */
    public static SpannableStringBuilder convertCapacityBaseOnWP(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Starts at unit_capacity_0 below 1000. 2500000 lands in [1000000, 1000000000), is divided
        // by 1000000 and is shown with unit_capacity_2.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_capacity_0), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_capacity_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_capacity_2), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_capacity_3), valueColor, unitColor);
        }
    }

    /**
     * 转换容量，基于KWP，自适应单位
     */
    public static SpannableStringBuilder convertCapacityBaseOnKWP(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Three tiers starting at unit_capacity_1; exactly 1000 moves to the second tier with
        // divisor 1000 and unit_capacity_2.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_capacity_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_capacity_2), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_capacity_3), valueColor, unitColor);
        }
    }

    /**
     * 转换无功功率，自适应单位
     */
    public static SpannableStringBuilder convertUselessPower(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Five tiers. From 1000000000000L up the divisor is that same number, so 3E12 is passed
        // with divisor 1000000000000L and shown with unit_useless_power_5.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_useless_power_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_useless_power_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_useless_power_3), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_useless_power_4), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L, 4), dataFormat), " " + context.getString(R.string.unit_useless_power_5), valueColor, unitColor);
        }
    }

    /**
     * 转换视在功率，自适应单位
     */
    public static SpannableStringBuilder convertApparentPower(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Mirrors convertUselessPower with the unit_apparent_power strings; in each tier the
        // divisor is the lower bound of that tier.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_apparent_power_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_apparent_power_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_apparent_power_3), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_apparent_power_4), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L, 4), dataFormat), " " + context.getString(R.string.unit_apparent_power_5), valueColor, unitColor);
        }
    }

    /**
     * 转换无功电量，自适应单位
     */
    public static SpannableStringBuilder convertUselessEnergy(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Four tiers. Every value from 1000000000 up, including 5E12, is divided by 1000000000 and
        // shown with unit_useless_energy_4.
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_useless_energy_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_useless_energy_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_useless_energy_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_useless_energy_4), valueColor, unitColor);
        }
    }

    /**
     * 转换金额，附加货币单位
     */
    public static SpannableStringBuilder convertMoney(String dataFormat, double value, String currency, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // A missing currency falls back to the unit_money_default_0 resource. The value never
        // changes tier here, and the currency text gets a space in front before it goes to
        // SpannableUtil.
        if (currency == null || currency.equals("")) {
            currency = context.getString(R.string.unit_money_default_0);
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + currency, valueColor, unitColor);
    }

    /**
     * 转换金额，中文环境下人民币转换为中文金额，其他按货币转换
     */
    public static SpannableStringBuilder convertMoneyNew(String dataFormat, double value, String currency, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // CNY under language 1 goes to convertZhMoney and everything else to convertOtherMoney; an
        // empty or null currency counts as CNY.
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }

        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return convertZhMoney(dataFormat, value, valueColor, unitColor, context);
        }

        return convertOtherMoney(dataFormat, value, currency, valueColor, unitColor, context);
    }

    /**
     * 转换金额，自适应转换为中文金额
     */
    public static SpannableStringBuilder convertZhMoney(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The divide calls here pass 8 as the third argument. For example, 50000 is divided by
        // 10000 and shown with " " plus unit_money_default_2.
        if (Math.abs(value) < 10000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_money_default_1), valueColor, unitColor);
        } else if (Math.abs(value) >= 10000 && Math.abs(value) < 100000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 10000, 8), dataFormat), " " + context.getString(R.string.unit_money_default_2), valueColor, unitColor);
        } else if (Math.abs(value) >= 100000000 && Math.abs(value) < 1000000000000L) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 100000000, 8), dataFormat), " " + context.getString(R.string.unit_money_default_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L, 8), dataFormat), " " + context.getString(R.string.unit_money_default_4), valueColor, unitColor);
        }
    }

    /**
     * 转换其他金额
     */
    public static SpannableStringBuilder convertOtherMoney(String dataFormat, double value, String currency, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Repeats the Chinese-language test, so callers that reach this method directly with CNY
        // still get the 10000-based tiers.
        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return convertZhMoney(dataFormat, value, valueColor, unitColor, context);
        }

        // Below 1000 the currency code is passed with no leading space, while the higher tiers
        // pass " K", " M" or " B" before the code. dataFormat is used for every tier: 2500 with
        // "USD" gives the divide result for 1000, formatted with dataFormat, and the unit text "
        // KUSD".
        if (Math.abs(value) < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), currency, valueColor, unitColor);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 8), dataFormat), " K" + currency, valueColor, unitColor);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 8), dataFormat), " M" + currency, valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 8), dataFormat), " B" + currency, valueColor, unitColor);
        }
    }

    /**
     * 转换重量，自适应单位
     */
    public static SpannableStringBuilder convertWeight(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The comparisons use the signed value, so a negative value always takes the first,
        // unscaled branch. 5000000 is divided by 1000000 and shown with " " plus unit_weight_t_3.
        if (value < 1000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_weight_t_1), valueColor, unitColor);
        } else if (value >= 1000 && value < 1000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000, 4), dataFormat), " " + context.getString(R.string.unit_weight_t_2), valueColor, unitColor);
        } else if (value >= 1000000 && value < 1000000000) {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000, 4), dataFormat), " " + context.getString(R.string.unit_weight_t_3), valueColor, unitColor);
        } else {
            return SpannableUtil.getValueWithUnit(FormatUtil.format(BigDecimalUtil.divide(value, 1000000000, 4), dataFormat), " " + context.getString(R.string.unit_weight_t_4), valueColor, unitColor);
        }
    }

    /**
     * Shows any value unscaled next to " " plus unit_weight_t_1; unlike convertWeight there is no
     * tier step, so 5000000 keeps all its digits.
     */
    public static SpannableStringBuilder convertNoWeight(String dataFormat, double value, int valueColor, int unitColor, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_weight_t_1), valueColor, unitColor);
    }

    /**
     * Formats the value with dataFormat, or with "#0.##" when none is given, and appends " " plus
     * unit_tree_1. There are no tiers, so 12000 stays at its full magnitude.
     */
    public static SpannableStringBuilder convertTreesNum(String dataFormat, double value, int valueColor, int unitColor, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        return SpannableUtil.getValueWithUnit(FormatUtil.format(value, dataFormat), " " + context.getString(R.string.unit_tree_1), valueColor, unitColor);
    }

    /**
     * 根据单位和数值 将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unit       单位
     */
    public static String parseValueWithUnitFromUnit(String dataFormat, double value, String unit, Context context) {

        // The key from the unit text decides the branch, and the text itself is also passed on for
        // key -1, which appends it, and for key 24, which uses it as the currency code.
        int unitKey = parseUnitKeyByStr(unit, context);
        return parseValueWithUnitFromUnitKey(dataFormat, value, unit, unitKey, context);
    }

    /**
     * Key-only overload. "" replaces the unit text, so key 24 reaches
     * parseValueWithUnitFromOtherMoney with "" and that method turns it into "CNY".
     */
    public static String parseValueWithUnitFromUnitKey(String dataFormat, double value, int unitKey, Context context) {
        return parseValueWithUnitFromUnitKey(dataFormat, value, "", unitKey, context);
    }

    /**
     * 根据单位 ,将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unitKey    单位
     */
    public static String parseValueWithUnitFromUnitKey(String dataFormat, double value, String unit, int unitKey, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals(""))
            dataFormat = "#0.##";
        // Built before the switch from dataFormat, so an invalid pattern throws
        // IllegalArgumentException from the DecimalFormat constructor even when the key's branch
        // never uses df.
        DecimalFormat df = new DecimalFormat(dataFormat);//设置保留位数
        //TODO 无法适用所有国家的小数点号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // The inline keys truncate rather than round: 219.999 with "#0.##" prints "219.99", and
        // -0.009 prints as "-0" or "0" depending on DecimalFormat's sign handling for a truncated
        // zero.
        df.setRoundingMode(RoundingMode.DOWN);

        switch (unitKey) {

            case -1:
                return df.format(value) + (unit == null ? "" : (" " + unit));
            case 99:
                // Key 99 uses Double.toString, so 1234.5 prints "1234.5" and 12345678.0 prints
                // "1.2345678E7"; dataFormat is ignored for this key.
                return (value + (unit == null ? "" : (" " + unit)));
            case 4:

                return df.format(value) + " " + context.getString(R.string.unit_electric_1);
            case 5:

                return df.format(value) + " " + context.getString(R.string.unit_voltage_1);
            case 6:

                return df.format(value) + " " + context.getString(R.string.unit_frequency_1);
            case 1:

                return parseValueWithUnitFromPower(dataFormat, value, context);

            case 2:

                return parseValueWithUnitFromEnergy(dataFormat, value, context);

            case 3:

                return parseValueWithUnitFromCapacity(dataFormat, value, context);

            case 7:

                // Temperature goes to the double overload, which applies its own "#0.##" pattern
                // and reads the TEMP_UNIT preference.
                return parseValueWithUnitFromTemp(value, context);

            case 21:
                return parseValueWithUnitFromWeightT(dataFormat, value, context);

            case 20:
                return parseValueWithUnitFromWeightKG(dataFormat, value, context);

            case 8:
            case 19:
                return parseValueWithUnitFromWeightG(dataFormat, value, context);

            case 24:
                // Apart from -1 and 99, key 24 is the only case that reads the unit argument, and
                // it reads it as the currency code.
                return parseValueWithUnitFromOtherMoney(dataFormat, value, unit, context);

            case 9:
                return parseValueWithUnitFromZhMoney(dataFormat, value, context);

            case 10:

                return parseValueWithUnitFromApparentPower(dataFormat, value, context);

            case 11:

                return parseValueWithUnitFromUselessPower(dataFormat, value, context);

            case 22:

                return parseValueWithUnitFromUselessEnergy(dataFormat, value, context);

            case 23:
                //辐射电量
                return parseValueWithUnitFromIrradiation(dataFormat, value, context);

            case 16:
                //辐射强度
                return parseValueWithUnitFromIrradiationIntensity(dataFormat, value, context);

            case 12:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_sign_1);

            case 13:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_hour_1);

            case 14:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_wind_1);

            case 15:

                return df.format(value) + " " + context.getString(R.string.unit_b_capacity_1);
            case 17:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_second_1);
            case 18:

                return df.format(value) + " " + context.getResources().getString(R.string.unit_minute_1);
            default:

                // Keys outside the list come back as Double.toString of the value with no unit,
                // for example "0.5".
                return value + "";
        }
    }

    /**
     * 将功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromPower(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // 2500000 fails >= 1000000000, passes >= 1000000, is divided by 1000000 and is shown with
        // unit_power_3. The else branch formats values below 1000 unscaled.
        if (Math.abs(value) >= 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_power_4);
        } else if (Math.abs(value) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_power_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_power_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_power_1);
        }
    }

    /**
     * 将发电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromEnergy(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Same ladder as power: 999 stays unscaled with unit_energy_1, and 1000 becomes its divide
        // result for 1000 with unit_energy_2.
        if (Math.abs(value) >= 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_energy_4);
        } else if (Math.abs(value) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_energy_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_energy_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_energy_1);
        }
    }

    /**
     * 将容量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromCapacity(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Three tiers with >= tests; 1500 is divided by 1000 and shown with unit_capacity_2.
        if (Math.abs(value) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_capacity_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_capacity_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_capacity_1);
        }
    }

    /**
     * 将温度数值转换为带有单位的文本
     *
     * @param value 数值
     */
    public static String parseValueWithUnitFromTemp(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The pattern and separator are fixed here, so temperatures show at most two truncated
        // decimals with '.' in every locale.
        DecimalFormat df = new DecimalFormat("#0.##");
        //TODO 无法适用所有国家的小数点号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setRoundingMode(RoundingMode.DOWN);

        // Only a stored TEMP_UNIT of 2 converts to Fahrenheit. For Celsius, 36.789 prints "36.78"
        // followed by a space and unit_temp_c.
        if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) != 2) {
            return df.format(value) + " " + context.getString(R.string.unit_temp_c);
        } else {
            return df.format(TempChangeUtil.degreeCtoF(value)) + " " + context.getString(R.string.unit_temp_f);
        }

    }

    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightT(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Four ton steps; 7500000 is divided by 1000000 and shown with unit_weight_t_3.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_4);
        }
    }

    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightKG(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        if (Math.abs(value) < 1000) {
            // The first tier formats with the fixed "#0.##" instead of dataFormat, so small
            // kilogram values get at most two decimals whatever pattern was passed; the larger
            // tiers use dataFormat.
            return FormatUtil.format(value, "#0.##") + " " + context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightG(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Six tiers; 2E12 g lands in [1000000000000L, 1000000000000000L), is divided by
        // 1000000000000L and is shown with unit_weight_t_3.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_weight_g);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        }else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(value) >= 1000000000000L && Math.abs(value) < 1000000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000000L), dataFormat) + context.getString(R.string.unit_weight_t_4);
        }
    }

    /**
     * 将其他货币金额数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromOtherMoney(String dataFormat, double value, String currency, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // With language 1 and CNY, this hands over to the Chinese tiers before any K/M/B choice is
        // made.
        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return parseValueWithUnitFromZhMoney(dataFormat, value, context);
        }
        // Outside that case, 2500000 with "EUR" gives the divide result for 1000000 followed by "
        // MEUR".
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + currency;
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " K" + currency;
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " M" + currency;
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " B" + currency;
        }
    }

    /**
     * 将中文金额数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromZhMoney(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The key-9 dispatch reaches this method with no language check, so key 9 always uses the
        // 10000-based tiers in this text form.
        if (Math.abs(value) < 10000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_money_default_1);
        } else if (Math.abs(value) >= 10000 && Math.abs(value) < 100000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 10000), dataFormat) + " " + context.getString(R.string.unit_money_default_2);
        } else if (Math.abs(value) >= 100000000 && Math.abs(value) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 100000000), dataFormat) + " " + context.getString(R.string.unit_money_default_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_money_default_4);
        }
    }

    /**
     * 将 视在功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromApparentPower(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Five tiers; 4E9 is divided by 1000000000 and shown with unit_apparent_power_4.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_apparent_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_4);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_apparent_power_5);
        }
    }

    /**
     * 将 无功功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromUselessPower(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Five tiers; the fourth ends just below 1000000000000L, where unit_useless_power_5
        // starts.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_useless_power_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_useless_power_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_useless_power_3);
        } else if (Math.abs(value) >= 1000000000 && Math.abs(value) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_useless_power_4);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_useless_power_5);
        }
    }

    /**
     * 将 无功电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromUselessEnergy(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Four tiers; exactly 1000000 moves to unit_useless_energy_3 with divisor 1000000.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_useless_energy_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_2);
        } else if (Math.abs(value) >= 1000000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_4);
        }
    }

    /**
     * 将辐射强度数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromIrradiationIntensity(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The third branch in effect begins at 1000000; exactly 1000000 is divided by 1000000 and
        // shown with unit_irradiation_intensity_3.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_4);
        }
    }

    /**
     * 将辐射量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromIrradiation(String dataFormat, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // 800 stays unscaled with unit_irradiation_1, and values from 1000000000 up use divisor
        // 1000000000 and unit_irradiation_4.
        if (Math.abs(value) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_irradiation_1);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_irradiation_2);
        } else if (Math.abs(value) >= 1000 && Math.abs(value) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_4);
        }
    }


    /**
     * 根据单位和数值 将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unit       单位
     */
    public static String parseValueWithUnitFromUnit(String dataFormat, String value, String unit, Context context) {

        // Entry point for String values. The text stays a String, so the helpers can check it with
        // StringUtil.isNumeric and pass it to the String overloads of FormatUtil.format and
        // BigDecimalUtil.divide.
        int unitKey = parseUnitKeyByStr(unit, context);
        return parseValueWithUnitFromUnitKey(dataFormat, value, unit, unitKey, context);
    }

    /**
     * Key-only overload; "" replaces the unit text, so key -1 appends only a space and key 24
     * falls back to "CNY".
     */
    public static String parseValueWithUnitFromUnitKey(String dataFormat, String value, int unitKey, Context context) {
        return parseValueWithUnitFromUnitKey(dataFormat, value, "", unitKey, context);
    }

    /**
     * 根据单位 ,将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unitKey    单位
     */
    public static String parseValueWithUnitFromUnitKey(String dataFormat, String value, String unit, int unitKey, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }

        // Unlike the numeric dispatchers, no DecimalFormat is built here. The keys with a single
        // fixed unit go through parseValueWithUnitFromDefault, which returns "--" for text that
        // StringUtil.isNumeric rejects.
        switch (unitKey) {

            case -1:
                // Key -1 formats the value through the default rule and appends the caller's unit
                // text after a space.
                return parseValueWithUnitFromDefault(dataFormat, value, unit);
            case 99:
                // Key 99 returns the value text untouched, even when it is not numeric. A null
                // value gives "", and a null unit adds nothing.
                return (value == null ? "" : value) + (unit == null ? "" : (" " + unit));
            case 4:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getString(R.string.unit_electric_1));
            case 5:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getString(R.string.unit_voltage_1));
            case 6:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getString(R.string.unit_frequency_1));
            case 1:

                // Each String helper from here on runs its own StringUtil.isNumeric check and
                // returns "--" when it fails, so no check is needed before these calls.
                return parseValueWithUnitFromPower(dataFormat, value, context);

            case 2:

                return parseValueWithUnitFromEnergy(dataFormat, value, context);

            case 3:

                return parseValueWithUnitFromCapacity(dataFormat, value, context);

            case 7:

                // Temperature uses the String overload, which returns "--" for non-numeric text
                // before it reads the preference.
                return parseValueWithUnitFromTemp(value, context);

            case 21:
                return parseValueWithUnitFromWeightT(dataFormat, value, context);

            case 20:
                return parseValueWithUnitFromWeightKG(dataFormat, value, context);

            case 8:
            case 19:
                return parseValueWithUnitFromWeightG(dataFormat, value, context);

            case 24:
                return parseValueWithUnitFromOtherMoney(dataFormat, value, unit, context);

            case 9:
                return parseValueWithUnitFromZhMoney(dataFormat, value, context);

            case 10:

                return parseValueWithUnitFromApparentPower(dataFormat, value, context);

            case 11:

                return parseValueWithUnitFromUselessPower(dataFormat, value, context);

            case 22:

                return parseValueWithUnitFromUselessEnergy(dataFormat, value, context);

            case 23:
                //辐射电量
                return parseValueWithUnitFromIrradiation(dataFormat, value, context);

            case 16:
                //辐射强度
                return parseValueWithUnitFromIrradiationIntensity(dataFormat, value, context);

            case 12:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getResources().getString(R.string.unit_sign_1));

            case 13:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getResources().getString(R.string.unit_hour_1));

            case 14:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getResources().getString(R.string.unit_wind_1));

            case 15:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getString(R.string.unit_b_capacity_1));
            case 17:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getResources().getString(R.string.unit_second_1));
            case 18:

                return parseValueWithUnitFromDefault(dataFormat, value, context.getResources().getString(R.string.unit_minute_1));
            default:

                // Unhandled keys return the value text as it is, or "" for null, with no unit.
                return (value == null ? "" : value) + "";
        }
    }

    /**
     * 使用默认单位规则 将数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     * @param unit       单位
     */
    public static String parseValueWithUnitFromDefault(String dataFormat, String value, String unit) {

        // The numeric check comes first, so a value that StringUtil.isNumeric rejects returns "--"
        // before the pattern or the unit are looked at.
        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // A null unit becomes "", so the result then ends with the separating space that the
        // return line always adds.
        if (unit == null) {
            unit = "";
        }

        return FormatUtil.format(value, dataFormat) + " " + unit;
    }

    /**
     * 将功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromPower(String dataFormat, String value, Context context) {

        // The numeric check runs before the context fallback, so "--" comes back without any
        // resource being touched.
        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // The tier is chosen from the double returned by StringUtil.getDoubleValue, but the
        // original text is what reaches BigDecimalUtil.divide and FormatUtil.format. "2500" picks
        // the >= 1000 tier, and the text "2500" with divisor 1000 is formatted beside
        // unit_power_2.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) >= 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_power_4);
        } else if (Math.abs(valueDouble) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_power_3);
        } else if (Math.abs(valueDouble) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_power_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_power_1);
        }
    }

    /**
     * 将发电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromEnergy(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Same split: the parsed double picks the tier and the text goes to the divide call, so
        // "1500000" is divided by 1000000 and shown with unit_energy_3.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) >= 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_energy_4);
        } else if (Math.abs(valueDouble) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_energy_3);
        } else if (Math.abs(valueDouble) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_energy_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_energy_1);
        }
    }

    /**
     * 将容量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromCapacity(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Uses >= tests as the numeric value methods do, so "1000" moves to unit_capacity_2 with
        // divisor 1000.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) >= 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_capacity_3);
        } else if (Math.abs(valueDouble) >= 1000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_capacity_2);
        } else {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_capacity_1);
        }
    }

    /**
     * 将温度数值转换为带有单位的文本
     *
     * @param value 数值
     */
    public static String parseValueWithUnitFromTemp(String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The text is turned into a double first, because both branches below format a number. The
        // Celsius branch then truncates, so a parsed value of 21.456 prints as "21.45".
        double valueDouble = StringUtil.getDoubleValue(value);
        DecimalFormat df = new DecimalFormat("#0.##");
        //TODO 无法适用所有国家的小数点号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setRoundingMode(RoundingMode.DOWN);

        if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) != 2) {
            return df.format(valueDouble) + " " + context.getString(R.string.unit_temp_c);
        } else {
            return df.format(TempChangeUtil.degreeCtoF(valueDouble)) + " " + context.getString(R.string.unit_temp_f);
        }

    }

    /**
     * 将设备温度数值转换为带有单位的文本，摄氏度时保留原始文本
     *
     * @param value 数值
     */
    public static String parseValueWithUnitFromTemp4Device(String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // For Celsius the original text is returned unchanged, with no pattern or truncation, so
        // if "25.50" passes the check it is shown as written. Only the Fahrenheit branch parses,
        // converts and formats the value.
        if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) != 2) {
            return value + " " + context.getString(R.string.unit_temp_c);
        } else {
            double valueDouble = StringUtil.getDoubleValue(value);
            DecimalFormat df = new DecimalFormat("#0.##");
            //TODO 无法适用所有国家的小数点号
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            // The Fahrenheit result is truncated to at most two decimals, with '.' as the
            // separator.
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(TempChangeUtil.degreeCtoF(valueDouble)) + " " + context.getString(R.string.unit_temp_f);
        }
    }

    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightT(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // "2500" picks the second tier from its double value and is shown as "2500" divided by
        // 1000, followed by a space and unit_weight_t_2.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_4);
        }
    }

    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightKG(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Kilogram text below 1000 is formatted with unit_weight_kg; "5000" moves to
        // unit_weight_t_1 with divisor 1000.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(valueDouble) >= 1000000000 && Math.abs(valueDouble) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_weight_t_4);
        }
    }
    /**
     * 将总质量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromWeightG(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // "2500000" lands in [1000000, 1000000000) and is shown with unit_weight_t_1 after
        // division by 1000000.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_weight_g);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_weight_kg);
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_1);
        }else if (Math.abs(valueDouble) >= 1000000000 && Math.abs(valueDouble) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_weight_t_2);
        }else if (Math.abs(valueDouble) >= 1000000000000L && Math.abs(valueDouble) < 1000000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_weight_t_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000000L), dataFormat) + context.getString(R.string.unit_weight_t_4);
        }
    }

    /**
     * 将其他货币金额数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromOtherMoney(String dataFormat, String value, String currency, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The double is used only to choose the tier. The language check may still send the text
        // to parseValueWithUnitFromZhMoney, which runs the numeric check again.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (currency == null || currency.equals("")) {
            currency = "CNY";
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        if (AppUtil.getLanInt(context) == 1 && "CNY".equals(currency)) {
            return parseValueWithUnitFromZhMoney(dataFormat, value, context);
        }
        // "2500" with "USD" gives the formatted divide result followed by " KUSD"; "999" gives the
        // formatted text followed by " USD".
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + currency;
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " K" + currency;
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " M" + currency;
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " B" + currency;
        }
    }

    /**
     * 将中文金额数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromZhMoney(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // "150000" lands in [10000, 100000000) and is divided by 10000 for unit_money_default_2.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 10000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_money_default_1);
        } else if (Math.abs(valueDouble) >= 10000 && Math.abs(valueDouble) < 100000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 10000), dataFormat) + " " + context.getString(R.string.unit_money_default_2);
        } else if (Math.abs(valueDouble) >= 100000000 && Math.abs(valueDouble) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 100000000), dataFormat) + " " + context.getString(R.string.unit_money_default_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_money_default_4);
        }
    }

    /**
     * 将 视在功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromApparentPower(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Five tiers chosen from the parsed double, while the text itself goes to the divide call,
        // so "2000000" is divided by 1000000 for unit_apparent_power_3.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_apparent_power_1);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_2);
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_3);
        } else if (Math.abs(valueDouble) >= 1000000000 && Math.abs(valueDouble) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_apparent_power_4);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_apparent_power_5);
        }
    }

    /**
     * 将 无功功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromUselessPower(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Values from 1000000000000L up, for example "3000000000000", use that same number as the
        // divisor and unit_useless_power_5.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_useless_power_1);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_useless_power_2);
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_useless_power_3);
        } else if (Math.abs(valueDouble) >= 1000000000 && Math.abs(valueDouble) < 1000000000000L) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_useless_power_4);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000000L), dataFormat) + " " + context.getString(R.string.unit_useless_power_5);
        }
    }

    /**
     * 将 无功电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromUselessEnergy(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // Four tiers; "999" stays unscaled with unit_useless_energy_1, and "1000" moves to
        // unit_useless_energy_2.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_useless_energy_1);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_2);
        } else if (Math.abs(valueDouble) >= 1000000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_useless_energy_4);
        }
    }

    /**
     * 将辐射强度数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromIrradiationIntensity(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // As in the numeric variants, the third test in effect starts at 1000000, because smaller
        // values have already returned.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_1);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_2);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_intensity_4);
        }
    }

    /**
     * 将辐射量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseValueWithUnitFromIrradiation(String dataFormat, String value, Context context) {

        if (!StringUtil.isNumeric(value)) {
            return "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        // "4500" is divided by 1000 and shown with unit_irradiation_2.
        double valueDouble = StringUtil.getDoubleValue(value);
        if (Math.abs(valueDouble) < 1000) {
            return FormatUtil.format(value, dataFormat) + " " + context.getString(R.string.unit_irradiation_1);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000), dataFormat) + " " + context.getString(R.string.unit_irradiation_2);
        } else if (Math.abs(valueDouble) >= 1000 && Math.abs(valueDouble) < 1000000000) {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_3);
        } else {
            return FormatUtil.format(BigDecimalUtil.divide(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_irradiation_4);
        }
    }

    /**
     * 将分钟数值转换为带有单位的文本
     *
     * @param value      数值
     */
    public static String parseValueWithUnitFromMinute(double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Fixed "#0.##" pattern and no tier change; the unit comes from unit_minute_1, so 90
        // minutes are not turned into hours.
        return FormatUtil.format(value, "#0.##") + " " + context.getResources().getString(R.string.unit_minute_1);
    }

    /**
     * 将秒数值转换为带有单位的文本
     *
     * @param value      数值
     */
    public static String parseValueWithUnitFromSecond(double value, Context context) {

        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // The double is turned into text with value + "", which is Double.toString, so 90 arrives
        // as "90.0" and 1.0E7 still has its exponent form when BigDecimalUtils.toPlantString
        // receives it.
        return BigDecimalUtils.toPlantString(value + "") + " " + context.getResources().getString(R.string.unit_second_1);
    }


    /**
     * 补贴价格 格式化
     */
    public static String parseSubsidyWithFormat(double value, int subsidyYear, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }

        // The value goes through its decimal string, so 0.1 becomes exactly "0.1" and not the
        // binary expansion. setScale(4) pads 0.1 to "0.1000". When more than four decimals are
        // present they are rounded half up, for example 0.12345 gives "0.1235".
        String resultValue = new BigDecimal(value + "").setScale(4, RoundingMode.HALF_UP).toPlainString();
        // Parts are joined in this order: the price text, unit_electric_price_1, a space, the year
        // number and unit_year_1. For example, 2.5 with year 20 gives "2.5000", the price text, "
        // 20" and then the year text.
        return resultValue + context.getResources().getString(R.string.unit_electric_price_1) + " " + subsidyYear + context.getResources().getString(R.string.unit_year_1);
    }


    /**
     * 补贴价格 格式化
     *
     * @param unit     单位
     */
    public static String parseSubsidyWithFormat(double value, int subsidyYear, String unit, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // A missing unit becomes the unit_money_default_0 resource before formatting.
        if (unit == null || unit.equals("")) {
            unit = context.getString(R.string.unit_money_default_0);
        }

        // Double.toString can produce exponent form, which new BigDecimal accepts: 1.0E7 becomes
        // "10000000.0000" after setScale(4) and toPlainString, and 1.0E-5 rounds to "0.0000".
        String resultValue = new BigDecimal(value + "").setScale(4, RoundingMode.HALF_UP).toPlainString();
        // unit_subsidy_price_1 serves as a String.format pattern; its placeholders receive the
        // price text, the unit and the year, in that order.
        return String.format(context.getResources().getString(R.string.unit_subsidy_price_1), resultValue, unit, subsidyYear);
    }

    /**
     * 电价 格式化
     *
     * @param unit     单位
     */
    public static String parseElectricPriceWithFormat(double value, String unit, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // An empty or null unit falls back to unit_money_default_0.
        if (unit == null || unit.equals("")) {
            unit = context.getString(R.string.unit_money_default_0);
        }

        // The price is formatted with "#0.##". The unit, with a space in front, is the second
        // String.format argument of unit_electric_price_2.
        return String.format(context.getResources().getString(R.string.unit_electric_price_2), FormatUtil.format(value, "#0.##"), " " + unit);
    }

    /**
     * 运行时长 格式化
     */
    public static String parseRunTimeWithFormat(double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        //TODO 无法适用所有国家的小数点号
        DecimalFormat df = new DecimalFormat("#0.0");
        // Pattern "#0.0" always shows exactly one decimal: a result of 3 prints "3.0", and with
        // DOWN, 3.99 prints "3.9".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setRoundingMode(RoundingMode.DOWN);

        // The value passes through BigDecimalUtil.divide with divisor 1 and third argument 1
        // before df formats it; unit_hour_1 is appended with no space.
        return df.format(BigDecimalUtil.divide(value, 1, 1)) + context.getResources().getString(R.string.unit_hour_1);
    }


    /**
     * 根据单位 将设备数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseDeviceValueWithUnitFromUnitKey(String dataFormat, String defaultValue, double value, String unit, int unitKey, Context context) {

        // A null fallback text becomes "--". This text is what key 99, the default case and the
        // power and energy tiers below 1000 show in place of the number.
        if (defaultValue == null) {
            defaultValue = "--";
        }
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }

        DecimalFormat df = new DecimalFormat(dataFormat);//设置保留位数
        //TODO 无法适用所有国家的小数点号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // This device formatter rounds HALF_UP instead of truncating: 1.125 with "#0.##" prints
        // "1.13", where the DOWN formatters above would print "1.12".
        df.setRoundingMode(RoundingMode.HALF_UP);

        // Only keys -1, 99, 1 and 2 are handled. Every other key, even 4 or 5, returns the
        // fallback text plus the unit, and value is then not used.
        switch (unitKey) {

            case -1:

                // Key -1 is the only case that formats value with df; 1.125 gives "1.13" followed
                // by a space and the unit.
                return df.format(value) + (unit == null ? "" : (" " + unit));
            case 99:

                return defaultValue + "";
            case 1:

                return parseDeviceValueWithUnitFromPower(dataFormat, defaultValue, value, context);

            case 2:

                return parseDeviceValueWithUnitFromEnergy(dataFormat, defaultValue, value, context);

            default:

                return defaultValue + (unit == null ? "" : (" " + unit));
        }
    }


    /**
     * 将功率数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseDeviceValueWithUnitFromPower(String dataFormat, String defaultValue, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        if (defaultValue == null) {
            defaultValue = "--";
        }
        // Values of 1000 and up are scaled with the HalfUp variants of BigDecimalUtil and
        // FormatUtil. Below 1000 the number is not formatted at all and defaultValue is shown
        // instead, so value 850 with defaultValue "850.0" gives "850.0 " plus unit_power_1.
        if (Math.abs(value) >= 1000000000) {
            return FormatUtil.formatHalfUp(BigDecimalUtil.divideHalfUp(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_power_4);
        } else if (Math.abs(value) >= 1000000) {
            return FormatUtil.formatHalfUp(BigDecimalUtil.divideHalfUp(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_power_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.formatHalfUp(BigDecimalUtil.divideHalfUp(value, 1000), dataFormat) + " " + context.getString(R.string.unit_power_2);
        } else {
            return defaultValue + " " + context.getString(R.string.unit_power_1);
        }
    }

    /**
     * 将发电量数值转换为带有单位的文本
     *
     * @param dataFormat 数据格式
     * @param value      数值
     */
    public static String parseDeviceValueWithUnitFromEnergy(String dataFormat, String defaultValue, double value, Context context) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (dataFormat == null || dataFormat.equals("")) {
            dataFormat = "#0.##";
        }
        if (defaultValue == null) {
            defaultValue = "--";
        }
        // Same split as the device power method: 1500 is passed to divideHalfUp with 1000 and
        // shown with unit_energy_2, while 999 shows defaultValue followed by unit_energy_1.
        if (Math.abs(value) >= 1000000000) {
            return FormatUtil.formatHalfUp(BigDecimalUtil.divideHalfUp(value, 1000000000), dataFormat) + " " + context.getString(R.string.unit_energy_4);
        } else if (Math.abs(value) >= 1000000) {
            return FormatUtil.formatHalfUp(BigDecimalUtil.divideHalfUp(value, 1000000), dataFormat) + " " + context.getString(R.string.unit_energy_3);
        } else if (Math.abs(value) >= 1000) {
            return FormatUtil.formatHalfUp(BigDecimalUtil.divideHalfUp(value, 1000), dataFormat) + " " + context.getString(R.string.unit_energy_2);
        } else {
            return defaultValue + " " + context.getString(R.string.unit_energy_1);
        }
    }


    /**
     * Returns true for the 14 keys whose helpers change tier with the size of the value, and false
     * for all others, including -1, 99 and the fixed-unit keys 4 to 7, 12 to 15, 17 and 18.
     */
    public static boolean checkIsCanConvertUnitFromUnitKey(int unitKey) {
        switch (unitKey) {

            case 1://功率
            case 2://电量
            case 3://容量

            case 11://无功功率
            case 10://视在功率
            case 22://无功电量

            case 16://辐射强度
            case 23://辐射电量

            case 8:
            case 19:
            case 20:
            case 21:

            case 9:
            case 24:

                // Every key listed above falls through to this single return.
                return true;

        }
        return false;
    }

    /**
     * For each listed key, returns the lower bound of the last tier in the matching
     * parseValueWithUnit ladder, for example 1E09F for power, whose last tier starts at
     * 1000000000. Keys without a ladder return 0.
     */
    public static float parseMaxScaleValueFromUnitKey(int unitKey) {

        switch (unitKey) {

            // 1E06F equals 1000000, where unit_capacity_3 starts in
            // parseValueWithUnitFromCapacity.
            case 3://容量
                return 1E06F;

            case 1://功率
            case 2://电量
                return 1E09F;

            case 9:
            case 10://视在功率
            case 11://无功功率
                // 1E12F is where unit_money_default_4, unit_apparent_power_5 and
                // unit_useless_power_5 begin for keys 9, 10 and 11.
                return 1E12F;

            case 8:
            case 19:
                // 1E15F is where the last tier of the gram ladder, unit_weight_t_4, begins.
                return 1E15F;

            case 20:
                return 1E12F;

            case 21:
            case 22:
            case 24:
                return 1E09F;

            case 16://辐射强度
            case 23://辐射电量
                return 1E09F;


        }
        // Unlisted keys, such as 4 or -1, return 0, because no tier ladder applies to them.
        return 0;
    }
}
