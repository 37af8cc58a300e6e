package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceAlertListRetBean extends BaseRetBean {
    private List<DeviceAlertListRetBean.DataBean> data;

    public List<DeviceAlertListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DeviceAlertListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String deviceId;
        private String productId;
        private String ruleId;
        private String showName;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
