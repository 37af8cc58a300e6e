/*
 * Models a response whose data is a list of alert detail entries. Each entry gives the alert and
 * device ids, device serial number and type, level, infulence, show name, station name, alert time
 * and time zone. Every entry field is a String, so times and ids come back as text, and any
 * conversion happens in the code that reads them. The list stays null until setData is called.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class AlertMessageDetailListRetBean extends BaseRetBean {
    /**
     * getData returns the stored list itself, not a copy, so changes made through it alter this
     * bean.
     */
    private List<AlertMessageDetailListRetBean.DataBean> data;

    public List<AlertMessageDetailListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AlertMessageDetailListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String alertId;
        /**
         * alertTime and timeZone are kept as separate Strings; nothing here combines them.
         */
        private String alertTime;
        private String deviceId;
        private String deviceSN;
        private String deviceType;
        /**
         * Read and written as infulence through getInfulence and setInfulence; AlertBaseBean's
         * influence is a separate property.
         */
        private String infulence;
        private String level;
        private String showName;
        private String stationName;
        private String timeZone;

        public String getAlertId() {
            return alertId;
        }

        public void setAlertId(String alertId) {
            this.alertId = alertId;
        }

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceSN() {
            return deviceSN;
        }

        public void setDeviceSN(String deviceSN) {
            this.deviceSN = deviceSN;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getInfulence() {
            return infulence;
        }

        public void setInfulence(String infulence) {
            this.infulence = infulence;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }
}
