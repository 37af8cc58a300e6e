/*
 * Models a response whose common list holds area records, each with code, name, id, parent id,
 * level, total level, coordinates, default currency and default timezone, all as Strings.
 * CommonBean is Parcelable, so a record can be handed between Android components, and its
 * writeToParcel and Parcel constructor move the ten fields in the same order. LevelComparator
 * orders records by the integer value of their level, so a caller can sort a list by ascending
 * level.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.util.StringUtil;

import java.util.Comparator;
import java.util.List;

public class AreaInfoByLatLonRetBean extends BaseRetBean {
    private List<AreaInfoByLatLonRetBean.CommonBean> common;

    public List<AreaInfoByLatLonRetBean.CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<AreaInfoByLatLonRetBean.CommonBean> common) {
        this.common = common;
    }

    /**
     * The public no-argument constructor leaves all ten fields null for setters to fill; the
     * protected Parcel constructor is used by CREATOR.
     */
    public static class CommonBean implements Parcelable {
        private String code;
        private String defaultCurrency;
        private String defaultTimezone;
        private String id;
        /**
         * latitude and longitude stay Strings, so a caller that needs numbers must parse them, and
         * a null or empty value passes through unchanged.
         */
        private String latitude;
        private String level;
        private String longitude;
        private String name;
        private String parentId;
        private String totalLevel;

        public CommonBean() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        public String getDefaultTimezone() {
            return defaultTimezone;
        }

        public void setDefaultTimezone(String defaultTimezone) {
            this.defaultTimezone = defaultTimezone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTotalLevel() {
            return totalLevel;
        }

        public void setTotalLevel(String totalLevel) {
            this.totalLevel = totalLevel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.defaultCurrency);
            dest.writeString(this.defaultTimezone);
            dest.writeString(this.id);
            dest.writeString(this.latitude);
            dest.writeString(this.level);
            dest.writeString(this.longitude);
            dest.writeString(this.name);
            dest.writeString(this.parentId);
            dest.writeString(this.totalLevel);
        }

        protected CommonBean(Parcel in) {
            this.code = in.readString();
            this.defaultCurrency = in.readString();
            this.defaultTimezone = in.readString();
            this.id = in.readString();
            this.latitude = in.readString();
            this.level = in.readString();
            this.longitude = in.readString();
            this.name = in.readString();
            this.parentId = in.readString();
            this.totalLevel = in.readString();
        }

        /**
         * Required by Parcelable: rebuilds a CommonBean from a Parcel and creates typed arrays of
         * a given size.
         */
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

    public static class LevelComparator implements Comparator<CommonBean> {
        @Override
        public int compare(CommonBean o1, CommonBean o2) {
            // Subtracts the two levels after StringUtil.getIntValue converts them. If the levels
            // convert to 1 and 3, the result is -2, so the level 1 record sorts first. Equal
            // levels return 0, and a stable sort such as Collections.sort keeps them in their
            // original relative order.
            return StringUtil.getIntValue(o1.getLevel()) - StringUtil.getIntValue(o2.getLevel());
        }
    }
}
