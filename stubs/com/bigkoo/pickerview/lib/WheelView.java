/*
 * Stand-in for PickerView's WheelView: shows five rows of its adapter's items with the current
 * one in the middle between two divider lines. Dragging moves the wheel by whole rows and tapping
 * a row turns it to that row; both report the new index to the listener.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * Shows five rows, with the current item in the dark paint between two dividers, each row 2.2
 * times the text size tall. Rows three away are drawn too, so a drag brings them into view. A drag
 * only shifts the drawn rows by the finger's offset. On release the wheel jumps by the rounded row
 * count, or, within the touch slop, to the tapped row. It wraps when cyclic and clamps otherwise,
 * and the listener hears only a changed index. It snaps at once, without the fling and scroll
 * animation of PickerView's own WheelView.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private ArrayWheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private String mLabel = "";
    private OnItemSelectedListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private float mDownY;
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFFA8A8A8);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(0xFF2A2A2A);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(px);
        mCenterTextPaint.setTextSize(px);
        requestLayout();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        return mCenterTextPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxWidth = Math.max(maxWidth, mCenterTextPaint.measureText(mAdapter.getItem(i) + mLabel));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight() + (int) getItemHeight();
        int height = (int) (getItemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The adapter index of the row rowsFromCurrent away from the current one, or -1 if none. */
    private int indexAt(int rowsFromCurrent) {
        int count = getItemsCount();
        int index = mCurrentItem + rowsFromCurrent;
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = indexAt(k);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + k * itemHeight + mOffset;
            Paint paint = k == 0 ? mCenterTextPaint : mTextPaint;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mAdapter.getItem(index) + mLabel, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int rows;
                if (Math.abs(mOffset) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    rows = -Math.round(mOffset / itemHeight);
                }
                mOffset = 0;
                turnBy(rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void turnBy(int rows) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int target = mCyclic ? indexAt(rows) : Math.max(0, Math.min(count - 1, mCurrentItem + rows));
        boolean changed = target != mCurrentItem;
        mCurrentItem = target;
        invalidate();
        if (changed && mListener != null) {
            mListener.onItemSelected(target);
        }
    }
}
