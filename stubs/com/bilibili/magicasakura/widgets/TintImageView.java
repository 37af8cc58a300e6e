/*
 * Stand-in for MagicaSakura's TintImageView: an ImageView whose tint can be given as a colour
 * resource.
 */
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Resolves the colour resource with ContextCompat, then sets ImageView's tint.
 */
public class TintImageView extends ImageView {

    public TintImageView(Context context) {
        super(context);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageTintList(int colorResId) {
        setImageTintList(ContextCompat.getColorStateList(getContext(), colorResId));
    }
}
