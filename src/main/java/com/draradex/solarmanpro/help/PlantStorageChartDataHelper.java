/*
 * Fetches storage-plant power history for one chart period and hands the result to a listener. A
 * caller builds the helper with an activity and a listener, then calls doGetHistory with a period
 * type and a request bean. The method picks one of four PlantServiceImpl requests and subscribes
 * with a CommonSubscriber bound to the activity. On a successful return, it forwards the data to
 * the listener. Day results go to onReceiveDayHistory, while month, year and total results all go
 * to onReceiveMonthHistory because they share one return type.
 */
package com.draradex.solarmanpro.help;

import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.listener.PlantStoragePowerHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantPowerHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;

public class PlantStorageChartDataHelper {

    /**
     * Serves as the request context and as the owner of each subscriber; if it is null,
     * doGetHistory does nothing.
     */
    private AbstractAppCompatActivity mPActivity;

    /**
     * May be null; each callback checks it first, so with no listener a successful response is
     * simply discarded.
     */
    private PlantStoragePowerHistoryReceiveListener mReceiveListener;

    public PlantStorageChartDataHelper(AbstractAppCompatActivity mPActivity, PlantStoragePowerHistoryReceiveListener mReceiveListener) {
        this.mPActivity = mPActivity;
        this.mReceiveListener = mReceiveListener;
    }

    /**
     * Passes false for the flag, so this overload sends the request for every period, including
     * day and month.
     */
    public void doGetHistory(ChartDateType chartDateType, GetPlantPowerHistoryReqBean mBean) {
        doGetHistory(chartDateType, false, mBean);
    }


    public void doGetHistory(ChartDateType chartDateType, boolean isNeedRequest, GetPlantPowerHistoryReqBean mBean) {

        // If the activity, period, bean or plant id is missing, the method returns before any
        // request is sent, so no callback ever fires.
        if (mPActivity == null || chartDateType == null) return;
        if (mBean == null || mBean.getPlantId() == null) return;

        switch (chartDateType) {
            case DAY:

                // day and month requests are skipped when the flag is set
                if (isNeedRequest)
                    return;
                // The day view sends the bean's year, month and day; the bean's start and end
                // years are ignored here.
                PlantServiceImpl.getStoragePlantPower4Day(mPActivity, mBean.getPlantId(), mBean.getYear(), mBean.getMonth(), mBean.getDay(), mBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantStoragePowerDayHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantStoragePowerDayHistoryRetBean chartData) {

                                if (mReceiveListener != null)
                                    mReceiveListener.onReceiveDayHistory(chartData);
                            }
                        });
                break;
            case MONTH:

                if (isNeedRequest)
                    return;
                // The month view sends the year and month only and leaves out the day.
                PlantServiceImpl.getStoragePlantPower4Month(mPActivity, mBean.getPlantId(), mBean.getYear(), mBean.getMonth(), mBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantStoragePowerMonthHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantStoragePowerMonthHistoryRetBean chartData) {
                                if (mReceiveListener != null)
                                    mReceiveListener.onReceiveMonthHistory(chartData);
                            }
                        });
                break;
            case YEAR:
                // The year view sends only the year and reports through the same month callback,
                // so the listener cannot tell year data from month data by the callback alone.
                PlantServiceImpl.getStoragePlantPower4Year(mPActivity, mBean.getPlantId(), mBean.getYear(), mBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantStoragePowerMonthHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantStoragePowerMonthHistoryRetBean chartData) {
                                if (mReceiveListener != null)
                                    mReceiveListener.onReceiveMonthHistory(chartData);
                            }
                        });
                break;
            case TOTAL:

                // The total view sends the start and end years instead of a single year; the flag
                // has no effect on this branch or on the year branch.
                PlantServiceImpl.getStoragePlantPower4Total(mPActivity, mBean.getPlantId(), mBean.getStartYear(), mBean.getEndYear(), mBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantStoragePowerMonthHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantStoragePowerMonthHistoryRetBean chartData) {
                                if (mReceiveListener != null)
                                    mReceiveListener.onReceiveMonthHistory(chartData);
                            }
                        });
                break;
        }
    }
}
