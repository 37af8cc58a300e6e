/*
 * Shows a direction arrow for a generation meter and lets the user flip it. update stores a
 * direction string and redraws the arrow. A tap on lyGeneration takes the next direction from
 * MeterConfigHelper, redraws, then passes it to the one registered listener.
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

public class MeterConfigGenerationView extends AbsFrameLayout {

    @BindView(R.id.ivGeneration)
    ImageView ivGeneration;
    @BindView(R.id.lyGeneration)
    LinearLayout lyGeneration;

    private String direction;
    private OnChangeTransformerDirectionListener mListener;

    public void setOnChangeTransformerDirectionListener(OnChangeTransformerDirectionListener listener) {
        this.mListener = listener;
    }

    public MeterConfigGenerationView(Context context) {
        super(context, null, R.layout.meter_config_generation_view);
    }

    public void update(String direction) {
        this.direction = direction;
        updateUI();
    }

    private void updateUI() {
        // The image is reset on each redraw, and the rotation is then chosen from the direction;
        // unmatched values keep the old rotation.
        ivGeneration.setImageResource(R.mipmap.ic_meter_direction);
        if ("FORWARD".equals(direction)) {
            ivGeneration.setRotation(0f);
        } else if ("BACKWARD".equals(direction)) {
            ivGeneration.setRotation(180f);
        }
    }

    @OnClick(R.id.lyGeneration)
    void onChange() {
        direction = MeterConfigHelper.changeMeterDirection(direction);
        updateUI();
        // The listener hears the new direction only after the arrow is redrawn; with no listener
        // set the callback is skipped.
        if (null != mListener) mListener.onChange(direction);
    }

}
