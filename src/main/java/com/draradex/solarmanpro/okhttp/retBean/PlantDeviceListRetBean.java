/*
 * Holds a plant's mixed device list, where one DataBean shape serves every device kind. Each row
 * has the shared device fields plus generation, power, daily generation, site id and a
 * MeterConfigBean. Because the list mixes kinds, each row works out its adapter row type from its
 * own type string each time it is asked, instead of fixing one at construction.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.device.MeterConfigBean;
import com.draradex.solarmanpro.help.DeviceHelper;

import java.util.List;

public class PlantDeviceListRetBean extends BaseRetBean {
    private List<PlantDeviceListRetBean.DataBean> data;

    public List<PlantDeviceListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantDeviceListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends PlantDeviceBaseBean {
        private String generationPower;
        private String generation;
        /**
         * A structured MeterConfigBean here, while MeterSpecificationRetBean keeps its config as a
         * raw string.
         */
        private MeterConfigBean config;
        private String dcOutputTotalPower;
        private String dailyPowerGeneration;
        private String siteId;

        /**
         * The row type of PlantDeviceListFragment's adapter follows the device type the row
         * carries; a type without its own row is drawn by the common row (10).
         */
        @Override
        public int getLvType() {
            // The type is parsed on every call, so changing it through setType changes the row
            // type at once, and this getter does not read any value stored through setLvType. The
            // numbers match the ones the single-kind beans fix in their constructors: an inverter
            // gives 0 here as PlantInverterListRetBean rows do, a combiner box 6, a battery 8 and
            // a DTU 9. Keep the two sets in step when adding a kind.
            switch (DeviceHelper.parseDeviceTypeByTypeValue(getType())) {
                case INVERTER:
                    return 0;
                case METER:
                    return 1;
                case PV_MODULE:
                    return 2;
                case WEATHER_STATION:
                    return 3;
                case COLLECTOR:
                    return 4;
                case MICRO_INVERTER:
                    return 5;
                case COMBINER_BOX:
                    return 6;
                case REPEATER:
                    return 7;
                case BATTERY:
                    return 8;
                case DTU:
                    return 9;
                default:
                    return 10;
            }
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getGenerationPower() {
            return generationPower;
        }

        public void setGenerationPower(String generationPower) {
            this.generationPower = generationPower;
        }

        public String getGeneration() {
            return generation;
        }

        public void setGeneration(String generation) {
            this.generation = generation;
        }

        public MeterConfigBean getConfig() {
            return config;
        }

        public void setConfig(MeterConfigBean config) {
            this.config = config;
        }

        public String getDcOutputTotalPower() {
            return dcOutputTotalPower;
        }

        public void setDcOutputTotalPower(String dcOutputTotalPower) {
            this.dcOutputTotalPower = dcOutputTotalPower;
        }

        public String getDailyPowerGeneration() {
            return dailyPowerGeneration;
        }

        public void setDailyPowerGeneration(String dailyPowerGeneration) {
            this.dailyPowerGeneration = dailyPowerGeneration;
        }
    }
}
