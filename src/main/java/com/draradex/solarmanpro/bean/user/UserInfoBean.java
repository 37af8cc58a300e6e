/*
 * A user's profile strings plus the last login time, made Parcelable. The Parcel constructor reads
 * the eight fields back in the order writeToParcel wrote them.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the server describes one; lastLoginTime is in UTC seconds.
 */
public class UserInfoBean implements Parcelable {
    private String id;
    private String name;
    private String username;
    private String photo;
    private String email;
    private String countryCode;
    private String phoneNumber;
    /**
     * A primitive long, so it is 0 when never set.
     */
    private long lastLoginTime;

    public UserInfoBean() {
    }

    /**
     * Fills only id, name and photo. The other strings stay null and lastLoginTime stays 0.
     */
    public UserInfoBean(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings go first, then the long. Reading them in a different order or with a
        // different type would shift every later value.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.username);
        dest.writeString(this.photo);
        dest.writeString(this.email);
        dest.writeString(this.countryCode);
        dest.writeString(this.phoneNumber);
        // Matched by readLong in the Parcel constructor, and it must stay the last value in both
        // places.
        dest.writeLong(this.lastLoginTime);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them.
     */
    protected UserInfoBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.username = in.readString();
        this.photo = in.readString();
        this.email = in.readString();
        this.countryCode = in.readString();
        this.phoneNumber = in.readString();
        this.lastLoginTime = in.readLong();
    }

    /**
     * Android rebuilds users from a Parcel through this field.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
