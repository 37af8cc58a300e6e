package com.draradex.solarmanpro.bean.plant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a plant lies: country id, administrative levels 1 to 5 and the time zone id.
 */
public class PlantRegionBean implements Parcelable {
    private String nationId;
    private String level1;
    private String level2;
    private String level3;
    private String level4;
    private String level5;
    private String timezone;

    public PlantRegionBean() {
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel4() {
        return level4;
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }

    public String getLevel5() {
        return level5;
    }

    public void setLevel5(String level5) {
        this.level5 = level5;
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
        dest.writeString(this.nationId);
        dest.writeString(this.level1);
        dest.writeString(this.level2);
        dest.writeString(this.level3);
        dest.writeString(this.level4);
        dest.writeString(this.level5);
        dest.writeString(this.timezone);
    }

    protected PlantRegionBean(Parcel in) {
        this.nationId = in.readString();
        this.level1 = in.readString();
        this.level2 = in.readString();
        this.level3 = in.readString();
        this.level4 = in.readString();
        this.level5 = in.readString();
        this.timezone = in.readString();
    }

    public static final Creator<PlantRegionBean> CREATOR = new Creator<PlantRegionBean>() {
        @Override
        public PlantRegionBean createFromParcel(Parcel source) {
            return new PlantRegionBean(source);
        }

        @Override
        public PlantRegionBean[] newArray(int size) {
            return new PlantRegionBean[size];
        }
    };
}
