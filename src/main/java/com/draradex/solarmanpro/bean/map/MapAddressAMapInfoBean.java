/*
 * Data shape for the answer of an AMap place search, with field names matching the answer's keys
 * and setters plus no-argument constructors for filling it. Each place extends
 * AdapterMultiTypeDataBean, so the pois list can go straight into a multi-type list adapter, with
 * lvType defaulting to 0.
 */
package com.draradex.solarmanpro.bean.map;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

import java.util.List;

/**
 * AMap place search answer: status "1" on success, info the error text, pois the places found.
 */
public class MapAddressAMapInfoBean {

    private String status;
    private String info;
    /**
     * pois is null until it is set, so readers check status and the list before iterating.
     */
    private List<PoisBean> pois;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    /**
     * One place; location is "lon,lat".
     */
    public static class PoisBean extends AdapterMultiTypeDataBean {
        private String name;
        private String address;
        /**
         * location stays one string; splitting it into numbers is left to the reader.
         */
        private String location;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
