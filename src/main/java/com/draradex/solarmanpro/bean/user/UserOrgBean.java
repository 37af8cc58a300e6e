/*
 * Stores the organization a user belongs to as twelve plain strings: id, type, business type,
 * name, top group, area, timezone, logo, administrator, system, category and original logo. It has
 * no logic beyond accessors and Parcelable support. writeToParcel writes all twelve strings and
 * the Parcel constructor reads them back in the same fixed order. OrgInfoDtoBean carries it as a
 * nested Parcelable, so the layout here also decides how the org part of an OrgInfoDtoBean parcel
 * is read.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户所归属的组织
 */
public class UserOrgBean implements Parcelable {

    /**
     * 组织的ID
     */
    private String id;

    /**
     * 组织的类型
     */
    private String type;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 组织名称
     */
    private String name;

    /**
     * 组织所归属的集团
     */
    private String topGroupId;

    /**
     * 组织所在的区域
     */
    private String areaId;

    /**
     * 组织的时区
     */
    private String timezone;

    /**
     * 组织的logo
     */
    private String logo;

    /**
     * 组织的负责人
     */
    private String adminId;

    /**
     * 归属哪个系统
     */
    private String system;

    /**
     * 组织的分类
     */
    private String category;

    /**
     * 组织原始图片
     */
    private String originalLogo;

    /**
     * Leaves all twelve fields null.
     */
    public UserOrgBean() {
    }

    /**
     * All twelve parameters are Strings, so an argument put in the wrong position still compiles.
     * The order matches the field declarations and the parcel order.
     */
    public UserOrgBean(String id, String type, String businessType, String name, String topGroupId, String areaId, String timezone, String logo, String adminId, String system, String category, String originalLogo) {
        this.id = id;
        this.type = type;
        this.businessType = businessType;
        this.name = name;
        this.topGroupId = topGroupId;
        this.areaId = areaId;
        this.timezone = timezone;
        this.logo = logo;
        this.adminId = adminId;
        this.system = system;
        this.category = category;
        this.originalLogo = originalLogo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopGroupId() {
        return topGroupId;
    }

    public void setTopGroupId(String topGroupId) {
        this.topGroupId = topGroupId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOriginalLogo() {
        return originalLogo;
    }

    public void setOriginalLogo(String originalLogo) {
        this.originalLogo = originalLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written one after another with no field tags, so a value is known only by
        // its position. The Parcel constructor must read the same twelve in the same order.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.businessType);
        dest.writeString(this.name);
        dest.writeString(this.topGroupId);
        dest.writeString(this.areaId);
        dest.writeString(this.timezone);
        dest.writeString(this.logo);
        dest.writeString(this.adminId);
        dest.writeString(this.system);
        dest.writeString(this.category);
        // originalLogo is written last; any field added here must also be read at the same
        // position in the Parcel constructor.
        dest.writeString(this.originalLogo);
    }

    protected UserOrgBean(Parcel in) {
        // Reads the twelve strings back by position. readString returns null where null was
        // written, so empty and missing values stay distinct.
        this.id = in.readString();
        this.type = in.readString();
        this.businessType = in.readString();
        this.name = in.readString();
        this.topGroupId = in.readString();
        this.areaId = in.readString();
        this.timezone = in.readString();
        this.logo = in.readString();
        this.adminId = in.readString();
        this.system = in.readString();
        this.category = in.readString();
        this.originalLogo = in.readString();
    }

    /**
     * Looked up under the name CREATOR when OrgInfoDtoBean calls readParcelable for its org field.
     */
    public static final Creator<UserOrgBean> CREATOR = new Creator<UserOrgBean>() {
        @Override
        public UserOrgBean createFromParcel(Parcel source) {
            return new UserOrgBean(source);
        }

        @Override
        public UserOrgBean[] newArray(int size) {
            return new UserOrgBean[size];
        }
    };
}
