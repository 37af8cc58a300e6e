/*
 * One Matrix holds the picture's uniform scale and its translation. fitBitmap resets the matrix so
 * the picture's shorter side equals the circle's diameter, centred in the view. Dragging and
 * pinching change the matrix, and keepCircleCovered then shifts it back inside bounds. onDraw and
 * clip both draw through this same matrix. fitBitmap runs on setRadius, on each new bitmap and on
 * onSizeChanged, but it only acts once a bitmap, a positive radius and a laid-out width are all
 * present.
 */
package com.draradex.solarmanpro.cropimage;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Crop view: the picture can be moved and pinch-zoomed under a fixed circle in the middle; clip()
 * returns the square of the picture that the circle covers.
 */
public class LikeQQCropView extends View {

    /**
     * Bitmap filtering smooths the picture when it is scaled.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    private int radius;
    /**
     * This is an absolute matrix scale, not a scale relative to minScale. For a 100 px picture
     * with radius 300, minScale is 6, which is above 4. The clamp in onScale then keeps the scale
     * at 6.
     */
    private float maxScale = 4f;
    /**
     * Placeholder until fitBitmap computes the scale that just covers the circle.
     */
    private float minScale = 1f;
    private float lastX;
    private float lastY;

    public LikeQQCropView(Context context) {
        this(context, null);
    }

    public LikeQQCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mask is semi-transparent black, and the ring is a 2 px white stroke.
        maskPaint.setColor(0x99000000);
        ringPaint.setColor(0xffffffff);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // MSCALE_X is the scale because the matrix only ever gets uniform scales and
                // translations.
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // The clamp applies max after min, so minScale wins when the two bounds cross.
                // Example: scale 2, factor 3 and maxScale 4 give a target of 4, so postScale
                // applies a factor of 2.
                float target = Math.max(minScale, Math.min(maxScale, scale * factor));
                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                // Zooming out can pull an edge inside the circle, so the picture is shifted back
                // before redrawing.
                keepCircleCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * Refits at once, which discards any pan and zoom.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        fitBitmap();
    }

    /**
     * openInputStream throws FileNotFoundException for a missing URI. sampled opens a second
     * stream to read the bounds first.
     */
    public void setBitmapForWidth(Uri uri, ContentResolver cr, BitmapFactory.Options options, int width) throws FileNotFoundException {
        InputStream in = cr.openInputStream(uri);
        setBitmap(BitmapFactory.decodeStream(in, null, sampled(options, width, cr, uri)));
    }

    public void setBitmapForWidth(String path, int width) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Uses the same halving rule as in sampleSize below.
        options.inSampleSize = sampleSize(bounds.outWidth, width);
        setBitmap(BitmapFactory.decodeFile(path, options));
    }

    /** The part of the picture under the circle, as a square bitmap; null without a picture. */
    public Bitmap clip() {
        // Returns null when no radius has been set, as well as when there is no picture.
        if (bitmap == null || radius <= 0) {
            return null;
        }
        // The output is a square with side twice the radius. Corners outside the circle are still
        // filled with picture.
        Bitmap out = Bitmap.createBitmap(2 * radius, 2 * radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Moves the circle's bounding square to the origin. Example: a 1080x1920 view with radius
        // 400 translates by (-140, -560), so view point (140, 560) becomes (0, 0).
        canvas.translate(radius - getWidth() / 2f, radius - getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return out;
    }

    private BitmapFactory.Options sampled(BitmapFactory.Options options, int width, ContentResolver cr, Uri uri) throws FileNotFoundException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(cr.openInputStream(uri), null, bounds);
        // A caller's options object is reused, with its inSampleSize overwritten.
        BitmapFactory.Options result = options != null ? options : new BitmapFactory.Options();
        result.inSampleSize = sampleSize(bounds.outWidth, width);
        return result;
    }

    /**
     * Doubles the sample while the halved width still reaches the target. A target of 0 or less
     * gives 1.
     */
    private static int sampleSize(int bitmapWidth, int width) {
        int sample = 1;
        while (width > 0 && bitmapWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        return sample;
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitBitmap();
    }

    /** Scales the picture so that it just covers the circle, centred. */
    private void fitBitmap() {
        // Before layout the width is 0, so only invalidate runs. onSizeChanged calls this method
        // again once the view has a size.
        if (bitmap == null || radius <= 0 || getWidth() == 0) {
            invalidate();
            return;
        }
        // Example: a 2000x1500 picture with radius 300 gives 600/1500 = 0.4. The picture becomes
        // 800x600, so its height exactly spans the diameter.
        minScale = 2f * radius / Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Drops the previous pan and zoom before the new scale is applied.
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Continuing the example in a 1080x1920 view, the picture moves by (140, 660), which
        // centres it.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2f,
                (getHeight() - bitmap.getHeight() * minScale) / 2f);
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back so that no part of the circle shows past its edges. */
    private void keepCircleCovered() {
        // mapRect gives the picture's current on-screen bounds.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = 0;
        float dy = 0;
        // Scale never drops below minScale, so the picture is at least as wide as the diameter and
        // at most one side can fall short. This fix-up therefore needs only one shift per axis.
        if (rect.left > cx - radius) {
            dx = cx - radius - rect.left;
        } else if (rect.right < cx + radius) {
            dx = cx + radius - rect.right;
        }
        if (rect.top > cy - radius) {
            dy = cy - radius - rect.top;
        } else if (rect.bottom < cy + radius) {
            dy = cy + radius - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a bitmap also keeps the scale detector from running.
        // keepCircleCovered relies on this because it reads the bitmap's size.
        if (bitmap == null) {
            return false;
        }
        // The detector is fed first so that isInProgress reflects the current event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch under way. The last position is still
                // updated on skipped moves, so the next pan step measures from where the finger is
                // now.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCircleCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (radius > 0) {
            // The rectangle is clockwise and the circle counter-clockwise. Under the default
            // winding fill, the circle becomes a hole in the dark mask.
            Path mask = new Path();
            mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mask.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CCW);
            canvas.drawPath(mask, maskPaint);
            // The ring is drawn over the mask's edge, at the same centre and radius.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);
        }
    }
}
