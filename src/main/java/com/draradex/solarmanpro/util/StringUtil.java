/*
 * Blank text or a literal "null" counts as missing, a regex guards every numeric parse, and each
 * getter falls back to a default rather than throwing.
 */
package com.draradex.solarmanpro.util;

import java.util.regex.Pattern;

/**
 * Text helpers for values that arrive as strings from the server: "--" stands for a missing
 * value, numbers are parsed with a fallback instead of throwing.
 */
public class StringUtil {

    /**
     * Accepts an optional sign, digits with an optional fraction ("1.", ".5", "3.25") and an
     * optional exponent ("1e5"). NaN, Infinity, hex and grouping commas are rejected, so the parse
     * calls below see only decimal text.
     */
    private static final Pattern NUMERIC = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?$");

    public static boolean isStringValueValid(String value) {
        // "null" in any letter case, even with spaces around it, counts as missing, just as blank
        // text does.
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    public static String formatStr(String value) {
        return formatStr(value, "--");
    }

    public static String formatStr(String value, String defaultValue) {
        return isStringValueValid(value) ? value : defaultValue;
    }

    public static boolean isNumeric(String value) {
        return value != null && NUMERIC.matcher(value.trim()).matches();
    }

    public static int getIntValue(String value) {
        return getIntValue(value, 0);
    }

    public static int getIntValue(String value, int defaultValue) {
        if (!isNumeric(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Text that passes the regex but is no int, such as "3.7" or "1e3", is parsed as a
            // double and cast. 3.7 becomes 3, and the cast clamps values beyond the int range to
            // Integer.MAX_VALUE or MIN_VALUE.
            return (int) Double.parseDouble(value.trim());
        }
    }

    public static long getLongValue(String value) {
        return getLongValue(value, 0L);
    }

    public static long getLongValue(String value, long defaultValue) {
        if (!isNumeric(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // Same fallback for long: "2.9" gives 2.
            return (long) Double.parseDouble(value.trim());
        }
    }

    public static float getFloatValue(String value) {
        // This getter takes no default; non-numeric text gives 0.
        return isNumeric(value) ? Float.parseFloat(value.trim()) : 0f;
    }

    public static double getDoubleValue(String value) {
        return getDoubleValue(value, 0d);
    }

    public static double getDoubleValue(String value, double defaultValue) {
        return isNumeric(value) ? Double.parseDouble(value.trim()) : defaultValue;
    }

    /**
     * @return the longitude, or 999 when the text is no number in [-180, 180]
     */
    public static double getLonDoubleValue(String value) {
        double lon = getDoubleValue(value, 999);
        return lon >= -180 && lon <= 180 ? lon : 999;
    }

    /**
     * @return the latitude, or 999 when the text is no number in [-90, 90]
     */
    public static double getLatDoubleValue(String value) {
        double lat = getDoubleValue(value, 999);
        return lat >= -90 && lat <= 90 ? lat : 999;
    }
}
