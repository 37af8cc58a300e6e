/*
 * Renders one tag label by restyling the text view of an inflated layout according to a TagStyle
 * value. Callers pick an updateTag overload. The shorter overloads fill in the default size and
 * padding and hand off to the five-argument form, which stores text, size and padding in the cur
 * fields and dispatches to one per-style method. Each style method reads those stored fields and
 * applies text, color, size, background and padding through helpers that check the text view for
 * null, so nothing throws if inflation left it unset.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;

public class TagItemView extends LinearLayout {
    /**
     * Selects which style method runs; every updateTag overload treats a null style as NORMAL.
     */
    public enum TagStyle {
        NORMAL, EDIT, SELECTED, ADD, READ_ONLY, ADDED_NOT, LIST, MORE
    }

    /**
     * Defaults used by the shorter updateTag overloads: the size is applied in sp, and the two
     * padding values are passed through MeasureUtil.dip2px before use.
     */
    private static final float TAG_SIZE = 13f;
    private static final int PADDING_H = 8;
    private static final int PADDING_V = 4;

    private Context mContext;

    /**
     * Stays null if no LayoutInflater was returned, which is why every helper checks it before
     * use.
     */
    private SubTextView tvTag;

    /**
     * State written by the five-argument updateTag and read by the style methods, so those methods
     * take no parameters.
     */
    private TagStyle curTagStyle = TagStyle.NORMAL;
    private String curTagText = "";
    private float curTagSize = TAG_SIZE;
    /**
     * Hold padding after conversion by dip2px, so style methods apply them without converting
     * again.
     */
    private int curPaddingH = 0;
    private int curPaddingV = 0;

    public TagItemView(Context context) {
        this(context, null);
    }

    public TagItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here, and the layout is inflated at once, so tvTag is ready
     * before any updateTag call.
     */
    public TagItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // With attachToRoot true the layout becomes children of this view and this view is
            // returned, so the lookup searches those new children.
            View view = inflater.inflate(R.layout.tag_item_view_layout, this, true);
            tvTag = (SubTextView) view.findViewById(R.id.tvTag);
        }

//默认模式为NORMAL
        if (curTagStyle == null) {
            curTagStyle = TagStyle.NORMAL;
        }
    }

    /**
     * Every enum value takes the same branch, so this always ends in the five-argument overload
     * with TAG_SIZE, PADDING_H and PADDING_V.
     */
    public void updateTag(TagStyle style, String text) {
        curTagStyle = style;
        curTagText = text;
//默认模式为NORMAL
        if (curTagStyle == null) {
            // A switch on a null enum throws NullPointerException, so the style is normalized
            // first; the original style, possibly null, is still passed on and normalized again
            // there.
            curTagStyle = TagStyle.NORMAL;
        }
        switch (curTagStyle) {
            case ADD:
            case EDIT:
            case READ_ONLY:
            case ADDED_NOT:
            case LIST:
            case NORMAL:
            case MORE:
            case SELECTED:
                updateTag(style, text, TAG_SIZE, PADDING_H, PADDING_V);
                break;
        }
    }

    /**
     * Keeps the caller's text size but uses default padding; for example updateTag(LIST, "a", 11f)
     * ends in updateTag(LIST, "a", 11f, 8, 4).
     */
    public void updateTag(TagStyle style, String text, float textSize) {
        curTagStyle = style;
        curTagText = text;
        curTagSize = textSize;
//默认模式为NORMAL
        if (curTagStyle == null) {
            curTagStyle = TagStyle.NORMAL;
        }
        switch (curTagStyle) {
            case ADD:
            case EDIT:
            case READ_ONLY:
            case ADDED_NOT:
            case LIST:
            case NORMAL:
            case MORE:
            case SELECTED:
                updateTag(style, text, textSize, PADDING_H, PADDING_V);
                break;
        }
    }

    /**
     * Stores every value, then runs exactly one style method, which reads the stored fields rather
     * than these parameters.
     */
    public void updateTag(TagStyle style, String text, float textSize, int paddingH, int paddingV) {
        curTagStyle = style;
        curTagText = text;
        curTagSize = textSize;
        // The horizontal value goes to left and right and the vertical value to top and bottom;
        // with defaults, 8 and 4 pass through dip2px.
        curPaddingH = MeasureUtil.dip2px(mContext, paddingH);
        curPaddingV = MeasureUtil.dip2px(mContext, paddingV);
//默认模式为NORMAL
        if (curTagStyle == null) {
            curTagStyle = TagStyle.NORMAL;
        }
        switch (curTagStyle) {
            case ADD:
                updateAddStyle();
                break;
            case EDIT:
                updateEditStyle();
                break;
            case READ_ONLY:
                updateReadOnlyStyle();
                break;
            case ADDED_NOT:
                updateAddedNotStyle();
                break;
            case LIST:
                updateListStyle();
                break;
            case NORMAL:
                updateNormalStyle();
                break;
            case MORE:
                updateMoreStyle();
                break;
            case SELECTED:
                updateSelectedStyle();
                break;
        }
    }

    /**
     * Title-colored text on a white shape with a title-colored stroke.
     */
    private void updateNormalStyle() {
        setTagText(curTagText);
        setTagTextColor(com.draradex.configlib.R.color.title_bg_color);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_white_stroke_title_color);
        // Padding is set after the background because setting a background can replace the view's
        // padding with the drawable's own padding.
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    /**
     * Same as NORMAL except for the gray tag background shape.
     */
    private void updateEditStyle() {
        setTagText(curTagText);
        setTagTextColor(com.draradex.configlib.R.color.title_bg_color);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_tag_bg_gray);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    /**
     * The text goes through StringUtil.formatStr together with a fullwidth plus sign, and the
     * paint is set to fake bold.
     */
    private void updateAddStyle() {
        setTagText(StringUtil.formatStr(curTagText, "\uff0b"));
        setTagTextColor(com.draradex.configlib.R.color.title_bg_color);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_window_bg_gray);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
