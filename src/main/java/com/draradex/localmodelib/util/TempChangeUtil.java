/*
 * Converts temperatures between Celsius and Fahrenheit in double precision, then rounds a float to
 * the nearest int.
 */
package com.draradex.localmodelib.util;


public class TempChangeUtil {

    public static float degreeCtoF(float value) {
        return (float) (9d / 5d * value + 32);
    }

    public static float degreeFtoC(float value) {
        return (float) ((value - 32) / 1.8d);
    }

    /**
     * Rounds halves away from zero, so 2.5 gives 3, -2.5 gives -3 and 0 stays 0.
     */
    public static int floatToInt(float value) {
        int valueInt = 0;
        if (value > 0) {
            valueInt = (int) ((value * 10 + 5) / 10);
        } else if (value < 0) {
            valueInt = (int) ((value * 10 - 5) / 10);
        }

        return valueInt;
    }
}
