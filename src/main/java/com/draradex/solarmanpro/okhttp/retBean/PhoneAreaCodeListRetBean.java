/*
 * Holds a list of phone area-code entries; each entry has a country code, name, dialling prefix
 * and flag path, and can be passed between Android components as a Parcel. Only the nested
 * CommonBean is Parcelable and the outer list holder is not, so an entry travels on its own.
 * Writing and reading a CommonBean go field by field in one fixed order.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhoneAreaCodeListRetBean extends BaseRetBean {

    /**
     * Null until setCommon runs; the getter hands back the stored list itself, so edits through it
     * change this object.
     */
    private List<CommonBean> common;


    public List<CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean implements Parcelable {
        private String countryCode;
        private String countryName;
        private String phonePrefix;
        private String nationalFlagPath;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }

        public String getNationalFlagPath() {
            return nationalFlagPath;
        }

        public void setNationalFlagPath(String nationalFlagPath) {
            this.nationalFlagPath = nationalFlagPath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.countryCode);
            dest.writeString(this.countryName);
            dest.writeString(this.phonePrefix);
            dest.writeString(this.nationalFlagPath);
        }

        public CommonBean() {
        }

        protected CommonBean(Parcel in) {
            this.countryCode = in.readString();
            this.countryName = in.readString();
            this.phonePrefix = in.readString();
            this.nationalFlagPath = in.readString();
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
