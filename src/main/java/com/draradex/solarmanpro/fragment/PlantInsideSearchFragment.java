/*
 * Runs a keyword search inside one plant and shows the hits in a pull-to-refresh list; the search
 * covers alerts, maintenance records or one device category, chosen by setType. Every pull first
 * re-reads the plant id, keyword, relation and role data, time zone and request code from the host
 * activity through doGetPre. doGet then sends the request to the fetcher for the current search
 * type. A pull-down asks for page 1 and replaces the rows, while a pull-up asks for pageIndex and
 * appends, 20 records per request. A tap either hands the chosen device back to the activity or,
 * after permission checks, opens the alert, maintenance or device screen. The host starts a fresh
 * search by calling setNewKeywords(true) and then onUpdate, which forces a pull-down.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AlertMainNewActivity;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.activity.MaintainRecordMainActivity;
import com.draradex.solarmanpro.activity.PlantInsideSearchActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.PlantInsideSearchEntity;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantBatteryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCollectorListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCombinerBoxRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDtuRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantInverterListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMeterListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMicroInverterRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPvModuleListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRepeaterRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantWeatherStationListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PlantInsideSearchFragment extends AbstractFragment<PlantInsideSearchActivity> {
    /**
     * Created in initView against the host activity; every fetcher recreates its service if it is
     * still null.
     */
    private PlantServiceImpl plantService;
    private AlertServiceImpl alertService;
    private OperationServiceImpl operationService;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.lvData)
    PullToRefreshListView lvData;
    /**
     * Holds the rows shown in lvData. A pull-down replaces its list, and a pull-up copies the
     * current list and appends the new page.
     */
    private Adapter mAdapter;
    /**
     * Search category: -1 searches alerts, -2 searches maintenance records, and any other value is
     * treated as a DeviceType type value. It defaults to alerts until setType is called.
     */
    private int searchType = -1;
    /**
     * Overwritten from the host activity on every doGetPre, so it holds the keyword most recently
     * read.
     */
    private String searchKey = "";
    /**
     * Set by the host through setNewKeywords. onUpdate forces a pull-down only while it is true,
     * and doGet clears it once a request is actually sent.
     */
    private boolean isNewKeywords = false;
    /**
     * One-based page number for the next request. A pull-down's reply resets it to 1, and each
     * successful response advances it by one, so an empty load-more page leaves it unchanged.
     */
    private int pageIndex = 1;
    /**
     * Empty until doGetPre copies it from the activity. Every fetcher returns without a request
     * while it is null or empty.
     */
    private String plantId = "";
    /**
     * Anchor for the alert time window. The real-time call replaces it only with a non-zero value,
     * and the value otherwise carries over between searches.
     */
    private Long updateTime;
    /**
     * Comes from the activity, or from initTimeZone when the activity has none. It sets the alert
     * window and is passed to the alert screen.
     */
    private TimeZone plantTimeZone;
    /**
     * Prompt built in doGetPre from searchType. It becomes the search hint and is toasted when a
     * search is tried with an empty keyword.
     */
    private String tips;
    /**
     * Copied from the activity. The value 85 turns taps into returning a device to the activity
     * and lets a search run with an empty keyword.
     */
    private int requestCode = 0;

    /**
     * Passed unchanged to DeviceMainNewActivity, together with roleCodeList, when a device row is
     * opened.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * Inflates the layout and binds the annotated views. initView must run after the bind because
     * it configures lvData.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plant_inside_search_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Builds the three services and the adapter, sets the empty view and routes pull-down to
     * doGet(true) and pull-up to doGet(false).
     */
    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        alertService = new AlertServiceImpl(mPActivity);
        operationService = new OperationServiceImpl(mPActivity);
        // The empty view appears whenever the adapter holds no rows, for example after a pull-down
        // that returns nothing.
        lvData.getRefreshableView().setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        // BOTH lets either end of the list fire a callback. gotoRefresh later narrows the current
        // mode to force a pull-down.
        lvData.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new Adapter(mPActivity);
        lvData.setAdapter(mAdapter);
        lvData.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(false);
            }
        });
        // A tap runs one of two paths depending on requestCode: picking a device for the activity,
        // or opening a detail screen after permission checks.
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The list position is lowered by one before the adapter is read, so list position
                // 1 maps to adapter index 0. A null item ends the tap.
                PlantInsideSearchEntity item = (PlantInsideSearchEntity) mAdapter.getItem(pos - 1);
                if (item == null) {
                    return;
                }
                // In pick mode, alert rows (type -1) and rows without an id are ignored.
                // Maintenance and device rows that have an id are returned.
                if(requestCode == 85){
                    if (item.getType() == -1 || TextUtils.isEmpty(item.getId())) {
                        return;
                    }
                    // 传递device的情况
                    DeviceBaseBean entity = new DeviceBaseBean(item.getId(), item.getDeviceType(), item.getName(), item.getDeviceSn());
                    // The activity receives the row's id, device type, name and serial number
                    // wrapped in a DeviceBaseBean.
                    mPActivity.handleOkResult(entity);
                }else{
                    // Every non-alert row needs this permission, including maintenance rows, which
                    // must also pass a second check below.
                    if (item.getType() != -1) {
                        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
                            ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                            return;
                        }
                    }
                    if (item.getType() == -1) {
                        // 告警
                        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
                            ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                            return;
                        }

                        // An alert row needs both an id and a system id. The alert screen also
                        // receives the product id and the plant time zone.
                        if (item == null || item.getId() == null || item.getId().equals("") || item.getSystemId() == null || item.getSystemId().equals("")) {
                            return;
                        }
                        AlertMainNewActivity.startFromPlant(mPActivity, item.getSystemId(), item.getProductId(), item.getId(), item.getName(), plantTimeZone);
                    }else  if (item.getType() == -2) {
                        // 运维
                        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A5")) {
                            ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                            return;
                        }
                        // The system id is checked here too, but only the id and name go to the
                        // maintenance screen.
                        if (item == null || item.getId() == null || item.getId().equals("") || item.getSystemId() == null || item.getSystemId().equals("")) {
                            return;
                        }
                        MaintainRecordMainActivity.startFrom(mPActivity, item.getId(), item.getName());
                    } else if (item.getType() == DeviceType.INVERTER.getType()) {
                        // 逆变器
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        // A device row needs only a non-empty id. Each device branch opens the
                        // same screen with plantId, the row's system id, the parent device id and
                        // the parent type parsed from its stored value. The branches below differ
                        // only in the DeviceType passed.
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.INVERTER, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    } else if (item.getType() == DeviceType.METER.getType()) {
                        // 电表
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.METER, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    } else if (item.getType() == DeviceType.PV_MODULE.getType()) {
                        // 组串
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.PV_MODULE, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    } else if (item.getType() == DeviceType.WEATHER_STATION.getType()) {
                        // 气象站
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.WEATHER_STATION, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    } else if (item.getType() == DeviceType.COLLECTOR.getType()) {
                        // 采集器
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.COLLECTOR, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    }else if (item.getType() == DeviceType.MICRO_INVERTER.getType()) {
                        // 微型逆变器
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.MICRO_INVERTER, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    }else if (item.getType() == DeviceType.COMBINER_BOX.getType()) {
                        // 汇流箱
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.COMBINER_BOX, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    }else if (item.getType() == DeviceType.REPEATER.getType()) {
                        // 中继器
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.REPEATER, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    }else if (item.getType() == DeviceType.BATTERY.getType()) {
                        // 电池
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.BATTERY, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    }else if (item.getType() == DeviceType.DTU.getType()) {
                        if (item.getId() == null || item.getId().equals("")) {
                            return;
                        }
                        DeviceMainNewActivity.startFrom(mPActivity, plantId, item.getSystemId(), item.getId(), item.getName(), DeviceType.DTU, item.getParDeviceId(),DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()), relationEntity, roleCodeList);
                    }
                }
            }
        });
    }

    /**
     * Refreshes the activity context and the hint on every update, and starts a pull-down only
     * when a new keyword has been flagged.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        doGetPre();
        if (isNewKeywords) {
            gotoRefresh();
        }
    }

    /**
     * Clears the shown rows and resets paging even when called with false, so a later pull-up
     * would ask for page 1.
     */
    public void setNewKeywords(boolean isNewKeywords) {
        this.isNewKeywords = isNewKeywords;
        if (mAdapter != null) {
            mAdapter.setDatas(null);
        }
        pageIndex = 1;
    }

    /**
     * Copies the search context from the host activity and rebuilds tips from searchType. Without
     * an activity, every field keeps its previous value and no hint is set.
     */
    private void doGetPre() {
        if (mPActivity != null) {
            plantId = mPActivity.getPlantId();
            searchKey = mPActivity.getSearchKey();
            relationEntity = mPActivity.getRelationEntity();
            roleCodeList = mPActivity.getRoleCodeList();
            plantTimeZone = mPActivity.getPlantTimeZone();
            requestCode = mPActivity.getRequestCode();
        }
        if (mPActivity != null) {
            // -1 and -2 use fixed texts. Any other value is looked up as a device type, and its
            // localized name fills the format string.
            if (searchType == -1) {
                tips = getResources().getString(R.string.plant_inside_search_activity_text2);
            }else if(searchType == -2){
                tips = getResources().getString(R.string.plant_inside_search_activity_text8);
            } else {
                String nameStr = DeviceHelper.getDeviceTypeNameByType(mPActivity, searchType);
                // When AppUtil.getLanInt returns 1, a trailing space is added to the DTU name
                // before it goes into the format string.
                if (searchType == DeviceType.DTU.getType()) {
                    if (AppUtil.getLanInt(mPActivity) == 1) {
                        nameStr += " ";
                    }
                }
                tips = String.format(getResources().getString(R.string.plant_inside_search_activity_text1), nameStr);

            }
            // The same text serves as the input hint and as the tips label in the activity.
            mPActivity.setSearchHint(tips);
            mPActivity.setSearchTips(tips);
        }
    }

    /**
     * Does nothing once a time zone is set. Otherwise it uses the zone ID saved under
     * BUSINESS_TIMEZONE, or the device default when that saved value is not valid.
     */
    private void initTimeZone() {
        if (plantTimeZone == null) {
            String timeZoneKey = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
            // saved value gives GMT rather than the default zone.
            plantTimeZone = StringUtil.isStringValueValid(timeZoneKey) ? TimeZone.getTimeZone(timeZoneKey) : TimeZone.getDefault();
            if (plantTimeZone == null) {
                plantTimeZone = TimeZone.getDefault();
            }
        }
    }

    /**
     * Entry point for both pull directions. It refreshes the context, stops early on an empty
     * keyword, records the keyword in history on a pull-down, then calls the fetcher for
     * searchType with isRefresh carried through.
     */
    private void doGet(final boolean isRefresh) {
        doGetPre();
        // A null or empty keyword ends the search unless requestCode is 85, in which case the
        // request is sent with the empty key.
        if (requestCode != 85 && (searchKey == null || searchKey.equals(""))) {
            // Only a pull-down clears the rows and resets paging here. An empty-key pull-up leaves
            // the rows already shown.
            if (isRefresh) {
                if (mAdapter != null) {
                    if (mAdapter.getDatas() != null) {
                        mAdapter.setDatas(null);
                    }
                }
                pageIndex = 1;
            }
            ToastUtil.showShort(mAppContext, tips);
            // The Handler uses the calling thread's looper, and the pull indicator is closed 500
            // ms later rather than at once.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lvData.onRefreshComplete();
                }
            }, 500);
            // Returning here skips clearing isNewKeywords, so a flagged keyword stays pending for
            // the next onUpdate.
            return;
        }
        isNewKeywords = false;
        if (isRefresh) {
            // History is recorded only on a pull-down, so paging through the same search does not
            // add the keyword again.
            if (mPActivity != null) {
                mPActivity.addSearchHistory(searchKey);
            }
        }
        // For alerts, a pull-down first asks for plant real-time data to update updateTime, and
        // that call then starts the page-1 alert request. A pull-up goes straight to the alert
        // request using the stored updateTime.
        if (searchType == -1) {
            if (isRefresh) {
                doGetPlantRealTime();
            } else {
                doGetAlert(false);
            }
        } else if(searchType == -2){
            // 运维
            doGetMaintain(isRefresh);
        } else if (searchType == DeviceType.INVERTER.getType()) {
            // 逆变器
            doGetInverter(isRefresh);
        } else if (searchType == DeviceType.METER.getType()) {
            // 电表
            doGetMeter(isRefresh);
        } else if (searchType == DeviceType.PV_MODULE.getType()) {
            // 组串
            doGetPvModule(isRefresh);
        } else if (searchType == DeviceType.WEATHER_STATION.getType()) {
            // 气象站
            doGetWeatherStation(isRefresh);
        } else if (searchType == DeviceType.COLLECTOR.getType()) {
            // 采集器
            doGetCollector(isRefresh);
        }else if (searchType == DeviceType.MICRO_INVERTER.getType()) {
            // 微型逆变器
            doGetMircoInverter(isRefresh);
        }else if (searchType == DeviceType.COMBINER_BOX.getType()) {
            // 汇流箱
            doGetCombinerBox(isRefresh);
        }else if (searchType == DeviceType.REPEATER.getType()) {
            // 中继器
            doGetRepeater(isRefresh);
        }else if (searchType == DeviceType.BATTERY.getType()) {
            // 电池
            doGetBattery(isRefresh);
        }else if (searchType == DeviceType.DTU.getType()) {
            // DTU
            doGetDtu(isRefresh);
        }

    }

    /**
     * Fetches the plant's real-time data only to capture its last update time, which anchors the
     * alert window. The alert search is started from onFinish rather than from onRightReturn.
     */
    private void doGetPlantRealTime() {
        // Without a plant id, nothing is requested, so the alert search is not started either.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.getPlantRealTime(plantId, false).subscribe(new CommonSubscriber<PlantRealTimeRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantRealTimeRetBean bean) {
                // A zero update time keeps whatever updateTime already held. doGetAlert then falls
                // back to the current time if that value is still null or not positive.
                if (bean.getLastUpdateTime() != 0) {
                    updateTime = bean.getLastUpdateTime();
                }
                // The time zone is filled in here only when neither the activity nor an earlier
                // call has supplied one.
                if (plantTimeZone == null) {
                    initTimeZone();
                }
                Long timestamp = updateTime;
            }

            @Override
            protected void onErrorReturn(int code, PlantRealTimeRetBean bean) {
                super.onErrorReturn(code, bean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                doGetAlert(true);
            }
        });
    }

    /**
     * Searches plant alerts whose time lies in a window ending just after updateTime, newest
     * first, 20 per page. For a pull-down it is called with isRefresh true after the real-time
     * call; for a pull-up it is called directly with false.
     */
    private void doGetAlert(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (alertService == null) {
            alertService = new AlertServiceImpl(mPActivity);
        }
        // The time zone has to be known before the window is computed, since both ends of the
        // window depend on it.
        initTimeZone();
        // Without a positive updateTime, the current time from DateTimeUtil in the plant zone is
        // used and stored, so later pages reuse the same anchor.
        if (updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }
        // The window ends 60 past updateTime; for example, an updateTime of 1000 gives an endTime
        // of 1060. The start is then derived from that end, the plant zone and 31 days.
        Long endTime = BigDecimalUtil.add(updateTime.longValue(), 60L);
        Long startTime = DateTimeUtil.getUTCSecondPreSomeDaysBySecond(endTime, plantTimeZone, 31);

        // The request carries the app language, both window ends, the plant id converted to a
        // long, and the keyword.
        GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity), startTime, endTime, StringUtil.getLongValue(plantId), searchKey);
        // Results are sorted by alertTime in descending order. A pull-down requests page 1
        // regardless of pageIndex, and a pull-up requests pageIndex.
        alertService.getPlantAlertList("DESC", "alertTime", isRefresh ? 1 : pageIndex, 20, reqBean, false).subscribe(new CommonSubscriber<PlantAlertListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantAlertListRetBean response) {
                List<PlantInsideSearchEntity> list;
                // A pull-down replaces all rows with this page, even when it is empty, and the
                // empty view then shows.
                if (isRefresh) {
                    list = parseAlertList(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        // The toast needs getResources, which is not available once the fragment
                        // is detached or removed.
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    // The new list holds the current rows followed by the parsed page, and
                    // setDatas receives this fresh list instead of a modified adapter list.
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseAlertList(response.getData()));
                }
                mAdapter.setDatas(list);
                // Example: after a pull-down, pageIndex becomes 2. A full pull-up then requests
                // page 2 and leaves pageIndex at 3.
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The pull indicator is closed here, not in onRightReturn, which returns early on
                // an empty page.
                lvData.onRefreshComplete();
            }
        });

    }

    /**
     * Turns alert records into rows with type -1, the marker that the tap handler and the row view
     * use for alerts. Null or empty input gives an empty list, and null records are skipped.
     */
    private List<PlantInsideSearchEntity> parseAlertList(List<PlantAlertListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantAlertListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            // Passes the rule id, device id, display name, serial number, device type, alert time
            // and product id, followed by two empty strings.
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(-1, bean.getRuleId(), bean.getDeviceId(), bean.getShowName(), bean.getDeviceSn(), bean.getDeviceType(), bean.getAlertTime(),bean.getProductId(),"","");
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Searches the plant's maintenance records by keyword, 20 per page. Unlike the alert and
     * device searches, it passes no sort field or direction.
     */
    private void doGetMaintain(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        // Page 1 on a pull-down and pageIndex on a pull-up, the same paging rule as the other
        // searches.
        operationService.getMaintainRecordList(searchKey, plantId, isRefresh ? 1 : pageIndex, 20,false).subscribe(new CommonSubscriber<MaintainRecordListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(MaintainRecordListRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseMaintainList(bean.getData());
                } else {
                    // On an empty pull-up page, the no-data toast appears only while the fragment
                    // is attached, and the rows stay as they are.
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseMaintainList(bean.getData()));
                }
                // Both directions end up here with the complete row list, after which the page
                // counter advances.
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });

    }

    /**
     * Builds rows with type -2 from the record id, system type id and name. These rows carry no
     * serial, and the row view hides that line for them.
     */
    private List<PlantInsideSearchEntity> parseMaintainList(List<MaintainRecordListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (MaintainRecordListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(-2, bean.getId(), bean.getSystemTypeId(), bean.getName());
            retList.add(entity);
        }
        return retList;
    }


    /**
     * Searches the plant's inverters by keyword, sorted by name in ascending order, 20 per page.
     * The other device searches below follow this same shape with their own service call and
     * parser.
     */
    private void doGetInverter(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // The trailing false argument is passed in the same way by every device search in this
        // class.
        plantService.getPlantInverterList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantInverterListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantInverterListRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseInverterList(bean.getData());
                } else {
                    // An empty pull-up page only shows a toast while attached; rows and paging are
                    // left alone.
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseInverterList(bean.getData()));
                }
                // setDatas receives either the first page or the merged list, depending on the
                // pull direction.
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Maps each inverter to an INVERTER row that keeps the id, system id, serial, raw type, parent
     * device id and parent type. A null name falls back to the localized inverter type name, while
     * an empty name is kept as is.
     */
    private List<PlantInsideSearchEntity> parseInverterList(List<PlantInverterListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantInverterListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.INVERTER) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.INVERTER.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Meter search: same paging and merge rules as doGetInverter, with the meter list call and
     * parseMeterList.
     */
    private void doGetMeter(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // Results are filtered by searchKey and ordered by name in ascending order.
        plantService.getPlantMeterList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantMeterListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantMeterListRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseMeterList(bean.getData());
                } else {
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseMeterList(bean.getData()));
                }
                // After this, a pull-down leaves pageIndex at 2 and each non-empty pull-up adds
                // one.
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces METER rows; a meter with no name is shown under the localized meter type name.
     */
    private List<PlantInsideSearchEntity> parseMeterList(List<PlantMeterListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantMeterListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.METER) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.METER.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * String (PV module) search with the same page-1 or pageIndex request and the same
     * replace-or-append handling.
     */
    private void doGetPvModule(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // Keyword, name sort and page size match the other device searches, so only the service
        // method differs.
        plantService.getPlantPvModuleList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantPvModuleListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantPvModuleListRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseModuleList(bean.getData());
                } else {
                    // An empty continuation page leaves the rows and pageIndex as they were.
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseModuleList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces PV_MODULE rows, skipping null records and substituting the type name for a null
     * device name.
     */
    private List<PlantInsideSearchEntity> parseModuleList(List<PlantPvModuleListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantPvModuleListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.PV_MODULE) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.PV_MODULE.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }


    /**
     * Weather-station search: the pull-down result replaces the rows, and a pull-up appends to the
     * current rows.
     */
    private void doGetWeatherStation(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // The weather-station list is requested in pages of 20, sorted by name in ascending order.
        plantService.getPlantWeatherStationList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantWeatherStationListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantWeatherStationListRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseWeatherList(bean.getData());
                } else {
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseWeatherList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces WEATHER_STATION rows with the parent device fields that the tap handler passes to
     * the device screen.
     */
    private List<PlantInsideSearchEntity> parseWeatherList(List<PlantWeatherStationListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantWeatherStationListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.WEATHER_STATION) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.WEATHER_STATION.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }



    /**
     * Micro-inverter search, using the same request and merge pattern as the other device
     * searches.
     */
    private void doGetMircoInverter(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // The page number is 1 for a refresh, otherwise the counter kept in pageIndex.
        plantService.getPlantMicroInverterList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantMicroInverterRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantMicroInverterRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseMircoInverterList(bean.getData());
                } else {
                    // No new records on a pull-up results in a toast while attached and leaves the
                    // state unchanged.
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseMircoInverterList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces MICRO_INVERTER rows; the type name replaces a null device name.
     */
    private List<PlantInsideSearchEntity> parseMircoInverterList(List<PlantMicroInverterRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantMicroInverterRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.MICRO_INVERTER) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.MICRO_INVERTER.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Combiner-box search with the same paging, merge and indicator handling.
     */
    private void doGetCombinerBox(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // The combiner-box list is filtered by the keyword and sorted by name in ascending order.
        plantService.getPlantCombinerBoxList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantCombinerBoxRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantCombinerBoxRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseCombinerBoxList(bean.getData());
                } else {
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseCombinerBoxList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces COMBINER_BOX rows from the non-null records, in the order the server returned them.
     */
    private List<PlantInsideSearchEntity> parseCombinerBoxList(List<PlantCombinerBoxRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantCombinerBoxRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.COMBINER_BOX) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.COMBINER_BOX.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Repeater search, following the same pattern as the other device searches.
     */
    private void doGetRepeater(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // The repeater request sends the same keyword, sort and page size as the other devices.
        plantService.getPlantRepeaterList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantRepeaterRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantRepeaterRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseRepeaterList(bean.getData());
                } else {
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseRepeaterList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces REPEATER rows, with the localized repeater type name used when a record has no
     * name.
     */
    private List<PlantInsideSearchEntity> parseRepeaterList(List<PlantRepeaterRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantRepeaterRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.REPEATER) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.REPEATER.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Battery search: pull-down replaces the rows, pull-up appends, and onFinish closes the
     * indicator.
     */
    private void doGetBattery(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // Battery records are requested 20 at a time and sorted by name.
        plantService.getPlantBatteryList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantBatteryRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantBatteryRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseBatteryList(bean.getData());
                } else {
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseBatteryList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces BATTERY rows carrying the serial number that the row view shows as the second line.
     */
    private List<PlantInsideSearchEntity> parseBatteryList(List<PlantBatteryRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantBatteryRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.BATTERY) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.BATTERY.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * DTU search; its tips text is the one that can get the extra space in doGetPre.
     */
    private void doGetDtu(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // The DTU list uses the same page argument rule as every other device search.
        plantService.getPlantDtuList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantDtuRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantDtuRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseDtuyList(bean.getData());
                } else {
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseDtuyList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces DTU rows; the DTU type name replaces a null name.
     */
    private List<PlantInsideSearchEntity> parseDtuyList(List<PlantDtuRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantDtuRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.DTU) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.DTU.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Collector search: page 1 replaces the rows, and later pages are appended when they are not
     * empty.
     */
    private void doGetCollector(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // Collectors are filtered by the keyword and sorted by name in ascending order, 20 per
        // page.
        plantService.getPlantCollectorList(plantId, isRefresh ? 1 : pageIndex, 20, searchKey, "ASC", "name",false).subscribe(new CommonSubscriber<PlantCollectorListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantCollectorListRetBean bean) {
                List<PlantInsideSearchEntity> list;
                if (isRefresh) {
                    list = parseCollectorList(bean.getData());
                } else {
                    // An empty pull-up page shows a toast while attached and leaves both the rows
                    // and pageIndex unchanged.
                    if (bean.getData().size() == 0) {
                        if (isAdded()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        return;
                    }
                    list = new ArrayList<>();
                    if (mAdapter != null) {
                        list.addAll(mAdapter.getDatas());
                    }
                    list.addAll(parseCollectorList(bean.getData()));
                }
                mAdapter.setDatas(list);
                if (isRefresh) {
                    pageIndex = 1;
                }
                pageIndex++;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvData.onRefreshComplete();
            }
        });
    }

    /**
     * Produces COLLECTOR rows; null records are dropped, and a null name becomes the collector
     * type name.
     */
    private List<PlantInsideSearchEntity> parseCollectorList(List<PlantCollectorListRetBean.DataBean> list) {
        List<PlantInsideSearchEntity> retList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return retList;
        }
        for (PlantCollectorListRetBean.DataBean bean : list) {
            if (bean == null) {
                continue;
            }
            String name = bean.getName() == null ? DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, DeviceType.COLLECTOR) : bean.getName();
            PlantInsideSearchEntity entity = new PlantInsideSearchEntity(DeviceType.COLLECTOR.getType(), bean.getId(), bean.getSystemId(), name, bean.getSerialNumber(), bean.getType(),bean.getParentDeviceId(),bean.getParentDeviceType());
            retList.add(entity);
        }
        return retList;
    }

    /**
     * Forces a pull-down search. It does nothing before the view is bound, and it ends any refresh
     * in progress so that setRefreshing can start a new one.
     */
    private void gotoRefresh() {
        if (lvData == null) {
            return;
        }
        if (lvData.isRefreshing()) {
            lvData.onRefreshComplete();
        }
        // Forces the pull-down direction so the listener calls onPullDownToRefresh, which reloads
        // page 1.
        lvData.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvData.setRefreshing();
    }

    /**
     * Sets the category that doGetPre and doGet read on their next call; it does not start a
     * search by itself.
     */
    public void setType(int type) {
        searchType = type;
    }

    /**
     * Row view for one search hit, with the name on the first line and a second line whose content
     * depends on the row type.
     */
    static class LvItem extends AbsLvItemView<PlantInsideSearchEntity, PlantInsideSearchActivity> {
        @BindView(R.id.dividerLine)
        View dividerLine;

        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.tvSn)
        SubTextView tvSn;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends PlantInsideSearchEntity> list) {
            // super.updateUi runs first; entity and mPActivity used below are inherited from the
            // base class.
            super.updateUi(position, list);
            tvName.setText(StringUtil.formatStr(entity.getName()));
            // For an alert, the second line shows the device type name and the serial joined by a
            // space; for example, a type name T and serial AB12 give "T AB12". If either value is
            // not valid, the line shows "--".
            if (entity.getType() == -1) {
                tvSn.setVisibility(View.VISIBLE);
                if (StringUtil.isStringValueValid(entity.getDeviceType()) && StringUtil.isStringValueValid(entity.getDeviceSn())) {
                    tvSn.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())) + " " + StringUtil.formatStr(entity.getDeviceSn()));
                } else {
                    tvSn.setText("--");
                }
            }else if(entity.getType() == -2){
                // Maintenance rows have no serial, so the second line is hidden.
                tvSn.setVisibility(View.GONE);
            }else {
                // Device rows show the serial alone, passed through StringUtil.formatStr.
                tvSn.setVisibility(View.VISIBLE);
                tvSn.setText(StringUtil.formatStr(entity.getDeviceSn()));
            }
        }
    }

    /**
     * Adapter with a single row type that creates an LvItem from
     * plant_inside_search_lv_item_layout for each row.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantInsideSearchEntity, PlantInsideSearchActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.plant_inside_search_lv_item_layout);
        }
    }

    /**
     * Adds nothing to the base class. Fragment fields such as pageIndex, searchKey and updateTime
     * survive a view rebuild.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
