/*
 * Holds a plant's gateway list under common, where each CommonBean can be sent through an Android
 * Parcel on its own. Besides the device id, sn and type, each entry carries an autoDiscovery flag
 * and a checked flag. checked is parceled with the rest, so a selection survives being passed on.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlantGatewayListRetBean extends BaseRetBean {
    private List<PlantGatewayListRetBean.CommonBean> common;

    public List<PlantGatewayListRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<PlantGatewayListRetBean.CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean implements Parcelable {
        private boolean autoDiscovery;
        private boolean checked;
        private String deviceId;
        private String sn;
        private String type;

        /**
         * Empty constructor for building an entry and filling it through setters; the protected
         * one reads from a Parcel.
         */
        public CommonBean() {
        }

        public boolean isAutoDiscovery() {
            return autoDiscovery;
        }

        public void setAutoDiscovery(boolean autoDiscovery) {
            this.autoDiscovery = autoDiscovery;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans go out as one byte each, 1 for true and 0 for false, and are read back with
            // != 0. For example, checked true is written as 1, and 1 != 0 restores true. The five
            // values must be read in this same order: autoDiscovery, checked, deviceId, sn, type.
            dest.writeByte(this.autoDiscovery ? (byte) 1 : (byte) 0);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            dest.writeString(this.deviceId);
            dest.writeString(this.sn);
            dest.writeString(this.type);
        }

        protected CommonBean(Parcel in) {
            this.autoDiscovery = in.readByte() != 0;
            this.checked = in.readByte() != 0;
            this.deviceId = in.readString();
            this.sn = in.readString();
            this.type = in.readString();
        }

        public static final Creator<CommonBean> CREATOR = new Creator<CommonBean>() {
            @Override
            public CommonBean createFromParcel(Parcel source) {
                return new CommonBean(source);
            }

            @Override
            public CommonBean[] newArray(int size) {
                return new CommonBean[size];
            }
        };
    }
}
