/*
 * Requests power history and layout power data for a plant or system from PlantServiceImpl,
 * choosing the endpoint from the ChartDateType. Results are forwarded to a
 * SystemLyoutHistoryReceiveListener. Day history goes to onReceiveDayHistory. Month, year and
 * total history all go to onReceiveMonthHistory, because they share PlantPowerMonthHistoryRetBean.
 * Each request runs through a CommonSubscriber bound to the stored activity. Layout power requests
 * also call onCompleted when they finish, but history requests do not.
 */
package com.draradex.solarmanpro.help;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.listener.SystemLyoutHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantPowerHistoryReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetSystemLayoutChartReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutPowerRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;

/*
系统布局功率图表帮助类
 */
public class SystemLayoutChartDataHelper {
    /**
     * The activity builds the service and every CommonSubscriber; if it is null, both request
     * methods return before doing anything.
     */
    private AbstractActivity mPActivity;
    /**
     * This may be null; every callback checks it before use.
     */
    private SystemLyoutHistoryReceiveListener mReceiveListener;
    /**
     * The service is created here and recreated lazily in each request method if it is found null.
     */
    private PlantServiceImpl plantService;


    public SystemLayoutChartDataHelper(AbstractActivity pActivity, SystemLyoutHistoryReceiveListener listener) {
        this.mPActivity = pActivity;
        this.mReceiveListener = listener;
        // The service is built from the same activity that the subscribers use.
        this.plantService = new PlantServiceImpl(mPActivity);
    }

    /**
     * The fields read depend on the type. DAY uses year, month and day. MONTH uses year and month.
     * YEAR uses year only. TOTAL uses startYear and endYear. isShowProgress is passed on in every
     * case.
     */
    public void doGetHistory(ChartDateType type, GetPlantPowerHistoryReqBean reqBean) {
        final ChartDateType mType = type;
        // On a null activity, type, bean or plant id, no request is made and the listener is never
        // called.
        if (mPActivity == null || mType == null || reqBean == null || reqBean.getPlantId() == null) return;
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // Any type outside these four cases falls through with no request.
        switch (mType) {
            case DAY:
                plantService.getPlantPower4Day(reqBean.getPlantId(), reqBean.getYear(), reqBean.getMonth(), reqBean.getDay(), reqBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantPowerDayHistoryRetBean>(mPActivity) {
                            // Only the success callback is overridden, so failures get
                            // CommonSubscriber's own handling and the listener hears nothing.
                            @Override
                            protected void onRightReturn(PlantPowerDayHistoryRetBean retBean) {
                                if (mReceiveListener != null) {
                                    mReceiveListener.onReceiveDayHistory(retBean);
                                }
                            }
                        });
                break;
            case MONTH:
                plantService.getPlantPower4Month(reqBean.getPlantId(), reqBean.getYear(), reqBean.getMonth(), reqBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantPowerMonthHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantPowerMonthHistoryRetBean retBean) {
                                if (mReceiveListener != null) {
                                    mReceiveListener.onReceiveMonthHistory(retBean);
                                }
                            }
                        });
                break;
            case YEAR:
                // The year response is read as the month bean and goes to the same month callback.
                plantService.getPlantPower4Year(reqBean.getPlantId(), reqBean.getYear(), reqBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantPowerMonthHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantPowerMonthHistoryRetBean retBean) {
                                if (mReceiveListener != null) {
                                    mReceiveListener.onReceiveMonthHistory(retBean);
                                }
                            }
                        });
                break;
            case TOTAL:
                // The total range comes from the separate start and end year fields, not from
                // year.
                plantService.getPlantPower4Total(reqBean.getPlantId(), reqBean.getStartYear(), reqBean.getEndYear(), reqBean.isShowProgress())
                        .subscribe(new CommonSubscriber<PlantPowerMonthHistoryRetBean>(mPActivity) {
                            @Override
                            protected void onRightReturn(PlantPowerMonthHistoryRetBean retBean) {
                                if (mReceiveListener != null) {
                                    mReceiveListener.onReceiveMonthHistory(retBean);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * This is keyed by system id, not plant id. DAY sends getTime, MONTH sends getDate, YEAR sends
     * year and month, and TOTAL sends year; each passes isShowProgress. Every result goes to
     * onReceiveLayoutPower.
     */
    public void doGetLayoutPower(ChartDateType type, GetSystemLayoutChartReqBean reqBean) {
        final ChartDateType mType = type;
        // When this guard returns, onCompleted is also skipped, so a caller waiting on it gets no
        // signal.
        if (mPActivity == null || mType == null || reqBean == null || reqBean.getSystemId() == null) return;
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        switch (mType) {
            case DAY:
                plantService.getPlantLayoutPowerInDay(reqBean.getSystemId(), reqBean.getTime(), reqBean.isShowProgress()).subscribe(new CommonSubscriber<PlantLayoutPowerRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantLayoutPowerRetBean retBean) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveLayoutPower(retBean);
                    }

                    // super.onFinish runs first so CommonSubscriber completes its own finishing
                    // before the listener gets onCompleted.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mReceiveListener != null) {
                            mReceiveListener.onCompleted();
                        }
                    }
                });
                break;
            case MONTH:
                plantService.getPlantLayoutPowerInMonth(reqBean.getSystemId(), reqBean.getDate(), reqBean.isShowProgress()).subscribe(new CommonSubscriber<PlantLayoutPowerRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantLayoutPowerRetBean retBean) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveLayoutPower(retBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mReceiveListener != null) {
                            mReceiveListener.onCompleted();
                        }
                    }
                });
                break;
            case YEAR:
                // The YEAR layout request passes the month as well as the year.
                plantService.getPlantLayoutPowerInYear(reqBean.getSystemId(), reqBean.getYear(), reqBean.getMonth(), reqBean.isShowProgress()).subscribe(new CommonSubscriber<PlantLayoutPowerRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantLayoutPowerRetBean retBean) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveLayoutPower(retBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mReceiveListener != null) {
                            mReceiveListener.onCompleted();
                        }
                    }
                });
                break;
            case TOTAL:
                // The TOTAL layout request passes only the year.
                plantService.getPlantLayoutPowerInTotal(reqBean.getSystemId(), reqBean.getYear(), reqBean.isShowProgress()).subscribe(new CommonSubscriber<PlantLayoutPowerRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantLayoutPowerRetBean retBean) {
                        if (mReceiveListener != null) mReceiveListener.onReceiveLayoutPower(retBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mReceiveListener != null) {
                            mReceiveListener.onCompleted();
                        }
                    }
                });
                break;
        }
    }




}
