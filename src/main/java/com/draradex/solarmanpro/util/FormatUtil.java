/*
 * Turns numbers into display strings with java.text.DecimalFormat, either with a pattern the
 * caller gives or as percentages. Each method builds a fresh formatter, forces '.' as the decimal
 * separator while the other symbols follow the default locale, sets one RoundingMode and formats
 * once, so no formatter state is shared between calls or threads. The double, float and BigDecimal
 * overloads differ only in the value type. The String overloads check the text with
 * StringUtil.isNumeric, answer "--" when that check fails, and otherwise parse a BigDecimal and
 * delegate. The percent methods multiply by 100 through the '%' in their pattern and turn grouping
 * off.
 */
package com.draradex.solarmanpro.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * 如对结果无精度要求，一律舍弃未定义精度的数据
 */
public class FormatUtil {

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String format(double value, String pattern) {
        // The pattern decides how many digits appear; a pattern DecimalFormat cannot parse makes
        // this constructor throw IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // New symbols start from the default locale, so without this a locale that uses ',' as its
        // decimal separator would print "1,23" instead of "1.23"; grouping separator and minus
        // sign still follow that locale.
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        // DOWN cuts extra digits toward zero: with pattern "0.00", 1.239 gives "1.23" and -1.239
        // gives "-1.23".
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String format(float value, String pattern) {
        // The float is widened to double when it is formatted, so DOWN truncates the float's
        // binary value, not the decimal literal the caller wrote; a float stored just under that
        // literal can lose one in the last kept digit.
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(value);
    }

    /**
     * 格式化BigDecimal
     *
     * @param value
     * @param pattern
     * @return
     */
    public static String format(BigDecimal value, String pattern) {
        // A BigDecimal is formatted from its exact decimal digits, so no binary error enters: new
        // BigDecimal("1.239") with "0.00" gives "1.23".
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * 格式化String值
     *
     * @param value
     * @param pattern
     * @return
     */
    public static String format(String value, String pattern) {
        // 判断是否为合法数据
        if (!StringUtil.isNumeric(value)) {
            // Text that fails the numeric check yields the "--" placeholder instead of an
            // exception.
            return "--";
        } else {
            // Parsing to BigDecimal keeps the digits exactly as written before format(BigDecimal,
            // String) truncates them.
            return format(new BigDecimal(value), pattern);
        }
    }

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String formatHalfUp(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        // HALF_UP rounds to the nearest result, with ties going away from zero: with "0.00", 1.239
        // gives "1.24", while format truncates the same value to "1.23".
        df.setRoundingMode(RoundingMode.HALF_UP);

        return df.format(value);
    }

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String formatHalfUp(float value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.HALF_UP);

        return df.format(value);
    }

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String formatFloor(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        // FLOOR rounds toward negative infinity, so it matches DOWN for positive values but not
        // for negative ones: with "0.00", -1.231 gives "-1.24" where DOWN gives "-1.23".
        df.setRoundingMode(RoundingMode.FLOOR);

        return df.format(value);
    }


    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String formatFloor(float value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.FLOOR);

        return df.format(value);
    }

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String formatCeiling(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        // CEILING rounds toward positive infinity: with "0.00", 1.231 gives "1.24", and -1.239
        // gives "-1.23".
        df.setRoundingMode(RoundingMode.CEILING);

        return df.format(value);
    }

    /**
     * @param value   数据来源值
     * @param pattern 数据格式
     * @return
     */
    public static String formatCeiling(float value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.CEILING);

