package com.draradex.solarmanpro.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片转换
 */
public class CardTransformer implements ViewPager.PageTransformer {
    /**
     * Unused by the code below; scaling only goes down to MIN_SCALE and up to 1.0.
     */
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {

        // Covers the centred page, pages to the left, and the page entering from the right.
        if (position <= 1.0f) { // [-Infinity,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

            page.setScaleX(scaleFactor);
            //位移量为缩放比例的2倍
            if (position > 0) {
                // This offset is only a few pixels (at most 2), pulling side pages slightly toward
                // the centre.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
