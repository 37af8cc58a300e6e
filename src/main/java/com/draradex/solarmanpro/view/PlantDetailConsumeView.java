/*
 * Fills the consumption card from a PlantRealTimeRetBean: the current use power plus the day,
 * month, year and total consumed energy, each formatted by PlantHelper. The consume icon is
 * selected when StringUtil.isStringValueValid accepts the use power. A null bean only deselects
 * the icon and leaves the texts as they were.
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
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailConsumeView extends AbsFrameLayout<AbstractAppCompatActivity> {

    @BindView(R.id.tvDayConsume)
    SubTextView tvDayConsume;
    @BindView(R.id.tvMonthConsume)
    SubTextView tvMonthConsume;
    @BindView(R.id.tvYearConsume)
    SubTextView tvYearConsume;
    @BindView(R.id.tvTotalConsume)
    SubTextView tvTotalConsume;
    @BindView(R.id.tvConsume)
    SubTextView tvConsume;
    @BindView(R.id.tvConsumePower)
    SubTextView tvConsumePower;
    @BindView(R.id.ivConsume)
    ImageView ivConsume;

    public PlantDetailConsumeView(Context context) {
        super(context, null, R.layout.plant_detail_consume_view_layout);
    }


    public void update(PlantRealTimeRetBean realTimeRetBean) {
        if (realTimeRetBean != null) {

            tvConsumePower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, realTimeRetBean.getUsePower()));

            tvDayConsume.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getUseValue()));
            tvMonthConsume.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getUseMonth()));
            tvYearConsume.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getUseYear()));
            tvTotalConsume.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getUseUploadTotal()));

            // Here the alive state comes from the use-power string alone, since this card has no
            // status field to branch on.
            updateStatus(StringUtil.isStringValueValid(realTimeRetBean.getUsePower()));
        } else {
            updateStatus(false);
        }
    }

    private void updateStatus(boolean isAlive) {
        ivConsume.setSelected(isAlive);
    }
}
