/*
 * Holds the filters of a device list query and can be passed between Android components as a
 * Parcelable. The three short constructors delegate to the nine-argument one, leaving the filters
 * they do not take null and setting isStateTwoInOne to "true". Only the nine-argument form lets a
 * caller choose another value at construction. writeToParcel and the Parcel constructor must keep
 * the same field order, and that order is not the declaration order.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDeviceListReqBean extends BaseReqBean implements Parcelable {

    /**
     * Every filter is a reference type, so it can be left null; the short constructors leave all
     * but the ones they take null.
     */
    private String deviceState;
    private Integer parDeviceState;
    private String alertStatus;
    private String connectStatus;
    private String deviceSn;
    private String deviceType;
    private String activationState;
    private String language;
    private String isStateTwoInOne;// "true" or "false"

    public GetDeviceListReqBean(String language) {
        this(null, null, null, null, null, null, null, language,"true");

    }
    /**
     * Takes the serial number first. For example, new GetDeviceListReqBean("SN1", lang) sets
     * deviceSn to "SN1" and deviceState to null, whereas in the three-argument form the first
     * argument is the state.
     */
    public GetDeviceListReqBean(String deviceSn, String language) {
        this(null, null, null, null, deviceSn, null, null, language,"true");
    }
    public GetDeviceListReqBean(String deviceState, String deviceSn, String language) {
        this(deviceState, null, null, null, deviceSn, null, null, language,"true");
    }

    public GetDeviceListReqBean(String deviceState, Integer parDeviceState, String alertStatus, String connectStatus, String deviceSn, String deviceType, String activationState, String language, String isStateTwoInOne) {
        this.deviceState = deviceState;
        this.parDeviceState = parDeviceState;
        this.alertStatus = alertStatus;
        this.connectStatus = connectStatus;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.activationState = activationState;
        this.language = language;
        this.isStateTwoInOne = isStateTwoInOne;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public Integer getParDeviceState() {
        return parDeviceState;
    }

    public void setParDeviceState(Integer parDeviceState) {
        this.parDeviceState = parDeviceState;
    }

    public String getAlertStatus() {
        return alertStatus;
    }

    public void setAlertStatus(String alertStatus) {
        this.alertStatus = alertStatus;
    }

    public String getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(String connectStatus) {
        this.connectStatus = connectStatus;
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

    public String getActivationState() {
        return activationState;
    }

    public void setActivationState(String activationState) {
        this.activationState = activationState;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIsStateTwoInOne() {
        return isStateTwoInOne;
    }

    public void setIsStateTwoInOne(String isStateTwoInOne) {
        this.isStateTwoInOne = isStateTwoInOne;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the parcel layout: six strings, then parDeviceState, then language and
        // isStateTwoInOne. Adding or moving a field means changing the Parcel constructor the same
        // way, otherwise every later field reads the wrong data.
        dest.writeString(this.deviceState);
        dest.writeString(this.alertStatus);
        dest.writeString(this.connectStatus);
        dest.writeString(this.deviceSn);
        dest.writeString(this.deviceType);
        dest.writeString(this.activationState);
        // writeValue is used because the field is a nullable Integer; it stores a type tag, so
        // null survives the round trip.
        dest.writeValue(this.parDeviceState);
        dest.writeString(this.language);
        dest.writeString(this.isStateTwoInOne);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; the CREATOR below calls
     * it.
     */
    protected GetDeviceListReqBean(Parcel in) {
        this.deviceState = in.readString();
        this.alertStatus = in.readString();
        this.connectStatus = in.readString();
        this.deviceSn = in.readString();
        this.deviceType = in.readString();
        this.activationState = in.readString();
        this.parDeviceState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.language = in.readString();
        this.isStateTwoInOne = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel and create arrays of them. The field must stay
     * public static final and be named CREATOR for the framework to find it.
     */
    public static final Parcelable.Creator<GetDeviceListReqBean> CREATOR = new Parcelable.Creator<GetDeviceListReqBean>() {

        @Override
        public GetDeviceListReqBean createFromParcel(Parcel source) {
            return new GetDeviceListReqBean(source);
        }

        @Override
        public GetDeviceListReqBean[] newArray(int size) {
            return new GetDeviceListReqBean[size];
        }
    };
}
