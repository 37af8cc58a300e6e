/*
 * Pairs a user's information with the logged-in person's relation entity, so both travel together
 * as one Parcelable. Both fields are nested Parcelables, written with writeParcelable and read
 * back with readParcelable in the same order: relation first, then user info.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.permission.RelationEntity;

/**
 * 用户及其权限基本信息
 */
public class UserInfoDtoBean implements Parcelable {

    /**
     * 权限登录人信息
     */
    private RelationEntity entityRel;

    /**
     * 用户信息
     */
    private UserInfoBean userInfo;

    public UserInfoDtoBean() {
    }

    public UserInfoDtoBean(RelationEntity entityRel, UserInfoBean userInfo) {
        this.entityRel = entityRel;
        this.userInfo = userInfo;
    }

    public RelationEntity getEntityRel() {
        return entityRel;
    }

    public void setEntityRel(RelationEntity entityRel) {
        this.entityRel = entityRel;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable call puts the child's class name before its data, so the reading
        // side can rebuild the exact child type; a null child is written as a null marker.
        dest.writeParcelable(this.entityRel, flags);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected UserInfoDtoBean(Parcel in) {
        this.entityRel = in.readParcelable(RelationEntity.class.getClassLoader());
        // UserInfoBean's own class loader resolves the class named in the parcel, and a null
        // written earlier comes back as null.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    /**
     * Found by name when BusinessRelationBean or UserRelationBean reads its userInfoDto field.
     */
    public static final Creator<UserInfoDtoBean> CREATOR = new Creator<UserInfoDtoBean>() {
        @Override
        public UserInfoDtoBean createFromParcel(Parcel source) {
            return new UserInfoDtoBean(source);
        }

        @Override
        public UserInfoDtoBean[] newArray(int size) {
            return new UserInfoDtoBean[size];
        }
    };
}
