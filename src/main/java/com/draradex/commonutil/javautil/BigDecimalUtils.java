/*
 * Wraps BigDecimal division, multiplication, parsing and plain-text formatting, rounding half up
 * wherever a scale is given.
 */
package com.draradex.commonutil.javautil;

import com.draradex.commonutil.exception.NumberFormatIncorrectException;

import java.math.BigDecimal;

/**
 * Decimal arithmetic for shown values: results are rounded half up to the given scale.
 */
public class BigDecimalUtils {

    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor, int scale) {
        // A zero divisor throws ArithmeticException; 2 / 3 at scale 2 gives 0.67.
        return dividend.divide(divisor, scale, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b, int scale) {
        // The exact product comes first, then a single rounding: 1.25 × 1.1 = 1.375 gives 1.38 at
        // scale 2.
        return a.multiply(b).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal valueOfString(String value) throws NumberFormatIncorrectException {
        try {
            // Surrounding spaces are allowed; null or non-numeric text becomes the checked
            // exception.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new NumberFormatIncorrectException("not a number: " + value, e);
        }
    }

    /**
     * The number written out in full (no exponent), without trailing zeros: "12.50" gives "12.5".
     */
    public static String toPlantString(String value) {
        // Unlike valueOfString, bad text here throws the unchecked NumberFormatException.
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The number rounded half up to at most scale decimals, written out in full without trailing
     * zeros.
     */
    public static String toPlantString(double value, int scale) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68 at
        // scale 2; 3.0 becomes "3".
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
