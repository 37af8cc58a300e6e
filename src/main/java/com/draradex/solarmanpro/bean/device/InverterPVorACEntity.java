/*
 * Immutable row values for an inverter's PV or AC table, set once by the constructor; all readings
 * are strings kept as given.
 */
package com.draradex.solarmanpro.bean.device;

/**
 * One PV string (type 1) or AC phase (type 2) row of an inverter's production view: its title,
 * voltage, current and the third value (power for PV, frequency for AC).
 */
public class InverterPVorACEntity {

    /**
     * type is not checked here, so values other than 1 and 2 are stored as they are.
     */
    private int type;
    private String title;
    private String voltage;
    private String electric;
    /**
     * This field also carries the PV row's third value, so readers choose its meaning by type.
     */
    private String frequency;

    public InverterPVorACEntity(int type, String title, String voltage, String electric, String frequency) {
        this.type = type;
        this.title = title;
        this.voltage = voltage;
        this.electric = electric;
        this.frequency = frequency;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getElectric() {
        return electric;
    }

    public String getFrequency() {
        return frequency;
    }
}
