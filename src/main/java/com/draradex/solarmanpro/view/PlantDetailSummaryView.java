/*
 * Shows a plant's system summary: alert totals split by severity, then one
 * PlantDetailSummaryItemView row for each device type that has at least one device. update
 * rebuilds the rows from the summary data and resets the list to its collapsed state. updateList
 * then shows only the first two rows, plus an expand bar when there are more. Clicking the bar
 * (showAll) toggles between collapsed and fully expanded. Clicking the alert total records an
 * analytics event and asks the hosting PlantMainNewActivity to open the alert list.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统概要 view
 */
public class PlantDetailSummaryView extends AbsFrameLayout<AbstractAppCompatActivity> {
    @BindView(R.id.tvAlertNum)
    SubTextView tvAlertNum;
    @BindView(R.id.tvALLFault)
    SubTextView tvALLFault;
    @BindView(R.id.tvALLWarn)
    SubTextView tvALLWarn;
    @BindView(R.id.tvALLPrompt)
    SubTextView tvALLPrompt;
    @BindView(R.id.lyAlertNum)
    LinearLayout lyAlertNum;
    @BindView(R.id.lyDevice)
    LinearLayout lyDevice;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.lyExpand)
    LinearLayout lyExpand;

    /**
     * Layout params shared by every row added to lyDevice: full width and height wrapping the
     * row's content. They are recreated on each update that has data.
     */
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * Rows in the order they were added to lyDevice; updateList uses each row's index to decide
     * whether it is hidden.
     */
    private List<PlantDetailSummaryItemView> summaryItemViews = null;
    /**
     * false means collapsed, where only rows 0 and 1 are visible. It is reset to false on every
     * update and flipped by showAll.
     */
    private boolean isShowAll = false;

    public PlantDetailSummaryView(Context context) {
        super(context, null, R.layout.plant_detail_summary_view_layout);
    }


    /**
     * Call this whenever new summary data arrives. It discards the previous row list, collapses
     * the list, and rebuilds rows in a fixed order: inverter, meter, PV module, weather station,
     * micro inverter, combiner box, repeater, battery, collector, DTU.
     */
    public void update(PlantSummaryRetBean data, RelationEntity mSelectRelationEntity, List<RoleCodeItemEntity> roleCodeItemEntityList) {
        //告警列表权限
        boolean isHasPermission = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("", mSelectRelationEntity, roleCodeItemEntityList, "OP/A7");
        // The result only changes lyAlertNum's enabled state; showAlertList has no permission
        // check of its own.
        lyAlertNum.setEnabled(isHasPermission);

        summaryItemViews = new ArrayList<>();
        isShowAll = false;
        // When data is null, only the alert total is reset to 0. The severity labels and the rows
        // already inside lyDevice are left untouched, while the new empty row list makes
        // updateList do nothing except hide the expand bar.
        if (data != null) {
            if (data.getAlertCount() != null) {
                // The alert-total format string receives the total count. The three labels below
                // show the error, warning and remind counts as plain numbers.
                tvAlertNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_2), data.getAlertCount().getTotal()));
                tvALLFault.setText(String.valueOf(data.getAlertCount().getError()));
                tvALLWarn.setText(String.valueOf(data.getAlertCount().getWarning()));
                tvALLPrompt.setText(String.valueOf(data.getAlertCount().getRemind()));
            }

            // Old rows are removed before the new ones are added, so repeated updates with data do
            // not stack duplicate rows.
            lyDevice.removeAllViews();
            mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //逆变器
            if (data.getInverterCount() != null && data.getInverterCount().getTotal() > 0) {
                // build may return null, in which case that type is skipped and gets neither a
                // list entry nor a child view.
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.INVERTER, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //电表
            if (data.getMeterCount() != null && data.getMeterCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.METER, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //组件
            if (data.getPvModuleCount() != null && data.getPvModuleCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.PV_MODULE, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }

            //气象站
            if (data.getWeatherStationCount() != null && data.getWeatherStationCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.WEATHER_STATION, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //微型逆变器
            if (data.getMicroInverterCount() != null && data.getMicroInverterCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.MICRO_INVERTER, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //汇流箱
            if (data.getCombinerBoxCount() != null && data.getCombinerBoxCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.COMBINER_BOX, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //中继器
            if (data.getRepeaterCount() != null && data.getRepeaterCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.REPEATER, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //电池
            if (data.getBatteryCount() != null && data.getBatteryCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.BATTERY, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //数采
            if (data.getCollectorCount() != null && data.getCollectorCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.COLLECTOR, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
            //DTU
            if (data.getDtuCount() != null && data.getDtuCount().getTotal() > 0) {
                PlantDetailSummaryItemView itemView = PlantDetailSummaryItemView.build(mPActivity, PlantDetailSummaryItemView.class);
                if (itemView != null) {
                    itemView.update(data, DeviceType.DTU, mSelectRelationEntity, roleCodeItemEntityList);
                    summaryItemViews.add(itemView);
                    lyDevice.addView(itemView, mLayoutParams);
                }
            }
        } else {
            // Sets the alert total through the same format string, with 0 as the count.
            tvAlertNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_2), 0));
        }
        // Runs on both paths, so visibility and the expand bar always match the newly built row
        // list.
        updateList();

    }

    /**
     * 更新汇总list
     */
    private void updateList() {
        // Hidden first, so an empty or null row list ends up with no expand bar.
        lyExpand.setVisibility(GONE);
        if (summaryItemViews != null && !summaryItemViews.isEmpty()) {
            int countSize = summaryItemViews.size();
            for (int i = 0; i < countSize; i++) {
                // A row is hidden only when the list is collapsed and its index is 2 or more. With
                // four rows collapsed, indices 0 and 1 are visible and 2 and 3 are gone; when
                // expanded, all four are visible.
                boolean isGone = !isShowAll && (i >= 2);
                if (summaryItemViews.get(i) != null) {
                    summaryItemViews.get(i).setVisibility(isGone ? GONE : VISIBLE);
                }
            }
            // The expand bar appears only when there are more than two rows, because with two or
            // fewer nothing is ever hidden.
            if (countSize > 2) {
                lyExpand.setVisibility(VISIBLE);
                ivExpand.setImageResource(R.mipmap.ic_expand);
                // The same icon is used for both states: it is rotated 180 degrees when expanded
                // and left unrotated when collapsed.
                ivExpand.setRotation(isShowAll ? 180F : 0F);
            } else {
                lyExpand.setVisibility(GONE);
            }

        }

    }


    @OnClick(R.id.lyExpand)
    void showAll() {
        // Toggles the state and reapplies visibility. The row list itself is not rebuilt, so the
        // current rows are kept.
        isShowAll = !isShowAll;
        updateList();
    }

    @OnClick(R.id.lyAlertNum)
    void showAlertList() {

        // Records a TalkingData analytics event with a fixed event id and label before navigating.
        TCAgent.onEvent(mAppContext, "A13-电站详情", "A1302-点击系统概要-当前报警总数查看");

        // The host activity must be a PlantMainNewActivity, otherwise the cast throws
        // ClassCastException.
        if (mPActivity != null) {
            ((PlantMainNewActivity) mPActivity).toAlertList();
        }

    }

}
