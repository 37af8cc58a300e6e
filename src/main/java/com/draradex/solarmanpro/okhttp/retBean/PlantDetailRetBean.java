/*
 * Holds the full detail of one plant, split into five nested parts: the creator user, finance
 * figures, metering, the owning user or organisation, and the station itself with its location and
 * region. Each part is a static nested bean with plain getters and setters, and the outer bean
 * only stores references to them. Any part the response lacks stays null, so a caller null-checks
 * each part before reading its fields. Most figures are kept as strings, while times and the
 * financing term are longs that read 0 when unset.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.plant.PlantLocationBean;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;

public class PlantDetailRetBean extends BaseRetBean {
    /**
     * Each getter below returns the stored nested object itself, so setting fields on what it
     * returns changes this bean.
     */
    private PlantDetailRetBean.CreatorUserBean creatorUser;
    private PlantDetailRetBean.FinanceBean finance;
    private PlantDetailRetBean.MeteringBean metering;
    private PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg;
    private PlantDetailRetBean.StationBean station;

    public PlantDetailRetBean.CreatorUserBean getCreatorUser() {
        return creatorUser;
    }

    public void setCreatorUser(PlantDetailRetBean.CreatorUserBean creatorUser) {
        this.creatorUser = creatorUser;
    }

    public PlantDetailRetBean.FinanceBean getFinance() {
        return finance;
    }

    public void setFinance(PlantDetailRetBean.FinanceBean finance) {
        this.finance = finance;
    }

    public PlantDetailRetBean.MeteringBean getMetering() {
        return metering;
    }

    public void setMetering(PlantDetailRetBean.MeteringBean metering) {
        this.metering = metering;
    }

    public PlantDetailRetBean.PowerStationUserorOrgBean getPowerStationUserorOrg() {
        return powerStationUserorOrg;
    }

    public void setPowerStationUserorOrg(PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg) {
        this.powerStationUserorOrg = powerStationUserorOrg;
    }

    public PlantDetailRetBean.StationBean getStation() {
        return station;
    }

    public void setStation(PlantDetailRetBean.StationBean station) {
        this.station = station;
    }

    /**
     * Holds one proportion value, kept as text exactly as set; nothing here checks its range or
     * format.
     */
    public static class MeteringBean {
        private String theoryConsumeProportion;

        public String getTheoryConsumeProportion() {
            return theoryConsumeProportion;
        }

        public void setTheoryConsumeProportion(String theoryConsumeProportion) {
            this.theoryConsumeProportion = theoryConsumeProportion;
        }
    }

    /**
     * Carries both an organisation name and a user name next to the organization flag; nothing
     * here keeps them consistent or clears one when the other is set.
     */
    public static class PowerStationUserorOrgBean {
        private String orgName;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean organization;
        private String userName;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public boolean isOrganization() {
            return organization;
        }

        public void setOrganization(boolean organization) {
            this.organization = organization;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Describes the station itself: contact, grid type, mounting angles, capacity, location, name,
     * owner, region, type and times. Numeric quantities such as the angles and installed capacity
     * are strings, so any maths on them needs a parse and a check for null or malformed text
     * first.
     */
    public static class StationBean {
        private String contactPhone;
        /**
         * Kept as a raw string; no set of allowed values is enforced here.
         */
        private String gridInterconnectionType;
        private String installationAzimuthAngle;
        private String installationTiltAngle;
        /**
         * Capacity is stored as text with no unit attached here, so a caller must not assume a
         * number type.
         */
        private String installedCapacity;
        private PlantDetailRetBean.StationBean.LocationBean location;
        private String name;
        private String ownerCompany;
        private String ownerName;
        /**
         * The same PlantRegionBean type that PlantCreateRetBean uses, so a region can be handed
         * between the two without conversion.
         */
        private PlantRegionBean region;
        /**
         * Both times are longs, so an absent value shows up as 0 rather than null; a 0 here may
         * mean the value was never set.
         */
        private long startOperatingTime;
        private String type;
        private long createdDate;
        private String id;

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getGridInterconnectionType() {
            return gridInterconnectionType;
        }

        public void setGridInterconnectionType(String gridInterconnectionType) {
            this.gridInterconnectionType = gridInterconnectionType;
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

        public PlantDetailRetBean.StationBean.LocationBean getLocation() {
            return location;
        }

        public void setLocation(PlantDetailRetBean.StationBean.LocationBean location) {
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwnerCompany() {
            return ownerCompany;
        }

        public void setOwnerCompany(String ownerCompany) {
            this.ownerCompany = ownerCompany;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public PlantRegionBean getRegion() {
            return region;
        }

        public void setRegion(PlantRegionBean region) {
            this.region = region;
        }

        public long getStartOperatingTime() {
            return startOperatingTime;
        }

        public void setStartOperatingTime(long startOperatingTime) {
            this.startOperatingTime = startOperatingTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Adds nothing to PlantLocationBean; it only gives the station's location a type nested
         * under StationBean, so every location field comes from the parent class.
         */
        public static class LocationBean extends PlantLocationBean {
        }
    }

    /**
     * Finance figures: the term is a long, while cost, currency and merged price are strings kept
     * as given, so cost and price need parsing before any calculation.
     */
    public static class FinanceBean {
        /**
         * A long that defaults to 0 when unset; nothing in this class fixes its unit.
         */
        private long financingTerm;
        private String constructionCost;
        private String currency;
        private String mergeElectricPrice;

        public long getFinancingTerm() {
            return financingTerm;
        }

        public void setFinancingTerm(long financingTerm) {
            this.financingTerm = financingTerm;
        }

        public String getConstructionCost() {
            return constructionCost;
        }

        public void setConstructionCost(String constructionCost) {
            this.constructionCost = constructionCost;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getMergeElectricPrice() {
            return mergeElectricPrice;
        }

        public void setMergeElectricPrice(String mergeElectricPrice) {
            this.mergeElectricPrice = mergeElectricPrice;
        }
    }

    /**
     * Contact details of the plant's creator. All four are strings and none is validated or
     * formatted here; countryCode and phoneNumber are stored separately, so a caller joins them if
     * needed.
     */
    public static class CreatorUserBean {
        private String name;
        private String email;
        private String phoneNumber;
        private String countryCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}
