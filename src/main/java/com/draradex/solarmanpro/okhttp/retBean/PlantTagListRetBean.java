/*
 * Holds a list of tag definitions under common, each with five string fields and plain getters and
 * setters.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantTagListRetBean extends BaseRetBean {
    /**
     * Null until set; setCommon keeps the given list, not a copy.
     */
    private List<PlantTagListRetBean.CommonBean> common;

    public List<PlantTagListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<PlantTagListRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {
        /**
         * A string as received; nothing here limits it to a fixed set of values.
         */
        private String adaptObject;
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
