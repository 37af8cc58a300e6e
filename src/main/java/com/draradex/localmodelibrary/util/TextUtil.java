/*
 * Null-tolerant emptiness checks for text, arrays, collections and SparseArray, plus a fixed-width
 * splitter.
 */
package com.draradex.localmodelibrary.util;

import android.util.SparseArray;

import java.util.Collection;

public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        // Text made only of whitespace counts as empty, because it is trimmed before the length
        // check.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(SparseArray<?> sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }

    /**
     * Cuts text into pieces of the given length, e.g. "0A1B" by 2 gives "0A", "1B"; a length that
     * does not divide the text gives null.
     */
    public static String[] split(String text, int length) {
        // Blank text, a non-positive length or a leftover gives null; for example, "0A1" split by
        // 2 leaves one character over. Checking the remainder first also keeps the last substring
        // in range.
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
