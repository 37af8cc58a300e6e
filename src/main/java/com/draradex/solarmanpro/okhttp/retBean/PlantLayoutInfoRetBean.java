/*
 * Holds a plant layout as a list of LayoutItemBean entries, each with the strings gi, gn, id, sn,
 * type, x and y. Every value is stored and returned exactly as set, with no parsing or checks. A
 * caller that needs numbers converts the text itself and handles null or malformed values.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantLayoutInfoRetBean extends BaseRetBean {
    private List<PlantLayoutInfoRetBean.LayoutItemBean> layoutItem;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean.
     */
    public List<PlantLayoutInfoRetBean.LayoutItemBean> getLayoutItem() {
        return layoutItem;
    }

    public void setLayoutItem(List<PlantLayoutInfoRetBean.LayoutItemBean> layoutItem) {
        this.layoutItem = layoutItem;
    }

    public static class LayoutItemBean {
        private String gi;
        private String gn;
        private String id;
        private String sn;
        private String type;
        /**
         * Kept as strings like the rest; both are null until set.
         */
        private String x;
        private String y;

        public String getGi() {
            return gi;
        }

        public void setGi(String gi) {
            this.gi = gi;
        }

        public String getGn() {
            return gn;
        }

        public void setGn(String gn) {
            this.gn = gn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
