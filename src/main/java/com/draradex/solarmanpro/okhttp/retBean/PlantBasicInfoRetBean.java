/*
 * Holds one plant's basic details on top of what BaseRetBean supplies: identity, owner and creator
 * ids, location and region objects, grid and installation figures, audit fields, a relation entity
 * and a list of role codes. Every getter returns its field as stored, and every setter overwrites
 * it with no checks or copying, so nested objects and the list are shared with whoever set them.
 * Nearly all scalar values, including capacity, area, angles and times, are Strings, which leaves
 * parsing and validation to callers.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.plant.PlantLocationBean;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;

import java.util.List;

public class PlantBasicInfoRetBean extends BaseRetBean {

    private String id;
    private String name;
    private String creatorOrganizationId;
    private String ownerAccountId;
    private String contactPhone;
    private String type;
    /**
     * location and region are held by reference and both start null, so callers must check them
     * before reading through them.
     */
    private PlantLocationBean location;
    private PlantRegionBean region;
    private String gridInterconnectionType;
    /**
     * gridConnectedTime and startOperatingTime are separate text fields, and nothing here keeps
     * one before the other.
     */
    private String gridConnectedTime;
    /**
     * floorArea, the two installation angles and installedCapacity are text with no unit or range
     * check, so an azimuth of "400" or a negative capacity is stored as given. Parse and validate
     * them before using them in calculations.
     */
    private String floorArea;
    private String installationAzimuthAngle;
    private String installationTiltAngle;
    private String installedCapacity;
    private String startOperatingTime;
    /**
     * The only boolean field: it reads false until setValid(true) runs, so an absent value and an
     * explicit false look the same.
     */
    private boolean valid;
    private String pictureFile;
    /**
     * createdBy, createdDate, lastModifiedBy and lastModifiedDate are plain text with no format
     * fixed here. Nothing requires the modified date to come after the created one.
     */
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String ownerRemark;
    private RelationEntity entityRel;
    /**
     * Null until setRoleCode runs, and it may also be empty, so callers iterating it need to
     * handle both cases.
     */
    private List<RoleCodeItemEntity> roleCode;
    /**
     * pictureFile and stationImage are independent text fields; setting one leaves the other
     * unchanged.
     */
    private String stationImage;
    private String powerType;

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

    public String getCreatorOrganizationId() {
        return creatorOrganizationId;
    }

    public void setCreatorOrganizationId(String creatorOrganizationId) {
        this.creatorOrganizationId = creatorOrganizationId;
    }

    public String getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(String ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PlantLocationBean getLocation() {
        return location;
    }

    public void setLocation(PlantLocationBean location) {
        this.location = location;
    }

    public PlantRegionBean getRegion() {
        return region;
    }

    public void setRegion(PlantRegionBean region) {
        this.region = region;
    }

    public String getGridInterconnectionType() {
        return gridInterconnectionType;
    }

    public void setGridInterconnectionType(String gridInterconnectionType) {
        this.gridInterconnectionType = gridInterconnectionType;
    }

    public String getGridConnectedTime() {
        return gridConnectedTime;
    }

    public void setGridConnectedTime(String gridConnectedTime) {
        this.gridConnectedTime = gridConnectedTime;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public String getInstallationAzimuthAngle() {
        return installationAzimuthAngle;
    }

    public void setInstallationAzimuthAngle(String installationAzimuthAngle) {
        this.installationAzimuthAngle = installationAzimuthAngle;
    }

    public String getInstallationTiltAngle() {
        return installationTiltAngle;
    }

    public void setInstallationTiltAngle(String installationTiltAngle) {
        this.installationTiltAngle = installationTiltAngle;
    }

    public String getInstalledCapacity() {
        return installedCapacity;
    }

    public void setInstalledCapacity(String installedCapacity) {
        this.installedCapacity = installedCapacity;
    }

    public String getStartOperatingTime() {
        return startOperatingTime;
    }

    public void setStartOperatingTime(String startOperatingTime) {
        this.startOperatingTime = startOperatingTime;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Takes a primitive boolean, so no null can be stored here.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getPictureFile() {
        return pictureFile;
    }

    public void setPictureFile(String pictureFile) {
        this.pictureFile = pictureFile;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }


    public String getOwnerRemark() {
        return ownerRemark;
    }

    public void setOwnerRemark(String ownerRemark) {
        this.ownerRemark = ownerRemark;
    }

    /**
     * Returns the same RelationEntity reference that was set, or null if none was.
     */
    public RelationEntity getEntityRel() {
        return entityRel;
    }

    public void setEntityRel(RelationEntity entityRel) {
        this.entityRel = entityRel;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's role codes.
     */
    public List<RoleCodeItemEntity> getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(List<RoleCodeItemEntity> roleCode) {
        this.roleCode = roleCode;
    }

    public String getStationImage() {
        return stationImage;
    }

    public void setStationImage(String stationImage) {
        this.stationImage = stationImage;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

}
