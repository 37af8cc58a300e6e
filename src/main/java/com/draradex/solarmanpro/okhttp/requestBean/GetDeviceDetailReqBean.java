/*
 * Holds a language, a device id and an optional site id, all readable only through getters.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetDeviceDetailReqBean extends BaseReqBean {
    private String language;
    private Long deviceId;
    private Long siteId;

    public GetDeviceDetailReqBean(String language, Long deviceId) {
        this.language = language;
        this.deviceId = deviceId;
    }

    public GetDeviceDetailReqBean(String language, Long deviceId, Long siteId) {
        // Reuses the two-argument constructor for language and deviceId, then adds siteId, which
        // that constructor leaves null.
        this(language, deviceId);
        this.siteId = siteId;
    }

    public String getLanguage() {
        return language;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getSiteId() {
        return siteId;
    }
}
