/*
 * Parcelable device reference, so a chosen device can be passed between screens. The setters and
 * constructors fill four string fields, and writeToParcel and the Parcel constructor copy them in
 * the same order: id, type, name, serial number.
 */
package com.draradex.solarmanpro.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device picked as a maintenance record's object: id, type, name and serial number.
 */
public class DeviceBaseBean implements Parcelable {
    private String id;
    private String type;
    private String name;
    private String serialNumber;

    /**
     * The empty constructor leaves all four fields null; writeString and readString carry null
     * strings through a Parcel unchanged.
     */
    public DeviceBaseBean() {
    }

    public DeviceBaseBean(String id, String type, String name, String serialNumber) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.serialNumber = serialNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in the Parcel constructor; since all four fields are
        // strings, a swap would silently put one value into another field.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.serialNumber);
    }

    protected DeviceBaseBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.serialNumber = in.readString();
    }

    /**
     * The static CREATOR lets Android rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<DeviceBaseBean> CREATOR = new Creator<DeviceBaseBean>() {
        @Override
        public DeviceBaseBean createFromParcel(Parcel source) {
            return new DeviceBaseBean(source);
        }

        @Override
        public DeviceBaseBean[] newArray(int size) {
            return new DeviceBaseBean[size];
        }
    };
}
