/*
 * Shows the devices of one plant as a row of device types above a list of devices of the selected
 * type, inside a scroll view that can be pulled down or up. A refresh runs onUpdate or a
 * pull-down, then getPlantSummary, then updateDeviceTypeList, which fixes curDeviceType and calls
 * doGet(true); doGet hands off to one loader per type. A pull-up calls doGet(false), which appends
 * the next page through the same loader. All loaders share pageIndex and the single adapter, and
 * each replaces the adapter's contents with beans of its own type. Tapping a row opens the device
 * screen, and bus events whose id matches the plant run onUpdate again.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.activity.MeterConfigMainActivity;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.adapter.PlantDeviceTypeAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter_;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.event.AddCollectorEvent;
import com.draradex.solarmanpro.event.AddDeviceEvent;
import com.draradex.solarmanpro.event.RemoveCollectorEvent;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantBatteryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCollectorListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCombinerBoxRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDtuRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantInverterListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMeterListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMicroInverterRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPvModuleListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRepeaterRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantWeatherStationListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备 Fragment
 */

public class PlantChildDeviceFragment extends AbstractAppCompatFragment {

    /**
     * Pull-to-refresh scroll view around both lists. Every loader ends its refreshing state
     * through onRefreshComplete when its request finishes, and doGet ends it too when there is no
     * type to load.
     */
    @BindView(R.id.mSvDevice)
    SubScrollView mSvDevice;
    /**
     * Holds the device list. initView adds the empty view here with a height computed from the
     * screen, so the empty message fills the space left below the header areas.
     */
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;
    /**
     * Shows the devices of curDeviceType through mAdapter. The empty view built in initView is
     * registered on it, so it appears when the adapter has no rows.
     */
    @BindView(R.id.lvDevice)
    LinearListView lvDevice;

    /**
     * Lists only the device types whose summary count is above zero. The entries and the
     * highlighted type come from mDeviceTypeAdapter.setDatas in updateDeviceTypeList.
     */
    @BindView(R.id.lvDeviceType)
    ListView lvDeviceType;

    /**
     * One adapter shared by all device types. Each loader replaces its data, load-more merging
     * reads back its current rows, and the row click reads the tapped bean from it.
     */
    private Adapter mAdapter;
    private PlantDeviceTypeAdapter mDeviceTypeAdapter;

    /**
     * Copied from the host activity in onUpdate and in doGet. Requests and the bus-event filter
     * use it, and getPlantSummary and every loader return at once while it is null or equal to the
     * empty string.
     */
    private String plantId;

    /**
     * Read from the host activity in onUpdate and again on every row tap. It is only forwarded to
     * DeviceMainNewActivity.startFrom.
     */
    private RelationEntity relationEntity;

    /**
     * Refreshed together with relationEntity and passed on with it when a device screen opens.
     */
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * Next page to ask for on load-more, shared by all types. A successful refresh sets it to 1
     * and then adds one, so it ends at 2. Each later response that carries a data list adds one
     * more, so two load-more pages leave it at 4.
     */
    private int pageIndex = 1;
    /**
     * Last summary received. updateDeviceTypeList reads its per-type counts to decide which types
     * are offered.
     */
    private PlantSummaryRetBean plantSummaryInfo;
    /**
     * Selected device type. It stays null until a type tap, setCurDeviceType or
     * updateDeviceTypeList sets it. While it is null, doGet loads nothing and only ends the
     * refresh indicator.
     */
    public DeviceType curDeviceType = null;

    /**
     * Rebuilt as a new list on every summary success. It holds only the types whose count is above
     * zero, in a fixed order.
     */
    private List<DeviceType> deviceTypeList;

