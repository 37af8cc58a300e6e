/*
 * Immutable holder filled once through the constructor: the recorded command flow as one string,
 * the collector's chip type and its firmware version, read back only through getters.
 */
package com.draradex.configlib.bean;

import com.draradex.configlib.constant.Type.LoggerChipType;

/**
 * What a configuration run leaves for the report: the commands and replies, the chip and its
 * firmware.
 */
public class LogMesBean {

    /**
     * The run's commands and replies, kept together as a single string.
     */
    private String commondFlow;
    private LoggerChipType chipType;
    private String firmwareVersion;

    public LogMesBean(String commondFlow, LoggerChipType chipType, String firmwareVersion) {
        this.commondFlow = commondFlow;
        this.chipType = chipType;
        this.firmwareVersion = firmwareVersion;
    }

    public String getCommondFlow() {
        return commondFlow;
    }

    public LoggerChipType getChipType() {
        return chipType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
