/*
 * Shows the current text size as a named label and, on tap, opens a popup list of six sizes, 11 to
 * 21 in steps of 2, above that label. Sizes travel as plain ints: each entry's type is the size,
 * and parseSizeText turns it into a label, for example 17 into "large". A pick writes the int into
 * the shared FontStyle, notifies the OnFontSizeChangeListener and then updates the label. A
 * missing style or a size of 0 or below is marked as 15 and shown as "normal".
 */
package com.draradex.richtextlib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.bean.FontStyle;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.richtextlib.handle.Utils;
import com.draradex.richtextlib.pop.AdaptiveWidthTextListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体大小选择
 */
public class FontSizeSelectView extends LinearLayout {
    private Context mContext;
    private TextView tvSize;

    /**
     * Style object picks are written into; it may be null, and other holders of the same instance
     * see the new size.
     */
    private FontStyle fontStyle;
    private AdaptiveWidthTextListPop mPop;

    private OnFontSizeChangeListener onFontSizeChangeListener;

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener onFontSizeChangeListener) {
        this.onFontSizeChangeListener = onFontSizeChangeListener;
    }

    public FontSizeSelectView(Context context) {
        this(context, null);
    }

    public FontSizeSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FontSizeSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_font_size_select, this);

        tvSize = (TextView) view.findViewById(R.id.tvSize);

        tvSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSizePop();
            }
        });
    }

    /**
     * Unlike the color selector, a null style is accepted here: it is stored and the label keeps
     * its current text.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if (fontStyle == null) {
            return;
        }
        int fontSize = fontStyle.fontSize;
        // Any size other than the six steps, including 0, shows "normal" through the default in
        // parseSizeText.
        tvSize.setText(parseSizeText(fontSize));
    }

    private void showSizePop() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }

        // Index in this list is the position the click handler maps back to a size.
        final List<SingleListEntity> entities = new ArrayList<>();
        entities.add(formatSingleListEntity(11));
        entities.add(formatSingleListEntity(13));
        entities.add(formatSingleListEntity(15));
        entities.add(formatSingleListEntity(17));
        entities.add(formatSingleListEntity(19));
        entities.add(formatSingleListEntity(21));

        // As in the color selector, the width is the label's measured width raised to the dimen
        // minimum; 200 dp in pixels is passed as the second size.
        int popWidth = tvSize.getMeasuredWidth();
        int minPopWidth = (int) getContext().getResources().getDimension(R.dimen.rich_text_lib_select_text_width);
        if (popWidth < minPopWidth) {
            popWidth = minPopWidth;
        }

        mPop = new AdaptiveWidthTextListPop(mContext, entities, popWidth,
                Utils.dip2px(mContext, 200), true, false, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Out-of-range positions are ignored, but the popup still closes.
                if (entities != null && entities.size() > position) {
                    int selectSize = entities.get(position).getType();
                    if (fontStyle != null) {
                        // The style is updated before the listener runs, so the listener sees the
                        // new size in a shared FontStyle.
                        fontStyle.fontSize = selectSize;
                    }
                    if (onFontSizeChangeListener != null) {
                        onFontSizeChangeListener.onFontSizeSelect(selectSize);
                    }

                    tvSize.setText(parseSizeText(selectSize));
                }
                mPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mPop.showAtLocationTop(tvSize);
    }

    private SingleListEntity formatSingleListEntity(int type) {
        SingleListEntity entity = new SingleListEntity(type, parseSizeText(type), isSelectedSize(type));
        return entity;
    }

    /**
     * With no style, or a size of 0 or below, only 15 is marked; otherwise only an exact match is
     * marked, so a stored 12 leaves all six unmarked.
     */
    private boolean isSelectedSize(int type) {
        if (fontStyle == null) {
            return type == 15;
        } else {
            if (fontStyle.fontSize <= 0 && type == 15) {
                return true;
            } else {
                return fontStyle.fontSize == type;
            }
        }
    }

    /**
     * Maps the six steps to labels, for example 19 to "x-large"; any other value keeps the
     * "normal" default, the same label that 15 gets.
     */
    private String parseSizeText(int type) {
        String value = "normal";
        switch (type) {
            case 11:
                value = "x-small";
                break;
            case 13:
                value = "small";
                break;
            case 15:
                value = "normal";
                break;
            case 17:
                value = "large";
                break;
            case 19:
                value = "x-large";
                break;
            case 21:
                value = "xx-large";
                break;
        }
        return value;
    }

    /**
     * Receives the chosen size, one of 11 to 21, after fontStyle has been updated.
     */
    public interface OnFontSizeChangeListener {
        void onFontSizeSelect(int size);
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }
}
