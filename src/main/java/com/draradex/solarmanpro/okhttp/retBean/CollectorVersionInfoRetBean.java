package com.draradex.solarmanpro.okhttp.retBean;

public class CollectorVersionInfoRetBean extends BaseRetBean {
    private double lastDate;

    public double getLastDate() {
        return lastDate;
    }

    public void setLastDate(double lastDate) {
        this.lastDate = lastDate;
    }
}
