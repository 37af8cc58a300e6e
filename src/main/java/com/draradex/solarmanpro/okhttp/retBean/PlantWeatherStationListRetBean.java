/*
 * Holds weather station rows that reuse every field of PlantBatteryRetBean.DataBean unchanged.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantWeatherStationListRetBean extends BaseRetBean {
    private List<PlantWeatherStationListRetBean.DataBean> data;

    public List<PlantWeatherStationListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantWeatherStationListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantBatteryRetBean.DataBean {
        /**
         * The battery bean's constructor runs first, so 3 overrides whatever row type it set.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(3);
        }
    }
}
