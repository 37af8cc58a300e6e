/*
 * Null-or-empty checks for strings, arrays, lists and SparseArrays, fixed-length splitting of
 * text, and removal of trailing zeros from a printed double.
 */
package com.draradex.dylocalmode.util;

import android.util.SparseArray;

import java.util.List;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(SparseArray<?> array) {
        return array == null || array.size() == 0;
    }

    /**
     * Cuts text into pieces of the given length; null when it does not divide evenly.
     */
    public static String[] split(String text, int length) {
        // Example: "0A1B2C" with length 2 gives {"0A", "1B", "2C"}. Empty text gives null, not an
        // empty array, and a length of 0 with non-empty text throws ArithmeticException on the
        // modulo.
        if (isEmpty(text) || text.length() % length != 0) return null;
        String[] result = new String[text.length() / length];
        for (int i = 0; i < result.length; i++) {
            result[i] = text.substring(i * length, (i + 1) * length);
        }
        return result;
    }

    /**
     * Drops trailing zeros and a trailing dot: 52.0 gives "52", 1.50 gives "1.5".
     */
    public static String subZeroAndDot(double value) {
        String text = String.valueOf(value);
        // Scientific notation such as 1.0E10 is skipped, since stripping zeros there would change
        // the exponent; NaN and Infinity have no dot and pass through. The first regex stops at
        // the dot, so 100.0 gives "100".
        if (text.contains(".") && !text.contains("E")) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return text;
    }
}
