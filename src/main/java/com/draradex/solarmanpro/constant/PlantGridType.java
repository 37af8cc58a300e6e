/*
 * String keys for plant grid connection types; each value other than ALL equals its constant name,
 * so a received value can be matched back to its constant by name.
 */
package com.draradex.solarmanpro.constant;

public class PlantGridType {

    public static final String ALL = "";
    public static final String EXCESS = "EXCESS";
    public static final String GROUND_FULLY = "GROUND_FULLY";
    public static final String BATTERY_BACKUP = "BATTERY_BACKUP";
    public static final String OFF_GRID = "OFF_GRID";
    public static final String CENTRALIZED_FULLY = "CENTRALIZED_FULLY";
    public static final String DISTRIBUTED_FULLY = "DISTRIBUTED_FULLY";

}
