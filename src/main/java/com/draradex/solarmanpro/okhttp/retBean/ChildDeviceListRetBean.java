/*
 * Holds a total and a list of child device entries, and extends BaseRetBean. Each DataBean entry
 * carries device identifiers, a connection status, two long timestamps and three boolean flags.
 * DataBean implements Android Parcelable so entries can travel through a Parcel. writeToParcel and
 * the Parcel constructor work as a pair: the constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildDeviceListRetBean extends BaseRetBean {

    /**
     * total is a string, not a number, and nothing here parses it or compares it with the size of
     * data.
     */
    private String total;
    /**
     * getData returns null until setData is called.
     */
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String deviceId;
        private String deviceSn;
        private String deviceType;
        private String gatewayId;
        private String connectStatus;
        private long updateTime;
        private long collectionTime;
        /**
         * These flags are declared as isAdd, isChecked, existing, but the parcel stores them as
         * existing, isChecked, isAdd. Only the parcel order has to stay consistent between the
         * write and the read.
         */
        private boolean isAdd;
        private boolean isChecked;
        private boolean existing;// 服务器是否存在该采集器（设备ID）

        public DataBean() {
        }

        /**
         * Reads five strings, then updateTime and collectionTime as longs, then three flag bytes,
         * where any nonzero byte means true. A new field has to be added at the same position here
         * and in writeToParcel; otherwise every later field is read from the wrong bytes.
         */
        protected DataBean(Parcel in) {
            deviceId = in.readString();
            deviceSn = in.readString();
            deviceType = in.readString();
            gatewayId = in.readString();
            connectStatus = in.readString();
            updateTime = in.readLong();
            collectionTime = in.readLong();
            existing = in.readByte() != 0;
            isChecked = in.readByte() != 0;
            isAdd = in.readByte() != 0;
        }

        public DataBean(String deviceId, String deviceSn, String deviceType, String gatewayId, String connectStatus, long updateTime, long collectionTime, boolean existing, boolean isChecked, boolean isAdd) {
            this.deviceId = deviceId;
            this.deviceSn = deviceSn;
            this.deviceType = deviceType;
            this.gatewayId = gatewayId;
            this.connectStatus = connectStatus;
            this.updateTime = updateTime;
            this.collectionTime = collectionTime;
            this.existing = existing;
            this.isChecked = isChecked;
            this.isAdd = isAdd;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(String gatewayId) {
            this.gatewayId = gatewayId;
        }

        public String getConnectStatus() {
            return connectStatus;
        }

        public void setConnectStatus(String connectStatus) {
            this.connectStatus = connectStatus;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(long collectionTime) {
            this.collectionTime = collectionTime;
        }

        public boolean isExisting() {
            return existing;
        }

        public void setExisting(boolean existing) {
            this.existing = existing;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        /**
         * Builds a placeholder entry with empty strings, zero timestamps, and existing and
         * isChecked false. Only isAdd comes from the argument.
         */
        public DataBean(boolean isAdd) {
            this("", "", "", "", "", 0, 0, false, false, isAdd);
        }

        /**
         * Android uses CREATOR to rebuild entries. createFromParcel defers to the protected Parcel
         * constructor, and newArray returns an array of the given size filled with nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceId);
            dest.writeString(deviceSn);
            dest.writeString(deviceType);
            dest.writeString(gatewayId);
            dest.writeString(connectStatus);
            dest.writeLong(updateTime);
            dest.writeLong(collectionTime);
            // Each boolean is written as one byte, 1 for true and 0 for false. For example,
            // existing=true, isChecked=false, isAdd=true writes 1, 0, 1.
            dest.writeByte((byte) (existing ? 1 : 0));
            dest.writeByte((byte) (isChecked ? 1 : 0));
            dest.writeByte((byte) (isAdd ? 1 : 0));
        }
    }
}
