/*
 * Holds one plant's readings as plain fields: energy figures under the Value, Month, Year, Total
 * and UploadTotal suffixes, live power, statuses, ratios, offsets, irradiation, weather and
 * battery values, plus time stamps. Each private field has one getter that returns it as stored
 * and one setter that overwrites it, with no parsing, validation or cross-field logic, so fields
 * can be filled in any order. Every String field starts null and the single long field starts at 0
 * until its setter runs. Numbers are kept as text, so parsing, units and rounding fall to whoever
 * reads them.
 */
package com.draradex.solarmanpro.okhttp.retBean;

/**
 * Declares no constructor, so instances come from the implicit no-argument one and start with
 * every field here unset; anything BaseRetBean declares is inherited alongside these fields and no
 * method in this class reads or writes it.
 */
public class PlantRealTimeRetBean extends BaseRetBean{

    //货币
    private String currency;
    //系统ID
    private String systemId;
    //发电量(当日)
    private String generationValue;
    //用电量(当日)
    private String useValue;
    //电网(当日)
    private String gridValue;
    //买电(当日)
    private String buyValue;
    //充电(当日)
    private String chargeValue;
    //放电(当日)
    private String dischargeValue;
    //发电量(当月)
    private String generationMonth;
    //用电量(当月)
    private String useMonth;
    //电网(当月)
    private String gridMonth;
    //买电(当月)
    private String buyMonth;
    //充电(当月)
    private String chargeMonth;
    //放电(当月)
    private String dischargeMonth;
    //发电量(当年)
    private String generationYear;
    //用电量(当年)
    private String useYear;
    //电网(当年)
    private String gridYear;
    //买电(当年)
    private String buyYear;
    //充电(当年)
    private String chargeYear;
    //放电(当年)
    private String dischargeYear;
    //发电量(总计)
    private String generationTotal;
    //用电量(总计)
    private String useTotal;
    //电网(总计)
    private String gridTotal;
    //买电(总计)
    private String buyTotal;
    //充电(总计)
    private String chargeTotal;
    //放电(总计)
    private String dischargeTotal;
    //发电量
    private String generationUploadTotal;
    //用电量
    private String useUploadTotal;
    //电网
    private String gridUploadTotal;
    //买电
    private String buyUploadTotal;
    //充电
    private String chargeUploadTotal;
    //放电
    private String dischargeUploadTotal;
    //发电功率
    private String generationPower;
    //用电功率
    private String usePower;
    //电网功率
    private String wirePower;
    //充电功率
    private String chargePower;
    //放电功率
    private String dischargePower;
    //网络状态
    private String networkStatus;
    //电网状态
    private String gridStatus;
    //线缆状态
    private String wireStatus;
    //告警状态
    private String warningStatus;

    /**
     * Returns the currency text exactly as last set, or null before any set; no default is
     * substituted, so display code must handle the null case itself.
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Accepts null or an empty string without complaint; a later call replaces the earlier value,
     * so the last write wins.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Kept as a String, so an identifier such as "007" keeps its leading zeros; parsing it with
     * Integer.parseInt would give 7 and lose them.
     */
    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    /**
     * The figure is text, so a reader must parse it: Double.parseDouble("12.5") gives 12.5,
     * Double.parseDouble("") throws NumberFormatException, and passing a null field throws
     * NullPointerException.
     */
    public String getGenerationValue() {
        return generationValue;
    }

    /**
     * Stores any text, including non-numeric text such as "abc"; the problem only surfaces later,
     * when a reader tries to parse it.
     */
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

    /**
     * Independent of generationValue and generationYear: setting one of them does not update this
     * field, and nothing here checks that the figures agree.
     */
    public String getGenerationMonth() {
        return generationMonth;
    }

    public void setGenerationMonth(String generationMonth) {
        this.generationMonth = generationMonth;
    }

    public String getUseMonth() {
        return useMonth;
    }

    public void setUseMonth(String useMonth) {
        this.useMonth = useMonth;
    }

    public String getGridMonth() {
        return gridMonth;
    }

    public void setGridMonth(String gridMonth) {
        this.gridMonth = gridMonth;
    }

    public String getBuyMonth() {
        return buyMonth;
    }

    public void setBuyMonth(String buyMonth) {
        this.buyMonth = buyMonth;
    }

    public String getChargeMonth() {
        return chargeMonth;
    }

    public void setChargeMonth(String chargeMonth) {
        this.chargeMonth = chargeMonth;
    }

