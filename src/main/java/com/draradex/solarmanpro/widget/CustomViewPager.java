/*
 * Extends ViewPager with optional content-sized height and single-tap detection. When
 * isNeedExactly is set, onMeasure measures children with unbounded height, caches their heights by
 * index, and forces the pager's height to that of the child at the current item. On touch, it asks
 * the parent not to intercept when there is more than one child. An up event within 5px of the
 * down point is reported to OnSingleTouchListener and is not passed to ViewPager.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draradex.sinengbusiness.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {
    PointF downPoint = new PointF();
    OnSingleTouchListener onSingleTouchListener;
    /**
     * Read from the first entry of R.styleable.CustomViewPager; when false, onMeasure leaves the
     * height spec unchanged.
     */
    private boolean isNeedExactly = false;// 是否需要重新设置高度
    /**
     * 保存position与对应View的高度
     */
    private HashMap<Integer, Integer> childrenHeights = new LinkedHashMap<>();

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomViewPager);

        try {
            isNeedExactly = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int position = getCurrentItem();
        // 得到所有的孩子
        int childs = getChildCount();
        int height = 0;
        if(isNeedExactly) {
            // Children are all re-measured only when the current item has no cached height; the
            // cache is then rebuilt from scratch, keyed by child index.
            if (childrenHeights != null && childrenHeights.containsKey(position)) {

            } else {
                childrenHeights = new LinkedHashMap<>();
                for (int i = 0; i < childs; i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    childrenHeights.put(i, h);
                    if (h > height)
                        height = h;
                }
            }
            // The current child is re-measured, and its height replaces the tallest-child value.
            // For example, with children of 200 and 350 and item 0 current, the pager becomes 200
            // tall. The cache entry only ever grows.
            if (childrenHeights != null && childrenHeights.containsKey(position) && childs > position) {
                int childH = childrenHeights.get(position);
                View child = getChildAt(position);
                if (child != null) {
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = child.getMeasuredHeight();
                    if (height > childH) {
                        childrenHeights.put(position, height);
                    }
                }
            }

            // If the current position has no matching child, height stays at the tallest child or
            // 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                // 禁止Groupview 分发触摸时间，让ViewPager自己处理触摸事件
                if (getChildCount() > 1) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 单击小于5像素
                if (PointF.length(ev.getX() - downPoint.x, ev.getY()
                        - downPoint.y) < 5) {
                    onSingleTouch(this);
                    // Returning true here keeps this up event from reaching ViewPager.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 禁止Groupview 拦截触摸事件，让ViewPager自己处理触摸事件
                if (getChildCount() > 1) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

        }
        return super.onTouchEvent(ev);
    }

    public void onSingleTouch(View v) {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch(v);
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    public boolean isNeedExactly() {
        return isNeedExactly;
    }

    public void setNeedExactly(boolean needExactly) {
        isNeedExactly = needExactly;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(View v);
    }
}
