/*
 * Shows a direction arrow for a consumption meter and lets the user flip it. update stores a
 * direction string and redraws the arrow. A tap on lyConsumption asks MeterConfigHelper for the
 * next direction, redraws, then reports the result to the single registered listener, which a new
 * setter call replaces.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.MeterConfigHelper;
import com.draradex.solarmanpro.listener.OnChangeTransformerDirectionListener;

public class MeterConfigConsumptionView extends AbsFrameLayout {

    @BindView(R.id.ivConsumption)
    ImageView ivConsumption;
    @BindView(R.id.lyConsumption)
    LinearLayout lyConsumption;

    /**
     * Raw direction string; only "FORWARD" and "BACKWARD" change the arrow's rotation.
     */
    private String direction;
    private OnChangeTransformerDirectionListener mListener;

    public void setOnChangeTransformerDirectionListener(OnChangeTransformerDirectionListener listener) {
        this.mListener = listener;
    }

    public MeterConfigConsumptionView(Context context) {
        super(context, null, R.layout.meter_config_consumption_view);
    }

    public void update(String direction) {
        this.direction = direction;
        updateUI();
    }

    private void updateUI() {
        ivConsumption.setImageResource(R.mipmap.ic_meter_direction);
        // FORWARD points the arrow at 0 degrees and BACKWARD turns it 180; any other value, null
        // included, keeps the previous rotation.
        if ("FORWARD".equals(direction)) {
            ivConsumption.setRotation(0f);
        } else if ("BACKWARD".equals(direction)) {
            ivConsumption.setRotation(180f);
        }
    }

    @OnClick(R.id.lyConsumption)
    void onChange() {
        direction = MeterConfigHelper.changeMeterDirection(direction);
        updateUI();
        if (null != mListener) mListener.onChange(direction);
    }

}
