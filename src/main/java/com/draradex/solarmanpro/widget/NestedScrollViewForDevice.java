/*
 * A NestedScrollView whose height is always the screen height less the status bar and a fixed
 * 308dp, whatever size its parent offers.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.draradex.solarmanpro.util.MeasureUtil;

public class NestedScrollViewForDevice extends NestedScrollView {
    public NestedScrollViewForDevice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int titleHeight = MeasureUtil.dip2px(getContext(), 50);
        int toolbarHeight = MeasureUtil.dip2px(getContext(), 150);
        int tvPanelTabHeight = MeasureUtil.dip2px(getContext(), 58);
        int deviceListFootHeight = MeasureUtil.dip2px(getContext(), 50);
        // The four dp amounts (50 + 150 + 58 + 50) come off the screen height less the status bar,
        // and EXACTLY forces that size; a 1920px screen with a 72px status bar at density 3 gives
        // 1920 - 72 - 924 = 924px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureUtil.getScreenHeight(getContext()) - MeasureUtil
                .getStatusBarHeight(getContext())
                - titleHeight
                - tvPanelTabHeight
                - toolbarHeight
                - deviceListFootHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
