package com.draradex.richtextlib.bean;

/**
 * Plain holder for one text run's style; fontSize, color and bgColor start at 0 when not set.
 */
public class FontStyle {
    // 是否加粗
    public boolean isBold;
    // 是否是斜体
    public boolean isItalic;
    // 是否有下划线
    public boolean isUnderline;
    // 是否有删除线
    public boolean isStreak;
    // 字体大小
    public int fontSize;
    // 字体颜色
    public int color;
    // 字体背景色
    public int bgColor;
}
