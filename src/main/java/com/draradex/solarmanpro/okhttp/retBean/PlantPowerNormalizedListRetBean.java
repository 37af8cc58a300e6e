/*
 * Holds a list of plant entries, each with a station id, a name, a generation capacity, a follow
 * flag and permission data typed as RelationEntity and RoleCodeItemEntity. Nothing here orders,
 * filters or computes the entries; they are plain values behind getters and setters.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;

import java.util.List;

public class PlantPowerNormalizedListRetBean extends BaseRetBean {

    /**
     * Null until set. The getter returns this same list reference, so changes made through it show
     * up here.
     */
    private List<CommonBean> common;

    public List<CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {

        private String powerStationId;
        private String stationName;
        /**
         * Capacity kept as text, so parse it before comparing: as strings "10" sorts before "9".
         */
        private String generationCapacity;
        /**
         * A primitive, so an entry whose setter is never called reads as false.
         */
        private boolean following;
        private RelationEntity entityRel;
        private List<RoleCodeItemEntity> roleCode;

        public String getPowerStationId() {
            return powerStationId;
        }

        public void setPowerStationId(String powerStationId) {
            this.powerStationId = powerStationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getGenerationCapacity() {
            return generationCapacity;
        }

        public void setGenerationCapacity(String generationCapacity) {
            this.generationCapacity = generationCapacity;
        }

        public boolean isFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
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
    }
}
