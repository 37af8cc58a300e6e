/*
 * Stand-in for MagicaSakura's TintToolbar: the support library's Toolbar.
 */
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * Adds nothing and has only the attribute-set constructor.
 */
public class TintToolbar extends Toolbar {

    public TintToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
