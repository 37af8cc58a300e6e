/*
 * Supplies the shared identity fields of a device row (ids, names, serial number, state, system
 * and type, plus the parent device's id and type), all as plain strings with no checks. Extending
 * AdapterMultiTypeDataBean gives each row the row-type value the list adapters read. Subclasses
 * either set that value in their constructors or, as PlantDeviceListRetBean.DataBean does, compute
 * it in an override of getLvType.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

/**
 * The fields every row of a plant's device lists shares (inverter, meter, module, battery ...).
 */
public class PlantDeviceBaseBean extends AdapterMultiTypeDataBean {
    private String deviceState;
    private String id;
    private String name;
    /**
     * Parent id and parent type are two separate strings; nothing here keeps them filled together.
     */
    private String parentDeviceId;
    private String parentDeviceType;
    private String serialNumber;
    private String systemId;
    private String systemName;
    /**
     * Raw device type text; PlantDeviceListRetBean.DataBean parses it through DeviceHelper to
     * choose its row type.
     */
    private String type;

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public String getParentDeviceType() {
        return parentDeviceType;
    }

    public void setParentDeviceType(String parentDeviceType) {
        this.parentDeviceType = parentDeviceType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
