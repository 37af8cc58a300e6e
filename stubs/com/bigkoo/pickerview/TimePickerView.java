/*
 * Stand-in for PickerView's TimePickerView: a bar with cancel and submit above one wheel per
 * field of its type (year, month, day, hour, minute), kept within the range; submit hands the
 * picked date (fields the type leaves out at their first value) to the listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.draradex.sinengbusiness.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR(1), YEAR_MONTH(2), YEAR_MONTH_DAY(3), YEAR_MONTH_DAY_HOUR_MIN(5);

        final int fieldCount;

        Type(int fieldCount) {
            this.fieldCount = fieldCount;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText;
        private String cancelText;
        private Type type = Type.YEAR_MONTH_DAY;
        private String[] labels = new String[6];
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 16;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            submitText = context.getString(R.string.pickerview_submit);
            cancelText = context.getString(R.string.pickerview_cancel);
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this, new LinearLayout(context));
        }
    }

    private final OnTimeSelectListener mListener;
    private final int mFieldCount;
    private final WheelView[] mWheels;
    private final int[] mValues = new int[FIELDS.length];
    private final int[] mMins = new int[FIELDS.length];
    private final int[] mStart = new int[FIELDS.length];
    private final int[] mEnd = new int[FIELDS.length];

    private TimePickerView(Builder builder, LinearLayout content) {
        super(builder.context, content);
        mListener = builder.listener;
        mFieldCount = builder.type.fieldCount;
        Context context = builder.context;
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        final TextView cancel = barButton(context, builder.cancelText);
        final TextView submit = barButton(context, builder.submitText);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        content.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout wheelsRow = new LinearLayout(context);
        content.addView(wheelsRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            mValues[i] = date.get(FIELDS[i]);
            mStart[i] = builder.startDate != null ? builder.startDate.get(FIELDS[i]) : new int[]{1900, 0, 1, 0, 0}[i];
            mEnd[i] = builder.endDate != null ? builder.endDate.get(FIELDS[i]) : new int[]{2100, 11, 31, 23, 59}[i];
        }
        mWheels = new WheelView[mFieldCount];
        for (int i = 0; i < mFieldCount; i++) {
            final int field = i;
            mWheels[i] = new WheelView(context);
            // Wheels never wrap here, whereas PickerView lets its builder make them cyclic.
            mWheels[i].setCyclic(false);
            mWheels[i].setTextSize(builder.contentSize);
            mWheels[i].setDividerColor(builder.dividerColor);
            // labels[5], the seconds label, is never shown because no seconds wheel exists here,
            // while PickerView can show one.
            mWheels[i].setLabel(builder.labels[i]);
            mWheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[field] = mMins[field] + index;
                    refreshWheels(field + 1);
                }
            });
            wheelsRow.addView(mWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshWheels(0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onTimeSelect(getPickedDate(), v);
            }
        });
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF057DFF);
        button.setText(text);
        return button;
    }

    /** Bounds each wheel from "from" on by the range, where the fields before it sit at the range's ends. */
    private void refreshWheels(int from) {
        for (int i = from; i < mFieldCount; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= mValues[j] == mStart[j];
                atEnd &= mValues[j] == mEnd[j];
            }
            int max;
            if (atEnd) {
                max = mEnd[i];
            } else if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1], 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = new int[]{mEnd[0], 11, 31, 23, 59}[i];
            }
            int min = atStart ? mStart[i] : (i == 2 ? 1 : 0);
            mMins[i] = min;
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            List<Integer> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(i == 1 ? v + 1 : v);
            }
            mWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            mWheels[i].setCurrentItem(mValues[i] - min);
        }
    }

    private Date getPickedDate() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mValues[0], mFieldCount > 1 ? mValues[1] : 0, mFieldCount > 2 ? mValues[2] : 1,
                mFieldCount > 3 ? mValues[3] : 0, mFieldCount > 4 ? mValues[4] : 0, 0);
        return picked.getTime();
    }
}
