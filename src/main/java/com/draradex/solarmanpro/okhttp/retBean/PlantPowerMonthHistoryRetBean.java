/*
 * Holds one month-history result for a plant: a single StatisticsBean summary, an operating-days
 * count and a list of RecordsBean entries, on top of whatever BaseRetBean carries. Every value,
 * including the date parts and the day count, is kept as a String, so any arithmetic or ordering
 * on them needs parsing by the caller. The nested types are plain holders with paired getters and
 * setters and no logic. Nothing here computes, checks or links the summary to the records, so
 * whether they agree depends on whoever fills them.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantPowerMonthHistoryRetBean extends BaseRetBean {


    /**
     * Summary for the period. It stays null until setStatistics is called, and none of its fields
     * is derived from the records list.
     */
    private StatisticsBean statistics;
    /**
     * Day count kept as text, so a value such as "12" must be parsed before use, and an empty or
     * non-numeric value is stored as it comes.
     */
    private String operatingTotalDays;
    /**
     * Per-period entries, null until set. The getter returns this same list reference, so an edit
     * made through it changes this bean.
     */
    private List<RecordsBean> records;

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public String getOperatingTotalDays() {
        return operatingTotalDays;
    }

    public void setOperatingTotalDays(String operatingTotalDays) {
        this.operatingTotalDays = operatingTotalDays;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Summary holder whose fields match RecordsBean one for one. The two are still separate types,
     * so moving data from one to the other means copying each field.
     */
    public static class StatisticsBean {

        private String id;
        private String systemId;
        /**
         * Date parts are held as separate strings, and no check ties year, month and day to a
         * valid calendar date.
         */
        private String year;
        private String month;
        private String day;
        /**
         * Energy amounts by flow and the income are unparsed text, and this class records no unit
         * for any of them.
         */
        private String generationValue;
        private String useValue;
        private String gridValue;
        private String buyValue;
        private String chargeValue;
        private String dischargeValue;
        private String incomeValue;
        /**
         * Ratios are stored as received; nothing here derives them from the value fields above or
         * checks their range.
         */
        private String gridRatio;
        private String useRatio;
        private String buyRatio;
        private String generationRatio;
        /**
         * irradiate, pr and fullPowerHoursDay are likewise plain strings with no parsing or range
         * check.
         */
        private String irradiate;
        private String pr;
        private String fullPowerHoursDay;

        /**
         * Each accessor below only reads or replaces its one field; none copies, trims or converts
         * the value.
         */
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
    }

    /**
     * One entry of the records list. It repeats StatisticsBean's fields but is its own type, so a
     * RecordsBean can't be passed where a StatisticsBean is expected.
     */
    public static class RecordsBean {

        private String id;
        private String systemId;
        /**
         * Date parts of this entry. The records list keeps whatever order it was filled in,
         * because nothing in this file sorts it by date.
         */
        private String year;
        private String month;
        private String day;
        /**
         * Flow values of this entry are text; summing entries into a monthly total means parsing
         * each one, and an empty string fails a numeric parse.
         */
        private String generationValue;
        private String useValue;
        private String gridValue;
        private String buyValue;
        private String chargeValue;
        private String dischargeValue;
        private String incomeValue;
        /**
         * Ratios of this entry are stored as received, with no link to the values above.
         */
        private String gridRatio;
        private String useRatio;
        private String buyRatio;
        private String generationRatio;
        private String irradiate;
        private String pr;
        private String fullPowerHoursDay;

        /**
         * As in StatisticsBean, each accessor here only reads or replaces one field.
         */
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
    }
}
