/*
 * Holds one day's history as a list of series under common: each CommonBean names a series by
 * storageName and carries its points in detailList. Each point pairs a long collectionTime with a
 * value kept as a string, so any numeric use needs parsing by the caller.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceDayHistoryRetBean extends BaseRetBean {
    private List<DeviceDayHistoryRetBean.CommonBean> common;

    public List<DeviceDayHistoryRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<DeviceDayHistoryRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {
        private List<DeviceDayHistoryRetBean.CommonBean.DetailListBean> detailList;
        /**
         * The same field name appears in DeviceHistoryParamsRetBean entries and
         * DeviceDetailRetBean field entries, so a series can be matched to them by string
         * equality.
         */
        private String storageName;

        public List<DeviceDayHistoryRetBean.CommonBean.DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DeviceDayHistoryRetBean.CommonBean.DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public static class DetailListBean {
            /**
             * Stays 0 when a point has no time set; nothing here sorts points, so detailList keeps
             * whatever order it was given.
             */
            private long collectionTime;
            private String value;

            public long getCollectionTime() {
                return collectionTime;
            }

            public void setCollectionTime(long collectionTime) {
                this.collectionTime = collectionTime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
