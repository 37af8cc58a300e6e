package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.bean.device.MeterConfigBean;

import java.util.List;

public class PlantDeviceListRetBean extends BaseRetBean {
    private List<PlantDeviceListRetBean.DataBean> data;

    public List<PlantDeviceListRetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PlantDeviceListRetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends AdapterMultiTypeDataBean {
        private String name;
        private String serialNumber;
        private String deviceState;
        private String generationPower;
        private String generation;
        private String systemName;
        private MeterConfigBean config;
        private String dcOutputTotalPower;
        private String dailyPowerGeneration;
        private String id;
        private String parentDeviceId;
        private String parentDeviceType;
        private String siteId;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentDeviceId() {
            return parentDeviceId;
        }

        public void setParentDeviceId(String parentDeviceId) {
            this.parentDeviceId = parentDeviceId;
        }

        public String getParentDeviceType() {
            return parentDeviceType;
        }

        public void setParentDeviceType(String parentDeviceType) {
            this.parentDeviceType = parentDeviceType;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getDeviceState() {
            return deviceState;
        }

        public void setDeviceState(String deviceState) {
            this.deviceState = deviceState;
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

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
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
