/*
 * Carries a list of map entries, each holding an identifier, a name, a coordinate pair and two
 * status strings, with plain getters and setters and no checks.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

/** The plants to mark on the map: where each one is and its status. */
public class PlantListMapRetBean extends BaseRetBean {
    /**
     * Null until set; setData stores the given list itself, so later changes to that list show
     * through getData.
     */
    private List<PlantListMapRetBean.DataBean> data;

    public List<PlantListMapRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantListMapRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Coordinates are primitive doubles, so a plant never given a position reads as 0.0, 0.0
         * rather than as missing.
         */
        private double latitude;
        private double longitude;
        /**
         * Both statuses stay raw strings; callers compare the text themselves.
         */
        private String networkStatus;
        private String warningStatus;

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

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getNetworkStatus() {
            return networkStatus;
        }

        public void setNetworkStatus(String networkStatus) {
            this.networkStatus = networkStatus;
        }

        public String getWarningStatus() {
            return warningStatus;
        }

        public void setWarningStatus(String warningStatus) {
            this.warningStatus = warningStatus;
        }
    }
}
