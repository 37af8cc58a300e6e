/*
 * An AppCompatTextView that applies an alternate pixel text size only to text made of Latin
 * letters, line breaks and whitespace, and can turn on fake bold.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.draradex.sinengbusiness.R;

public class SubTextView extends AppCompatTextView {
    private float eTextSize;
    private boolean isBoldFont = false;

    public SubTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SubTextView);
        try {
            // The size is read in pixels; 0 means no alternate size and turns the switch off.
            eTextSize = a.getDimensionPixelSize(0, 0);
            isBoldFont = a.getBoolean(1, false);
            String text = getText().toString();
            // Text from XML is handled here because the super constructor's setText call runs
            // while eTextSize is still 0, so the check in setText skips it.
            if (text != null && text.matches("[a-zA-Z\n\\s]+") && eTextSize != 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, eTextSize);
            }
        } finally {
            a.recycle();
        }

        if (isBoldFont) {
            getPaint().setFakeBoldText(true);
        }


    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(text, type);
            return;
        }
        String msg = text.toString();
        // An empty string never matches the pattern. Moving from matching to non-matching text
        // keeps the alternate size, so "Hello" followed by "Hello 1" stays at eTextSize.
        if (msg.matches("[a-zA-Z\n\\s]+") && eTextSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, eTextSize);
        }
        super.setText(text, type);
    }
}
