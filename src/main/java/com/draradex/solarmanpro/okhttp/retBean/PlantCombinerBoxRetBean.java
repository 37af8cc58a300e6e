/*
 * Wraps a plant's combiner box list, reusing the battery row bean for all its fields.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantCombinerBoxRetBean extends BaseRetBean {
    private List<PlantCombinerBoxRetBean.DataBean> data;

    public List<PlantCombinerBoxRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantCombinerBoxRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantBatteryRetBean.DataBean {
        /**
         * The implicit super() runs the battery constructor's setLvType(8) first, and this body
         * then calls setLvType(6) after it.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(6);
        }
    }
}
