package com.draradex.solarmanpro.util;

/**
 * Temperature unit conversion.
 */
public class TempChangeUtil {

    /** Celsius to Fahrenheit: F = C * 9 / 5 + 32. */
    public static float degreeCtoF(float celsius) {
        return BigDecimalUtil.multiplyFloat(celsius, 1.8f) + 32f;
    }

    public static double degreeCtoF(double celsius) {
        return BigDecimalUtil.multiply(celsius, 1.8d) + 32d;
    }
}
