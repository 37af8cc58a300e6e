/*
 * Holds the supported device types as a plain list of strings under common; it is null until set
 * and stored as given.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantSupportedDeviceListRetBean extends BaseRetBean {
    private List<String> common;

    public List<String> getCommon() {
        return common;
    }

    public void setCommon(List<String> common) {
        this.common = common;
    }
}
