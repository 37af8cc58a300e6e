/*
 * Wraps a single timezone string; the no-argument constructor leaves it null until setTimezone is
 * called.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetDeviceCountInfoReqBean extends BaseReqBean {
    private String timezone;

    public GetDeviceCountInfoReqBean(String timezone) {
        this.timezone = timezone;
    }

    public GetDeviceCountInfoReqBean() {
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
