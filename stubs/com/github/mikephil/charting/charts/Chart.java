// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, the fork with XFixedLineChart/XEntry): plain, holds what it is given, no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    protected XAxis mXAxis = new XAxis();
    private Legend mLegend = new Legend();
    private String mDescription = "";
    private String mNoDataText = "";
    private String mNoDataTextDescription = "";
    private MarkerView mMarkerView;
    private boolean mDrawMarkerViews;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mExtraBottomOffset;
    private float mExtraLeftOffset;
    private float mExtraRightOffset;
    private OnChartGestureListener mGestureListener;
    private final GestureDetector mGestureDetector;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }
        });
    }

    public T getData() {
        return mData;
    }

    /**
     * Null is stored and drawn as no data in this stub; the library rejects null data and keeps
     * what it had.
     */
    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public void setDrawMarkerViews(boolean enabled) {
        mDrawMarkerViews = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    /**
     * This and the next setter are ignored in this stub; the library uses them to keep a drag
     * moving after release.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Only redraws in this stub; the library animates the chart along x over the given time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    /** The x index under a touch, from the view's width and the count of x values. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Maps x straight across the full view width, ignoring y and chart offsets, and always
        // picks data set 0; the library converts the touch through its value transform. For a
        // width of 100 with 5 x values, x = 45 gives 45 / 100 * 5 = 2.25, index 2.
        if (mData == null || mData.getXValCount() == 0 || getWidth() == 0) {
            return null;
        }
        int count = mData.getXValCount();
        int index = Math.min(count - 1, Math.max(0, (int) (x / getWidth() * count)));
        return new Highlight(index, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Children are never laid out in this stub, unlike the library's chart, which lays each child
     * out over its bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Plain drawing: the description, or the no-data text when there is nothing to show. */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(24f);
        // The library draws the no-data text centred and the description at the bottom right; this
        // stub draws one of them at the left edge, halfway down.
        String text = mData == null ? mNoDataText : mDescription;
        if (text != null && text.length() > 0) {
            canvas.drawText(text, 0, getHeight() / 2f, mPaint);
        }
    }
}