//设置文本加粗
        if (tvTag != null && tvTag.getPaint() != null)
            tvTag.getPaint().setFakeBoldText(true);
    }

    /**
     * White text on a title-colored background, with a small close icon to the right of the text.
     */
    private void updateSelectedStyle() {
//设置右边的图片
        Drawable mDrawable = getResources().getDrawable(R.mipmap.btn_close_white_small);
        // setCompoundDrawables draws the drawable with its current bounds, so without setBounds it
        // would have zero size; here its minimum size is used.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());//设置边界
        if (tvTag != null) {
            tvTag.setCompoundDrawables(null, null, mDrawable, null);//画在右边
            // The gap of 8 is passed through dip2px like the tag padding.
            tvTag.setCompoundDrawablePadding(MeasureUtil.dip2px(mContext, 8));//图片和文字之间的空隙
        }

        setTagText(curTagText);
        setTagTextColor(com.draradex.sensor.R.color.white);
        setTagTextSize(curTagSize);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
        setTagBackgroundResource(R.drawable.shape_bg_corner_title_color);
    }

    /**
     * Shares the gray background with EDIT but uses gray text instead of the title color.
     */
    private void updateReadOnlyStyle() {
        setTagText(curTagText);
        setTagTextColor(com.draradex.richtextlib.R.color.title_text_gray);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_tag_bg_gray);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    /**
     * Gray text on a white shape with a gray stroke.
     */
    private void updateAddedNotStyle() {
        setTagText(curTagText);
        setTagTextColor(com.draradex.richtextlib.R.color.title_text_gray);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_white_storke_tag_gray_color);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    /**
     * Text and stroke both use the list color on a white shape.
     */
    private void updateListStyle() {
        setTagText(curTagText);
        setTagTextColor(R.color.tag_list_color);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_white_stroke_tag_list_color);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    /**
     * The text goes through StringUtil.formatStr together with three bullet characters, colored
     * with the more color.
     */
    private void updateMoreStyle() {
        setTagText(StringUtil.formatStr(curTagText, "\u2022\u2022\u2022"));
        setTagTextColor(R.color.tag_more_color);
        setTagTextSize(curTagSize);
        setTagBackgroundResource(R.drawable.shape_bg_corner_white_stroke_tag_more_color);
        setTagPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    private void setTagText(int textResId) {
        if (tvTag != null)
            tvTag.setText(textResId);
    }

    /**
     * All text passes through StringUtil.formatStr, so the ADD and MORE strings, already formatted
     * once, go through it a second time.
     */
    private void setTagText(String text) {
        if (tvTag != null)
            tvTag.setText(StringUtil.formatStr(text));
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat resolves it against mContext.
     */
    private void setTagTextColor(int textColorResId) {
        if (tvTag != null)
            tvTag.setTextColor(ContextCompat.getColor(mContext, textColorResId));
    }

    /**
     * The size is always read as sp, whatever unit the caller had in mind.
     */
    private void setTagTextSize(float textSize) {
        if (tvTag != null)
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void setTagBackgroundColor(int bgColorResId) {
        if (tvTag != null)
            tvTag.setBackgroundColor(ContextCompat.getColor(mContext, bgColorResId));
    }

    private void setTagBackgroundResource(int bgResId) {
        if (tvTag != null)
            tvTag.setBackgroundResource(bgResId);
    }

    private void setTagPadding(int left, int top, int right, int bottom) {
        if (tvTag != null)
            tvTag.setPadding(left, top, right, bottom);
    }
}
