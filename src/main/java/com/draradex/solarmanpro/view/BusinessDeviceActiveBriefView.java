/*
 * Shows three counts of active devices, each with a title and a help icon. init must run first to
 * store the listener and the usable width; update then sizes the titles and fills the counts from
 * DeviceCountInfoRetBean. Taps on the card or on a count go through onCell, which checks the
 * "B/A/A1" inner permission each time before calling the listener with a code from 1100 to 1103.
 * Taps on a help icon open a dialog with the matching title and message strings.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.DeviceCountInfoRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.TimeZone;

/**
 * Summary card with how many devices were active today, this month and this year; each tap on a
 * count reports its own code to the listener.
 */
public class BusinessDeviceActiveBriefView extends AbsFrameLayout {

    @BindView(R.id.lyActive)
    LinearLayout lyActive;
    @BindView(R.id.tvActiveDay)
    SubTextView tvActiveDay;
    @BindView(R.id.tvActiveDayTitle)
    SubTextView tvActiveDayTitle;
    @BindView(R.id.ivActiveDayDoubt)
    ImageView ivActiveDayDoubt;
    @BindView(R.id.lyActiveDay)
    LinearLayout lyActiveDay;
    @BindView(R.id.tvActiveMonth)
    SubTextView tvActiveMonth;
    @BindView(R.id.tvActiveMonthTitle)
    SubTextView tvActiveMonthTitle;
    @BindView(R.id.ivActiveMonthDoubt)
    ImageView ivActiveMonthDoubt;
    @BindView(R.id.lyActiveMonth)
    LinearLayout lyActiveMonth;
    @BindView(R.id.tvActiveYear)
    SubTextView tvActiveYear;
    @BindView(R.id.tvActiveYearTitle)
    SubTextView tvActiveYearTitle;
    @BindView(R.id.ivActiveYearDoubt)
    ImageView ivActiveYearDoubt;
    @BindView(R.id.lyActiveYear)
    LinearLayout lyActiveYear;
    @BindView(R.id.lyDeviceAlert)
    LinearLayout lyDeviceAlert;

    /**
     * Receives the 11xx codes; taps are dropped while it is null.
     */
    private BusinessOperaViewOnClickListener mListener;
    private TimeZone businessTimeZone;
    /**
     * Screen width less 20 dp, set by init; update splits it into three columns.
     */
    private int mWidth = 0;

    public BusinessDeviceActiveBriefView(Context context) {
        super(context, null, R.layout.business_device_active_brief_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener listener, TimeZone timeZone) {
        mListener = listener;
        businessTimeZone = timeZone;
        // A null zone falls back to the device's.
        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
    }

    public void update(DeviceCountInfoRetBean bean) {
        // Without the permission only the whole card is disabled; the day, month and year cells
        // stay tappable, which is why onCell checks again.
        lyActive.setEnabled(PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A1"));
        // Each title gets a third of the width less 40 dp. On a 1080 px screen at density 3,
        // mWidth is 1080 - 60 = 1020, so each title gets 340 - 120 = 220 px.
        int titleWidth = mWidth / 3 - MeasureUtil.dip2px(getContext(), 40);
        tvActiveDayTitle.setMaxWidth(titleWidth);
        tvActiveMonthTitle.setMaxWidth(titleWidth);
        tvActiveYearTitle.setMaxWidth(titleWidth);

        // Without a bean or an active overview, the previous texts stay as they are.
        if (bean != null && bean.getActiveOverview() != null) {
            tvActiveDay.setText(String.valueOf(bean.getActiveOverview().getDayNumber()));
            tvActiveMonth.setText(String.valueOf(bean.getActiveOverview().getMonthNumber()));
            tvActiveYear.setText(String.valueOf(bean.getActiveOverview().getYearNumber()));
        }
    }

    private void onCell(int type) {
        // Clicks do nothing without the permission, or before init has set a listener.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A1") && mListener != null) {
            mListener.onClick(type);
        }
    }

    @OnClick(R.id.lyActive)
    void showDeviceList() {
        // 1100 is the whole card; 1101, 1102 and 1103 are the day, month and year cells.
        onCell(1100);
    }

    @OnClick(R.id.lyActiveDay)
    void showActiveDayDeviceList() {
        onCell(1101);
    }

    @OnClick(R.id.lyActiveMonth)
    void showActiveMonthDeviceList() {
        onCell(1102);
    }

    @OnClick(R.id.lyActiveYear)
    void showActiveYearDeviceList() {
        onCell(1103);
    }

    private void showTips(int title, int message) {
        // No dialog is built when the view has no activity.
        if (mPActivity != null) {
            new CustomAlertDialog.Builder(mPActivity)
                    .setTitle(getResources().getString(title))
                    .setMessage(getResources().getString(message))
                    .setPositiveButton(getResources().getString(R.string.business_device_active_brief_view_tips7), new DialogInterface.OnClickListener() {
                        // The handler does nothing itself; it only gives the dialog a labelled
                        // button.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        }
    }

    @OnClick(R.id.ivActiveDayDoubt)
    void showDayDialog() {
        showTips(R.string.business_device_active_brief_view_tips1, R.string.business_device_active_brief_view_tips2);
    }

    @OnClick(R.id.ivActiveMonthDoubt)
    void showMonthDialog() {
        showTips(R.string.business_device_active_brief_view_tips3, R.string.business_device_active_brief_view_tips4);
    }

    @OnClick(R.id.ivActiveYearDoubt)
    void showYearDialog() {
        showTips(R.string.business_device_active_brief_view_tips5, R.string.business_device_active_brief_view_tips6);
    }
}
