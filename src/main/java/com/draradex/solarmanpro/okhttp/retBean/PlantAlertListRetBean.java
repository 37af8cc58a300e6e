/*
 * Holds a page of plant alerts as a list of DataBean rows, each adding station, device and
 * timezone strings to what AlertBaseBean carries. Every row fixes its alert type through its only
 * constructor, so rows built from this response never take another type.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantAlertListRetBean extends BaseRetBean {
    private List<PlantAlertListRetBean.DataBean> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PlantAlertListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantAlertListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends AlertBaseBean {
        private String stationName;
        private String deviceSn;
        private String deviceType;
        /**
         * Kept per row as a plain string; nothing here applies it to any time value.
         */
        private String timezone;

        /** Rows of the search screen's alert type (1; its history rows are 0). */
        public DataBean() {
            super(1);
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }
}
