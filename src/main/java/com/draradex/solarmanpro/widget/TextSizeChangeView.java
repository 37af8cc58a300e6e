/*
 * Shows a tab label whose color and size switch between normal and selected values, with a bottom
 * line visible only while selected. The color and size setters only store values. setSelected
 * records the state and calls updateUI, which applies the matching pair to the text view and
 * toggles the line. initView also runs updateUI once, so the unselected look is in place at
 * creation.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;

public class TextSizeChangeView extends LinearLayout {
    private SubTextView tvTab;
    private View bottomLine;

    /**
     * Defaults until setters run; a color of 0 is fully transparent in ARGB, so the text shows
     * only after real colors are set and setSelected is called.
     */
    private boolean isSelected = false;
    private int textColor = 0;
    private int textSelectedColor = 0;
    private float textSize = 15f;
    private float textSelectedSize = 17f;

    public TextSizeChangeView(Context context) {
        this(context, null);
    }

    public TextSizeChangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TextSizeChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.text_size_change_view_layout, this, true);

            tvTab = (SubTextView) view.findViewById(R.id.tvTab);
            bottomLine = view.findViewById(R.id.bottomLine);

            // Applies the unselected defaults at once: color 0, 15sp and no bottom line.
            updateUI();
        }
    }

    public void setText(int text) {
        if (tvTab != null)
            tvTab.setText(text);
    }

    public void setText(String text) {
        if (tvTab != null)
            tvTab.setText(text);
    }

    /**
     * Takes a color value, not a resource id, and has no visible effect until the next setSelected
     * call.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
    }

    /**
     * Unlike the text setters, this applies at once, because the line color does not depend on
     * selection.
     */
    public void setBottomLineColor(int bottomLineColor) {
        if (bottomLine != null) {
            bottomLine.setBackgroundColor(bottomLineColor);
        }
    }

    public void setBottomLineRes(int id) {
        if (bottomLine != null) {
            bottomLine.setBackgroundResource(id);
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextSelectedSize(float textSelectedSize) {
        this.textSelectedSize = textSelectedSize;
    }

    /**
     * Stores the flag in this class's own field and restyles through updateUI.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        updateUI();
    }

    private void updateUI() {
        if (tvTab != null) {
            if (isSelected) {
                tvTab.setTextColor(textSelectedColor);
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSelectedSize);
            } else {
                tvTab.setTextColor(textColor);
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }

        if (bottomLine != null) {
            // GONE rather than INVISIBLE, so the line takes no layout space while unselected.
            bottomLine.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }
}
