/*
 * Lists group members under data; each DataBean pairs a roleName with an orgUserDto whose userInfo
 * is a bean.user.UserInfoBean.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class GroupMemberListRetBean extends BaseRetBean {
    private List<GroupMemberListRetBean.DataBean> data;

    public List<GroupMemberListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<GroupMemberListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This UserInfoBean is the nested class below, not the bean.user one; the nested name
         * shadows the other inside DataBean.
         */
        private UserInfoBean orgUserDto;
        private String roleName;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public UserInfoBean getOrgUserDto() {
            return orgUserDto;
        }

        public void setOrgUserDto(UserInfoBean orgUserDto) {
            this.orgUserDto = orgUserDto;
        }

        /**
         * Shares its simple name with com.draradex.solarmanpro.bean.user.UserInfoBean, which is
         * why userInfo is declared with the fully qualified name; importing that class here would
         * clash with this nested one.
         */
        public static class UserInfoBean {
            private com.draradex.solarmanpro.bean.user.UserInfoBean userInfo;
            private String id;
            private String name;

            public com.draradex.solarmanpro.bean.user.UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(com.draradex.solarmanpro.bean.user.UserInfoBean userInfo) {
                this.userInfo = userInfo;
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
        }
    }
}
