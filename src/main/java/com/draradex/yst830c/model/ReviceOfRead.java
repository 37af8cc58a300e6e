package com.draradex.yst830c.model;

/**
 * A logger reply to a read, one hex byte an entry: the logger's status ("01" success) and the
 * register data of the Modbus reply as hex text. On a failed status the value is the status.
 */
public class ReviceOfRead {
    // head, length, control code, serial number, sn, frame type
    private static final int STATUS_INDEX = 12;
    // status, three times, slave address, function code
    private static final int COUNT_INDEX = 27;

    private String status;
    private String value;

    public ReviceOfRead(String[] data) {
        if (data == null || data.length <= COUNT_INDEX) {
            status = "-1";
            value = "-1";
            return;
        }
        status = data[STATUS_INDEX];
        if (!"01".equals(status)) {
            value = status;
            return;
        }
        if ((Integer.parseInt(data[COUNT_INDEX - 1], 16) & 0x80) != 0) {
            status = "-1";
            value = "-1";
            return;
        }
        int count = Integer.parseInt(data[COUNT_INDEX], 16);
        StringBuilder builder = new StringBuilder();
        for (int i = COUNT_INDEX + 1; i <= COUNT_INDEX + count && i < data.length; i++) {
            builder.append(data[i]);
        }
        value = builder.toString();
    }

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
