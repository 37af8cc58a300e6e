/*
 * Immutable search row: the two shorter constructors chain into the full ten-argument one, so
 * every field is set in one place, and any argument a shorter form does not take becomes null.
 */
package com.draradex.solarmanpro.bean;

/**
 * One row of the search inside a plant: an alert (type -1), a maintenance record (type -2) or a
 * device (its device type number).
 */
public class PlantInsideSearchEntity {
    private int type;
    private String id;
    private String systemId;
    private String name;
    private String deviceSn;
    /**
     * deviceType is a String while type is an int; the two are filled independently and are not
     * checked against each other.
     */
    private String deviceType;
    private String alertTime;
    private String productId;
    private String parDeviceId;
    private String parDeviceType;

    public PlantInsideSearchEntity(int type, String id, String systemId, String name) {
        // Form with no device data: only type, id, systemId and name are set, and the six device
        // and alert fields are null.
        this(type, id, systemId, name, null, null, null, null, null, null);
    }

    public PlantInsideSearchEntity(int type, String id, String systemId, String name, String deviceSn, String deviceType,
                                   String parDeviceId, String parDeviceType) {
        // Device form: alertTime and productId are passed as null, while the serial number, the
        // device type and the parent device fields are kept.
        this(type, id, systemId, name, deviceSn, deviceType, null, null, parDeviceId, parDeviceType);
    }

    public PlantInsideSearchEntity(int type, String id, String systemId, String name, String deviceSn, String deviceType,
                                   String alertTime, String productId, String parDeviceId, String parDeviceType) {
        this.type = type;
        this.id = id;
        this.systemId = systemId;
        this.name = name;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.alertTime = alertTime;
        this.productId = productId;
        this.parDeviceId = parDeviceId;
        this.parDeviceType = parDeviceType;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getName() {
        return name;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getParDeviceId() {
        return parDeviceId;
    }

    public String getParDeviceType() {
        return parDeviceType;
    }
}
