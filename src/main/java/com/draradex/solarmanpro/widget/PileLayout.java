/*
 * Lays children out left to right in rows, wrapping when a row is full, with each child
 * overlapping its left neighbour by pileWidth and verticalSpace between rows. onMeasure walks the
 * visible children to find row widths and the total height, and onLayout repeats the walk to place
 * them. Both read child margins, which the generateLayoutParams overrides supply by always
 * creating MarginLayoutParams. GONE children take no space.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.draradex.sinengbusiness.R;

public class PileLayout extends ViewGroup {
    /**
     * Gap in pixels between rows; defaults to 4dp.
     */
    protected float verticalSpace;
    /**
     * How far in pixels each child slides over its left neighbour on a row; defaults to 10dp.
     */
    protected float pileWidth;

    public PileLayout(Context context) {
        this(context, null, 0);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by position in the PileLayout styleable: index 1 is the row gap and
        // index 0 the overlap.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);

        // Retrieve layout attributes
        verticalSpace = mTypedArray.getDimension(1, dp2px(4));
        pileWidth = mTypedArray.getDimension(0, dp2px(10));

        // Recycle
        mTypedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gives a provisional size that setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Record current measuredWidth and  Height
        int currentWidth;
        int currentHeight;

        // Record maximum width and height
        int maxWidth = 0;
        int maxHeight = 0;

        // Record  Number of views on each line, Width and height
        int lineViewCount = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        // Gets the measurement mode and measured value of the wrapContent
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int finalWidth, finalHeight;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int countChild = getChildCount();
        // lineWidth is the current row's width after overlaps, maxHeight the top of the current
        // row and lineHeight its tallest child; on the last child maxHeight becomes the total
        // content height.
        for (int i = 0; i < countChild; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                // A GONE last child would skip the closing step below, so the open row's height
                // and width are added here.
                if (i == countChild - 1) {
                    maxHeight = (int) (maxHeight + lineHeight);
                    maxWidth = Math.max(maxWidth, lineWidth);
                }
                continue;
            }
            // measure child view
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            childWidth += layoutParams.leftMargin + layoutParams.rightMargin;
            childHeight += layoutParams.topMargin + layoutParams.bottomMargin;
            int widthSum = lineWidth + childWidth;
            float widthSumFloat = lineWidth + childWidth;
            // Wraps when the row plus this child, less one overlap if the row already holds a
            // child, exceeds the inner width; with 300px inside, a 200px row holding a child, a
            // 110px child and a 10px overlap, 310 - 10 = 300 still fits and the row becomes 300px.
            if (widthSumFloat - (lineViewCount > 0 ? pileWidth : 0) > sizeWidth - paddingLeft - paddingRight) {// Need to switch lines
                maxWidth = Math.max(maxWidth, lineWidth);
                currentWidth = childWidth;
                // The new row starts below the previous row's top plus its height plus the gap.
                currentHeight = (int) (maxHeight + lineHeight + verticalSpace);
                lineHeight = childHeight;
                lineViewCount = 0;
            } else { // No line change required
                currentWidth = lineViewCount > 0 ? (int) (widthSumFloat - pileWidth) : widthSum;
                currentHeight = maxHeight;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // For the last child the row is closed: its width joins the maximum and its height is
            // added to give the total.
            if (i == countChild - 1) {
                currentWidth = Math.max(currentWidth, maxWidth);
                maxWidth = currentWidth;
                currentHeight = currentHeight + lineHeight;
            }
            lineWidth = currentWidth;
            maxHeight = currentHeight;
            lineViewCount++;
        }

        // EXACTLY keeps the given size; any other mode uses the content plus padding.
        finalWidth = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : paddingLeft + maxWidth + paddingRight;
        finalHeight = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : paddingTop + maxHeight + paddingBottom;
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        int lineWidth = getPaddingLeft();
        int lineHeight = getPaddingTop();
        float lineHeightForNewLine = 0;
        int lineViewCount = 0;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();

            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Starts a new row when this child's margin box would run past the right padding.
            if (lineWidth + childWidth + getPaddingRight() > width) {// Need to switch lines
                lineWidth = getPaddingLeft();
                lineHeight = (int) (lineHeightForNewLine + lineHeight + verticalSpace);
                lineHeightForNewLine = 0;
                lineViewCount = 0;
            }

            int childLayoutY = lp.topMargin + lineHeight;
            childView.layout(lineWidth + lp.leftMargin, childLayoutY,
                    lineWidth + lp.leftMargin + childView.getMeasuredWidth(), childLayoutY + childView.getMeasuredHeight());

            lineWidth += childWidth;
            // Tracks the tallest child with margins so the next row can start below it.
            lineHeightForNewLine = Math.max(lineHeightForNewLine, lp.topMargin + childView.getMeasuredHeight() + lp.bottomMargin);
            if (lineViewCount != childCount - 1) {  // Not the last one
                // Pulls the next start back by pileWidth so the following child overlaps this one.
                lineWidth = (int) (lineWidth - pileWidth);
            }
            lineViewCount++;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are needed for the casts in onMeasure and onLayout and let XML margins be
        // read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Converts dp to pixels with the screen density, so 4dp at density 2 gives 8px.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }
}
