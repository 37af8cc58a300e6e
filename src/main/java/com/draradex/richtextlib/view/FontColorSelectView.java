/*
 * Shows the current text color as a line drawable in an image button and, on tap, opens a popup
 * list of ten fixed colors above that button. The caller hands in a FontStyle either through
 * initFontStyle, which also refreshes the icon, or through setFontStyle, which only stores it. A
 * pick in the popup writes the color into that FontStyle, notifies the OnColorSelectListener and
 * redraws the icon. A style color of 0 counts as unset and is shown and marked as #000000. Each
 * palette entry carries the color int as its type, so a clicked position maps straight back to a
 * color.
 */
package com.draradex.richtextlib.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.bean.FontStyle;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.richtextlib.handle.Utils;
import com.draradex.richtextlib.pop.AdaptiveWidthImageListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体颜色选择
 */
public class FontColorSelectView extends LinearLayout {
    private Context mContext;
    private ImageView ivTextColor;

    /**
     * Style object picks are written into; it may be null until initFontStyle or setFontStyle is
     * called, and any other holder of the same instance sees the new color.
     */
    private FontStyle fontStyle;
    /**
     * Rebuilt on every tap, so the selected mark always reflects fontStyle at the moment the popup
     * opens.
     */
    private AdaptiveWidthImageListPop mPop;

    private OnColorSelectListener onColorSelectListener;

    public FontColorSelectView(Context context) {
        this(context, null);
    }

    public FontColorSelectView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr and defers all setup to the three-argument constructor.
        this(context, attrs, -1);
    }

    public FontColorSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout, so the lookup below finds ivTextColor among them.
        View view = inflater.inflate(R.layout.view_font_color_select, this);

        ivTextColor = (ImageView) view.findViewById(R.id.ivTextColor);

        ivTextColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPop();
            }
        });
    }

    /**
     * fontStyle must not be null here, since its color is read right away.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        int fontColor = fontStyle.color;
        if (fontStyle.color == 0) {
            //未设置过颜色
            fontColor = Color.parseColor("#000000");
        }
        // A color outside the palette gets the same icon as #000000 through the fallback in
        // parseColorLineRes.
        ivTextColor.setImageResource(parseColorLineRes(fontColor));
    }

    private void showColorPop() {
        // The open popup is closed before mPop is replaced, so the older one does not stay on
        // screen.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }

        // List order is both the display order and the position the click handler reads back; each
        // entry's selected flag is fixed here from isSelectedColor.
        final List<SingleListEntity> entities = new ArrayList<>();
        entities.add(formatSingleListEntity(Color.parseColor("#000000")));
        entities.add(formatSingleListEntity(Color.parseColor("#EEECE0")));
        entities.add(formatSingleListEntity(Color.parseColor("#1C487F")));
        entities.add(formatSingleListEntity(Color.parseColor("#4D80BF")));
        entities.add(formatSingleListEntity(Color.parseColor("#C24F4A")));
        entities.add(formatSingleListEntity(Color.parseColor("#8BAA4A")));
        entities.add(formatSingleListEntity(Color.parseColor("#7B5BA1")));
        entities.add(formatSingleListEntity(Color.parseColor("#46ACC8")));
        entities.add(formatSingleListEntity(Color.parseColor("#F9963B")));
        entities.add(formatSingleListEntity(Color.parseColor("#FFFFFF")));

        // Width follows the icon's measured width but never drops below the dimen minimum; before
        // the icon is measured its width is 0, so the minimum is used.
        int popWidth = ivTextColor.getMeasuredWidth();
        int minPopWidth = (int) getContext().getResources().getDimension(R.dimen.rich_text_lib_select_color_width);
        if (popWidth < minPopWidth) {
            popWidth = minPopWidth;
        }

        mPop = new AdaptiveWidthImageListPop(mContext, entities, popWidth,
                Utils.dip2px(mContext, 200), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check stops a position beyond the list from throwing; the popup is
                // dismissed in either case.
                if (entities != null && entities.size() > position) {
                    // getType returns the color int given to formatSingleListEntity; for example,
                    // position 0 yields the #000000 color.
                    int selectColor = entities.get(position).getType();
                    if (fontStyle != null) {
                        // The style is updated before the listener runs, so a listener that reads
                        // the same FontStyle already sees the new color.
                        fontStyle.color = selectColor;
                    }
                    if (onColorSelectListener != null) {
                        onColorSelectListener.onColorSelect(selectColor);
                    }

                    ivTextColor.setImageResource(parseColorLineRes(selectColor));
                }
                mPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mPop.showAtLocationTop(ivTextColor);
    }

    /**
     * Builds one palette row: the color as its type, empty text, a selected flag and the matching
     * icon resource.
     */
    private SingleListEntity formatSingleListEntity(int color) {
        SingleListEntity entity = new SingleListEntity(color, "",
                isSelectedColor(color), parseColorLineRes(color));
        return entity;
    }

    /**
     * With no style, or with a style color of 0, only the #000000 entry is marked; otherwise only
     * an exact match is marked, so a color outside the palette leaves all ten unmarked.
     */
    private boolean isSelectedColor(int selectcolor) {
        if (fontStyle == null) {
            return selectcolor == Color.parseColor("#000000");
        } else {
            if (fontStyle.color == 0 && selectcolor == Color.parseColor("#000000")) {
                return true;
            } else {
                return fontStyle.color == selectcolor;
            }
        }

    }

    /**
     * Matches the exact int against the palette: 0 and any unknown color share the _1 drawable
     * with #000000, #FFFFFF gets _0, and the remaining eight follow list order from _2 to _9.
     */
    private int parseColorLineRes(int color) {
        if (color == 0) {
            return R.drawable.rich_text_lib_shape_bg_line_color_1;
        }
        if (color == Color.parseColor("#FFFFFF")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_0;
        } else if (color == Color.parseColor("#000000")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_1;
        } else if (color == Color.parseColor("#EEECE0")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_2;
        } else if (color == Color.parseColor("#1C487F")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_3;
        } else if (color == Color.parseColor("#4D80BF")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_4;
        } else if (color == Color.parseColor("#C24F4A")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_5;
        } else if (color == Color.parseColor("#8BAA4A")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_6;
        } else if (color == Color.parseColor("#7B5BA1")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_7;
        } else if (color == Color.parseColor("#46ACC8")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_8;
        } else if (color == Color.parseColor("#F9963B")) {
            return R.drawable.rich_text_lib_shape_bg_line_color_9;
        } else {
            return R.drawable.rich_text_lib_shape_bg_line_color_1;
        }
    }

    /**
     * Receives the chosen color int after fontStyle has already been updated.
     */
    public interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.onColorSelectListener = listener;
    }

    /**
     * Stores the style without redrawing the icon, unlike initFontStyle; a null style is accepted
     * and makes #000000 the marked default.
     */
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

}
