/*
 * Turns a chart period into device-history requests and forwards each successful reply to a
 * DeviceHistoryReceiveListener. doGetParams asks which data series the chart needs for a period,
 * and doGetHistory fetches the history itself, choosing the day, month, year or total endpoint by
 * period. Both methods need the host activity, which is also handed to each request and
 * subscriber. Replies arrive later through the subscriber, and the listener is checked for null
 * only at delivery, so a null listener simply drops the result.
 */
package com.draradex.solarmanpro.help;

import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.listener.DeviceHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceHistoryParamsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;

/**
 * Description ：数据接口请求 帮助类
 */
public class DeviceChartDataHelper {

    /**
     * Passed to every request and subscriber; when it is null both public methods return without
     * requesting anything.
     */
    private AbstractAppCompatActivity mPActivity;
    private DeviceHistoryReceiveListener mReceiveListener;

    public DeviceChartDataHelper(AbstractAppCompatActivity pActivity, DeviceHistoryReceiveListener receiveListener) {
        mPActivity = pActivity;
        mReceiveListener = receiveListener;
    }

    /**
    * @Description: 查询 设备 图表 需要获取哪些data
     *
     *  paramsType：1、当type值为DAY、WEEK，paramType传1（默认）
     *              2、当type值为MONTH、YEAR、TOTAL，paramType传2
    */
    public void doGetParams(String deviceId, ChartDateType chartDataType) {
        // A null activity or period returns silently, and the listener receives no callback.
        if (mPActivity == null || chartDataType == null) {
            return;
        }
        // DAY and WEEK keep the default of 1, while MONTH, YEAR and TOTAL switch it to 2; for
        // example, WEEK sends 1 and YEAR sends 2.
        int paramsType = 1;
        switch (chartDataType) {
            case DAY:

                break;
            case WEEK:

                break;
            case MONTH:paramsType = 2;
                break;
            case YEAR:paramsType = 2;
                break;
            case TOTAL:paramsType = 2;
                break;
        }
        // Language comes from AppUtil.getLan here, whereas the DAY history request takes it from
        // the request bean.
        DeviceServiceImpl.getDeviceHistoryParams(
                mPActivity, deviceId, paramsType,
                AppUtil.getLan(mPActivity), true
        ).subscribe(new CommonSubscriber<DeviceHistoryParamsRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(DeviceHistoryParamsRetBean data) {
                if (mReceiveListener != null) mReceiveListener.onReceiveParams(data);
            }
        });
    }

    /**
    * @Description: 页面统一接口 展示图表
    */
    public void doGetHistory(ChartDateType chartDataType, GetDeviceHistoryReqBean reqBean) {
        // Only the device id is checked; the date, year and language fields are passed on as they
        // are.
        if (mPActivity == null || chartDataType == null || reqBean == null || reqBean.getDeviceId() == null) {
            return;
        }
        switch (chartDataType) {
            case DAY:
                // DAY uses the bean's date and language and is the only period delivered through
                // onReceiveDayHistory.
                DeviceServiceImpl.getDeviceHistory4Day(
                        mPActivity, reqBean.getDeviceId(),
                        reqBean.getDate(), reqBean.getLan(),
                        reqBean.isShowProgress()
                ).subscribe(new CommonSubscriber<DeviceDayHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceDayHistoryRetBean data) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveDayHistory(data);
                    }
                });
                break;
            case WEEK:

                break;
            case MONTH:
                // MONTH, YEAR and TOTAL all deliver a DeviceMonthHistoryRetBean to
                // onReceiveMonthHistory, so the listener must know which period it asked for.
                DeviceServiceImpl.getDeviceHistory4Month(
                        mPActivity, reqBean.getDeviceId(),
                        reqBean.getYear(), reqBean.getMonth(),
                        reqBean.isShowProgress()
                ).subscribe(new CommonSubscriber<DeviceMonthHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceMonthHistoryRetBean data) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveMonthHistory(data);
                    }
                });
                break;
            case YEAR:
                // YEAR sends only the year; the bean's month is ignored.
                DeviceServiceImpl.getDeviceHistory4Year(
                        mPActivity, reqBean.getDeviceId(),
                        reqBean.getYear(), reqBean.isShowProgress()
                ).subscribe(new CommonSubscriber<DeviceMonthHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceMonthHistoryRetBean data) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveMonthHistory(data);
                    }
                });
                break;
            case TOTAL:
                // TOTAL sends a start and end year range instead of a single year.
                DeviceServiceImpl.getDeviceHistory4Total(
                        mPActivity, reqBean.getDeviceId(),
                        reqBean.getStartYear(),
                        reqBean.getEndYear(),
                        reqBean.isShowProgress()
                ).subscribe(new CommonSubscriber<DeviceMonthHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceMonthHistoryRetBean data) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveMonthHistory(data);
                    }
                });
                break;
            default:

                break;
        }
    }
}
