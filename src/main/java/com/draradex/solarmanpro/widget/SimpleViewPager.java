/*
 * A ViewPager that applies its page transformer itself. setPageTransformer gives the base class
 * null and keeps the transformer in a field. After the base scroll handling, onPageScrolled then
 * passes each non-decor child to that transformer with a position measured in page widths.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class SimpleViewPager extends ViewPager {


    private PageTransformer mPageTransformer;

    public SimpleViewPager(Context context) {
        this(context, null);
    }

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);

        if (mPageTransformer != null) {
            final int scrollX = getScrollX();
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                if (lp.isDecor) continue;

                // The position is the child's left edge relative to the current scroll, divided by
                // the width inside the padding. For example, with a client width of 1000 px,
                // scrollX 500 and a child at left 1000, the result is (1000 - 500) / 1000 = 0.5;
                // the page being viewed sits at 0.
                final float transformPos = (float) (child.getLeft() - scrollX) / getClientWidth();
                mPageTransformer.transformPage(child, transformPos);
            }
        }
    }

    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }


    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // The base class receives null, so only onPageScrolled above transforms pages, using
        // positions taken from the padded client width.
        super.setPageTransformer(reverseDrawingOrder, null);
        mPageTransformer = transformer;
    }
}
