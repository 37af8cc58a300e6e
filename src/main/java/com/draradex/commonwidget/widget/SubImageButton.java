/*
 * ImageButton that lowers its image alpha to 100 on ACTION_DOWN and restores 255 on ACTION_UP,
 * then passes the event on. setSrcAlpha picks the image-alpha call the platform level supports.
 */
package com.draradex.commonwidget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * 自定义ImageButton
 * （1）按下时降低图片透明度，作为点击反馈。
 *
 */
public class SubImageButton extends ImageButton {

    public SubImageButton(Context context) {
        this(context, null);
    }

    public SubImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setSrcAlpha(100);
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            setSrcAlpha(255);
        }
        invalidate();
        return super.onTouchEvent(event);
    }

    @SuppressLint("NewApi")
    private void setSrcAlpha(int alpha) {
        // From API 16 on, setImageAlpha sets the image alpha. Earlier versions use ImageView's int
        // setAlpha on the same 0–255 scale.
        if(Build.VERSION.SDK_INT >= 16){
            setImageAlpha(alpha);
        }else{
            setAlpha(alpha);
        }
    }
}
