/*
 * Gathers the values for a device history query: device and product ids, a date, year, month and
 * day, a start and end year, a week, a language code in lan and a showProgress flag. All of them
 * arrive through one constructor, and most can be read or replaced afterwards through getter and
 * setter pairs.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetDeviceHistoryReqBean extends BaseReqBean {
    private String date;
    private String deviceId;
    private String endYear;
    private String lan;
    private String month;
    /**
     * Plain boolean, so it is false unless the caller passes true.
     */
    private boolean showProgress;
    private String startYear;
    private String year;
    private String productId;
    private String day;
    private String week;

    /**
     * Takes ten String arguments and then the boolean, in an order that differs from the field
     * order. Because the Strings share one type, swapping two of them, such as year and month,
     * still compiles and silently stores the wrong value in each field.
     */
    public GetDeviceHistoryReqBean(String deviceId, String productId, String date, String year, String month, String day,
                                   String startYear, String endYear, String week, String lan, boolean showProgress) {
        this.deviceId = deviceId;
        this.productId = productId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.startYear = startYear;
        this.endYear = endYear;
        this.week = week;
        this.lan = lan;
        this.showProgress = showProgress;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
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

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
