/*
 * Reduces a write reply to one status code by fixed positions, in the same layout as a read reply.
 */
package com.draradex.dylocalmode.model;

/**
 * A logger reply to a write, one hex byte an entry: "01" when the logger passed it on and the
 * device accepted it.
 */
public class ReviceOfWrite {
    // head, length, control code, serial number, sn, frame type
    private static final int STATUS_INDEX = 12;
    // status, three times, slave address
    private static final int FUNCTION_INDEX = 26;

    private String status;

    public ReviceOfWrite(String[] data) {
        // A reply too short to hold the function code at index 26 (12 bytes of prefix, status, 12
        // bytes of times, slave), or one with the exception bit set in that code, gives "-1".
        if (data == null || data.length <= FUNCTION_INDEX) {
            status = "-1";
        } else if ((Integer.parseInt(data[FUNCTION_INDEX], 16) & 0x80) != 0) {
            status = "-1";
        } else {
            status = data[STATUS_INDEX];
        }
    }

    public String getStatus() {
        return status;
    }
}
