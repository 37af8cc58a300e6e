/*
 * Holds a plant's PV modules as DataBean rows built on PlantDeviceBaseBean. Each row adds two
 * generation figures kept as strings and fixes its row type in the constructor.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantPvModuleListRetBean extends BaseRetBean {
    private List<PlantPvModuleListRetBean.DataBean> data;

    public List<PlantPvModuleListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantPvModuleListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantDeviceBaseBean {
        /**
         * PlantDeviceBaseBean's constructor runs first, so 2 replaces any row type the base class
         * sets.
         */
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(2);
        }

        /**
         * Both figures are strings as received; parse them and handle null before doing
         * arithmetic.
         */
        private String dailyPowerGeneration;
        private String dcOutputTotalPower;

        public String getDailyPowerGeneration() {
            return dailyPowerGeneration;
        }

        public void setDailyPowerGeneration(String dailyPowerGeneration) {
            this.dailyPowerGeneration = dailyPowerGeneration;
        }

        public String getDcOutputTotalPower() {
            return dcOutputTotalPower;
        }

        public void setDcOutputTotalPower(String dcOutputTotalPower) {
            this.dcOutputTotalPower = dcOutputTotalPower;
        }
    }
}
