/*
 * Names a device, and optionally a parent device, for a device system list query; both ids are
 * strings. The one-argument constructor delegates with a null parent id, so only the device id is
 * set.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetDeviceSystemListReqBean extends BaseReqBean{
    private String deviceId;
    private String parDeviceId;

    public GetDeviceSystemListReqBean(String deviceId) {
        this(deviceId, null);
    }

    public GetDeviceSystemListReqBean(String deviceId, String parDeviceId) {
        this.deviceId = deviceId;
        this.parDeviceId = parDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getParDeviceId() {
        return parDeviceId;
    }

    public void setParDeviceId(String parDeviceId) {
        this.parDeviceId = parDeviceId;
    }
}
