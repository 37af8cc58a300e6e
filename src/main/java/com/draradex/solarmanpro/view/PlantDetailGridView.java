/*
 * Fills the grid card from a PlantRealTimeRetBean: the wire status picks a label, an arrow
 * direction and whether the grid icon is selected. The wire power, the energy fed to the grid and
 * the energy bought, per day, month, year and total, are then written as PlantHelper-formatted
 * text. updateStatus only toggles the grid icon's selected state; a null bean deselects it and
 * leaves all texts and the arrow unchanged.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailGridView extends AbsFrameLayout<AbstractAppCompatActivity> {

    @BindView(R.id.tvDayInGrid)
    SubTextView tvDayInGrid;
    @BindView(R.id.tvMonthInGrid)
    SubTextView tvMonthInGrid;
    @BindView(R.id.tvYearInGrid)
    SubTextView tvYearInGrid;
    @BindView(R.id.tvTotalInGrid)
    SubTextView tvTotalInGrid;
    @BindView(R.id.tvDayBuy)
    SubTextView tvDayBuy;
    @BindView(R.id.tvMonthBuy)
    SubTextView tvMonthBuy;
    @BindView(R.id.tvYearBuy)
    SubTextView tvYearBuy;
    @BindView(R.id.tvTotalBuy)
    SubTextView tvTotalBuy;
    @BindView(R.id.tvGrid)
    SubTextView tvGrid;
    @BindView(R.id.tvGridPower)
    SubTextView tvGridPower;
    @BindView(R.id.ivGridStatus)
    ImageView ivGridStatus;
    @BindView(R.id.ivGrid)
    ImageView ivGrid;

    public PlantDetailGridView(Context context) {
        super(context, null, R.layout.plant_detail_grid_view_layout);
    }


    public void update(PlantRealTimeRetBean realTimeRetBean) {
        if (realTimeRetBean != null) {

            tvGrid.setText(PlantHelper.parsePlantGridStatusStr(mPActivity, realTimeRetBean.getWireStatus()));

            // "X".equals keeps a null wire status out of every branch and sends it into the final
            // else. STATIC, GRID_CONNECTED and PURCHASE count as alive, while UNKNOWN and any
            // other value do not; the arrow is shown only for GRID_CONNECTED and PURCHASE.
            if ("STATIC".equals(realTimeRetBean.getWireStatus())) {
                ivGridStatus.setVisibility(View.INVISIBLE);
                updateStatus(true);
            } else if ("GRID_CONNECTED".equals(realTimeRetBean.getWireStatus())) {
                // One left-arrow image is reused, with rotation 0 for GRID_CONNECTED and 180 for
                // PURCHASE; setting the rotation each time matters because the view keeps the last
                // value.
                ivGridStatus.setImageResource(R.mipmap.ic_arrow_left);
                ivGridStatus.setRotation(0);
                ivGridStatus.setVisibility(View.VISIBLE);
                updateStatus(true);
            } else if ("PURCHASE".equals(realTimeRetBean.getWireStatus())) {
                ivGridStatus.setImageResource(R.mipmap.ic_arrow_left);
                ivGridStatus.setRotation(180);
                ivGridStatus.setVisibility(View.VISIBLE);
                updateStatus(true);
            } else if ("UNKNOWN".equals(realTimeRetBean.getWireStatus())) {
                ivGridStatus.setVisibility(View.INVISIBLE);
                updateStatus(false);
            } else {
                ivGridStatus.setVisibility(View.INVISIBLE);
                updateStatus(false);
            }

            tvGridPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, realTimeRetBean.getWirePower(), true));

            // The fed-in figures come from the grid getters and the bought figures from the buy
            // getters; both sets go through the same energy formatter.
            tvDayInGrid.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getGridValue()));
            tvMonthInGrid.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getGridMonth()));
            tvYearInGrid.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getGridYear()));
            tvTotalInGrid.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getGridUploadTotal()));

            tvDayBuy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getBuyValue()));
            tvMonthBuy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getBuyMonth()));
            tvYearBuy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getBuyYear()));
            tvTotalBuy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, realTimeRetBean.getBuyUploadTotal()));
        } else {
            updateStatus(false);
        }
    }

    private void updateStatus(boolean isAlive) {
        ivGrid.setSelected(isAlive);
    }
}
