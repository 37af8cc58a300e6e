/*
 * One entry of an organisation's per-language name list, made Parcelable. The language is written
 * and read first, then the name.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An organisation's name in one language.
 */
public class UserOrgNameListBean implements Parcelable {
    private String language;
    private String name;

    public UserOrgNameListBean() {
    }

    /**
     * Builds an entry directly, as opposed to filling it through the setters.
     */
    public UserOrgNameListBean(String language, String name) {
        this.language = language;
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is language, then name. The Parcel constructor mirrors this order.
        dest.writeString(this.language);
        dest.writeString(this.name);
    }

    /**
     * Must read in the same order as writeToParcel.
     */
    protected UserOrgNameListBean(Parcel in) {
        this.language = in.readString();
        this.name = in.readString();
    }

    /**
     * Android rebuilds entries through this field.
     */
    public static final Creator<UserOrgNameListBean> CREATOR = new Creator<UserOrgNameListBean>() {
        @Override
        public UserOrgNameListBean createFromParcel(Parcel source) {
            return new UserOrgNameListBean(source);
        }

        @Override
        public UserOrgNameListBean[] newArray(int size) {
            return new UserOrgNameListBean[size];
        }
    };
}
