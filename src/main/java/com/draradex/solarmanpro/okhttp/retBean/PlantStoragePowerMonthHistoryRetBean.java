/*
 * Holds a month of storage-plant history as a response bean: one StatisticsBean summary for the
 * month plus a list of RecordsBean rows. The two nested classes share the same shape: an id, date
 * parts, generation, use, grid, buy, charge and discharge values, ratios and deviceData. The one
 * naming difference is chargeRatio in the summary against chargedRatio in each row. All values are
 * strings, and fields stay null until set. Getters hand back the stored references and setters
 * replace them, with no copying or checks.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantStoragePowerMonthHistoryRetBean extends BaseRetBean{

    /**
     * Month summary. It is null until set, so check it before reading any figure.
     */
    private StatisticsBean statistics;
    /**
     * Rows are kept exactly as handed to setRecords, so order, count and duplicates are whatever
     * the caller supplied.
     */
    private List<RecordsBean> records;

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this bean.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference as is, without copying or validating it.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Month-level figures whose fields match RecordsBean except for the charge ratio, which here
     * is named chargeRatio.
     */
    public static class StatisticsBean {

        private String id;
        private String systemId;
        /**
         * The date parts are three separate strings with no cross-check. The day field exists in
         * this month bean too, and nothing here requires it to be set.
         */
        private String year;
        private String month;
        private String day;
        private String generationValue;
        private String useValue;
        private String gridValue;
        private String buyValue;
        private String chargeValue;
        private String dischargeValue;
        private String incomeValue;
        /**
         * The ratios are stored as given, with no range enforced, so a reader must not assume
         * percentages or fractions.
         */
        private String gridRatio;
        private String useRatio;
        private String buyRatio;
        private String generationRatio;
        private String irradiate;
        private String pr;
        /**
         * Kept as text, so a value like "3.2" must be parsed before any arithmetic. Parsing an
         * empty or null value throws.
         */
        private String fullPowerHoursDay;
        private String irradiateIntensity;
        private String useDischargeRatio;
        private String deviceData;
        private String acceptDay;
        /**
         * Declared after the other fields but reached through getChargeRatio and setChargeRatio
         * like the rest. Field order has no effect on those accessors.
         */
        private String chargeRatio;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getGenerationValue() {
            return generationValue;
        }

        public void setGenerationValue(String generationValue) {
            this.generationValue = generationValue;
        }

        public String getUseValue() {
            return useValue;
        }

        public void setUseValue(String useValue) {
            this.useValue = useValue;
        }

        public String getGridValue() {
            return gridValue;
        }

        public void setGridValue(String gridValue) {
            this.gridValue = gridValue;
        }

        public String getBuyValue() {
            return buyValue;
        }

        public void setBuyValue(String buyValue) {
            this.buyValue = buyValue;
        }

        public String getChargeValue() {
            return chargeValue;
        }

        public void setChargeValue(String chargeValue) {
            this.chargeValue = chargeValue;
        }

        public String getDischargeValue() {
            return dischargeValue;
        }

        public void setDischargeValue(String dischargeValue) {
            this.dischargeValue = dischargeValue;
        }

        public String getIncomeValue() {
            return incomeValue;
        }

        public void setIncomeValue(String incomeValue) {
            this.incomeValue = incomeValue;
        }

        public String getGridRatio() {
            return gridRatio;
        }

        public void setGridRatio(String gridRatio) {
            this.gridRatio = gridRatio;
        }

        public String getUseRatio() {
            return useRatio;
        }

        public void setUseRatio(String useRatio) {
            this.useRatio = useRatio;
        }

        public String getBuyRatio() {
            return buyRatio;
        }

        public void setBuyRatio(String buyRatio) {
            this.buyRatio = buyRatio;
        }

        public String getGenerationRatio() {
            return generationRatio;
        }

        public void setGenerationRatio(String generationRatio) {
            this.generationRatio = generationRatio;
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

        public String getFullPowerHoursDay() {
            return fullPowerHoursDay;
        }

        public void setFullPowerHoursDay(String fullPowerHoursDay) {
            this.fullPowerHoursDay = fullPowerHoursDay;
        }

        public String getIrradiateIntensity() {
            return irradiateIntensity;
        }

        public void setIrradiateIntensity(String irradiateIntensity) {
            this.irradiateIntensity = irradiateIntensity;
        }

        /**
         * Reads the summary's chargeRatio. For a row, the matching value comes from
         * getChargedRatio instead.
         */
        public String getChargeRatio() {
            return chargeRatio;
        }

        public void setChargeRatio(String chargeRatio) {
            this.chargeRatio = chargeRatio;
        }

        public String getUseDischargeRatio() {
            return useDischargeRatio;
        }

        public void setUseDischargeRatio(String useDischargeRatio) {
            this.useDischargeRatio = useDischargeRatio;
        }

        public String getDeviceData() {
            return deviceData;
        }

        public void setDeviceData(String deviceData) {
            this.deviceData = deviceData;
        }

        public String getAcceptDay() {
            return acceptDay;
        }

        public void setAcceptDay(String acceptDay) {
            this.acceptDay = acceptDay;
        }
    }

    /**
     * Per-row figures with the same fields as StatisticsBean. Code that formats one can format the
     * other, provided it reads chargedRatio here instead of chargeRatio.
     */
    public static class RecordsBean {

        /**
         * Each row carries its own id and systemId, and nothing here keeps ids unique across the
         * list.
         */
        private String id;
        private String systemId;
        private String year;
        private String month;
        private String day;
        private String generationValue;
        private String useValue;
        private String gridValue;
        private String buyValue;
        /**
         * Charge and discharge are separate strings. Any net figure must be computed by the caller
         * after parsing: "8.0" and "5.5" give 2.5.
         */
        private String chargeValue;
        private String dischargeValue;
        private String incomeValue;
        /**
         * Spelled chargedRatio, unlike the summary's chargeRatio. A helper that calls
         * getChargeRatio works on the summary but has no matching method on a row.
         */
        private String chargedRatio;
        private String gridRatio;
        private String useRatio;
        private String buyRatio;
        private String generationRatio;
        private String irradiate;
        private String pr;
        private String fullPowerHoursDay;
        private String irradiateIntensity;
        private String useDischargeRatio;
        private String deviceData;
        /**
         * acceptDay stands beside year, month and day with no check that they agree.
         */
        private String acceptDay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getGenerationValue() {
            return generationValue;
        }

        public void setGenerationValue(String generationValue) {
            this.generationValue = generationValue;
        }

        public String getUseValue() {
            return useValue;
        }

        public void setUseValue(String useValue) {
            this.useValue = useValue;
        }

        public String getGridValue() {
            return gridValue;
        }

        public void setGridValue(String gridValue) {
            this.gridValue = gridValue;
        }

        public String getBuyValue() {
            return buyValue;
        }

        public void setBuyValue(String buyValue) {
            this.buyValue = buyValue;
        }

        public String getChargeValue() {
            return chargeValue;
        }

        public void setChargeValue(String chargeValue) {
            this.chargeValue = chargeValue;
        }

        public String getDischargeValue() {
            return dischargeValue;
        }

        public void setDischargeValue(String dischargeValue) {
            this.dischargeValue = dischargeValue;
        }

        public String getIncomeValue() {
            return incomeValue;
        }

        public void setIncomeValue(String incomeValue) {
            this.incomeValue = incomeValue;
        }

        public String getGridRatio() {
            return gridRatio;
        }

        public void setGridRatio(String gridRatio) {
            this.gridRatio = gridRatio;
        }

        public String getUseRatio() {
            return useRatio;
        }

        public void setUseRatio(String useRatio) {
            this.useRatio = useRatio;
        }

        public String getBuyRatio() {
            return buyRatio;
        }

        public void setBuyRatio(String buyRatio) {
            this.buyRatio = buyRatio;
        }

        public String getGenerationRatio() {
            return generationRatio;
        }

        public void setGenerationRatio(String generationRatio) {
            this.generationRatio = generationRatio;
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

        public String getFullPowerHoursDay() {
            return fullPowerHoursDay;
        }

        public void setFullPowerHoursDay(String fullPowerHoursDay) {
            this.fullPowerHoursDay = fullPowerHoursDay;
        }

        public String getIrradiateIntensity() {
            return irradiateIntensity;
        }

        public void setIrradiateIntensity(String irradiateIntensity) {
            this.irradiateIntensity = irradiateIntensity;
        }

        /**
         * The only accessor for a row's charge ratio. It returns null when the row never had the
         * value set.
         */
        public String getChargedRatio() {
            return chargedRatio;
        }

        public void setChargedRatio(String chargedRatio) {
            this.chargedRatio = chargedRatio;
        }

        public String getUseDischargeRatio() {
            return useDischargeRatio;
        }

        public void setUseDischargeRatio(String useDischargeRatio) {
            this.useDischargeRatio = useDischargeRatio;
        }

        public String getDeviceData() {
            return deviceData;
        }

        public void setDeviceData(String deviceData) {
            this.deviceData = deviceData;
        }

        public String getAcceptDay() {
            return acceptDay;
        }

        public void setAcceptDay(String acceptDay) {
            this.acceptDay = acceptDay;
        }
    }
}
