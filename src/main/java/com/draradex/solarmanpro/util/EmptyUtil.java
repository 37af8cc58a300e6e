/*
 * Tells whether text is missing, counting text made only of whitespace as missing.
 */
package com.draradex.solarmanpro.util;

/**
 * Emptiness checks for input text.
 */
public class EmptyUtil {

    /** Null, empty or only blanks counts as empty. */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.toString().trim().length() == 0;
    }
}
