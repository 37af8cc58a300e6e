/*
 * Shows one plant's detail cards inside PlantMainNewActivity and reads plant id, grid type, time
 * zone, currency and role data from that host activity. onUpdate copies that state, redraws the
 * cards and starts the summary and real-time requests without waiting for them. Each response is
 * cached, then pushed to the activity and to PlantDetailViewManager. When a real-time request
 * finishes, updateDetailView feeds every cached response back to the manager, and for
 * BATTERY_BACKUP plants it also fetches storage flow data. Weather arrives from the activity
 * through updateWeather, and collector or device events for the same plant id rerun onUpdate.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;
import com.draradex.solarmanpro.event.AddCollectorEvent;
import com.draradex.solarmanpro.event.AddDeviceEvent;
import com.draradex.solarmanpro.event.RemoveCollectorEvent;
import com.draradex.solarmanpro.manager.PlantDetailViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStorageFlowInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherForecastRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantDetailFragment extends AbstractAppCompatFragment {
    @BindView(R.id.lyDetail)
    LinearLayout lyDetail;
    @BindView(R.id.mSvDetail)
    SubScrollView mSvDetail;

    /**
     * Copied from the activity in onUpdate; while it is null or empty, all three fetch methods do
     * nothing and updatePlantData is skipped.
     */
    private String plantId;
    private String plantType;
    private String plantGridType;
    private TimeZone plantTimeZone;
    private PlantBasicInfoRetBean plantBasicInfo;
    private PlantRealTimeRetBean plantRealTimeInfo;
    private PlantSummaryRetBean plantSummaryInfo;
    private WeatherForecastRetBean weatherForecastInfo;
    /**
     * Filled only through getStoragePlantFlowInfo, which runs only for BATTERY_BACKUP plants; it
     * is null until a first response arrives.
     */
    private PlantStorageFlowInfoRetBean storageFlowInfoRetBean;

    private PlantDetailViewManager detailViewManager;

    /**
     * Taken from plantBasicInfo in onUpdate; keeps its previous value, null at first, whenever
     * basic info is missing.
     */
    private String capacity;
    private String currency;
    private PlantRegionBean regionBean;

    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * Zero until onUpdate reads the activity's value; a real-time response with a body overwrites
     * it with that response's last update time, which the next redraw passes on.
     */
    private long updateTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.plant_detail_fragment, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;

    }

    /**
     * Runs once per created view; its updateDetailView call draws with whatever the cache fields
     * hold, which may all still be null before the first onUpdate.
     */
    private void initView() {
        detailViewManager = new PlantDetailViewManager(mPActivity);
        mSvDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // A pull gesture only asks the activity to reload basic info; nothing in this
                // fragment stops the spinner until onRefreshComplete is called.
                if (null != mPActivity) {
                    ((PlantMainNewActivity) mPActivity).getPlantBasic(false);
                }
            }
        });
        updateDetailView();

    }


    /**
     * Rereads display settings from the activity and refills the manager from every cached
     * response; called from initView and from the real-time request's onFinish.
     */
    private void updateDetailView() {
        if (null == detailViewManager) {
            detailViewManager = new PlantDetailViewManager(mPActivity);
        }

        // All these casts assume the host is PlantMainNewActivity; any other host throws
        // ClassCastException.
        plantType = ((PlantMainNewActivity) mPActivity).getPlantType();
        plantGridType = ((PlantMainNewActivity) mPActivity).getPlantGridType();
        plantTimeZone = ((PlantMainNewActivity) mPActivity).getPlantTimeZone();
        currency = ((PlantMainNewActivity) mPActivity).getCurrency();
        relationEntity = ((PlantMainNewActivity) mPActivity).getRelationEntity();
        roleCodeList = ((PlantMainNewActivity) mPActivity).getRoleCodeList();

        detailViewManager.managePlantDetailCard(lyDetail, plantGridType);
        detailViewManager.updateData(plantRealTimeInfo, plantSummaryInfo, capacity, currency, weatherForecastInfo, plantTimeZone,
                relationEntity, roleCodeList);

        // Header data needs both a plant id and a region, so this is skipped until onUpdate has
        // supplied them.
        if (null != plantId && regionBean != null) {
            detailViewManager.updatePlantData(plantId, capacity, updateTime, regionBean);
        }

        // Because each finished real-time request calls this method, a battery-backup plant issues
        // one storage flow request per real-time refresh; the literal-first equals also handles a
        // null grid type.
        if ("BATTERY_BACKUP".equals(plantGridType)) {
            getStoragePlantFlowInfo();
        }

    }

    /**
     * Refresh entry point: pulls plant state from the activity, updates header data, then starts
     * summary and real-time requests; it returns before either completes.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        // Falls back to getActivity when the stored reference is missing; that may still be null,
        // so the blocks below check again.
        if (null == mPActivity) {
            mPActivity = (PlantMainNewActivity) getActivity();
        }
        if (null != mPActivity) {
            plantId = ((PlantMainNewActivity) mPActivity).getPlantId();
            plantBasicInfo = ((PlantMainNewActivity) mPActivity).getPlantBasicInfo();
            plantTimeZone = ((PlantMainNewActivity) mPActivity).getPlantTimeZone();
            plantType = ((PlantMainNewActivity) mPActivity).getPlantType();
            plantGridType = ((PlantMainNewActivity) mPActivity).getPlantGridType();
            roleCodeList = ((PlantMainNewActivity) mPActivity).getRoleCodeList();
            regionBean = ((PlantMainNewActivity) mPActivity).getPlantRegionBean();
            updateTime = ((PlantMainNewActivity) mPActivity).getUpdateTime();

            if (null == detailViewManager) {
                detailViewManager = new PlantDetailViewManager(mPActivity);
            }

            // Cards are reshaped at once for a possibly new grid type, and weather is requested
            // from the activity, which delivers it through updateWeather.
            detailViewManager.managePlantDetailCard(lyDetail, plantGridType);
            ((PlantMainNewActivity) mPActivity).getWeatherForecastPre();
        }

        if (null != plantBasicInfo) {
            capacity = plantBasicInfo.getInstalledCapacity();
        }

        // Repeats the header update after capacity is refreshed; updateDetailView does the same
        // again once real-time data arrives.
        if (null != detailViewManager && null != plantId && regionBean != null) {
            detailViewManager.updatePlantData(plantId, capacity, updateTime, regionBean);
        }

        // The two requests run independently; their callbacks may arrive in either order, and only
        // the real-time one triggers a full redraw.
        getPlantSummary();
        getPlantRealTime();
        if (null != mPActivity) {
            ((PlantMainNewActivity) mPActivity).checkPlantHasMeterConfig();
        }

    }

    /**
     * On success the bean is cached and sent to both the activity and the manager; there is no
     * redraw here, so the next updateDetailView reapplies it.
     */
    private void getPlantSummary() {
        if (plantId != null && !plantId.equals("")) {
            PlantServiceImpl.getPlantSummary(mPActivity, plantId, false)
                    .subscribe(new CommonSubscriber<PlantSummaryRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(PlantSummaryRetBean bean) {
                            plantSummaryInfo = bean;
                            if (null != mPActivity) {
                                ((PlantMainNewActivity) mPActivity).updateSummaryData(plantSummaryInfo);
                            }
                            if (null != detailViewManager) {
                                detailViewManager.updateSummaryData(plantSummaryInfo, relationEntity, roleCodeList);
                            }

                        }

                        @Override
                        protected void onErrorReturn(int code, PlantSummaryRetBean b) {
                            super.onErrorReturn(code, b);
                        }

                    });
        }
    }

    /**
     * The bean and updateTime are stored in onRightReturn before the redraw in onFinish, so the
     * redraw sees the new values.
     */
    private void getPlantRealTime() {
        if (plantId != null && !plantId.equals("")) {
            PlantServiceImpl.getPlantRealTime(mPActivity, plantId, false)
                    .subscribe(new CommonSubscriber<PlantRealTimeRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(PlantRealTimeRetBean bean) {
                            plantRealTimeInfo = bean;
                            // A null body still replaces the cached real-time bean, but leaves
                            // updateTime and the activity's status unchanged.
                            if (null != mPActivity && plantRealTimeInfo != null) {
                                updateTime = plantRealTimeInfo.getLastUpdateTime();

                                ((PlantMainNewActivity) mPActivity).updateStatus(plantRealTimeInfo.getNetworkStatus(),
                                        plantRealTimeInfo.getWarningStatus(),
                                        plantRealTimeInfo.getLastUpdateTime());

                            }
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            updateDetailView();
                        }

                        @Override
                        protected void onErrorReturn(int code, PlantRealTimeRetBean b) {
                            super.onErrorReturn(code, b);
                        }

                    });
        }
    }

    /**
     * Flow data is combined with the currently cached real-time bean; if no response arrives,
     * storageFlowInfoRetBean keeps its earlier value, null on first load.
     */
    private void getStoragePlantFlowInfo() {
        if (plantId != null && !plantId.equals("")) {
            PlantServiceImpl.getStoragePlantFlowInfo(mPActivity, plantId, true)
                    .subscribe(new CommonSubscriber<PlantStorageFlowInfoRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(PlantStorageFlowInfoRetBean bean) {
                            storageFlowInfoRetBean = bean;
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            if (null != detailViewManager) {
                                detailViewManager.updateStorageFlowData(plantRealTimeInfo, storageFlowInfoRetBean);
                            }
                        }
                    });
        }
    }

    /**
     * Lets the host end the pull-to-refresh state; the null check covers calls before the view is
     * bound.
     */
    public void onRefreshComplete() {
        if (mSvDetail != null) {
            mSvDetail.onRefreshComplete();
        }
    }

    /**
     * Caching lets updateDetailView reapply the weather after later redraws; if the manager does
     * not exist yet, only the cache is updated.
     */
    public void updateWeather(WeatherForecastRetBean weatherData) {
        weatherForecastInfo = weatherData;
        if (null != detailViewManager) {
            detailViewManager.updateWeatherData(weatherData, plantTimeZone);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, matching the unregister below, so events
        // also arrive while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event with fixed labels to the TCAgent analytics agent each time the
        // fragment resumes.
        TCAgent.onEvent(mAppContext, "A13-\u7535\u7ad9\u8be6\u60c5",
                "A1301-\u663e\u793a\u7535\u7ad9\u8be6\u60c5-\u8be6\u60c5\u9996\u9875\u754c\u9762");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //运维管理

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onAddCollectorEvent(AddCollectorEvent event) {
        // Events for other plants are ignored; a matching id reruns the whole onUpdate refresh on
        // the main thread.
        if (event != null && event.getId() != null) {
            if (event.getId().equals(plantId)) {
                onUpdate();
            }
        }
    }

    /**
     * Priority orders this subscriber only among RemoveCollectorEvent subscribers; the three
     * handlers here take different event types, so their priorities do not order them against each
     * other.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onRemoveCollectorEvent(RemoveCollectorEvent event) {
        if (event != null && event.getId() != null) {
            if (event.getId().equals(plantId)) {
                onUpdate();
            }
        }
    }


    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void onAddDevicerEvent(AddDeviceEvent event) {
        if (event != null && event.getId() != null) {
            if (event.getId().equals(plantId)) {
                onUpdate();
            }
        }
    }

}
