/*
 * Renders a plant's real-time energy flow. update reads power strings and status codes from a
 * PlantRealTimeRetBean and writes formatted power text into the SubTextViews. It then maps each
 * flow to a FlowStatus and hands all six statuses to energyFlowWidget in one call. The systemModel
 * string picks which nodes are shown, where they sit, and how the generation and use statuses are
 * derived. The optional PlantStorageFlowInfoRetBean is consulted only in BATTERY_BACKUP, where it
 * can reveal the lyWeini or lyFadianji node. updateBatteryPercent sets the battery icon and
 * percentage text apart from the flow arrows.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStorageFlowInfoRetBean;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.BatteryQuantityImageView;
import com.draradex.solarmanpro.widget.PlantEnergyFlowWidget;
import com.draradex.solarmanpro.widget.PlantEnergyFlowWidget.FlowStatus;
import com.draradex.solarmanpro.widget.SubTextView;

import java.math.BigDecimal;

/**
 * 电站详情页设备实时流量数据
 *
 */

public class PlantDetailRealTimeFlowView extends AbsFrameLayout<AbstractAppCompatActivity> {

    @BindView(R.id.tvFadianPower)
    SubTextView tvFadianPower;
    @BindView(R.id.lyFadian)
    LinearLayout lyFadian;
    @BindView(R.id.tvDianwangPower)
    SubTextView tvDianwangPower;
    @BindView(R.id.lyDianWang)
    LinearLayout lyDianWang;
    /**
     * Receives the six FlowStatus values computed by update in a single updateFlowStatus call.
     */
    @BindView(R.id.energyFlowWidget)
    PlantEnergyFlowWidget energyFlowWidget;
    @BindView(R.id.tvBatteryPercent)
    SubTextView tvBatteryPercent;
    @BindView(R.id.ivBatteryQuantity)
    BatteryQuantityImageView ivBatteryQuantity;
    @BindView(R.id.tvDianchiPower)
    SubTextView tvDianchiPower;
    @BindView(R.id.lyDianchi)
    LinearLayout lyDianchi;
    @BindView(R.id.tvYongdianPower)
    SubTextView tvYongdianPower;
    @BindView(R.id.lyYongdian)
    LinearLayout lyYongdian;
    @BindView(R.id.flCenter)
    FrameLayout flCenter;
    @BindView(R.id.tvWeini)
    SubTextView tvWeini;
    @BindView(R.id.lyWeini)
    LinearLayout lyWeini;
    @BindView(R.id.tvFadianji)
    SubTextView tvFadianji;
    @BindView(R.id.lyFadianji)
    LinearLayout lyFadianji;

    public PlantDetailRealTimeFlowView(Context context) {
        super(context, null, R.layout.plant_detail_real_time_flow_view_new_layout);
    }

    /**
     * 更新实时数据
     *
     * @param systemModel 工作模式
     * @param retBean     电站实时数据
     */
    public void update(String systemModel, PlantRealTimeRetBean retBean) {
        // With no storage flow info, the BATTERY_BACKUP branch skips its lyWeini and lyFadianji
        // checks, so both nodes stay hidden.
        this.update(systemModel, retBean, null);
    }


