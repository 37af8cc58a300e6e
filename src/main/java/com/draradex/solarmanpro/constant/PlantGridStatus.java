/*
 * String keys for a plant's grid state; each value other than ALL equals its constant name.
 */
package com.draradex.solarmanpro.constant;

public class PlantGridStatus {

    public static final String ALL = "";
    public static final String GRID_CONNECTED = "GRID_CONNECTED";
    public static final String STATIC = "STATIC";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String PURCHASE = "PURCHASE";

}
