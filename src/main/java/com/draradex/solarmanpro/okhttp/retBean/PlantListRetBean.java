package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantListRetBean extends BaseRetBean {
    private List<PlantListRetBean.DataBean> data;

    public List<PlantListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String entityRel;
        private String id;
        private String locationAddress;
        private int lvType;
        private String name;
        private String networkStatus;
        private String roleCode;
        private String warningStatus;

        public String getEntityRel() {
            return entityRel;
        }

        public void setEntityRel(String entityRel) {
            this.entityRel = entityRel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public int getLvType() {
            return lvType;
        }

        public void setLvType(int lvType) {
            this.lvType = lvType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNetworkStatus() {
            return networkStatus;
        }

        public void setNetworkStatus(String networkStatus) {
            this.networkStatus = networkStatus;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getWarningStatus() {
            return warningStatus;
        }

        public void setWarningStatus(String warningStatus) {
            this.warningStatus = warningStatus;
        }

        public static class TagsBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
