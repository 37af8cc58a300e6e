/*
 * Holds an organization's basic information: the person in charge with name, phone, email and
 * phone area code, the logged-in person's relation entity, the organization record and its list of
 * names. BusinessRelationBean and UserRelationBean embed it as a Parcelable, so its writeToParcel
 * and Parcel constructor run inside theirs. The four strings are written first, then the two
 * nested objects, then the list, and reading follows that order.
 */
package com.draradex.solarmanpro.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.permission.RelationEntity;

import java.util.List;

/**
 * 组织基本信息
 */
public class OrgInfoDtoBean implements Parcelable {

    /**
     * 负责人姓名
     */
    private String adminName;

    /**
     * 负责人电话
     */
    private String adminPhoneNumber;

    /**
     * 负责人邮箱
     */
    private String adminEmail;

    /**
     * 负责人电话区号
     */
    private String adminCountryCode;

    /**
     * 权限登录人信息
     */
    private RelationEntity entityRel;

    /**
     * 组织
     */
    private UserOrgBean org;

    /**
     * 名称列表
     */
    private List<UserOrgNameListBean> nameList;

    public OrgInfoDtoBean() {
    }

    /**
     * Takes all seven fields in declared order. The list reference is stored as passed, so later
     * changes the caller makes to that list show here too.
     */
    public OrgInfoDtoBean(String adminName, String adminPhoneNumber, String adminEmail, String adminCountryCode, RelationEntity entityRel, UserOrgBean org, List<UserOrgNameListBean> nameList) {
        this.adminName = adminName;
        this.adminPhoneNumber = adminPhoneNumber;
        this.adminEmail = adminEmail;
        this.adminCountryCode = adminCountryCode;
        this.entityRel = entityRel;
        this.org = org;
        this.nameList = nameList;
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

    public String getAdminCountryCode() {
        return adminCountryCode;
    }

    public void setAdminCountryCode(String adminCountryCode) {
        this.adminCountryCode = adminCountryCode;
    }

    public RelationEntity getEntityRel() {
        return entityRel;
    }

    public void setEntityRel(RelationEntity entityRel) {
        this.entityRel = entityRel;
    }

    public UserOrgBean getOrg() {
        return org;
    }

    public void setOrg(UserOrgBean org) {
        this.org = org;
    }

    public List<UserOrgNameListBean> getNameList() {
        return nameList;
    }

    public void setNameList(List<UserOrgNameListBean> nameList) {
        this.nameList = nameList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // adminCountryCode is written apart from adminPhoneNumber; the two are never joined or
        // checked here.
        dest.writeString(this.adminName);
        dest.writeString(this.adminPhoneNumber);
        dest.writeString(this.adminEmail);
        dest.writeString(this.adminCountryCode);
        dest.writeParcelable(this.entityRel, flags);
        // UserOrgBean parcels its twelve strings itself; this call adds its class name ahead of
        // them.
        dest.writeParcelable(this.org, flags);
        // writeTypedList stores no class names for the elements, so reading must name the element
        // CREATOR explicitly.
        dest.writeTypedList(this.nameList);
    }

    protected OrgInfoDtoBean(Parcel in) {
        this.adminName = in.readString();
        this.adminPhoneNumber = in.readString();
        this.adminEmail = in.readString();
        this.adminCountryCode = in.readString();
        this.entityRel = in.readParcelable(RelationEntity.class.getClassLoader());
        this.org = in.readParcelable(UserOrgBean.class.getClassLoader());
        // Rebuilds nameList as an ArrayList through UserOrgNameListBean.CREATOR; a list written as
        // null comes back as null, not as an empty list.
        this.nameList = in.createTypedArrayList(UserOrgNameListBean.CREATOR);
    }

    /**
     * Android's Parcel code finds this field by the name CREATOR when the enclosing beans call
     * readParcelable for their orgDto field.
     */
    public static final Creator<OrgInfoDtoBean> CREATOR = new Creator<OrgInfoDtoBean>() {
        @Override
        public OrgInfoDtoBean createFromParcel(Parcel source) {
            return new OrgInfoDtoBean(source);
        }

        @Override
        public OrgInfoDtoBean[] newArray(int size) {
            return new OrgInfoDtoBean[size];
        }
    };
}
