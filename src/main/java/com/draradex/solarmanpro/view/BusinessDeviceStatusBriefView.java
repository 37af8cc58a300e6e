/*
 * Shows device totals by status from a DeviceCountInfoRetBean and turns taps on its block and rows
 * into codes 1000 to 1004 for a BusinessOperaViewOnClickListener. init stores the listener, a time
 * zone that defaults to the device's own, and a width. update then enables the block according to
 * the "B/A/A1" permission and fills in the four counts. Each tap handler checks the same
 * permission again and also needs the listener set by init.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.DeviceCountInfoRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.TimeZone;

public class BusinessDeviceStatusBriefView extends AbsFrameLayout {

    @BindView(R.id.lyStatus)
    LinearLayout lyStatus;

    @BindView(R.id.tvALL)
    SubTextView tvALL;
    @BindView(R.id.tvNormal)
    SubTextView tvNormal;
    @BindView(R.id.tvOffline)
    SubTextView tvOffline;
    @BindView(R.id.tvAlert)
    SubTextView tvAlert;
    @BindView(R.id.lyDeviceAll)
    LinearLayout lyDeviceAll;
    @BindView(R.id.lyDeviceNormal)
    LinearLayout lyDeviceNormal;
    @BindView(R.id.lyDeviceOffline)
    LinearLayout lyDeviceOffline;
    @BindView(R.id.lyDeviceAlert)
    LinearLayout lyDeviceAlert;
    /**
     * Null until init runs, so taps before then do nothing.
     */
    private BusinessOperaViewOnClickListener mListener;
    private TimeZone businessTimeZone;
    /**
     * 宽
     */
    private int mWidth = 0;

    public BusinessDeviceStatusBriefView(Context context) {
        super(context, null, R.layout.business_device_status_brief_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener listener, TimeZone timeZone) {
        mListener = listener;
        businessTimeZone = timeZone;
        if(businessTimeZone==null){
            businessTimeZone = TimeZone.getDefault();
        }
        // mWidth is the screen width less dip2px(20), for example 1080 - 60 = 1020 when dip2px
        // returns 60.
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
    }

    public void update(DeviceCountInfoRetBean bean){
        // Disabling the block affects only its own clicks, so the row handlers below check the
        // permission themselves.
        lyStatus.setEnabled(PermissionHelper.getInstance()
                .checkIsHasInnerPermission("B/A/A1"));

        // With a null bean or a null status overview, the old counts stay on screen.
        if(bean!=null&&bean.getStatusOverview()!=null){
            tvALL.setText(String.valueOf(bean.getStatusOverview().getAllNumber()));
            // The "normal" count shows getOnlineNumber.
            tvNormal.setText(String.valueOf(bean.getStatusOverview().getOnlineNumber()));
            tvOffline.setText(String.valueOf(bean.getStatusOverview().getOfflineNumber()));
            tvAlert.setText(String.valueOf(bean.getStatusOverview().getAlertNumber()));
        }
    }

    @OnClick(R.id.lyStatus)
    void showDeviceList() {
        if(PermissionHelper.getInstance().
                checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            // The codes are 1000 for the whole block, 1001 for all devices, 1002 for normal
            // (online), 1003 for offline and 1004 for alert.
            mListener.onClick(1000);
        }
    }

    @OnClick(R.id.lyDeviceAll)
    void showAllDeviceList() {
        if(PermissionHelper.getInstance().
                checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            mListener.onClick(1001);
        }
    }

    @OnClick(R.id.lyDeviceNormal)
    void showDeviceNormalList() {
        if(PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            mListener.onClick(1002);
        }
    }

    @OnClick(R.id.lyDeviceOffline)
    void showDeviceOfflineList() {
        if(PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            mListener.onClick(1003);
        }
    }

    @OnClick(R.id.lyDeviceAlert)
    void showDeviceAlertList() {
        if(PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            mListener.onClick(1004);
        }
    }
}
