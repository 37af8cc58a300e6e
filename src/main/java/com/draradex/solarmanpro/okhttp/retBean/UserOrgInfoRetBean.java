/*
 * Holds a server reply with an organization record, an admin's name, phone number, country code
 * and email, an entity relation, a name list and role codes, and makes it Parcelable so Android
 * can pass it between components. The getters and setters are plain field access. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, and Android calls
 * CREATOR to rebuild an instance from that data.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.user.UserOrgBean;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;

import java.util.List;

public class UserOrgInfoRetBean extends BaseRetBean implements Parcelable {

    /**
     * Written with writeParcelable, so UserOrgBean must itself be Parcelable; a null org is read
     * back as null.
     */
    private UserOrgBean org;
    private String adminName;
    private String adminPhoneNumber;
    private String adminCountryCode;
    private String adminEmail;
    private RelationEntity entityRel;
    /**
     * Declared before roleCode but written after it, because writeToParcel, not declaration order,
     * decides the parcel layout.
     */
    private List<UserOrgNameListBean> nameList;
    private List<RoleCodeItemEntity> roleCode;

    public UserOrgBean getOrg() {
        return org;
    }

    public void setOrg(UserOrgBean org) {
        this.org = org;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminPhoneNumber() {
        return adminPhoneNumber;
    }

    public void setAdminPhoneNumber(String adminPhoneNumber) {
        this.adminPhoneNumber = adminPhoneNumber;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public RelationEntity getEntityRel() {
        return entityRel;
    }

    public void setEntityRel(RelationEntity entityRel) {
        this.entityRel = entityRel;
    }

    public List<RoleCodeItemEntity> getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(List<RoleCodeItemEntity> roleCode) {
        this.roleCode = roleCode;
    }

    public String getAdminCountryCode() {
        return adminCountryCode;
    }

    public void setAdminCountryCode(String adminCountryCode) {
        this.adminCountryCode = adminCountryCode;
    }

    public List<UserOrgNameListBean> getNameList() {
        return nameList;
    }

    public void setNameList(List<UserOrgNameListBean> nameList) {
        this.nameList = nameList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format. The Parcel constructor reads org, the four admin
        // strings (email before country code), entityRel, roleCode and then nameList in exactly
        // this order. Swapping two writes on one side only would give each field the next field's
        // data.
        dest.writeParcelable(this.org, flags);
        dest.writeString(this.adminName);
        dest.writeString(this.adminPhoneNumber);
        dest.writeString(this.adminEmail);
        dest.writeString(this.adminCountryCode);
        dest.writeParcelable(this.entityRel, flags);
        // writeTypedList records a null list as a marker, so createTypedArrayList on the read side
        // returns null rather than an empty list.
        dest.writeTypedList(this.roleCode);
        dest.writeTypedList(this.nameList);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public UserOrgInfoRetBean() {
    }

    /**
     * Rebuilds an instance from a parcel, and CREATOR is the public way to reach it. The class
     * loaders passed to readParcelable let it resolve the nested Parcelable types.
     */
    protected UserOrgInfoRetBean(Parcel in) {
        this.org = in.readParcelable(UserOrgBean.class.getClassLoader());
        this.adminName = in.readString();
        this.adminPhoneNumber = in.readString();
        this.adminEmail = in.readString();
        this.adminCountryCode = in.readString();
        this.entityRel = in.readParcelable(RelationEntity.class.getClassLoader());
        this.roleCode = in.createTypedArrayList(RoleCodeItemEntity.CREATOR);
        this.nameList = in.createTypedArrayList(UserOrgNameListBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray supplies typed
     * arrays when an array of this bean is unparcelled.
     */
    public static final Parcelable.Creator<UserOrgInfoRetBean> CREATOR = new Parcelable.Creator<UserOrgInfoRetBean>() {
        @Override
        public UserOrgInfoRetBean createFromParcel(Parcel source) {
            return new UserOrgInfoRetBean(source);
        }

        @Override
        public UserOrgInfoRetBean[] newArray(int size) {
            return new UserOrgInfoRetBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}
