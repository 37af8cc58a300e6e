/*
 * Carries the three filters of an alert distribution query: a device id, a rule id and a day given
 * as a string. The only constructor takes them as (deviceId, ruleId, alertDay), which is not the
 * order the fields are declared in.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetAlertDistributionReqBean extends BaseReqBean{
    private String alertDay;
    private Long deviceId;
    private Long ruleId;

    public GetAlertDistributionReqBean(Long deviceId, Long ruleId, String alertDay) {
        this.deviceId = deviceId;
        this.ruleId = ruleId;
        this.alertDay = alertDay;
    }

    public String getAlertDay() {
        return alertDay;
    }

    public void setAlertDay(String alertDay) {
        this.alertDay = alertDay;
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
}
