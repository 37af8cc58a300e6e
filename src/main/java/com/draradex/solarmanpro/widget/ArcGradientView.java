/*
 * Paints a filled band whose lower edge bows downward in a curve, in either a flat color or a
 * horizontal two-color gradient. The constructor reads the colors, the curve depth and the
 * gradient switch from layout attributes. onMeasure records the width and height, and onDraw works
 * only from those stored sizes, so nothing appears until a measure pass has supplied exact
 * dimensions.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.sinengbusiness.R;

public class ArcGradientView extends View  {
    private Context mContext;
    /**画笔*/
    private Paint mPaint;

    private int mArcHeight;
    private int mBgColor;
    private int mStartBgColor;
    private int mEndBgColor;
    private boolean isGradient = false;
    /**视图高度*/
    private int mHeight;
    /**视图宽度*/
    private int mWidth;


    public ArcGradientView(Context context) {
        this(context,null);
    }

    public ArcGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArcGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes are positions within R.styleable.ArcGradientView, and recycling in finally
        // returns the TypedArray even if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcGradientView);
        try {
            mArcHeight = array.getDimensionPixelSize(0, 0);
            mBgColor = array.getColor(1, ContextCompat.getColor(context, com.draradex.configlib.R.color.title_bg_color));
            mStartBgColor = array.getColor(4,ContextCompat.getColor(context, com.draradex.richtextlib.R.color.title_bg_color_66));
            mEndBgColor = array.getColor(2, ContextCompat.getColor(context, com.draradex.configlib.R.color.title_bg_color));
            isGradient = array.getBoolean(3,false);
        } finally {
            array.recycle();
        }
        mContext = context;
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        // Once the shader is set, the paint color set below no longer decides the hue and only its
        // alpha still applies; the gradient runs from mStartBgColor at x 0 to mEndBgColor at
        // mWidth.
        if (isGradient){
            LinearGradient linearGradient = new LinearGradient(
                    0,
                    0,
                    mWidth,
                    0,
                    mStartBgColor,
                    mEndBgColor,
                    Shader.TileMode.REPEAT);
            mPaint.setShader(linearGradient);
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBgColor);
        canvas.drawRect(new Rect(0,0,mWidth,mHeight - mArcHeight),mPaint);
        // When filled, the open curve closes back along its chord and adds a bulge under the
        // rectangle; the quadratic's lowest point is only half of mArcHeight below that edge, so
        // mHeight 200 and mArcHeight 40 give a rectangle down to y 160 and a curve tip at y 180.
        Path path = new Path();
        path.moveTo(0,mHeight- mArcHeight);
        path.quadTo(mWidth/2,mHeight,mWidth,mHeight - mArcHeight);
        canvas.drawPath(path,mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Sizes change only under EXACTLY; for other modes the previous value stays, which is 0
        // before any exact measure, so wrap_content yields an empty view.
        if (widthMode==MeasureSpec.EXACTLY){
            mWidth=widthSize;
        }
        if (heightMode==MeasureSpec.EXACTLY){
            mHeight=heightSize;
        }
        setMeasuredDimension(mWidth,mHeight);
    }
}
