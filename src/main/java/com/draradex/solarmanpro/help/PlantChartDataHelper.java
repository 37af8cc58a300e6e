/*
 * Fetches plant power history for a chart and passes each successful response to a listener. The
 * activity and listener are fixed at construction. doGetHistory picks a PlantServiceImpl call from
 * the chart date type and the request bean's fields, and its two-argument form asks for weather
 * data. Day results go to onReceiveDayHistory; month, year and total results go to
 * onReceiveMonthHistory.
 */
package com.draradex.solarmanpro.help;

import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.listener.PlantPowerHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantPowerHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;

/**
 * 电站功率图数据请求相关
 */

public class PlantChartDataHelper {

    /**
     * Used both to send requests and to bind each CommonSubscriber; when it is null, doGetHistory
     * sends nothing.
     */
    private AbstractAppCompatActivity mPActivity;

    /**
     * May be null, in which case responses are fetched and then dropped.
     */
    private PlantPowerHistoryReceiveListener mReceiveListener;

    public PlantChartDataHelper(AbstractAppCompatActivity activity , PlantPowerHistoryReceiveListener receiveListener) {
        this.mPActivity = activity;
        this.mReceiveListener = receiveListener;
    }

    /**
     * 获取电站历史 - 默认带天气
     */
    public void doGetHistory(ChartDateType chartDateType, GetPlantPowerHistoryReqBean getPlantPower) {
        // Weather defaults to on; the flag only affects DAY and MONTH.
        doGetHistory(chartDateType,true,getPlantPower);
    }

    /**
     * 获取电站历史 - 日、月数据由withWeatherQuality决定是否带天气
     */
    public void doGetHistory(ChartDateType chartDateType ,boolean withWeatherQuality, GetPlantPowerHistoryReqBean getPlantPower) {

        // A missing activity, type, request bean or plant id sends no request and gives no
        // callback.
        if(mPActivity==null||chartDateType==null||getPlantPower==null||getPlantPower.getPlantId()==null)
            return;

        // Types other than these four cases fall through and send nothing.
        switch (chartDateType) {
            case DAY:
                //按天 包含天气数据
                if(withWeatherQuality){
                    // The weather variant also sends nation, both level ids and timezone from the
                    // bean; the plain variant below sends only the plant id and date parts.
                    PlantServiceImpl.getPlantPowerAndWeather4Day(mPActivity, getPlantPower.getPlantId(), getPlantPower.getYear(),
                            getPlantPower.getMonth(), getPlantPower.getDay(),getPlantPower.getNationId(),getPlantPower.getLevelId1(),getPlantPower.getLevelId2(),getPlantPower.getTimezone(), getPlantPower.isShowProgress())
                            .subscribe(new CommonSubscriber<PlantPowerWeatherDayHistoryRetBean>(mPActivity) {
                                @Override
                                protected void onRightReturn(PlantPowerWeatherDayHistoryRetBean retBean) {
                                    // Both day variants end in onReceiveDayHistory, with a weather
                                    // or a plain bean depending on the flag.
                                    if (mReceiveListener != null)
                                        mReceiveListener.onReceiveDayHistory(retBean);
                                }
                            });
                    //按天 仅电站数据
                }else {
                    PlantServiceImpl.getPlantPower4Day(mPActivity, getPlantPower.getPlantId(), getPlantPower.getYear(),
                            getPlantPower.getMonth(), getPlantPower.getDay(), getPlantPower.isShowProgress())
                            .subscribe(new CommonSubscriber<PlantPowerDayHistoryRetBean>(mPActivity) {
                                // Error handling is not overridden in these subscribers, so a
                                // failure stays with CommonSubscriber and never reaches the
                                // listener.
                                @Override
                                protected void onRightReturn(PlantPowerDayHistoryRetBean retBean) {
                                    if (mReceiveListener != null)
                                        mReceiveListener.onReceiveDayHistory(retBean);
                                }
                            });
                }
                break;
            case MONTH:
                //按月 包含天气数据
                if(withWeatherQuality){
                    // Month with weather sends year and month plus location ids and timezone;
                    // without weather only plant, year and month are sent.
                    PlantServiceImpl.getPlantPowerAndWeather4Month(mPActivity, getPlantPower.getPlantId(),  getPlantPower.getYear(),
                            getPlantPower.getMonth(),getPlantPower.getNationId(),getPlantPower.getLevelId1(),getPlantPower.getLevelId2(),getPlantPower.getTimezone(),getPlantPower.isShowProgress()).subscribe(new CommonSubscriber<PlantPowerWeatherMonthHistoryRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(PlantPowerWeatherMonthHistoryRetBean retBean) {
                            if (mReceiveListener != null)
                                mReceiveListener.onReceiveMonthHistory(retBean);
                        }
                    });
                }else {
                    //按月 仅电站数据
                    PlantServiceImpl.getPlantPower4Month(mPActivity, getPlantPower.getPlantId(), getPlantPower.getYear(),
                            getPlantPower.getMonth(), getPlantPower.isShowProgress()).subscribe(new CommonSubscriber<PlantPowerMonthHistoryRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(PlantPowerMonthHistoryRetBean retBean) {
                            if (mReceiveListener != null)
                                mReceiveListener.onReceiveMonthHistory(retBean);
                        }
                    });
                }
                break;
            case YEAR:
                // Year ignores the weather flag and reuses the month response type and callback.
                PlantServiceImpl.getPlantPower4Year(mPActivity, getPlantPower.getPlantId(),
                        getPlantPower.getYear(), getPlantPower.isShowProgress()).subscribe(new CommonSubscriber<PlantPowerMonthHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantPowerMonthHistoryRetBean retBean) {
                        if (mReceiveListener != null)
                            mReceiveListener.onReceiveMonthHistory(retBean);
                    }
                });
                break;
            case TOTAL:
                // Total sends startYear and endYear instead of a single year, and also reports
                // through onReceiveMonthHistory.
                PlantServiceImpl.getPlantPower4Total(mPActivity, getPlantPower.getPlantId(), getPlantPower.getStartYear(),
                        getPlantPower.getEndYear(), getPlantPower.isShowProgress()).subscribe(new CommonSubscriber<PlantPowerMonthHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantPowerMonthHistoryRetBean retBean) {
                        if (mReceiveListener != null)
                            mReceiveListener.onReceiveMonthHistory(retBean);
                    }
                });
                break;
        }
    }
}
