/*
 * An AppCompatButton that reads two styled flags, a press effect and all-caps text. While the
 * button is pressed, the background captured at construction is drawn at reduced alpha.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.draradex.sinengbusiness.R;

public class SubButton extends AppCompatButton {
    private Drawable mBackDrawable;
    private boolean mIsShowPressEffect;
    private boolean mIsTextAllCaps;

    public SubButton(Context context) {
        this(context, null);
    }

    public SubButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SubButton,0,0);
        try {
            // Values are read by position in the SubButton styleable array, so they follow that
            // array's attribute order; the press effect defaults to on, all caps to off.
            mIsShowPressEffect = a.getBoolean(0, true);
            mIsTextAllCaps = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
        // The background is captured once; a background set later will not get the press effect,
        // and a missing background gets no press effect.
        mBackDrawable = getBackground();
        setAllCaps(mIsTextAllCaps);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public boolean onTouchEvent(MotionEvent e) {
        if (!mIsShowPressEffect || mBackDrawable == null) {
            return super.onTouchEvent(e);
        }
        if (e.getAction() == 0) {//ACTION_DOWN
            // On press the background drops to alpha 0xBF, 191 of 255 or about 75% opacity;
            // release sets it back to full opacity.
            mBackDrawable.setAlpha(0xBF);
        } else if (e.getAction() == 1) {//ACTION_UP
            mBackDrawable.setAlpha(0xFF);
        }
        // The redraw makes the alpha change show. The event still goes to the base class, so click
        // handling works as usual.
        invalidate();
        return super.onTouchEvent(e);
    }
}
