package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantDeviceListRetBean extends BaseRetBean {
    private List<PlantDeviceListRetBean.DataBean> data;

    public List<PlantDeviceListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantDeviceListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String parentDeviceId;
        private String parentDeviceType;
        private String siteId;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentDeviceId() {
            return parentDeviceId;
        }

        public void setParentDeviceId(String parentDeviceId) {
            this.parentDeviceId = parentDeviceId;
        }

        public String getParentDeviceType() {
            return parentDeviceType;
        }

        public void setParentDeviceType(String parentDeviceType) {
            this.parentDeviceType = parentDeviceType;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
