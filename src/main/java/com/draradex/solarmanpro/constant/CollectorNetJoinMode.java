/*
 * Int codes for automatic or manual network joining, NONE being -1.
 */
package com.draradex.solarmanpro.constant;

public class CollectorNetJoinMode {

    public static final int NONE = -1;
    public static final int AUTO = 1;
    public static final int MANUAL = 2;

}
