/*
 * Wraps a plant's DTU list, reusing the battery row bean for all its fields.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantDtuRetBean extends BaseRetBean {
    private List<PlantDtuRetBean.DataBean> data;

    public List<PlantDtuRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantDtuRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantBatteryRetBean.DataBean {
        /**
         * The battery constructor's setLvType(8) runs first through the implicit super(); the call
         * here with 9 comes after it.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(9);
        }
    }
}
