/*
 * Builds an organization registration payload from two parts: an OrgBean with the organization's
 * type, area, category, timezone and optional owner, and a list of UserOrgNameListBean entries.
 * Both parts are stored as references, so the getters return the caller's own OrgBean and list.
 * The nested OrgBean can be built with or without an owner id.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;

import java.util.List;

public class RegisterOrgReqBean extends BaseReqBean {
    private RegisterOrgReqBean.OrgBean org;
    private List<UserOrgNameListBean> nameList;

    public RegisterOrgReqBean(RegisterOrgReqBean.OrgBean org, List<UserOrgNameListBean> nameList) {
        this.org = org;
        this.nameList = nameList;
    }

    public RegisterOrgReqBean() {
    }

    public RegisterOrgReqBean.OrgBean getOrg() {
        return org;
    }

    public void setOrg(RegisterOrgReqBean.OrgBean org) {
        this.org = org;
    }

    public List<UserOrgNameListBean> getNameList() {
        return nameList;
    }

    public void setNameList(List<UserOrgNameListBean> nameList) {
        this.nameList = nameList;
    }

    /**
     * Groups the organization's own attributes; type, areaId and category are primitives, so they
     * are 0 when the no-argument constructor is used.
     */
    public static class OrgBean {
        private int type;
        private long areaId;
        private int category;
        private String timezone;
        private Long ownerId;

        /**
         * Leaves ownerId null, unlike the five-argument form. The two constructors repeat the same
         * four assignments, so a new field has to be added to both.
         */
        public OrgBean(int type, long areaId, int category, String timezone) {
            this.type = type;
            this.areaId = areaId;
            this.category = category;
            this.timezone = timezone;
        }

        public OrgBean(int type, long areaId, int category, String timezone, Long ownerId) {
            this.type = type;
            this.areaId = areaId;
            this.category = category;
            this.timezone = timezone;
            this.ownerId = ownerId;
        }

        public OrgBean() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getAreaId() {
            return areaId;
        }

        public void setAreaId(long areaId) {
            this.areaId = areaId;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public Long getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(Long ownerId) {
            this.ownerId = ownerId;
        }
    }
}
