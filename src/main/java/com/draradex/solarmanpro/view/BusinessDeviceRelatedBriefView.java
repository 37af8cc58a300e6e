/*
 * Shows how many devices are associated and how many are not, using a DeviceCountInfoRetBean, and
 * turns taps into numeric codes for a BusinessOperaViewOnClickListener. init must run first to
 * store the listener, a time zone and a width budget. update then applies the permission state and
 * fills in the counts. Taps on the block and its two rows send 1200, 1201 or 1202 only when the
 * "B/A/A1" permission check passes and a listener is set, while the question icons open dialogs
 * with explanations.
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
 * Its fields are filled, and its OnClick methods are routed, by
 * BusinessDeviceRelatedBriefView_ViewBinding.
 */
public class BusinessDeviceRelatedBriefView extends AbsFrameLayout {

    @BindView(R.id.lySystem)
    LinearLayout lySystem;

    @BindView(R.id.tvSystemNone)
    SubTextView tvSystemNone;
    @BindView(R.id.tvSystemNoneTitle)
    SubTextView tvSystemNoneTitle;
    @BindView(R.id.ivSystemNoneDoubt)
    ImageView ivSystemNoneDoubt;
    @BindView(R.id.lySystemNone)
    LinearLayout lySystemNone;

    @BindView(R.id.tvSystemLinked)
    SubTextView tvSystemLinked;
    @BindView(R.id.tvSystemLinkedTitle)
    SubTextView tvSystemLinkedTitle;
    @BindView(R.id.ivSystemLinkedDoubt)
    ImageView ivSystemLinkedDoubt;
    @BindView(R.id.lySystemLinked)
    LinearLayout lySystemLinked;

    /**
     * Receives the click codes; it stays null until init runs, and until then every list tap does
     * nothing.
     */
    private BusinessOperaViewOnClickListener mListener;
    private TimeZone businessTimeZone;

    /**
     * 宽
     */
    private int mWidth = 0;

    public BusinessDeviceRelatedBriefView(Context context) {
        super(context, null, R.layout.business_device_related_brief_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener listener ,TimeZone timeZone) {
        mListener = listener;
        businessTimeZone = timeZone;
        // A null time zone falls back to the device's default time zone.
        if(businessTimeZone==null){
            businessTimeZone = TimeZone.getDefault();
        }
        // The width budget is the screen width minus dip2px(20): for a 1080 px screen where dip2px
        // returns 60, mWidth is 1020.
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
    }

    public void update(DeviceCountInfoRetBean bean){
        // Enables the whole block only with "B/A/A1". The click handlers check the permission
        // again at click time rather than relying on this enabled state.
        lySystem.setEnabled(PermissionHelper.getInstance()
                .checkIsHasInnerPermission("B/A/A1"));
        // Each title is capped at half of mWidth less dip2px(65). With mWidth 1020 and dip2px
        // returning 195, the cap is 510 - 195 = 315 px.
        tvSystemNoneTitle.setMaxWidth(mWidth/2-MeasureUtil.dip2px(getContext(), 65));
        tvSystemLinkedTitle.setMaxWidth(mWidth/2-MeasureUtil.dip2px(getContext(), 65));

        // With a null bean or a null association overview, the counts keep their previous text.
        if(bean!=null&&bean.getAssociationOverview()!=null){
            tvSystemNone.setText(String.valueOf(bean.getAssociationOverview().getNotAssociatedNumber()));
            tvSystemLinked.setText(String.valueOf(bean.getAssociationOverview().getAssociatedNumber()));
        }
    }

    @OnClick(R.id.lySystem)
    void showDeviceList() {
        if(PermissionHelper.getInstance().
                checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            // The listener tells the taps apart by code: 1200 comes from the whole block, 1201
            // from the not-associated row and 1202 from the associated row.
            mListener.onClick(1200);
        }
    }

    @OnClick(R.id.lySystemNone)
    void showNoneDeviceList() {
        if(PermissionHelper.getInstance().
                checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            mListener.onClick(1201);
        }
    }

    @OnClick(R.id.lySystemLinked)
    void showLinkedDeviceList() {
        if(PermissionHelper.getInstance().
                checkIsHasInnerPermission("B/A/A1")
                &&mListener!=null){
            mListener.onClick(1202);
        }
    }

    @OnClick(R.id.ivSystemNoneDoubt)
    void showNoneDialog() {
        // No dialog is shown when mPActivity is null, since the builder is created from it.
        if(mPActivity != null){
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mPActivity);
            builder.setTitle(getResources().getString(R.string.business_device_related_brief_view_tips1)).setMessage(getResources().getString(R.string.business_device_related_brief_view_tips2))
                    .setPositiveButton(getResources().getString(R.string.business_device_related_brief_view_tips3),  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            builder.create().show();
        }
    }

    @OnClick(R.id.ivSystemLinkedDoubt)
    void showLinkedDialog() {
        if(mPActivity != null){
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mPActivity);
            builder.setTitle(getResources().getString(R.string.business_device_related_brief_view_tips4)).setMessage(getResources().getString(R.string.business_device_related_brief_view_tips5))
                    .setPositiveButton(getResources().getString(R.string.business_device_related_brief_view_tips6),  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            builder.create().show();
        }
    }
}
