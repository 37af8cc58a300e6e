/*
 * Text span that draws in a fixed color, underlined only when asked, and forwards clicks to a
 * View.OnClickListener; with a null listener clicks do nothing.
 */
package com.draradex.solarmanpro.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyTextClickSpan extends ClickableSpan {

    private int textColor;
    private boolean isUnderLine = false;
    private View.OnClickListener mListener;

    /**
     * This form never underlines.
     */
    public MyTextClickSpan(int textColor, View.OnClickListener listener) {
        this.textColor = textColor;
        this.isUnderLine = false;
        this.mListener = listener;
    }

    public MyTextClickSpan(int textColor, boolean isUnderLine, View.OnClickListener listener) {
        this.textColor = textColor;
        this.isUnderLine = isUnderLine;
        this.mListener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the link color and an underline; the next two lines replace both.
        super.updateDrawState(ds);
        ds.setColor(this.textColor);
        ds.setUnderlineText(isUnderLine);
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }
}
