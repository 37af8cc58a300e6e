/*
 * Holds a list of maintenance record summaries under data. Each DataBean extends
 * AdapterMultiTypeDataBean and carries record identity, system type, object and person lists, a
 * timezone and a boxed lastModifiedDate. Its device entries use a plain nested
 * DeviceDetailListBean, not the Parcelable one in MaintainRecordInfoRetBean, so they are not
 * Parcelable as they stand.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

import java.util.List;

public class MaintainRecordListRetBean extends BaseRetBean {
    private List<MaintainRecordListRetBean.DataBean> data;

    public List<MaintainRecordListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MaintainRecordListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends AdapterMultiTypeDataBean {
        /**
         * This record id is its own field; DataBean extends AdapterMultiTypeDataBean, not
         * BaseRetBean, so it has no inherited code or message.
         */
        private String id;
        private String name;
        private String systemTypeId;
        private String systemTypeName;
        private String objectType;
        private List<DeviceDetailListBean> deviceDetailList;
        private List<String> objectNameList;
        /**
         * personIds, personNames and personPhotos are three separate lists; nothing here keeps
         * them the same length or in step, so a caller pairing them by index should check sizes
         * first.
         */
        private List<Long> personIds;
        private List<String> personNames;
        private List<String> personPhotos;
        private String timezone;
        /**
         * Boxed Long, so it stays null when unset; unboxing it into a long without a null check
         * throws NullPointerException.
         */
        private Long lastModifiedDate;

        /**
         * Every DataBean passes the same constant to the AdapterMultiTypeDataBean constructor, and
         * no constructor takes another value, so all entries built from this class carry that one
         * value.
         */
        public DataBean() {
            super(1);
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

        public String getSystemTypeId() {
            return systemTypeId;
        }

        public void setSystemTypeId(String systemTypeId) {
            this.systemTypeId = systemTypeId;
        }

        public String getSystemTypeName() {
            return systemTypeName;
        }

        public void setSystemTypeName(String systemTypeName) {
            this.systemTypeName = systemTypeName;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public List<DeviceDetailListBean> getDeviceDetailList() {
            return deviceDetailList;
        }

        public void setDeviceDetailList(List<DeviceDetailListBean> deviceDetailList) {
            this.deviceDetailList = deviceDetailList;
        }

        public List<String> getObjectNameList() {
            return objectNameList;
        }

        public void setObjectNameList(List<String> objectNameList) {
            this.objectNameList = objectNameList;
        }

        public List<Long> getPersonIds() {
            return personIds;
        }

        public void setPersonIds(List<Long> personIds) {
            this.personIds = personIds;
        }

        public List<String> getPersonNames() {
            return personNames;
        }

        public void setPersonNames(List<String> personNames) {
            this.personNames = personNames;
        }

        public List<String> getPersonPhotos() {
            return personPhotos;
        }

        public void setPersonPhotos(List<String> personPhotos) {
            this.personPhotos = personPhotos;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public Long getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(Long lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * Keeps only name, serialNumber and type; unlike
         * MaintainRecordInfoRetBean.DeviceDetailListBean it takes no id and is not Parcelable, so
         * converting between the two means copying field by field.
         */
        public static class DeviceDetailListBean {
            private String name;
            private String serialNumber;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
