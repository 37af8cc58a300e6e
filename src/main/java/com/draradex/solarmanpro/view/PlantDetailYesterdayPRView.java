/*
 * Shows a plant's performance ratio for yesterday in a round progress bar and opens an explanatory
 * dialog from a tips icon. update reads prYesterday from a real-time response, scales it from a
 * ratio to a percentage, and sets it as both progress and top text. Missing data resets the bar to
 * 0 and "--".
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;

public class PlantDetailYesterdayPRView extends AbsFrameLayout<AbstractAppCompatActivity>{

    /**
     * PlantDetailYesterdayPRView_ViewBinding assigns both fields and clears them in its unbind.
     */
    @BindView(R.id.ivPRTips)
    ImageView ivPRTips;
    @BindView(R.id.customRoundProgressBar)
    CustomClickableRoundProgressBar customRoundProgressBar;

    public PlantDetailYesterdayPRView(Context context) {
        super(context,null, R.layout.plant_detail_yesterday_pr_view_layout);
    }

    /**
     * For example, prYesterday "0.856" becomes 85.6, which is set as progress and formatted with
     * "#0.##" and unit key 12 for the top text. A value rejected by isStringValueValid shows 0 and
     * "--".
     */
    public void update(PlantRealTimeRetBean plantRealTimeRetBean) {
        if (plantRealTimeRetBean != null) {
            if (StringUtil.isStringValueValid(plantRealTimeRetBean.getPrYesterday())) {
                float pr = StringUtil.getFloatValue(plantRealTimeRetBean.getPrYesterday());
                // ratio to percent
                float pr_new = BigDecimalUtil.multiply(pr, 100.0F).floatValue();
                customRoundProgressBar.setProgress(pr_new);
                customRoundProgressBar.setTextTop(UnitUtil.parseValueWithUnitFromUnitKey("#0.##",pr_new, 12,mPActivity));
            } else {
                customRoundProgressBar.setProgress(0);
                customRoundProgressBar.setTextTop("--");
            }
        } else {
            // A null bean resets the bar like an invalid value does, so a value from an earlier
            // update never stays on screen.
            customRoundProgressBar.setProgress(0);
            customRoundProgressBar.setTextTop("--");
        }
    }

    @OnClick(R.id.ivPRTips)
    void showDialog() {
        // The message inserts the text of plant_detail_yesterday_pr_view_2 into the
        // plant_detail_yesterday_pr_view_tip2 template.
        String tip = String.format(getResources().getString(R.string.plant_detail_yesterday_pr_view_tip2),
                getResources().getString(R.string.plant_detail_yesterday_pr_view_2));
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_detail_yesterday_pr_view_tip1))
                .setMessage(tip)
                .setPositiveButton(getResources().getString(R.string.plant_detail_yesterday_pr_view_tip3), new DialogInterface.OnClickListener() {
                    // The body is empty, so the button adds no action beyond what
                    // CustomAlertDialog itself does on a click.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();

    }
}
