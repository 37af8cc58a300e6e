/*
 * Draws a ring chart of coloured sectors, one per CustomClickableProgressBean, with up to four
 * centred text lines or a single progress label, and lets a tap select a sector. The constructor
 * reads XML attributes into fields. onDraw turns each bean's progress fraction into a sweep angle,
 * lays the sectors end to end from startRadius, and records every boundary angle in radiusList. A
 * tap goes from onTouch through the GestureDetector to onSingleTapUp, which converts the point to
 * an angle and looks it up in radiusList. A tap therefore resolves against the most recent draw,
 * and centre and radius are only set once onDraw has run.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.CustomClickableProgressBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own touch listener and gesture listener, so all tap handling stays inside the view;
 * most setters only store a value, which shows on the next redraw.
 */
public class CustomClickableRoundProgressBar extends View implements View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * 画笔对象
     */
    private Paint paint, paint1, paint2,
            paint3, paint4, linePaint, progressPaint, paintBig;
    /**
     * 圆环的颜色
     */
    private int roundDefaultColor;
    /**
     * Default colour for sectors: used for the bean built from defaultProgress and for any null
     * entry in progressBeans.
     */
    private int roundDefaultProgressColor;
    /**
     * 文字
     */
    private String textTop;
    /**
     * Colour for the top label when no bean is available to supply one; a bean's own top text
     * colour wins otherwise.
     */
    private int textTopColor;
    private float textTopSize;
    private boolean textTopIsBold;
    private String textBottom;
    private int textBottomColor;
    private float textBottomSize;
    private boolean textBottomIsBold;
    /**
     * Gates drawing of both the top and bottom labels, but not the value lines, which use
     * valueIsDisplayable.
     */
    private boolean textIsDisplayable;
    private String valueTop;
    private int valueTopColor;
    private float valueTopSize;
    private boolean valueTopIsBold;
    private String valueBottom;
    private int valueBottomColor;
    private float valueBottomSize;
    private boolean valueBottomIsBold;
    /**
     * Value lines are drawn only when this is true and the matching string is non-null.
     */
    private boolean valueIsDisplayable;
    /**
     * 用于进度默认显示
     */
    private String textProgress;
    private int textProgressColor;
    private float textProgressSize;
    private boolean textProgressIsBold;
    /**
     * When true, the single progress label replaces all four top and bottom text and value lines.
     */
    private boolean textProgressIsDisplayable;

    /**
     * 圆环的宽度
     */
    private float roundWidth;
    /**
     * 在中间的进度
     */
    private float defaultProgress;
    /**
     * A value of 0 means no default sector is drawn; the background ring is then dashed if
     * isDrawDashedCircle is set.
     */
    private float defaultMax;

    /**
     * 开始角度
     */
    private float startRadius;
    /**
     * 是否画虚线环待定
     */
    private boolean isDrawDashedCircle;

    /**
     * 是否有中间的横线
     */
    private boolean lineIsShow;
    /**
     * 横线的颜色
     */
    private int lineColor;
    private float lineWidth;

    /**
     * 扇型顺时针逆时针绘制
     */
    private boolean isClockwise;
    /**
     * 每个圆环的矩形区域
     */
    RectF oval, ovalBig;
    /**
     * Controls the wider, thinner outer arc drawn behind the selected sector only.
     */
    private boolean isDrawBigCircle;
    private boolean isStrokeCapRound;
    /**
     * Gates both touch routing in onTouch and selection in onSingleTapUp; the XML default read in
     * the constructor is true.
     */
    private boolean isEnableClick = false;
    /**
     * Alpha from 0 to 255 applied to the ring and to every normal sector.
     */
    private int circleBgAlpha = 255;
    /**
     * Alpha applied to the outer highlight arc of the selected sector.
     */
    private int bigCircleBgAlpha = 125;
    /**
     * Holds STROKE or FILL. With any other value onDraw draws no sectors and adds no boundaries
     * past the first.
     */
    private int style;

    /**
     * Index of the highlighted sector, or -1 for none; text lookups treat any negative value as
     * index 0.
     */
    private int curSelected = -1;
    /**
     * Ordered sectors; each bean's getProgress is a fraction of the full circle, and null entries
     * draw with zero sweep.
     */
    private List<CustomClickableProgressBean> progressBeans;
    /**
     * Boundary angles rebuilt on every draw: the start angle followed by one cumulative end angle
     * per sector. Values are not reduced to 0..360, so clockwise ends can exceed 360 and
     * counter-clockwise ends can go below 0.
     */
    private List<Float> radiusList;
    /**
     * Set in onDraw and read by getAngleForPoint, so hit testing uses the geometry of the last
     * frame.
     */
    private int radius = 0;
    private int centre = 0;
    private GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    /**
     * Stores a single listener; a later call replaces the earlier one.
     */
    public void addOnItemClickListener(final OnItemClickListener listener) {
        mListener = listener;
    }

    public CustomClickableRoundProgressBar(Context context) {
        this(context, null);
    }

    public CustomClickableRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every attribute inside try so that the TypedArray is recycled even if a read throws.
     */
    public CustomClickableRoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomClickableRoundProgressBar);
        paint = new Paint();
        paintBig = new Paint();
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        linePaint = new Paint();
        progressPaint = new Paint();
        try {
            roundDefaultColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_circleColor, Color.RED);
            roundDefaultProgressColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_circleProgressColor, Color.GREEN);
            textTop = mTypedArray.getString(R.styleable.CustomClickableRoundProgressBar_textTop);
            textTopColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_textTopColor, Color.GREEN);
            textTopSize = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_textTopSize, 13f);
            textTopIsBold = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_textTopIsBold, true);
            textBottom = mTypedArray.getString(R.styleable.CustomClickableRoundProgressBar_textBottom);
            textBottomColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_textBottomColor, Color.GREEN);
            textBottomSize = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_textBottomSize, 13f);
            textBottomIsBold = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_textBottomIsBold, true);
            textIsDisplayable = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_textIsDisplayable, true);

            valueTop = mTypedArray.getString(R.styleable.CustomClickableRoundProgressBar_valueTop);
            valueTopColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_valueTopColor, Color.GREEN);
            valueTopSize = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_valueTopSize, 13f);
            valueTopIsBold = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_valueTopIsBold, true);
            valueBottom = mTypedArray.getString(R.styleable.CustomClickableRoundProgressBar_valueBottom);
            valueBottomColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_valueBottomColor, Color.GREEN);
            valueBottomSize = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_valueBottomSize, 13f);
            valueBottomIsBold = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_valueBottomIsBold, true);
            valueIsDisplayable = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_valueIsDisplayable, false);

            textProgress = mTypedArray.getString(R.styleable.CustomClickableRoundProgressBar_textProgress);
            textProgressColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_textProgressColor, Color.GREEN);
            textProgressSize = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_textProgressSize, 13f);
            textProgressIsBold = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_textProgressIsBold, true);
            textProgressIsDisplayable = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_textProgressIsDisplayable, false);

            roundWidth = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_circleWidth, 4f);

            defaultProgress = mTypedArray.getFloat(R.styleable.CustomClickableRoundProgressBar_defaultProgress, 0);

            defaultMax = mTypedArray.getFloat(R.styleable.CustomClickableRoundProgressBar_defaultMax, 0);
            // 270 puts the first sector at the top of the ring, because Canvas angles start at the
            // 3 o'clock position and grow clockwise.
            startRadius = mTypedArray.getFloat(R.styleable.CustomClickableRoundProgressBar_startRadius, 270);
            isDrawDashedCircle = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_isDrawDashedCircle, true);

            lineIsShow = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_lineIsShow, false);
            lineColor = mTypedArray.getColor(R.styleable.CustomClickableRoundProgressBar_lineColor, Color.GRAY);
            lineWidth = mTypedArray.getDimension(R.styleable.CustomClickableRoundProgressBar_lineWidth, 1f);

            isClockwise = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_isClockwise, true);
            // An index set in XML highlights that sector from the first draw.
            curSelected = mTypedArray.getInteger(R.styleable.CustomClickableRoundProgressBar_curSelected, -1);
            circleBgAlpha = mTypedArray.getInteger(R.styleable.CustomClickableRoundProgressBar_circleBgAlpha, 255);
            bigCircleBgAlpha = mTypedArray.getInteger(R.styleable.CustomClickableRoundProgressBar_bigCircleBgAlpha, 125);
            isEnableClick = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_isEnableClick, true);
            isDrawBigCircle = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_isDrawBigCircle, true);
            isStrokeCapRound = mTypedArray.getBoolean(R.styleable.CustomClickableRoundProgressBar_isStrokeCapRound, true);

            style = mTypedArray.getInt(R.styleable.CustomClickableRoundProgressBar_style, 0);
        } finally {
            mTypedArray.recycle();
        }

        // The view passes itself as the gesture callback; onTouch forwards raw events to this
        // detector.
        mGestureDetector = new GestureDetector(getContext(), this);
        setOnTouchListener(this);
        // Because onDown returns false, the down event falls through to the view's own touch
        // handling. Being long-clickable lets the view keep the gesture, so the later up event
        // still reaches the detector and onSingleTapUp fires.
        setLongClickable(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both circle coordinates use half the width, so the ring is centred in a square of the
        // view's width at the top-left.
        centre = getWidth() / 2; // 获取圆心的x坐标
        // Subtracts a full stroke width so the ring and the wider highlight both stay inside the
        // view. For example, a width of 200 and roundWidth 10 give centre 100 and radius 90. The
        // ring stroke spans 85 to 95, and the highlight, at radius 95 with a stroke of 5, reaches
        // 97.5.
        radius = (int) (centre - roundWidth / 2 - roundWidth / 2); // 圆环的半径

        //画最外层的大圆环
        if (defaultMax == 0 && isDrawDashedCircle) {
            paint.setColor(roundDefaultColor); // 设置圆环的颜色
            paint.setAlpha(circleBgAlpha);
            paint.setStyle(Paint.Style.STROKE); // 设置空心
            paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
            paint.setAntiAlias(true); // 消除锯齿
            // Alternates 5 px dashes and 5 px gaps, offset by 1 px.
            DashPathEffect dashPathEffect1 = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            paint.setPathEffect(dashPathEffect1);
            canvas.drawCircle(centre, centre, radius, paint); // 画出圆环
            paintBig.setColor(roundDefaultColor); // 设置圆环的颜色
            paintBig.setAlpha(bigCircleBgAlpha);
            paintBig.setStyle(Paint.Style.STROKE); // 设置空心
            paintBig.setStrokeWidth(roundWidth / 2); // 设置圆环的宽度
            paintBig.setAntiAlias(true); // 消除锯齿
            paintBig.setPathEffect(dashPathEffect1);
        } else {
            // Clears any dash set by an earlier frame, because the same Paint object is reused
            // across draws.
            paint.setPathEffect(null);
            paint.setColor(roundDefaultColor); // 设置圆环的颜色
            paint.setAlpha(circleBgAlpha);
            paint.setStyle(Paint.Style.STROKE); // 设置空心
            paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
            paint.setAntiAlias(true); // 消除锯齿
            canvas.drawCircle(centre, centre, radius, paint); // 画出圆环
            paintBig.setColor(roundDefaultColor); // 设置圆环的颜色
            paintBig.setAlpha(bigCircleBgAlpha);
            paintBig.setStyle(Paint.Style.STROKE); // 设置空心
            paintBig.setStrokeWidth(roundWidth / 2); // 设置圆环的宽度
            paintBig.setAntiAlias(true); // 消除锯齿
        }

        if (lineIsShow) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineWidth); // 设置线的宽度
            linePaint.setAntiAlias(true); // 消除锯齿
            if (isStrokeCapRound) {
                linePaint.setStrokeCap(Paint.Cap.ROUND);//结尾是圆角
            } else {
                linePaint.setStrokeCap(Paint.Cap.BUTT);//结尾是直角
            }
            // radius is an int, so this is integer division. For radius 91 the line reaches 91 / 3
            // * 2 = 60 px to each side of the centre.
            canvas.drawLine(centre - radius / 3 * 2, centre, centre + radius / 3 * 2, centre, linePaint); //横线的长度
        }

        // The sector bounds match the ring's centre line; ovalBig is half a stroke larger so the
        // highlight sits just outside it.
        oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);// 定义的圆弧的形状和大小的界限
        ovalBig = new RectF(centre - radius - roundWidth / 2, centre - radius - roundWidth / 2, centre + radius + roundWidth / 2, centre + radius + roundWidth / 2);// 定义的圆弧的形状和大小的界限
        // Builds one sector from the XML defaults when no beans were supplied. The sector's ratio
        // is defaultProgress / defaultMax, so progress 30 of max 120 gives 0.25, a quarter ring.
        if ((progressBeans == null || progressBeans.isEmpty()) && defaultMax > 0 && defaultProgress >= 0) {
            progressBeans = new ArrayList<>();
            progressBeans.clear();
            progressBeans.add(new CustomClickableProgressBean(defaultProgress, roundDefaultProgressColor, defaultMax, defaultProgress / defaultMax, textTop, textTopColor, textBottom, textBottomColor));
        }
        // Recreated on every frame so it never holds boundaries from an older set of beans.
        radiusList = new ArrayList<>();
        if (progressBeans != null && !progressBeans.isEmpty()) {
            paint.setStrokeWidth(roundWidth);
            // Removes any dash left from the background pass before the sectors are drawn.
            paint.setPathEffect(null);
            paintBig.setPathEffect(null);
            float startAngle = startRadius;
            // The first boundary is the start angle reduced to 0..360. Later boundaries build on
            // it without further reduction.
            radiusList.add(startAngle % 360f);
            for (int i = 0; i < progressBeans.size(); i++) {
                // Only the last sector gets a round cap, so the joins between neighbouring sectors
                // stay square and do not overlap.
                paint.setStrokeCap(Paint.Cap.BUTT);
                paintBig.setStrokeCap(Paint.Cap.BUTT);
                if (isStrokeCapRound && i == progressBeans.size() - 1) {
                    paint.setStrokeCap(Paint.Cap.ROUND);//结尾是圆角
                    paintBig.setStrokeCap(Paint.Cap.ROUND);//结尾是圆角
                }
                // A null bean still takes part: it uses the default colour and, below, a sweep of
                // 0.
                if (progressBeans.get(i) != null) {
                    paint.setColor(progressBeans.get(i).getColorRes());// 设置进度的颜色
                    paint.setAlpha(circleBgAlpha);
                    paintBig.setColor(progressBeans.get(i).getColorRes());// 设置进度的颜色
                    paintBig.setAlpha(bigCircleBgAlpha);
                } else {
                    paint.setColor(roundDefaultProgressColor);// 设置进度的颜色
                    paint.setAlpha(circleBgAlpha);
                    paintBig.setColor(roundDefaultProgressColor);// 设置进度的颜色
                    paintBig.setAlpha(bigCircleBgAlpha);
                }
                // The sweep is 360 times the bean's fraction; a progress of 0.25 gives 90 degrees.
                float swipeAngle = progressBeans.get(i) != null ? BigDecimalUtil.multiplyFloat(360, progressBeans.get(i).getProgress()) : 0f;
                // With STROKE or FILL, each pass appends exactly one boundary, so radiusList holds
                // i + 1 entries here and this reads the end of the previous sector.
                float originAngle = radiusList != null && radiusList.size() > i ? radiusList.get(i) : startRadius;
                switch (style) {
                    case STROKE: {
                        paint.setStyle(Paint.Style.STROKE);
                        if (isClockwise) {
                            // The highlight is drawn first so the normal arc is painted over its
                            // inner part.
                            if (i == curSelected) {
                                if (isDrawBigCircle) {
                                    canvas.drawArc(ovalBig, startAngle, swipeAngle, false, paintBig);
                                }
                                canvas.drawArc(oval, startAngle, swipeAngle, false, paint);
                            } else {
                                canvas.drawArc(oval, startAngle, swipeAngle, false, paint);
                            }
                            // Records the unreduced end angle. With a start of 270 and sweeps of
                            // 90 and 180, the list becomes 270, 360, 540.
                            radiusList.add(originAngle + swipeAngle);
                            startAngle = startAngle + swipeAngle;
                            // Keeps the drawing angle within one turn; Canvas accepts either form,
                            // so only the drawn start changes, not the result.
                            if (startAngle >= 360) {
                                startAngle = startAngle - 360f;
                            }
                        } else {
                            // Counter-clockwise sectors use a negative sweep, so each one runs
                            // back from the previous boundary.
                            if (i == curSelected) {
                                if (isDrawBigCircle) {
                                    canvas.drawArc(ovalBig, startAngle, -swipeAngle, false, paintBig);
                                }
                                canvas.drawArc(oval, startAngle, -swipeAngle, false, paint);
                            } else {
                                canvas.drawArc(oval, startAngle, -swipeAngle, false, paint);
                            }
                            // Counter-clockwise boundaries fall. With a start of 270 and a sweep
                            // of 300, the end is -30, which getAngleIndex treats as wrapping
                            // through 0.
                            radiusList.add(originAngle - swipeAngle);
                            startAngle = startAngle - swipeAngle;
                            if (startAngle <= -360) {
                                startAngle = startAngle + 360f;
                            }
                        }
                        break;
                    }
                    case FILL: {
                        // FILL_AND_STROKE together with the useCenter argument true draws pie
                        // wedges instead of ring segments.
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        if (isClockwise) {
                            if (i == curSelected) {
                                if (isDrawBigCircle) {
                                    canvas.drawArc(ovalBig, startAngle, swipeAngle, true, paintBig);
                                }
                                canvas.drawArc(oval, startAngle, swipeAngle, true, paint);
                            } else {
                                canvas.drawArc(oval, startAngle, swipeAngle, true, paint);
                            }
                            radiusList.add(originAngle + swipeAngle);
                            startAngle = startAngle + swipeAngle;
                            if (startAngle >= 360) {
                                startAngle = startAngle - 360f;
                            }
                        } else {
                            if (i == curSelected) {
                                if (isDrawBigCircle) {
                                    canvas.drawArc(ovalBig, startAngle, -swipeAngle, true, paintBig);
                                }
                                canvas.drawArc(oval, startAngle, -swipeAngle, true, paint);
                            } else {
                                canvas.drawArc(oval, startAngle, -swipeAngle, true, paint);
                            }
                            radiusList.add(originAngle - swipeAngle);
                            startAngle = startAngle - swipeAngle;
                            if (startAngle <= -360) {
                                startAngle = startAngle + 360f;
                            }
                        }
                        break;
                    }
                }
            }
        }

        oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);// 重新定义圆弧的大小

        //画中间的文字
        if (textProgressIsDisplayable) {
            // An explicit textProgress wins; otherwise the label is the default ratio formatted as
            // a percent, or "--" when no maximum is set.
            String defaultTextProgress = textProgress;
            progressPaint.setColor(textProgressColor);
            progressPaint.setStrokeWidth(0);
            progressPaint.setTextSize(textProgressSize);
            progressPaint.setAntiAlias(true);  //抗锯齿
            progressPaint.setFakeBoldText(textProgressIsBold); // 设置加粗
            if (defaultTextProgress == null) {
                if (defaultProgress >= 0 && defaultMax > 0) {
                    defaultTextProgress = FormatUtil.formatPercentNotKeepStr(BigDecimalUtil.divide(defaultProgress, defaultMax));
                } else {
                    defaultTextProgress = "--";
                }
            }
            float progressTextWidth = progressPaint.measureText(defaultTextProgress);
            // Centres the label horizontally. Adding half the text size to centerY moves the
            // baseline down so the glyphs sit roughly on the centre.
            canvas.drawText(defaultTextProgress, oval.centerX() - progressTextWidth / 2, oval.centerY() + textProgressSize / 2, progressPaint); // 画进度文
        } else {
            // The top label and its colour come from the selected bean, or from bean 0 when
            // nothing is selected. They fall back to the XML values only when that bean is missing
            // or null.
            String tempTop = textTop;
            if (progressBeans != null && !progressBeans.isEmpty() && progressBeans.size() > (curSelected < 0 ? 0 : curSelected) && progressBeans.get(curSelected < 0 ? 0 : curSelected) != null) {
                paint1.setColor(progressBeans.get(curSelected < 0 ? 0 : curSelected).getColorTextTop());// 设置进度的颜色
                tempTop = progressBeans.get(curSelected < 0 ? 0 : curSelected).getTextTop();
            } else {
                paint1.setColor(textTopColor);// 设置进度的颜色
            }
            paint1.setStrokeWidth(0);
            paint1.setTextSize(textTopSize);
            paint1.setAntiAlias(true);  //抗锯齿
            paint1.setFakeBoldText(textTopIsBold); // 设置加粗

            // A bean with no top text, or no text at all, shows "0%".
            if (tempTop == null) {
                tempTop = "0%";
            }
            if (textIsDisplayable) {
                float textTopWidth = paint1.measureText(tempTop);
                // The baseline is half a text size above the centre, so the top label sits just
                // above the horizontal line.
                canvas.drawText(tempTop, oval.centerX() - textTopWidth / 2, oval.centerY() - textTopSize / 2, paint1); // 画进度文
            }

            paint3.setStrokeWidth(0);
            paint3.setTextSize(valueTopSize);
            paint3.setColor(valueTopColor);
            paint3.setAntiAlias(true);  //抗锯齿
            paint3.setFakeBoldText(valueTopIsBold); // 设置加粗

            if (valueTop != null && valueIsDisplayable) {
                float valueTopWidth = paint3.measureText(valueTop);
                // Places the value line one top-text size higher again, above the top label.
                canvas.drawText(valueTop, oval.centerX() - valueTopWidth / 2, oval.centerY() - textTopSize - valueTopSize / 2, paint3); // 画进度文
            }

            // Uses the same selected-or-first bean rule as the top label.
            String tempBottom = textBottom;
            if (progressBeans != null && !progressBeans.isEmpty() && progressBeans.size() > (curSelected < 0 ? 0 : curSelected) && progressBeans.get(curSelected < 0 ? 0 : curSelected) != null) {
                paint2.setColor(progressBeans.get(curSelected < 0 ? 0 : curSelected).getColorTextBottom());// 设置进度的颜色
                tempBottom = progressBeans.get(curSelected < 0 ? 0 : curSelected).getTextBottom();
            } else {
                paint2.setColor(textBottomColor);// 设置进度的颜色
            }
            paint2.setStrokeWidth(0);
            paint2.setTextSize(textBottomSize);
            paint2.setAntiAlias(true);  //抗锯齿
            paint2.setFakeBoldText(textBottomIsBold); // 设置加粗

            paint4.setStrokeWidth(0);
            paint4.setTextSize(valueBottomSize);
            paint4.setColor(valueBottomColor);
            paint4.setAntiAlias(true);  //抗锯齿
            paint4.setFakeBoldText(valueBottomIsBold); // 设置加粗


            // When a bottom value is shown, it takes the slot just below the centre and the bottom
            // label moves down one text size. With centerY 100 and both sizes 20, the value
            // baseline is at 130 and the label at 150.
            if (valueBottom != null && valueIsDisplayable) {
                float valueBottomWidth = paint4.measureText(valueBottom);
                canvas.drawText(valueBottom, oval.centerX() - valueBottomWidth / 2, oval.centerY() + valueBottomSize * 3 / 2, paint4); // 画进度文

                if (tempBottom == null) {
                    tempBottom = "--";
                }
                if (textIsDisplayable) {
                    float bottomWidth = paint2.measureText(tempBottom);
                    canvas.drawText(tempBottom, oval.centerX() - bottomWidth / 2, oval.centerY() + valueBottomSize * 3 / 2 + textBottomSize, paint2); // 画进度文
                }
            } else {
                if (tempBottom == null) {
                    tempBottom = "--";
                }
                if (textIsDisplayable) {
                    float bottomWidth = paint2.measureText(tempBottom);
                    // Without a bottom value, the label's baseline is one and a half text sizes
                    // below the centre.
                    canvas.drawText(tempBottom, oval.centerX() - bottomWidth / 2, oval.centerY() + textBottomSize * 3 / 2, paint2); // 画进度文
                }
            }
        }
    }


    public float getMax() {
        return defaultMax;
    }

    /**
     * Rejects negative maxima. Zero is allowed, and it means no default sector and a dashed ring
     * if enabled.
     */
    public void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.defaultMax = max;
    }

    /**
     * 获取进度
     */
    public float getProgress() {
        return defaultProgress;
    }

    /**
     * 设置进度，刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public void setProgress(float progress) {
        // Clamps to 0..defaultMax, so setMax must be called first. While the maximum is 0, every
        // progress becomes 0.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > defaultMax) {
            progress = defaultMax;
        }
        defaultProgress = progress;
        // Replaces any list given through setProgressBeans, so a multi-sector chart collapses to
        // this one default sector.
        progressBeans = new ArrayList<>();
        progressBeans.clear();
        // With a maximum of 0 the list stays empty, and onDraw also skips its own default sector,
        // so only the ring is drawn.
        if (defaultMax > 0) {
            progressBeans.add(new CustomClickableProgressBean(defaultProgress, roundDefaultProgressColor, defaultMax, defaultProgress / defaultMax, textTop, textTopColor, textBottom, textBottomColor));
        }
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight()); // 刷新图片
    }

    /**
     * Reduces values above 360 by a whole turn, so 450 becomes 90 while 360 itself is kept.
     * Negative values are stored as they are.
     */
    public void setStartRadius(int startRadius) {
        if (startRadius > 360) {
            this.startRadius = startRadius % 360;
        } else {
            this.startRadius = startRadius;
        }
    }

    /**
     * Like most setters here, this does not redraw; the change appears on the next onDraw.
     */
    public void setCricleColor(int roundDefaultColor) {
        this.roundDefaultColor = roundDefaultColor;
    }

    public void setCricleProgressColor(int roundDefaultProgressColor) {
        this.roundDefaultProgressColor = roundDefaultProgressColor;
    }

    public String getTextTop() {
        return textTop;
    }

    public void setTextTop(String textTop) {
        this.textTop = textTop;
    }

    public String getTextBottom() {
        return textBottom;
    }

    public void setTextBottom(String textBottom) {
        this.textBottom = textBottom;
    }

    public int getTextTopColor() {
        return textTopColor;
    }

    public void setTextTopColor(int textTopColor) {
        this.textTopColor = textTopColor;
    }

    public float getTextTopSize() {
        return textTopSize;
    }

    public void setTextTopSize(float textTopSize) {
        this.textTopSize = textTopSize;
    }

    public int getTextBottomColor() {
        return textBottomColor;
    }

    public void setTextBottomColor(int textBottomColor) {
        this.textBottomColor = textBottomColor;
    }

    public float getTextBottomSize() {
        return textBottomSize;
    }

    public void setTextBottomSize(float textBottomSize) {
        this.textBottomSize = textBottomSize;
    }

    public String getValueTop() {
        return valueTop;
    }

    public void setValueTop(String valueTop) {
        this.valueTop = valueTop;
    }

    public String getValueBottom() {
        return valueBottom;
    }

    public void setValueBottom(String valueBottom) {
        this.valueBottom = valueBottom;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public boolean isLineIsShow() {
        return lineIsShow;
    }

    public void setLineIsShow(boolean lineIsShow) {
        this.lineIsShow = lineIsShow;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getStartRadius() {
        return startRadius;
    }

    /**
     * Stores the angle unreduced; onDraw reduces only the first boundary it records.
     */
    public void setStartRadius(float startRadius) {
        this.startRadius = startRadius;
    }


    public boolean isTextIsDisplayable() {
        return textIsDisplayable;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
    }

    public String getTextProgress() {
        return textProgress;
    }

    public void setTextProgress(String textProgress) {
        this.textProgress = textProgress;
    }

    public int getTextProgressColor() {
        return textProgressColor;
    }

    public void setTextProgressColor(int textProgressColor) {
        this.textProgressColor = textProgressColor;
    }

    public float getTextProgressSize() {
        return textProgressSize;
    }

    public void setTextProgressSize(float textProgressSize) {
        this.textProgressSize = textProgressSize;
    }

    public boolean isTextProgressIsBold() {
        return textProgressIsBold;
    }

    public void setTextProgressIsBold(boolean textProgressIsBold) {
        this.textProgressIsBold = textProgressIsBold;
    }

    public boolean isTextProgressIsDisplayable() {
        return textProgressIsDisplayable;
    }

    public void setTextProgressIsDisplayable(boolean textProgressIsDisplayable) {
        this.textProgressIsDisplayable = textProgressIsDisplayable;
    }

    public int getCurSelected() {
        return curSelected;
    }

    /**
     * Selects a sector without notifying the listener and redraws it highlighted.
     */
    public void setCurSelected(int curSelected) {
        this.curSelected = curSelected;
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public List<CustomClickableProgressBean> getProgressBeans() {
        return progressBeans;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and onDraw reads it on every
     * frame. An empty or null list lets onDraw fall back to the default sector when defaultMax is
     * above 0.
     */
    public void setProgressBeans(List<CustomClickableProgressBean> progressBeans) {
        this.progressBeans = progressBeans;
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Values for the style field, read by the switch in onDraw.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    /**
     * Called with the index from getAngleIndex, which is 0 when no boundaries exist and the
     * previous selection when no sector matches.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Runs only after a complete tap. It maps the touch point to an angle and the angle to a
     * sector, stores the result as the selection, then notifies the listener and redraws.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // isInterceptEvent returns true for every point, so only isEnableClick decides whether the
        // tap is handled.
        if (isInterceptEvent(x, y) && isEnableClick) {
            curSelected = getAngleIndex(getAngleForPoint(x, y));
            if (mListener != null) {
                mListener.onItemClick(curSelected);
            }
            postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
            return true;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Returning false here leaves the down event to the view's own handling; see the constructor.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When clicks are disabled, the detector never sees events, so onSingleTapUp cannot run.
        if (mGestureDetector != null && isEnableClick) {
            return mGestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Returns the touch angle in Canvas convention: 0 at 3 o'clock, growing clockwise because
     * screen y points down.
     */
    private float getAngleForPoint(float x, float y) {
        PointF crucialPoint = new PointF(centre, centre);
        float tx = x - crucialPoint.x;
        float ty = y - crucialPoint.y;
        double length = Math.sqrt(Math.pow(tx, 2) + Math.pow(ty, 2));
        // Divides the vertical offset by the distance, which is the sine of the angle, so asin
        // yields -90 to 90 degrees.
        double cos = ty / length;
        float angle = (float) Math.toDegrees(Math.asin(cos));
        // The right half maps -90..90 onto 270..360 and 0..90, and the left half mirrors to 180 -
        // angle, giving 90..270. A tap straight above the centre gives asin(-1) = -90 and then
        // 270, which matches the default start.
        angle = x >= crucialPoint.x ? (angle +360f) %360 : 180f - angle;
        angle = angle > 360f ? angle - 360f : angle;
        return angle;
    }

    /**
     * Finds the sector whose boundary pair contains the angle. Only consecutive boundaries are
     * paired. Returns 0 when no boundaries exist, and keeps the current selection when
     * nothing matches.
     */
    private int getAngleIndex(float angle) {
        // Each consecutive boundary pair in radiusList describes one sector, so pos lines up with
        // the bean index.
        if (radiusList != null && !radiusList.isEmpty()) {
            for (int pos = 0; pos < radiusList.size() - 1; pos++) {
                float oRadius = radiusList.size() > (pos + 1) ? radiusList.get(pos) : radiusList.get(pos);
                float tRadius = radiusList.size() > (pos + 1) ? radiusList.get(pos + 1) : radiusList.get(0);
                if (isClockwise) {
                    // A clockwise sector wraps past 0 when its start is below 360 and its end
                    // at or above, for example 300 to 420, which covers 300..360 and 0..60.
                    if ((oRadius < 360f) && (tRadius >= 360f)) {
                        // 跨过0度的扇区
                        if ((angle <= formatAngle(tRadius)) || (angle >= formatAngle(oRadius))) {
                            return pos;
                        }
                    } else {
                        // A pair that does not wrap is tested as a plain range after reduction.
                        // For boundaries 270, 360, 450, the second pair becomes 0..90, so a tap at
                        // 45 selects sector 1. The first pair wraps, so a tap at 300 selects
                        // sector 0.
                        float min = Math.min(formatAngle(oRadius),formatAngle(tRadius));
                        float max = Math.max(formatAngle(oRadius),formatAngle(tRadius));
                        if ((angle >= min) && (angle <= max)) {
                            return pos;
                        }
                    }
                } else {
                    // The counter-clockwise mirror of the case above: a start at or above 0 and
                    // an end below 0 wraps through 0.
                    if ((oRadius >= 0f) && (tRadius < 0f)) {
                        // 跨过0度的扇区
                        if ((angle >= formatAngle(tRadius)) || (angle <= formatAngle(oRadius))) {
                            return pos;
                        }
                    } else {
                        float min = Math.min(formatAngle(oRadius),formatAngle(tRadius));
                        float max = Math.max(formatAngle(oRadius),formatAngle(tRadius));
                        if ((angle >= min) && (angle <= max)) {
                            return pos;
                        }
                    }
                }
            }
            return curSelected;
        }
        return 0;
    }

    /**
     * Brings any angle into 0..360: -90 becomes 270 and 450 becomes 90. Java's % keeps the sign of
     * the dividend, hence the second step.
     */
    private float formatAngle(float angle) {
        float result = angle % 360f;
        result = result < 0f ? result + 360f : result;
        return result;
    }

    /**
     * Hook for rejecting taps by position; as written it accepts every point.
     */
    private boolean isInterceptEvent(float x, float y) {
        return true;
    }

}