        return df.format(value);
    }

    /**
     * 格式化百分比的公共规定：
     * 1.保留两位小数: 如 <2) 修剪法（舍）：直接把多余的尾数舍去 0.38566 -> 38.56%
     * 2) 四舍五入法（入）：只舍不入、只入不舍 0.38566 -> 38.57%
     * 2.同时后缀相应的%结尾
     */
    public static String formatPercentStr(BigDecimal value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        // The cast above requires the default locale's percent instance to be a DecimalFormat. Its
        // symbols are replaced with default-locale ones that have '.' forced, so the percent sign
        // and digits still follow the locale.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数-修剪法(不四舍五入)
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 默认是进行四舍五入法
        percent.setRoundingMode(RoundingMode.DOWN);
        // The '%' in "#0.## %" multiplies by 100, and the space before it is printed as is. "##"
        // drops trailing zeros, so 0.38566 gives "38.56 %", 0.5 gives "50 %" and 12.345 gives
        // "1234.5 %" with grouping off. DOWN truncates toward zero, so -0.38566 gives "-38.56 %".
        return percent.format(value);
    }

    /**
     * Text rejected by the numeric check gives "--". Valid text is parsed to BigDecimal, so the
     * times-100 step and the truncation work on the exact decimal digits.
     */
    public static String formatPercentStr(String value) {
        // 判断是否为合法数据
        if (!StringUtil.isNumeric(value)) {
            return "--";
        } else {
            return formatPercentStr(new BigDecimal(value));
        }
    }

    public static String formatPercentStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数-修剪法(不四舍五入)
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 默认是进行四舍五入法
        percent.setRoundingMode(RoundingMode.DOWN);
        // The float is widened to double before the times-100 step, so the digits follow its
        // binary value; otherwise the steps match the BigDecimal overload.
        return percent.format(value);
    }

    /**
     * 四舍五入法(入) 0.38566 -> 38.57%
     *
     * @param value
     * @return
     */
    public static String formatPercentHalfUpStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 只舍不入、只入不舍 0.38566 -> 38.57%
        percent.setRoundingMode(RoundingMode.HALF_UP);
        // With HALF_UP, 0.38566 becomes 38.566 and rounds to "38.57 %", where formatPercentStr
        // gives "38.56 %".
        return percent.format(value);
    }

    /**
     * 四舍六入五成双 0.38566 -> 38.57%
     *
     * @param value
     * @return
     */
    public static String formatPercentHalfEvenStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 只舍不入、只入不舍 0.38566 -> 38.57%
        percent.setRoundingMode(RoundingMode.HALF_EVEN);
        // HALF_EVEN differs from HALF_UP only when the value times 100 lies exactly halfway
        // between two two-decimal results; there it keeps the even last digit. 0.38566 still gives
        // "38.57 %".
        return percent.format(value);
    }

    /**
     * 格式化百分比的公共规定：规定：
     * 1.不保留两位小数: 如 100 %
     * <2) 修剪法（舍）：直接把多余的尾数舍去
     * 2) 四舍五入法（入）：只舍不入、只入不舍
     * 2.同时后缀相应的%结尾
     *
     * @param value
     * @return
     */
    public static String formatPercentNotKeepStr(BigDecimal value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数-修剪法(不四舍五入)
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 默认是进行四舍五入法
        percent.setRoundingMode(RoundingMode.DOWN);
        // The pattern, symbols and DOWN mode are the same as in formatPercentStr, so both give
        // identical strings: 1 gives "100 %" and 0.38566 gives "38.56 %".
        return percent.format(value);
    }

    /**
     * Rejected text gives "--"; valid text goes to the BigDecimal overload.
     */
    public static String formatPercentNotKeepStr(String value) {
        // 判断是否为合法数据
        if (!StringUtil.isNumeric(value)) {
            return "--";
        } else {
            return formatPercentNotKeepStr(new BigDecimal(value));
        }
    }

    public static String formatPercentNotKeepStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数-修剪法(不四舍五入)
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 默认是进行四舍五入法
        percent.setRoundingMode(RoundingMode.DOWN);
        // The steps are identical to formatPercentStr(float), so every float formats the same way
        // in both.
        return percent.format(value);
    }

    /**
     * 四舍五入法(入) 99.666% -> 99.67 %
     *
     * @param value
     * @return
     */
    public static String formatPercentHalfUpNotKeepStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 只舍不入、只入不舍 0.38566 -> 38.57%
        percent.setRoundingMode(RoundingMode.HALF_UP);
        // 0.99666 becomes 99.666 and rounds to "99.67 %"; "##" still drops zeros, so 0.5 gives "50
        // %". The output is the same as formatPercentHalfUpStr.
        return percent.format(value);
    }

    /**
     * 四舍六入五成双 99.666% -> 99.67 %
     *
     * @param value
     * @return
     */
    public static String formatPercentHalfEvenNotKeepStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数
        percent.applyPattern("#0.## %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 只舍不入、只入不舍 0.38566 -> 38.57%
        percent.setRoundingMode(RoundingMode.HALF_EVEN);
        // Pattern and mode match formatPercentHalfEvenStr, so the results are the same for every
        // float.
        return percent.format(value);
    }

    /**
     * 格式化百分比的公共规定：规定：
     * 1.保留两位小数: 如 100.00 %
     * <2) 修剪法（舍）：直接把多余的尾数舍去
     * 2) 四舍五入法（入）：只舍不入、只入不舍
     * 2.同时后缀相应的%结尾
     *
     * @param value
     * @return
     */
    public static String formatPercentKeepStr(BigDecimal value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);
        // 设定保留几位小数-修剪法(不四舍五入)
        percent.applyPattern("#0.00 %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 默认是进行四舍五入法
        percent.setRoundingMode(RoundingMode.DOWN);
        // "#0.00" always prints two decimals and pads with zeros, so 1 gives "100.00 %" and 0.5
        // gives "50.00 %". DOWN still truncates, so 0.99666 gives "99.66 %".
        return percent.format(value);
    }

    /**
     * Rejected text gives "--"; valid text is parsed to BigDecimal and goes to the fixed
     * two-decimal BigDecimal overload.
     */
    public static String formatPercentKeepStr(String value) {
        // 判断是否为合法数据
        if (!StringUtil.isNumeric(value)) {
            return "--";
        } else {
            return formatPercentKeepStr(new BigDecimal(value));
        }
    }

    public static String formatPercentKeepStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);

        // 设定保留几位小数-修剪法(不四舍五入)
        percent.applyPattern("#0.00 %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 默认是进行四舍五入法
        percent.setRoundingMode(RoundingMode.DOWN);
        return percent.format(value);
    }

    /**
     * 四舍五入法(入) 99.666% -> 99.67 %
     *
     * @param value
     * @return
     */
    public static String formatPercentHalfUpKeepStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);

        // 设定保留几位小数
        percent.applyPattern("#0.00 %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 只舍不入、只入不舍 0.38566 -> 38.57%
        percent.setRoundingMode(RoundingMode.HALF_UP);
        // HALF_UP with two fixed decimals: 0.99666 gives "99.67 %", and 0.5 gives "50.00 %".
        return percent.format(value);
    }

    /**
     * 四舍六入五成双 99.666% -> 99.67 %
     *
     * @param value
     * @return
     */
    public static String formatPercentHalfEvenKeepStr(float value) {
        // 实例化(获取本地默认语言下的实例)
        DecimalFormat percent = (DecimalFormat) NumberFormat
                .getPercentInstance();
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        percent.setDecimalFormatSymbols(decimalFormatSymbols);

        // 设定保留几位小数
        percent.applyPattern("#0.00 %");
        // 设定分组（true：如1,000；false：如1000；）
        percent.setGroupingUsed(false);
        // 只舍不入、只入不舍 0.38566 -> 38.57%
        percent.setRoundingMode(RoundingMode.HALF_EVEN);
        // The output matches formatPercentHalfUpKeepStr except when the value times 100 is exactly
        // halfway; there HALF_EVEN keeps the even last digit.
        return percent.format(value);
    }
}
