/*
 * Request body that carries two logo strings. The constructor sets them and the setters can change
 * them later. It extends the shared request base type, so it can go wherever that type is
 * expected.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.okhttp.requestBean.BaseReqBean;

public class UserOrgLogoInfoReqBean extends BaseReqBean {
    private String logoUrl;
    private String originalLogo ;

    public UserOrgLogoInfoReqBean(String logoUrl, String originalLogo) {
        this.logoUrl = logoUrl;
        this.originalLogo = originalLogo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getOriginalLogo() {
        return originalLogo;
    }

    public void setOriginalLogo(String originalLogo) {
        this.originalLogo = originalLogo;
    }
}
