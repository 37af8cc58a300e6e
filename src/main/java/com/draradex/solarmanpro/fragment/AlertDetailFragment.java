/*
 * Shows one alert's details inside AlertMainNewActivity: a description, numbered reasons paired
 * with solutions, a solutions-only list, a release condition and a chart. The fragment sends no
 * requests itself; pull-to-refresh asks the activity to fetch again through doGetDetail, while
 * onUpdate and onRefreshComplete are the public entry points for new data and for ending the pull
 * state. onUpdate copies the activity's IDs, times and result beans into fields, then updateUI
 * fills the text views and updateChartUI hands a clamped time range to the chart view.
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
import com.draradex.solarmanpro.activity.AlertMainNewActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertDetailRetBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.AlertDetailChartView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.TimeZone;

public class AlertDetailFragment extends AbstractAppCompatFragment<AlertMainNewActivity> {
    @BindView(R.id.lyDistributionTitle)
    LinearLayout lyDistributionTitle; // 分布
    @BindView(R.id.lyChart)
    LinearLayout lyChart;
    @BindView(R.id.lyDistribution)
    LinearLayout lyDistribution;
    @BindView(R.id.lyDescTitle)
    LinearLayout lyDescTitle; // 预警描述
    @BindView(R.id.tvDesc)
    SubTextView tvDesc;
    @BindView(R.id.lyDesc)
    LinearLayout lyDesc;
    @BindView(R.id.lyReasonTitle)
    LinearLayout lyReasonTitle; // 预警原因
    @BindView(R.id.tvReason)
    SubTextView tvReason;
    @BindView(R.id.lyReason)
    LinearLayout lyReason;
    @BindView(R.id.lyConditionTitle)
    LinearLayout lyConditionTitle; // 预警解除条件
    @BindView(R.id.tvCondition)
    SubTextView tvCondition;
    @BindView(R.id.lyCondition)
    LinearLayout lyCondition;
    @BindView(R.id.lyDetail)
    LinearLayout lyDetail; // 详情内容
    @BindView(R.id.mSvDetail)
    SubScrollView mSvDetail; // 详情内容
    @BindView(R.id.lySolutionTitle)
    LinearLayout lySolutionTitle; // 解决办法
    @BindView(R.id.tvSolution)
    SubTextView tvSolution;
    @BindView(R.id.lySolution)
    LinearLayout lySolution;

    /**
     * Created in initChartView; stays null when build returns null, so each use checks it first.
     */
    private AlertDetailChartView alertDetailChartView;

    private String deviceId;
    private String alertId;
    private String alertName;
    private String productId;
    /**
     * Chart start time; a value of zero or below counts as unset, and updateChartUI replaces it.
     */
    private long curAlertTime = 0;
    private TimeZone alertTimeZone;

    /**
     * Chooses the bean updateUI reads: DEVICE takes the alert history inside deviceDetailRetBean,
     * and any other value takes the plant bean.
     */
    private AlertMainNewActivity.SOURCEPAGE curSourcePage;
    /**
     * The bean actually displayed, read by both update methods; in DEVICE mode it keeps its
     * previous value when deviceDetailRetBean is null.
     */
    private PlantAlertDetailRetBean detailRetBean;
    private PlantAlertDetailRetBean plantDetailRetBean;
    private DeviceAlertDetailRetBean deviceDetailRetBean;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View retView = inflater.inflate(R.layout.alert_detail_fragment, container, false);
        ButterKnife.bind(this, retView);

        // Must follow binding, because it uses the bound scroll view and chart container.
        initView();
        // The answer may have come before this page was created.
        if (mPActivity != null && mPActivity.hasDetail()) {
            onUpdate();
        }

        return retView;
    }

    private void initView(){
        mSvDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // Only the activity fetches; the fragment just triggers the request.
                if (mPActivity != null) {
                    mPActivity.doGetDetail();
                }
            }
        });

        initChartView();
    }

    private void initChartView(){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Clearing first leaves a single chart view in the container even if this runs again for a
        // recreated view.
        lyChart.removeAllViews();
        alertDetailChartView = AlertDetailChartView.build(mPActivity, AlertDetailChartView.class);
        if (alertDetailChartView != null) {
            alertDetailChartView.initView();
            lyChart.addView(alertDetailChartView, layoutParams);
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        // Without an activity the fields keep their earlier values, and the screen is still
        // redrawn from them.
        if (mPActivity != null) {
            deviceId = mPActivity.getDeviceId_2();
            alertId = mPActivity.getAlertId();
            alertName = mPActivity.getAlertName();
            productId = mPActivity.getProductId();
            curAlertTime = mPActivity.getCurAlertTime();
            alertTimeZone = mPActivity.getAlertTimeZone();
            curSourcePage = mPActivity.getCurSourcePage();
            plantDetailRetBean = mPActivity.getPlantDetailRetBean();
            deviceDetailRetBean = mPActivity.getDeviceDetailRetBean();
        }

        // updateUI has to run first, since it sets detailRetBean, which updateChartUI reads for
        // the end time.
        updateUI();
        updateChartUI();
    }

    private void updateUI(){
        if (AlertMainNewActivity.SOURCEPAGE.DEVICE == curSourcePage) {
            if (deviceDetailRetBean != null) {
                detailRetBean = deviceDetailRetBean.getAlertHistoryDto();
            }
        } else {
            detailRetBean = plantDetailRetBean;
        }

        // With no bean at all the views keep their old text; the "--" placeholders appear only
        // when a bean exists but a part of it is missing.
        if (detailRetBean != null) {
            // 描述
            if (detailRetBean.getCustomAlertConfigDisplay() != null) {
                tvDesc.setText(StringUtil.formatStr(detailRetBean.getCustomAlertConfigDisplay().getDescription()));
            } else {
                tvDesc.setText("--");
            }

            // 预警原因
            if (detailRetBean.getCustomAlertConfigDisplayReason() != null && !detailRetBean.getCustomAlertConfigDisplayReason().isEmpty() && !isDetached()) {
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer solutionBuffer = new StringBuffer();
                // Example with reasons A and B and solutions a and b: tvReason gets text6(1,A),
                // text7(1,a), text6(2,B), text7(2,b) on separate lines, and tvSolution gets
                // "a\nb". A null entry is skipped but still uses up its number, and if it is last,
                // the entry before it keeps a trailing newline.
                for (int i = 0; i < detailRetBean.getCustomAlertConfigDisplayReason().size(); i++) {
                    PlantAlertDetailRetBean.CustomAlertConfigDisplayReasonBean reasonBean = detailRetBean.getCustomAlertConfigDisplayReason().get(i);
                    if (reasonBean != null) {
                        stringBuffer.append(String.format(getResources().getString(R.string.alert_detail_fragment_text6), (i + 1), StringUtil.formatStr(reasonBean.getReason())));
                        stringBuffer.append("\n");
                        stringBuffer.append(String.format(getResources().getString(R.string.alert_detail_fragment_text7), (i + 1), StringUtil.formatStr(reasonBean.getSolution())));
                        solutionBuffer.append(StringUtil.formatStr(reasonBean.getSolution()));
                        if (i != detailRetBean.getCustomAlertConfigDisplayReason().size() - 1) {
                            stringBuffer.append("\n");
                            solutionBuffer.append("\n");
                        }
                    }
                }
                tvReason.setText(StringUtil.formatStr(stringBuffer.toString()));
                tvSolution.setText(StringUtil.formatStr(solutionBuffer.toString()));
            } else {
                tvReason.setText("--");
                tvSolution.setText("--");
            }

            // Only type 0 shows the fixed release-condition string from resources; every other
            // type shows "--".
            if (StringUtil.getIntValue(detailRetBean.getType()) == 0) {
                // Returns early when detached, leaving the condition text unchanged, because a
                // resource lookup would follow.
                if (isDetached()) {
                    return;
                }
                tvCondition.setText(getResources().getString(R.string.alert_detail_fragment_text5));
            } else {
                tvCondition.setText("--");
            }
        }

    }

    /**
     * Builds the chart window: endTime is the bean's alert time, or the current time in
     * alertTimeZone when that is not positive. Example: start 0 with alert time 1700 gives start
     * 1700 and end 1700; start 2000 with alert time 1700 is clamped to 1700.
     */
    private void updateChartUI(){
        if (alertDetailChartView != null) {
            // Only an unset start is defaulted, and the result is written back to the field, so it
            // persists until onUpdate copies a new value from the activity.
            if (curAlertTime <= 0) {
                curAlertTime = DateTimeUtil.getUTCSecondCurrentDate(alertTimeZone);
                if (detailRetBean != null && StringUtil.getLongValue(detailRetBean.getAlertTime()) > 0) {
                    curAlertTime = StringUtil.getLongValue(detailRetBean.getAlertTime());
                }
            }

            long endTime = 0;
            if (detailRetBean != null) {
                endTime = StringUtil.getLongValue(detailRetBean.getAlertTime());
            }
            if (endTime <= 0) {
                endTime = DateTimeUtil.getUTCSecondCurrentDate(alertTimeZone);
            }
            // Caps the start at the end so the range never runs backwards.
            if (curAlertTime > endTime) {
                curAlertTime = endTime;
            }
            // The start reaches the chart as a Date built in alertTimeZone, while the end stays a
            // plain number.
            alertDetailChartView.update(deviceId, productId, alertId, alertTimeZone, curSourcePage, alertName, DateTimeUtil.parseSecond2Date(curAlertTime, alertTimeZone), endTime);
        }
    }

    /**
     * The null check covers calls made before binding or after unbind has cleared the field.
     */
    public void onRefreshComplete(){
        if (mSvDetail != null) {
            mSvDetail.onRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
