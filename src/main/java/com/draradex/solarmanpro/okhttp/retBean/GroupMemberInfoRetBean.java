/*
 * Describes one group member: a roleName string and an orgUserDto holding a groupName and a
 * bean.user.UserInfoBean. Its shape differs from GroupMemberListRetBean entries, whose orgUserDto
 * is a nested wrapper with id and name instead of a groupName.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.user.UserInfoBean;

public class GroupMemberInfoRetBean extends BaseRetBean {
    private GroupMemberInfoRetBean.OrgUserDtoBean orgUserDto;
    private String roleName;

    public GroupMemberInfoRetBean.OrgUserDtoBean getOrgUserDto() {
        return orgUserDto;
    }

    public void setOrgUserDto(GroupMemberInfoRetBean.OrgUserDtoBean orgUserDto) {
        this.orgUserDto = orgUserDto;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Either field may be null; getUserInfo returns the stored object itself, so edits made
     * through it change this bean.
     */
    public static class OrgUserDtoBean {
        private String groupName;
        private UserInfoBean userInfo;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }
}
