/*
 * Draws a ring-shaped progress chart split into coloured arc segments, with up to four centred
 * text lines inside it. Segments come from a list of CustomClickableProgressBean. If that list is
 * null or empty and the max is positive, onDraw builds a two-segment list (done and remaining)
 * from the progress and max. Every onDraw pass draws the background ring, optionally a horizontal
 * line, then each segment in order from the start angle, then the text. The segment at curSelected
 * is drawn wider and translucent. Setters only store values; setProgress, setCurSelected and
 * setProgressBeans also request a redraw.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.CustomClickableProgressBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义圆环进度条
 */
public class CustomShadowRoundProgressBar extends View {
    /**
     * Index into progressBeans of the highlighted segment; -1 highlights nothing, but the centre
     * text still comes from segment 0.
     */
    private int curSelected = -1;//当前选中项
    /**
     * Alpha (0–255) applied to paintBig, so the highlighted segment is drawn translucent.
     */
    private int selectedBgAlpha = 125;
    private Paint paint;
    /**
     * paintBig and ovalBig draw only the highlighted segment; oval and ovalBig are rebuilt on
     * every onDraw from the current width.
     */
    private Paint paintBig;
    RectF oval;
    RectF ovalBig;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;

    private int roundDefaultColor;
    private int roundDefaultProgressColor;
    private float roundWidth;
    private float defaultProgress;
    private float defaultMax;
    private boolean isDrawDashedCircle;
    private String textTop;
    private int textTopColor;
    private float textTopSize;
    private boolean textTopIsBold;
    private String textBottom;
    private int textBottomColor;
    private float textBottomSize;
    private String valueTop;//中间顶部数值
    private int valueTopColor;
    private float valueTopSize;
    private boolean valueTopIsBold;
    private String valueBottom;//中间底部数值
    private int valueBottomColor;
    private float valueBottomSize;
    private boolean valueBottomIsBold;
    private boolean textBottomIsBold;
    private boolean textIsDisplayable;
    private boolean valueIsDisplayable;
    private boolean lineIsShow;
    private int lineColor;
    private float lineWidth;
    private int radius;
    private boolean isShowShadow;
    private int shadowDefaultStartColor;
    private int shadowDefaultEndColor;
    private int shadowProgressStartColor;
    private int shadowProgressEndColor;
    /**
     * Rebuilt on every draw: the first entry is the start angle mod 360, and each later entry adds
     * that segment's sweep without wrapping.
     */
    private List<Float> radiusList;
    public static final int STROKE = 0;
    public static final int FILL = 1;
    private boolean isClockwise;//是否顺时针，默认是

    private List<CustomClickableProgressBean> progressBeans;//点击对应的view
    private int centre;
    private Paint linePaint;//默认线画笔
    /**
     * Angle in degrees in Canvas.drawArc terms, where 0 is 3 o'clock, so the default 270 starts
     * the ring at 12 o'clock.
     */
    private float startRadius;//起始角度

    public CustomShadowRoundProgressBar(Context context) {
        this(context, null);
    }

