/*
 * Holds one day of plant power history as two top-level parts: a list of time-point records and
 * one block of daily statistics. There is no data wrapper, unlike the list beans here. Every
 * value, including the timestamp, is kept as the string received, with no parsing, unit handling
 * or range checks. Callers must convert each figure themselves and handle null or non-numeric
 * text. A chart would read the records in order and show the statistics once, but nothing here
 * sorts records or ties them to the statistics.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantPowerDayHistoryRetBean extends BaseRetBean {
    /**
     * Null when the response has no records; the order is whatever the list was built with, since
     * nothing here sorts it.
     */
    private List<PlantPowerDayHistoryRetBean.RecordsBean> records;
    /**
     * A single object for the whole day, not one per record.
     */
    private PlantPowerDayHistoryRetBean.StatisticsBean statistics;

    public List<PlantPowerDayHistoryRetBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<PlantPowerDayHistoryRetBean.RecordsBean> records) {
        this.records = records;
    }

    public PlantPowerDayHistoryRetBean.StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(PlantPowerDayHistoryRetBean.StatisticsBean statistics) {
        this.statistics = statistics;
    }

    /**
     * One point in the day; any of its twelve strings may be null when that figure was not
     * reported for the point.
     */
    public static class RecordsBean {
        private String batteryPower;
        /**
         * A string like every other figure here, so parse it before comparing or scaling.
         */
        private String batterySoc;
        private String buyPower;
        private String chargePower;
        /**
         * The time of the point is text; its format is not checked here, so parse it before
         * sorting or plotting.
         */
        private String dateTime;
        private String dischargePower;
        private String generationPower;
        private String gridPower;
        private String irradiateIntensity;
        /**
         * The record carries a pr value of its own, separate from the one in StatisticsBean;
         * nothing here derives either from the other.
         */
        private String pr;
        private String usePower;
        private String wirePower;

        public String getBatteryPower() {
            return batteryPower;
        }

        public void setBatteryPower(String batteryPower) {
            this.batteryPower = batteryPower;
        }

        public String getBatterySoc() {
            return batterySoc;
        }

        public void setBatterySoc(String batterySoc) {
            this.batterySoc = batterySoc;
        }

        public String getBuyPower() {
            return buyPower;
        }

        public void setBuyPower(String buyPower) {
            this.buyPower = buyPower;
        }

        public String getChargePower() {
            return chargePower;
        }

        public void setChargePower(String chargePower) {
            this.chargePower = chargePower;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getDischargePower() {
            return dischargePower;
        }

        public void setDischargePower(String dischargePower) {
            this.dischargePower = dischargePower;
        }

        public String getGenerationPower() {
            return generationPower;
        }

        public void setGenerationPower(String generationPower) {
            this.generationPower = generationPower;
        }

        public String getGridPower() {
            return gridPower;
        }

        public void setGridPower(String gridPower) {
            this.gridPower = gridPower;
        }

        public String getIrradiateIntensity() {
            return irradiateIntensity;
        }

        public void setIrradiateIntensity(String irradiateIntensity) {
            this.irradiateIntensity = irradiateIntensity;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getUsePower() {
            return usePower;
        }

        public void setUsePower(String usePower) {
            this.usePower = usePower;
        }

        public String getWirePower() {
            return wirePower;
        }

        public void setWirePower(String wirePower) {
            this.wirePower = wirePower;
        }
    }

    /**
     * Daily totals and ratios; like the records, every value is a string and none is computed from
     * the records here.
     */
    public static class StatisticsBean {
        /**
         * The four ratio fields are stored independently, so nothing here makes them sum to any
         * total.
         */
        private String buyRatio;
        private String fullPowerHoursDay;
        private String generationRatio;
        private String generationValue;
        private String gridRatio;
        private String irradiate;
        /**
         * A second pr kept apart from the per-record one; reading one does not give the other.
         */
        private String pr;
        private String useRatio;
        private String useValue;

        public String getBuyRatio() {
            return buyRatio;
        }

        public void setBuyRatio(String buyRatio) {
            this.buyRatio = buyRatio;
        }

        public String getFullPowerHoursDay() {
            return fullPowerHoursDay;
        }

        public void setFullPowerHoursDay(String fullPowerHoursDay) {
            this.fullPowerHoursDay = fullPowerHoursDay;
        }

        public String getGenerationRatio() {
            return generationRatio;
        }

        public void setGenerationRatio(String generationRatio) {
            this.generationRatio = generationRatio;
        }

        public String getGenerationValue() {
            return generationValue;
        }

        public void setGenerationValue(String generationValue) {
            this.generationValue = generationValue;
        }

        public String getGridRatio() {
            return gridRatio;
        }

        public void setGridRatio(String gridRatio) {
            this.gridRatio = gridRatio;
        }

        public String getIrradiate() {
            return irradiate;
        }

        public void setIrradiate(String irradiate) {
            this.irradiate = irradiate;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getUseRatio() {
            return useRatio;
        }

        public void setUseRatio(String useRatio) {
            this.useRatio = useRatio;
        }

        public String getUseValue() {
            return useValue;
        }

        public void setUseValue(String useValue) {
            this.useValue = useValue;
        }
    }
}
