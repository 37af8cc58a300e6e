/*
 * Holds a plant's meters as DataBean rows built on PlantDeviceBaseBean, each adding a
 * MeterConfigBean and fixing its own row type when it is built.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.device.MeterConfigBean;

import java.util.List;

public class PlantMeterListRetBean extends BaseRetBean {
    private List<PlantMeterListRetBean.DataBean> data;

    public List<PlantMeterListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantMeterListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantDeviceBaseBean {
        /**
         * Subclass constructors run after PlantDeviceBaseBean's constructor, so this value
         * overrides any row type the base class sets.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(1);
        }

        /**
         * Null for a meter whose response row has no configuration.
         */
        private MeterConfigBean config;

        public MeterConfigBean getConfig() {
            return config;
        }

        public void setConfig(MeterConfigBean config) {
            this.config = config;
        }
    }
}
