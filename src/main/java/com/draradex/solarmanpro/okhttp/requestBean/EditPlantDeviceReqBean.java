/*
 * Request body pairing a new name with a systemId; with the empty constructor both fields stay
 * null until their setters are called.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class EditPlantDeviceReqBean extends BaseReqBean {
    private String name;
    private String systemId;

    public EditPlantDeviceReqBean(String name, String systemId) {
        this.name = name;
        this.systemId = systemId;
    }

    public EditPlantDeviceReqBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
}
