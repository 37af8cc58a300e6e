/*
 * Request body carrying one app type number; the no-argument constructor leaves it at 0 until
 * setAppType is called.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class AppInfoReqBean extends BaseReqBean {
    private int appType;

    public AppInfoReqBean(int appType) {
        this.appType = appType;
    }

    public AppInfoReqBean() {
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