    public CustomShadowRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShadowRoundProgressBar(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paintBig = new Paint();
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        linePaint = new Paint();

        // Attributes are read by index into R.styleable.CustomShadowRoundProgressBar, so each
        // index must match its position in that styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomShadowRoundProgressBar);

        try {
            roundDefaultColor = typedArray.getColor(9, 0xFFFF0000);
            roundDefaultProgressColor = typedArray.getColor(11, 0xFF00FF00);
            textTop = typedArray.getString(25);
            textTopColor = typedArray.getColor(23, 0xFF00FF00);
            textTopSize = typedArray.getDimension(26, 13);
            textTopIsBold = typedArray.getBoolean(24, true);
            textBottom = typedArray.getString(20);
            textBottomColor = typedArray.getColor(18, 0xFF00FF00);
            textBottomSize = typedArray.getDimension(21, 13);
            textBottomIsBold = typedArray.getBoolean(19, true);
            textIsDisplayable = typedArray.getBoolean(22, true);
            valueTop = typedArray.getString(34);
            valueTopColor = typedArray.getColor(32, 0xFF00FF00);
            valueTopSize = typedArray.getDimension(35, 13);
            valueTopIsBold = typedArray.getBoolean(33, true);
            valueBottom = typedArray.getString(29);
            valueBottomColor = typedArray.getColor(27, 0xFF00FF00);
            valueBottomSize = typedArray.getDimension(30, 13);
            valueBottomIsBold = typedArray.getBoolean(28, true);
            valueIsDisplayable = typedArray.getBoolean(31, false);
            roundWidth = typedArray.getDimension(10, 4);
            defaultProgress = typedArray.getFloat(2, 0f);
            // A max of 0 (the default) means no segments are built, and the background ring is
            // drawn dashed if isDrawDashedCircle is set.
            defaultMax = typedArray.getFloat(1, 0f);
            startRadius = typedArray.getFloat(17, 270f);
            isDrawDashedCircle = typedArray.getBoolean(4, true);
            lineIsShow = typedArray.getBoolean(7, false);
            lineColor = typedArray.getColor(6, Color.GRAY);
            lineWidth = typedArray.getDimension(8, 1);
            isClockwise = typedArray.getBoolean(3, true);
            curSelected = typedArray.getInteger(0, -1);
            selectedBgAlpha = typedArray.getInteger(12, 125);
            isShowShadow =  typedArray.getBoolean(5, true);
            shadowDefaultStartColor = typedArray.getColor(14, Color.BLACK);
            shadowDefaultEndColor = typedArray.getColor(13, Color.WHITE);
            shadowProgressStartColor = typedArray.getColor(16, Color.BLACK);
            shadowProgressEndColor = typedArray.getColor(15, Color.WHITE);

        } finally {
            typedArray.recycle();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre y also uses half the width, so the ring is laid out as if the view were
        // square.
        centre = getWidth() / 2; //获取圆心的x坐标
        // The radius keeps a full roundWidth from the edge. For width 200 and roundWidth 10:
        // centre 100, radius 90, and the normal ring spans 85–95, leaving a 5px margin for the
        // wider highlighted arc.
        radius = (int) (centre - roundWidth / 2f - roundWidth / 2f); //圆环的半径
        // Dashed background only when there is no max to show progress against; otherwise the same
        // ring is drawn solid.
        if(defaultMax == 0 && isDrawDashedCircle){
            // 画圆圈（背景）
            if(isShowShadow) { //设置投影
                paint.setShader(new RadialGradient(centre, centre, radius, new int[]{shadowDefaultStartColor, shadowDefaultEndColor}, new float[]{0.1f, 1f}, Shader.TileMode.MIRROR));
            }
            paint.setColor(roundDefaultColor); // 设置圆环的颜色
            paint.setStyle(Paint.Style.STROKE); // 设置空心
            paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
            paint.setAntiAlias(true); // 消除锯齿

            // 设置虚线的间隔和点的长度
            PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5},1);
            // Dash pattern of 5px on and 5px off with phase 1.
            paint.setPathEffect(effects);

            canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

            /**
             * 画点击后背景效果
             */
            if(isShowShadow) { //设置投影
                paintBig.setShader(new RadialGradient(centre, centre, radius, new int[]{shadowProgressStartColor, shadowProgressEndColor}, new float[]{0.1f, 1f}, Shader.TileMode.MIRROR));
            }
            paintBig.setColor(roundDefaultColor);
            paintBig.setAlpha(selectedBgAlpha); //设置透明度
            paintBig.setStyle(Paint.Style.STROKE);
            // Stroke is 1.5 × roundWidth; together with ovalBig's larger radius, the highlighted
            // arc keeps the normal inner edge and grows outward only.
            paintBig.setStrokeWidth(roundWidth + roundWidth / 2f);
            paintBig.setAntiAlias(true);
            // 设置虚线的间隔和点的长度
            paintBig.setPathEffect(effects);
        } else {
            // 画圆圈（背景）
            if(isShowShadow) { //设置投影
                paint.setShader(new RadialGradient(centre, centre, radius, new int[]{shadowDefaultStartColor, shadowDefaultEndColor}, new float[]{0.1f, 1f}, Shader.TileMode.MIRROR));
            }

            paint.setColor(roundDefaultColor); // 设置圆环的颜色
            paint.setStyle(Paint.Style.STROKE); // 设置空心
            paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
            paint.setAntiAlias(true); // 消除锯齿
            // paint is reused across draws, so the dash effect from an earlier max-0 draw must be
            // cleared here or the solid ring and the segments would stay dashed.
            paint.setPathEffect(null);

            canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

            /**
             * 画点击后背景效果
             */
            if(isShowShadow) { //设置投影
                paintBig.setShader(new RadialGradient(centre, centre, radius, new int[]{shadowProgressStartColor, shadowProgressEndColor}, new float[]{0.1f, 1f}, Shader.TileMode.MIRROR));
            }

            paintBig.setColor(roundDefaultColor);
            paintBig.setAlpha(selectedBgAlpha); //设置透明度
            paintBig.setStyle(Paint.Style.STROKE);
            paintBig.setStrokeWidth(roundWidth + roundWidth / 2f);
            paintBig.setAntiAlias(true);
            paintBig.setPathEffect(null);
        }

