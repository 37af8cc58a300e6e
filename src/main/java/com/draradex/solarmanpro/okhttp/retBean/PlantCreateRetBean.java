package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlantCreateRetBean extends BaseRetBean implements Parcelable {
    private String id;
    private String name;
    private PlantCreateRetBean.RegionBean region;

    public PlantCreateRetBean() {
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

    public PlantCreateRetBean.RegionBean getRegion() {
        return region;
    }

    public void setRegion(PlantCreateRetBean.RegionBean region) {
        this.region = region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.region, flags);
    }

    protected PlantCreateRetBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.region = in.readParcelable(PlantCreateRetBean.RegionBean.class.getClassLoader());
    }

    public static final Creator<PlantCreateRetBean> CREATOR = new Creator<PlantCreateRetBean>() {
        @Override
        public PlantCreateRetBean createFromParcel(Parcel source) {
            return new PlantCreateRetBean(source);
        }

        @Override
        public PlantCreateRetBean[] newArray(int size) {
            return new PlantCreateRetBean[size];
        }
    };

    public static class RegionBean implements Parcelable {
        private String timezone;

        public RegionBean() {
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.timezone);
        }

        protected RegionBean(Parcel in) {
            this.timezone = in.readString();
        }

        public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
            @Override
            public RegionBean createFromParcel(Parcel source) {
                return new RegionBean(source);
            }

            @Override
            public RegionBean[] newArray(int size) {
                return new RegionBean[size];
            }
        };
    }
}
