/*
 * Describes one feature-component permission as an integer on/off flag plus a component code, and
 * makes it Parcelable. Fields go out in writeToParcel and come back in the Parcel constructor in
 * the same order, the int first and then the string.
 */
package com.draradex.solarmanpro.bean.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能组件权限明细
 */
public class RoleCodeItemEntity implements Parcelable {

    /**
     * 是否启用
     */
    private int isOn;

    /**
     * 功能组件标识
     */
    private String code;

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isOn is written as an int rather than a boolean, so whatever integer the source held
        // survives the round trip unchanged.
        dest.writeInt(this.isOn);
        dest.writeString(this.code);
    }

    public RoleCodeItemEntity() {
    }

    protected RoleCodeItemEntity(Parcel in) {
        this.isOn = in.readInt();
        this.code = in.readString();
    }

    /**
     * PlantBaseBean passes this CREATOR to createTypedArrayList to rebuild its roleCode list
     * element by element.
     */
    public static final Parcelable.Creator<RoleCodeItemEntity> CREATOR = new Parcelable.Creator<RoleCodeItemEntity>() {
        @Override
        public RoleCodeItemEntity createFromParcel(Parcel source) {
            return new RoleCodeItemEntity(source);
        }

        @Override
        public RoleCodeItemEntity[] newArray(int size) {
            return new RoleCodeItemEntity[size];
        }
    };
}
