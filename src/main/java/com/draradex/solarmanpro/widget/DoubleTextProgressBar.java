/*
 * Draws a progress bar with two labels on top, one near the left edge and one near the right, each
 * vertically centred and with its own colour and size. Labels come from layout attributes or from
 * setText, and initText turns a missing label into an empty string so that onDraw always has a
 * string to measure. After the standard bar is drawn, onDraw builds both paints from the stored
 * fields, measures each label's bounds and places the labels.
 */
package com.draradex.solarmanpro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.draradex.sinengbusiness.R;

@SuppressLint("AppCompatCustomView")
public class DoubleTextProgressBar extends ProgressBar {
    private int textColor1;
    private int textColor2;
    private float  textSize1;
    private float  textSize2;
    private String text1 = "";
    private String text2 = "";

    private Paint mPaint1;
    private Paint mPaint2;

    public DoubleTextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.DoubleTextProgressBar);
        //获取布局文件各个属性的值
        text1 = typedArray.getString(R.styleable.DoubleTextProgressBar_text1);
        text2 = typedArray.getString(R.styleable.DoubleTextProgressBar_text2);
        textColor1 = typedArray.getColor(R.styleable.DoubleTextProgressBar_textColor1,Color.WHITE);
        textColor2 = typedArray.getColor(R.styleable.DoubleTextProgressBar_textColor2,Color.WHITE);
        // getDimension returns pixels, so the 13f fallback is 13px, not 13sp.
        textSize1 = typedArray.getDimension(R.styleable.DoubleTextProgressBar_textSize1, 13f);
        textSize2 = typedArray.getDimension(R.styleable.DoubleTextProgressBar_textSize2, 13f);
        initText();
    }
    public DoubleTextProgressBar(Context context) {
        this(context, null);
    }
    public DoubleTextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initText() {
        if (text1 == null) {
            text1 = "";
        }
        if (text2 == null) {
            text2 = "";
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int lPadding = getPaddingLeft();
        int rPadding = getPaddingRight();
        int tPadding = getPaddingTop();
        int bPadding = getPaddingBottom();

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        mPaint1 = new Paint();
        mPaint1.setColor(textColor1);
        mPaint1.setTextSize(textSize1);

        mPaint2 = new Paint();
        mPaint2.setColor(textColor2);
        mPaint2.setTextSize(textSize2);

        //用于定位的矩形
        Rect rect1 = new Rect();
        mPaint1.getTextBounds(text1, 0, text1.length(), rect1);
        Rect rect2 = new Rect();
        mPaint2.getTextBounds(text2, 0, text2.length(),rect2);

        int x = lPadding + (int)textSize1/2;
        // Text bounds are relative to the baseline, so centerY is usually negative, and
        // subtracting it moves the baseline down to centre the glyphs. Example: a height of 40
        // with no padding and bounds from -10 to 2 give a centerY of -4 and a baseline of 24.
        int y = (viewHeight - tPadding - bPadding)/2 - rect1.centerY();

        // rect2.right is the measured width from the drawing origin, so the right label ends half
        // its text size before the view's right edge.
        int mx = viewWidth - rect2.right - (int)textSize2/2;
        int my = (viewHeight - tPadding - bPadding)/2 - rect2.centerY();

        //垂直居中绘制
        canvas.drawText(text1, x, y,mPaint1);
        canvas.drawText(text2, mx, my,mPaint2);
    }

    /**
     * 设置进度的文字
     * @param text1 左侧文字
     * @param text2 右侧文字
     */
    public void setText (String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
        initText();
        // postInvalidate lets setText be called from a thread other than the UI thread.
        postInvalidate();
    }
}
