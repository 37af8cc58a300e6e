/*
 * Enumerates meter phase systems, pairing a numeric type and a system string with a display string
 * resource, in the same layout as the meter position enum.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

public enum MeterSystemType {
    /**
     * NONE stores -1 in place of a string resource id, so check for it before resolving valueRes,
     * because Android's getString throws for an unknown id.
     */
    NONE(0 ,"", -1),
    SINGLE_PHASE(1, "SINGLE_PHASE", R.string.meter_system_type_1),
    THREE_PHASE(2, "THREE_PHASE", R.string.meter_system_type_2);

    MeterSystemType(int type, String system, int valueRes) {
        this.type = type;
        this.system = system;
        this.valueRes = valueRes;
    }

    private int type;
    private String system;
    private int valueRes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public int getValueRes() {
        return valueRes;
    }

    public void setValueRes(int valueRes) {
        this.valueRes = valueRes;
    }
}
