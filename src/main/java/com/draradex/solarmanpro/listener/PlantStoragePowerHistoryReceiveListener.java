/*
 * Receives storage plant power history as a day history, a month history and weather records, each
 * through its own callback.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;

public interface PlantStoragePowerHistoryReceiveListener {
    void onReceiveDayHistory(PlantStoragePowerDayHistoryRetBean r);

    void onReceiveMonthHistory(PlantStoragePowerMonthHistoryRetBean monthHistory);

    void onReceiveWeather(WeatherRecordRetBean weatherRecordRetBean);
}
