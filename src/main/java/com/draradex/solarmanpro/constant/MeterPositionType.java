/*
 * Maps each meter mounting position to a numeric type, a position string, a display string
 * resource and a flow direction. Enum constants are single shared instances, so a setter call
 * changes the value everywhere for the rest of the process.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

public enum MeterPositionType {
    /**
     * Type numbers run 0 to 4 in declaration order, so type equals ordinal() here; each position
     * string equals the constant name except for NONE.
     */
    NONE(0,"", R.string.meter_system_position_0,"FORWARD" ),
    GENERATION(1, "GENERATION", R.string.meter_system_position_1,"FORWARD" ),
    CONSUMPTION(2, "CONSUMPTION", R.string.meter_system_position_2,"FORWARD"),
    /**
     * UTILITY is the one entry whose direction is BACKWARD.
     */
    UTILITY(3, "UTILITY", R.string.meter_system_position_3,"BACKWARD"),
    BATTERY(4, "BATTERY", R.string.meter_system_position_4,"FORWARD");

    MeterPositionType(int type, String position, int valueRes, String direction) {
        this.type = type;
        this.position = position;
        this.valueRes = valueRes;
        this.direction = direction;
    }

    private int type;
    private String position;
    private int valueRes;
    private String direction;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getValueRes() {
        return valueRes;
    }

    public void setValueRes(int valueRes) {
        this.valueRes = valueRes;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
