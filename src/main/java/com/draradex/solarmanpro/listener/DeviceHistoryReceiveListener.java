/*
 * Receives device history query results through three separate callbacks: the history parameters,
 * a day history and a month history.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.okhttp.retBean.DeviceDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceHistoryParamsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceMonthHistoryRetBean;

public interface DeviceHistoryReceiveListener {

    void onReceiveParams(DeviceHistoryParamsRetBean r);

    void onReceiveDayHistory(DeviceDayHistoryRetBean r);

    void onReceiveMonthHistory(DeviceMonthHistoryRetBean r);
}
