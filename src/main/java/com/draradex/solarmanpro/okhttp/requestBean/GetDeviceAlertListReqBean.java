/*
 * Carries an alert-list query for several devices: product, language, a start and end time and a
 * list of device ids. All are fixed at construction and exposed only through getters, since there
 * are no setters.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import java.util.List;

public class GetDeviceAlertListReqBean extends BaseReqBean {
    private String productId;
    private String language;
    private Long startTime;
    private Long endTime;
    private List<Long> deviceIds;

    public GetDeviceAlertListReqBean(String productId, String language, Long startTime, Long endTime, List<Long> deviceIds) {
        this.productId = productId;
        this.language = language;
        this.startTime = startTime;
        this.endTime = endTime;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getDeviceIds.
        this.deviceIds = deviceIds;
    }

    public String getProductId() {
        return productId;
    }

    public String getLanguage() {
        return language;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public List<Long> getDeviceIds() {
        return deviceIds;
    }
}
