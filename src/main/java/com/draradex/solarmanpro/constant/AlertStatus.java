/*
 * Int codes 0 to 3 for an alert's effect, with NONE set apart as -1.
 */
package com.draradex.solarmanpro.constant;

public class AlertStatus {

    public static final int NO_EFFECT = 0;
    public static final int EFFECT_GEN = 1;
    public static final int EFFECT_SAFE = 2;
    public static final int EFFECT_BOTH = 3;
    public static final int NONE = -1;

}
