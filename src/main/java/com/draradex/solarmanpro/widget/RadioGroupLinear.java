/*
 * Keeps a single checked RadioButton among all buttons under this layout. Each button gets the
 * shared childListener when its ancestor child is added, and checking one button unchecks the one
 * remembered in checkedId. The settingSilently flag marks changes made by the group itself, so
 * they neither loop back through childListener nor reach the outside listener. checkBySet is the
 * way to change the selection without a callback.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that groups the RadioButtons it holds at any depth (inside nested layouts), so
 * that one of them is checked at a time, as a RadioGroup does for its direct children.
 */
public class RadioGroupLinear extends LinearLayout {

    /**
     * NO_ID means no button has been checked yet.
     */
    private int checkedId = View.NO_ID;
    private boolean settingSilently;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored; only the newly checked button moves the selection.
            if (!isChecked || settingSilently) {
                return;
            }
            // checkedId is updated before the outside listener runs, so the listener receives the
            // new id.
            setCheckedId(buttonView.getId());
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(RadioGroupLinear.this, checkedId);
            }
        }
    };

    public RadioGroupLinear(Context context) {
        super(context);
    }

    public RadioGroupLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Buttons are found by walking the child's subtree at the moment the child is added; a
        // button that is already checked becomes the selection.
        bindButtons(child);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Checks the button with this id and unchecks the others without calling the listener.
     */
    public void checkBySet(int id) {
        settingSilently = true;
        View button = findViewById(id);
        if (button instanceof RadioButton) {
            ((RadioButton) button).setChecked(true);
        }
        setCheckedId(id);
        settingSilently = false;
    }

    private void setCheckedId(int id) {
        if (checkedId != View.NO_ID && checkedId != id) {
            View previous = findViewById(checkedId);
            if (previous instanceof RadioButton) {
                // The earlier flag is restored so that a silent checkBySet stays silent after this
                // nested uncheck.
                boolean silent = settingSilently;
                settingSilently = true;
                ((RadioButton) previous).setChecked(false);
                settingSilently = silent;
            }
        }
        checkedId = id;
    }

    private void bindButtons(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            if (((RadioButton) view).isChecked()) {
                setCheckedId(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindButtons(group.getChildAt(i));
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupLinear group, int checkedId);
    }
}
