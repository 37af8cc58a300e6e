/*
 * A filter chip that inflates a layout holding one SubTextView and restyles it through updateTab.
 * The shorter updateTab overloads record their arguments, fill in an 11sp size and 10dp by 8dp
 * padding, and then call the five-argument form. That form converts the padding from dp to px,
 * maps a null style to NORMAL and applies the style. Each style sets the text, text colour, size,
 * background and padding of the inner view, and SELECTED also puts a close icon to the right of
 * the text. Every setter does nothing if the inflater was unavailable and tvTab stayed null.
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

public class FilterTabItemView extends LinearLayout {
    private Context mContext;

    /**
     * Text size in sp; setTabTextSize applies it with COMPLEX_UNIT_SP.
     */
    private static final float TAB_SIZE = 11f;

    /**
     * Default padding in dp; it is converted to px only in the five-argument updateTab.
     */
    private static final int PADDING_V = 8;
    private static final int PADDING_H = 10;

    private TabStyle curTabStyle = TabStyle.NORMAL;
    private String curTabText = "";
    private float curTabSize = TAB_SIZE;
    /**
     * Held in px, already converted from the dp arguments.
     */
    private int curPaddingH = 0;
    private int curPaddingV = 0;


    private SubTextView tvTab;

    public enum TabStyle {
        NORMAL, ADD, SELECTED
    }

    public FilterTabItemView(Context context) {
        this(context, null);
    }

    public FilterTabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FilterTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // With attachToRoot true, the layout is added under this view, so the returned view is
            // this and findViewById searches its children.
            View view = inflater.inflate(R.layout.filter_tab_item_view_layout, this, true);
            tvTab = (SubTextView) view.findViewById(R.id.tvTab);
        }
        if (curTabStyle == null) {
            curTabStyle = TabStyle.NORMAL;
        }
    }

    public void updateTab(TabStyle _curTabStyle, String _text) {
        this.curTabStyle = _curTabStyle;
        this.curTabText = _text;
        if (this.curTabStyle == null) {
            this.curTabStyle = TabStyle.NORMAL;
        }
        // Every style passes the same default size and padding; the style only changes the look
        // once the five-argument form runs.
        switch (curTabStyle) {
            case NORMAL:
                updateTab(this.curTabStyle, _text, TAB_SIZE, PADDING_H, PADDING_V);
                break;
            case ADD:
                updateTab(this.curTabStyle, _text, TAB_SIZE, PADDING_H, PADDING_V);
                break;
            case SELECTED:
                updateTab(this.curTabStyle, _text, TAB_SIZE, PADDING_H, PADDING_V);
                break;
        }
    }

    public void updateTab(TabStyle _curTabStyle, String _text, float _tabSize) {
        this.curTabStyle = _curTabStyle;
        this.curTabText = _text;
        this.curTabSize = _tabSize;
        if (this.curTabStyle == null) {
            this.curTabStyle = TabStyle.NORMAL;
        }
        // Keeps the caller's size but still uses the default padding.
        switch (curTabStyle) {
            case NORMAL:
                updateTab(this.curTabStyle, _text, _tabSize, PADDING_H, PADDING_V);
                break;
            case ADD:
                updateTab(this.curTabStyle, _text, _tabSize, PADDING_H, PADDING_V);
                break;
            case SELECTED:
                updateTab(this.curTabStyle, _text, _tabSize, PADDING_H, PADDING_V);
                break;
        }
    }

    public void updateTab(TabStyle _curTabStyle, String _text, float _tabSize, int _paddingH, int _paddingV) {
        this.curTabStyle = _curTabStyle;
        this.curTabText = _text;
        this.curTabSize = _tabSize;
        // The arguments are dp; for example, the default 10dp becomes 10 times the screen density
        // in px through dip2px.
        this.curPaddingH = MeasureUtil.dip2px(mContext, _paddingH);
        this.curPaddingV = MeasureUtil.dip2px(mContext, _paddingV);
        if (this.curTabStyle == null) {
            this.curTabStyle = TabStyle.NORMAL;
        }
        switch (curTabStyle) {
            case NORMAL:
                updateNormalStyle();
                break;
            case ADD:
                updateAddStyle();
                break;
            case SELECTED:
                updateSelectedStyle();
                break;
        }
    }

    private void updateNormalStyle() {
        setTabText(curTabText);
        setTabTextColor(com.draradex.configlib.R.color.title_bg_color);
        setTabTextSize(curTabSize);
        setTabBackgroundResource(R.drawable.shape_bg_corner_white_stroke_title_color);
        setTabPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    private void updateAddStyle() {
        // The ADD style passes "+" to StringUtil.formatStr along with the tab text.
        setTabText(StringUtil.formatStr(curTabText, "+"));
        setTabTextColor(com.draradex.configlib.R.color.title_bg_color);
        setTabTextSize(curTabSize);
        setTabBackgroundResource(R.drawable.shape_bg_corner_window_bg_gray);
        setTabPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
    }

    private void updateSelectedStyle() {
        // The bounds have to be set by hand because setCompoundDrawables draws the drawable with
        // whatever bounds it already has.
        Drawable drawable = getResources().getDrawable(R.mipmap.btn_close_white_small);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (tvTab != null) {
            tvTab.setCompoundDrawables(null, null, drawable, null);
            tvTab.setCompoundDrawablePadding(MeasureUtil.dip2px(mContext, 8));
        }
        setTabText(curTabText);
        setTabTextColor(com.draradex.sensor.R.color.white);
        setTabTextSize(curTabSize);
        setTabPadding(curPaddingH, curPaddingV, curPaddingH, curPaddingV);
        setTabBackgroundResource(R.drawable.shape_tag_bg_title_color);
    }

    private void setTabText(int resId) {
        if (tvTab != null) {
            tvTab.setText(resId);
        }
    }

    private void setTabText(String _text) {
        if (tvTab != null) {
            tvTab.setText(StringUtil.formatStr(_text));
        }
    }

    private void setTabTextColor(int resId) {
        if (tvTab != null) {
            // Takes a colour resource id and resolves it through ContextCompat, not a colour
            // value.
            tvTab.setTextColor(ContextCompat.getColor(mContext, resId));
        }
    }

    private void setTabTextSize(float _tabSize) {
        if (tvTab != null) {
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, _tabSize);
        }
    }

    private void setTabBackgroundColor(int resId) {
        if (tvTab != null) {
            tvTab.setBackgroundColor(ContextCompat.getColor(mContext, resId));
        }
    }

    private void setTabBackgroundResource(int resId) {
        if (tvTab != null) {
            tvTab.setBackgroundResource(resId);
        }
    }

    private void setTabPadding(int _left, int _top, int _right, int _bottom) {
        if (tvTab != null) {
            tvTab.setPadding(_left, _top, _right, _bottom);
        }
    }
}
