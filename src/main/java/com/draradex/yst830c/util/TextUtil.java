package com.draradex.yst830c.util;

import java.util.List;

public final class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Cuts text into pieces of the given length; null when it does not divide evenly.
     */
    public static String[] split(String text, int length) {
        if (isEmpty(text) || text.length() % length != 0) return null;
        String[] result = new String[text.length() / length];
        for (int i = 0; i < result.length; i++) {
            result[i] = text.substring(i * length, (i + 1) * length);
        }
        return result;
    }
}
