/*
 * Pairs a day power history with a weather record, plus two flags telling whether each part was
 * fetched, so one object carries both results. The flags are stored apart from the beans; nothing
 * here ties a true flag to a non-null bean or the reverse.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantPowerWeatherDayHistoryRetBean extends BaseRetBean {
    private PlantPowerDayHistoryRetBean powerDayHistoryRetBean;
    private WeatherRecordRetBean weatherRecordRetBean;

    private boolean isGetWeather;
    private boolean isGetPower;

    /**
     * Shorthand for the case where both parts were fetched: it passes true for both flags to the
     * four-argument constructor.
     */
    public PlantPowerWeatherDayHistoryRetBean(PlantPowerDayHistoryRetBean powerDayHistoryRetBean, WeatherRecordRetBean weatherRecordRetBean) {
        this(true, true, powerDayHistoryRetBean, weatherRecordRetBean);
    }

    /**
     * Argument order is weather flag, power flag, power bean, weather bean. Swapping the two
     * booleans still compiles and silently mislabels which part was fetched.
     */
    public PlantPowerWeatherDayHistoryRetBean(boolean isGetWeather, boolean isGetPower, PlantPowerDayHistoryRetBean powerDayHistoryRetBean, WeatherRecordRetBean weatherRecordRetBean) {
        this.isGetWeather = isGetWeather;
        this.isGetPower = isGetPower;
        this.powerDayHistoryRetBean = powerDayHistoryRetBean;
        this.weatherRecordRetBean = weatherRecordRetBean;
    }

    public PlantPowerDayHistoryRetBean getPowerDayHistoryRetBean() {
        return powerDayHistoryRetBean;
    }

    public void setPowerDayHistoryRetBean(PlantPowerDayHistoryRetBean powerDayHistoryRetBean) {
        this.powerDayHistoryRetBean = powerDayHistoryRetBean;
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
     * The property is named getWeather, so its accessor pair is isGetWeather and setGetWeather.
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
