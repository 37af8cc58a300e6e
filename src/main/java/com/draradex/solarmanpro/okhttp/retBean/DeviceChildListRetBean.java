package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceChildListRetBean extends BaseRetBean {
    private List<DeviceChildListRetBean.DataBean> data;

    public List<DeviceChildListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DeviceChildListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String deviceSn;
        private String deviceState;
        private long updateTime;
        private String deviceId;
        private String deviceType;
        private String parDeviceId;
        private String parDeviceType;
        private String siteId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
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

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }
            public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getDeviceState() {
            return deviceState;
        }

        public void setDeviceState(String deviceState) {
            this.deviceState = deviceState;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
