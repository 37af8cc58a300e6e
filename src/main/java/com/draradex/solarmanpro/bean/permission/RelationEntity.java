/*
 * Carries one relation as three strings and implements Parcelable, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor read and write the same fields in
 * the same order.
 */
package com.draradex.solarmanpro.bean.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a plant or user is tied to the current organisation: the relation's id, its role and the kind of entity it comes from (2: an organisation).
 */
public class RelationEntity implements Parcelable {
    private String id;
    private String roleId;
    private String sourceEntityType;

    public RelationEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getSourceEntityType() {
        return sourceEntityType;
    }

    public void setSourceEntityType(String sourceEntityType) {
        this.sourceEntityType = sourceEntityType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds values by position only. This write order must match the read order in
        // the Parcel constructor, and a new field needs the same slot in both.
        dest.writeString(this.id);
        dest.writeString(this.roleId);
        dest.writeString(this.sourceEntityType);
    }

    protected RelationEntity(Parcel in) {
        this.id = in.readString();
        this.roleId = in.readString();
        this.sourceEntityType = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<RelationEntity> CREATOR = new Creator<RelationEntity>() {
        @Override
        public RelationEntity createFromParcel(Parcel source) {
            return new RelationEntity(source);
        }

        @Override
        public RelationEntity[] newArray(int size) {
            return new RelationEntity[size];
        }
    };
}
