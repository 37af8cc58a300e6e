package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class MaintainRecordListRetBean extends BaseRetBean {
    private List<MaintainRecordListRetBean.DataBean> data;

    public List<MaintainRecordListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MaintainRecordListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String systemTypeId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSystemTypeId() {
            return systemTypeId;
        }

        public void setSystemTypeId(String systemTypeId) {
            this.systemTypeId = systemTypeId;
        }

        public static class DeviceDetailListBean {
            private String name;
            private String serialNumber;
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
