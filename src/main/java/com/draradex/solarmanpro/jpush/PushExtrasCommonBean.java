/*
 * Holds every field as a String with plain getters and setters and only the implicit no-argument
 * constructor, the shape a JSON library needs to fill it by property name. Nothing is checked or
 * converted here: an absent field stays null, and interpreting alertTime together with timeZone is
 * left to the reader.
 */
package com.draradex.solarmanpro.jpush;

/**
 * The custom payload (JPushInterface.EXTRA_EXTRA) of a push notification; an alert notification
 * carries the alert it reports.
 */
public class PushExtrasCommonBean {
    private String notifyType;
    private String alertId;
    private String alertName;
    private String alertTime;
    private String deviceID;
    private String timeZone;

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
