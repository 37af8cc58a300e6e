/*
 * Holds a list of ranked plant entries, each with an id, a name, pr, an address, full-power hours,
 * a follow flag and permission data, plus PrComparator for ordering them by pr. The comparator
 * parses pr as a double on every call instead of once per entry. Numeric pr values sort ascending,
 * and entries whose pr is missing or unparsable come after every numeric one.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;

import java.util.Comparator;
import java.util.List;

public class PlantRankRetBean extends BaseRetBean {

    private List<CommonBean> common;

    public List<CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean {
        private String stationId;
        private String name;
        private String pr;
        private String addresss;
        /**
         * Kept as text like pr; nothing in this file orders entries by it.
         */
        private String fullPowerHours;
        private boolean following;
        private RelationEntity entityRel;
        private List<RoleCodeItemEntity> roleCode;

        public String getAddresss() {
            return addresss;
        }

        public void setAddresss(String addresss) {
            this.addresss = addresss;
        }

        public boolean isFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public String getFullPowerHours() {
            return fullPowerHours;
        }

        public void setFullPowerHours(String fullPowerHours) {
            this.fullPowerHours = fullPowerHours;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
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

    /**
     * Orders entries by pr alone. Two entries with equal pr compare as 0, so a stable sort such as
     * Collections.sort keeps their input order.
     */
    public static class PrComparator implements Comparator<CommonBean> {

        @Override
        public int compare(CommonBean o1, CommonBean o2) {
            // Null entries sort last; entries whose pr is null or not numeric sort after numeric ones.
            if (o1 == o2) return 0;
            if (o1 == null) return 1;
            if (o2 == null) return -1;
            // Both strings are reparsed on each comparison. Double.valueOf ignores surrounding
            // whitespace, so " 0.8 " compares as 0.8, and strings such as "NaN" or "Infinity"
            // parse and stay in the numeric group.
            Double d1 = parsePr(o1.getPr());
            Double d2 = parsePr(o2.getPr());
            // A missing or unparsable pr goes after any numeric one, and two such entries tie.
            if (d1 == null) return d2 == null ? 0 : 1;
            if (d2 == null) return -1;
            // Negating d2.compareTo(d1) gives ascending order. With pr "0.8" and "0.95",
            // d2.compareTo(d1) is 1, negated to -1, so 0.8 sorts first. Double.compareTo puts NaN
            // above every number, so a "NaN" pr lands after all finite values.
            return 0 - d2.compareTo(d1);
        }

        /**
         * Returns null instead of throwing, so a bad string such as "abc" is handled exactly like
         * a missing pr.
         */
        private static Double parsePr(String pr) {
            if (pr == null) return null;
            try {
                return Double.valueOf(pr);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
