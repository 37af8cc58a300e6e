/*
 * Maps each device kind to a number and a text. The real kinds use the contiguous codes 0 to 20,
 * and ALL uses -1.
 */
package com.draradex.solarmanpro.constant;

/**
 * Device kinds: the number and the text the server uses for each; ALL filters nothing.
 */
public enum DeviceType {
    ALL(-1, "ALL"),
    /**
     * Its text is "OTHER", which differs from the constant name OTHER_TYPE. Convert with
     * getTypeValue(), not name().
     */
    OTHER_TYPE(0, "OTHER"),
    INVERTER(1, "INVERTER"),
    COMBINER_BOX(2, "COMBINER_BOX"),
    BATTERY(3, "BATTERY"),
    WEATHER_STATION(4, "WEATHER_STATION"),
    METER(5, "METER"),
    AIR_CONDITIONING(6, "AIR_CONDITIONING"),
    HARMONIC_METER(7, "HARMONIC_METER"),
    QUALITY_MONITOR(8, "QUALITY_MONITOR"),
    SMART_HOME(9, "SMART_HOME"),
    SOLAR_TRACKING_CONTROLLER(10, "SOLAR_TRACKING_CONTROLLER"),
    SOLAR_RADIATION_SPECTROMETER(11, "SOLAR_RADIATION_SPECTROMETER"),
    DTU(12, "DTU"),
    REPEATER(13, "REPEATER"),
    MICRO_INVERTER(14, "MICRO_INVERTER"),
    PV_MODULE(15, "PV_MODULE"),
    ELECTRIC_SOURCE(16, "ELECTRIC_SOURCE"),
    COLLECTOR(17, "COLLECTOR"),
    FAN(18, "FAN"),
    WATER_PUMP(19, "WATER_PUMP"),
    /**
     * The highest code is 20.
     */
    HYBRID_POWER_SYSTEM_CABINET(20, "HYBRID_POWER_SYSTEM_CABINET");

    /**
     * Final fields, fixed per constant.
     */
    private final int type;
    private final String typeValue;

    DeviceType(int type, String typeValue) {
        this.type = type;
        this.typeValue = typeValue;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
