/*
 * Shows a paged, pull-to-refresh list of plant alerts, limited to a chosen time range and to level
 * and influence filters, and opens an alert's detail screen on tap. Launch extras may preset the
 * range and a request bean; onCreate reads them, then initView sets up the list and starts the
 * first load. Every load goes through doGet, which rebuilds the start and end seconds from
 * alertTimeRange, the updateTime anchor and the business time zone before asking the alert service
 * for one page of 20. The time-range popup and the filter drawer change this shared request state
 * and then reload from page 1.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.AlertHelper;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.manager.AlertListConditionFilterViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
import com.draradex.solarmanpro.pop.TopListPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PlantAlertListActivity extends AbstractActivity {
    /**
     * With no extras, onCreate keeps alertTimeRange at 1 and leaves alertListReqBean null until
     * doGet creates one.
     */
    public static void startFrom(Activity activity) {
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(activity, PlantAlertListActivity.class, bundle);
    }

    public static void startFrom(Activity activity, GetPlantAlertListReqBean alertListReqBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("alertListReqBean", alertListReqBean);
        AppUtil.startActivity_(activity, PlantAlertListActivity.class, bundle);
    }

    /**
     * Only range values 1 to 4 get their own start and end handling in parseStartTime and
     * parseEndTime; any other value makes both return updateTime itself.
     */
    public static void startFrom(Activity activity, int alertTimeRange, GetPlantAlertListReqBean alertListReqBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("alertTimeRange", alertTimeRange);
        bundle.putParcelable("alertListReqBean", alertListReqBean);
        AppUtil.startActivity_(activity, PlantAlertListActivity.class, bundle);
    }

    @BindView(R.id.lyFilter)
    LinearLayout lyFilter;

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(R.id.lvAlert)
    PullToRefreshListView lvAlert;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.lyCondition)
    LinearLayout lyCondition;

    @BindView(R.id.tvTimeRange)
    SubTextView tvTimeRange;
    @BindView(R.id.tvConfirm)
    SubTextView tvConfirm;
    @BindView(R.id.tvClear)
    SubTextView tvClear;
    private TopListPop mTopListPop;
    @BindView(R.id.tvCondition)
    SubTextView tvCondition;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lyFilterList)
    LinearLayout lyFilterList;
    private AlertListConditionFilterViewManager filterViewManager;

    private GetPlantAlertListReqBean alertListReqBean;
    @BindView(R.id.lyTimeRange)
    LinearLayout lyTimeRange;
    @BindView(R.id.lyRight)
    RelativeLayout lyRight;

    private Adapter mAdapter;
    private AlertServiceImpl alertService;
    /**
     * Page number the next pull-up load asks for; a successful response with data moves it one
     * past the page just loaded.
     */
    private int pageIndex = 1;
    /**
     * Chosen time range, read from the launch extras (default 1) or set from the popup; it picks
     * the branch in parseStartTime and parseEndTime.
     */
    private int alertTimeRange = 1;
    /**
     * Anchor time in UTC seconds, set once to the current time and then reused, so later pages and
     * range changes keep the same reference moment.
     */
    private Long updateTime;
    /**
     * Zone used to find the day and month boundaries around updateTime; initTimeZone fills it.
     */
    private TimeZone businessTimeZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_alert_list_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            alertTimeRange = bundle.getInt("alertTimeRange", 1);
            alertListReqBean = bundle.getParcelable("alertListReqBean");
        }
        initView();
    }

    private void initView() {
        // The zone must be set before the first load, because parseStartTime and parseEndTime
        // compute their boundaries in it.
        initTimeZone();
        alertService = new AlertServiceImpl(mPActivity);
        // Runs before the first load, so a request bean from the launch extras shows its filters
        // in the drawer; a null bean is passed through as is.
        updateConditionView();

        mAdapter = new Adapter(mPActivity);
        ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (emptyView != null) {
            String errStr = getResources().getString(R.string.plant_alert_list_activity_text2);
            emptyView.updateTv(errStr);
            lvAlert.setEmptyView(emptyView);
        }
        lvAlert.setAdapter(mAdapter);
        lvAlert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /***
             * 手机端菜单-查看报警,判断权限A/D/A2
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A user without the A/D/A2 permission gets a toast and no detail screen.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
                    ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                    return;
                }
                if (mAdapter != null) {
                    // ListView positions run one ahead of the adapter here, so position 1 maps to
                    // adapter item 0.
                    PlantAlertListRetBean.DataBean data = (PlantAlertListRetBean.DataBean) mAdapter.getItem(position - 1);
                    if (data != null) {
                        // The detail screen opens only when both the rule id and the device id are
                        // non-null and non-empty; otherwise the tap does nothing.
                        if (data.getRuleId() != null && !data.getRuleId().equals("")
                                && data.getDeviceId() != null && !data.getDeviceId().equals("")) {
                            // Zone order: the alert's own zone, then the saved business zone, then
                            // the device default, the same order the row uses to print its date.
                            TimeZone timeZone = null;
                            if (StringUtil.isStringValueValid(data.getTimezone())) {
                                timeZone = TimeZone.getTimeZone(data.getTimezone());
                            }
                            if (timeZone == null) {
                                String timezoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                                if (StringUtil.isStringValueValid(timezoneId)) {
                                    timeZone = TimeZone.getTimeZone(timezoneId);
                                } else {
                                    timeZone = TimeZone.getDefault();
                                }
                                if (timeZone == null) {
                                    timeZone = TimeZone.getDefault();
                                }
                            }
                            AlertMainNewActivity.startFromPlant(mPActivity, data.getDeviceId(), data.getProductId(), data.getRuleId(), data.getShowName(), timeZone);
                        }
                    }
                }
            }
        });
        // BOTH enables pull-down and pull-up, which map to a page-1 reload and a next-page load in
        // the listener below.
        lvAlert.setMode(PullToRefreshBase.Mode.BOTH);
        lvAlert.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from page 1 and replaces the list; no progress dialog is shown
                // because the list shows its own refresh state.
                doGet(true, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for pageIndex and appends the result to the rows already shown.
                doGet(false, false);
            }
        });

        checkConditionView();
        // The initial load goes through the list's own refresh state rather than a direct doGet
        // call.
        gotoRefresh();
    }

    private void doGet(final boolean isRefresh, boolean isShowDialog) {
        if (alertService == null) {
            alertService = new AlertServiceImpl(mPActivity);
        }
        // Both bounds are rebuilt on every call from alertTimeRange and updateTime, so a bean from
        // the extras or the filter drawer gets its times overwritten here.
        Long endTime = parseEndTime();
        Long startTime = parseStartTime();
        if (alertListReqBean == null) {
            alertListReqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity), startTime, endTime);
        } else {
            alertListReqBean.setStartTime(startTime);
            alertListReqBean.setEndTime(endTime);
        }
        // Results are sorted by alertTime, newest first, 20 per page; a refresh always asks for
        // page 1. Example: a refresh loads page 1 and leaves pageIndex at 2, so the next pull-up
        // asks for page 2 and then moves it to 3.
        alertService.getPlantAlertList("DESC", "alertTime", isRefresh ? 1 : pageIndex, 20, alertListReqBean, isShowDialog)
                .subscribe(new CommonSubscriber<PlantAlertListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantAlertListRetBean plantAlertListRetBean) {
                if (isRefresh) {
                    // Resetting before the increment below leaves pageIndex at 2 after any refresh
                    // that returns data.
                    pageIndex = 1;
                }
                List<PlantAlertListRetBean.DataBean> datas = new ArrayList<PlantAlertListRetBean.DataBean>();
                if (plantAlertListRetBean != null && plantAlertListRetBean.getData() != null) {
                    pageIndex++;
                    if (isRefresh) {
                        datas = plantAlertListRetBean.getData();
                    } else {
                        // An empty next page shows a "no data" toast and returns, so the rows
                        // already shown stay unchanged; pageIndex has already moved on.
                        if (plantAlertListRetBean.getData().isEmpty()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                            return;
                        } else {
                            if (mAdapter != null && mAdapter.getDatas() != null) {
                                datas.addAll(mAdapter.getDatas());
                            }
                            datas.addAll(plantAlertListRetBean.getData());
                        }
                    }
                } else {
                    if (!isRefresh) {
                        if (mAdapter != null && mAdapter.getDatas() != null) {
                            datas.addAll(mAdapter.getDatas());
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setDatas(datas);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh indicator once the request is done, so the list can be
                // pulled again.
                lvAlert.onRefreshComplete();
            }
        });
    }

    private void initTimeZone() {
        // An empty saved id falls back to the device zone. TimeZone.getTimeZone returns GMT for an
        // id it does not recognise, so a bad saved id gives GMT rather than the device zone.
        String businessTimezoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        if (StringUtil.isStringValueValid(businessTimezoneId)) {
            businessTimeZone = TimeZone.getTimeZone(businessTimezoneId);
        } else {
            businessTimeZone = TimeZone.getDefault();
        }
        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }
    }

    public TimeZone getBusinessTimeZone() {
        return businessTimeZone;
    }

    private long parseEndTime() {
        if (businessTimeZone == null) {
            initTimeZone();
        }
        // A null or non-positive anchor is replaced by the current time, and that value is kept
        // for later calls.
        if (updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(businessTimeZone);
        }
        // Ranges 1, 2 and 3 all end at the same day boundary of updateTime's day; only range 4
        // uses the month boundary.
        if (alertTimeRange == 1) {
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, businessTimeZone);
        } else if (alertTimeRange == 2) {
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, businessTimeZone);
        } else if (alertTimeRange == 3) {
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, businessTimeZone);
        } else if (alertTimeRange == 4) {
            return DateTimeUtil.getUTCSecondLastNightMonthBySecond(updateTime, businessTimeZone);
        }
        return updateTime;
    }

    private long parseStartTime() {
        if (businessTimeZone == null) {
            initTimeZone();
        }
        if (updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(businessTimeZone);
        }
        // Range 1 starts at the morning boundary of updateTime's day. Ranges 2 and 3 step back
        // from that boundary by 259200 and 604800 seconds, that is 3 and 7 days. Range 4 uses the
        // month boundary. Example: a morning boundary of 1000000 gives 1000000 − 604800 = 395200
        // for range 3.
        if (alertTimeRange == 1) {
            return DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, businessTimeZone);
        } else if (alertTimeRange == 2) {
            return BigDecimalUtil.subtract(DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, businessTimeZone), 3 * 24 * 60 * 60L);
        } else if (alertTimeRange == 3) {
            return BigDecimalUtil.subtract(DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, businessTimeZone), 7 * 24 * 60 * 60L);
        } else if (alertTimeRange == 4) {
            return DateTimeUtil.getUTCSecondEarlyMorningMonthBySecond(updateTime, businessTimeZone);
        }
        return updateTime;
    }

    private void gotoRefresh() {
        // A refresh still in progress is ended first so setRefreshing below starts a new one.
        if (lvAlert.isRefreshing()) {
            lvAlert.onRefreshComplete();
        }
        // Forces pull-from-start mode, so the programmatic refresh triggers onPullDownToRefresh,
        // which reloads page 1.
        lvAlert.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvAlert.setRefreshing();
    }

    private void showPop() {
        // Closes a popup that is still showing so that only one is open.
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }
        final List<SingleListEntity> entities = new ArrayList<SingleListEntity>();
        // One entry for each range 1 to 4; the entry equal to the current alertTimeRange is shown
        // as selected.
        entities.add(new SingleListEntity(1, AlertHelper.parseAlertTimeRangeStr(mPActivity, 1), alertTimeRange == 1));
        entities.add(new SingleListEntity(2, AlertHelper.parseAlertTimeRangeStr(mPActivity, 2), alertTimeRange == 2));
        entities.add(new SingleListEntity(3, AlertHelper.parseAlertTimeRangeStr(mPActivity, 3), alertTimeRange == 3));
        entities.add(new SingleListEntity(4, AlertHelper.parseAlertTimeRangeStr(mPActivity, 4), alertTimeRange == 4));
        mTopListPop = new TopListPop(mPActivity, entities, false, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entities != null && entities.size() > position) {
                    tvTimeRange.setText(StringUtil.formatStr(entities.get(position).getText()));
                    // The entry's type becomes the new range, and doGet then reloads page 1 with a
                    // progress dialog and fresh bounds for that range.
                    alertTimeRange = entities.get(position).getType();
                    parseEndTime();
                    parseStartTime();
                    doGet(true, true);

                    // Of the four listed choices, only ranges 2, 3 and 4 send an analytics event.
                    if (alertTimeRange == 6) {
                        TCAgent.onEvent(mAppContext, "A14-运维-报警", "A1403-选择昨日报警");
                    } else if (alertTimeRange == 3) {
                        TCAgent.onEvent(mAppContext, "A14-运维-报警", "A1404-选择近7日报警");
                    } else if (alertTimeRange == 4) {
                        TCAgent.onEvent(mAppContext, "A14-运维-报警", "A1405-选择当月报警");
                    } else if (alertTimeRange == 2) {
                        TCAgent.onEvent(mAppContext, "A14-运维-报警", "A1406-选择近3日报警");
                    }
                }
                // The popup closes after any tap, even one whose position is out of range.
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mTopListPop.showAsDropDown(lyCondition);
    }

    private void updateConditionView() {
        tvTimeRange.setText(AlertHelper.parseAlertTimeRangeStr(mPActivity, alertTimeRange));

        filterViewManager = new AlertListConditionFilterViewManager(mPActivity);
        // The filter manager is rebuilt from the current request bean and fills lyFilterList with
        // its filter cards.
        filterViewManager.manageConditionFilterCard(lyFilterList, alertListReqBean);
    }

    private void checkConditionView() {
        // The condition label counts as active when the request has at least one alert level or at
        // least one influence value selected.
        boolean isSelected = false;
        if (alertListReqBean != null) {
            if (alertListReqBean.getLevelList() != null && !alertListReqBean.getLevelList().isEmpty()) {
                isSelected = true;
            }
            if (alertListReqBean.getInfluenceList() != null && !alertListReqBean.getInfluenceList().isEmpty()) {
                isSelected = true;
            }
        }

        tvCondition.setTextColor(ContextCompat.getColor(mPActivity, isSelected ? R.color.title_bg_color : R.color.title_text_gray));
        Drawable drawable = getResources().getDrawable(isSelected ? R.mipmap.ic_condition_selected : R.mipmap.ic_condition);
        // setCompoundDrawables draws a drawable only at its own bounds, so the bounds are set to
        // the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCondition.setCompoundDrawables(null, null, drawable, null);
    }

    @OnClick(R.id.tvClear)
    void onClear() {
        // The reset bean carries only the language. The list and the condition highlight do not
        // change until onConfirm runs.
        alertListReqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
        if (filterViewManager != null) {
            filterViewManager.clearFilter();
        }
    }

    @OnClick(R.id.tvConfirm)
    void onConfirm() {
        // Nothing happens if the manager reports its current filters as invalid; the drawer then
        // stays open.
        if (filterViewManager != null && filterViewManager.checkFilterIsValueValid()) {
            // The manager's filters replace the request bean, and gotoRefresh reloads page 1 with
            // them; doGet then adds the time bounds.
            alertListReqBean = filterViewManager.getCurrentFilters();
            drawerLayout.closeDrawer(Gravity.RIGHT);
            checkConditionView();
            gotoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(mAppContext, "A14-运维-报警", "A1401-显示运维-报警界面");
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.lyTimeRange)
    void onTimeRange() {
        showPop();
    }

    @OnClick(R.id.lyFilter)
    void onFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        PlantAlertSearchActivity.startTo(mPActivity, PlantAlertSearchActivity.ToWhat.ALERT_LIST);
        TCAgent.onEvent(mAppContext, "A14-运维-报警", "A1402-点击报警搜索");
    }

    @Override
    public void onBackKey() {
        // Back closes an open filter drawer first and leaves the screen only when the drawer is
        // closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackKey();
        }
    }

    /**
     * One list row; its views are filled from entity, the data item read through the base class.
     */
    static class LvItem extends AbsLvItemView<PlantAlertListRetBean.DataBean, PlantAlertListActivity> {
        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @BindView(R.id.tvAlertLevel)
        SubTextView tvAlertLevel;
        @BindView(R.id.tvAlertName)
        SubTextView tvAlertName;
        @BindView(R.id.tvScope)
        SubTextView tvScope;
        @BindView(R.id.tvPlant)
        SubTextView tvPlant;
        @BindView(R.id.tvDevice)
        SubTextView tvDevice;
        @BindView(R.id.tvAlertType)
        SubTextView tvAlertType;
        @BindView(R.id.tvDate)
        SubTextView tvDate;

        @Override
        public void updateUi(int position, List<? extends PlantAlertListRetBean.DataBean> list) {
            super.updateUi(position, list);
            // The alert name may be at most the screen width minus 150 dp, leaving room for the
            // rest of the row. Example: a 1080 px screen at density 3 gives 1080 − 450 = 630 px.
            tvAlertName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 150));
            tvAlertName.setText(StringUtil.formatStr(entity.getShowName()));
            tvAlertLevel.setText(StringUtil.formatStr(AlertHelper.parseAlertLevelStr(mPActivity, StringUtil.getIntValue(entity.getLevel()))));
            tvAlertLevel.setBackgroundResource(AlertHelper.parseAlertLevelBgDrawableRes(StringUtil.getIntValue(entity.getLevel())));
            // The device line needs both a device type and a serial number; if either is missing
            // the row shows "--".
            if (StringUtil.isStringValueValid(entity.getDeviceType()) && StringUtil.isStringValueValid(entity.getDeviceSn())) {
                tvDevice.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())) + " " + StringUtil.formatStr(entity.getDeviceSn()));
            } else {
                tvDevice.setText("--");
            }
            tvPlant.setText(StringUtil.formatStr(entity.getStationName()));
            // The influence value sets both the scope text and its color.
            tvScope.setText(StringUtil.formatStr(AlertHelper.parseAlertEffectScopeStr(mPActivity, StringUtil.getIntValue(entity.getInfluence()))));
            tvScope.setTextColor(ContextCompat.getColor(mPActivity, AlertHelper.parseAlertEffectTextColorRes(StringUtil.getIntValue(entity.getInfluence()))));
            tvAlertType.setText(AlertHelper.parseAlertTypeStr(mPActivity, StringUtil.getIntValue(entity.getType())));
            // Same zone order as the item click: the alert's zone, then the saved business zone,
            // then the device default.
            TimeZone timeZone = null;
            if (StringUtil.isStringValueValid(entity.getTimezone())) {
                timeZone = TimeZone.getTimeZone(entity.getTimezone());
            }
            if (timeZone == null) {
                String timezoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                if (StringUtil.isStringValueValid(timezoneId)) {
                    timeZone = TimeZone.getTimeZone(timezoneId);
                } else {
                    timeZone = TimeZone.getDefault();
                }
                if (timeZone == null) {
                    timeZone = TimeZone.getDefault();
                }
            }
            // alertTime is in seconds; it is printed as yyyy/MM/dd HH:mm:ss in the chosen zone and
            // put into the localized date template.
            tvDate.setText(String.format(getResources().getString(R.string.plant_alert_fragment_text6), DateTimeUtil.parseSecond2DateStrWithUTCStr(StringUtil.getLongValue(entity.getAlertTime()), "yyyy/MM/dd HH:mm:ss", timeZone)));
        }
    }

    /**
     * Builds every row as a LvItem with the plant alert row layout; doGet gives it its data
     * through setDatas.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantAlertListRetBean.DataBean, PlantAlertListActivity> {
        public Adapter(Activity _activity) {
            super(_activity, LvItem.class, R.layout.plant_alert_lv_item_layout);
        }
    }
}
