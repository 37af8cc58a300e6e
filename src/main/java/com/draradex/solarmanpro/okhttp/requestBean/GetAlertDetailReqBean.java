/*
 * Holds four request values, a language string and three boxed Long ids for device, rule and
 * alert, which the constructor sets together and each getter and setter pair reads or replaces.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetAlertDetailReqBean extends BaseReqBean {
    private String language;
    private Long deviceId;
    private Long ruleId;
    private Long alertId;

    /**
     * Stores each argument as given; the ids are boxed Long, so any of them may be null.
     */
    public GetAlertDetailReqBean(String language, Long deviceId, Long ruleId, Long alertId) {
        this.language = language;
        this.deviceId = deviceId;
        this.ruleId = ruleId;
        this.alertId = alertId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getAlertId() {
        return alertId;
    }

    public void setAlertId(Long alertId) {
        this.alertId = alertId;
    }
}
