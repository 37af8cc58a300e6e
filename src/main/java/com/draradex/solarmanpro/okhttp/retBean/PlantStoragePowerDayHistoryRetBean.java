/*
 * Holds one day of storage-plant history as a response bean: a single StatisticsBean summary for
 * the day plus a list of RecordsBean rows, each row carrying its own dateTime. Every value,
 * numeric or not, is kept as a String, so callers parse whatever they need. The class has no
 * logic. Each getter returns the stored reference and each setter replaces it, so the code that
 * fills the object and the code that reads it share the same instances. Fields that are never set
 * stay null.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

/**
 * Adds the day's statistics and record rows to what BaseRetBean already declares.
 */
public class PlantStoragePowerDayHistoryRetBean  extends BaseRetBean {

    /**
     * Summary for the whole day. It is null until set, so reading any figure from it needs a null
     * check first.
     */
    private StatisticsBean statistics;
    /**
     * Rows stay in the order handed to setRecords, and nothing here sorts them or checks their
     * count. An empty list and a null list are separate cases a reader must handle.
     */
    private List<RecordsBean> records;

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    /**
     * Returns the live list, not a copy, so adding or removing rows through it changes this bean.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Day totals and ratios, all held as strings. A caller turning generationValue into a number
     * with Double.parseDouble gets 12.5 from "12.5", but gets an exception from an empty or
     * non-numeric string and from null.
     */
    public static class StatisticsBean {

        /**
         * Stored separately from systemId, and nothing here links or checks the two.
         */
        private String id;
        private String systemId;
        /**
         * year, month and day are three separate strings. Nothing here checks that together they
         * form a valid date, so a reader joining them must validate the result.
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
         * The ratio fields are stored exactly as given. No range such as 0 to 1 or 0 to 100 is
         * enforced, so a reader must not assume one.
         */
        private String gridRatio;
        private String useRatio;
        private String buyRatio;
        private String generationRatio;
        private String irradiate;
        private String pr;
        private String fullPowerHoursDay;
        private String irradiateIntensity;
        private String chargeRatio;
        private String useDischargeRatio;
        /**
         * deviceData is an opaque string here, and any structure inside it has to be parsed by the
         * caller.
         */
        private String deviceData;
        /**
         * acceptDay sits alongside year, month and day with no check that they agree.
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
     * One timed row of the day. Unlike StatisticsBean it has no id and carries power fields, a
     * dateTime string and battery readings.
     */
    public static class RecordsBean {

        private String systemId;
        private String acceptDay;
        private String acceptMonth;
        private String generationPower;
        private String usePower;
        private String gridPower;
        private String buyPower;
        private String chargePower;
        private String dischargePower;
        /**
         * temperature and weather are free-form strings, and this class fixes no unit or format
         * for them.
         */
        private String temperature;
        private String pr;
        private String irradiate;
        private String weather;
        private String useOffset;
        private String useOffsetIncome;
        /**
         * dateTime is kept as text. Sorting rows by it as strings matches time order only for a
         * fixed, zero-padded format: "10:00" sorts before "9:05" as text, although it is later in
         * time.
         */
        private String dateTime;
        private String irradiateIntensity;
        private String wirePower;
        /**
         * batterySoc is text like the other readings, so any parsed value has no bounds applied by
         * this class.
         */
        private String batterySoc;
        private String batteryPower;
        private String deviceData;

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getAcceptDay() {
            return acceptDay;
        }

        public void setAcceptDay(String acceptDay) {
            this.acceptDay = acceptDay;
        }

        public String getAcceptMonth() {
            return acceptMonth;
        }

        public void setAcceptMonth(String acceptMonth) {
            this.acceptMonth = acceptMonth;
        }

        public String getGenerationPower() {
            return generationPower;
        }

        public void setGenerationPower(String generationPower) {
            this.generationPower = generationPower;
        }

        public String getUsePower() {
            return usePower;
        }

        public void setUsePower(String usePower) {
            this.usePower = usePower;
        }

        public String getGridPower() {
            return gridPower;
        }

        public void setGridPower(String gridPower) {
            this.gridPower = gridPower;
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

        public String getDischargePower() {
            return dischargePower;
        }

        public void setDischargePower(String dischargePower) {
            this.dischargePower = dischargePower;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getIrradiate() {
            return irradiate;
        }

        public void setIrradiate(String irradiate) {
            this.irradiate = irradiate;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getUseOffset() {
            return useOffset;
        }

        public void setUseOffset(String useOffset) {
            this.useOffset = useOffset;
        }

        public String getUseOffsetIncome() {
            return useOffsetIncome;
        }

        public void setUseOffsetIncome(String useOffsetIncome) {
            this.useOffsetIncome = useOffsetIncome;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getIrradiateIntensity() {
            return irradiateIntensity;
        }

        public void setIrradiateIntensity(String irradiateIntensity) {
            this.irradiateIntensity = irradiateIntensity;
        }

        public String getWirePower() {
            return wirePower;
        }

        public void setWirePower(String wirePower) {
            this.wirePower = wirePower;
        }

        /**
         * Returns null for a row whose batterySoc was never set, so chart or label code must
         * handle a missing value.
         */
        public String getBatterySoc() {
            return batterySoc;
        }

        public void setBatterySoc(String batterySoc) {
            this.batterySoc = batterySoc;
        }

        public String getBatteryPower() {
            return batteryPower;
        }

        public void setBatteryPower(String batteryPower) {
            this.batteryPower = batteryPower;
        }

        public String getDeviceData() {
            return deviceData;
        }

        public void setDeviceData(String deviceData) {
            this.deviceData = deviceData;
        }
    }
}
