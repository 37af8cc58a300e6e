/*
 * Shows one device type's row in a plant's system summary: the type name with its total count,
 * plus its alert and offline counts. The parent summary view builds a row and calls update with
 * the summary data and one DeviceType. update picks the count object for that type and fills the
 * three labels. It also stores the type, so a later click on the row can ask the hosting
 * PlantMainNewActivity to open that type's device list. The bound fields are filled by
 * PlantDetailSummaryItemView_ViewBinding, which also wires the row click to showDeviceItem.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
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
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

/**
 * 系统概要单个类型总数 详情view
 */
public class PlantDetailSummaryItemView extends AbsFrameLayout<AbstractAppCompatActivity> {
    /**
     * tvNum, tvAlert and tvOffline hold the formatted total line, the alert count and the offline
     * count that update writes for the chosen device type.
     */
    @BindView(R.id.tvNum)
    SubTextView tvNum;
    @BindView(R.id.tvAlert)
    SubTextView tvAlert;
    @BindView(R.id.tvOffline)
    SubTextView tvOffline;
    /**
     * lyNum only has its enabled state set from the permission check in update; lyItem is the
     * clickable row that the binding class connects to showDeviceItem.
     */
    @BindView(R.id.lyNum)
    LinearLayout lyNum;
    @BindView(R.id.lyItem)
    LinearLayout lyItem;

    /**
     * 当前条目的设备类型
     */
    private DeviceType mDeviceType = null;

    /**
     * Passes this row's layout resource and a null attribute set to the base constructor, so every
     * instance uses the same item layout.
     */
    public PlantDetailSummaryItemView(Context context) {
        super(context, null, R.layout.plant_detail_summary_view_lv_item_layout);
    }

    /**
     * 更新view视图
     */
    public void update(PlantSummaryRetBean data, DeviceType deviceType, RelationEntity mSelectRelationEntity, List<RoleCodeItemEntity> roleCodeItemEntityList) {
        //设备列表权限
        boolean isHasPermission = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A7", mSelectRelationEntity, roleCodeItemEntityList, "OP/A3");
        // The permission result only toggles lyNum's enabled state; it does not affect whether
        // lyItem's click handler runs.
        lyNum.setEnabled(isHasPermission);

        // The type is stored before the null checks, so a click still opens the device list for
        // this type even when data is null and no label text was written.
        mDeviceType = deviceType;
        // deviceType holds a single enum value, so at most one branch below runs. Each branch
        // reads only its own count object, and if that object is null the three labels keep their
        // previous text.
        if (data != null && deviceType != null) {
            //逆变器
            if (deviceType == DeviceType.INVERTER) {
                if (data.getInverterCount() != null) {
                    // The format string takes two arguments: the display name from DeviceHelper
                    // and the total. For an inverter count with total 12, the call is
                    // format(template, inverterName, 12); alert and offline are written as plain
                    // decimal strings through String.valueOf.
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getInverterCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getInverterCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getInverterCount().getOffline()));
                }
            }
            //电表
            if (deviceType == DeviceType.METER) {
                if (data.getMeterCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getMeterCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getMeterCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getMeterCount().getOffline()));
                }
            }
            //组件
            if (deviceType == DeviceType.PV_MODULE) {
                if (data.getPvModuleCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getPvModuleCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getPvModuleCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getPvModuleCount().getOffline()));
                }
            }

            //气象站
            if (deviceType == DeviceType.WEATHER_STATION) {
                if (data.getWeatherStationCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getWeatherStationCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getWeatherStationCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getWeatherStationCount().getOffline()));
                }
            }
            //微型逆变器
            if (deviceType == DeviceType.MICRO_INVERTER) {
                if (data.getMicroInverterCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getMicroInverterCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getMicroInverterCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getMicroInverterCount().getOffline()));
                }
            }
            //汇流箱
            if (deviceType == DeviceType.COMBINER_BOX) {
                if (data.getCombinerBoxCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getCombinerBoxCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getCombinerBoxCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getCombinerBoxCount().getOffline()));
                }
            }
            //中继器
            if (deviceType == DeviceType.REPEATER) {
                if (data.getRepeaterCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getRepeaterCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getRepeaterCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getRepeaterCount().getOffline()));
                }
            }
            //电池
            if (deviceType == DeviceType.BATTERY) {
                if (data.getBatteryCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getBatteryCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getBatteryCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getBatteryCount().getOffline()));
                }
            }
            //数采
            if (deviceType == DeviceType.COLLECTOR) {
                if (data.getCollectorCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getCollectorCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getCollectorCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getCollectorCount().getOffline()));
                }
            }
            //DTU
            if (deviceType == DeviceType.DTU) {
                if (data.getDtuCount() != null) {
                    tvNum.setText(String.format(getResources().getString(R.string.plant_detail_summary_view_6), DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType), data.getDtuCount().getTotal()));
                    tvAlert.setText(String.valueOf(data.getDtuCount().getAlert()));
                    tvOffline.setText(String.valueOf(data.getDtuCount().getOffline()));
                }
            }
        }
    }

    /**
     * Bound to the whole row (lyItem). It does nothing until update has stored a device type.
     */
    @OnClick(R.id.lyItem)
    void showDeviceItem() {
        // The host activity must be a PlantMainNewActivity. Any other host makes this cast throw
        // ClassCastException once both fields are non-null.
        if (mPActivity != null && mDeviceType != null) {
            ((PlantMainNewActivity) mPActivity).toDeviceList(mDeviceType);
        }

    }

}