    /**
     * Inflates the layout and binds the annotated views, then runs initView. initView must follow
     * bind because it uses the bound views. Nothing here requests data; loading starts when
     * onUpdate runs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.plant_child_device_new_fragment, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }


    /**
     * Wires the type list, the device list with its empty view and row clicks, and the two pull
     * gestures. All of these depend on views bound in onCreateView.
     */
    private void initView() {
        //设备类型
        mDeviceTypeAdapter = new PlantDeviceTypeAdapter(mPActivity, new PlantDeviceTypeAdapter.OnDeviceTypeItemClickListener() {
            // A type tap stores the type and runs onUpdate, which reloads the summary before the
            // list. updateDeviceTypeList keeps the tapped type only while it is still in the new
            // list. A null type is ignored and nothing reloads.
            @Override
            public void onItemClick(DeviceType mCurrentType) {
                if (mCurrentType != null) {
                    curDeviceType = mCurrentType;
                    onUpdate();
                }
            }
        });
        // The type adapter starts empty here. It gets its entries only after the first successful
        // summary.
        lvDeviceType.setAdapter(mDeviceTypeAdapter);

        //设备列表
        mAdapter = new Adapter(mPActivity);
        // The empty view shows the no-device text. It is sized to the visible content area so the
        // message does not collapse to a thin strip.
        ListEmptyView mEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        // The 50 dp and 200 dp amounts are converted to pixels and taken off the screen height,
        // together with the status bar, to give the space left for the list.
        int actionBarHeight = MeasureUtil.dip2px(mAppContext, 50);
        int tabBarHeight = MeasureUtil.dip2px(mAppContext, 200);
        // For example, with a 1920 px screen, a 72 px status bar and the two amounts converting to
        // 150 px and 600 px, the empty view is 1920 − 72 − 150 − 600 = 1098 px tall.
        int contentViewHeight = MeasureUtil.getScreenHeight(mAppContext) - MeasureUtil.getStatusBarHeight(mAppContext) - actionBarHeight - tabBarHeight;
        // If build returns null, no empty view is added and an empty list simply shows nothing.
        if (mEmptyView != null) {
            mEmptyView.updateTv(getResources().getString(R.string.plant_child_device_fragment_text1));
            lvContainer.addView(mEmptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentViewHeight));
            lvDevice.setEmptyView(mEmptyView);
        }
        // The adapter is set after the empty view so the list knows about the empty view from the
        // start.
        lvDevice.setAdapter(mAdapter);
        // Row taps open the detail screen of the tapped device, but only after the permission
        // check below passes.
        lvDevice.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Relation and role data are re-read from the host just before launching, so the
                // device screen gets current values. The cast needs the host to be
                // PlantMainNewActivity, or a ClassCastException is thrown.
                if (mPActivity != null) {
                    relationEntity = ((PlantMainNewActivity) mPActivity).getRelationEntity();
                    roleCodeList = ((PlantMainNewActivity) mPActivity).getRoleCodeList();
                }
                // Without the inner permission named here, the tap only shows a toast and opens
                // nothing. The code string is passed to PermissionHelper exactly as written.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
                    ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                    return;
                }
                if (mAdapter != null) {
                    // The bean's class decides which DeviceType is passed on. Every branch also
                    // forwards the plant id, system id, device id, name, parent device id and the
                    // parent type converted by DeviceHelper.parseDeviceTypeByTypeValue. A bean of
                    // no listed class opens nothing.
                    AdapterMultiTypeDataBean mData = mAdapter.getItem(position);
                    if (mData != null && mData instanceof PlantInverterListRetBean.DataBean) {
                        PlantInverterListRetBean.DataBean mBean = (PlantInverterListRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.INVERTER, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantMeterListRetBean.DataBean) {
                        PlantMeterListRetBean.DataBean mBean = (PlantMeterListRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.METER, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantPvModuleListRetBean.DataBean) {
                        PlantPvModuleListRetBean.DataBean mBean = (PlantPvModuleListRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.PV_MODULE, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantWeatherStationListRetBean.DataBean) {
                        PlantWeatherStationListRetBean.DataBean mBean = (PlantWeatherStationListRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.WEATHER_STATION, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantCollectorListRetBean.DataBean) {
                        PlantCollectorListRetBean.DataBean mBean = (PlantCollectorListRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.COLLECTOR, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantMicroInverterRetBean.DataBean) {
                        PlantMicroInverterRetBean.DataBean mBean = (PlantMicroInverterRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.MICRO_INVERTER, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantCombinerBoxRetBean.DataBean) {
                        PlantCombinerBoxRetBean.DataBean mBean = (PlantCombinerBoxRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.COMBINER_BOX, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantRepeaterRetBean.DataBean) {
                        PlantRepeaterRetBean.DataBean mBean = (PlantRepeaterRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.REPEATER, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantBatteryRetBean.DataBean) {
                        PlantBatteryRetBean.DataBean mBean = (PlantBatteryRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.BATTERY, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    } else if (mData != null && mData instanceof PlantDtuRetBean.DataBean) {
                        PlantDtuRetBean.DataBean mBean = (PlantDtuRetBean.DataBean) mData;
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, mBean.getSystemId(), mBean.getId(), mBean.getName(), DeviceType.DTU, mBean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(mBean.getParentDeviceType()), relationEntity, roleCodeList);
                    }
                }
            }
        });


        // BOTH turns on the pull-down gesture and the pull-up gesture. The listener below tells
        // them apart.
        mSvDevice.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down reloads the summary, which rebuilds the type list and then loads page 1.
        // Pull-up asks doGet(false) for the page stored in pageIndex of the current type.
        mSvDevice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RefreshInnerNestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                //下拉刷新
                getPlantSummary();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                //上拉加载
                doGet(false);
            }
        });
    }

    /**
     * Fetches the plant summary that decides which types are offered. This is the only path that
     * calls updateDeviceTypeList, and so the start of every refresh.
     */
    private void getPlantSummary() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // The subscriber is bound to the host activity. A result reaches updateDeviceTypeList only
        // through onRightReturn.
        PlantServiceImpl
                .getPlantSummary(mPActivity, plantId, false)
                .subscribe(new CommonSubscriber<PlantSummaryRetBean>(mPActivity) {
                    // Stores the summary first, because updateDeviceTypeList reads the field and
                    // not the argument.
                    @Override
                    protected void onRightReturn(PlantSummaryRetBean data) {
                        plantSummaryInfo = data;
                        updateDeviceTypeList();
                    }

                    // On failure only the base handling runs. The type list, the selection and the
                    // device list keep their previous contents, and no device request follows.
                    @Override
                    protected void onErrorReturn(int error_code, PlantSummaryRetBean data) {
                        super.onErrorReturn(error_code, data);
                    }
                });
    }

    /**
     * Builds the offered types from the summary counts, fixes curDeviceType, pushes both to the
     * type adapter and reloads page 1 of the chosen type.
     */
    private void updateDeviceTypeList() {
        // A new list is made each time, so types that have dropped to zero disappear from the
        // tabs.
        deviceTypeList = new ArrayList<>();
        if (plantSummaryInfo != null) {

            // Types are added in this fixed order, which is also the tab order and decides the
            // default selection. A null count object and a total of zero both leave a type out.
            if (plantSummaryInfo.getInverterCount() != null) {
                if (plantSummaryInfo.getInverterCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.INVERTER);
                }
            }
            if (plantSummaryInfo.getMeterCount() != null) {
                if (plantSummaryInfo.getMeterCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.METER);
                }
            }
            if (plantSummaryInfo.getPvModuleCount() != null) {
                if (plantSummaryInfo.getPvModuleCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.PV_MODULE);
                }
            }
            if (plantSummaryInfo.getWeatherStationCount() != null) {
                if (plantSummaryInfo.getWeatherStationCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.WEATHER_STATION);
                }
            }
            if (plantSummaryInfo.getMicroInverterCount() != null) {
                if (plantSummaryInfo.getMicroInverterCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.MICRO_INVERTER);
                }
            }
            if (plantSummaryInfo.getCombinerBoxCount() != null) {
                if (plantSummaryInfo.getCombinerBoxCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.COMBINER_BOX);
                }
            }
            if (plantSummaryInfo.getRepeaterCount() != null) {
                if (plantSummaryInfo.getRepeaterCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.REPEATER);
                }
            }
            if (plantSummaryInfo.getBatteryCount() != null) {
                if (plantSummaryInfo.getBatteryCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.BATTERY);
                }
            }
            // Collector is checked after battery here, so it comes late in the tabs, while Adapter
            // builds it as view type 4.
            if (plantSummaryInfo.getCollectorCount() != null) {
                if (plantSummaryInfo.getCollectorCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.COLLECTOR);
                }
            }
            if (plantSummaryInfo.getDtuCount() != null) {
                if (plantSummaryInfo.getDtuCount().getTotal() > 0) {
                    deviceTypeList.add(DeviceType.DTU);
                }
            }
        }
        // With no earlier choice, the first type offered becomes selected. If the plant has none,
        // curDeviceType stays null.
        if (curDeviceType == null && !deviceTypeList.isEmpty()) {
            curDeviceType = deviceTypeList.get(0);
        }
        // A selection that is no longer offered falls back to the first type. For example, if the
        // counts give [INVERTER, BATTERY] and METER was selected, INVERTER becomes selected. If
        // the list is empty, the old selection is kept.
        if (curDeviceType != null && deviceTypeList != null && !deviceTypeList.isEmpty() && !deviceTypeList.contains(curDeviceType)) {
            curDeviceType = deviceTypeList.get(0);
        }
        // The adapter gets the list and the selection together so it can mark the current tab.
        if (mDeviceTypeAdapter != null) {
            mDeviceTypeAdapter.setDatas(deviceTypeList, curDeviceType);
        }
        // Runs after every successful summary, even when no types are offered. In that case doGet
        // either just ends the refresh or reloads the previously kept type.
        doGet(true);
    }

    /**
     * Loads one page of curDeviceType. isRefresh true asks for page 1 and replaces the list; false
     * asks for pageIndex and appends. Public, so the host can trigger a reload directly.
     */
    public void doGet(boolean isRefresh) {
        if (mPActivity != null) {
            // The plant id is re-read on every call, so a load-more after the host changes plants
            // uses the new id.
            plantId = ((PlantMainNewActivity) mPActivity).getPlantId();
        }
        // With no type chosen there is nothing to load. The pull indicator is ended 200 ms later
        // through a Handler on the calling thread, instead of at once.
        if (curDeviceType == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSvDevice.onRefreshComplete();
                }
            }, 200);
            return;
        }
        // Each type has its own loader because each endpoint returns a different bean class. Every
        // loader still writes into the same adapter and pageIndex.
        switch (curDeviceType) {
            case INVERTER:
                doGetInverter(isRefresh);
                break;
            case METER:
                doGetMeter(isRefresh);
                break;
            case PV_MODULE:
                doGetPvModule(isRefresh);
                break;
            case WEATHER_STATION:
                doGetWeatherStation(isRefresh);
                break;
            case COLLECTOR:
                doGetCollector(isRefresh);
                break;
            case MICRO_INVERTER:
                doGetMircoInverter(isRefresh);
                break;
            case COMBINER_BOX:
                doGetCombinerBox(isRefresh);
                break;
            case REPEATER:
                doGetRepeater(isRefresh);
                break;
            case BATTERY:
                doGetBattery(isRefresh);
                break;
            case DTU:
                doGetDtu(isRefresh);
                break;
            // Any other type only ends the refresh after the same 200 ms delay, leaving the list
            // unchanged.
            default:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSvDevice.onRefreshComplete();
                    }
                }, 200);
                break;
        }
    }

    /**
     * Loads inverters. The paging and merge rules here are the same in every other loader, which
     * only differ in endpoint and bean class.
     */
    private void doGetInverter(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // Every list request asks for the current page, or page 1 on a refresh, 20 items per page,
        // sorted ascending by name.
        PlantServiceImpl
                .getPlantInverterList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantInverterListRetBean>(mPActivity) {
                    // Handles a successful inverter response. It decides between replacing the
                    // list, appending a page and keeping the current rows.
                    @Override
                    protected void onRightReturn(PlantInverterListRetBean data) {
                        // On a refresh, paging restarts from 1 before the increment below, so the
                        // next load-more asks for page 2.
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        // Starts empty. It stays empty on a refresh whose response has no data
                        // list, which leaves the list blank and shows the empty view.
                        List<PlantInverterListRetBean.DataBean> mList = new ArrayList<>();
                        // pageIndex advances for every response that carries a data list, whether
                        // it is a refresh or a load-more and whether the list holds items or not.
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                // On a refresh, the response list itself becomes the adapter data
                                // and replaces whatever type was shown before.
                                mList = data.getData();
                            } else {
                                // On load-more, an empty page leaves the shown list as it is and
                                // only shows a toast. The toast is skipped once the fragment is
                                // no longer added, because getResources needs an attached fragment.
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // The accumulated list is rebuilt from the adapter's current
                                    // items of the type being loaded, and the new page is
                                    // appended after them. Items of another type are dropped.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantInverterListRetBean.DataBean) {
                                                mList.add((PlantInverterListRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    // The new page is appended after the kept rows. For example,
                                    // 20 shown inverters plus a page of 20 gives 40 rows.
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            // When the response has no data list, a load-more keeps the current
                            // items of its type. A refresh instead clears the list to empty.
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantInverterListRetBean.DataBean) {
                                            mList.add((PlantInverterListRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Every path that reaches this point replaces the adapter data. Only the
                        // empty load-more page returns earlier and leaves the rows as they are.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator when the request finishes, after the base handling.
                    // Pull-down and pull-up both rely on it to hide the header or footer.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads meters under the same paging and merge rules as doGetInverter. Each meter bean's
     * config later decides the configured label and the config screen in MeterLvItem.
     */
    private void doGetMeter(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // Same page choice, page size of 20 and ascending name order as the inverter request,
        // against the meter endpoint.
        PlantServiceImpl
                .getPlantMeterList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantMeterListRetBean>(mPActivity) {
                    // Handles a successful meter response with the same replace-or-append rules as
                    // the inverter loader.
                    @Override
                    protected void onRightReturn(PlantMeterListRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantMeterListRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Only meter beans are kept from the adapter, so rows of a
                                    // type shown before are not mixed into the meter list.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantMeterListRetBean.DataBean) {
                                                mList.add((PlantMeterListRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantMeterListRetBean.DataBean) {
                                            mList.add((PlantMeterListRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter data with the meter list built above.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the meter request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads PV modules. The replace-or-append rules are those of doGetInverter.
     */
    private void doGetPvModule(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantPvModuleList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantPvModuleListRetBean>(mPActivity) {
                    // Handles a successful PV module response. A refresh resets paging and a
                    // non-empty load-more page is appended.
                    @Override
                    protected void onRightReturn(PlantPvModuleListRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantPvModuleListRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Keeps the PV module rows already shown as the head of the
                                    // merged list.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantPvModuleListRetBean.DataBean) {
                                                mList.add((PlantPvModuleListRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantPvModuleListRetBean.DataBean) {
                                            mList.add((PlantPvModuleListRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Pushes the PV module list, replacing the previous rows.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the PV module request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads weather stations with the shared paging rules. Their rows show no power or energy
     * values.
     */
    private void doGetWeatherStation(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantWeatherStationList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantWeatherStationListRetBean>(mPActivity) {
                    // Handles a successful weather station response with the same
                    // replace-or-append rules.
                    @Override
                    protected void onRightReturn(PlantWeatherStationListRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantWeatherStationListRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Carries over only the weather station beans before appending
                                    // the new page.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantWeatherStationListRetBean.DataBean) {
                                                mList.add((PlantWeatherStationListRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantWeatherStationListRetBean.DataBean) {
                                            mList.add((PlantWeatherStationListRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter rows with the weather station list.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the weather station request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads micro inverters, the MICRO_INVERTER case of doGet. The paging rules are shared with
     * the other loaders.
     */
    private void doGetMircoInverter(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantMicroInverterList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantMicroInverterRetBean>(mPActivity) {
                    // Handles a successful micro inverter response with the same replace-or-append
                    // rules.
                    @Override
                    protected void onRightReturn(PlantMicroInverterRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantMicroInverterRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Keeps the micro inverter rows already shown so the new page
                                    // extends them.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantMicroInverterRetBean.DataBean) {
                                                mList.add((PlantMicroInverterRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantMicroInverterRetBean.DataBean) {
                                            mList.add((PlantMicroInverterRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Pushes the micro inverter list to the adapter.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the micro inverter request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads combiner boxes using the same page choice and merge rules as the other loaders.
     */
    private void doGetCombinerBox(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantCombinerBoxList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantCombinerBoxRetBean>(mPActivity) {
                    // Handles a successful combiner box response with the same replace-or-append
                    // rules.
                    @Override
                    protected void onRightReturn(PlantCombinerBoxRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantCombinerBoxRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Collects the current combiner box rows as the head of the
                                    // merged list.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantCombinerBoxRetBean.DataBean) {
                                                mList.add((PlantCombinerBoxRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantCombinerBoxRetBean.DataBean) {
                                            mList.add((PlantCombinerBoxRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter data with the combiner box list.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the combiner box request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads repeaters with the shared paging and merge rules.
     */
    private void doGetRepeater(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantRepeaterList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantRepeaterRetBean>(mPActivity) {
                    // Handles a successful repeater response with the same replace-or-append
                    // rules.
                    @Override
                    protected void onRightReturn(PlantRepeaterRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantRepeaterRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Keeps the repeater rows already shown before appending the
                                    // page.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantRepeaterRetBean.DataBean) {
                                                mList.add((PlantRepeaterRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantRepeaterRetBean.DataBean) {
                                            mList.add((PlantRepeaterRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Pushes the repeater list to the adapter.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the repeater request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads batteries. Like every loader, it shares pageIndex with the other types.
     */
    private void doGetBattery(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantBatteryList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantBatteryRetBean>(mPActivity) {
                    // Handles a successful battery response with the same replace-or-append rules.
                    @Override
                    protected void onRightReturn(PlantBatteryRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantBatteryRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Keeps only battery beans from the current rows before
                                    // appending.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantBatteryRetBean.DataBean) {
                                                mList.add((PlantBatteryRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantBatteryRetBean.DataBean) {
                                            mList.add((PlantBatteryRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter rows with the battery list.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the battery request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads DTUs under the same page choice and merge rules.
     */
    private void doGetDtu(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantDtuList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantDtuRetBean>(mPActivity) {
                    // Handles a successful DTU response with the same replace-or-append rules.
                    @Override
                    protected void onRightReturn(PlantDtuRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantDtuRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Carries the DTU rows already shown into the merged list.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantDtuRetBean.DataBean) {
                                                mList.add((PlantDtuRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantDtuRetBean.DataBean) {
                                            mList.add((PlantDtuRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Pushes the DTU list to the adapter.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator once the DTU request finishes.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        mSvDevice.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads collectors. It is the only loader that checks mSvDevice for null before ending the
     * refresh.
     */
    private void doGetCollector(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl
                .getPlantCollectorList(mPActivity, plantId, isRefresh ? 1 : pageIndex, 20, "", "ASC", "name", true)
                .subscribe(new CommonSubscriber<PlantCollectorListRetBean>(mPActivity) {
                    // Handles a successful collector response with the same replace-or-append
                    // rules.
                    @Override
                    protected void onRightReturn(PlantCollectorListRetBean data) {
                        if (isRefresh) {
                            pageIndex = 1;
                        }
                        List<PlantCollectorListRetBean.DataBean> mList = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            pageIndex = pageIndex + 1;
                            if (isRefresh) {
                                mList = data.getData();
                            } else {
                                if (data.getData().isEmpty()) {
                                    if (isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                } else {
                                    // Keeps the collector rows already shown before appending the
                                    // new page.
                                    if (mAdapter != null && mAdapter.getDatas() != null) {
                                        for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                            if (mBean instanceof PlantCollectorListRetBean.DataBean) {
                                                mList.add((PlantCollectorListRetBean.DataBean) mBean);
                                            }
                                        }
                                    }
                                    mList.addAll(data.getData());
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean mBean : mAdapter.getDatas()) {
                                        if (mBean instanceof PlantCollectorListRetBean.DataBean) {
                                            mList.add((PlantCollectorListRetBean.DataBean) mBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter rows with the collector list.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    }

                    // Ends the pull indicator only while the scroll view reference is set.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mSvDevice != null) {
                            mSvDevice.onRefreshComplete();
                        }
                    }
                });

    }

    /**
     * Entry point for a full reload. It pulls the plant id, relation and role data from the host,
     * then starts the summary, type list and page 1 chain. Type taps and matching bus events call
     * it too.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (mPActivity != null) {
            plantId = ((PlantMainNewActivity) mPActivity).getPlantId();
            relationEntity = ((PlantMainNewActivity) mPActivity).getRelationEntity();
            roleCodeList = ((PlantMainNewActivity) mPActivity).getRoleCodeList();
        }
        // The page is reset here, so a failed summary still leaves paging at 1.
        pageIndex = 1;
        getPlantSummary();
    }

    /**
     * Returns the plant id last copied from the host. It stays null before the first onUpdate or
     * doGet.
     */
    public String getPlantId() {
        return plantId;
    }

    /**
     * Starts a pull-down refresh from code. A running refresh is ended first, and the mode is set
     * to pull-from-start so the refresh shown is the top one, which the listener maps to
     * getPlantSummary. It returns quietly before the views are bound.
     */
    private void gotoRefresh() {
        if (mSvDevice == null) {
            return;
        }
        if (mSvDevice.isRefreshing()) {
            mSvDevice.onRefreshComplete();
        }
        mSvDevice.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mSvDevice.setRefreshing();
    }

    /**
     * Sets the type to show, ignoring null. The choice only takes effect on the next
     * updateDeviceTypeList, which replaces it with the first offered type if the plant has none of
     * it.
     */
    public void setCurDeviceType(DeviceType mCurDeviceType) {
        if (mCurDeviceType != null) {
            curDeviceType = mCurDeviceType;
        }
    }

    /**
     * Registers on the default EventBus for the whole fragment lifetime, so the three subscribers
     * below can run onUpdate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    /**
     * Unregisters from the bus, matching the registration in onCreate, so no events reach a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It reloads only when the event id equals the current plant id;
     * a null event, a null id or an unset plantId never matches.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onAddCollectorEvent(AddCollectorEvent event) {
        if (event != null && event.getId() != null && event.getId().equals(plantId)) {
            onUpdate();
        }
    }

    /**
     * A removed collector may drop the collector count to zero. onUpdate rebuilds the type list,
     * so that tab disappears and the selection falls back if needed.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onRemoveCollectorEvent(RemoveCollectorEvent event) {
        if (event != null && event.getId() != null && event.getId().equals(plantId)) {
            onUpdate();
        }
    }

    /**
     * A device added to this plant may add a new type tab. The same plant-id match as the
     * collector events decides whether to reload.
     */
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void onAddDevicerEvent(AddDeviceEvent event) {
        if (event != null && event.getId() != null && event.getId().equals(plantId)) {
            onUpdate();
        }
    }

    /**
     * Multi-type adapter. Each view type from 0 to 9 gets its own row class and layout, and all
     * rows receive the host as PlantMainNewActivity.
     */
    static class Adapter extends AbsMultiTypeLvAdapter_<AdapterMultiTypeDataBean, PlantMainNewActivity> {
        /**
         * One shared LayoutParams instance, full width and content height, set on every row view
         * created below.
         */
        private ViewGroup.LayoutParams layoutParams;

        /**
         * Builds the shared layout params once, so each row creation reuses them.
         */
        public Adapter(Activity mPActivity) {
            super(mPActivity);
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Must match the number of cases handled in onCreateItemView, 0 through 9.
         */
        @Override
        protected int onGetTypeCount() {
            return 10;
        }

        /**
         * Builds the row view for a view type, using the row's class and layout for that type.
         */
        @Override
        protected AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> onCreateItemView(int viewType) {

            // Each case builds its row through AbsLvItemView.build and sets the layout params only
            // when build returns a view.
            switch (viewType) {
                // Type 0 builds the inverter row, which shows power and daily energy.
                case 0:
                    //INVERTER
                    InverterLvItem mInverterLvItem = AbsLvItemView.build(getPActivity(), InverterLvItem.class, R.layout.plant_child_device_inverter_lv_item_layout);
                    if (mInverterLvItem != null) {
                        mInverterLvItem.setLayoutParams(layoutParams);
                    }
                    return mInverterLvItem;
                // Type 1 builds the meter row, which carries the config label and config action.
                case 1:
                    //METER
                    MeterLvItem mMeterLvItem = AbsLvItemView.build(getPActivity(), MeterLvItem.class, R.layout.plant_child_device_meter_lv_item_layout);
                    if (mMeterLvItem != null) {
                        mMeterLvItem.setLayoutParams(layoutParams);
                    }
                    return mMeterLvItem;
                // Type 2 builds the PV module row.
                case 2:
                    //PV_MODULE
                    PvModuleLvItem mPvModuleLvItem = AbsLvItemView.build(getPActivity(), PvModuleLvItem.class, R.layout.plant_child_device_module_lv_item_layout);
                    if (mPvModuleLvItem != null) {
                        mPvModuleLvItem.setLayoutParams(layoutParams);
                    }
                    return mPvModuleLvItem;
                // Type 3 builds the weather station row.
                case 3:
                    //WEATHER_STATION
                    WeatherStationLvItem mWeatherStationLvItem = AbsLvItemView.build(getPActivity(), WeatherStationLvItem.class, R.layout.plant_child_device_weather_lv_item_layout);
                    if (mWeatherStationLvItem != null) {
                        mWeatherStationLvItem.setLayoutParams(layoutParams);
                    }
                    return mWeatherStationLvItem;
                // Type 4 builds the collector row.
                case 4:
                    //COLLECTOR
                    CollectorLvItem mCollectorLvItem = AbsLvItemView.build(getPActivity(), CollectorLvItem.class, R.layout.plant_child_device_collector_lv_item_layout);
                    if (mCollectorLvItem != null) {
                        mCollectorLvItem.setLayoutParams(layoutParams);
                    }
                    return mCollectorLvItem;
                // Type 5 builds the micro inverter row.
                case 5:
                    //MicroInverter
                    MicroInverterLvItem mMicroInverterLvItem = AbsLvItemView.build(getPActivity(), MicroInverterLvItem.class, R.layout.plant_child_device_micro_inverter_lv_item_layout);
                    if (mMicroInverterLvItem != null) {
                        mMicroInverterLvItem.setLayoutParams(layoutParams);
                    }
                    return mMicroInverterLvItem;
                // Type 6 builds the combiner box row.
                case 6:
                    //COMBINER_BOX
                    CombinerBoxLvItem mCombinerBoxLvItem = AbsLvItemView.build(getPActivity(), CombinerBoxLvItem.class, R.layout.plant_child_device_combiner_box_lv_item_layout);
                    if (mCombinerBoxLvItem != null) {
                        mCombinerBoxLvItem.setLayoutParams(layoutParams);
                    }
                    return mCombinerBoxLvItem;
                // Type 7 builds the repeater row.
                case 7:
                    //REPEATER
                    RepeaterLvItem mRepeaterLvItem = AbsLvItemView.build(getPActivity(), RepeaterLvItem.class, R.layout.plant_child_device_repeater_lv_item_layout);
                    if (mRepeaterLvItem != null) {
                        mRepeaterLvItem.setLayoutParams(layoutParams);
                    }
                    return mRepeaterLvItem;
                // Type 8 builds the battery row.
                case 8:
                    //BatteryLvItem
                    BatteryLvItem mBatteryLvItem = AbsLvItemView.build(getPActivity(), BatteryLvItem.class, R.layout.plant_child_device_battery_lv_item_layout);
                    if (mBatteryLvItem != null) {
                        mBatteryLvItem.setLayoutParams(layoutParams);
                    }
                    return mBatteryLvItem;
                // Type 9 builds the DTU row.
                case 9:
                    //DTU
                    DtuLvItem mDtuLvItem = AbsLvItemView.build(getPActivity(), DtuLvItem.class, R.layout.plant_child_device_dtu_lv_item_layout);
                    if (mDtuLvItem != null) {
                        mDtuLvItem.setLayoutParams(layoutParams);
                    }
                    return mDtuLvItem;

            }
            // Any view type outside 0 to 9 gets no row view.
            return null;
        }
    }

    /**
     * Inverter row: name, serial number, status icon and text, power, daily energy and the system
     * name line.
     */
    static class InverterLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvPower)
        SubTextView tvPower;
        @BindView(R.id.tvDayEnergy)
        SubTextView tvDayEnergy;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public InverterLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * The bound entity is read only after super.updateUi runs. The cast throws if a bean other
         * than an inverter bean is bound to this row.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantInverterListRetBean.DataBean mInverterBean = (PlantInverterListRetBean.DataBean) entity;
            // The name is formatted together with the inverter type label, and the serial number
            // is formatted the same way.
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text1)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            // The device state is converted to an int once for the icon and again for the status
            // text, so both always reflect the same state value.
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            // Power and energy strings come from PlantHelper, which receives the activity together
            // with the raw generation values.
            tvPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, mInverterBean.getGenerationPower()));
            tvDayEnergy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, mInverterBean.getGeneration()));
            // The system name is placed into the localized inverter network pattern.
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_inverter_text3), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }

    /**
     * Meter row. Unlike the other rows, it shows a config status label and has a tappable config
     * action.
     */
    static class MeterLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;
        @BindView(R.id.tvConfigStatus)
        SubTextView tvConfigStatus;
        @BindView(R.id.tvConfig)
        SubTextView tvConfig;

        public MeterLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the meter row. The cast needs a meter bean; the local name refers to the inverter
         * type, but the bean is a meter bean.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantMeterListRetBean.DataBean mInverterBean = (PlantMeterListRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text5)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            // A non-null config shows the configured label in the configured colour. A null config
            // shows the unconfigured label and colour.
            if (mInverterBean.getConfig() != null) {
                tvConfigStatus.setText(getResources().getString(R.string.device_meter_config_type_2));
                tvConfigStatus.setTextColor(ContextCompat.getColor(mPActivity, R.color.meter_configured_color));
            } else {
                tvConfigStatus.setText(getResources().getString(R.string.device_meter_config_type_1));
                tvConfigStatus.setTextColor(ContextCompat.getColor(mPActivity, R.color.meter_unconfigured_color));
            }
            // The system name is placed into the meter network pattern.
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_meter_text2), StringUtil.formatStr(mInverterBean.getSystemName())));
        }

        /**
         * Opens the meter config screen for this row's meter when the config action is tapped.
         */
        @OnClick(R.id.tvConfig)
        void onConfig() {
            // Leaves silently when there is no host, no entity, or the entity is not a meter bean.
            if (mPActivity == null || entity == null || !(entity instanceof PlantMeterListRetBean.DataBean)) {
                return;
            }
            PlantMeterListRetBean.DataBean mDataBean = (PlantMeterListRetBean.DataBean) entity;
            // A meter without an id, or with an id equal to the empty string, cannot be
            // configured, so nothing opens.
            if (mDataBean == null || mDataBean.getId() == null || mDataBean.getId().equals("")) {
                return;
            }
            // The plant id comes from the host activity, not the fragment, and must be set before
            // the screen opens.
            String plantid = mPActivity.getPlantId();
            if (plantid == null || plantid.equals("")) {
                return;
            }
            // Passes the plant id, meter id, serial number, name and the current config, which may
            // be null.
            MeterConfigMainActivity.startFrom(mPActivity, plantid, mDataBean.getId(), mDataBean.getSerialNumber(), mDataBean.getName(), mDataBean.getConfig());
        }
    }

    /**
     * PV module row, laid out like the inverter row but reading DC output and daily generation
     * fields.
     */
    static class PvModuleLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvPower)
        SubTextView tvPower;
        @BindView(R.id.tvDayEnergy)
        SubTextView tvDayEnergy;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public PvModuleLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the PV module row. The cast needs a PV module bean.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantPvModuleListRetBean.DataBean mInverterBean = (PlantPvModuleListRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text16)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            // Power comes from the DC output total and energy from the daily generation, both
            // formatted by PlantHelper.
            tvPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, mInverterBean.getDcOutputTotalPower()));
            tvDayEnergy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, mInverterBean.getDailyPowerGeneration()));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_module_text3), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }

    /**
     * Weather station row: name, serial number, status and system name, with no power or energy
     * fields.
     */
    static class WeatherStationLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public WeatherStationLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the weather station row. The cast needs a weather station bean, and the name is
         * formatted with the weather station label.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantWeatherStationListRetBean.DataBean mInverterBean = (PlantWeatherStationListRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text4)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_weather_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


    /**
     * Collector row with the same fields as the weather station row.
     */
    static class CollectorLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public CollectorLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the collector row. The cast needs a collector bean, and the system name goes into
         * the collector network pattern.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantCollectorListRetBean.DataBean mInverterBean = (PlantCollectorListRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text18)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_collector_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


    /**
     * Micro inverter row. Unlike the inverter row, it shows no power or energy.
     */
    static class MicroInverterLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public MicroInverterLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the micro inverter row. The cast needs a micro inverter bean, and the name is
         * formatted with the micro inverter label.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantMicroInverterRetBean.DataBean mInverterBean = (PlantMicroInverterRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text15)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_micro_inverter_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


    /**
     * Combiner box row: name, serial number, status and system name only.
     */
    static class CombinerBoxLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public CombinerBoxLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the combiner box row. The cast needs a combiner box bean, and status icon and text
         * come from the same state value.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantCombinerBoxRetBean.DataBean mInverterBean = (PlantCombinerBoxRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text2)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_combiner_box_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


    /**
     * Repeater row with the shared name, serial number, status and network fields.
     */
    static class RepeaterLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public RepeaterLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the repeater row. The cast needs a repeater bean, and the name is formatted with
         * the repeater label.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantRepeaterRetBean.DataBean mInverterBean = (PlantRepeaterRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text14)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_repeater_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


    /**
     * Battery row with the shared name, serial number, status and network fields.
     */
    static class BatteryLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public BatteryLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the battery row. The cast needs a battery bean, and the system name goes into the
         * battery network pattern.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantBatteryRetBean.DataBean mInverterBean = (PlantBatteryRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text3)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_battery_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


    /**
     * DTU row, the last view type, with the shared basic fields.
     */
    static class DtuLvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantMainNewActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public DtuLvItem(Context context, int rc) {
            super(context, rc);
        }

        /**
         * Fills the DTU row. The cast needs a DTU bean, and the name is formatted with the DTU
         * label.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
            super.updateUi(position, list);
            PlantDtuRetBean.DataBean mInverterBean = (PlantDtuRetBean.DataBean) entity;
            tvName.setText(StringUtil.formatStr(mInverterBean.getName(), getResources().getString(R.string.device_type_text13)));
            tvSn.setText(StringUtil.formatStr(mInverterBean.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(mInverterBean.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(mInverterBean.getDeviceState()))));
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_dtu_text1), StringUtil.formatStr(mInverterBean.getSystemName())));
        }
    }


}
