/*
 * Holds a history: a total for the whole range plus a list of ItemsBean records. Each record
 * covers one period, named by year, month and day strings, and carries generation, use, grid, buy,
 * charge, discharge, income, ratio, irradiation and related values. Every value is a String passed
 * through unchanged, and no method computes anything. Charts or tables reading these beans must
 * parse the numbers and handle null.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantCountPowerHistoryRetBean extends BaseRetBean {

    /**
     * Kept as text and never derived from items here, so it can differ from the sum of
     * generationValue over the list.
     */
    private String generationTotal;
    /**
     * Stored and returned as the same reference. It may be null or empty, and it keeps whatever
     * order the setter was given, so callers that need chronological order must sort it
     * themselves.
     */
    private List<ItemsBean> items;

    public String getGenerationTotal() {
        return generationTotal;
    }

    public void setGenerationTotal(String generationTotal) {
        this.generationTotal = generationTotal;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String id;
        private String systemId;
        /**
         * The period is split across three strings, each set on its own, so any of them may be
         * null. Code building a label or key from them must check each part before joining.
         */
        private String year;
        private String month;
        private String day;
        /**
         * The value fields are strings. Convert them with a guard: Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String generationValue;
        private String useValue;
        private String gridValue;
        private String buyValue;
        private String chargeValue;
        private String dischargeValue;
        private String incomeValue;
        /**
         * The ratio fields are stored as given, not computed from the value fields, so they need
         * not match any division of those values.
         */
        private String gridRatio;
        private String useRatio;
        private String buyRatio;
        private String generationRatio;
        /**
         * irradiate, pr and fullPowerHoursDay are likewise plain strings, with nothing derived or
         * checked here.
         */
        private String irradiate;
        private String pr;
        private String fullPowerHoursDay;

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
