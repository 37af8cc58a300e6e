/*
 * Stand-in for the ShSwitchView library: an iOS-style on/off switch drawn as a rounded track
 * with a round knob. A tap flips it and tells the listener; setOn() only sets the state.
 */
package com.sevenheaven.iosswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.sinengbusiness.R;

public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mTintColor;
    private final float mOuterStrokeWidth;
    private final float mShadowSpace;
    private boolean mOn;
    private OnSwitchStateChangeListener mListener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShSwitchView);
        mTintColor = a.getColor(R.styleable.ShSwitchView_tintColor, 0xFF9CE949);
        mOuterStrokeWidth = a.getDimension(R.styleable.ShSwitchView_outerStrokeWidth, 1.5f * density);
        mShadowSpace = a.getDimension(R.styleable.ShSwitchView_shadowSpace, 3 * density);
        a.recycle();
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOn = !mOn;
                invalidate();
                if (mListener != null) {
                    mListener.onSwitchStateChange(mOn);
                }
            }
        });
    }

    public void setOn(boolean on) {
        mOn = on;
        invalidate();
    }

    public boolean isOn() {
        return mOn;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mShadowSpace, mShadowSpace, getWidth() - mShadowSpace, getHeight() - mShadowSpace);
        float radius = mRect.height() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOn ? mTintColor : 0xFFE3E3E3);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float knobRadius = radius - mOuterStrokeWidth;
        // In this stub the knob jumps straight to its end and the track colour changes at once,
        // while the library animates both between states.
        float knobX = mOn ? mRect.right - radius : mRect.left + radius;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(knobX, mRect.centerY(), knobRadius, mPaint);
    }
}
