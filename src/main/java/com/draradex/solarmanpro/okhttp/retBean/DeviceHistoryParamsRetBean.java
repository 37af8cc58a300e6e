/*
 * Lists parameters under common, each as a display name, a storageName and a unit, all strings.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceHistoryParamsRetBean extends BaseRetBean {
    private List<DeviceHistoryParamsRetBean.CommonBean> common;

    public List<DeviceHistoryParamsRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<DeviceHistoryParamsRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * No field is required or checked; storageName carries the same field name as
     * DeviceDayHistoryRetBean series, and unit stays null if never set.
     */
    public static class CommonBean {
        private String name;
        private String storageName;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
