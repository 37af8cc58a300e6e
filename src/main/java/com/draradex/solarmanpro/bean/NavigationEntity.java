package com.draradex.solarmanpro.bean;

/**
 * A route to hand to a navigation app: which app (type), from where to where, and who asks.
 */
public class NavigationEntity {
    private int type;
    private String name;
    private double startLat;
    private double startLon;
    private String startAddr;
    private double endLat;
    private double endLon;
    private String endAddr;
    private String appName;

    public NavigationEntity(int type, String name, double startLat, double startLon, String startAddr,
                            double endLat, double endLon, String endAddr, String appName) {
        this.type = type;
        this.name = name;
        this.startLat = startLat;
        this.startLon = startLon;
        this.startAddr = startAddr;
        this.endLat = endLat;
        this.endLon = endLon;
        this.endAddr = endAddr;
        this.appName = appName;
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
