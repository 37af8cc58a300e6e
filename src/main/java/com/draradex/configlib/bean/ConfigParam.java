/*
 * Holds the logger and router settings gathered for configuration and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order: logger fields, router fields, uid, the smartlink flag and the entrance code.
 * A new field has to be added at the same position in both. Enum fields travel as their ordinal,
 * with -1 standing for null.
 */
package com.draradex.configlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.rxnetaction.wifi.WiFiSecureType;

public class ConfigParam implements Parcelable {

    private boolean canSmartlink;

    private String uid;

    private String loggerSn;
    private String loggerSSID;
    private String loggerBSSID;
    /**
     * Stays null unless set. A null string is written and read back as null.
     */
    private String loggerWifiPwd = null;//smartlink 不需要密码
    /**
     * Defaults to OPEN only for a newly constructed instance. A null written to a parcel is read
     * back as null, not as OPEN.
     */
    private WiFiSecureType loggerWifiSecureType = WiFiSecureType.OPEN;

    private String routerSSID;
    private String routerBSSID;
    private String routerPwd;
    private String routerAuth;
    private String routerEncry;
    /**
     * Unlike the logger type, this has no default and starts as null.
     */
    private WiFiSecureType routerSecureType;


    /**
     * Written last in the parcel, as a plain int.
     */
    private int configEntrance;

    public boolean isCanSmartlink() {
        return canSmartlink;
    }

    public void setCanSmartlink(boolean canSmartlink) {
        this.canSmartlink = canSmartlink;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoggerSn() {
        return loggerSn;
    }

    public void setLoggerSn(String loggerSn) {
        this.loggerSn = loggerSn;
    }

    public String getLoggerSSID() {
        return loggerSSID;
    }

    public void setLoggerSSID(String loggerSSID) {
        this.loggerSSID = loggerSSID;
    }

    public String getLoggerBSSID() {
        return loggerBSSID;
    }

    public void setLoggerBSSID(String loggerBSSID) {
        this.loggerBSSID = loggerBSSID;
    }

    public String getLoggerWifiPwd() {
        return loggerWifiPwd;
    }

    public void setLoggerWifiPwd(String loggerWifiPwd) {
        this.loggerWifiPwd = loggerWifiPwd;
    }

    public WiFiSecureType getLoggerWifiSecureType() {
        return loggerWifiSecureType;
    }

    public void setLoggerWifiSecureType(WiFiSecureType loggerWifiSecureType) {
        this.loggerWifiSecureType = loggerWifiSecureType;
    }

    public String getRouterBSSID() {
        return routerBSSID;
    }

    public void setRouterBSSID(String routerBSSID) {
        this.routerBSSID = routerBSSID;
    }

    public String getRouterSSID() {
        return routerSSID;
    }

    public void setRouterSSID(String routerSSID) {
        this.routerSSID = routerSSID;
    }

    public String getRouterPwd() {
        return routerPwd;
    }

    public void setRouterPwd(String routerPwd) {
        this.routerPwd = routerPwd;
    }

    public String getRouterAuth() {
        return routerAuth;
    }

    public void setRouterAuth(String routerAuth) {
        this.routerAuth = routerAuth;
    }

    public String getRouterEncry() {
        return routerEncry;
    }

    public void setRouterEncry(String routerEncry) {
        this.routerEncry = routerEncry;
    }

    public WiFiSecureType getRouterSecureType() {
        return routerSecureType;
    }

    public void setRouterSecureType(WiFiSecureType routerSecureType) {
        this.routerSecureType = routerSecureType;
    }

    public int getConfigEntrance() {
        return configEntrance;
    }

    public void setConfigEntrance(int configEntrance) {
        this.configEntrance = configEntrance;
    }

    /**
     * Leaves every string and routerSecureType null, canSmartlink false, configEntrance 0, and
     * loggerWifiSecureType OPEN.
     */
    public ConfigParam() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loggerSn);
        dest.writeString(this.loggerSSID);
        dest.writeString(this.loggerBSSID);
        dest.writeString(this.loggerWifiPwd);
        // The ordinal depends on the declaration order of WiFiSecureType. For example, a constant
        // with ordinal 2 is read back as values()[2], so both sides must use the same enum
        // ordering.
        dest.writeInt(this.loggerWifiSecureType == null ? -1 : this.loggerWifiSecureType.ordinal());
        dest.writeString(this.routerSSID);
        dest.writeString(this.routerBSSID);
        dest.writeString(this.routerPwd);
        dest.writeString(this.routerAuth);
        dest.writeString(this.routerEncry);
        dest.writeInt(this.routerSecureType != null ? this.routerSecureType.ordinal() : -1);
        dest.writeString(this.uid);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.canSmartlink ? (byte) 1 : (byte) 0);
        dest.writeInt(configEntrance);
    }

    protected ConfigParam(Parcel in) {
        this.loggerSn = in.readString();
        this.loggerSSID = in.readString();
        this.loggerBSSID = in.readString();
        this.loggerWifiPwd = in.readString();
        int tmpLoggerWifiSecureType = in.readInt();
        // -1 is turned back into null, and any other value indexes values() directly.
        this.loggerWifiSecureType = tmpLoggerWifiSecureType == -1 ? null : WiFiSecureType.values()[tmpLoggerWifiSecureType];
        this.routerSSID = in.readString();
        this.routerBSSID = in.readString();
        this.routerPwd = in.readString();
        this.routerAuth = in.readString();
        this.routerEncry = in.readString();
        int tmpRouterSecureType = in.readInt();
        this.routerSecureType = tmpRouterSecureType == -1 ? null : WiFiSecureType.values()[tmpRouterSecureType];
        this.uid = in.readString();
        // Any nonzero byte reads as true.
        this.canSmartlink = in.readByte() != 0;
        // Read last, matching the write order, so the whole parcel is consumed in the same
        // sequence it was written.
        this.configEntrance = in.readInt();
    }



    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    /**
     * Required by the Parcelable contract. Android finds this static field by name to rebuild
     * instances from a parcel.
     */
    public static final Creator<ConfigParam> CREATOR = new Creator<ConfigParam>() {
        @Override
        public ConfigParam createFromParcel(Parcel source) {
            return new ConfigParam(source);
        }

        @Override
        public ConfigParam[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new ConfigParam[size];
        }
    };
}
