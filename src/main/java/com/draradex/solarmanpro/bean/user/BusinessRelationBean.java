/*
 * Describes a business relation: when it was made, the user side, the organization side, the
 * logged-in person's relation entity and the role name. Each nested part is itself Parcelable, so
 * writeToParcel hands it to writeParcelable, and the Parcel constructor reads it back with its
 * class loader in the same order. UserRelationBean holds the same five fields but parcels them in
 * a different order, so parcels of the two classes are not interchangeable.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.permission.RelationEntity;

public class BusinessRelationBean implements Parcelable {

    /**
     * 关联时间
     */
    private String relatedTime;

    /**
     * 用户
     */
    private UserInfoDtoBean userInfoDto;

    /**
     * 组织
     */
    private OrgInfoDtoBean orgDto;

    /**
     * 权限登录人信息
     */
    private RelationEntity entityRel;

    /**
     * 权限名称
     */
    private String roleName;

    public BusinessRelationBean() {
    }

    public BusinessRelationBean(String relatedTime, UserInfoDtoBean userInfoDto, OrgInfoDtoBean orgDto, RelationEntity entityRel, String roleName) {
        this.relatedTime = relatedTime;
        this.userInfoDto = userInfoDto;
        this.orgDto = orgDto;
        this.entityRel = entityRel;
        this.roleName = roleName;
    }

    public String getRelatedTime() {
        return relatedTime;
    }

    public void setRelatedTime(String relatedTime) {
        this.relatedTime = relatedTime;
    }

    public UserInfoDtoBean getUserInfoDto() {
        return userInfoDto;
    }

    public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
        this.userInfoDto = userInfoDto;
    }

    public OrgInfoDtoBean getOrgDto() {
        return orgDto;
    }

    public void setOrgDto(OrgInfoDtoBean orgDto) {
        this.orgDto = orgDto;
    }

    public RelationEntity getEntityRel() {
        return entityRel;
    }

    public void setEntityRel(RelationEntity entityRel) {
        this.entityRel = entityRel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is relatedTime, user, organization, relation, roleName. The Parcel
        // constructor must read in exactly this order, or later fields would be taken from the
        // wrong bytes.
        dest.writeString(this.relatedTime);
        // A null userInfoDto is allowed: writeParcelable writes a null marker, and readParcelable
        // returns null for it.
        dest.writeParcelable(this.userInfoDto, flags);
        dest.writeParcelable(this.orgDto, flags);
        dest.writeParcelable(this.entityRel, flags);
        dest.writeString(this.roleName);
    }

    protected BusinessRelationBean(Parcel in) {
        this.relatedTime = in.readString();
        // Each class loader must belong to the type written at the same position, so the class
        // name stored in the parcel can be resolved.
        this.userInfoDto = in.readParcelable(UserInfoDtoBean.class.getClassLoader());
        this.orgDto = in.readParcelable(OrgInfoDtoBean.class.getClassLoader());
        this.entityRel = in.readParcelable(RelationEntity.class.getClassLoader());
        this.roleName = in.readString();
    }

    /**
     * Refers to Creator by its short name, which resolves through the Parcelable interface this
     * class implements.
     */
    public static final Creator<BusinessRelationBean> CREATOR = new Creator<BusinessRelationBean>() {
        @Override
        public BusinessRelationBean createFromParcel(Parcel source) {
            return new BusinessRelationBean(source);
        }

        @Override
        public BusinessRelationBean[] newArray(int size) {
            return new BusinessRelationBean[size];
        }
    };
}
