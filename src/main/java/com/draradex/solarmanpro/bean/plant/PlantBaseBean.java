/*
 * Carries the basic record of a plant: id, name, address, the logged-in person's relation entity
 * and the list of feature-component permissions. It is Parcelable, and writeToParcel and the
 * Parcel constructor handle the five fields in one shared order. The nested RelationEntity goes
 * through its own parcel code, and the list is rebuilt through RoleCodeItemEntity.CREATOR.
 */
package com.draradex.solarmanpro.bean.plant;

import android.os.Parcel;
import android.os.Parcelable;

import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;

import java.util.List;

public class PlantBaseBean implements Parcelable {

    private String id;

    private String name;

    /**
     * 电站地址
     */
    private String locationAddress;

    /**
     * 权限登录人信息
     */
    private RelationEntity entityRel;

    /**
     * 功能组件权限明细
     */
    private List<RoleCodeItemEntity> roleCode;

    /**
     * Leaves every field null.
     */
    public PlantBaseBean() {
    }

    /**
     * The two-argument form sets locationAddress to an empty string, not null, while entityRel and
     * roleCode stay null.
     */
    public PlantBaseBean(String id, String name) {
        this(id, name, "", null, null);
    }

    /**
     * Keeps the given address but leaves entityRel and roleCode null, so readers of getRoleCode()
     * must handle null for objects built this way.
     */
    public PlantBaseBean(String id, String name, String locationAddress) {
        this(id, name, locationAddress, null, null);
    }

    public PlantBaseBean(String id, String name, String locationAddress, RelationEntity entityRel, List<RoleCodeItemEntity> roleCode) {
        this.id = id;
        this.name = name;
        this.locationAddress = locationAddress;
        this.entityRel = entityRel;
        this.roleCode = roleCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.locationAddress);
        // writeParcelable records the object's class name before its data, which is why the
        // reading side passes a class loader to readParcelable.
        dest.writeParcelable(this.entityRel, flags);
        // writeTypedList writes a length followed by each element. A null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.roleCode);
    }

    protected PlantBaseBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.locationAddress = in.readString();
        // RelationEntity's class loader lets the class named in the parcel be found when the
        // parcel is read in another component.
        this.entityRel = in.readParcelable(RelationEntity.class.getClassLoader());
        // Rebuilds roleCode as an ArrayList through RoleCodeItemEntity.CREATOR; an empty list
        // written earlier comes back empty, not null.
        this.roleCode = in.createTypedArrayList(RoleCodeItemEntity.CREATOR);
    }

    public static final Parcelable.Creator<PlantBaseBean> CREATOR = new Parcelable.Creator<PlantBaseBean>() {
        @Override
        public PlantBaseBean createFromParcel(Parcel source) {
            return new PlantBaseBean(source);
        }

        @Override
        public PlantBaseBean[] newArray(int size) {
            return new PlantBaseBean[size];
        }
    };
}
