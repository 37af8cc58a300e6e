/*
 * Hosts the rich-text toolbar: an insert-image button and four selectors for style, size, color
 * and background color inside a horizontal scroll area. On inflation it creates one FontStyle and
 * hands that same instance to all four selectors, so the size and color selectors write their
 * picks into a common object. initFontStyle later swaps in the caller's instance for all four.
 * Every selector callback and each image tap is forwarded to a single OnFontPanelListener, so a
 * host implements only that interface.
 */
package com.draradex.richtextlib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.bean.FontStyle;

/**
 * 富文本编辑面板
 */
public class FontStylePanel extends LinearLayout {

    private Context mContext;

    private HorizontalScrollView hsvPanel;
    private LinearLayout lyPanel;
    private ImageView ivImage;
    private FontStyleSelectView cusFontStyleView;
    private FontSizeSelectView cusFontSizeView;
    private FontColorSelectView cusFontColorView;
    private FontBgColorSelectView cusFontBgColorView;

    /**
     * Instance shared with the four selectors; initFontStyle replaces it for all of them together.
     */
    private FontStyle fontStyle;
    private OnFontPanelListener onFontPanelListener;

    public FontStylePanel(Context context) {
        this(context, null);
    }

    public FontStylePanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FontStylePanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.view_font_style_panel, this);
        hsvPanel = (HorizontalScrollView) view.findViewById(R.id.hsvPanel);
        lyPanel = (LinearLayout) view.findViewById(R.id.lyPanel);
        ivImage = (ImageView) view.findViewById(R.id.ivImage);
        // The layout must declare these ids with these exact view classes, or the casts throw
        // ClassCastException.
        cusFontStyleView = (FontStyleSelectView) view.findViewById(R.id.fontStyleSelectView);
        cusFontSizeView = (FontSizeSelectView) view.findViewById(R.id.fontSizeSelectView);
        cusFontColorView = (FontColorSelectView) view.findViewById(R.id.fontColorSelectView);
        cusFontBgColorView = (FontBgColorSelectView) view.findViewById(R.id.fontBgColorSelectView);

        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_img_onClick();
            }
        });

        // The fresh FontStyle goes to every selector; for the size and color selectors
        // setFontStyle only stores it, so their display changes only once initFontStyle is called.
        fontStyle = new FontStyle();
        // The listener fields are set by their initializers, which run after super() and before
        // this constructor body, so they are already non-null here.
        cusFontStyleView.setOnFontStyleSelectListener(onFontStyleSelectListener);
        cusFontStyleView.setFontStyle(fontStyle);

        cusFontSizeView.setOnFontSizeChangeListener(onFontSizeChangeListener);
        cusFontSizeView.setFontStyle(fontStyle);

        cusFontColorView.setOnColorSelectListener(onColorSelectListener);
        cusFontColorView.setFontStyle(fontStyle);

        cusFontBgColorView.setOnBgColorSelectListener(onBgColorSelectListener);
        cusFontBgColorView.setFontStyle(fontStyle);
    }

    /**
     * 插入图片
     */
    protected void btn_img_onClick() {
        // With no listener set, the tap is ignored.
        if (onFontPanelListener != null) {
            onFontPanelListener.insertImg();
        }
    }

    /**
     * Passes the same instance to all four selectors so they keep sharing one object; fontStyle
     * must not be null, since the color selector reads its color right away.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        cusFontStyleView.initFontStyle(fontStyle);
        cusFontSizeView.initFontStyle(fontStyle);
        cusFontColorView.initFontStyle(fontStyle);
        cusFontBgColorView.initFontStyle(fontStyle);
    }

    public void setOnFontPanelListener(OnFontPanelListener onFontPanelListener) {
        this.onFontPanelListener = onFontPanelListener;
    }

    /**
     * Each forwarder drops the event when no OnFontPanelListener is set and otherwise passes the
     * value on unchanged; the size, color and background forwarders below follow the same rule.
     */
    private FontStyleSelectView.OnFontStyleSelectListener onFontStyleSelectListener
            = new FontStyleSelectView.OnFontStyleSelectListener() {
        @Override
        public void setBold(boolean isBold) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setBold(isBold);
            }
        }

        @Override
        public void setItalic(boolean isItalic) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setItalic(isItalic);
            }
        }

        @Override
        public void setUnderline(boolean isUnderLine) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setUnderline(isUnderLine);
            }
        }

        @Override
        public void setStreak(boolean isStreak) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setStreak(isStreak);
            }
        }
    };

    private FontSizeSelectView.OnFontSizeChangeListener onFontSizeChangeListener
            = new FontSizeSelectView.OnFontSizeChangeListener() {
        @Override
        public void onFontSizeSelect(int size) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setFontSize(size);
            }
        }
    };

    private FontColorSelectView.OnColorSelectListener onColorSelectListener
            = new FontColorSelectView.OnColorSelectListener() {
        @Override
        public void onColorSelect(int color) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setFontColor(color);
            }
        }
    };

    private FontBgColorSelectView.OnBgColorSelectListener onBgColorSelectListener
            = new FontBgColorSelectView.OnBgColorSelectListener() {
        @Override
        public void onBgColorSelect(int color) {
            if (onFontPanelListener != null) {
                onFontPanelListener.setFontBgColor(color);
            }
        }
    };

    /**
     * Applies View.VISIBLE, INVISIBLE or GONE to the scroll container only.
     */
    public void setFontStylePanelVisibility(int visibility) {
        hsvPanel.setVisibility(visibility);
    }

    public void setFontStyleVisibility(int visibility) {
        cusFontStyleView.setVisibility(visibility);
    }

    public void setFontSizeVisibility(int visibility) {
        cusFontSizeView.setVisibility(visibility);
    }

    public void setFontColorVisibility(int visibility) {
        cusFontColorView.setVisibility(visibility);
    }

    public void setFontBgColorVisibility(int visibility) {
        cusFontBgColorView.setVisibility(visibility);
    }

    /**
     * 设置插入图片图标是否可用
     * true 可用
     * false 不可用（显示禁用图标）
     */
    public void setImagePanelEnabled(boolean isEnabled) {
        // A disabled view does not deliver clicks, so btn_img_onClick stops firing, and the
        // disabled icon is swapped in to match.
        ivImage.setEnabled(isEnabled);
        ivImage.setImageResource(isEnabled ? R.mipmap.rich_text_lib_image : R.mipmap.rich_text_lib_image_disable);
    }

    /**
     * Callbacks for the host: insertImg fires from the image button, and the other seven carry the
     * selectors' events.
     */
    public interface OnFontPanelListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderLine);

        void setStreak(boolean isStreak);

        void setFontSize(int size);

        void setFontColor(int color);

        void setFontBgColor(int color);

        void insertImg();
    }

}
