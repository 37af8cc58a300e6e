/*
 * A place search answer held as a tree of plain beans: a status string and a list of results, each
 * with a display name, a formatted address and a geometry whose location carries latitude and
 * longitude as doubles. The accessors only get and set fields, with no checks or copies.
 */
package com.draradex.solarmanpro.bean.map;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

import java.util.List;

/**
 * Google place search answer: status "OK" on success, results the places found.
 */
public class MapAddressGoogleInfoBean {

    private String status;
    /**
     * Null until set. The getter returns this same list, so changes made through it show here.
     */
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Because it extends AdapterMultiTypeDataBean, a result can be passed wherever that base type
     * is expected.
     */
    public static class ResultsBean extends AdapterMultiTypeDataBean {
        private String name;
        private String formatted_address;
        private GeometryBean geometry;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public void setGeometry(GeometryBean geometry) {
            this.geometry = geometry;
        }

        public static class GeometryBean {
            /**
             * Null until set, so getLocation().getLat() throws when a result has no location.
             */
            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public static class LocationBean {
                /**
                 * Primitive doubles: a location that was never filled reads as 0.0, 0.0, not as
                 * null.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
