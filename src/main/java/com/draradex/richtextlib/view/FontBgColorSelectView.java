/*
 * Shows the current background color as a swatch image and lets the user pick a new one from a
 * popup list of ten fixed colors. A click on the swatch builds a fresh AdaptiveWidthImageListPop
 * and opens it above the swatch; its rows are marked selected by comparing each color with the
 * FontStyle held here. Picking a row writes the color into that FontStyle, notifies the
 * OnBgColorSelectListener, redraws the swatch and closes the popup. Colors are drawn through
 * parseColorRectangleRes, which maps each palette color to its own drawable, and a bgColor of 0 is
 * treated as white throughout.
 */
package com.draradex.richtextlib.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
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
 * 描述：背景色选择View
 */
public class FontBgColorSelectView extends LinearLayout {

    private Context mContext;

    /**
     * The swatch, which both shows the current color and opens the popup when clicked.
     */
    private ImageView ivBgColor;
    /**
     * The popup opened last; it is replaced on every click, and the previous one is dismissed
     * first when still showing.
     */
    private AdaptiveWidthImageListPop mPop;
    /**
     * Shared with the caller: a selection writes bgColor into it directly. It may be null until
     * initFontStyle or setFontStyle is called.
     */
    private FontStyle fontStyle;

    private OnBgColorSelectListener onBgColorSelectListener;

    public FontBgColorSelectView(Context context) {
        this(context, null);
    }

    public FontBgColorSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FontBgColorSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    //初始化View
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this as root attaches the layout's views to this LinearLayout, so
        // ivBgColor is found among them.
        View view = inflater.inflate(R.layout.view_font_bg_color_select,this);

        ivBgColor = (ImageView) view.findViewById(R.id.ivBgColor);
        ivBgColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPop();
            }
        });
    }

    /**
     * 方法说明：初始化样式
     * @param fontStyle - 字体样式
     * @return void
     */
    public void initFontStyle(FontStyle fontStyle){
        // fontStyle must not be null here, as its bgColor is read right away. Unlike setFontStyle,
        // this also refreshes the swatch, showing white for a bgColor of 0.
        this.fontStyle = fontStyle;

        int color = fontStyle.bgColor;
        if (fontStyle.bgColor==0) color = Color.parseColor("#FFFFFF");
        ivBgColor.setImageResource(parseColorRectangleRes(color));
    }

    /**
     * 描述：显示颜色选择弹窗
     */
    private void showColorPop() {
        if (mPop!=null&&mPop.isShowing()) mPop.dismiss();

        // Rebuilt on each open so that every row's selected flag matches the current fontStyle.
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

        // The popup width follows the swatch's measured width but never drops below the
        // rich_text_lib_select_color_width dimension; its height is limited to the value
        // Utils.dip2px gives for 200.
        int width = ivBgColor.getMeasuredWidth();
        int minWidth = (int) getContext().getResources().getDimension(R.dimen.rich_text_lib_select_color_width);
        if (width<minWidth) width = minWidth;

        mPop = new AdaptiveWidthImageListPop(mContext, entities, width,
                Utils.dip2px(mContext,200), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The color comes back from the entity's getType(). fontStyle is updated only when
                // one is set, but the listener call and the swatch update do not depend on it.
                if (entities != null && entities.size() > position) {
                    int color = entities.get(position).getType();
                    if (fontStyle != null) fontStyle.bgColor = color;
                    if (onBgColorSelectListener!=null) onBgColorSelectListener.onBgColorSelect(color);
                    ivBgColor.setImageResource(parseColorRectangleRes(color));
                }
                // Dismissed on any row click, including when the position is out of range.
                mPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Shown above the swatch, lifted by the list height the popup computed.
        mPop.showAtLocationTop(ivBgColor);
    }

    /**
     * 描述：格式化ListItem实体
     * @param color - 颜色
     * @return SingleListEntity
     */
    private SingleListEntity formatSingleListEntity(int color) {
        Log.d("richtext","color="+color);
        // Rows carry no text; each pairs the color with its selected state and its swatch
        // drawable.
        return new SingleListEntity(color,"",isSelectedColor(color),parseColorRectangleRes(color));
    }

    /**
     * 方法说明：检查对应的颜色是否被选中
     * @param color - 颜色
     * @return boolean
     */
    private boolean isSelectedColor(int color) {
        boolean isSelected=false;

        // With no FontStyle, or one whose bgColor is 0, white is the color reported as selected;
        // otherwise only an exact match with bgColor is.
        if (fontStyle==null){
            if (color == Color.parseColor("#FFFFFF")) isSelected=true;
            return isSelected;
        }

        if (fontStyle.bgColor==0) {
            if (color == Color.parseColor("#FFFFFF")) isSelected=true;
            return isSelected;
        }

        if (fontStyle.bgColor == color) isSelected=true;

        return isSelected;
    }

    /**
     * 方法说明：解析对应颜色的背景drawable
     * @param color - 颜色
     * @return int
     */
    private int parseColorRectangleRes(int color){

        int drawableId = 0;
        // Both 0 and white map to color_0, and any color outside the palette also falls back to
        // color_0 at the end, so the result is never 0.
        if (color==0)drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_0;
        if (color== Color.parseColor("#FFFFFF"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_0;
        if (color== Color.parseColor("#000000"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_1;
        if (color== Color.parseColor("#EEECE0"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_2;
        if (color== Color.parseColor("#1C487F"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_3;
        if (color== Color.parseColor("#4D80BF"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_4;
        if (color== Color.parseColor("#C24F4A"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_5;
        if (color== Color.parseColor("#8BAA4A"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_6;
        if (color== Color.parseColor("#7B5BA1"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_7;
        if (color== Color.parseColor("#46ACC8"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_8;
        if (color== Color.parseColor("#F9963B"))drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_9;
        if (drawableId==0) drawableId = R.drawable.rich_text_lib_shape_bg_rectangle_color_0;
        return  drawableId;

    }

    /**
     * 方法说明：设置背景色选择回调
     * @param onBgColorSelectListener - 背景色选择回调
     * @return void
     */
    public void setOnBgColorSelectListener(OnBgColorSelectListener onBgColorSelectListener) {
        this.onBgColorSelectListener = onBgColorSelectListener;
    }

    /**
     * 方法说明：设置字体样式
     * @param fontStyle - 字体样式
     * @return void
     */
    public void setFontStyle(FontStyle fontStyle) {
        // Only stores the style; the swatch is not redrawn until a color is picked or
        // initFontStyle is called.
        this.fontStyle = fontStyle;
    }

    public interface OnBgColorSelectListener{
        void onBgColorSelect(int color);
    }
}
