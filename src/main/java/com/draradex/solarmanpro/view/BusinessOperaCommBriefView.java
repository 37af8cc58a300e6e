/*
 * Shows plant counts by communication state and turns taps on them into numeric codes for a
 * listener. The owner calls init first with a listener and time zone, which also fixes the width
 * used to size a title. It then calls update with a PlantCountStatusInfoRetBean to fill the count
 * labels and to enable or disable the header from the "A/B/A1" permission. Each tap logs a TCAgent
 * event and then forwards a code, but only when that permission holds and a listener is set; the
 * help icon opens an explanatory dialog instead.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountStatusInfoRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.TimeZone;

public class BusinessOperaCommBriefView extends AbsFrameLayout {

    @BindView(R.id.lyComm)
    LinearLayout lyComm;

    @BindView(R.id.tvALL)
    SubTextView tvALL;
    @BindView(R.id.tvNoDevice)
    SubTextView tvNoDevice;
    @BindView(R.id.tvAllOffline)
    SubTextView tvAllOffline;
    @BindView(R.id.tvPartOffline)
    SubTextView tvPartOffline;
    @BindView(R.id.tvNormal)
    SubTextView tvNormal;
    @BindView(R.id.tvNoDeviceTitle)
    SubTextView tvNoDeviceTitle;

    @BindView(R.id.lyPlantAll)
    LinearLayout lyPlantAll;
    @BindView(R.id.lyPlantNoDevice)
    LinearLayout lyPlantNoDevice;
    @BindView(R.id.lyPlantAllOffline)
    LinearLayout lyPlantAllOffline;
    @BindView(R.id.lyPlantPartOffline)
    LinearLayout lyPlantPartOffline;
    @BindView(R.id.lyPlantNormal)
    LinearLayout lyPlantNormal;

    /**
     * Set in init, and falls back to the device default when the caller passes null.
     */
    private TimeZone businessTimeZone;

    private BusinessOperaViewOnClickListener mListener;
    /**
     * Stays 0 until init runs, so update depends on init having been called first for its width
     * calculation.
     */
    private int mWidth = 0;

    public BusinessOperaCommBriefView(Context context) {
        // The layout resource id goes to the superclass, which inflates it. mPActivity and
        // mAppContext used below come from there.
        super(context, null, R.layout.business_opera_comm_brief_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener listener, TimeZone businessTimeZone) {
        this.mListener = listener;
        this.businessTimeZone = businessTimeZone;
        if (this.businessTimeZone == null) {
            this.businessTimeZone = TimeZone.getDefault();
        }

        // Width of the screen less a 20 dp margin. If MeasureUtil.dip2px gave 60 for 20, a
        // 1080-pixel screen would give mWidth = 1020.
        mWidth = MeasureUtil.getScreenWidth(mPActivity)
                - MeasureUtil.dip2px(mPActivity, 20);

    }

    public void update(PlantCountStatusInfoRetBean plantCountStatusBean) {

        // Without the permission the header is disabled, and showPlantList also checks it, so the
        // header click is blocked both ways.
        lyComm.setEnabled(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1"));

        // Limits the title to half the width minus 65 dp. Continuing the 1080 example, with dip2px
        // giving 195 for 65, the maximum is 510 − 195 = 315 pixels.
        tvNoDeviceTitle.setMaxWidth(mWidth / 2 - MeasureUtil.dip2px(getContext(), 65));

        // A null bean leaves whatever counts were shown before unchanged; only the enabled state
        // and the title width are refreshed.
        if (plantCountStatusBean != null) {
            tvALL.setText(String.valueOf(plantCountStatusBean.getTotal()));
            tvNoDevice.setText(String.valueOf(plantCountStatusBean.getCommunicationNoDevice()));
            tvAllOffline.setText(String.valueOf(plantCountStatusBean.getCommunicationAllOffline()));
            tvPartOffline.setText(String.valueOf(plantCountStatusBean.getCommunicationPartialOffline()));
            tvNormal.setText(String.valueOf(plantCountStatusBean.getCommunicationNormal()));
        }


    }


    /**
     * Each row handler logs its analytics event before the permission check, so taps are counted
     * even when nothing happens. Each row sends its own code: the header 100, then the other rows
     * 101 through 105 in the order below.
     */
    @OnClick(R.id.lyComm)
    void showPlantList() {
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1110-点击通讯状态简报更多");
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            if (mListener != null) {
                // The listener gets only the code; mapping it to a filtered plant list is left to
                // the listener.
                mListener.onClick(100);
            }
        }
    }

    @OnClick(R.id.lyPlantAll)
    void showAllPlantList() {
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1104-点击电站总数");
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            if (mListener != null) {
                mListener.onClick(101);
            }
        }
    }

    @OnClick(R.id.lyPlantNoDevice)
    void showNoDevicePlantList() {
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1105-点击接入中电站");
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            if (mListener != null) {
                mListener.onClick(102);
            }
        }
    }

    @OnClick(R.id.lyPlantAllOffline)
    void showAllOffPlantList() {
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1107-点击全部设备离线电站");
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            if (mListener != null) {
                mListener.onClick(103);
            }
        }
    }

    @OnClick(R.id.lyPlantPartOffline)
    void showPartOffPlantList() {
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1108-点击部分设备离线电站");
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            if (mListener != null) {
                mListener.onClick(104);
            }
        }
    }

    @OnClick(R.id.lyPlantNormal)
    void showNormalPlantList() {
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1109-点击通讯正常电站");
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            if (mListener != null) {
                mListener.onClick(105);
            }
        }
    }

    @OnClick(R.id.ivNoDeviceDoubt)
    void showDialog() {

        // With no host activity no dialog is built, but the event below is still logged.
        if (mPActivity != null) {
            new CustomAlertDialog.Builder(mPActivity)
                    .setTitle(getResources().getString(R.string.business_opera_comm_brief_view_tips1))
                    .setMessage(getResources().getString(R.string.business_opera_comm_brief_view_tips2))
                    .setPositiveButton(getResources().getString(R.string.business_opera_comm_brief_view_tips3),
                            new DialogInterface.OnClickListener() {
                                // The positive button's listener is empty, so pressing it does
                                // nothing beyond what the dialog does for a button press itself.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .create().show();
        }

        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1106-滑入接入中电站解释");
    }
}
