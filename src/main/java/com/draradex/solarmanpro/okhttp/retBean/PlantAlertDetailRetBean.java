/*
 * Holds the detail of one plant alert in three shapes: flat string fields for its name, level,
 * influence, station, device and time; one nested bean with a description; and a list of
 * reason/solution pairs. Every value is kept as text exactly as set, alertTime included, so
 * formatting or comparing it is left to the caller. The nested types are static, so they can be
 * built on their own without an outer instance.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantAlertDetailRetBean extends BaseRetBean {
    private String showName;
    private String level;
    private String influence;
    private String stationName;
    private String deviceSn;
    private String deviceType;
    /**
     * Kept as a string, unlike the long createDate of message entries, so no time arithmetic is
     * done on it here.
     */
    private String alertTime;
    private CustomAlertConfigDisplayBean customAlertConfigDisplay;
    /**
     * Each entry pairs one reason with its solution, and the list order is kept as given. The
     * getter hands back this same list rather than a copy.
     */
    private List<PlantAlertDetailRetBean.CustomAlertConfigDisplayReasonBean> customAlertConfigDisplayReason;
    private String type;

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public CustomAlertConfigDisplayBean getCustomAlertConfigDisplay() {
        return customAlertConfigDisplay;
    }

    public void setCustomAlertConfigDisplay(CustomAlertConfigDisplayBean customAlertConfigDisplay) {
        this.customAlertConfigDisplay = customAlertConfigDisplay;
    }

    public List<PlantAlertDetailRetBean.CustomAlertConfigDisplayReasonBean> getCustomAlertConfigDisplayReason() {
        return customAlertConfigDisplayReason;
    }

    public void setCustomAlertConfigDisplayReason(List<PlantAlertDetailRetBean.CustomAlertConfigDisplayReasonBean> customAlertConfigDisplayReason) {
        this.customAlertConfigDisplayReason = customAlertConfigDisplayReason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Wraps the single description text as its own object, so an absent display block (null field)
     * and a present block with a null description stay distinguishable.
     */
    public static class CustomAlertConfigDisplayBean {
        private String description;
    
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Pairs one reason with its solution; both are plain strings and either may be null when
     * unset.
     */
    public static class CustomAlertConfigDisplayReasonBean {
        private String reason;
        private String solution;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInfluence() {
        return influence;
    }

    public void setInfluence(String influence) {
        this.influence = influence;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
