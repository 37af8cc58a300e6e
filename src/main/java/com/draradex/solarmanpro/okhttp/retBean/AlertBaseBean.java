/*
 * Holds every alert field as a plain String, including the alert time and the ids, so no parsing
 * or range check happens here. The int constructor forwards lvType to AdapterMultiTypeDataBean,
 * while the no-argument one uses the parent's no-argument constructor.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

/**
 * The fields a row of a plant's or a device's alert list shares.
 */
public class AlertBaseBean extends AdapterMultiTypeDataBean {
    private String level;
    private String influence;
    private String type;
    private String alertTime;
    private String deviceId;
    private String productId;
    /**
     * ruleId is a String here, while GetAlertDetailReqBean takes a Long, so a value read from this
     * bean must be converted before it can build that request.
     */
    private String ruleId;
    private String showName;

    public AlertBaseBean() {
    }

    /**
     * Passes lvType to the parent unchanged and keeps no field of its own for it.
     */
    public AlertBaseBean(int lvType) {
        super(lvType);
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
