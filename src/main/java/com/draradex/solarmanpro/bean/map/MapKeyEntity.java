/*
 * Holds a pair of map-provider key strings, set together through the constructor and readable or
 * replaceable afterwards through plain accessors. Neither value is checked, so null or empty keys
 * are stored as given.
 */
package com.draradex.solarmanpro.bean.map;

public class MapKeyEntity {

    /**
     * 高德地图 key
     */
    private String amap;

    /**
     * 谷歌地图 key
     */
    private String googlemap;

    public MapKeyEntity(String amap, String googlemap) {
        this.amap = amap;
        this.googlemap = googlemap;
    }

    public String getAmap() {
        return amap;
    }

    public void setAmap(String amap) {
        this.amap = amap;
    }

    public String getGooglemap() {
        return googlemap;
    }

    public void setGooglemap(String googlemap) {
        this.googlemap = googlemap;
    }
}
