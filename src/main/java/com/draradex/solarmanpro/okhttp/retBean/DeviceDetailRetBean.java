/*
 * Describes one device: identity and status strings at the top, a collectionTime, and its readings
 * grouped as categories in paramCategoryList. Each category carries a name, serialNumber, tag and
 * fieldList, and each field is a key, storageName, unit and value, all strings. Links run only
 * downward: nothing points from a field back to its category or device, so callers walk the lists
 * from the top.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class DeviceDetailRetBean extends BaseRetBean {
    /**
     * A primitive long, so a missing time reads as 0 rather than null; timeZone is kept apart as a
     * string and is not applied to this value anywhere here.
     */
    private long collectionTime;
    private String deviceSn;
    private String deviceState;
    private String name;
    /**
     * Stored and returned by reference, so changes made to the list obtained from the getter show
     * up in this bean.
     */
    private List<DeviceDetailRetBean.ParamCategoryListBean> paramCategoryList;
    private String productId;
    private String timeZone;
    private String type;

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceDetailRetBean.ParamCategoryListBean> getParamCategoryList() {
        return paramCategoryList;
    }

    public void setParamCategoryList(List<DeviceDetailRetBean.ParamCategoryListBean> paramCategoryList) {
        this.paramCategoryList = paramCategoryList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Groups related fields; fieldList may be null or empty, and neither name nor tag is checked
     * for uniqueness across categories.
     */
    public static class ParamCategoryListBean {
        private List<DeviceDetailRetBean.ParamCategoryListBean.FieldListBean> fieldList;
        private String name;
        private String serialNumber;
        private String tag;

        public List<DeviceDetailRetBean.ParamCategoryListBean.FieldListBean> getFieldList() {
            return fieldList;
        }

        public void setFieldList(List<DeviceDetailRetBean.ParamCategoryListBean.FieldListBean> fieldList) {
            this.fieldList = fieldList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Value and unit are separate strings, so display has to join them and numeric work must
         * parse value; storageName is the same field name used by the day-history and
         * history-parameter beans.
         */
        public static class FieldListBean {
            private String key;
            private String storageName;
            private String unit;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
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

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
