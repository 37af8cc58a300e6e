package com.draradex.localmode.invt.util;

import android.util.SparseArray;

import java.util.List;

public final class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(SparseArray<?> sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }

    /**
     * Cuts text into pieces of the given length: "0A1B" by 2 gives "0A", "1B". Text that does not
     * divide evenly gives null.
     */
    public static String[] split(String text, int length) {
        if (isEmpty(text) || length <= 0 || text.length() % length != 0) {
            return null;
        }
        String[] pieces = new String[text.length() / length];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = text.substring(i * length, (i + 1) * length);
        }
        return pieces;
    }
}
