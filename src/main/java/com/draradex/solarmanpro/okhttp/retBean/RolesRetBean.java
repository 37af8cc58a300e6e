package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class RolesRetBean extends BaseRetBean {
    private List<RolesRetBean.RoleListBean> roleList;

    public List<RolesRetBean.RoleListBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RolesRetBean.RoleListBean> roleList) {
        this.roleList = roleList;
    }

    public static class RoleListBean {
        private String roleId;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }
    }

    public static class RoleListEntity {
        private String roleId;
        private String roleName;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
