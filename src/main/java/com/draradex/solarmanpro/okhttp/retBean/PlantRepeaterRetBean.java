/*
 * Holds repeater rows that reuse every field of PlantBatteryRetBean.DataBean unchanged.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantRepeaterRetBean extends BaseRetBean {
    private List<PlantRepeaterRetBean.DataBean> data;

    public List<PlantRepeaterRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantRepeaterRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantBatteryRetBean.DataBean {
        /**
         * Runs after the battery bean's constructor, so 7 replaces whatever row type that class
         * set.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(7);
        }
    }
}
