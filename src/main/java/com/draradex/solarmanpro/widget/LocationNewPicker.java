/*
 * Shows a picker for a latitude or longitude in degrees, minutes and seconds, with the hemisphere
 * chosen on a separate wheel inside the custom layout. The constructor fills the degree list
 * (0..90 or 0..180), the 0..59 minute and second lists and the two direction labels. It then
 * builds an OptionsPickerView whose wheels start at the value's sexagesimal parts. The direction
 * wheel writes its index into curSelectedPos, which the submit callback reads to add a leading "-"
 * for the second direction before passing text such as 12°5'30" to the listener. Call show() to
 * display it.
 */
package com.draradex.solarmanpro.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.PlantGeoUtil;

import java.util.ArrayList;

public class LocationNewPicker {

    private ArrayList<Integer> dus = new ArrayList<>();
    private ArrayList<Integer> fens = new ArrayList<>();
    private ArrayList<Integer> miaos = new ArrayList<>();
    private ArrayList<String> directions = new ArrayList<>();
    /**
     * Index of the chosen direction, 0 for the first label and 1 for the second; it is seeded from
     * the sign of value (zero counts as non-negative) and then overwritten by the direction wheel,
     * so it holds the last choice when the user confirms.
     */
    private int curSelectedPos = 0;

    private Activity ctx;
    private OptionsPickerView optionsPickerView;
    private ValueChoosedListener listener;

    public void show() {
        optionsPickerView.show();
    }

    public LocationNewPicker(Activity ctx, final Type type, final double value, final ValueChoosedListener listener) {
        switch (type) {
            case LAT:
                for (int i = 0; i <= 90; i++) {
                    dus.add(i);
                }
                directions.add(ctx.getResources().getString(R.string.location_new_picker_view_10));
                directions.add(ctx.getResources().getString(R.string.location_new_picker_view_9));
                if(value >= 0) {
                    curSelectedPos = 0;
                } else {
                    curSelectedPos = 1;
                }
                break;
            case LON:
                for (int i = 0; i <= 180; i++) {
                    dus.add(i);
                }
                directions.add(ctx.getResources().getString(R.string.location_new_picker_view_7));
                directions.add(ctx.getResources().getString(R.string.location_new_picker_view_8));
                if(value >= 0) {
                    curSelectedPos = 0;
                } else {
                    curSelectedPos = 1;
                }
                break;
        }
        // Minutes and seconds share the same 0..59 range, so one loop fills both lists.
        for (int i = 0; i <= 59; i++) {
            fens.add(i);
            miaos.add(i);
        }

        this.ctx = ctx;
        final PlantGeoUtil.SexagesimalEntity entity = PlantGeoUtil.convertSexagesimalEntityNew(value);
        optionsPickerView = new OptionsPickerView.Builder(this.ctx, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Wheel indices map straight to values because every list starts at 0 and steps by
                // 1.
                int d = dus.get(options1);
                int m = fens.get(options2);
                int s = miaos.get(options3);

                // At the 90° latitude or 180° longitude limit the minutes and seconds are dropped
                // so the text never goes past the limit; wheels at 90, 30 and 15 yield 90°0'0".
                if (type == Type.LAT && (d == 90 || d == -90)) {
                    m = 0;
                    s = 0;
                }
                if (type == Type.LON && (d == 180 || d == -180)) {
                    m = 0;
                    s = 0;
                }

                String direction = "";
                if(curSelectedPos == 1) {
                    direction = "-";
                }
                // With the second direction picked and the wheels at 33, 30 and 0, the listener
                // receives -33°30'0".
                listener.onValueChooseed(type, direction + d + "°" + m + "'" + s + "\"");
            }
        }).setLayoutRes(R.layout.location_new_picker_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView submitTv = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvType = (TextView) v.findViewById(R.id.tvType);
                WheelView wheelView = (WheelView) v.findViewById(R.id.options0);

                tvType.setText(type == Type.LAT ? ctx.getResources().getString(R.string.location_new_picker_view_6) : ctx.getResources().getString(R.string.location_new_picker_view_5));

                submitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() reports the current wheel indices through onOptionsSelect
                        // above.
                        optionsPickerView.returnData();
                    }
                });

                wheelView.setTextSize(18);
                wheelView.setCyclic(false);
                wheelView.setAdapter(new ArrayWheelAdapter(directions));
                // Starts the direction wheel on the side taken from the value's sign; the size
                // check keeps the index inside the list.
                wheelView.setCurrentItem(directions.size() > curSelectedPos ? curSelectedPos : 0);
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        curSelectedPos = index;
                    }
                });
            }
        }).setSelectOptions(dus.size()/2,0, 0).setSelectOptions(entity.getD(), entity.getM(), entity.getS()).build();
        // The three lists are supplied as independent wheels; the builder's starting indices are
        // the entity's degree, minute and second, which work as indices because each list entry
        // equals its position.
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
