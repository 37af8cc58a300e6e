/*
 * Splits a tab's clicks into single and double clicks by comparing each click's uptime with the
 * stored time of the last single click; the first click of a pair still reports onClicked.
 */
package com.jalvofen.tab;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One tab of TabWidget: a click reports onClicked, a second click soon after reports
 * onDoubleClicked instead.
 */
public class TabView extends LinearLayout {

    private static final long DOUBLE_CLICK_INTERVAL = 300;

    public interface OnTabViewClickedListener {
        void onClicked();

        void onDoubleClicked();
    }

    /**
     * Starting at minus the interval makes the first click always single, as uptime is never
     * negative.
     */
    private long lastClickTime = -DOUBLE_CLICK_INTERVAL;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabViewClickedListener(final OnTabViewClickedListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
                    // Resetting after a double stops a third quick click from pairing again:
                    // clicks at 1000, 1200 and 1250 ms give single, double, single.
                    lastClickTime = -DOUBLE_CLICK_INTERVAL;
                    listener.onDoubleClicked();
                } else {
                    lastClickTime = now;
                    listener.onClicked();
                }
            }
        });
    }
}
