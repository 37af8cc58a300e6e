/*
 * Stand-in for PickerView's OptionsPickerView: up to three independent option wheels in a custom
 * layout (WheelViews with the ids options1, options2 and options3); returnData() hands the chosen
 * indexes to the listener and closes the picker.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.draradex.sinengbusiness.R;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int[] selectOptions = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        public OptionsPickerView build() {
            // Without setLayoutRes, layoutRes stays 0 and nothing can be inflated, whereas
            // PickerView falls back to its built-in layout.
            View content = LayoutInflater.from(context).inflate(layoutRes, null);
            return new OptionsPickerView(this, content);
        }
    }

    private final OnOptionsSelectListener mListener;
    private final int[] mSelectOptions;
    private final WheelView[] mWheels;

    private OptionsPickerView(Builder builder, View content) {
        super(builder.context, content);
        mListener = builder.listener;
        mSelectOptions = builder.selectOptions;
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        mWheels = new WheelView[]{(WheelView) content.findViewById(R.id.options1),
                (WheelView) content.findViewById(R.id.options2), (WheelView) content.findViewById(R.id.options3)};
    }

    /** One list per wheel; the wheels turn independently. */
    public void setNPicker(List options1Items, List options2Items, List options3Items) {
        List[] items = {options1Items, options2Items, options3Items};
        for (int i = 0; i < mWheels.length; i++) {
            if (mWheels[i] != null && items[i] != null) {
                mWheels[i].setAdapter(new ArrayWheelAdapter(items[i]));
                mWheels[i].setCurrentItem(Math.max(0, Math.min(mSelectOptions[i], items[i].size() - 1)));
            }
        }
    }

    public void returnData() {
        int[] picked = new int[3];
        for (int i = 0; i < mWheels.length; i++) {
            picked[i] = mWheels[i] == null ? 0 : mWheels[i].getCurrentItem();
        }
        dismiss();
        // Passes null as the view, where PickerView passes the view that was clicked.
        mListener.onOptionsSelect(picked[0], picked[1], picked[2], null);
    }
}
