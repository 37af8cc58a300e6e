/*
 * Shows a plant's battery figures: update writes the status label, the battery power and the day,
 * month, year and total charge and discharge energies as PlantHelper-formatted text, and the
 * status string chooses the arrow and whether the battery counts as alive. updateBatteryStatus
 * turns the state-of-charge string into a fraction and passes it, with that flag, to
 * updateBatteryPercent, which sets the battery drawable and the percentage text. The bound fields
 * are filled and cleared by PlantDetailBatteryView_ViewBinding, so update needs them bound.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.math.BigDecimal;

public class PlantDetailBatteryView extends AbsFrameLayout<AbstractAppCompatActivity> {

    @BindView(R.id.tvBattery)
    SubTextView tvBattery;
    @BindView(R.id.tvDayCharge)
    SubTextView tvDayCharge;
    @BindView(R.id.tvDayDischarge)
    SubTextView tvDayDischarge;
    @BindView(R.id.ivBatteryStatus)
    ImageView ivBatteryStatus;
    @BindView(R.id.tvBatteryPower)
    SubTextView tvBatteryPower;
    @BindView(R.id.tvMonthCharge)
    SubTextView tvMonthCharge;
    @BindView(R.id.tvYearCharge)
    SubTextView tvYearCharge;
    @BindView(R.id.tvTotalCharge)
    SubTextView tvTotalCharge;
    @BindView(R.id.tvMonthDischarge)
    SubTextView tvMonthDischarge;
    @BindView(R.id.tvYearDischarge)
    SubTextView tvYearDischarge;
    @BindView(R.id.tvTotalDischarge)
    SubTextView tvTotalDischarge;
    @BindView(R.id.ivBattery)
    ImageView ivBattery;
    @BindView(R.id.tvBatterySoc)
    SubTextView tvBatterySoc;

    public PlantDetailBatteryView(Context context) {
        super(context, null, R.layout.plant_detail_battery_view_layout);
    }


    /**
     * A null bean only deselects the battery icon; the texts, the arrow and the SOC keep whatever
     * the previous call wrote.
     */
    public void update(PlantRealTimeRetBean realTimeRetBean) {

        if (realTimeRetBean != null) {
            tvBattery.setText(PlantHelper.parsePlantBatteryStatusStr(mPActivity, realTimeRetBean.getBatteryStatus()));

            // Comparing as "X".equals(...) sends a null status into the final else without an
            // exception. STATIC, CHARGE and DISCHARGE count as alive; UNKNOWN and any other value
            // do not.
            if ("STATIC".equals(realTimeRetBean.getBatteryStatus())) {
                ivBatteryStatus.setVisibility(View.INVISIBLE);
                updateBatteryStatus(true, realTimeRetBean.getBatterySoc());
            } else if ("CHARGE".equals(realTimeRetBean.getBatteryStatus())) {
                // One left-arrow image serves both directions, with rotation 0 for CHARGE and 180
                // for DISCHARGE; the rotation is set each time because the view keeps the last
                // value.
                ivBatteryStatus.setImageResource(R.mipmap.ic_arrow_left);
                ivBatteryStatus.setRotation(0);
                ivBatteryStatus.setVisibility(View.VISIBLE);
                updateBatteryStatus(true, realTimeRetBean.getBatterySoc());
            } else if ("DISCHARGE".equals(realTimeRetBean.getBatteryStatus())) {
                ivBatteryStatus.setImageResource(R.mipmap.ic_arrow_left);
                ivBatteryStatus.setRotation(180);
                ivBatteryStatus.setVisibility(View.VISIBLE);
                updateBatteryStatus(true, realTimeRetBean.getBatterySoc());
            } else if ("UNKNOWN".equals(realTimeRetBean.getBatteryStatus())) {
                ivBatteryStatus.setVisibility(View.INVISIBLE);
                updateBatteryStatus(false, realTimeRetBean.getBatterySoc());
            } else {
                ivBatteryStatus.setVisibility(View.INVISIBLE);
                updateBatteryStatus(false, realTimeRetBean.getBatterySoc());
            }

            tvBatteryPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, realTimeRetBean.getBatteryPower(), true));

            tvDayCharge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getChargeValue()));
            tvMonthCharge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getChargeMonth()));
            tvYearCharge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getChargeYear()));
            tvTotalCharge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getChargeUploadTotal()));

            tvDayDischarge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getDischargeValue()));
            tvMonthDischarge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getDischargeMonth()));
            tvYearDischarge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getDischargeYear()));
            tvTotalDischarge.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getDischargeUploadTotal()));
        } else {
            updateStatus(false);

        }
    }


    /**
     * A null or empty SOC string gives no percentage. Any other string must parse as a BigDecimal,
     * or its constructor throws NumberFormatException; a string of spaces is not treated as empty.
     */
    private void updateBatteryStatus(boolean isAlive, String batteryPercentStr) {
        updateStatus(isAlive);

        if (batteryPercentStr == null || batteryPercentStr.equals("")) {
            updateBatteryPercent(isAlive, null);
        } else {
            // Turns a percentage into a fraction, passing 2 to the divide helper, so "85" becomes
            // 0.85.
            BigDecimal batteryPercent = BigDecimalUtils.divide(new BigDecimal(batteryPercentStr), new BigDecimal("100"), 2);
            updateBatteryPercent(isAlive, batteryPercent);
        }
    }

    private void updateStatus(boolean isAlive) {
        ivBattery.setSelected(isAlive);
    }

    /**
     * bigFlag carries the caller's isAlive. With a value, the icon and text are shown again, since
     * an earlier call without one hid the text, and PlantHelper picks the drawable from the flag
     * and the fraction. Without one, the unknown icon is chosen by the flag and the text is
     * removed with GONE, while ivBattery's visibility is left as it was.
     */
    private void updateBatteryPercent(boolean bigFlag, BigDecimal percentData) {
        if (percentData != null) {
            ivBattery.setVisibility(View.VISIBLE);
            ivBattery.setImageResource(PlantHelper.parsePlantBatteryStatusDrawableRes(bigFlag, percentData));
            tvBatterySoc.setVisibility(View.VISIBLE);
            tvBatterySoc.setText(FormatUtil.formatPercentStr(percentData));
        } else {
            if (bigFlag) {
                ivBattery.setImageResource(R.mipmap.ic_battery_quantity_flow_unknown_w);
            } else {
                ivBattery.setImageResource(R.mipmap.ic_battery_quantity_flow_unknown);
            }
            tvBatterySoc.setVisibility(View.GONE);
        }
    }
}
