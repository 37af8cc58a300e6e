/*
 * Energy source keys for a plant, PV or WIND, plus ALL.
 */
package com.draradex.solarmanpro.constant;

public class PlantEnergyType {

    public static final String ALL = "";
    public static final String PV = "PV"; //  光伏
    public static final String WIND = "WIND"; //  风能

}