    public String getDischargeMonth() {
        return dischargeMonth;
    }

    public void setDischargeMonth(String dischargeMonth) {
        this.dischargeMonth = dischargeMonth;
    }

    public String getGenerationYear() {
        return generationYear;
    }

    public void setGenerationYear(String generationYear) {
        this.generationYear = generationYear;
    }

    public String getUseYear() {
        return useYear;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

    public String getGridYear() {
        return gridYear;
    }

    public void setGridYear(String gridYear) {
        this.gridYear = gridYear;
    }

    public String getBuyYear() {
        return buyYear;
    }

    public void setBuyYear(String buyYear) {
        this.buyYear = buyYear;
    }

    public String getChargeYear() {
        return chargeYear;
    }

    public void setChargeYear(String chargeYear) {
        this.chargeYear = chargeYear;
    }

    public String getDischargeYear() {
        return dischargeYear;
    }

    public void setDischargeYear(String dischargeYear) {
        this.dischargeYear = dischargeYear;
    }

    /**
     * Nothing here sums the Value, Month or Year figures into this field, so an unset total stays
     * null even when the others hold values.
     */
    public String getGenerationTotal() {
        return generationTotal;
    }

    public void setGenerationTotal(String generationTotal) {
        this.generationTotal = generationTotal;
    }

    public String getUseTotal() {
        return useTotal;
    }

    public void setUseTotal(String useTotal) {
        this.useTotal = useTotal;
    }

    public String getGridTotal() {
        return gridTotal;
    }

    public void setGridTotal(String gridTotal) {
        this.gridTotal = gridTotal;
    }

    public String getBuyTotal() {
        return buyTotal;
    }

    public void setBuyTotal(String buyTotal) {
        this.buyTotal = buyTotal;
    }

    public String getChargeTotal() {
        return chargeTotal;
    }

    public void setChargeTotal(String chargeTotal) {
        this.chargeTotal = chargeTotal;
    }

    public String getDischargeTotal() {
        return dischargeTotal;
    }

    public void setDischargeTotal(String dischargeTotal) {
        this.dischargeTotal = dischargeTotal;
    }

    /**
     * Separate from generationTotal; the two may carry different text, and this class never
     * reconciles them or chooses between them.
     */
    public String getGenerationUploadTotal() {
        return generationUploadTotal;
    }

    public void setGenerationUploadTotal(String generationUploadTotal) {
        this.generationUploadTotal = generationUploadTotal;
    }

    public String getUseUploadTotal() {
        return useUploadTotal;
    }

    public void setUseUploadTotal(String useUploadTotal) {
        this.useUploadTotal = useUploadTotal;
    }

    public String getGridUploadTotal() {
        return gridUploadTotal;
    }

    public void setGridUploadTotal(String gridUploadTotal) {
        this.gridUploadTotal = gridUploadTotal;
    }

    public String getBuyUploadTotal() {
        return buyUploadTotal;
    }

    public void setBuyUploadTotal(String buyUploadTotal) {
        this.buyUploadTotal = buyUploadTotal;
    }

    public String getChargeUploadTotal() {
        return chargeUploadTotal;
    }

    public void setChargeUploadTotal(String chargeUploadTotal) {
        this.chargeUploadTotal = chargeUploadTotal;
    }

    public String getDischargeUploadTotal() {
        return dischargeUploadTotal;
    }

    public void setDischargeUploadTotal(String dischargeUploadTotal) {
        this.dischargeUploadTotal = dischargeUploadTotal;
    }

    /**
     * Stored apart from the energy figures, so setting this to "0" leaves generationValue exactly
     * as it was.
     */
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

    /**
     * This power field uses the wire prefix while its Value, Month, Year and Total neighbours use
     * grid, so code that builds accessor names from the grid series will not reach it.
     */
    public String getWirePower() {
        return wirePower;
    }

    public void setWirePower(String wirePower) {
        this.wirePower = wirePower;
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

    /**
     * Status values are Strings, so callers must compare them with equals rather than ==, because
     * two equal texts obtained separately may be different objects.
     */
    public String getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String getGridStatus() {
        return gridStatus;
    }

    public void setGridStatus(String gridStatus) {
        this.gridStatus = gridStatus;
    }

    /**
     * gridStatus and wireStatus are two separate fields; setting one leaves the other unchanged.
     */
    public String getWireStatus() {
        return wireStatus;
    }

    public void setWireStatus(String wireStatus) {
        this.wireStatus = wireStatus;
    }

    /**
     * Null until set, so a caller testing it should call equals on the literal rather than on this
     * result, or a null field will throw NullPointerException.
     */
    public String getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(String warningStatus) {
        this.warningStatus = warningStatus;
    }

    /**
     * Declared after the first block of accessors; where a field sits in the class has no effect
     * on behaviour, and it starts null like the fields above.
     */
    private String incomeValue;//电费

    public String getIncomeValue() {
        return incomeValue;
    }

    /**
     * Held as text, so an amount such as "3.10" keeps its trailing zero, which parsing to double
     * would drop, giving 3.1.
     */
    public void setIncomeValue(String incomeValue) {
        this.incomeValue = incomeValue;
    }
    private String incomeMonth;//电费(月)

    public String getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(String incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    private String incomeYear;//电费(年)

    public String getIncomeYear() {
        return incomeYear;
    }

    public void setIncomeYear(String incomeYear) {
        this.incomeYear = incomeYear;
    }
    /**
     * Stands apart from incomeUploadTotal below; no method relates the two or copies one into the
     * other.
     */
    private String incomeTotal;//电费(总计)

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }
    private String incomeUploadTotal;//电费

    public String getIncomeUploadTotal() {
        return incomeUploadTotal;
    }

    public void setIncomeUploadTotal(String incomeUploadTotal) {
        this.incomeUploadTotal = incomeUploadTotal;
    }

    /**
     * No method applies this offset to any income field; combining them, if needed, is left to the
     * caller.
     */
    private String incomeUploadOffset;//电费已校准部分

    public String getIncomeUploadOffset() {
        return incomeUploadOffset;
    }

    public void setIncomeUploadOffset(String incomeUploadOffset) {
        this.incomeUploadOffset = incomeUploadOffset;
    }

    /**
     * Unused by any other accessor here: getGenerationTotal returns its field unchanged, whatever
     * this one holds.
     */
    private String totalOffset;//发电量已校准部分

    public String getTotalOffset() {
        return totalOffset;
    }

    public void setTotalOffset(String totalOffset) {
        this.totalOffset = totalOffset;
    }


    /**
     * Distinct from fullPowerYesterdayHours further down; filling one does not fill the other.
     */
    private String fullPowerHoursDay;//等效利用小时数(日)

    public String getFullPowerHoursDay() {
        return fullPowerHoursDay;
    }

    public void setFullPowerHoursDay(String fullPowerHoursDay) {
        this.fullPowerHoursDay = fullPowerHoursDay;
    }

    private String fullAvgPowerHoursMonth;//等效利用小时数（月均）

    public String getFullAvgPowerHoursMonth() {
        return fullAvgPowerHoursMonth;
    }

    public void setFullAvgPowerHoursMonth(String fullAvgPowerHoursMonth) {
        this.fullAvgPowerHoursMonth = fullAvgPowerHoursMonth;
    }
    /**
     * gridRatio and gridRatioTotal further down are separate fields, as are the use, buy and
     * generation pairs; a caller reading one gets null if only its partner was set.
     */
    private String gridRatio;//入网比例(总计)

    public String getGridRatio() {
        return gridRatio;
    }

    public void setGridRatio(String gridRatio) {
        this.gridRatio = gridRatio;
    }

    private String useRatio;//自用比例(总计)

    public String getUseRatio() {
        return useRatio;
    }

    public void setUseRatio(String useRatio) {
        this.useRatio = useRatio;
    }

    private String buyRatio;//购电比例(总计)

    public String getBuyRatio() {
        return buyRatio;
    }

    public void setBuyRatio(String buyRatio) {
        this.buyRatio = buyRatio;
    }

    private String generationRatio;//发电自用(总计)

    public String getGenerationRatio() {
        return generationRatio;
    }

    public void setGenerationRatio(String generationRatio) {
        this.generationRatio = generationRatio;
    }

    /**
     * Stored with no range check, so text such as "120" or "-5" is kept exactly as given.
     */
    private String theoryGridRatio;//理论入网比例

    public String getTheoryGridRatio() {
        return theoryGridRatio;
    }

    public void setTheoryGridRatio(String theoryGridRatio) {
        this.theoryGridRatio = theoryGridRatio;
    }

    private String theoryGenerationRatio;//理论发电自用比例

    public String getTheoryGenerationRatio() {
        return theoryGenerationRatio;
    }

    public void setTheoryGenerationRatio(String theoryGenerationRatio) {
        this.theoryGenerationRatio = theoryGenerationRatio;
    }
    /**
     * Independent of totalOffset above; neither offset is read by any other method in this class.
     */
    private String generationUploadTotalOffset;//已校准的发电量

    public String getGenerationUploadTotalOffset() {
        return generationUploadTotalOffset;
    }

    public void setGenerationUploadTotalOffset(String generationUploadTotalOffset) {
        this.generationUploadTotalOffset = generationUploadTotalOffset;
    }
    /**
     * The statistic-method fields are opaque text; nothing here interprets them or changes how any
     * figure is returned based on them.
     */
    private String generationStatisticMethod;//发电量计算方式

    public String getGenerationStatisticMethod() {
        return generationStatisticMethod;
    }

    public void setGenerationStatisticMethod(String generationStatisticMethod) {
        this.generationStatisticMethod = generationStatisticMethod;
    }

    private String consumptionStatisticMethod;//用电量计算方式

    public String getConsumptionStatisticMethod() {
        return consumptionStatisticMethod;
    }

    public void setConsumptionStatisticMethod(String consumptionStatisticMethod) {
        this.consumptionStatisticMethod = consumptionStatisticMethod;
    }

    private String gridStatisticMethod;//电网计算方式

    public String getGridStatisticMethod() {
        return gridStatisticMethod;
    }

    public void setGridStatisticMethod(String gridStatisticMethod) {
        this.gridStatisticMethod = gridStatisticMethod;
    }

    private String batteryStatisticMethod;//电池量计算方式

    public String getBatteryStatisticMethod() {
        return batteryStatisticMethod;
    }

    public void setBatteryStatisticMethod(String batteryStatisticMethod) {
        this.batteryStatisticMethod = batteryStatisticMethod;
    }
    /**
     * Independent of irradiateMonth, irradiateYear and irradiateTotal below; no method derives one
     * from another.
     */
    private String irradiate;//总辐照量

    public String getIrradiate() {
        return irradiate;
    }

    public void setIrradiate(String irradiate) {
        this.irradiate = irradiate;
    }

    private String weather;//天气

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Text, so any unit sign or decimal format passes through unchanged; no conversion between
     * units happens here.
     */
    private String temperature;//气温

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Must be parsed before arithmetic: Integer.parseInt("365") gives 365, while a null field
     * makes it throw.
     */
    private String acceptDay;//投运天数

    public String getAcceptDay() {
        return acceptDay;
    }

    public void setAcceptDay(String acceptDay) {
        this.acceptDay = acceptDay;
    }

    /**
     * A String time kept apart from lastUpdateTime below; setting one does not update the other,
     * so the two can disagree.
     */
    private String updateTime;// 最近更新时间


    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The only primitive field, so it is never null; it reads 0 until set, and an unset bean
     * cannot be told apart from one explicitly set to 0.
     */
    private long lastUpdateTime;//最近更新时间

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * No range check: a negative value or Long.MAX_VALUE is stored as given.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * The Month, Year and Total ratio fields from here on follow the same pattern, each set and
     * read with no reference to the others.
     */
    private String gridRatioMonth;//入网比例

    public String getGridRatioMonth() {
        return gridRatioMonth;
    }

    public void setGridRatioMonth(String gridRatioMonth) {
        this.gridRatioMonth = gridRatioMonth;
    }

    private String useRatioMonth;//自用比例

    public String getUseRatioMonth() {
        return useRatioMonth;
    }

    public void setUseRatioMonth(String useRatioMonth) {
        this.useRatioMonth = useRatioMonth;
    }
    private String buyRatioMonth;

    public String getBuyRatioMonth() {
        return buyRatioMonth;
    }

    public void setBuyRatioMonth(String buyRatioMonth) {
        this.buyRatioMonth = buyRatioMonth;
    }
    private String generationRatioMonth;

    public String getGenerationRatioMonth() {
        return generationRatioMonth;
    }

    public void setGenerationRatioMonth(String generationRatioMonth) {
        this.generationRatioMonth = generationRatioMonth;
    }

    private String gridRatioYear;

    public String getGridRatioYear() {
        return gridRatioYear;
    }

    public void setGridRatioYear(String gridRatioYear) {
        this.gridRatioYear = gridRatioYear;
    }
    private String useRatioYear;

    public String getUseRatioYear() {
        return useRatioYear;
    }

    public void setUseRatioYear(String useRatioYear) {
        this.useRatioYear = useRatioYear;
    }
    private String buyRatioYear;

    public String getBuyRatioYear() {
        return buyRatioYear;
    }

    public void setBuyRatioYear(String buyRatioYear) {
        this.buyRatioYear = buyRatioYear;
    }

    private String generationRatioYear;

    public String getGenerationRatioYear() {
        return generationRatioYear;
    }

    public void setGenerationRatioYear(String generationRatioYear) {
        this.generationRatioYear = generationRatioYear;
    }
    private String gridRatioTotal;
    public String getGridRatioTotal() {
        return gridRatioTotal;
    }

    public void setGridRatioTotal(String gridRatioTotal) {
        this.gridRatioTotal = gridRatioTotal;
    }
    private String useRatioTotal;

    public String getUseRatioTotal() {
        return useRatioTotal;
    }

    public void setUseRatioTotal(String useRatioTotal) {
        this.useRatioTotal = useRatioTotal;
    }
    private String buyRatioTotal;

    public String getBuyRatioTotal() {
        return buyRatioTotal;
    }

    public void setBuyRatioTotal(String buyRatioTotal) {
        this.buyRatioTotal = buyRatioTotal;
    }
    private String generationRatioTotal;

    public String getGenerationRatioTotal() {
        return generationRatioTotal;
    }

    public void setGenerationRatioTotal(String generationRatioTotal) {
        this.generationRatioTotal = generationRatioTotal;
    }
    private String irradiateMonth;

    public String getIrradiateMonth() {
        return irradiateMonth;
    }

    public void setIrradiateMonth(String irradiateMonth) {
        this.irradiateMonth = irradiateMonth;
    }
    private String irradiateYear;

    public String getIrradiateYear() {
        return irradiateYear;
    }

    public void setIrradiateYear(String irradiateYear) {
        this.irradiateYear = irradiateYear;
    }

    private String irradiateTotal;

    public String getIrradiateTotal() {
        return irradiateTotal;
    }

    public void setIrradiateTotal(String irradiateTotal) {
        this.irradiateTotal = irradiateTotal;
    }
    private String pr;

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }
    /**
     * prMonth, prYear, prTotal and prYesterday are each their own field; setting pr fills none of
     * them.
     */
    private String prMonth;

    public String getPrMonth() {
        return prMonth;
    }

    public void setPrMonth(String prMonth) {
        this.prMonth = prMonth;
    }
    private String prYear;

    public String getPrYear() {
        return prYear;
    }

    public void setPrYear(String prYear) {
        this.prYear = prYear;
    }
    private String prTotal;

    public String getPrTotal() {
        return prTotal;
    }

    public void setPrTotal(String prTotal) {
        this.prTotal = prTotal;
    }
    private String fullPowerYesterdayHours;

    public String getFullPowerYesterdayHours() {
        return fullPowerYesterdayHours;
    }

    public void setFullPowerYesterdayHours(String fullPowerYesterdayHours) {
        this.fullPowerYesterdayHours = fullPowerYesterdayHours;
    }
    /**
     * Text like the other statistic-method fields, and it has no effect on how the irradiate
     * values are returned.
     */
    private String irradiateStatisticMethod;

    public String getIrradiateStatisticMethod() {
        return irradiateStatisticMethod;
    }

    public void setIrradiateStatisticMethod(String irradiateStatisticMethod) {
        this.irradiateStatisticMethod = irradiateStatisticMethod;
    }
    private String prYesterday;

    public String getPrYesterday() {
        return prYesterday;
    }

    public void setPrYesterday(String prYesterday) {
        this.prYesterday = prYesterday;
    }
    private String batteryPower;

    public String getBatteryPower() {
        return batteryPower;
    }

    public void setBatteryPower(String batteryPower) {
        this.batteryPower = batteryPower;
    }
    /**
     * Text: Integer.parseInt("85") gives 85, but Integer.parseInt("85.5") throws
     * NumberFormatException, so a reader that may meet decimals needs Double.parseDouble.
     */
    private String batterySoc;

    public String getBatterySoc() {
        return batterySoc;
    }

    public void setBatterySoc(String batterySoc) {
        this.batterySoc = batterySoc;
    }
    private String batteryStatus;

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }
    /**
     * Text like the rest; a caller dividing a parsed figure by this one gets Infinity rather than
     * an exception when it holds "0", as 10.0 / 0.0 shows.
     */
    private String generationCapacity;

    public String getGenerationCapacity() {
        return generationCapacity;
    }

    public void setGenerationCapacity(String generationCapacity) {
        this.generationCapacity = generationCapacity;
    }
}