        //画默认线
        if(lineIsShow){
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineWidth);
            linePaint.setAntiAlias(true);
            // radius is an int, so radius/3*2 truncates first: radius 90 gives a line reaching 60
            // on each side of the centre, and radius 100 gives 66.
            canvas.drawLine(centre-radius/3*2, centre, centre + radius/3*2, centre, linePaint);
        }

        //画扇形用到
        oval = new RectF(centre - radius, centre
                - radius, centre + radius, centre + radius); //用于定义的圆弧的形状和大小的界限
        // ovalBig is roundWidth/4 larger on each side. With radius 90 and roundWidth 10 the arc
        // runs at 92.5 with a stroke of 15, spanning 85–100: the same inner edge as the ring, and
        // an outer edge that fills the 5px margin.
        ovalBig = new RectF(centre - radius - roundWidth / 4f, centre
                - radius - roundWidth / 4f, centre + radius + roundWidth / 4f, centre + radius + roundWidth / 4f); //用于定义的圆弧的形状和大小的界限

        // Segments are built once, from the attribute or setter values, only when none exist. For
        // progress 30 and max 120 this gives 0.25 in the progress colour and 0.75 in the
        // background colour. The list then persists, so a later setMax does not rebuild it;
        // setProgress does.
        if((progressBeans == null || progressBeans.isEmpty()) && defaultMax > 0 && defaultProgress >= 0){
            progressBeans = new ArrayList<>();
            progressBeans.clear();
            progressBeans.add(new CustomClickableProgressBean(defaultProgress, roundDefaultProgressColor, defaultMax, defaultProgress/defaultMax, textTop, textTopColor, textBottom, textBottomColor));
            progressBeans.add(new CustomClickableProgressBean(defaultMax - defaultProgress, roundDefaultColor, defaultMax, (defaultMax - defaultProgress)/defaultMax, textTop, textTopColor, textBottom, textBottomColor));
        }
        radiusList = new ArrayList<>();
        if(progressBeans != null && !progressBeans.isEmpty()) {

            paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
            // radiiFloat is the running start angle of the next arc and wraps into roughly (-360,
            // 360); it is kept separate from radiusList, which does not wrap.
            Float radiiFloat = startRadius;
            radiusList.add(radiiFloat % 360);
            for (int i = 0; i < progressBeans.size(); i++) {
                // A null segment is coloured with the default progress colour and has no sweep.
                if (progressBeans.get(i) != null) {
                    paint.setColor(progressBeans.get(i).getColorRes()); // 设置颜色
                    paintBig.setColor(progressBeans.get(i).getColorRes());
                    paintBig.setAlpha(selectedBgAlpha); //设置透明度
                } else {
                    paint.setColor(roundDefaultProgressColor); // 设置颜色
                    paintBig.setColor(roundDefaultProgressColor);
                    paintBig.setAlpha(selectedBgAlpha); //设置透明度
                }

                // A null segment gets a sweep of 0 and so draws nothing. Otherwise the sweep in
                // degrees comes from multiplying 360 by the segment's progress.
                Float progressFloat = progressBeans.get(i) != null ? BigDecimalUtil.multiplyFloat(360f, progressBeans.get(i).getProgress()) : 0f;
                Float startFloat = startRadius;
                // startFloat is this segment's unwrapped start from radiusList; it is always
                // present because one entry is added per iteration after the initial one.
                if(radiusList != null && radiusList.size() > i) {
                    startFloat = radiusList.get(i);
                }

                paint.setStyle(Paint.Style.STROKE);
                if(isClockwise) { //顺时针
                    // Only the segment whose index equals curSelected uses the wider translucent
                    // paint on ovalBig; the others use paint on oval.
                    if (i == curSelected) {
                        canvas.drawArc(ovalBig, radiiFloat, progressFloat, false,
                                paintBig);
                    } else {
                        canvas.drawArc(oval, radiiFloat, progressFloat, false,
                                paint); // 根据进度画圆弧
                    }
                    // Example: start 270 with sweeps 90 and 270. Arc 1 is drawn from 270;
                    // radiiFloat becomes 360 and wraps to 0. Arc 2 is drawn from 0. radiusList
                    // ends as [270, 360, 630].
                    radiusList.add(startFloat + progressFloat);
                    radiiFloat = radiiFloat + progressFloat;
                    if(radiiFloat >= 360){
                        radiiFloat = radiiFloat - 360;
                    }
                } else { //逆时针
                    if (i == curSelected) {
                        // Counter-clockwise arcs use a negative sweep, and the running angle
                        // decreases; it is wrapped only once it reaches -360.
                        canvas.drawArc(ovalBig, radiiFloat, -progressFloat, false,
                                paintBig);
                    } else {
                        canvas.drawArc(oval, radiiFloat, -progressFloat, false,
                                paint); // 根据进度画圆弧
                    }
                    radiusList.add(startFloat - progressFloat);
                    radiiFloat = radiiFloat - progressFloat;
                    if(radiiFloat <= -360){
                        radiiFloat = radiiFloat + 360;
                    }
                }
            }
        }

        //画字
        oval = new RectF(centre - radius, centre
                - radius, centre + radius, centre + radius); //用于定义的圆弧的形状和大小的界限
        /**
         * 中间字体
         */
        String textTopStr = textTop;
        String textBottomStr = textBottom;
        // The centre text comes from segment curSelected, or segment 0 when nothing is selected;
        // it falls back to the view's own text and colour when that index is out of range or the
        // segment is null.
        if(progressBeans != null && !progressBeans.isEmpty() && progressBeans.size() > (curSelected < 0 ? 0 : curSelected) && progressBeans.get(curSelected < 0 ? 0 : curSelected) != null){
            paint1.setColor(progressBeans.get(curSelected < 0 ? 0 : curSelected).getColorTextTop()); //字体颜色
            textTopStr = progressBeans.get(curSelected < 0 ? 0 : curSelected).getTextTop();
        } else {
            paint1.setColor(textTopColor); //字体颜色
        }

        paint1.setStrokeWidth(0);
        paint1.setTextSize(textTopSize); //字体大小
        paint1.setAntiAlias(true);  //设置抗锯齿模式
        paint1.setFakeBoldText(textTopIsBold); //太粗了

        // A missing top text is replaced by "0.0%". That placeholder is drawn even when
        // textIsDisplayable is false.
        if(textTopStr != null) {
            float textTopWidth = paint1.measureText(textTopStr);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            if(textIsDisplayable)
                canvas.drawText(textTopStr, oval.centerX() - textTopWidth / 2f, oval.centerY() - textTopSize / 2f, paint1);   //画出进度百分比
        } else {
            String c = "0.0%";
            float textTopWidth = paint1.measureText(c);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(c, oval.centerX() - textTopWidth / 2f, oval.centerY() - textTopSize / 2f, paint1);   //画出进度百分比
        }

        paint3.setStrokeWidth(0);
        paint3.setTextSize(valueTopSize); //字体大小
        paint3.setColor(valueTopColor);
        paint3.setAntiAlias(true);  //设置抗锯齿模式
        paint3.setFakeBoldText(valueTopIsBold);
        if(valueTop != null && valueIsDisplayable) {
            float textValueTopWidth = paint3.measureText(valueTop);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            // valueTop sits one full textTopSize plus half its own size above the centre, so it
            // stacks above the top text.
            canvas.drawText(valueTop, oval.centerX() - textValueTopWidth / 2f, oval.centerY() - textTopSize - valueTopSize / 2f, paint3);   //画出进度百分比
        }

        if(progressBeans != null && !progressBeans.isEmpty() && progressBeans.size() > (curSelected < 0 ? 0 : curSelected) && progressBeans.get(curSelected < 0 ? 0 : curSelected) != null) {
            paint2.setColor(progressBeans.get(curSelected < 0 ? 0 : curSelected).getColorTextBottom());//字体颜色
            textBottomStr = progressBeans.get(curSelected < 0 ? 0 : curSelected).getTextBottom();
        } else {
            paint2.setColor(textBottomColor);//字体颜色
        }

        paint2.setStrokeWidth(0);
        paint2.setTextSize(textBottomSize); //字体大小
        paint2.setAntiAlias(true);  //设置抗锯齿模式
        paint2.setFakeBoldText(textBottomIsBold); //太粗了

        paint4.setStrokeWidth(0);
        paint4.setTextSize(valueBottomSize); //字体大小
        paint4.setColor(valueBottomColor);
        paint4.setAntiAlias(true);  //设置抗锯齿模式
        paint4.setFakeBoldText(valueBottomIsBold); //太粗了
        // With valueBottom shown, it takes the first line below the centre (1.5 × valueBottomSize
        // down) and the bottom text moves a further 1.5 × textBottomSize down. Otherwise the
        // bottom text takes the first line. A missing bottom text becomes "--", drawn regardless
        // of textIsDisplayable.
        if(valueBottom != null && valueIsDisplayable) {
            float textValueBottomWidth = paint4.measureText(valueBottom);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(valueBottom, oval.centerX() - textValueBottomWidth / 2f, oval.centerY() + valueBottomSize * 3f / 2f, paint4);   //画出进度百分比
            if(textBottomStr != null) {
                float textBottomWidth = paint2.measureText(textBottomStr);
                if(textIsDisplayable)
                    canvas.drawText(textBottomStr, oval.centerX() - textBottomWidth / 2f, oval.centerY() + valueBottomSize * 3f / 2f + textBottomSize * 3f / 2f, paint2); //画出文字
            } else {
                String c = "--";
                float textBottomWidth = paint2.measureText(c);
                canvas.drawText(c, oval.centerX() - textBottomWidth / 2f, oval.centerY() + valueBottomSize * 3f / 2f + textBottomSize * 3f / 2f, paint2); //画出文字
            }
        } else {
            if((textBottomStr != null)) {
                float textBottomWidth = paint2.measureText(textBottomStr);
                if(textIsDisplayable)
                    canvas.drawText(textBottomStr, oval.centerX() - textBottomWidth / 2f, oval.centerY() + textBottomSize * 3f / 2f, paint2); //画出文字
            } else {
                String c = "--";
                float textBottomWidth = paint2.measureText(c);
                canvas.drawText(c, oval.centerX() - textBottomWidth / 2f, oval.centerY() + textBottomSize * 3f / 2f, paint2); //画出文字
            }
        }

    }

    public float getMax() {
        return defaultMax;
    }

    /**
     * 设置进度的最大值
     *
     * @param defaultMax
     */
    public void setMax(float defaultMax) {
        // Negative max throws; 0 is accepted and leads to the dashed, segment-free ring. This
        // setter neither rebuilds segments nor redraws.
        if (defaultMax < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.defaultMax = defaultMax;
    }

    /**
     * 获取进度
     *
     * @return
     */
    public float getProgress() {
        return defaultProgress;
    }

    /**
     * 设置进度，刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param defaultProgress
     */
    public void setProgress(float defaultProgress) {
        // Progress is clamped to [0, current max], so setMax must come first: with max still 0,
        // any value becomes 0 and no segments are built.
        if (defaultProgress < 0) {
            defaultProgress = 0;
        }
        if (defaultProgress > defaultMax) {
            defaultProgress = defaultMax;
        }
        this.defaultProgress = defaultProgress;
        // Any custom segment list is replaced. With a positive max it gets the same two
        // done/remaining segments that onDraw would build; with max 0 it is left empty.
        progressBeans = new ArrayList<>();
        progressBeans.clear();
        if (defaultMax > 0) {
            progressBeans.add(new CustomClickableProgressBean(this.defaultProgress, roundDefaultProgressColor, defaultMax, this.defaultProgress/defaultMax, textTop, textTopColor, textBottom, textBottomColor));
            progressBeans.add(new CustomClickableProgressBean(defaultMax - this.defaultProgress, roundDefaultColor, defaultMax, (defaultMax - this.defaultProgress)/defaultMax, textTop, textTopColor, textBottom, textBottomColor));
        }
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());

    }

    //从哪里开始画
    public void setStartRadius(int startRadius) {
        // Only values above 360 are reduced, so 450 becomes 90, while 360 and negative angles are
        // stored as given. An int argument picks this overload over the float one.
        if (startRadius > 360) {
            this.startRadius = startRadius % 360;
        } else {
            this.startRadius = startRadius;
        }
    }

    public void setCricleColor(int cricleColor) {
        this.roundDefaultColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundDefaultProgressColor = cricleProgressColor;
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
     * The float overload stores the angle unchanged; onDraw takes it mod 360 for the first list
     * entry.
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

    public int getCurSelected() {
        return curSelected;
    }

    /**
     * An index outside the segment range highlights nothing, and the centre text then falls back
     * to the view's own text fields.
     */
    public void setCurSelected(int curSelected) {
        this.curSelected = curSelected;
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Returns the live list that onDraw uses, so changing it affects later draws.
     */
    public List<CustomClickableProgressBean> getProgressBeans() {
        return progressBeans;
    }

    /**
     * Replaces the segments and redraws. A null or empty list lets onDraw rebuild the two-segment
     * default from progress and max when max is positive.
     */
    public void setProgressBeans(List<CustomClickableProgressBean> progressBeans) {
        this.progressBeans = progressBeans;
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
