/*
 * Draws a horizontal time-of-day strip: a bottom axis with eight evenly spaced hour labels, plus
 * one filled bar for each data time, set in fixed-width slots of intervalSecond seconds across a
 * totalSecond span. setOriginalTimes takes second offsets, turns each one into a slot index kept
 * in times, and asks for a redraw. onDraw recomputes the slot width from the current size. Touches
 * are matched against the same slot geometry, and a hit reports startTime plus the raw offset to
 * the listener as an HH:mm:ss string in timeZone.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;

import java.util.TimeZone;

/**
 * 时间段分布横向图表
 */
public class DistributionHorizontalChartView extends View implements View.OnTouchListener {
    private int width = 0;
    private int height = 0;
    private float itemWidth = 0;
    private int interval = 0;
    private float intervalWidth = 0;
    private int intervalSecond = 0;
    private int totalSecond = 0;
    float paddingV = 0;
    float paddingH = 0;
    /**
     * Eight labels three hours apart; onDraw splits the drawable width into this many equal
     * columns, one label each.
     */
    private String[] xLabels = {"00:00", "03:00", "06:00", "09:00", "12:00", "15:00", "18:00", "21:00"};
    /**
     * Second offsets as the caller gave them; checkClickIndex adds startTime to these, not to the
     * slot indices, to build the reported time.
     */
    private long[] originalTimes = null;
    /**
     * Slot index for each offset, derived in setOriginalTimes; it is null when no offsets are set,
     * which makes onDraw and checkClickIndex skip the bars.
     */
    private long[] times = null;
    private long startTime = 0L;

    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint chartPaint = new Paint();
    private int labelLineColor;
    private float labelLineWidth;
    private int labelTextColor;
    private float labelTextSize;
    private TimeZone timeZone = TimeZone.getDefault();
    private int chartColor;
    private OnDistributionItemClickListener mListener;

    public void addOnDistributionItemClickListener(OnDistributionItemClickListener onDistributionItemClickListener) {
        mListener = onDistributionItemClickListener;
    }

