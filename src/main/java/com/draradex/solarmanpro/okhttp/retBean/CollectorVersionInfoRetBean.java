/*
 * Carries one long, lastDate, which reads 0 when never set and so cannot be told apart from a real
 * zero.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class CollectorVersionInfoRetBean extends BaseRetBean {
    private long lastDate;

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }
}
