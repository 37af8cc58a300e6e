/*
 * Month records arrive as one string rather than a list, so callers parse any structure
 * themselves.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class DeviceMonthHistoryRetBean extends BaseRetBean {
    private String records;

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
