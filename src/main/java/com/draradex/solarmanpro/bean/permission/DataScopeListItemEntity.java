/*
 * Carries one data-scope entry, a resource tag and its range string, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel writes the two strings, and CREATOR calls
 * the Parcel constructor, which reads them back in the same order.
 */
package com.draradex.solarmanpro.bean.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据范围明细
 */
public class DataScopeListItemEntity implements Parcelable {

    /**
     * 资源标签
     */
    private String resourceType;

    /**
     * 范围
     */
    private String scope;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: resourceType first, then scope.
        // Swapping one side alone would swap the two values on read.
        dest.writeString(this.resourceType);
        dest.writeString(this.scope);
    }

    public DataScopeListItemEntity() {
    }

    /**
     * Reads the strings back by position; readString gives back null wherever null was written.
     */
    protected DataScopeListItemEntity(Parcel in) {
        this.resourceType = in.readString();
        this.scope = in.readString();
    }

    /**
     * Static field that Android's Parcel code looks up by the name CREATOR to rebuild single
     * instances and arrays of this class.
     */
    public static final Parcelable.Creator<DataScopeListItemEntity> CREATOR = new Parcelable.Creator<DataScopeListItemEntity>() {
        @Override
        public DataScopeListItemEntity createFromParcel(Parcel source) {
            return new DataScopeListItemEntity(source);
        }

        @Override
        public DataScopeListItemEntity[] newArray(int size) {
            return new DataScopeListItemEntity[size];
        }
    };
}
