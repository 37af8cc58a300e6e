package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantAlertDetailRetBean extends BaseRetBean {
    private String alertTime;
    private String customAlertConfigDisplay;
    private List<PlantAlertDetailRetBean.CustomAlertConfigDisplayReasonBean> customAlertConfigDisplayReason;
    private String type;

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getCustomAlertConfigDisplay() {
        return customAlertConfigDisplay;
    }

    public void setCustomAlertConfigDisplay(String customAlertConfigDisplay) {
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
}
