/*
 * Each constant fixes a register address and a register count, which CommandHelper turns into read
 * frames and write targets. Within each group the ranges follow one another without gaps: 44 to
 * 75, 1000 to 1014, 1100 to 1109 and 1200 to 1210. The two-register entries hold four bytes each.
 */
package com.draradex.localmodelib.constant;

/**
 * The inverter parameters local mode reads and writes: each names its first register and how many
 * registers it spans (holding registers, read with 03 and written with 0x10; INVERTOR_SN and
 * FIRMWARE_VERSION are input registers, read with 04). NONE has no register.
 */
public enum Command {
    NONE(-1, 0),
    INVERTOR_SN(60, 16),
    FIRMWARE_VERSION(44, 16),

    KEY_DATA_CTRL_FLAG(1000, 2),
    KEY_DATA_INVERTOR_RESET_ENABLE(1002, 2),
    KEY_DATA_PARAM_RESTORE_DEFAULTS(1004, 1),
    KEY_DATA_CLEAR_RECORD_ENABLE(1005, 2),
    KEY_DATA_CLEAR_RECORD(1007, 1),
    KEY_DATA_TOTAL_ENERGY_OFFSET_ENABLE(1008, 2),
    KEY_DATA_TOTAL_ENERGY_OFFSET(1010, 1),
    KEY_DATA_QUICK_CTRL_ENABLE(1011, 2),

    COUNTRY_LANGUAGE(1013, 2),
    COUNTRY_LAW(1100, 1),
    COUNTRY_SWITCH_DELAY(1101, 1),
    GRID_V_1_UPPER_LIMIT(1102, 1),
    GRID_V_1_FLOOR_LIMIT(1103, 1),
    GRID_V_2_UPPER_LIMIT(1104, 1),
    GRID_V_2_FLOOR_LIMIT(1105, 1),
    GRID_FRE_1_UPPER_LIMIT(1106, 1),
    GRID_FRE_1_FLOOR_LIMIT(1107, 1),
    GRID_FRE_2_UPPER_LIMIT(1108, 1),
    GRID_FRE_2_FLOOR_LIMIT(1109, 1),

    /**
     * Spans three registers, 1200 to 1202, which is why the next entry starts at 1203.
     */
    GENERAL_SYSTEM_TIME(1200, 3),
    GENERAL_SWITCH(1203, 1),
    GENERAL_REACTIVE_POWER_MODE_CONTRAL(1204, 1),
    GENERAL_ACTIVE_POWER_SETTING(1205, 1),
    GENERAL_PF_SETTINGS(1206, 1),
    GENERAL_DRM(1207, 1),
    GENERAL_AI(1208, 1),
    GENERAL_ANTI_BACKFLOW(1209, 1),
    SELF_CHECK_SET(1210, 1);

    private final int address;
    private final int count;

    Command(int address, int count) {
        this.address = address;
        this.count = count;
    }

    /**
     * Every address here fits in a short, so the cast leaves it unchanged, and NONE's -1 stays -1.
     */
    public short getAddress() {
        return (short) address;
    }

    public short getCount() {
        return (short) count;
    }
}
