package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class TagListRetBean extends BaseRetBean {
    private List<TagListRetBean.DataBean> data;

    public List<TagListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<TagListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String adaptObject;
        private String adaptObjectTypeList;
        private String description;
        private String id;
        private String name;
        private String orgId;

        public String getAdaptObject() {
            return adaptObject;
        }

        public void setAdaptObject(String adaptObject) {
            this.adaptObject = adaptObject;
        }

        public String getAdaptObjectTypeList() {
            return adaptObjectTypeList;
        }

        public void setAdaptObjectTypeList(String adaptObjectTypeList) {
            this.adaptObjectTypeList = adaptObjectTypeList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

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

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }
    }
}
