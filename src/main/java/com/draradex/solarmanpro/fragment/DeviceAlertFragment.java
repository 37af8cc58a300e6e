/*
 * Shows a paged list of alerts for one device, filtered by a selectable time window, inside a
 * pull-to-refresh scroll view. onUpdate copies the device id, time zone, product id and update
 * time from the host activity, then gotoRefresh fires the pull-down listener. That listener calls
 * doGet to load page 1 and replace the list, while pulling up loads pageIndex and appends to it.
 * parseStartTime and parseEndTime turn alertTimeRange and updateTime into the request's bounds in
 * seconds. Choosing a window in the popup changes alertTimeRange and reloads, and tapping a row
 * opens that alert's detail when permission allows.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AlertMainNewActivity;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.AlertHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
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

public class DeviceAlertFragment extends AbstractAppCompatFragment<DeviceMainNewActivity> {

    private String deviceId;
    private TimeZone deviceTimeZone;
    private String productId;
    /**
     * Reference instant for the time window. It is re-read from the activity on every refresh, and
     * the parse methods fill it with the current time in the device zone when it is null or not
     * positive.
     */
    private Long updateTime;

    @BindView(R.id.mSvAlert)
    SubScrollView mSvAlert;
    @BindView(R.id.lvAlert)
    LinearListView lvAlert;
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;
    @BindView(R.id.tvTimeRange)
    SubTextView tvTimeRange;
    @BindView(R.id.lyCondition)
    LinearLayout lyCondition;
    @BindView(R.id.ivTips)
    ImageView ivTips;

    /**
     * Next page to request, 1-based. It is reset to 1 by a refresh's reply and advanced only
     * after a response carrying non-null data.
     */
    private int pageIndex = 1;
    /**
     * Selected window code: 5 is the default, and 1 to 4 pick the ranges handled in parseStartTime
     * and parseEndTime. Any other value makes both bounds equal to updateTime.
     */
    private int alertTimeRange = 5;//当前时间

    /**
     * Holds the rows shown in lvAlert; doGet replaces its whole list on every reply.
     */
    private Adapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_alert_fragment, container, false);
        // Views must be bound before initView, which reads ivTips, tvTimeRange, lvContainer,
        // lvAlert and mSvAlert.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        checkTipsView();
        mAdapter = new Adapter(mPActivity);
        ListEmptyView emptyV = ListEmptyView.build(mPActivity, ListEmptyView.class);
        int statusBarHeight = MeasureUtil.dip2px(getContext(), 50);
        int lyToolRightH = MeasureUtil.dip2px(getContext(), 150);
        int lyTopH = MeasureUtil.dip2px(getContext(), 58);
        int padding = MeasureUtil.dip2px(getContext(), 50);
        // The empty view's height is the screen height minus the status bar and 308 dp of fixed
        // chrome (50 + 58 + 150 + 50).
        int t = MeasureUtil.getScreenHeight(getContext()) - MeasureUtil.getStatusBarHeight(getContext()) - statusBarHeight - lyTopH - lyToolRightH - padding;
        // The empty view is added and registered only when build returns one; otherwise an empty
        // list just shows nothing.
        if (emptyV != null) {
            emptyV.updateTv(getResources().getString(R.string.device_alert_fragment_text1));
            lvContainer.addView(emptyV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t));
            lvAlert.setEmptyView(emptyV);
        }
        lvAlert.setAdapter(mAdapter);
        lvAlert.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Rows open only with this inner permission; without it a toast is shown and the
                // tap is ignored.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
                    ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                    return;
                }
                if(mAdapter != null) {
                    DeviceAlertListRetBean.DataBean entity = (DeviceAlertListRetBean.DataBean) mAdapter.getItem(position);
                    // Only alerts with a non-empty rule id are opened. The row's own device and
                    // product ids are used when valid, otherwise the fragment's.
                    if (entity != null && entity.getRuleId() != null && !entity.getRuleId().equals("")) {
                        AlertMainNewActivity.startFromDevice(mPActivity, StringUtil.isStringValueValid(entity.getDeviceId()) ? entity.getDeviceId() : deviceId, StringUtil.isStringValueValid(entity.getProductId()) ? entity.getProductId() : productId, entity.getRuleId(), entity.getShowName(), deviceTimeZone);
                    }
                }
            }
        });
        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        mSvAlert.setMode(PullToRefreshBase.Mode.BOTH);
        mSvAlert.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RefreshInnerNestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // Pull-down replaces the list with page 1; neither pull shows a loading dialog.
                doGet(true, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // Pull-up requests pageIndex and appends the reply to the rows already shown.
                doGet(false, false);
            }
        });
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (mPActivity != null) {
            deviceId = mPActivity.getDeviceId_2();
            deviceTimeZone = mPActivity.getDeviceTimeZone();
            productId = mPActivity.getProductId();
            updateTime = mPActivity.getUpdateTime();
        }
        // Runs even when mPActivity is null, in which case the ids kept from the previous update
        // are used.
        gotoRefresh();
    }

    /**
     * Refreshes programmatically. Any running refresh is completed first, then the mode is forced
     * to start so the listener's pull-down path runs, which reloads page 1.
     */
    private void gotoRefresh() {
        if(mSvAlert == null) {
            return;
        }
        // A refresh still in progress is completed first so that setRefreshing starts a new one.
        if (mSvAlert.isRefreshing()) {
            mSvAlert.onRefreshComplete();
        }
        // Forcing the start mode makes setRefreshing go through onPullDownToRefresh, that is
        // doGet(true, false).
        mSvAlert.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mSvAlert.setRefreshing();
    }

    private void doGet(final boolean refresh, boolean isShowLoading) {
        // Nothing is requested when deviceId converts to 0, and the pull indicator is left as it
        // is.
        if (StringUtil.getLongValue(deviceId) == 0) {
            return;
        }
        if (refresh) {
            if (mPActivity != null) {
                updateTime = mPActivity.getUpdateTime();
            }
        }
        //时间区间动态计算
        Long endTime = parseEndTime();
        Long beginTime = parseStartTime();
        List<Long> devList = new ArrayList<>();
        devList.add(StringUtil.getLongValue(deviceId));
        GetDeviceAlertListReqBean reqBean = new GetDeviceAlertListReqBean(productId,
                AppUtil.getLan(mPActivity),
                beginTime,
                endTime,
                devList);
        // Newest alerts first, 20 per page; a refresh always asks for page 1 whatever pageIndex
        // holds.
        AlertServiceImpl.getDeviceAlertList(mPActivity, "DESC", "alertTime", refresh ? 1 : pageIndex, 20, reqBean, isShowLoading)
                .subscribe(new CommonSubscriber<DeviceAlertListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceAlertListRetBean retBean) {
                        // Resetting here, then incrementing below, leaves pageIndex at 2 after a
                        // refresh with data, so the next pull-up asks for page 2. After that reply
                        // it becomes 3.
                        if (refresh) {
                            pageIndex = 1;
                        }
                        List<DeviceAlertListRetBean.DataBean> tempData = new ArrayList<>();
                        if (null != retBean && null != retBean.getData()) {
                            pageIndex++;
                            if (refresh) {
                                tempData = retBean.getData();
                            } else {
                                // An empty page during load-more only shows a toast and keeps the
                                // current rows; isAdded guards getResources on a detached
                                // fragment.
                                if (retBean.getData().isEmpty()) {
                                    if(isAdded()) {
                                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                    }
                                    return;
                                }
                                // A new list of the old rows plus the new page is built and handed
                                // to setDatas, rather than appending to the adapter's list in
                                // place.
                                if (null != mAdapter && null != mAdapter.getDatas()) {
                                    tempData.addAll(mAdapter.getDatas());
                                }
                                tempData.addAll(retBean.getData());
                            }
                        } else {
                            // When the reply or its data is null, a refresh clears the list
                            // (tempData stays empty) while a load-more keeps the existing rows.
                            if (!refresh) {
                                if (null != mAdapter && null != mAdapter.getDatas()) {
                                    tempData.addAll(mAdapter.getDatas());
                                }
                            }
                        }
                        if (null != mAdapter) {
                            mAdapter.setDatas(tempData);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if(mSvAlert != null) {
                            mSvAlert.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Returns the window end in seconds. For code 5 with updateTime 1000 the end is 1060, a minute
     * past the anchor; codes 1 to 3 share the same day-end helper and code 4 uses the month-end
     * one.
     */
    private long parseEndTime() {
        if(updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(deviceTimeZone);
        }
        if (alertTimeRange == 5) {//默认实时时间逻辑
            return BigDecimalUtil.add(updateTime, 60);
        } else if (alertTimeRange == 1) {//当日
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, deviceTimeZone);
        } else if (alertTimeRange == 2) {//近3天
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, deviceTimeZone);
        } else if (alertTimeRange == 3) {//近7天
            return DateTimeUtil.getUTCSecondLastNightBySecond(updateTime, deviceTimeZone);
        } else if (alertTimeRange == 4) {//当月
            return DateTimeUtil.getUTCSecondLastNightMonthBySecond(updateTime, deviceTimeZone);
        } else {
            return updateTime;
        }
    }

    /**
     * Returns the window start in seconds. For code 5 it is updateTime itself (1000 in the example
     * above). Code 2 subtracts 259200 (3 × 24 × 3600) from the day-start helper's result, code 3
     * subtracts 604800 (7 days), and code 4 uses the month-start helper.
     */
    private long parseStartTime() {
        if(updateTime == null || updateTime <= 0) {
            updateTime = DateTimeUtil.getUTCSecondCurrentDate(deviceTimeZone);
        }
        if (alertTimeRange == 5) {//默认实时时间逻辑
            return updateTime;
        } else if (alertTimeRange == 1) {//当日
            return DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, deviceTimeZone);
        } else if (alertTimeRange == 2) {//近3天
            return BigDecimalUtil.subtract(DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, deviceTimeZone), 3 * 24 * 3600);
        } else if (alertTimeRange == 3) {//近7天
            return BigDecimalUtil.subtract(DateTimeUtil.getUTCSecondEarlyMorningBySecond(updateTime, deviceTimeZone), 7 * 24 * 3600);
        } else if (alertTimeRange == 4) {//当月
            return DateTimeUtil.getUTCSecondEarlyMorningMonthBySecond(updateTime, deviceTimeZone);
        } else {
            return updateTime;
        }
    }

    private TopListPop mTopListPop;

    /**
     * Rebuilds the window picker each time, in the order 5, 1, 2, 3, 4, with the current code
     * checked. A pick updates the label, code and tips icon, then reloads page 1 with a loading
     * dialog.
     */
    private void showPop() {
        // An open picker is closed before a new one replaces mTopListPop.
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }
        final List<SingleListEntity> entities = new ArrayList<>();
        entities.add(new SingleListEntity(5, AlertHelper.parseAlertTimeRangeStr(mPActivity, 5), alertTimeRange == 5));
        entities.add(new SingleListEntity(1, AlertHelper.parseAlertTimeRangeStr(mPActivity, 1), alertTimeRange == 1));
        entities.add(new SingleListEntity(2, AlertHelper.parseAlertTimeRangeStr(mPActivity, 2), alertTimeRange == 2));
        entities.add(new SingleListEntity(3, AlertHelper.parseAlertTimeRangeStr(mPActivity, 3), alertTimeRange == 3));
        entities.add(new SingleListEntity(4, AlertHelper.parseAlertTimeRangeStr(mPActivity, 4), alertTimeRange == 4));
        mTopListPop = new TopListPop(mPActivity, entities, false, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the same entities list, so position 0 always selects
                // code 5.
                if (entities != null && entities.size() > position) {
                    tvTimeRange.setText(StringUtil.formatStr(entities.get(position).getText()));
                    alertTimeRange = entities.get(position).getType();
                    //提示图标及文字处理
                    checkTipsView();
                    doGet(true, true);
                    // Sends an analytics event naming the chosen window; code 5 sends none.
                    if (alertTimeRange == 1) {
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3725-点击设备详情-报警-选择当日报警");
                    } else if (alertTimeRange == 6) {
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3726-点击设备详情-报警-选择昨日报警");
                    } else if (alertTimeRange == 3) {
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3727-点击设备详情-报警-选择近7天报警");
                    } else if (alertTimeRange == 4) {
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3728-点击设备详情-报警-选择当月报警");
                    }else if(alertTimeRange == 2) {
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3730-点击设备详情-报警-选择近3天报警");
                    }
                }
                // The popup closes after any tap, including a position outside the list.
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mTopListPop.showAsDropDown(lyCondition);
    }

    private void checkTipsView() {
        ((View) ivTips.getParent()).setVisibility(alertTimeRange == 5 ? View.VISIBLE : View.INVISIBLE);
        // Syncs the label with alertTimeRange, which also gives the default text at startup.
        tvTimeRange.setText(AlertHelper.parseAlertTimeRangeStr(mPActivity, alertTimeRange));
    }

    @OnClick(R.id.tvTimeRange)
    void onTimeRange() {
        showPop();
    }

    @OnClick(R.id.ivTips)
    void showTipsDialog() {
        // Explains the time window; the positive button has no action beyond closing the dialog.
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.alert_time_range_tips_dialog_text1))
                .setMessage(getResources().getString(R.string.alert_time_range_tips_dialog_text2))
                .setPositiveButton(getResources().getString(R.string.alert_time_range_tips_dialog_text3), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event on every resume, not only on the first display.
        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3724-点击设备详情-报警");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates LvItem rows from the row layout, each given full width and content height.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<DeviceAlertListRetBean.DataBean, DeviceMainNewActivity> {
        /**
         * One LayoutParams instance is shared by every row this adapter creates.
         */
        private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        public Adapter(Activity pActivity) {
            super(pActivity, LvItem.class, R.layout.device_alert_fragment_lv_item_layout);
        }

        @Override
        protected AbsLvItemView<DeviceAlertListRetBean.DataBean, DeviceMainNewActivity>
                onCreateItemView() {
            AbsLvItemView<DeviceAlertListRetBean.DataBean, DeviceMainNewActivity> itemView =
                    AbsLvItemView.build(getPActivity(), LvItem.class,
                            R.layout.device_alert_fragment_lv_item_layout);
            // build may return null, in which case no layout parameters are set and null is
            // returned.
            if (itemView != null) {
                itemView.setLayoutParams(layoutParams);
            }
            return itemView;
        }
    }

    /**
     * Fills one alert row. The numeric level, influence and type codes are converted to int and
     * turned into text, and the level also picks the text color.
     */
    static class LvItem extends AbsLvItemView<DeviceAlertListRetBean.DataBean, DeviceMainNewActivity> {

        @BindView(R.id.tvAlertName)
        SubTextView tvAlertName;
        @BindView(R.id.tvAlertLevel)
        SubTextView tvAlertLevel;
        @BindView(R.id.tvScope)
        SubTextView tvScope;
        @BindView(R.id.tvAlertType)
        SubTextView tvAlertType;
        @BindView(R.id.tvDate)
        SubTextView tvDate;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends DeviceAlertListRetBean.DataBean>
                datas) {
            // super.updateUi runs first, before any field of entity is read.
            super.updateUi(position, datas);
            // Caps the name's width at the screen width minus 150 dp.
            tvAlertName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 150));
            tvAlertName.setText(StringUtil.formatStr(entity.getShowName()));
            tvAlertLevel.setText(StringUtil.formatStr(AlertHelper.parseAlertLevelStr(mPActivity, StringUtil.getIntValue(entity.getLevel()))));
            tvAlertLevel.setTextColor(ContextCompat.getColor(mPActivity, AlertHelper.parseAlertLevelTextColorRes(StringUtil.getIntValue(entity.getLevel()))));
            tvScope.setText(StringUtil.formatStr(AlertHelper.parseAlertEffectScopeStr(mPActivity, StringUtil.getIntValue(entity.getInfluence()))));
            tvAlertType.setText(StringUtil.formatStr(AlertHelper.parseAlertTypeStr(mPActivity, StringUtil.getIntValue(entity.getType()))));
            // Uses the device's time zone, falling back to the default zone when the activity or
            // its zone is null.
            TimeZone deviceTimeZone = TimeZone.getDefault();
            if (mPActivity != null) {
                deviceTimeZone = mPActivity.getDeviceTimeZone();
            }
            if (deviceTimeZone == null) {
                deviceTimeZone = TimeZone.getDefault();
            }
            // Formats alertTime, converted to long, as yyyy/MM/dd HH:mm:ss in that zone.
            tvDate.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(StringUtil.getLongValue(entity.getAlertTime()), "yyyy/MM/dd HH:mm:ss", deviceTimeZone));
        }
    }
}
