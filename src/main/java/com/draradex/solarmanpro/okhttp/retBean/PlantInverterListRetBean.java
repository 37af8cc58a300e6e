/*
 * Wraps a plant's inverter list; each row adds generation and generation power, as strings, to the
 * shared device fields and sets its row type in the constructor.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantInverterListRetBean extends BaseRetBean {
    private List<PlantInverterListRetBean.DataBean> data;

    public List<PlantInverterListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantInverterListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantDeviceBaseBean {
        public DataBean() {
            // row type of PlantChildDeviceFragment's adapter
            setLvType(0);
        }

        /**
         * Both values stay as text and are null until set, so a caller parses and null-checks them
         * before doing any arithmetic.
         */
        private String generation;
        private String generationPower;

        public String getGeneration() {
            return generation;
        }

        public void setGeneration(String generation) {
            this.generation = generation;
        }

        public String getGenerationPower() {
            return generationPower;
        }

        public void setGenerationPower(String generationPower) {
            this.generationPower = generationPower;
        }
    }
}
