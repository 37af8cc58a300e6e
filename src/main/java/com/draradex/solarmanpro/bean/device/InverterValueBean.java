/*
 * Carries one reading as three strings, value, unit and originalValue, and implements Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must handle the fields in the same order.
 */
package com.draradex.solarmanpro.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

public class InverterValueBean implements Parcelable {

    public InverterValueBean(String value, String unit, String originalValue){
        this.value = value;
        this.unit = unit;
        this.originalValue = originalValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    private String value;
    private String unit;
    private String originalValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is value, unit, originalValue, matching the reads in the Parcel
        // constructor; a new field must be added at the same position in both.
        dest.writeString(this.value);
        dest.writeString(this.unit);
        dest.writeString(this.originalValue);
    }

    /**
     * Leaves all three strings null.
     */
    public InverterValueBean() {
    }

    protected InverterValueBean(Parcel in) {
        this.value = in.readString();
        this.unit = in.readString();
        this.originalValue = in.readString();
    }

    /**
     * Android uses this to rebuild an instance on each createFromParcel call and to allocate typed
     * arrays.
     */
    public static final Creator<InverterValueBean> CREATOR = new Creator<InverterValueBean>() {
        @Override
        public InverterValueBean createFromParcel(Parcel source) {
            return new InverterValueBean(source);
        }

        @Override
        public InverterValueBean[] newArray(int size) {
            return new InverterValueBean[size];
        }
    };
}
