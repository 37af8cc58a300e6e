/*
 * A plant's position as latitude, longitude and address, all kept as strings and made Parcelable.
 * Fields are written and read back in one fixed order.
 */
package com.draradex.solarmanpro.bean.plant;

import android.os.Parcel;
import android.os.Parcelable;

public class PlantLocationBean implements Parcelable {
    /**
     * Latitude and longitude are text, not numbers, so no format or range is checked here. Any of
     * the three may be null.
     */
    private String lat;
    private String lng;
    private String address;

    public PlantLocationBean() {
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is lat, lng, address. The Parcel constructor must read them back in exactly
        // this order.
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.address);
    }

    protected PlantLocationBean(Parcel in) {
        this.lat = in.readString();
        this.lng = in.readString();
        this.address = in.readString();
    }

    /**
     * Android rebuilds instances through this field.
     */
    public static final Creator<PlantLocationBean> CREATOR = new Creator<PlantLocationBean>() {
        @Override
        public PlantLocationBean createFromParcel(Parcel source) {
            return new PlantLocationBean(source);
        }

        @Override
        public PlantLocationBean[] newArray(int size) {
            return new PlantLocationBean[size];
        }
    };
}
