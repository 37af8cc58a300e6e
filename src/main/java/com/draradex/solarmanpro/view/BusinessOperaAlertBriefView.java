/*
 * Shows a brief of plant counts by alert state. It has a clickable header and two clickable rows,
 * each of which logs an analytics event and forwards its own code to a
 * BusinessOperaViewOnClickListener. init must run before update, because update sizes the title
 * from the width init computes. update then enables the header only when the inner permission
 * check passes, and fills in both counts. Every click handler logs its event first, then checks
 * the same permission again and returns quietly if it is missing. The info icon opens an
 * explanatory dialog.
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

public class BusinessOperaAlertBriefView extends AbsFrameLayout {
    @BindView(R.id.lyAlert)
    LinearLayout lyAlert;
    @BindView(R.id.tvAlertPlant)
    SubTextView tvAlertPlant;
    @BindView(R.id.tvNormalPlant)
    SubTextView tvNormalPlant;
    @BindView(R.id.tvAlertTitle)
    SubTextView tvAlertTitle;
    @BindView(R.id.lyAlertPlant)
    LinearLayout lyAlertPlant;
    @BindView(R.id.lyNormalPlant)
    LinearLayout lyNormalPlant;

    /**
     * May stay null; clicks are then logged but go no further.
     */
    private BusinessOperaViewOnClickListener mListener;
    /**
     * Screen width less 20dp, set by init and used by update to size the title.
     */
    private int mWidth = 0;

    private TimeZone businessTimeZone;

    public BusinessOperaAlertBriefView(Context context) {
        super(context, null, R.layout.business_opera_alert_brief_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener l, TimeZone timeZone) {
        mListener = l;
        businessTimeZone = timeZone;
        // A null time zone is replaced by the device default, so the field is never null after
        // init.
        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
    }

    public void update(PlantCountStatusInfoRetBean retBean) {
        //查看全部-->报警状态简报
        boolean permission = PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1");
        // Only the header is disabled here; the two rows stay enabled whatever the permission.
        lyAlert.setEnabled(permission);

        // Half the usable width less 65dp; on a 1080px screen at density 3, mWidth is
        // 1080-60=1020, giving 510-195=315px.
        tvAlertTitle.setMaxWidth(mWidth / 2 - MeasureUtil.dip2px(getContext(), 65));

        // A null bean leaves the counts shown from the previous update.
        if (retBean != null) {
            tvAlertPlant.setText(String.valueOf(retBean.getAlertAlerting()));
            tvNormalPlant.setText(String.valueOf(retBean.getAlertNormal()));
        }
    }

    @OnClick(R.id.lyAlert)
    void showPlantList() {
        TCAgent.onEvent(mAppContext, "A11-\u8fd0\u7ef4-\u9996\u9875", "A1113-\u70b9\u51fb\u62a5\u8b66\u72b6\u6001\u7b80\u62a5\u66f4\u591a");
        // Checked again at click time instead of relying on the header's enabled state.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            return;
        }

        if (mListener != null) {
            // Code 200 marks the header; the two rows below send 201 and 202.
            mListener.onClick(200);
        }
    }

    @OnClick(R.id.lyAlertPlant)
    void showAlertPlantList() {
        TCAgent.onEvent(mAppContext, "A11-\u8fd0\u7ef4-\u9996\u9875", "A1111-\u70b9\u51fb\u6709\u62a5\u8b66\u7535\u7ad9");
        // update never disables this row, so this check is its only gate.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            return;
        }

        if (mListener != null) {
            mListener.onClick(201);
        }
    }

    @OnClick(R.id.lyNormalPlant)
    void showNormalPlantList() {
        TCAgent.onEvent(mAppContext, "A11-\u8fd0\u7ef4-\u9996\u9875", "A1112-\u70b9\u51fb\u65e0\u62a5\u8b66\u7535\u7ad9");
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            return;
        }

        if (mListener != null) {
            mListener.onClick(202);
        }
    }

    @OnClick(R.id.ivAlertDoubt)
    void showDialog() {
        // The dialog needs the host activity; the event below is logged either way.
        if (mPActivity != null) {
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mPActivity);
            builder.setTitle(getResources().getString(R.string.business_opera_alert_brief_view_tips1))
                    .setMessage(getResources().getString(R.string.business_opera_alert_brief_view_tips2))
                    .setPositiveButton(getResources().getString(R.string.business_opera_alert_brief_view_tips3), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        }
        TCAgent.onEvent(mAppContext, "A11-\u8fd0\u7ef4-\u9996\u9875", "A1127-\u70b9\u51fb\u6709\u62a5\u8b66\u7535\u7ad9\u89e3\u91ca");
    }
}
