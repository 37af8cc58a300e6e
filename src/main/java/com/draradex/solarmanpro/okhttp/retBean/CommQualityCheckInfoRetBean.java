/*
 * Holds the result of a communication quality check for a device, with getters and setters, and
 * extends BaseRetBean. The fields cover mode, result, last update time, device, signal and SIM
 * status and check strings, an item code and a time zone. The class implements Android Parcelable.
 * writeToParcel writes exactly the thirteen fields declared here in declaration order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR rebuilds instances and
 * arrays from a Parcel.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommQualityCheckInfoRetBean extends BaseRetBean implements Parcelable {

    private String communicateResult;
    private String deviceSN;
    private String communicateMode;
    /**
     * This is a boxed Long so an absent time can be null. The parcel code depends on this by using
     * writeValue and readValue instead of writeLong.
     */
    private Long lastUpdateTime;
    private String deviceStatus;
    private String deviceCheck;
    /**
     * Signal strength is held as a string, and nothing here converts it to a number.
     */
    private String signalStrength;
    private String signalCheck;
    private String signalNormal;
    private String simStatus;
    private String simCheck;
    private String itemCode;
    private String timeZone;

    public String getCommunicateResult() {
        return communicateResult;
    }

    public void setCommunicateResult(String communicateResult) {
        this.communicateResult = communicateResult;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getCommunicateMode() {
        return communicateMode;
    }

    public void setCommunicateMode(String communicateMode) {
        this.communicateMode = communicateMode;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceCheck() {
        return deviceCheck;
    }

    public void setDeviceCheck(String deviceCheck) {
        this.deviceCheck = deviceCheck;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getSignalCheck() {
        return signalCheck;
    }

    public void setSignalCheck(String signalCheck) {
        this.signalCheck = signalCheck;
    }

    public String getSignalNormal() {
        return signalNormal;
    }

    public void setSignalNormal(String signalNormal) {
        this.signalNormal = signalNormal;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public String getSimCheck() {
        return simCheck;
    }

    public void setSimCheck(String simCheck) {
        this.simCheck = simCheck;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field needs its write here and its read in the Parcel constructor at matching
        // positions. A mismatch shifts every later string into the wrong field.
        dest.writeString(this.communicateResult);
        dest.writeString(this.deviceSN);
        dest.writeString(this.communicateMode);
        // writeValue stores a type tag with the value, so a null lastUpdateTime survives the round
        // trip. writeLong cannot represent null, and unboxing a null Long to call it would throw.
        dest.writeValue(this.lastUpdateTime);
        dest.writeString(this.deviceStatus);
        dest.writeString(this.deviceCheck);
        dest.writeString(this.signalStrength);
        dest.writeString(this.signalCheck);
        dest.writeString(this.signalNormal);
        dest.writeString(this.simStatus);
        dest.writeString(this.simCheck);
        dest.writeString(this.itemCode);
        dest.writeString(this.timeZone);
    }

    /**
     * Leaves every field null.
     */
    public CommQualityCheckInfoRetBean() {
    }

    protected CommQualityCheckInfoRetBean(Parcel in) {
        this.communicateResult = in.readString();
        this.deviceSN = in.readString();
        this.communicateMode = in.readString();
        // The cast is needed because readValue returns Object. Passing Long's class loader lets
        // the tagged value be resolved, and a written null comes back as null.
        this.lastUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceStatus = in.readString();
        this.deviceCheck = in.readString();
        this.signalStrength = in.readString();
        this.signalCheck = in.readString();
        this.signalNormal = in.readString();
        this.simStatus = in.readString();
        this.simCheck = in.readString();
        this.itemCode = in.readString();
        this.timeZone = in.readString();
    }

    /**
     * createFromParcel defers to the protected constructor, and newArray returns an array of the
     * requested size with null entries.
     */
    public static final Creator<CommQualityCheckInfoRetBean> CREATOR = new Creator<CommQualityCheckInfoRetBean>() {
        @Override
        public CommQualityCheckInfoRetBean createFromParcel(Parcel source) {
            return new CommQualityCheckInfoRetBean(source);
        }

        @Override
        public CommQualityCheckInfoRetBean[] newArray(int size) {
            return new CommQualityCheckInfoRetBean[size];
        }
    };
}
