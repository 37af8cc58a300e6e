/*
 * Shows a latitude or longitude picker in degrees, minutes and seconds where the sign lives in the
 * degree wheel itself. The constructor builds the degree labels as strings, the 0..59 minute and
 * second lists, and an OptionsPickerView whose confirm callback joins the chosen labels into text
 * such as -12°5'30" for the listener. Confirm and cancel buttons come from the custom layout;
 * cancel only dismisses, so the listener is not called.
 */
package com.draradex.solarmanpro.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.PlantGeoUtil;

import java.util.ArrayList;

/**
 * Picker where the sign is part of the degree wheel, covering -90..90 or -180..180, with a "-0"
 * entry before "0" for values between -1 and 0.
 */
public class LocationPicker {

    /**
     * Degree labels are strings so "-0" can sit beside "0"; latitude has 182 entries and longitude
     * 362.
     */
    private ArrayList<String> dus = new ArrayList<>();
    private ArrayList<Integer> fens = new ArrayList<>();
    private ArrayList<Integer> miaos = new ArrayList<>();

    private Activity ctx;
    private OptionsPickerView optionsPickerView;
    private ValueChoosedListener listener;

    public void show() {
        optionsPickerView.show();
    }

    public LocationPicker(Activity ctx, final Type type, final double value, final ValueChoosedListener listener) {
        switch (type) {
            case LAT:
                // Index 0 is -90, so a negative degree d (and "-0") sits at index d + 90, and a
                // degree d of zero or more at d + 91 (d + 180 and d + 181 for longitude).
                for (int i = -90; i <= 90; i++) {
                    if (i == 0) {
                        dus.add("-0");
                    }
                    dus.add(String.valueOf(i));
                }
                break;
            case LON:
                for (int i = -180; i <= 180; i++) {
                    if (i == 0) {
                        dus.add("-0");
                    }
                    dus.add(String.valueOf(i));
                }
                break;
        }
        for (int i = 0; i <= 59; i++) {
            fens.add(i);
            miaos.add(i);
        }

        this.ctx = ctx;
        final PlantGeoUtil.SexagesimalEntity entity = PlantGeoUtil.convertSexagesimalEntity(value);
        optionsPickerView = new OptionsPickerView.Builder(this.ctx, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label passes through unchanged, so picking "-0" keeps the minus sign in the
                // result, as in -0°30'0".
                String d = dus.get(options1);
                int m = fens.get(options2);
                int s = miaos.get(options3);

                // At ±90° latitude or ±180° longitude the minutes and seconds are forced to 0 so
                // the text stays in range.
                if (type == Type.LAT && (d.equals("90") || d.equals("-90"))) {
                    m = 0;
                    s = 0;
                }
                if (type == Type.LON && (d.equals("180") || d.equals("-180"))) {
                    m = 0;
                    s = 0;
                }

                listener.onValueChooseed(type, d + "°" + m + "'" + s + "\"");
            }
        }).setLayoutRes(R.layout.location_picker_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView submitTv = (TextView) v.findViewById(R.id.tv_finish);
                TextView cancelTv = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvType = (TextView) v.findViewById(R.id.tvType);

                tvType.setText(type == Type.LAT ? ctx.getResources().getString(R.string.location_picker_view_3) : ctx.getResources().getString(R.string.location_picker_view_4));

                submitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() reports the current wheel indices through onOptionsSelect
                        // above.
                        optionsPickerView.returnData();
                    }
                });

                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        }).setSelectOptions(dus.size()/2, 0, 0).setSelectOptions((type == Type.LAT ? entity.getD() + 90 : entity.getD() + 180) + (value < 0 ? 0 : 1), entity.getM(), entity.getS()).build();
        // Starting indices: dus.size()/2 lands on "0" (91 of 182 for latitude), and the later call
        // adds 90 or 180 to the entity's degree plus 1 when value is not negative; degree 45 with
        // a positive value gives 136, which holds "45", and degree 0 with a negative value gives
        // 90, the "-0" entry.
        optionsPickerView.setNPicker(dus, fens, miaos);
    }

    public interface ValueChoosedListener {
        void onValueChooseed(Type type, String value);
    }

    public enum Type {
        LAT,
        LON
    }
}
