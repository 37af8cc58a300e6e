/*
 * Shows a ranked list of plants with a selector for ascending or descending order, a title row and
 * an info dialog. init must run after the layout is bound and before the other methods, because it
 * creates the adapter and computes the width used to cap the title. Rank changes, title taps and
 * row taps are not handled here: they go out as numeric codes to the
 * BusinessOperaViewOnClickListener given to init. New rows come in through update. The direction
 * field is the shared state: onRank sets it, updateRankStr shows it, and toGetRank and
 * showPlantList send it out.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.BusinessOperaPowerNormalizedAdapter;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.OperationHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerNormalizedListRetBean;
import com.draradex.solarmanpro.pop.AdaptiveWidthListPop;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 功率归一化view
 */

public class BusinessOperaPowerNormalizedView extends AbsFrameLayout {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.ivDoubt)
    ImageView ivDoubt;
    @BindView(R.id.lyPower)
    LinearLayout lyPower;

    @BindView(R.id.tvRank)
    SubTextView tvRank;
    @BindView(R.id.lyRank)
    LinearLayout lyRank;

    @BindView(R.id.lvPlant)
    ListView lvPlant;

    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;

    /**
     * Every use is null-checked, so before init the view silently ignores taps instead of failing.
     */
    private BusinessOperaViewOnClickListener mListener;
    private BusinessOperaPowerNormalizedAdapter mAdapter;

    private Date curDate;
    //asc - 后10、desc - 前10
    private String direction = "ASC";

    /**
     * Kept so that a new tap on lyRank can dismiss a popup that is still open before building
     * another.
     */
    private AdaptiveWidthListPop mAdaptiveWidthListPop;

    /**
     * Stays 0 until init runs.
     */
    private int mWidth = 0;

    private TimeZone businessTimeZone;

    public BusinessOperaPowerNormalizedView(Context context) {
        super(context, null, R.layout.business_opera_power_normalized_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener clickListener, TimeZone curTimeZone) {
        this.mListener = clickListener;
        businessTimeZone = curTimeZone;
        // A null time zone falls back to the device default.
        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }
        // For example, on a 1080px-wide screen where 20dp converts to 60px, mWidth is 1020.
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);

        // updateRankStr runs first so that an empty direction is reset to "ASC" before anything
        // reads it.
        updateRankStr();
        initList();
    }

    private void initList() {
        lyPower.setFocusable(false);
        // Without this permission lyPower is disabled, so its click never reaches showPlantList.
        lyPower.setEnabled(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1"));

        // Integer math: with mWidth 1020 and 60dp converting to 180px, the limit is 1020*2/3 - 180
        // = 680 - 180 = 500px.
        tvTitle.setMaxWidth(mWidth * 2 / 3 - MeasureUtil.dip2px(getContext(), 60));

        mAdapter = new BusinessOperaPowerNormalizedAdapter(mPActivity, mListener);
        lvPlant.setAdapter(mAdapter);

        // build can return null; then no empty placeholder is installed and an empty list shows
        // nothing.
        ListEmptyView listEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (listEmptyView != null) {
            // The placeholder is full width and 300dp tall, and it sits in the same container as
            // the list. setEmptyView makes the ListView switch visibility between itself and the
            // placeholder.
            lvContainer.addView(listEmptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(getContext(), 300)));
            lvPlant.setEmptyView(listEmptyView);
        }

        lvPlant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                    return;
                }

                // Drops taps whose position is beyond the adapter's current row count.
                if (mAdapter == null || mAdapter.getCount() <= position) {
                    return;
                }

                PlantPowerNormalizedListRetBean.CommonBean commonBean = mAdapter.getItem(position);
                if (commonBean == null || mListener == null) {
                    return;
                }
                if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                    // Code 802 is sent with the row's station id, name, entity relation and role
                    // code.
                    mListener.onItemClick(802, commonBean.getPowerStationId(), commonBean.getStationName(),commonBean.getEntityRel(),commonBean.getRoleCode());
                } else {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                }

            }
        });
    }

    /**
     * If update arrives before init, an adapter is created here. A null bean or a null common list
     * leaves the current rows unchanged instead of clearing them.
     */
    public void update(PlantPowerNormalizedListRetBean retBean) {
        if (mAdapter == null) {
            mAdapter = new BusinessOperaPowerNormalizedAdapter(mPActivity, mListener);
            lvPlant.setAdapter(mAdapter);
        }
        if (retBean != null) {

            if (retBean.getCommon() != null) {
                mAdapter.setDatas(retBean.getCommon());
            }
        }
    }

    //升降序排列
    @OnClick(R.id.lyRank)
    void onRank() {

        // Prevents two popups from stacking when lyRank is tapped again.
        if (mAdaptiveWidthListPop != null && mAdaptiveWidthListPop.isShowing()) {
            mAdaptiveWidthListPop.dismiss();
        }

        // The popup takes the measured width of lyRank, which is 0 if lyRank has not been laid out
        // yet.
        int widthMeasureSpec = lyRank.getMeasuredWidth();

        final List<SingleListEntity> entities = new ArrayList<>();
        // DESC sits at position 0 and ASC at position 1, and the item listener below relies on
        // that order. The third argument marks the direction that is currently active.
        entities.add(new SingleListEntity(OperationHelper.parseRankTypeStr(mPActivity, "DESC"), "DESC", "DESC".equals(direction)));
        entities.add(new SingleListEntity(OperationHelper.parseRankTypeStr(mPActivity, "ASC"), "ASC", "ASC".equals(direction)));
        mAdaptiveWidthListPop = new AdaptiveWidthListPop(mPActivity, entities, widthMeasureSpec, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entities != null && entities.size() > position) {
                    // The chosen entry's value becomes the new direction. The label is then
                    // refreshed and toGetRank(true) asks the listener for data in that order.
                    direction = entities.get(position).getValue();
                    updateRankStr();
                    toGetRank(true);

                    // 埋点 > 选择后10名 - A1117, 选择前10名 - A1118
                    if ("ASC".equals(direction)) {
                        TCAgent.onEvent(mAppContext, "A11-\u8fd0\u7ef4-\u9996\u9875",
                                "A1117-\u9009\u62e9\u540e10\u540d");
                    }else {
                        TCAgent.onEvent(mAppContext, "A11-\u8fd0\u7ef4-\u9996\u9875",
                                "A1118-\u9009\u62e9\u524d10\u540d");
                    }
                }
                // The popup closes whether or not the position was valid.
                mAdaptiveWidthListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Shown directly below lyRank, with no offset.
        mAdaptiveWidthListPop.showAsDropDown(lyRank, 0, 0);

    }

    /**
     * Sends code 801 with three empty strings and the direction; isSwipeRefresh is passed through
     * unchanged. Nothing is sent if there is no listener or the direction is invalid.
     */
    public void toGetRank(boolean isSwipeRefresh) {
        if (mListener != null && StringUtil.isStringValueValid(direction)) {

            mListener.onDatePick(isSwipeRefresh, 801, "", "", "", direction);
        }
    }

    private void updateRankStr() {
        // An invalid direction resets to "ASC", the same value the field starts with.
        if (!StringUtil.isStringValueValid(direction)) {
            direction = "ASC";
        }

        tvRank.setText(OperationHelper.parseRankTypeStr(mPActivity, direction));
    }

    @OnClick(R.id.lyPower)
    void showPlantList() {
        if (mListener != null) {
            // Code 800 is sent with the current direction and the fixed key "generation_capacity".
            mListener.onClick(800, direction, "generation_capacity");
        }
    }

    @OnClick(R.id.ivDoubt)
    void showDialog() {
        // The dialog needs the host activity; without it the tap does nothing. Its title, message
        // and button text come from string resources.
        if (mPActivity != null) {

            new CustomAlertDialog.Builder(mPActivity)
                    .setTitle(getResources().getString(R.string.business_opera_power_normalized_view_tips1))
                    .setMessage(getResources().getString(R.string.business_opera_power_normalized_view_tips2))
                    .setPositiveButton(getResources().getString(R.string.business_opera_power_normalized_view_tips3), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();

        }

    }
}
