/*
 * Groups the settings handed to a map screen: a string naming what the map is used for, a colour
 * pair, a set of event-name strings and a float delay for automatic locating. The outer class
 * keeps references to its nested ColorEntity and EventEntity rather than copies. A change made
 * through a nested object's setters is therefore seen by every holder of the same MapParamsEntity.
 * Nothing is validated, and each field stays exactly as passed, including null.
 */
package com.draradex.solarmanpro.bean.map;

public class MapParamsEntity {

    /**
     * 地图使用框架
     */
    private String useFor;

    /**
     * Main and secondary colour strings, held in the nested ColorEntity; the reference is stored
     * as passed, not copied.
     */
    private ColorEntity color;

    /**
     * One string per map event kind, held in the nested EventEntity.
     */
    private EventEntity event;

    /**
     * 自动定位的延迟
     */
    private float autoLocateDelay;

    /**
     * Every field is set here at once because the class has no no-arg constructor; any later
     * change goes through the setters.
     */
    public MapParamsEntity(String useFor, ColorEntity color, EventEntity event, float autoLocateDelay) {
        this.useFor = useFor;
        this.color = color;
        this.event = event;
        this.autoLocateDelay = autoLocateDelay;
    }

    public String getUseFor() {
        return useFor;
    }

    public void setUseFor(String useFor) {
        this.useFor = useFor;
    }

    public ColorEntity getColor() {
        return color;
    }

    public void setColor(ColorEntity color) {
        this.color = color;
    }

    public EventEntity getEvent() {
        return event;
    }

    public void setEvent(EventEntity event) {
        this.event = event;
    }

    public float getAutoLocateDelay() {
        return autoLocateDelay;
    }

    public void setAutoLocateDelay(float autoLocateDelay) {
        this.autoLocateDelay = autoLocateDelay;
    }

    /**
     * Keeps one string per map event, such as load finished, marker tap, map tap, auto-locate
     * failure, location success and location failure, each exactly as passed.
     */
    public static class EventEntity {
        /**
         * 地图加载完成
         */
        private String mapLoaded;

        /**
         * marker 点击
         */
        private String markerClick;

        /**
         * 地图点击
         */
        private String mapClick;

        /**
         * 自动定位失败
         */
        private String autoLocateError;

        /**
         * 获取位置成功
         */
        private String getLocation;

        /**
         * 获取位置失败
         */
        private String getLocationError;

        /**
         * Shorter form for callers with no location-failure entry. It delegates to the
         * six-argument constructor with getLocationError set to null, so getGetLocationError()
         * returns null for objects built this way.
         */
        public EventEntity(String mapLoaded, String markerClick, String mapClick, String autoLocateError, String getLocation) {
            this(mapLoaded, markerClick, mapClick, autoLocateError, getLocation, null);
        }

        /**
         * Both constructors end here, so this is the single place where the six fields are first
         * assigned.
         */
        public EventEntity(String mapLoaded, String markerClick, String mapClick, String autoLocateError, String getLocation, String getLocationError) {
            this.mapLoaded = mapLoaded;
            this.markerClick = markerClick;
            this.mapClick = mapClick;
            this.autoLocateError = autoLocateError;
            this.getLocation = getLocation;
            this.getLocationError = getLocationError;
        }

        public String getMapLoaded() {
            return mapLoaded;
        }

        public void setMapLoaded(String mapLoaded) {
            this.mapLoaded = mapLoaded;
        }

        public String getMarkerClick() {
            return markerClick;
        }

        public void setMarkerClick(String markerClick) {
            this.markerClick = markerClick;
        }

        public String getMapClick() {
            return mapClick;
        }

        public void setMapClick(String mapClick) {
            this.mapClick = mapClick;
        }

        public String getAutoLocateError() {
            return autoLocateError;
        }

        public void setAutoLocateError(String autoLocateError) {
            this.autoLocateError = autoLocateError;
        }

        public String getGetLocation() {
            return getLocation;
        }

        public void setGetLocation(String getLocation) {
            this.getLocation = getLocation;
        }

        public String getGetLocationError() {
            return getLocationError;
        }

        public void setGetLocationError(String getLocationError) {
            this.getLocationError = getLocationError;
        }
    }

    /**
     * Pair of colour strings, a main one and a secondary one; the format of the strings is not
     * checked here.
     */
    public static class ColorEntity {
        /**
         * 主色
         */
        private String main;

        /**
         * 辅色
         */
        private String sub;

        public ColorEntity(String main, String sub) {
            this.main = main;
            this.sub = sub;
        }

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }
    }
}
