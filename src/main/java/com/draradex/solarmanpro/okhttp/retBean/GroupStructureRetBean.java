/*
 * Returns a group structure as a flat list under common; nodes are linked only through the
 * parentId string, so any tree has to be built by matching parentId to id.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class GroupStructureRetBean extends BaseRetBean {
    private List<GroupStructureRetBean.CommonBean> common;

    public List<GroupStructureRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<GroupStructureRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {
        private String id;
        private String name;
        private String parentId;
        /**
         * Kept as a string, so it must be parsed before any arithmetic; a null or non-numeric
         * value is stored as is.
         */
        private String userCount;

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

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }
    }
}
