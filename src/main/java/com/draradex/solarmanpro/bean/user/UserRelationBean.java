/*
 * Describes a user's relation: the time it was made, the logged-in person's relation entity, the
 * organization, the role name and the user. It carries the same five fields as
 * BusinessRelationBean but parcels them in its own order: relatedTime, relation, organization,
 * roleName, user. The Parcel constructor reads them in that order. Because the layouts differ, a
 * parcel written by one of the two classes cannot be read by the other.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.permission.RelationEntity;

public class UserRelationBean implements Parcelable {

    /**
     * 关联时间
     */
    private String relatedTime;

    /**
     * 权限登录人信息
     */
    private RelationEntity entityRel;

    /**
     * 组织
     */
    private OrgInfoDtoBean orgDto;

    /**
     * 权限名称
     */
    private String roleName;

    /**
     * 用户
     */
    private UserInfoDtoBean userInfoDto;

    public UserRelationBean() {
    }

    /**
     * Parameters follow this class's parcel order rather than BusinessRelationBean's, so arguments
     * cannot be passed between the two constructors by position.
     */
    public UserRelationBean(String relatedTime, RelationEntity entityRel, OrgInfoDtoBean orgDto, String roleName, UserInfoDtoBean userInfoDto) {
        this.relatedTime = relatedTime;
        this.entityRel = entityRel;
        this.orgDto = orgDto;
        this.roleName = roleName;
        this.userInfoDto = userInfoDto;
    }

    public String getRelatedTime() {
        return relatedTime;
    }

    public void setRelatedTime(String relatedTime) {
        this.relatedTime = relatedTime;
    }

    public RelationEntity getEntityRel() {
        return entityRel;
    }

    public void setEntityRel(RelationEntity entityRel) {
        this.entityRel = entityRel;
    }

    public OrgInfoDtoBean getOrgDto() {
        return orgDto;
    }

    public void setOrgDto(OrgInfoDtoBean orgDto) {
        this.orgDto = orgDto;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public UserInfoDtoBean getUserInfoDto() {
        return userInfoDto;
    }

    public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
        this.userInfoDto = userInfoDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and nested Parcelables alternate here; each readString or readParcelable in the
        // Parcel constructor must line up with the write at the same position.
        dest.writeString(this.relatedTime);
        dest.writeParcelable(this.entityRel, flags);
        dest.writeParcelable(this.orgDto, flags);
        dest.writeString(this.roleName);
        dest.writeParcelable(this.userInfoDto, flags);
    }

    protected UserRelationBean(Parcel in) {
        this.relatedTime = in.readString();
        // Each class loader matches the type written at that position; a null written there comes
        // back as null.
        this.entityRel = in.readParcelable(RelationEntity.class.getClassLoader());
        this.orgDto = in.readParcelable(OrgInfoDtoBean.class.getClassLoader());
        this.roleName = in.readString();
        // userInfoDto is read last to match its last write. Its class loader lets readParcelable
        // resolve UserInfoDtoBean, whose own constructor then reads its relation and user info.
        this.userInfoDto = in.readParcelable(UserInfoDtoBean.class.getClassLoader());
    }

    public static final Creator<UserRelationBean> CREATOR = new Creator<UserRelationBean>() {
        @Override
        public UserRelationBean createFromParcel(Parcel source) {
            return new UserRelationBean(source);
        }

        @Override
        public UserRelationBean[] newArray(int size) {
            return new UserRelationBean[size];
        }
    };
}
