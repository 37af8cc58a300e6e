/*
 * Holds one titled section of real-time device data. A section carries an int type, a title, a tag
 * and a list of grid cells, and each cell is a DeviceRealTimeGridEntity with its own key, ids,
 * text, picture flag and clicked state. Both classes are plain mutable holders with no validation,
 * so any field may be null or zero exactly as the caller supplied it.
 */
package com.draradex.solarmanpro.bean.device;

import java.util.List;

public class DeviceRealTimeEntity {

    private int type;
    private String title;
    private String tag;
    /**
     * The list reference given to the constructor or setter is kept as is, so changes made through
     * getGridEntities or through the caller's own reference show up in this entity; it may also be
     * null.
     */
    private List<DeviceRealTimeGridEntity> gridEntities;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<DeviceRealTimeGridEntity> getGridEntities() {
        return gridEntities;
    }

    public void setGridEntities(List<DeviceRealTimeGridEntity> gridEntities) {
        this.gridEntities = gridEntities;
    }


    public DeviceRealTimeEntity(int type, String title, String tag, List<DeviceRealTimeGridEntity> gridEntities) {
        this.type = type;
        this.title = title;
        this.tag = tag;
        this.gridEntities = gridEntities;
    }

    /**
     * One cell of a section; it has no link back to its parent, so the parent's list is the only
     * thing that groups cells.
     */
    public static class DeviceRealTimeGridEntity {
        private String key;
        private int id;
        private int unitKey;
        private String title;
        private String describe;
        private boolean isPic;
        private int resId;
        /**
         * Mutable selection flag: the seven-argument constructor starts it at false, the
         * eight-argument one takes it from the caller, and setClicked changes it later.
         */
        private boolean isClicked;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUnitKey() {
            return unitKey;
        }

        public void setUnitKey(int unitKey) {
            this.unitKey = unitKey;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public boolean isPic() {
            return isPic;
        }

        public void setPic(boolean pic) {
            isPic = pic;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        /**
         * Use this form for a cell that starts unselected; it matches the eight-argument
         * constructor with isClicked fixed to false.
         */
        public DeviceRealTimeGridEntity(String key, int id, int unitKey, String title, String describe, boolean isPic,
                                        int resId) {
            this.key = key;
            this.id = id;
            this.unitKey = unitKey;
            this.isPic = isPic;
            this.title = title;
            this.describe = describe;
            this.resId = resId;
            isClicked = false;
        }

        public DeviceRealTimeGridEntity(String key, int id, int unitKey, String title, String describe, boolean isPic,
                                        int resId, boolean isClicked) {
            this.key = key;
            this.id = id;
            this.unitKey = unitKey;
            this.isPic = isPic;
            this.title = title;
            this.describe = describe;
            this.resId = resId;
            this.isClicked = isClicked;
        }
    }

}