    /**
     * The order matters: enabled and visibility state are reset first, then the texts are filled.
     * After that, grid and battery statuses come from status strings, while generation and use
     * statuses come from the parsed numbers inside the systemModel switch. floeRetBean may be
     * null.
     */
    public void update(String systemModel, PlantRealTimeRetBean retBean, PlantStorageFlowInfoRetBean floeRetBean) {
        FlowStatus fadianStatus;
        FlowStatus dianwangStatus;
        FlowStatus dianchiStatus;
        FlowStatus yongdianStatus;
        FlowStatus weiniStatus;
        FlowStatus fadianjiStatus;
        // Every node is re-enabled, and grid and battery are shown again, before any early return,
        // so hiding done by an earlier OFF_GRID or EXCESS call does not carry over; lyWeini and
        // lyFadianji start hidden.
        lyDianchi.setEnabled(true);
        lyDianWang.setEnabled(true);
        lyFadian.setEnabled(true);
        lyYongdian.setEnabled(true);
        lyWeini.setEnabled(true);
        lyFadianji.setEnabled(true);
        lyDianWang.setVisibility(View.VISIBLE);
        lyDianchi.setVisibility(View.VISIBLE);
        lyWeini.setVisibility(View.GONE);
        lyFadianji.setVisibility(View.GONE);

        // A null or empty mode or a null bean stops here, after the reset. The texts, battery icon
        // and widget statuses from the previous call are left as they were.
        if (systemModel == null || systemModel.equals("") || retBean == null) {
            return;
        }
        // SoC arrives as a percent string and is divided by 100 before being passed on, e.g. "85"
        // becomes 0.85. An invalid string shows the unknown-battery icon instead.
        if (StringUtil.isStringValueValid(retBean.getBatterySoc())) {
            BigDecimal batteryPercent = BigDecimalUtils.divide(new BigDecimal(retBean.getBatterySoc()), new BigDecimal("100"), 2);
            updateBatteryPercent(batteryPercent);
        } else {
            updateBatteryPercent(null);
        }
        tvDianwangPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, retBean.getWirePower(), true));

        // The values are parsed once with -1 as fallback and reused by the mode branches. A value
        // above 0 maps to a flowing arrow, exactly 0 maps to STATIC, and any negative value,
        // including the fallback, maps to DISABLE.
        double fadianNum = StringUtil.getDoubleValue(retBean.getGenerationPower(), -1);
        tvFadianPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, retBean.getGenerationPower()));

        double yongdianNum = StringUtil.getDoubleValue(retBean.getUsePower(), -1);
        tvYongdianPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity,retBean.getUsePower()));

        double dianchiNum = StringUtil.getDoubleValue(retBean.getBatteryPower(), -1);
        tvDianchiPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity,retBean.getBatteryPower(), true));
        // Placeholders for the two optional nodes; only the BATTERY_BACKUP checks replace them
        // with a power value.
        tvWeini.setText("--");
        tvFadianji.setText("--");

        // Grid direction follows the status code, not the sign of the power: GRID_CONNECTED maps
        // to OUT and PURCHASE to IN. An unrecognised code hands null to the widget.
        if (StringUtil.isStringValueValid(retBean.getWireStatus())) {
            switch (retBean.getWireStatus()) {
                case "": {
                    dianwangStatus = FlowStatus.DISABLE;
                }
                break;
                case "UNKNOWN": {
                    dianwangStatus = FlowStatus.DISABLE;
                }
                break;
                case "STATIC":
                    dianwangStatus = FlowStatus.STATIC;
                    break;
                case "GRID_CONNECTED":
                    dianwangStatus = FlowStatus.OUT;
                    break;
                case "PURCHASE":
                    dianwangStatus = FlowStatus.IN;
                    break;
                default:
                    dianwangStatus = null;
            }

        } else {
            dianwangStatus = FlowStatus.DISABLE;
        }
        // Battery direction also follows its status code: CHARGE is OUT and DISCHARGE is IN.
        // UNKNOWN and any unrecognised code disable the arrow.
        if (StringUtil.isStringValueValid(retBean.getBatteryStatus())) {
            switch (retBean.getBatteryStatus()) {
                case "CHARGE":
                    dianchiStatus = FlowStatus.OUT;
                    break;
                case "DISCHARGE":
                    dianchiStatus = FlowStatus.IN;
                    break;
                case "STATIC":
                    dianchiStatus = FlowStatus.STATIC;
                    break;
                case "UNKNOWN":
                default:
                    dianchiStatus = FlowStatus.DISABLE;
                    break;
            }
        } else {
            dianchiStatus = FlowStatus.DISABLE;
        }

        //默认值
        weiniStatus = FlowStatus.HIDE;
        // Both optional nodes are hidden and disabled again here, so only the BATTERY_BACKUP
        // branch can turn them back on.
        lyWeini.setEnabled(false);
        lyWeini.setVisibility(View.GONE);
        fadianjiStatus = FlowStatus.HIDE;
        lyFadianji.setEnabled(false);
        lyFadianji.setVisibility(View.GONE);
        // Any mode not listed falls to the default branch.
        switch (systemModel) {
            case "GROUND_FULLY"://集控并网模式
            case "DISTRIBUTED_FULLY"://分布式并网模式
            case "CENTRALIZED_FULLY": {//集中式并网模式
                // These three modes return before updateFlowStatus. The texts above are refreshed,
                // but the widget keeps whatever statuses it held before this call.
                return;
            }
            case "EXCESS": {//过剩模式
                // EXCESS drops the battery node and anchors lyYongdian at the bottom centre with a
                // 5 dp top margin. The new params stay on the view for later calls, since no other
                // branch sets them.
                dianchiStatus = FlowStatus.HIDE;
                lyDianchi.setEnabled(false);
                lyDianchi.setVisibility(View.GONE);
                FrameLayout.LayoutParams yongdianLayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                yongdianLayParams.setMargins(0, SizeUtils.dip2px(mAppContext, 5), 0, 0);
                yongdianLayParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                lyYongdian.setLayoutParams(yongdianLayParams);

                // Example: generation "1.2" gives IN, "0" gives STATIC, and a value read as -1
                // gives DISABLE.
                if (fadianNum > 0) {
                    fadianStatus = FlowStatus.IN;
                } else if (fadianNum == 0) {
                    fadianStatus = FlowStatus.STATIC;
                } else {
                    fadianStatus = FlowStatus.DISABLE;
                }
                if (yongdianNum > 0) {
                    yongdianStatus = FlowStatus.OUT;
                } else if (yongdianNum == 0) {
                    yongdianStatus = FlowStatus.STATIC;
                } else {
                    yongdianStatus = FlowStatus.DISABLE;
                }
            }
            break;
            case "OFF_GRID": {//离网模式
                // OFF_GRID drops the grid node and centres lyFadian horizontally with
                // RelativeLayout params. It moves lyDianchi to the bottom-left with a 25 dp left
                // margin and lyYongdian to the bottom-right.
                dianwangStatus = FlowStatus.HIDE;
                lyDianWang.setEnabled(false);
                lyDianWang.setVisibility(View.GONE);

                RelativeLayout.LayoutParams fadianLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fadianLayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lyFadian.setLayoutParams(fadianLayParams);
                FrameLayout.LayoutParams diachiLayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                diachiLayParams.setMargins(SizeUtils.dip2px(mAppContext, 25), 0, 0, 0);
                diachiLayParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lyDianchi.setLayoutParams(diachiLayParams);
                FrameLayout.LayoutParams yongdianLayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                yongdianLayParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lyYongdian.setLayoutParams(yongdianLayParams);
                if (fadianNum > 0) {
                    fadianStatus = FlowStatus.IN;
                } else if (fadianNum == 0) {
                    fadianStatus = FlowStatus.STATIC;
                } else {
                    fadianStatus = FlowStatus.DISABLE;
                }
                if (yongdianNum > 0) {
                    yongdianStatus = FlowStatus.OUT;
                } else if (yongdianNum == 0) {
                    yongdianStatus = FlowStatus.STATIC;
                } else {
                    yongdianStatus = FlowStatus.DISABLE;
                }
            }
            break;
            case "BATTERY_BACKUP": {
                // BATTERY_BACKUP keeps the current layout and derives the generation and use
                // arrows with the same thresholds as the other storage modes.
                if (fadianNum > 0) {
                    fadianStatus = FlowStatus.IN;
                } else if (fadianNum == 0) {
                    fadianStatus = FlowStatus.STATIC;
                } else {
                    fadianStatus = FlowStatus.DISABLE;
                }
                if (yongdianNum > 0) {
                    yongdianStatus = FlowStatus.OUT;
                } else if (yongdianNum == 0) {
                    yongdianStatus = FlowStatus.STATIC;
                } else {
                    yongdianStatus = FlowStatus.DISABLE;
                }
                // The extra nodes need storage flow info whose lists each hold exactly one entry;
                // with more entries, or none, neither node is shown.
                if (floeRetBean != null) {

                    //判断微逆箭头
                    if (floeRetBean.getEnableEgiAsLos() != null && floeRetBean.getEnableEgiAsLos().size() == 1
                            && floeRetBean.getPmicroinvis() != null && floeRetBean.getPmicroinvis().size() == 1) {
                        String strNum = floeRetBean.getEnableEgiAsLos().get(0);
                        if (strNum != null) {
                            // lyWeini appears only when the first enableEgiAsLos entry parses to
                            // 2. Its pmicroinvis power string then sets both the text and the
                            // status, IN above 0 or STATIC at 0. A negative reading leaves the
                            // node hidden rather than disabled.
                            int num = StringUtil.getIntValue(strNum);
                            if (num == 2) {
                                String weiniPowerStr = floeRetBean.getPmicroinvis().get(0);

                                double weiniNum = StringUtil.getDoubleValue(weiniPowerStr, -1);
                                if (weiniNum > 0) {
                                    lyWeini.setEnabled(true);
                                    weiniStatus = FlowStatus.IN;
                                    lyWeini.setVisibility(View.VISIBLE);
                                    tvWeini.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, weiniPowerStr));
                                } else if (weiniNum == 0) {
                                    lyWeini.setEnabled(true);
                                    weiniStatus = FlowStatus.STATIC;
                                    lyWeini.setVisibility(View.VISIBLE);
                                    tvWeini.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, weiniPowerStr));
                                }
                            }
                        }
                    }
                    //判断发电机箭头
                    if (floeRetBean.getStegRelays() != null && floeRetBean.getStegRelays().size() == 1
                            && floeRetBean.getEnableEgiAsLos() != null && floeRetBean.getEnableEgiAsLos().size() == 1
                            && floeRetBean.getPmicroinvis() != null && floeRetBean.getPmicroinvis().size() == 1) {
                        String strNum = floeRetBean.getStegRelays().get(0);//发电机
                        if (!TextUtils.isEmpty(strNum)) {
                            // The fourth character of the stegRelays entry must be '1': "0001"
                            // passes, "01" is too short and "0010" fails.
                            char[] chars = strNum.toCharArray();
                            if (chars != null && chars.length > 3) {
                                if ('1' == chars[3]) {
                                    String wireNum = floeRetBean.getEnableEgiAsLos().get(0);
                                    if (wireNum != null) {
                                        // This path needs enableEgiAsLos to parse to 0, while
                                        // lyWeini needs 2, so at most one of the two nodes is
                                        // shown per call. lyFadianji reuses the same pmicroinvis
                                        // power string.
                                        if (StringUtil.getIntValue(wireNum) == 0) {
                                            String weiniPowerStr = floeRetBean.getPmicroinvis().get(0);
                                            double weiniNum = StringUtil.getDoubleValue(weiniPowerStr, -1);
                                            if (weiniNum > 0) {    //大于0
                                                lyFadianji.setEnabled(true);
                                                fadianjiStatus = FlowStatus.IN;
                                                lyFadianji.setVisibility(View.VISIBLE);
                                                tvFadianji.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, weiniPowerStr));
                                            } else if (weiniNum == 0) {
                                                lyFadianji.setEnabled(true);
                                                fadianjiStatus = FlowStatus.STATIC;
                                                lyFadianji.setVisibility(View.VISIBLE);
                                                tvFadianji.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, weiniPowerStr));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            break;
            default: {//其他
                // Unknown modes send null generation and use statuses to the widget, alongside the
                // grid and battery statuses computed above.
                fadianStatus = null;
                yongdianStatus = null;
            }
            break;
        }

        // The single hand-off of all six statuses, reached by every mode except the three that
        // return early.
        energyFlowWidget.updateFlowStatus(fadianStatus, dianwangStatus, dianchiStatus, yongdianStatus, weiniStatus, fadianjiStatus);


    }


    /**
     * Clears the selected state first. It then either shows the image with its fill level and a
     * formatted percent, or swaps in the unknown icon and hides the text. The null branch leaves
     * the image's visibility as it was.
     */
    private void updateBatteryPercent(BigDecimal percent) {
        ivBatteryQuantity.setSelected(false);
        if (percent != null) {
            ivBatteryQuantity.setVisibility(VISIBLE);
            ivBatteryQuantity.setImageResource(R.drawable.selector_battery_quantity_flow_card);
            ivBatteryQuantity.setElectricQuantity(percent);
            tvBatteryPercent.setVisibility(VISIBLE);
            tvBatteryPercent.setText(FormatUtil.formatPercentStr(percent));
        } else {
            ivBatteryQuantity.setImageResource(R.mipmap.ic_battery_quantity_flow_unknown);
            tvBatteryPercent.setVisibility(GONE);
        }
    }

}
