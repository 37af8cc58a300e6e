/*
 * Lists sites as siteId and siteName pairs under common, alongside the inherited code and message.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceSystemListRetBean extends BaseRetBean {
    private List<DeviceSystemListRetBean.CommonBean> common;

    public List<DeviceSystemListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<DeviceSystemListRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * Nothing requires siteId to be non-null or unique; it is a string, the same type as
     * DeviceListRetBean.DataBean.siteId, so the two compare with equals.
     */
    public static class CommonBean {
        private String siteId;
        private String siteName;

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }
    }
}
