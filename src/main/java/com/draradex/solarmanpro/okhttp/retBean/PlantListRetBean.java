/*
 * Holds the plant list as a list of DataBean rows. Each row extends AdapterMultiTypeDataBean so
 * one adapter can mix it with other row kinds. A row carries identity, location, status,
 * permission data, capacity and generation figures, and free-form tags. Every value is stored as
 * given with no checks or conversions, and numeric figures arrive as strings that callers must
 * parse. PlantMapDialogInfoRetBean reuses the nested TagsBean, so changing that class changes the
 * map card too.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;

import java.util.List;

public class PlantListRetBean extends BaseRetBean {
    /**
     * Null until set; setData keeps the caller's list rather than a copy.
     */
    private List<PlantListRetBean.DataBean> data;

    public List<PlantListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantListRetBean.DataBean> data) {
        this.data = data;
    }

    /** A plant row; lvType picks the list row (plain or normalized figures). */
    public static class DataBean extends AdapterMultiTypeDataBean {
        /**
         * Relation data for the plant, kept as the RelationEntity object it arrives as.
         */
        private RelationEntity entityRel;
        private String id;
        private String locationAddress;
        private String name;
        private String networkStatus;
        /**
         * Role codes stay a list of RoleCodeItemEntity; null when absent, so check before
         * iterating.
         */
        private List<RoleCodeItemEntity> roleCode;
        private String warningStatus;
        /**
         * A free string, separate from the lvType row type chosen in the constructor; setting it
         * does not change the row kind.
         */
        private String type;
        private String stationImage;
        /**
         * Capacity is text, not a number, so parse it before any arithmetic or sorting.
         */
        private String installedCapacity;
        /**
         * Primitive boolean, so a plant with no following value reads as not followed.
         */
        private boolean following;
        private String regionTimezone;
        /**
         * A primitive long, so a missing value reads as 0 rather than null; regionTimezone is held
         * separately and no conversion between them happens here.
         */
        private long lastUpdateTime;
        /**
         * This field and the three generation fields below are strings as received, so parse them
         * and handle null or non-numeric text before doing arithmetic.
         */
        private String fullPowerHoursDay;
        private String generationCapacity;
        private String generationPower;
        private String generationValue;
        /**
         * Tags are objects with only a name; null when the plant has none listed.
         */
        private List<PlantListRetBean.DataBean.TagsBean> tags;

        /** A plant row is type 1 in the search list (history rows are 0); the plant list sets its own. */
        public DataBean() {
            super(1);
        }

        public RelationEntity getEntityRel() {
            return entityRel;
        }

        public void setEntityRel(RelationEntity entityRel) {
            this.entityRel = entityRel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNetworkStatus() {
            return networkStatus;
        }

        public void setNetworkStatus(String networkStatus) {
            this.networkStatus = networkStatus;
        }

        public List<RoleCodeItemEntity> getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(List<RoleCodeItemEntity> roleCode) {
            this.roleCode = roleCode;
        }

        public String getWarningStatus() {
            return warningStatus;
        }

        public void setWarningStatus(String warningStatus) {
            this.warningStatus = warningStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStationImage() {
            return stationImage;
        }

        public void setStationImage(String stationImage) {
            this.stationImage = stationImage;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public void setInstalledCapacity(String installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public boolean isFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public String getRegionTimezone() {
            return regionTimezone;
        }

        public void setRegionTimezone(String regionTimezone) {
            this.regionTimezone = regionTimezone;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getFullPowerHoursDay() {
            return fullPowerHoursDay;
        }

        public void setFullPowerHoursDay(String fullPowerHoursDay) {
            this.fullPowerHoursDay = fullPowerHoursDay;
        }

        public String getGenerationCapacity() {
            return generationCapacity;
        }

        public void setGenerationCapacity(String generationCapacity) {
            this.generationCapacity = generationCapacity;
        }

        public String getGenerationPower() {
            return generationPower;
        }

        public void setGenerationPower(String generationPower) {
            this.generationPower = generationPower;
        }

        public String getGenerationValue() {
            return generationValue;
        }

        public void setGenerationValue(String generationValue) {
            this.generationValue = generationValue;
        }

        public List<PlantListRetBean.DataBean.TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<PlantListRetBean.DataBean.TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * Shared with PlantMapDialogInfoRetBean.tags, so any field added here shows up in both.
         */
        public static class TagsBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
