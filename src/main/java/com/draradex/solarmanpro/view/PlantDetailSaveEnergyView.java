/*
 * Shows environmental and income figures for a plant from a PlantRealTimeRetBean. Three values
 * come from the same total generation string, which PlantHelper formats with fixed factors. Income
 * is formatted with the bean's currency, or with a default currency string.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailSaveEnergyView extends AbsFrameLayout<AbstractAppCompatActivity> {

    @BindView(R.id.tvSaveCoal)
    SubTextView tvSaveCoal;
    @BindView(R.id.tvReduceCo2)
    SubTextView tvReduceCo2;
    @BindView(R.id.tvPlantTree)
    SubTextView tvPlantTree;
    @BindView(R.id.tvPlantIncome)
    SubTextView tvPlantIncome;

    public PlantDetailSaveEnergyView(Context context) {
        super(context, null, R.layout.plant_detail_save_energy_view_layout);
    }

    /**
     * A null bean leaves all four texts unchanged.
     */
    public void update(PlantRealTimeRetBean retBean, String extra) {
        if (retBean != null) {
            String currency = retBean.getCurrency();
            // A null or empty currency falls back to the unit_money_default_0 string resource.
            if (currency == null || currency.equals("")) {
                currency = getResources().getString(R.string.unit_money_default_0);
            }
            // The factors 0.0004, 0.000997, and 0.997 with 365, are passed to PlantHelper together
            // with getGenerationUploadTotalOffset. Changing one affects only its own text.
            tvSaveCoal.setText(PlantHelper.parsePlantCoefficientWeightStr(mPActivity, retBean.getGenerationUploadTotalOffset(), 0.0004));
            tvReduceCo2.setText(PlantHelper.parsePlantCoefficientWeightStr(mPActivity, retBean.getGenerationUploadTotalOffset(), 0.000997));
            tvPlantTree.setText(PlantHelper.parsePlantCoefficientTreesNumStr(mPActivity, retBean.getGenerationUploadTotalOffset(), 0.997d, 365));
            tvPlantIncome.setText(PlantHelper.parsePlantMoneyStr(mPActivity, retBean.getIncomeUploadOffset(), currency));
        }
    }


}
