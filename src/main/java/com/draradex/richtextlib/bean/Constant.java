/*
 * Holds string constants for the rich-text editor: a placeholder text for images and two parallel
 * sets of font sizes, one as pixel strings and one as CSS size keywords.
 */
package com.draradex.richtextlib.bean;

/**
 * Constants
 */
public class Constant {

    /**
     * Image placeholder
     */
    public static final String IMAGE_PLACE_HOLDER_STR = "img";

    /**
     * Font size
     */
    public static final String FONT_SIZE_X_SMALL = "11px";
    public static final String FONT_SIZE_SMALL = "13px";
    public static final String FONT_SIZE_NORMAL = "15px";
    public static final String FONT_SIZE_LARGE = "17px";
    public static final String FONT_SIZE_X_LARGE = "19px";
    public static final String FONT_SIZE_XX_LARGE = "21px";

    /**
     * These are the CSS font-size keywords, listed in the same order as the pixel values above,
     * from x-small up to xx-large.
     */
    public static final String FONT_SIZE_X_SMALL_STR = "x-small";
    public static final String FONT_SIZE_SMALL_STR = "small";
    public static final String FONT_SIZE_NORMAL_STR = "medium";
    public static final String FONT_SIZE_LARGE_STR = "large";
    public static final String FONT_SIZE_X_LARGE_STR = "x-large";
    public static final String FONT_SIZE_XX_LARGE_STR = "xx-large";

}
