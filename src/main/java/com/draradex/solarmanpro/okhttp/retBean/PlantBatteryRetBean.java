/*
 * Wraps a plant's battery list; each DataBean takes every field from PlantDeviceBaseBean and only
 * fixes its row type at construction. PlantCombinerBoxRetBean and PlantDtuRetBean extend this
 * DataBean, so their constructors run this one first.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantBatteryRetBean extends BaseRetBean {
    private List<PlantBatteryRetBean.DataBean> data;

    public List<PlantBatteryRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantBatteryRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantDeviceBaseBean {
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(8);
        }
    }
}
