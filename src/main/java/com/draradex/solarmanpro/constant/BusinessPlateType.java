/*
 * Int codes 1 to 5 for business plates; 1 to 3 share values with BusinessPageType types.
 */
package com.draradex.solarmanpro.constant;

public class BusinessPlateType {
    public static final int OPERATE = 1;
    public static final int DEVICE = 2;
    public static final int PRODUCT = 3;
    public static final int APPLICATION = 4;
    public static final int MANAGEMENT = 5;
}
