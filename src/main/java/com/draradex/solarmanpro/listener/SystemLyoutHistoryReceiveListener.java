/*
 * Receives system layout data through separate callbacks: layout power, plant day and month power
 * history, and a completion signal via onCompleted.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutPowerRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;

public interface SystemLyoutHistoryReceiveListener {

    void onReceiveLayoutPower(PlantLayoutPowerRetBean layoutPower);

    void onReceiveDayHistory(PlantPowerDayHistoryRetBean r);

    void onReceiveMonthHistory(PlantPowerMonthHistoryRetBean monthHistory);

    void onCompleted();
}
