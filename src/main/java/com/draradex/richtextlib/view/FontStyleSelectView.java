/*
 * Shows four toggle labels for bold, italic, underline and strikethrough, inflated from a layout
 * resource. A click flips the label's selected state, writes the new value into the bound
 * FontStyle if there is one, and reports it to the listener. initFontStyle syncs the labels from a
 * style, while setFontStyle only rebinds the object. The labels' selected state is the only memory
 * of each toggle, so labels and style agree only while changes go through this view or
 * initFontStyle.
 */
package com.draradex.richtextlib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.bean.FontStyle;

/**
 * 粗体、斜体、下划线、删除线选择
 */
public class FontStyleSelectView extends LinearLayout {
    private Context mContext;
    private TextView tvBold;
    private TextView tvItalic;
    private TextView tvUnderline;
    private TextView tvStreak;

    private FontStyle fontStyle;
    private OnFontStyleSelectListener onFontStyleSelectListener;

    public FontStyleSelectView(Context context) {
        this(context, null);
    }

    public FontStyleSelectView(Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors funnel into the three-argument one, so initView runs exactly
        // once per instance.
        this(context, attrs, -1);
    }

    public FontStyleSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // why findViewById on the returned view finds the four labels.
        View view = inflater.inflate(R.layout.view_font_style_select, this);

        tvBold = (TextView) view.findViewById(R.id.tvBold);
        tvItalic = (TextView) view.findViewById(R.id.tvItalic);
        tvUnderline = (TextView) view.findViewById(R.id.tvUnderline);
        tvStreak = (TextView) view.findViewById(R.id.tvStreak);

        // One shared listener tells the four labels apart by identity instead of by id.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the inverse of the current selected state, e.g. clicking a
                // selected Bold label yields false and turns bold off.
                boolean isSelected = !v.isSelected();
                v.setSelected(isSelected);
                if (v == tvBold) {
                    // The style is changed in place, so any caller holding the same FontStyle
                    // object sees the new value.
                    if (fontStyle != null) {
                        fontStyle.isBold = isSelected;
                    }
                    if (onFontStyleSelectListener != null) {
                        onFontStyleSelectListener.setBold(isSelected);
                    }
                } else if (v == tvItalic) {
                    if (fontStyle != null) {
                        fontStyle.isItalic = isSelected;
                    }
                    if (onFontStyleSelectListener != null) {
                        onFontStyleSelectListener.setItalic(isSelected);
                    }
                } else if (v == tvUnderline) {
                    if (fontStyle != null) {
                        fontStyle.isUnderline = isSelected;
                    }
                    if (onFontStyleSelectListener != null) {
                        onFontStyleSelectListener.setUnderline(isSelected);
                    }
                } else if (v == tvStreak) {
                    if (fontStyle != null) {
                        fontStyle.isStreak = isSelected;
                    }
                    if (onFontStyleSelectListener != null) {
                        onFontStyleSelectListener.setStreak(isSelected);
                    }
                }
            }
        };
        tvBold.setOnClickListener(listener);
        tvItalic.setOnClickListener(listener);
        tvUnderline.setOnClickListener(listener);
        tvStreak.setOnClickListener(listener);
    }

    /**
     * A null style clears the binding and leaves the labels showing whatever they showed before.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if (fontStyle == null) {
            return;
        }
        tvBold.setSelected(fontStyle.isBold);
        tvItalic.setSelected(fontStyle.isItalic);
        tvUnderline.setSelected(fontStyle.isUnderline);
        tvStreak.setSelected(fontStyle.isStreak);
    }

    /**
     * Rebinds without touching the labels, so they may show a different style until initFontStyle
     * is called.
     */
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setOnFontStyleSelectListener(OnFontStyleSelectListener onFontStyleSelectListener) {
        this.onFontStyleSelectListener = onFontStyleSelectListener;
    }

    /**
     * Receives each toggle's new value; the names and signatures match RichEditText's setBold,
     * setItalic, setUnderline and setStreak.
     */
    public interface OnFontStyleSelectListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderLine);

        void setStreak(boolean isStreak);
    }
}
