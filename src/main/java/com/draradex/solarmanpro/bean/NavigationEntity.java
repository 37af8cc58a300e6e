/*
 * Immutable description of one route hand-off to a map app: the constructor sets every field once
 * and only getters are exposed, so a list of choices can be built up front and read later without
 * being changed.
 */
package com.draradex.solarmanpro.bean;

/**
 * One navigation choice: the map app (type 1 Baidu, 2 AMap, 3 Google, 4 Tencent), its name, the
 * route's start and end, and the calling app's name.
 */
public class NavigationEntity {

    private int type;
    private String mapTypeName;
    /**
     * Coordinates are plain doubles with no range check or coordinate conversion here; start and
     * end are each held as a latitude/longitude pair.
     */
    private double startLat;
    private double startLon;
    private String startAddr;
    private double endLat;
    private double endLon;
    private String endAddr;
    private String appName;

    public NavigationEntity(int type, String mapTypeName, double startLat, double startLon, String startAddr, double endLat, double endLon, String endAddr, String appName) {
        this.type = type;
        this.mapTypeName = mapTypeName;
        this.startLat = startLat;
        this.startLon = startLon;
        this.startAddr = startAddr;
        this.endLat = endLat;
        this.endLon = endLon;
        this.endAddr = endAddr;
        this.appName = appName;
    }

    public int getType() {
        return type;
    }

    public String getMapTypeName() {
        return mapTypeName;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getAppName() {
        return appName;
    }
}