    public DistributionHorizontalChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(this);
        setLongClickable(true);
        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.DistributionHorizontalChartView);
        try {
            paddingV = typeArray.getDimension(R.styleable.DistributionHorizontalChartView_paddingV, MeasureUtil.dip2px(getContext(), 20));
            paddingH = typeArray.getDimension(R.styleable.DistributionHorizontalChartView_paddingH, MeasureUtil.dip2px(getContext(), 10));
            labelLineColor = typeArray.getColor(R.styleable.DistributionHorizontalChartView_labelLineColor, Color.GRAY);
            labelLineWidth = typeArray.getDimension(R.styleable.DistributionHorizontalChartView_labelLineWidth, MeasureUtil.dip2px(getContext(), 0.5f));
            labelTextColor = typeArray.getColor(R.styleable.DistributionHorizontalChartView_labelTextColor, Color.GRAY);
            labelTextSize = typeArray.getDimension(R.styleable.DistributionHorizontalChartView_labelTextSize, MeasureUtil.dip2px(getContext(), 9));
            chartColor = typeArray.getColor(R.styleable.DistributionHorizontalChartView_chartColor, Color.GRAY);
            // The defaults give 86400 / 300 = 288 slots across the chart; a zero intervalSecond
            // would make the integer divisions in onDraw and setOriginalTimes throw
            // ArithmeticException.
            intervalSecond = typeArray.getInteger(R.styleable.DistributionHorizontalChartView_intervalSecond, 300);
            totalSecond = typeArray.getInteger(R.styleable.DistributionHorizontalChartView_totalSecond, 86400);
        } finally {
            typeArray.recycle();
        }
    }

    public DistributionHorizontalChartView(Context context) {
        this(context, null);
    }

    public DistributionHorizontalChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();

        float left = paddingH;
        float right = width - paddingH;
        float bottom = height - paddingV;
        // These sizes are recomputed on every draw so they follow the current view size. Example:
        // a width of 1000px and paddingH of 30px leave 940px, so itemWidth is 940 / 8 = 117.5 and
        // intervalWidth is 940 / 288, about 3.26, with the defaults.
        interval = totalSecond / intervalSecond;
        itemWidth = (width - 2 * paddingH) / xLabels.length;
        intervalWidth = (width - 2 * paddingH) / interval;

        // 绘制坐标轴线
        //设置轴线的颜色画笔
        linePaint.setColor(labelLineColor);
        //设置画笔线条粗细
        linePaint.setStrokeWidth(labelLineWidth);
        //消除锯齿，使抗锯齿
        linePaint.setAntiAlias(true);
        //绘制底部横线
        canvas.drawLine(left, bottom, right, bottom, linePaint);
        //绘制左侧纵线
        canvas.drawLine(left, bottom, left, 0, linePaint);

        // 绘制坐标文字
        //设置文字画笔颜色
        textPaint.setColor(labelTextColor);
        //设置画笔线条粗细
        textPaint.setStrokeWidth(0);
        //设置字体大小
        textPaint.setTextSize(labelTextSize);
        //抗锯齿
        textPaint.setAntiAlias(true);
        //恢复默认字体
        textPaint.setTypeface(Typeface.DEFAULT);
        //循环绘制文字
        for (int i = 0; i < xLabels.length; i++) {
            // 获取该条文字
            String text = xLabels[i];
            // 获取文字宽度
            float textWidth = textPaint.measureText(text);
            // 获取该条文字的矩形
            RectF rect = new RectF(i * itemWidth - paddingH / 2, height, (i + 1) * itemWidth - paddingH / 2, bottom);
            // 根据矩形计算x和y
            float x = rect.left + textWidth / 2;
            // Each label box runs from the axis line down to the view's bottom edge and is shifted
            // left by paddingH / 2. x starts half the text width inside the box's left edge, and
            // the baseline sits half a text size below the box's centre.
            float y = rect.centerY() + labelTextSize / 2;
            // 绘制出文字
            canvas.drawText(text, x, y, textPaint);
        }

        // 绘制横向表
        //设置图表画笔颜色
        chartPaint.setColor(chartColor);
        //设置画笔线条粗细
        chartPaint.setStrokeWidth(intervalWidth);
        //消除锯齿，使抗锯齿
        chartPaint.setAntiAlias(true);
        //是否有数据时间
        if (times != null && times.length > 0) {
            //循环绘制点数
            for (int i = 0; i < times.length; i++) {
                // The bar for slot n spans from left + n * intervalWidth to one slot further, and
                // it is inset 2 * paddingV from the top and from the axis. Example: an offset of
                // 3600 s is slot 12, so with intervalWidth 3.26 the bar starts about 39px right of
                // left.
                RectF rect = new RectF(left + times[i] * intervalWidth, paddingV * 2, left + (times[i] + 1) * intervalWidth, bottom - paddingV * 2);
                canvas.drawRect(rect, chartPaint);
            }
        }
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        if (this.timeZone == null) {
            this.timeZone = TimeZone.getDefault();
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long[] getOriginalTimes() {
        return originalTimes;
    }

    public void setOriginalTimes(long[] originalTimes) {
        this.originalTimes = originalTimes;
        this.times = null;
        // Null or empty input leaves times null, so no bars are drawn and touches report nothing.
        if (this.originalTimes != null && this.originalTimes.length > 0) {
            times = new long[this.originalTimes.length];

            for (int i = 0; i < times.length; i++) {
                // Integer division floors each offset to its slot: with intervalSecond 300,
                // offsets 3600 and 3899 both land in slot 12 and draw the same bar.
                times[i] = this.originalTimes[i] / intervalSecond;
            }
        }
        // postInvalidate may be called from any thread; the region is the measured size, which is
        // the whole view once it has been measured.
        postInvalidate(0, 0, getMeasuredWidth(), getMeasuredHeight()); //重绘图形
    }

    private int getViewWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredWidth();
    }

    private int getViewHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredHeight();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event != null) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getAction();
            // Only DOWN and MOVE look for a hit, so dragging across the bars keeps reporting the
            // slot under the finger, while UP and CANCEL report nothing.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                checkClickIndex(x, y);
            }
        }
        // The view's own touch handling still runs and its result is returned, so click and
        // long-click handling keep working.
        return super.onTouchEvent(event);
    }

    private void checkClickIndex(float x, float y) {
        // Slots are tested in the order of times, not by position. Each slot that doesn't contain
        // x calls OnCancel, and the first slot that does contain x ends the scan, whether or not
        // OnItemClick is called.
        if (times != null && times.length > 0) {
            for (int i = 0; i < times.length; i++) {

                // This uses the same geometry as onDraw, with left = paddingH, but depends on
                // intervalWidth from the latest draw, which is 0 before the first one. Both ends
                // are inclusive, so an x on a shared edge matches whichever slot is listed first.
                float fromX = paddingH + times[i] * intervalWidth;
                float toX = paddingH + (times[i] + 1) * intervalWidth;
                if (x >= fromX && x <= toX) {
                    if (originalTimes != null && originalTimes.length > i) {
                        // The report uses the raw offset, not the slot start, so a tap on slot 12
                        // that holds offset 3725 reports startTime + 3725.
                        long curTime = BigDecimalUtil.add(startTime, originalTimes[i]);
                        if (mListener != null) {
                            mListener.OnItemClick(x, y, DateTimeUtil.parseSecond2DateStr(curTime, "HH:mm:ss", timeZone));
                            return;
                        }
                    }
                    return;
                } else {
                    if (mListener != null) {
                        mListener.OnCancel();
                    }
                }
            }
        }
    }

    /**
     * OnItemClick receives the touch point and the formatted time of a hit; OnCancel is called
     * once for each slot the touch missed before a hit.
     */
    public interface OnDistributionItemClickListener {
        void OnItemClick(float x, float y, String time);

        void OnCancel();
    }
}
