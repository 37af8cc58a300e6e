/*
 * Holds a plant's members, each nested three levels deep: a DataBean wraps an OrgUserDtoBean,
 * which wraps a UserInfoBean with id, name and photo. Reading a member's name means walking
 * getOrgUserDto, then getUserInfo, then getName, and any level may be null.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantRelationMembersRetBean extends BaseRetBean {
    private List<PlantRelationMembersRetBean.DataBean> data;

    public List<PlantRelationMembersRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantRelationMembersRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when a member row has no organization user object; check it before calling
         * getUserInfo.
         */
        private PlantRelationMembersRetBean.DataBean.OrgUserDtoBean orgUserDto;

        public PlantRelationMembersRetBean.DataBean.OrgUserDtoBean getOrgUserDto() {
            return orgUserDto;
        }

        public void setOrgUserDto(PlantRelationMembersRetBean.DataBean.OrgUserDtoBean orgUserDto) {
            this.orgUserDto = orgUserDto;
        }

        public static class OrgUserDtoBean {
            /**
             * The only content of this wrapper; a null here leaves no member details to show.
             */
            private PlantRelationMembersRetBean.DataBean.OrgUserDtoBean.UserInfoBean userInfo;

            public PlantRelationMembersRetBean.DataBean.OrgUserDtoBean.UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(PlantRelationMembersRetBean.DataBean.OrgUserDtoBean.UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Id, name and photo are plain strings; the photo string is stored as given with no
             * checks on its form.
             */
            public static class UserInfoBean {
                private String id;
                private String name;
                private String photo;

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

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }
    }
}
