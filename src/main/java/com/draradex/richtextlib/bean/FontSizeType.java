/*
 * Gives six font sizes as plain integers equal to the pixel strings in Constant, from 11 to 21 in
 * steps of 2.
 */
package com.draradex.richtextlib.bean;

/**
 * FontSize
 */
public class FontSizeType {

    public static final int X_SMALL = 11;
    public static final int SMALL = 13;
    public static final int NORMAL = 15;
    public static final int LARGE = 17;
    public static final int X_LARGE = 19;
    public static final int XX_LARGE = 21;

}
