/*
 * Response listing organizations in common; each entry pairs an organization (UserOrgBean) with
 * its list of names (UserOrgNameListBean).
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.UserOrgBean;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;

import java.util.List;

public class UserOrgListRetBean extends BaseRetBean {
    private List<UserOrgListRetBean.CommonBean> common;

    public List<UserOrgListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<UserOrgListRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * One entry of common. org and nameList arrive together, and either may be null when the
     * response leaves it out, so a caller reading names checks nameList before iterating.
     */
    public static class CommonBean {
        private List<UserOrgNameListBean> nameList;
        private UserOrgBean org;

        public List<UserOrgNameListBean> getNameList() {
            return nameList;
        }

        public void setNameList(List<UserOrgNameListBean> nameList) {
            this.nameList = nameList;
        }

        public UserOrgBean getOrg() {
            return org;
        }

        public void setOrg(UserOrgBean org) {
            this.org = org;
        }
    }
}
