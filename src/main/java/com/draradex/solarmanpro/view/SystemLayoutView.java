/*
 * Draws a grid of tinted tiles, one per PlantSystemLayoutItemEntity, each placed by the integer
 * column and row parsed from the entity's x and y strings, with rows flipped so the largest y is
 * drawn at the top. A single Matrix holds pan and zoom: onDraw reads its scale and translation
 * every frame, while the scroll and pinch detectors and the zoom methods change it and request a
 * redraw. On the first draw that finds an item with x above 0, the layout can be shrunk to fit
 * three quarters of the view width, and is then shifted so its bounds sit in the middle of the
 * view. Single taps are hit-tested with the same tile geometry and reported to the click listener.
 * Touch reaches the detectors only while isCanTouch is true.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.PlantSystemLayoutItemEntity;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.List;

public class SystemLayoutView extends View {


    private Paint textPaint;
    private Paint linePaint;
    private Bitmap bitmap;
    /**
     * matrix accumulates the user's pan and zoom and only ever receives uniform scales and
     * translations; tempMatrix is reset for each tile drawn.
     */
    Matrix matrix, tempMatrix;

    private List<PlantSystemLayoutItemEntity> entities;

    private int itemWidth;
    private int itemHeight;
    /**
     * scale1 resizes the icon so its width becomes defItemWidth, keeping its aspect ratio; scale2
     * caches the current zoom read from matrix.
     */
    private float scale1, scale2;

    /**
     * Gap between tiles, 2 dp converted to pixels in init; it is multiplied by the zoom just like
     * the tiles.
     */
    private float mSpaceX;
    private float mSpaceY;

    private float translateX, translateY;

    /**
     * 放大倍数最大值
     */
    private float scaleMax = 1.5f;
    /**
     * 缩小倍数最小值
     */
    private float scaleMin = 0.5f;

    /**
     * 每次放大、缩小的倍数，默认0.1
     */
    private float zoomScale = 0.1f;

    private float defItemWidth = 128;
    private float defItemHeight = 180;

    private float textValueSize;

    /**
     * Grid bounds, recomputed at the start of every draw; the Real variants hold rows after
     * flipping by getRealY and feed the centering math.
     */
    private int maxX = 0;
    private int maxY = 0;
    private int maxRealY = 0;
    private int minX = 0;
    private int minY = 0;
    private int minRealY = 0;

    /**
     * 横向分割线数量
     */
    private int horizontalLineNum = 4;
    /**
     * 竖向分割线数量
     */
    private int verticalLineNum = 2;
    //paint
    private float lineWidth = 4;


    /**
     * Height used for vertical centering; 0 leaves the vertical position alone.
     */
    private int mViewHeight = 0;

    private boolean isCanTouch = false;
    private boolean isNeedInitZoom = false;

    /**
     * 是否为首次绘制，首次绘制时将布局平移到视图中心
     */
    private boolean isInit = true;


    /**
     * A null listener clears the callback but leaves isCanTouch as it was; a non-null one also
     * turns touch on.
     */
    public void addOnSystemLayoutItemClickListener(OnSystemLayoutItemClickListener listener) {
        if (listener != null) {
            isCanTouch = true;
        }
        mItemClickListener = listener;
    }

    public void removeOnSystemLayoutItemClickListenerAndTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
        removeOnSystemLayoutItemClickListener();
    }

    public void removeOnSystemLayoutItemClickListener() {
        mItemClickListener = null;
    }

    private OnSystemLayoutItemClickListener mItemClickListener;

    public interface OnSystemLayoutItemClickListener {
        void onItemClick(int position, PlantSystemLayoutItemEntity entity);
    }

    public SystemLayoutView(Context context) {
        this(context, null);
    }

    public SystemLayoutView(Context context, @Nullable AttributeSet attrs) {
        // The attrs argument is passed on, so XML attributes reach the superclass.
        this(context, attrs, 0);
    }

    public SystemLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }


    private void init() {

        matrix = new Matrix();
        tempMatrix = new Matrix();
        viewValues = new float[9];
        textValueSize = MeasureUtil.sp2px(getContext(), 14);
        textPaint = createTextPaint();
        linePaint = createLinePaint();

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_system_layout);
        itemWidth = bitmap.getWidth();
        itemHeight = bitmap.getHeight();
        // With defItemWidth 128, itemWidth * scale1 is 128 px for any icon, so one column step is
        // 128 + mSpaceX before zoom.
        scale1 = defItemWidth / (float) bitmap.getWidth();

        mSpaceX = getResources().getDisplayMetrics().density * 2;
        mSpaceY = getResources().getDisplayMetrics().density * 2;

        // Starts the grid one gap in from the left edge.
        matrix.postTranslate(mSpaceX, 0);
    }

    /**
     * Passes a view height of 0, so the first centering only moves the layout horizontally.
     */
    public void updateSystemLayoutInfo(boolean isCanTouch, boolean isNeedInitZoom, List<PlantSystemLayoutItemEntity> list) {
        updateSystemLayoutInfo(isCanTouch, isNeedInitZoom, 0, list);
    }

    /**
     * Keeps the list reference and redraws through postInvalidate. isInit is never set back to
     * true, so centering runs at most once per view, and a later list keeps the current pan and
     * zoom.
     */
    public void updateSystemLayoutInfo(boolean isCanTouch, boolean isNeedInitZoom, int viewHeight, List<PlantSystemLayoutItemEntity> list) {
        this.isCanTouch = isCanTouch;
        this.isNeedInitZoom = isNeedInitZoom;
        mViewHeight = viewHeight;
        entities = list;
        postInvalidate();
    }


    /**
     * With the default step of 0.1 these multiply the scale by 1.1 or 0.9; zoom then clamps the
     * result to the limits.
     */
    public void setZoomBigMore() {
        zoom(1 + zoomScale);
    }

    public void setZoomSmallMore() {
        zoom(1 - zoomScale);
    }

    /**
     * Dividing the limit by the current scale gives the factor that lands exactly on it, e.g. 1.5
     * / 1.2 = 1.25.
     */
    public void setZoomMaximum() {
        zoom(scaleMax / getMatrixScaleY());
    }

    public void setZoomMinimum() {
        zoom(scaleMin / getMatrixScaleY());
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItem(canvas);
    }

    private void drawItem(Canvas canvas) {

        // Reading the matrix once means every tile of this frame uses the same zoom and offset.
        scale2 = getMatrixScaleX();
        translateX = getTranslateX();
        translateY = getTranslateY();

        maxX = 0;
        maxY = 0;
        maxRealY = 0;
        minX = Integer.MAX_VALUE;
        minY = 0;
        minRealY = Integer.MAX_VALUE;


        // With no items nothing is drawn, and centering waits until a draw finds items.
        if (entities == null || entities.isEmpty()) {
            return;
        }

        //获取最大、最小边界
        for (int i = 0; i < entities.size(); i++) {
            PlantSystemLayoutItemEntity entity = entities.get(i);
            if (entity == null) {
                continue;
            }

            int x = StringUtil.getIntValue(entity.getX());
            int y = StringUtil.getIntValue(entity.getY());

            if (maxX < x) {
                maxX = x;
            }
            if (maxY < y) {
                maxY = y;
            }

            // minX starts at Integer.MAX_VALUE, so a real coordinate of 0 is kept as the minimum.
            // With x values 0, 2, 3 minX ends at 0.
            if (minX > x) {
                minX = x;
            }
            if (minY > y || minY == 0) {
                minY = y;
            }
        }
        for (int i = 0; i < entities.size(); i++) {
            PlantSystemLayoutItemEntity entity = entities.get(i);
            if (entity == null) {
                continue;
            }

            // Each item is drawn from its own tinted copy of the original icon, so the dividing
            // lines and value text of earlier items do not pile up.
            Bitmap itemBitmap = changeBitmap(bitmap, entity.getColorRes(), entity.getValue());

            int x = StringUtil.getIntValue(entity.getX());
            int y = StringUtil.getIntValue(entity.getY());

            // Flips rows so y equal to maxY becomes row 0 at the top; with maxY 3, y 3 maps to row
            // 0 and y 0 to row 3.
            y = getRealY(y);

            if (maxRealY < y) {
                maxRealY = y;
            }
            if (minRealY > y) {
                minRealY = y;
            }


            // Each cell step is the scaled icon plus one gap, both multiplied by the zoom. With
            // icon width 128 after scale1, mSpaceX 4, x 3, zoom 1 and translateX 4: left = 384 +
            // 12 + 4 = 400.
            float left = itemWidth * scale1 * (float) (x) * scale2 + mSpaceX * (x) * scale2;
            float top = itemHeight * scale1 * (float) (y) * scale2 + mSpaceY * (y) * scale2;

            left += translateX;
            top += translateY;

            // Translating and then scaling about (left, top) pins the icon's corner there while
            // sizing it by scale1 * scale2.
            tempMatrix.setTranslate(left, top);
            tempMatrix.postScale(scale1, scale1, left, top);
            tempMatrix.postScale(scale2, scale2, left, top);

            tempMatrix.setTranslate(left, top);
            tempMatrix.postScale(scale1, scale1, left, top);
            tempMatrix.postScale(scale2, scale2, left, top);

            canvas.drawBitmap(itemBitmap, tempMatrix, null);

        }

        // Centering changes the matrix after this frame was drawn, so another redraw is posted. If
        // every item sits at x 0 or below, this branch never runs.
        if (isInit && maxX > 0) {
            translate2CenterPoint();
            isInit = false;
            postInvalidate();
        }
    }

    /**
     * Measures the on-screen bounding box of the grid with the same formulas as drawItem; right
     * and bottom add one extra cell but no trailing gap.
     */
    private void translate2CenterPoint() {


        int viewWidth = getMeasuredWidth();


        scale2 = getMatrixScaleX();
        translateX = getTranslateX();
        translateY = getTranslateY();

        float initLeft = itemWidth * scale1 * (float) (minX) * scale2 + mSpaceX * (minX) * scale2 + translateX;
        float initRight = itemWidth * scale1 * (float) (maxX + 1) * scale2 + mSpaceX * maxX * scale2 + translateX;

        float initTop = itemHeight * scale1 * (float) (minRealY) * scale2 + mSpaceY * minRealY * scale2 + translateY;
        float initBottom = itemHeight * scale1 * (float) (maxRealY + 1) * scale2 + mSpaceY * (maxRealY) * scale2 + translateY;

        // The target width is viewWidth minus a quarter, in integer math. With viewWidth 1000 and
        // content 1500 px wide, the factor is 750 / 1500 = 0.5, still subject to zoom's limits.
        if (isNeedInitZoom) {
            if (initRight - initLeft > viewWidth - viewWidth / 4) {
                zoom((viewWidth - viewWidth / 4) / (initRight - initLeft));
            }
        }

        // zoom scales about the origin, which also scales the translation, so the bounds are
        // measured again before centering.
        scale2 = getMatrixScaleX();
        translateX = getTranslateX();
        translateY = getTranslateY();

        float left = itemWidth * (float) (minX) * scale1 * scale2 + mSpaceX * (minX) * scale2 + translateX;
        float right = itemWidth * scale1 * (float) (maxX + 1) * scale2 + mSpaceX * (maxX) * scale2 + translateX;
        float top = itemHeight * scale1 * (float) (minRealY) * scale2 + mSpaceY * (minRealY) * scale2 + translateY;
        float bottom = itemHeight * scale1 * (float) (maxRealY + 1) * scale2 + mSpaceY * (maxRealY) * scale2 + translateY;


        // Distance from the bounds' centre to the view's centre. Left 4, right 754 and viewWidth
        // 1000 give 379 - 500 = -121, so the matrix moves right by 121.
        int translateX_ = (int) ((right - left) / 2f + (left) - (viewWidth) / 2);

        int translateY_ = 0;

        if (mViewHeight > 0) {
            translateY_ = (int) ((bottom - top) / 2f + (top) - (mViewHeight) / 2);
        }


        matrix.postTranslate(-translateX_, -translateY_);


    }

    /**
     * Clamped at 0, so the result is never a negative row.
     */
    private int getRealY(int y) {
        return (0 > (maxY - (y))) ? 0 : maxY - (y);

    }


    /**
     * Scratch array overwritten by every getter below; indices 0, 2, 4 and 5 are Matrix.MSCALE_X,
     * MTRANS_X, MSCALE_Y and MTRANS_Y.
     */
    float[] viewValues = new float[9];

    private float getTranslateX() {
        matrix.getValues(viewValues);

        return viewValues[2];
    }

    private float getTranslateY() {

        matrix.getValues(viewValues);

        return viewValues[5];
    }

    private float getMatrixScaleY() {
        matrix.getValues(viewValues);
        return viewValues[4];
    }

    private float getMatrixScaleX() {
        matrix.getValues(viewValues);
        return viewValues[0];
    }

    private void setMatrixScale(float scale) {
        viewValues[0] = scale;
        viewValues[4] = scale;
    }

    /**
     * Builds a new bitmap on each call from the untouched source icon; drawItem draws it once per
     * tile.
     */
    private Bitmap changeBitmap(Bitmap bmp, int color, String value) {

        if (bmp == null) {
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();

        Bitmap b1 = Bitmap.createBitmap(width, height, bmp.getConfig());
        Canvas canvas = new Canvas(b1);
        Paint paint = new Paint();
        // SRC_IN keeps the icon's alpha shape but replaces its colours with the entity's colour.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, 0, 0, paint);

        // horizontal line
        if (horizontalLineNum > 0) {

            if (null == linePaint) {
                linePaint = createLinePaint();
            }

            // The lines split the height into horizontalLineNum + 1 equal bands. With height 200
            // and 4 lines, lineH is 40 and the lines fall at 40, 80, 120 and 160.
            int lineH = (height) / (horizontalLineNum + 1);
            for (int i = 0; i < horizontalLineNum; i++) {
                canvas.drawLine(0, lineH * (i + 1), width, lineH * (i + 1), linePaint);
            }
        }

        if (verticalLineNum > 0) {

            if (null == linePaint) {
                linePaint = createLinePaint();
            }
            // Columns work the same way: width 150 and 2 lines give lines at 50 and 100.
            int lineW = (width) / (verticalLineNum + 1);
            for (int i = 0; i < verticalLineNum; i++) {
                canvas.drawLine(lineW * (i + 1), 0, lineW * (i + 1), (height), linePaint);
            }
        }


        if(value == null)value = "";
        if (null == textPaint) {
            textPaint = createTextPaint();
        }

        // measureText centres the text horizontally; a baseline at (height + textSize) / 2 puts
        // the text roughly in the vertical middle.
        canvas.drawText(value, (width - textPaint.measureText(value)) / 2f,
                (height + textValueSize) / 2f, textPaint);


        return b1;
    }

    /**
     * 放大、缩小
     *
     * @param zoomScale
     */
    private void zoom(float zoomScale) {
        // Caps the factor so the resulting scale stays within scaleMin and scaleMax. With scale
        // 1.4 and factor 1.1, the product 1.54 exceeds 1.5, so the factor becomes 1.5 / 1.4. The
        // minimum check runs second, so it decides when both limits apply.
        if (getMatrixScaleY() * zoomScale > scaleMax) {
            zoomScale = scaleMax / getMatrixScaleY();
        }
        if (getMatrixScaleY() * zoomScale < scaleMin) {
            zoomScale = scaleMin / getMatrixScaleY();
        }

        // Scales about the view's origin, so content also moves toward or away from the top-left
        // corner.
        matrix.postScale(zoomScale, zoomScale);
        postInvalidate();
    }

    /**
     * Field initializers run after the View superclass constructor, so getContext() already
     * returns the context here.
     */
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, so successive calls compound.
            float zoomScale = detector.getScaleFactor();

            zoom(zoomScale);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    });

    /**
     * 平移、点击
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to move the content with the finger.
            matrix.postTranslate(-distanceX, -distanceY);
            postInvalidate();
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            int pointX = (int) e.getX();
            int pointY = (int) e.getY();


            translateX = getTranslateX();
            translateY = getTranslateY();

            // Hit boxes use the same geometry as drawItem, truncated to whole pixels, with
            // inclusive edges. maxY inside getRealY comes from the last draw. The listener is
            // called for every item whose box contains the tap.
            if (entities != null && !entities.isEmpty())
                for (int i = 0; i < entities.size(); i++) {
                    PlantSystemLayoutItemEntity entity = entities.get(i);
                    if (entity == null) {
                        continue;
                    }

                    int x = StringUtil.getIntValue(entity.getX());
                    int y = StringUtil.getIntValue(entity.getY());

                    y = getRealY(y);

                    int left = (int) (((itemWidth) * (scale1) * x + mSpaceX * (x)) * getMatrixScaleX() + translateX);
                    int right = (int) (left + itemWidth * (scale1) * getMatrixScaleX());
                    int top = (int) ((itemHeight * scale1 * y + mSpaceY * y) * getMatrixScaleY() + translateY);
                    int bottom = (int) (top + itemHeight * scale1 * getMatrixScaleY());


                    if (pointX >= left && pointX <= right && pointY >= top && pointY <= bottom) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(i, entity);
                        }
                    }

                }


            return super.onSingleTapConfirmed(e);
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see each event, and returning true keeps the rest of the gesture coming
        // to this view; when touch is off, the default View handling applies.
        if (isCanTouch) {
            scaleGestureDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private Paint createTextPaint() {

        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // textValueSize goes straight to setTextSize, so it is in pixels; the default comes from
        // 14 sp.
        paint.setTextSize(textValueSize);

        return paint;
    }

    private Paint createLinePaint() {

        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        // Alpha 50 out of 255 makes the white divider lines faint over the tint; it is set after
        // the colour, so it replaces the colour's alpha.
        paint.setAlpha(50);

        return paint;
    }

    /**
     * 设置文本大小
     *
     * @param textSize
     */
    public synchronized void setTextValueSize(float textSize) {
        this.textValueSize = textSize;
        // The paint is rebuilt because createTextPaint reads textValueSize when it runs.
        textPaint = createTextPaint();
        postInvalidate();
    }

    /*
  设置分割线宽
   */
    public synchronized void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        linePaint = createLinePaint();
        postInvalidate();
    }

    public float getScaleMax() {
        return scaleMax;
    }

    /**
     * 设置放大倍数最大值（大于1）
     *
     * @param scaleMax
     */
    public synchronized void setScaleMax(float scaleMax) {
        // The current scale is not re-clamped; the new limit applies from the next zoom.
        this.scaleMax = scaleMax;
        postInvalidate();
    }

    public float getScaleMin() {
        return scaleMin;
    }

    /**
     * 设置缩小倍数最小值（小于1）
     *
     * @param scaleMin
     */
    public synchronized void setScaleMin(float scaleMin) {
        this.scaleMin = scaleMin;
        postInvalidate();
    }

    /**
     * 设置背景分割线数量
     *
     * @param horizontalLineNum
     */
    public synchronized void setHorizontalLineNum(int horizontalLineNum) {
        // Zero or a negative count turns these lines off, since changeBitmap checks for a positive
        // count.
        this.horizontalLineNum = horizontalLineNum;
        postInvalidate();
    }

    /**
     * 设置背景分割线数量
     *
     * @param verticalLineNum
     */
    public synchronized void setVerticalLineNum(int verticalLineNum) {
        this.verticalLineNum = verticalLineNum;
        postInvalidate();
    }

    public boolean isCanTouch() {
        return isCanTouch;
    }

    public void setCanTouch(boolean canTouch) {
        // Turning touch on without a listener still allows pan and zoom; taps are hit-tested but
        // report nothing.
        isCanTouch = canTouch;
    }

    public void setZoomScale(float zoomScale) {
        // Step used by setZoomBigMore and setZoomSmallMore as 1 + step and 1 - step.
        this.zoomScale = zoomScale;
    }
}
