/*
 * Makes the region used when creating a plant Parcelable. Its seven values live in the parent
 * RegionBean and are reached through the parent's getters and its seven-argument constructor, so
 * nothing is stored in this class itself.
 */
package com.draradex.solarmanpro.bean.plant;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.okhttp.requestBean.CreatePlantReqBean;

/**
 * Where a plant lies: country id, administrative levels 1 to 5 and the time zone id.
 */
public class PlantRegionBean extends CreatePlantReqBean.StationBean.RegionBean implements Parcelable {

    public PlantRegionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is level1 to level5, then nationId, then timezone.
        dest.writeString(getLevel1());
        dest.writeString(getLevel2());
        dest.writeString(getLevel3());
        dest.writeString(getLevel4());
        dest.writeString(getLevel5());
        dest.writeString(getNationId());
        dest.writeString(getTimezone());
    }

    protected PlantRegionBean(Parcel in) {
        // Java evaluates arguments left to right, so the seven reads return the values in their
        // write order. The parent constructor's parameters must therefore come in that same order:
        // level1 to level5, nationId, timezone.
        super(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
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
