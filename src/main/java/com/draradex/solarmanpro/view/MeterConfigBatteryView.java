/*
 * Shows a direction arrow for a meter. update stores the direction string and turns the arrow to
 * match. A tap on lyBattery asks MeterConfigHelper for the next direction, redraws the arrow and
 * reports the new direction to the listener.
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

public class MeterConfigBatteryView extends AbsFrameLayout {

    @BindView(R.id.lyBattery)
    LinearLayout lyBattery;
    @BindView(R.id.ivBattery)
    ImageView ivBattery;

    private String direction;
    private OnChangeTransformerDirectionListener mListener;

    public void setOnChangeTransformerDirectionListener(OnChangeTransformerDirectionListener mListener) {
        this.mListener = mListener;
    }

    public MeterConfigBatteryView(Context context) {
        super(context, null, R.layout.meter_config_battery_view);
    }

    public void update(String direction) {
        this.direction = direction;
        updateUI();
    }

    private void updateUI() {
        ivBattery.setImageResource(R.mipmap.ic_meter_direction);
        // "FORWARD" leaves the arrow at 0 degrees and "BACKWARD" turns it to 180; any other value
        // keeps the previous rotation.
        if ("FORWARD".equals(direction)) {
            ivBattery.setRotation(0);
        } else if ("BACKWARD".equals(direction)) {
            ivBattery.setRotation(180);
        }
    }

    @OnClick(R.id.lyBattery)
    void onChange() {
        // The listener is told only after the arrow shows the new direction, and is skipped when
        // none is set.
        direction = MeterConfigHelper.changeMeterDirection(direction);
        updateUI();
        if (mListener != null) {
            mListener.onChange(direction);
        }
    }
}
