/*
 * A pull-to-refresh nested scroll view that checks the vertical offset against a threshold, 300dp
 * by default, on every inner scroll change. It reports 1 to its listener while the offset is
 * beyond the threshold and -1 while it is above it.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.PullToRefreshNestedScrollView;
import com.draradex.solarmanpro.util.MeasureUtil;

public class SubScrollView extends PullToRefreshNestedScrollView {

    /**
     * Stored in pixels. Field initialisers run after the superclass constructor, so getContext()
     * is already available here.
     */
    private int togglePos = MeasureUtil.dip2px(getContext(), 300);
    private ScrollOverTogglePosListener mListener;


    public SubScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTogglePos() {
        return togglePos;
    }

    public void setTogglePos(int togglePos) {
        // This takes dp and converts to pixels, while getTogglePos returns pixels, so passing that
        // value back in scales it twice.
        this.togglePos = MeasureUtil.dip2px(getContext(), togglePos);
    }

    public void setOnScrollOverTogglePosListener(ScrollOverTogglePosListener listener) {
        mListener = listener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onInnerScrollViewScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onInnerScrollViewScrollChanged(newX, newY, oldX, oldY);
        // The listener fires on every scroll event, not only when the threshold is crossed. With
        // the threshold at 300 px, scrolling from 400 to 500 px sends 1 on each step, and an
        // offset exactly at 300 sends nothing.
        if (newY > togglePos) {
            if (mListener != null) mListener.onScrollOverTogglePos(1);
        } else if (newY < togglePos) {
            if (mListener != null) mListener.onScrollOverTogglePos(-1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }


    public interface ScrollOverTogglePosListener {
        void onScrollOverTogglePos(int state);//1scroll,-1restore
    }

}
