package com.draradex.localmodelib.bean;

/**
 * One row of the Italian self-test report: the step, its limits and what tripped it.
 */
public class ItalySelfTestReportLvBean {
    private String title;
    private String limitValue;
    private String limitTime;
    private String tripValue;
    private String tripTime;
    private String stepResult;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getTripValue() {
        return tripValue;
    }

    public void setTripValue(String tripValue) {
        this.tripValue = tripValue;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public String getStepResult() {
        return stepResult;
    }

    public void setStepResult(String stepResult) {
        this.stepResult = stepResult;
    }
}
