/*
 * Shows a plant production summary: day, month, year and total generation, the last update time,
 * and a ring that compares current generation power with installed capacity. init stores the
 * listener and time zone, and update fills the fields from a PlantCountProductionInfoRetBean. init
 * must run before update, because the timestamp is formatted with the stored time zone.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountProductionInfoRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.TimeZone;

public class BusinessOperaProductionOverView extends AbsFrameLayout {
    @BindView(R.id.lyProduction)
    LinearLayout lyProduction;
    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    @BindView(R.id.tvDayProduction)
    SubTextView tvDayProduction;
    @BindView(R.id.tvMonthProduction)
    SubTextView tvMonthProduction;
    @BindView(R.id.tvYearProduction)
    SubTextView tvYearProduction;
    @BindView(R.id.tvTotalProduction)
    SubTextView tvTotalProduction;
    @BindView(R.id.customRoundProgressBar)
    CustomClickableRoundProgressBar customRoundProgressBar;

    /**
     * Used to format the last update time; it falls back to the device default when init receives
     * null.
     */
    private TimeZone businessTimeZone;
    private BusinessOperaViewOnClickListener mListener;

    public BusinessOperaProductionOverView(Context context) {
        super(context, null, R.layout.business_opera_production_over_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener mListener, TimeZone businessTimeZone) {
        this.mListener = mListener;
        this.businessTimeZone = businessTimeZone;
        if (this.businessTimeZone == null) {
            this.businessTimeZone = TimeZone.getDefault();
        }
    }

    /**
     * With a null bean, only the ring is reset to "--" and zero progress; the text views keep
     * whatever they showed last.
     */
    public void update(PlantCountProductionInfoRetBean bean) {
        if (bean != null) {
            tvDayProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationDay()));
            tvMonthProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationMonth()));
            tvYearProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationYear()));
            tvTotalProduction.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, bean.getGenerationTotal()));
            // DateTimeUtil converts the update time and prints it as yyyy/MM/dd HH:mm:ss in the
            // business time zone.
            tvUpdateDate.setText(String.format(getResources().getString(R.string.business_opera_production_over_view_text8), DateTimeUtil.parseSecond2DateStrWithUTCStr(bean.getLastUpdateTime(), "yyyy/MM/dd HH:mm:ss", businessTimeZone)));

            // Here power holds the installed capacity and production holds the current generation
            // power, both parsed from strings.
            float power = StringUtil.getFloatValue(bean.getInstalledCapacity());
            float production = StringUtil.getFloatValue(bean.getGenerationPower());

            String powerStr = UnitUtil.parseValueWithUnitFromPower("#0.##", production, mPActivity);
            String capacityStr = UnitUtil.parseValueWithUnitFromCapacity("#0.##", power, mPActivity);
            customRoundProgressBar.setValueTop(powerStr);
            customRoundProgressBar.setValueBottom(capacityStr);
            // A zero capacity would divide by zero, so the ring is set to 0 instead. In the other
            // branch, production 5000 with power 10 gives 5000 / (10 × 1000) × 100 = 50 percent.
            if (power != 0.0F) {
                customRoundProgressBar.setMax(100.0F);
                //kw和w转换
                float progressValue = BigDecimalUtil.multiply(BigDecimalUtil.divide(production, BigDecimalUtil.multiply(power, 1000.0F).floatValue()), 100.0F).floatValue();
                customRoundProgressBar.setProgress(progressValue);
            } else {
                customRoundProgressBar.setMax(100.0F);
                customRoundProgressBar.setProgress(0.0F);
            }
        } else {
            customRoundProgressBar.setValueTop("--");
            customRoundProgressBar.setValueBottom("--");
            customRoundProgressBar.setProgress(0.0F);
        }
    }
}
