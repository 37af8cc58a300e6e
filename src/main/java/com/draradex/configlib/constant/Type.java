/*
 * Namespace class whose only member is the collector chip enum.
 */
package com.draradex.configlib.constant;

public class Type {

    /**
     * The collector's Wi-Fi chip: LPB sets the router straight away, A11 first turns AP+STA on.
     */
    public enum LoggerChipType {
        LPB, A11
    }
}
