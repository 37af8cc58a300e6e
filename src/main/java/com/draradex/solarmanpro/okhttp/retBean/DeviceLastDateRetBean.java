/*
 * Holds a single long lastDate with a getter and setter, and it reads 0 until set.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class DeviceLastDateRetBean extends BaseRetBean {

    private long lastDate;

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }
}
