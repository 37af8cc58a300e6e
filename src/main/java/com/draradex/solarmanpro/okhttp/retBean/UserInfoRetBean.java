/*
 * Response with one user's details: the group name and role name as plain text, the role id inside
 * orgUser, the organization's id, area id and business type, and the UserInfoBean profile. Any
 * part the response leaves out stays null, so a caller reading orgUser.getRoleId() or
 * organization.getId() checks the outer object first.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.UserInfoBean;

public class UserInfoRetBean extends BaseRetBean {
    private String groupName;
    /**
     * Only the role id is nested here, while the role's name comes at the top level in roleName.
     */
    private UserInfoRetBean.OrgUserBean orgUser;
    private UserInfoRetBean.OrganizationBean organization;
    private String roleName;
    private UserInfoBean userInfo;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public UserInfoRetBean.OrgUserBean getOrgUser() {
        return orgUser;
    }

    public void setOrgUser(UserInfoRetBean.OrgUserBean orgUser) {
        this.orgUser = orgUser;
    }

    public UserInfoRetBean.OrganizationBean getOrganization() {
        return organization;
    }

    public void setOrganization(UserInfoRetBean.OrganizationBean organization) {
        this.organization = organization;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class OrgUserBean {
        private String roleId;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }
    }

    /**
     * Every value, the business type included, is kept as the text the server sends; nothing is
     * parsed or checked.
     */
    public static class OrganizationBean {
        private String areaId;
        private String businessType;
        private String id;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
