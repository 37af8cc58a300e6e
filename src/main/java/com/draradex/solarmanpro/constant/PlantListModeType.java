/*
 * Two int ids, 0 and 1, for the plant list display mode.
 */
package com.draradex.solarmanpro.constant;

public class PlantListModeType {

    public static final int GENERAL  = 0; //  综合模式
    public static final int NORMALIZED = 1; //  归一模式

}
