/*
 * Draws a horizontal progress bar: a background filled with mBarBgColor and, over it from the
 * left, a bar whose length is progress divided by max times the view width, shaded by a
 * left-to-right gradient. Colors, cap rounding, progress, max and corner radius come from layout
 * attributes and can be changed through setters. Only setProgress requests a redraw, so the other
 * setters take effect on the next draw triggered elsewhere. onDraw clamps progress to max itself,
 * which also covers a max lowered after progress was set.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.BigDecimalUtil;

public class CustomGradientProgressBar extends View {
    private Context mContext;
    private Paint bgPaint;
    private Paint progressPaint;
    private int mBarBgColor;
    private int mProgressStartColor;
    private int mProgressEndColor;
    private boolean isBgStrokeCapRound;
    private boolean isProgressStrokeCapRound;
    private float progress;
    private float max;
    private float defaultCapRoundRadius;

    public CustomGradientProgressBar(Context context) {
        this(context, null);
    }

    public CustomGradientProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGradientProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both cap flags default to true while progress, max and the radius default to 0, so a bar
        // declared without max shows only its background.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomGradientProgressBar);
        try {
            mBarBgColor = array.getColor(0,
                    ContextCompat.getColor(context, R.color.power_normalized_progress_bg_color));
            mProgressStartColor = array.getColor(7,
                    ContextCompat.getColor(context, R.color.power_normalized_progress_start_color));
            mProgressEndColor = array.getColor(4,
                    ContextCompat.getColor(context, R.color.power_normalized_progress_end_color));
            isBgStrokeCapRound = array.getBoolean(5, true);
            isProgressStrokeCapRound = array.getBoolean(6, true);
            progress = array.getFloat(3, 0f);
            max = array.getFloat(2, 0F);
            defaultCapRoundRadius = array.getDimension(1, 0f);
        } finally {
            array.recycle();
        }
        mContext = context;
        bgPaint = new Paint();
        progressPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(mBarBgColor);
        // A radius of 0 or less is replaced once with half the height, using integer division
        // (height 25 gives 12), and kept from then on, so later height changes do not update it.
        if (defaultCapRoundRadius <= 0) {
            defaultCapRoundRadius = measuredHeight / 2;
        }
        // The float-coordinate drawRoundRect needs API 21; this test lets only API 22 and above
        // round, so API 21 draws square corners.
        if (isBgStrokeCapRound && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, measuredWidth, measuredHeight, defaultCapRoundRadius, defaultCapRoundRadius, bgPaint);
        } else {
            canvas.drawRect(0, 0, measuredWidth, measuredHeight, bgPaint);
        }
        if (max <= 0 || progress <= 0) {
            return;
        }
        if (progress > max) {
            progress = max;
        }
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(mBarBgColor);
        // The gradient ends at progressSize, so the full start-to-end color range always spans the
        // filled part; width 300, progress 30 and max 120 give a ratio of 0.25 and a fill ending
        // near x 75.
        float progressSize = BigDecimalUtil.multiplyFloat(measuredWidth, BigDecimalUtil.divide(progress, max));
        LinearGradient linearGradient = new LinearGradient(
                0,
                0,
                progressSize,
                0,
                mProgressStartColor,
                mProgressEndColor,
                Shader.TileMode.REPEAT);
        progressPaint.setShader(linearGradient);
        if (isProgressStrokeCapRound && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, progressSize, measuredHeight, defaultCapRoundRadius, defaultCapRoundRadius, progressPaint);
        } else {
            canvas.drawRect(0, 0, progressSize, measuredHeight, progressPaint);
        }
    }

    public void setBarBgColor(int barBgColor) {
        this.mBarBgColor = barBgColor;
    }

    public void setProgressStartColor(int progressStartColor) {
        this.mProgressStartColor = progressStartColor;
    }

    public void setProgressEndColor(int progressEndColor) {
        this.mProgressEndColor = progressEndColor;
    }

    public boolean isBgStrokeCapRound() {
        return isBgStrokeCapRound;
    }

    public void setBgStrokeCapRound(boolean bgStrokeCapRound) {
        isBgStrokeCapRound = bgStrokeCapRound;
    }

    public boolean isProgressStrokeCapRound() {
        return isProgressStrokeCapRound;
    }

    public void setProgressStrokeCapRound(boolean progressStrokeCapRound) {
        isProgressStrokeCapRound = progressStrokeCapRound;
    }

    /**
     * Clamps against the current max, so setMax must come first: with max still 0, any value
     * becomes 0. postInvalidate allows calls from threads other than the UI thread.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0f;
        }
        this.progress = progress > max ? max : progress;
        postInvalidate(0,0,getMeasuredWidth(),getMeasuredHeight());
    }

    public void setMax(float max) {
        this.max = max;
    }

    /**
     * A value of 0 or less is swapped for half the height at the next draw.
     */
    public void setDefaultCapRoundRadius(float defaultCapRoundRadius) {
        this.defaultCapRoundRadius = defaultCapRoundRadius;
    }

}
