/*
 * Shows a direction arrow for a grid meter and lets the user flip it. update stores a direction
 * string and redraws the arrow. A tap on lyGrid takes the next direction from MeterConfigHelper,
 * redraws, and reports it to the one registered listener.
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

public class MeterConfigGridView extends AbsFrameLayout {

    @BindView(R.id.ivGrid)
    ImageView ivGrid;
    @BindView(R.id.lyGrid)
    LinearLayout lyGrid;

    /**
     * Raw direction string; only "FORWARD" and "BACKWARD" set a rotation.
     */
    private String direction;
    private OnChangeTransformerDirectionListener mListener;

    public void setOnChangeTransformerDirectionListener(OnChangeTransformerDirectionListener listener) {
        this.mListener = listener;
    }

    public MeterConfigGridView(Context context) {
        super(context, null, R.layout.meter_config_grid_view);
    }

    public void update(String direction) {
        this.direction = direction;
        updateUI();
    }

    private void updateUI() {
        ivGrid.setImageResource(R.mipmap.ic_meter_direction);
        // FORWARD gives 0 degrees and BACKWARD gives 180; any other value, null included, keeps
        // the current rotation.
        if ("FORWARD".equals(direction)) {
            ivGrid.setRotation(0f);
        } else if ("BACKWARD".equals(direction)) {
            ivGrid.setRotation(180f);
        }
    }

    @OnClick(R.id.lyGrid)
    void onChange() {
        direction = MeterConfigHelper.changeMeterDirection(direction);
        updateUI();
        if (null != mListener) mListener.onChange(direction);
    }

}
