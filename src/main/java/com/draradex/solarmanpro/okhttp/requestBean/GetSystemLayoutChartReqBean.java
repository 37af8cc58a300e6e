/*
 * Carries chart query values for a plant and a device. The eight-argument constructor sets a last
 * time and last date, a year, month and day, and an isCache flag, while date, systemId, time and
 * showProgress are filled only through setters. The no-argument constructor leaves every field at
 * its default so that each value can be set one by one.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetSystemLayoutChartReqBean extends BaseReqBean {
    private String date;
    private String month;
    private boolean showProgress;
    private String systemId;
    private long time;
    private String year;
    private String plantId;
    private String deviceId;
    /**
     * lastTime is a primitive long and lastDate a String; the constructor takes both, but nothing
     * here ties one to the other, so the caller has to keep them consistent.
     */
    private long lastTime;
    private String lastDate;
    private String day;
    private boolean isCache;

    /**
     * Leaves date, systemId, time and showProgress untouched, so after this constructor they are
     * null, null, 0 and false until their setters run.
     */
    public GetSystemLayoutChartReqBean(String plantId, String deviceId, long lastTime, String lastDate, String year, String month, String day, boolean isCache) {
        this.plantId = plantId;
        this.deviceId = deviceId;
        this.lastTime = lastTime;
        this.lastDate = lastDate;
        this.year = year;
        this.month = month;
        this.day = day;
        this.isCache = isCache;
    }

    public GetSystemLayoutChartReqBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isIsCache() {
        return isCache;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }
}
