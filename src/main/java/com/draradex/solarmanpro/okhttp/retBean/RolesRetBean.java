/*
 * Response holding a list of roles, each a pair of role id and role name, on top of the common
 * fields of BaseRetBean. The list and each field stay null when the response leaves them out.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class RolesRetBean extends BaseRetBean {
    /**
     * Null rather than empty when the response carries no roleList, so callers check it before
     * iterating.
     */
    private List<RolesRetBean.RoleListEntity> roleList;

    public List<RolesRetBean.RoleListEntity> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RolesRetBean.RoleListEntity> roleList) {
        this.roleList = roleList;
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
