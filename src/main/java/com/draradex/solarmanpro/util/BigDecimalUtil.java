package com.draradex.solarmanpro.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic through BigDecimal, so sums and unit conversions (W to kW, ratios) carry no
 * binary rounding. Float and double values go through their decimal text (0.1f stays 0.1).
 * Divisions keep DEFAULT_SCALE decimals, cut off (DOWN) unless the name says HalfUp.
 */
public class BigDecimalUtil {

    private static final int DEFAULT_SCALE = 10;

    private static BigDecimal of(float value) {
        return new BigDecimal(Float.toString(value));
    }

    private static BigDecimal of(double value) {
        return BigDecimal.valueOf(value);
    }

    public static long add(long v1, long v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).longValue();
    }

    public static long subtract(long v1, long v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).longValue();
    }

    public static long multiply(long v1, long v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).longValueExact();
    }

    public static Float multiply(float v1, float v2) {
        return of(v1).multiply(of(v2)).floatValue();
    }

    public static Double multiply(double v1, double v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }

    public static float multiplyFloat(float v1, float v2) {
        return of(v1).multiply(of(v2)).floatValue();
    }

    /** The product rounded half up to two decimals. */
    public static float multiplyFloatHalfUp(float v1, float v2) {
        return of(v1).multiply(of(v2)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public static Float divide(float v1, float v2) {
        return divide(v1, v2, DEFAULT_SCALE);
    }

    public static Float divide(float v1, float v2, int scale) {
        return of(v1).divide(of(v2), scale, RoundingMode.DOWN).floatValue();
    }

    public static Double divide(double v1, double v2) {
        return divide(v1, v2, DEFAULT_SCALE);
    }

    public static Double divide(double v1, double v2, int scale) {
        return of(v1).divide(of(v2), scale, RoundingMode.DOWN).doubleValue();
    }

    public static Float divideHalfUp(float v1, float v2) {
        return of(v1).divide(of(v2), DEFAULT_SCALE, RoundingMode.HALF_UP).floatValue();
    }

    public static Double divideHalfUp(double v1, double v2) {
        return of(v1).divide(of(v2), DEFAULT_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
