/*
 * Pairs a month power history with a weather record, plus flags telling whether each part was
 * fetched, so both month results travel as one object. As in the day variant, the flags are set
 * independently of the beans, and nothing checks that a true flag comes with a non-null bean.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantPowerWeatherMonthHistoryRetBean extends BaseRetBean {
    private PlantPowerMonthHistoryRetBean powerMonthHistoryRetBean;
    private WeatherRecordRetBean weatherRecordRetBean;
    private boolean isGetWeather;
    private boolean isGetPower;

    /**
     * Used when both parts were fetched: it forwards true for both flags to the four-argument
     * constructor.
     */
    public PlantPowerWeatherMonthHistoryRetBean(PlantPowerMonthHistoryRetBean powerMonthHistoryRetBean, WeatherRecordRetBean weatherRecordRetBean) {
        this(true, true, powerMonthHistoryRetBean, weatherRecordRetBean);
    }

    /**
     * The booleans come first, weather before power, and the beans follow with power before
     * weather. Mixing up the two flags compiles without complaint.
     */
    public PlantPowerWeatherMonthHistoryRetBean(boolean isGetWeather, boolean isGetPower, PlantPowerMonthHistoryRetBean powerMonthHistoryRetBean, WeatherRecordRetBean weatherRecordRetBean) {
        this.isGetWeather = isGetWeather;
        this.isGetPower = isGetPower;
        this.powerMonthHistoryRetBean = powerMonthHistoryRetBean;
        this.weatherRecordRetBean = weatherRecordRetBean;
    }

    public PlantPowerMonthHistoryRetBean getPowerMonthHistoryRetBean() {
        return powerMonthHistoryRetBean;
    }

    public void setPowerMonthHistoryRetBean(PlantPowerMonthHistoryRetBean powerMonthHistoryRetBean) {
        this.powerMonthHistoryRetBean = powerMonthHistoryRetBean;
    }

    public WeatherRecordRetBean getWeatherRecordRetBean() {
        return weatherRecordRetBean;
    }

    public void setWeatherRecordRetBean(WeatherRecordRetBean weatherRecordRetBean) {
        this.weatherRecordRetBean = weatherRecordRetBean;
    }

    public boolean isGetWeather() {
        return isGetWeather;
    }

    /**
     * Accessors follow the getWeather and getPower property names, hence setGetWeather and
     * setGetPower.
     */
    public void setGetWeather(boolean getWeather) {
        isGetWeather = getWeather;
    }

    public boolean isGetPower() {
        return isGetPower;
    }

    public void setGetPower(boolean getPower) {
        isGetPower = getPower;
    }
}
