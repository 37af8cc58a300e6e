/*
 * Holds a list of device entries under data; each DataBean carries a device's id, serial, type and
 * state, the siteId it belongs to, parDeviceId and parDeviceType, and a long updateTime.
 * DeviceChildListRetBean.DataBean extends this entry unchanged, so any field added here also
 * appears in child lists.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceListRetBean extends BaseRetBean {
    private List<DeviceListRetBean.DataBean> data;

    public List<DeviceListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DeviceListRetBean.DataBean> data) {
        this.data = data;
    }

    /**
     * All identifiers are strings, so comparisons must use equals rather than ==; a null
     * parDeviceId is simply stored and not treated specially.
     */
    public static class DataBean {
        private String deviceId;
        private String deviceSn;
        private String deviceType;
        private String deviceState;
        private String siteId;
        private String parDeviceId;
        private String parDeviceType;
        /**
         * Primitive long, so an entry with no update time reads 0 and cannot be told apart from a
         * real zero.
         */
        private long updateTime;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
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

        public String getDeviceState() {
            return deviceState;
        }

        public void setDeviceState(String deviceState) {
            this.deviceState = deviceState;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getParDeviceId() {
            return parDeviceId;
        }

        public void setParDeviceId(String parDeviceId) {
            this.parDeviceId = parDeviceId;
        }

        public String getParDeviceType() {
            return parDeviceType;
        }

        public void setParDeviceType(String parDeviceType) {
            this.parDeviceType = parDeviceType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
