/*
 * Shows a plant's real-time production: current power, day, month, year and total energy,
 * full-power hours, an online indicator, and a round progress bar for output as a share of
 * capacity. The caller builds the view, which hands its layout id to AbsFrameLayout, and then
 * calls update with a PlantRealTimeRetBean. Text is formatted through PlantHelper and UnitUtil,
 * using mPActivity as the context. A null bean resets only the progress bar and the indicator.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;

import java.math.BigDecimal;

/**
 * 装置-发电功率
 */
public class PlantDetailProductionView extends AbsFrameLayout<AbstractAppCompatActivity> {

    /**
     * The selected state of this image is the online indicator that updateStatus toggles.
     */
    @BindView(R.id.ivProduction)
    ImageView ivProduction;

    //代表电站当前的 发电状态
    @BindView(R.id.tvProduction)
    SubTextView tvProduction;

    //当前功率W
    @BindView(R.id.tvProductionPower)
    SubTextView tvProductionPower;
    //当前输出功率占空比
    @BindView(R.id.customRoundProgressBar)
    CustomClickableRoundProgressBar customRoundProgressBar;
    //满发小时(H)
    @BindView(R.id.tvProductionHour)
    SubTextView tvProductionHour;

    //今日发电电量
    @BindView(R.id.tvDayProduction)
    SubTextView tvDayProduction;
    //本地月发电电量
    @BindView(R.id.tvMonthProduction)
    SubTextView tvMonthProduction;
    //本地年发电电量
    @BindView(R.id.tvYearProduction)
    SubTextView tvYearProduction;
    //本地总发电量
    @BindView(R.id.tvTotalProduction)
    SubTextView tvTotalProduction;

    public PlantDetailProductionView(Context context) {
        // No attribute set is passed; the layout resource id is the only configuration given to
        // the base class.
        super(context, null, R.layout.plant_detail_production_view_layout);
    }

    public void update(PlantRealTimeRetBean bean, String optimisticStr) {
        if (bean != null) {

            tvProductionPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, bean.getGenerationPower()));
            tvDayProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationValue()));
            tvMonthProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationMonth()));
            tvYearProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationYear()));
            tvTotalProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationUploadTotalOffset()));
            //满发小时
            if (StringUtil.isStringValueValid(bean.getFullPowerHoursDay())) {
                // The pattern "#0.##" allows at most two decimal places for the hours value.
                tvProductionHour.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##",
                        StringUtil.getDoubleValue(bean.getFullPowerHoursDay()), 13, mPActivity));
            } else {
                tvProductionHour.setText("--");
            }

            // Online status depends only on whether the power string passes isStringValueValid,
            // not on any numeric comparison.
            updateStatus(StringUtil.isStringValueValid(bean.getGenerationPower()));

            //功率占比限制在 0~1 之间
            if (StringUtil.isStringValueValid(bean.getGenerationCapacity())) {


                // The string and the float are kept in parallel and clamped together. The string
                // feeds the percent text through BigDecimal, and the float feeds the bar position,
                // so the two always agree. For example, "1.3" becomes "1" and 1, which gives a
                // progress of 100.
                String powerRatio =bean.getGenerationCapacity();
                float value= StringUtil.getFloatValue(bean.getGenerationCapacity());
                if (value<0){
                    powerRatio = "0";
                    value = 0;
                }
                if (value >1){
                    powerRatio = "1";
                    value = 1;
                }
                customRoundProgressBar.setTextProgress(FormatUtil.formatPercentNotKeepStr(new BigDecimal(powerRatio)));
                customRoundProgressBar.setMax(100);
                // The progress is value times 100 against a max of 100, so a capacity of 0.456
                // fills about 45.6 of the bar.
                customRoundProgressBar.setProgress(BigDecimalUtil.multiplyFloat(value, 100));
            } else {
                customRoundProgressBar.setTextProgress("--");
                // The max is set on every branch, so the bar's scale stays at 100 whichever path
                // runs.
                customRoundProgressBar.setMax(100);
                customRoundProgressBar.setProgress(0);
            }
        } else {
            // With a null bean, the power, energy and hours text keep whatever the previous update
            // wrote. Only the bar and the indicator are reset.
            customRoundProgressBar.setTextProgress("--");
            customRoundProgressBar.setMax(100);
            customRoundProgressBar.setProgress(0);
            updateStatus(false);
        }
    }

    private void updateStatus(boolean isOnline) {
        ivProduction.setSelected(isOnline);
    }

}
