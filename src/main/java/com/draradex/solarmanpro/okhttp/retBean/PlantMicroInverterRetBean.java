/*
 * Holds micro-inverter rows that reuse every field of PlantBatteryRetBean.DataBean unchanged.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantMicroInverterRetBean extends BaseRetBean {
    private List<PlantMicroInverterRetBean.DataBean> data;

    public List<PlantMicroInverterRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantMicroInverterRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantBatteryRetBean.DataBean {
        /**
         * The superclass constructor runs first, so 5 replaces whatever row type the battery bean
         * set.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(5);
        }
    }
}
