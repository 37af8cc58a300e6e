/*
 * Shows one plant's alerts in a pull-to-refresh list that loads 20 items per page, newest first.
 * The list can be narrowed by a chosen time window and by the level and influence filters.
 * onUpdate reads the plant id, time zone and name from the host PlantMainNewActivity and starts a
 * pull-down refresh. A pull-down first fetches the plant's real-time status to update the host
 * header and updateTime, then reloads page 1. A pull-up appends the next page. The request window
 * is computed from updateTime, alertTimeRange and the plant time zone, and the casts require the
 * host activity to be PlantMainNewActivity.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AlertMainNewActivity;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.AlertHelper;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.AlertFilterPop;
import com.draradex.solarmanpro.pop.TopListPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.linearlistview.LinearListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PlantAlertFragment extends AbstractAppCompatFragment {

    @BindView(R.id.ivTips)
    ImageView ivTips;
    @BindView(R.id.tvTimeRange)
    SubTextView tvTimeRange;
    @BindView(R.id.lyTimeRange)
    LinearLayout lyTimeRange;
    @BindView(R.id.tvCondition)
    SubTextView tvCondition;
    @BindView(R.id.lyFilter)
    LinearLayout lyFilter;
    @BindView(R.id.lyCondition)
    LinearLayout lyCondition;
    @BindView(R.id.lvAlert)
    LinearListView lvAlert;
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;
    @BindView(R.id.mSvAlert)
    SubScrollView mSvAlert;

    /**
     * Comes from the host in onUpdate. doGetPlantRealTime skips when it is null or empty, and
     * doGet skips when its long value is 0.
     */
    private String plantId;
    private TimeZone plantTimeZone;
    private String plantName;
    /**
     * Seconds value of the plant's last update, taken from the real-time response, and the anchor
     * for every time window. If it is null or not positive, the time parsers fill it with the
     * current time in the plant zone.
     */
    private Long updateTime;


    private Adapter mAdapter;
    /**
     * Created on the first doGet and then reused, so the filter lists it carries survive later
     * loads. Confirming the filter pop replaces it outright, and the next doGet rewrites its times
     * and plant id.
     */
    private GetPlantAlertListReqBean alertListReqBean;
    /**
     * The page that the next pull-up asks for. It starts at 1, and after a refresh that returns
     * data it is 2.
     */
    private int pageIndex = 1;
    private AlertFilterPop mFilterPop;
    private TopListPop mTopListPop;
    /**
     * Code of the selected time window, one of 5, 1, 2, 3 or 4 as offered by showListPop. The
     * default is 5, the only value that shows the tips icon.
     */
    private int alertTimeRange = 5;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plant_alert_fragment, container, false);
        // Binding must happen before initView, because initView reads the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        checkTipsView();
        checkConditionView();
        mAdapter = new Adapter(mPActivity);
        ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        // Height left for the empty view: the screen minus the status bar and 50 + 58 + 150 + 50 =
        // 308 dp. For example, at 3x density 308 dp is 924 px, so a 2340 px screen with a 72 px
        // status bar leaves 1344 px.
        final int titleH = MeasureUtil.dip2px(mAppContext, 50);
        final int sliderH = MeasureUtil.dip2px(mAppContext, 150);
        final int searchH = MeasureUtil.dip2px(mAppContext, 58);
        final int tabH = MeasureUtil.dip2px(mAppContext, 50);
        final int contentHeight = MeasureUtil.getScreenHeight(mAppContext)
                - MeasureUtil.getStatusBarHeight(mAppContext)
                - titleH
                - searchH
                - sliderH
                - tabH;

        if (emptyView != null) {
            emptyView.updateTv(getResources().getString(R.string.plant_alert_fragment_text1));
            // The empty view sits inside lvContainer with that fixed height, so the "no alerts"
            // text fills the area below the header when the adapter is empty.
            lvContainer.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
            lvAlert.setEmptyView(emptyView);
        }

        lvAlert.setAdapter(mAdapter);
        lvAlert.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // The permission check comes first; without it the tap only shows a toast and
                // nothing opens.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
                    ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                    return;
                }
                if (mAdapter != null) {
                    PlantAlertListRetBean.DataBean item = (PlantAlertListRetBean.DataBean) mAdapter.getItem(position);
                    // The detail screen opens only when the item has a non-empty rule id and
                    // device id. Otherwise the tap does nothing.
                    if (item != null && item.getRuleId() != null && !item.getRuleId().equals("") && item.getDeviceId() != null && !item.getDeviceId().equals("")) {
                        TimeZone timeZone = null;
                        // The zone comes from the item's timezone string when that string is
                        // valid. Otherwise timeZone stays null and is passed on as null.
                        if (StringUtil.isStringValueValid(item.getTimezone())) {
                            timeZone = TimeZone.getTimeZone(item.getTimezone());
                            if (timeZone == null) {
                                String businessTimezone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                                if (StringUtil.isStringValueValid(businessTimezone)) {
                                    timeZone = TimeZone.getTimeZone(businessTimezone);
                                } else {
                                    timeZone = TimeZone.getDefault();
                                }
                                if (timeZone == null) {
                                    timeZone = TimeZone.getDefault();
                                }
                            }
                        }
                        AlertMainNewActivity.startFromPlant(mPActivity, item.getDeviceId(), item.getProductId(), item.getRuleId(), item.getShowName(), timeZone);
                    }
                }
            }
        });
        // BOTH enables both gestures: pull-down reloads everything and pull-up loads more.
        mSvAlert.setMode(PullToRefreshBase.Mode.BOTH);
        mSvAlert.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RefreshInnerNestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // The pull-down goes through the status call first, so the list request is built
                // from the fresh updateTime.
                doGetPlantRealTime();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // A pull-up keeps the current rows and asks for page pageIndex, with no dialog.
                doGet(false, false);
            }
        });
    }

    private void doGetPlantRealTime() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl.getPlantRealTime(mPActivity, plantId, false).subscribe(new CommonSubscriber<PlantRealTimeRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantRealTimeRetBean bean) {
                if (mPActivity != null && bean != null) {
                    ((PlantMainNewActivity) mPActivity).updateStatus(bean.getNetworkStatus(), bean.getWarningStatus(), bean.getLastUpdateTime());
                    updateTime = bean.getLastUpdateTime();
                }
                // The host's zone is taken only if none is set yet, so a zone set in onUpdate is
                // kept.
                if (plantTimeZone == null) {
                    if (mPActivity != null)
                        plantTimeZone = ((PlantMainNewActivity) mPActivity).getPlantTimeZone();
                }
                Long mCurrent = updateTime;
            }

            @Override
            protected void onErrorReturn(int errorCode, PlantRealTimeRetBean bean) {
                super.onErrorReturn(errorCode, bean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The first page is reloaded from onFinish of the status call, so it always runs
                // after updateTime has been handled here, with isNeedClear true and no dialog.
                doGet(true, false);
            }
        });
    }


    private void doGet(boolean isNeedClear, boolean isShowDialog) {
        // A plant id whose long value is 0 sends no request. The spinner is not stopped on this
        // path.
        if (StringUtil.getLongValue(plantId) == 0) {
            return;
        }
        // The end time is computed before the start time. If updateTime is unset, parseEndTime
        // fills it, so both bounds use the same anchor.
        Long endTime = parseEndTime();
        Long startTime = parseStartTime();
        if (alertListReqBean == null) {
            alertListReqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity), startTime, endTime, StringUtil.getLongValue(plantId));
        } else {
            alertListReqBean.setStartTime(startTime);
            alertListReqBean.setEndTime(endTime);
            alertListReqBean.setPlantId(StringUtil.getLongValue(plantId));
        }

        final boolean isRefresh = isNeedClear;
        // Results are sorted by alertTime in descending order, 20 per page. A refresh always asks
        // for page 1, whatever pageIndex holds.
        AlertServiceImpl.getPlantAlertList(mPActivity, "DESC", "alertTime", isRefresh ? 1 : pageIndex, 20, alertListReqBean, isShowDialog).subscribe(new CommonSubscriber<PlantAlertListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantAlertListRetBean bean) {
                if (isRefresh) {
                    // The reset comes before the increment below, so a refresh with data leaves
                    // pageIndex at 2 and the next pull-up asks for page 2.
                    pageIndex = 1;
                }
                List<PlantAlertListRetBean.DataBean> datas = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    pageIndex++;
                    if (isRefresh) {
                        datas = bean.getData();
                    } else {
                        // An empty page on pull-up shows a toast and returns before setDatas, so
                        // the shown rows stay unchanged. isAdded guards getResources, which needs
                        // an attached fragment.
                        if (bean.getData().isEmpty()) {
                            if (isAdded()) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                            }
                            return;
                        } else {
                            // Appending builds a new list: first the current rows, then the new
                            // page. That combined list is then handed to setDatas.
                            if (mAdapter != null && mAdapter.getDatas() != null) {
                                datas.addAll(mAdapter.getDatas());
                            }
                            datas.addAll(bean.getData());
                        }
                    }
                } else {
                    // With no data in the response, a refresh empties the list, while a pull-up
                    // keeps the current rows.
                    if (!isRefresh && mAdapter != null && mAdapter.getDatas() != null) {
                        datas.addAll(mAdapter.getDatas());
                    }

                }
                if (mAdapter != null) {
                    mAdapter.setDatas(datas);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The spinner is stopped here, at the end of the call, and the null check covers a
                // view that is already gone.
                if (mSvAlert != null) {
                    mSvAlert.onRefreshComplete();
                }
            }
        });
    }


    /**
     * Range 5 ends at updateTime itself. Ranges 1, 2 and 3 share one end, from
     * getUTCSecondLastNightBySecond in the plant zone, and range 4 uses the month variant. Any
     * other code falls back to updateTime.
     */
    private long parseEndTime() {
        if (updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }
        if (alertTimeRange == 5) {
            return updateTime;
        } else if (alertTimeRange == 1) {
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, plantTimeZone);
        } else if (alertTimeRange == 2) {
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, plantTimeZone);
        } else if (alertTimeRange == 3) {
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, plantTimeZone);
        } else if (alertTimeRange == 4) {
            return DateTimeUtil.getUTCSecondLastNightMonthBySecond(updateTime, plantTimeZone);
        }
        return updateTime;
    }

    /**
     * Range 5 starts 420 s (7 minutes) before updateTime, and range 1 starts at
     * getUTCSecondEarlyMorningBySecond. Ranges 2 and 3 subtract 259200 s (3 days) and 604800 s (7
     * days) from that value. For example, an early-morning value of 1,700,000,000 gives a range 2
     * start of 1,699,740,800. Range 4 uses the month variant.
     */
    private long parseStartTime() {
        if (updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }
        if (alertTimeRange == 5) {
            return BigDecimalUtil.subtract(updateTime, 420L);
        } else if (alertTimeRange == 1) {
            return DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, plantTimeZone);
        } else if (alertTimeRange == 2) {
            return BigDecimalUtil.subtract(DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, plantTimeZone), 259200L);
        } else if (alertTimeRange == 3) {
            return BigDecimalUtil.subtract(DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, plantTimeZone), 604800L);
        } else if (alertTimeRange == 4) {
            return DateTimeUtil.getUTCSecondEarlyMorningMonthBySecond(updateTime, plantTimeZone);
        }
        return updateTime;
    }

    /**
     * The filter counts as active when either the level list or the influence list is non-empty.
     * Before the first load the bean is null, so the unselected style shows.
     */
    private void checkConditionView() {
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
        Drawable iconRight = getResources().getDrawable(isSelected ? R.mipmap.ic_condition_selected : R.mipmap.ic_condition);
        // setCompoundDrawables draws nothing sized unless bounds are set, so the drawable's
        // minimum size is applied first.
        iconRight.setBounds(0, 0, iconRight.getMinimumWidth(), iconRight.getMinimumHeight());
        tvCondition.setCompoundDrawables(null, null, iconRight, null);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (mPActivity != null) {
            // Reads fresh plant data from the host each time, then starts a refresh. The refresh
            // goes through the pull-down listener, which reloads status and the first page of the
            // list.
            plantId = ((PlantMainNewActivity) mPActivity).getPlantId();
            plantTimeZone = ((PlantMainNewActivity) mPActivity).getPlantTimeZone();
            plantName = ((PlantMainNewActivity) mPActivity).getPlantName();
        }
        gotoRefresh();
    }


    /**
     * Any running refresh is ended first. The mode is then forced to PULL_FROM_START so that
     * setRefreshing fires onPullDownToRefresh and not the pull-up handler.
     */
    private void gotoRefresh() {
        if (mSvAlert == null) {
            return;
        }
        if (mSvAlert.isRefreshing()) {
            mSvAlert.onRefreshComplete();
        }
        mSvAlert.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mSvAlert.setRefreshing();
    }

    private void showListPop() {
        // Both pops share the same anchor, so whichever is open is dismissed before a new one is
        // built.
        if (mFilterPop != null && mFilterPop.isShowing()) {
            mFilterPop.dismiss();
        }
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }
        final List<SingleListEntity> entities = new ArrayList<>();
        // Entries are listed in the order 5, 1, 2, 3, 4. Each carries its code as its type and is
        // checked when it matches alertTimeRange.
        SingleListEntity entity1 = new SingleListEntity(5, AlertHelper.parseAlertTimeRangeStr(mPActivity, 5), alertTimeRange == 5 ? true : false);
        entities.add(entity1);
        SingleListEntity entity2 = new SingleListEntity(1, AlertHelper.parseAlertTimeRangeStr(mPActivity, 1), alertTimeRange == 1 ? true : false);
        entities.add(entity2);
        SingleListEntity entity3 = new SingleListEntity(2, AlertHelper.parseAlertTimeRangeStr(mPActivity, 2), alertTimeRange == 2 ? true : false);
        entities.add(entity3);
        SingleListEntity entity4 = new SingleListEntity(3, AlertHelper.parseAlertTimeRangeStr(mPActivity, 3), alertTimeRange == 3 ? true : false);
        entities.add(entity4);
        SingleListEntity entity5 = new SingleListEntity(4, AlertHelper.parseAlertTimeRangeStr(mPActivity, 4), alertTimeRange == 4 ? true : false);
        entities.add(entity5);
        mTopListPop = new TopListPop(mPActivity, entities, false, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against the list size before the entry is read. The pop
                // is dismissed either way.
                if (entities != null && entities.size() > position) {
                    tvTimeRange.setText(StringUtil.formatStr(entities.get(position).getText()));
                    alertTimeRange = entities.get(position).getType();
                    checkTipsView();
                    // Choosing a range, even the current one, reloads page 1 with a dialog shown.
                    doGet(true, true);
                    if (alertTimeRange == 1) {
                        TCAgent.onEvent(mAppContext, "A25-点击报警", "A2502-选择当日报警");
                    } else if (alertTimeRange == 6) {
                        TCAgent.onEvent(mAppContext, "A25-点击报警", "A2503-选择昨日报警");
                    } else if (alertTimeRange == 3) {
                        TCAgent.onEvent(mAppContext, "A25-点击报警", "A2504-选择近7日报警");
                    } else if (alertTimeRange == 4) {
                        TCAgent.onEvent(mAppContext, "A25-点击报警", "A2505-选择当月报警");
                    } else if (alertTimeRange == 2) {
                        TCAgent.onEvent(mAppContext, "A25-点击报警", "A2506-选择近3日报警");
                    }
                }
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mTopListPop.showAsDropDown(lyCondition);
    }

    @OnClick(R.id.lyTimeRange)
    void onTimeRange() {
        showListPop();
    }

    /**
     * Besides toggling the tips icon, this resets the range label from alertTimeRange, so it also
     * sets the initial label in initView.
     */
    private void checkTipsView() {
        if (alertTimeRange == 5) {
            ivTips.setVisibility(View.VISIBLE);
        } else {
            ivTips.setVisibility(View.GONE);
        }
        tvTimeRange.setText(AlertHelper.parseAlertTimeRangeStr(mPActivity, alertTimeRange));
    }

    private void showFilterPop() {
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }
        if (mFilterPop != null && mFilterPop.isShowing()) {
            mFilterPop.dismiss();
        }
        // The pop receives the current request bean, which is null before the first load. On
        // confirm, the returned bean becomes the request, and the condition style and list are
        // refreshed.
        mFilterPop = new AlertFilterPop(mPActivity, alertListReqBean, true, new AlertFilterPop.OnFilterClickListener() {
            @Override
            public void onConfirm(GetPlantAlertListReqBean bean) {
                mFilterPop.dismiss();
                alertListReqBean = bean;
                checkConditionView();
                doGet(true, true);
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The pop opens under lyCondition, the same anchor the time-range pop uses.
        mFilterPop.showAsDropDown(lyCondition);
    }

    @OnClick(R.id.lyFilter)
    void onFilter() {
        showFilterPop();
    }

    @OnClick(R.id.ivTips)
    void showTipsDialog() {
        // The dialog shows the time-range tips, and its button only closes it.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.alert_time_range_tips_dialog_text1))
                .setMessage(getResources().getString(R.string.alert_time_range_tips_dialog_text2))
                .setPositiveButton(getResources().getString(R.string.alert_time_range_tips_dialog_text3), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        customAlertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics event is sent each time the fragment resumes.
        TCAgent.onEvent(mAppContext, "A25-点击报警", "A2501-显示报警界面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One row of the alert list, filled from one PlantAlertListRetBean.DataBean. The host type
     * PlantMainNewActivity provides the plant name and time zone used as fallbacks.
     */
    static class LvItem extends AbsLvItemView<PlantAlertListRetBean.DataBean, PlantMainNewActivity> {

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

        public LvItem(Context context, int resId) {
            super(context, resId);
        }

        @Override
        public void updateUi(int position, List<? extends PlantAlertListRetBean.DataBean> datas) {
            super.updateUi(position, datas);
            // The name is capped at the screen width minus 150 dp, so a long name leaves room for
            // the level label in the same row.
            tvAlertName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 150));
            tvAlertName.setText(StringUtil.formatStr(entity.getShowName()));
            tvAlertLevel.setText(StringUtil.formatStr(AlertHelper.parseAlertLevelStr(mPActivity, StringUtil.getIntValue(entity.getLevel()))));
            tvAlertLevel.setBackgroundResource(AlertHelper.parseAlertLevelBgDrawableRes(StringUtil.getIntValue(entity.getLevel())));
            // The device text needs both a valid type and a valid serial number. If either is
            // missing, "--" is shown.
            if (StringUtil.isStringValueValid(entity.getDeviceType()) && StringUtil.isStringValueValid(entity.getDeviceSn())) {
                tvDevice.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())) + " " + StringUtil.formatStr(entity.getDeviceSn()));
            } else {
                tvDevice.setText("--");
            }
            // A null or empty station name falls back to the host's plant name.
            if (entity.getStationName() == null || entity.getStationName().equals("")) {
                tvPlant.setText(StringUtil.formatStr(mPActivity.getPlantName()));
            } else {
                tvPlant.setText(StringUtil.formatStr(entity.getStationName()));
            }
            tvScope.setText(StringUtil.formatStr(AlertHelper.parseAlertEffectScopeStr(mPActivity, StringUtil.getIntValue(entity.getInfluence()))));
            tvScope.setTextColor(ContextCompat.getColor(mPActivity, AlertHelper.parseAlertEffectTextColorRes(StringUtil.getIntValue(entity.getInfluence()))));
            tvAlertType.setText(AlertHelper.parseAlertTypeStr(mPActivity, StringUtil.getIntValue(entity.getType())));
            // The host's plant zone wins. The item's own zone is used only when the host has none,
            // and if both are missing a null zone reaches the formatter.
            TimeZone timeZone = mPActivity.getPlantTimeZone();
            if (timeZone == null && StringUtil.isStringValueValid(entity.getTimezone())) {
                timeZone = TimeZone.getTimeZone(entity.getTimezone());
                if (timeZone == null) {
                    timeZone = TimeZone.getDefault();
                }
            }
            // alertTime is a seconds value, formatted as "yyyy/MM/dd HH:mm:ss" in that zone and
            // placed into the row's date string resource.
            tvDate.setText(String.format(getResources().getString(R.string.plant_alert_fragment_text6), DateTimeUtil.parseSecond2DateStrWithUTCStr(StringUtil.getLongValue(entity.getAlertTime()), "yyyy/MM/dd HH:mm:ss", timeZone)));
        }
    }

    /**
     * Creates one LvItem per row from plant_alert_fragment_lv_item_layout; the host activity type
     * is PlantMainNewActivity.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantAlertListRetBean.DataBean, PlantMainNewActivity> {

        /**
         * One LayoutParams instance is shared by every row: full width, height wrapping the
         * content.
         */
        private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.plant_alert_fragment_lv_item_layout);
        }

        @Override
        protected AbsLvItemView<PlantAlertListRetBean.DataBean, PlantMainNewActivity> onCreateItemView() {
            // build can return null, so layout params are set only on a built row, and null is
            // returned as is.
            LvItem itemView = AbsLvItemView.build(getPActivity(), LvItem.class, R.layout.plant_alert_fragment_lv_item_layout);
            if (itemView != null) {
                itemView.setLayoutParams(layoutParams);
            }
            return itemView;
        }
    }
}
