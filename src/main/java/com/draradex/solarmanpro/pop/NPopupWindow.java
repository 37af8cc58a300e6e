/*
 * Extends PopupWindow so that, on API 24 and above, every drop-down show first sets the window
 * height to the space between the anchor's visible bottom edge and the bottom of the screen, then
 * hands off to the platform method.
 */
package com.draradex.solarmanpro.pop;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;

public class NPopupWindow extends PopupWindow {
    public NPopupWindow(View contentView) {
        super(contentView);
    }

    public NPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The height is recomputed on every call, so it follows the anchor's current position.
        // Below API 24, the height given at construction is kept.
        if (Build.VERSION.SDK_INT>=24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h;
            // With a navigation bar shown, the height is the display height minus the anchor's
            // bottom, plus the status bar height; for example, 2000 - 300 + 60 = 1760. Otherwise
            // it is the real screen height minus the anchor's bottom.
            if (StatusBarUtil.isShowNavBar(getContentView().getContext())) {
                h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + MeasureUtil.getStatusBarHeight(anchor.getContext());
            } else {
                h = StatusBarUtil.getRealHeight() - rect.bottom;
            }
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT>=24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h;
            if (StatusBarUtil.isShowNavBar(getContentView().getContext())) {
                // Adds the magnitude of the vertical offset, so a yoff of either 20 or -20 makes
                // the window 20 pixels taller.
                h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + Math.abs(yoff) + MeasureUtil.getStatusBarHeight(anchor.getContext());
            } else {
                h = StatusBarUtil.getRealHeight() - rect.bottom + Math.abs(yoff);
            }
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT>=24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h;
            if (StatusBarUtil.isShowNavBar(getContentView().getContext())) {
                h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + Math.abs(yoff) + MeasureUtil.getStatusBarHeight(anchor.getContext());
            } else {
                h = StatusBarUtil.getRealHeight() - rect.bottom + Math.abs(yoff);
            }
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }


}
