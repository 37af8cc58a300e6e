/*
 * Receives plant power history results. The day and month callbacks are each overloaded for a
 * plain bean and a weather-combined bean, and weather records arrive separately.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;

public interface PlantPowerHistoryReceiveListener {
    void onReceiveDayHistory(PlantPowerDayHistoryRetBean r);

    /**
     * Java picks the overload from the argument's static type, so a caller passing a literal null
     * must cast it to choose one.
     */
    void onReceiveDayHistory(PlantPowerWeatherDayHistoryRetBean r);

    void onReceiveMonthHistory(PlantPowerMonthHistoryRetBean monthHistory);

    void onReceiveMonthHistory(PlantPowerWeatherMonthHistoryRetBean monthHistory);

    void onReceiveWeather(WeatherRecordRetBean weatherRecordRetBean);
}
