/*
 * Pinch events reach the ScaleGestureDetector only after enable() and only while more than one
 * pointer is down. The running scale is clamped and applied to the whole view through setScaleX
 * and setScaleY.
 */
package com.draradex.solarmanpro.photo;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view that, once enabled, zooms with a pinch between 1x and 3x.
 */
public class PhotoView extends AppCompatImageView {

    private boolean enabled;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Multiplies the running scale by this step of the gesture, then clamps it: at
                // 2.5, a step of 1.5 gives 3.75, which is kept at 3.
                scale = Math.max(1f, Math.min(3f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Single-finger events still go to the default handling, so clicks keep working;
        // multi-touch events are consumed here.
        if (enabled && event.getPointerCount() > 1) {
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
