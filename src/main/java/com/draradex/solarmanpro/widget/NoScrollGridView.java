/*
 * A GridView that measures tall enough to show all its rows, so it does not scroll by itself, and
 * can report touches that end on empty space. One OnTouchBlankListener is held at a time; a later
 * add replaces the earlier one.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    private OnTouchBlankListener onTouchBlankListener;

    public void addOnTouchBlankListener(OnTouchBlankListener onTouchBlankListener) {
        this.onTouchBlankListener = onTouchBlankListener;
    }

    public void removeOnTouchBlankListener() {
        this.onTouchBlankListener = null;
    }

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry; with AT_MOST the grid takes the full height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onTouchBlankListener != null) {
            // pointToPosition returns -1 when no item lies under the point; only ACTION_UP on
            // blank space fires the listener and consumes the event, so down and move events still
            // reach GridView.
            if (pointToPosition((int) ev.getX(), (int) ev.getY()) == -1) {
                if(ev.getAction() == MotionEvent.ACTION_UP) {
                    onTouchBlankListener.OnTouchBlank();
                    return true;
                }

            }

        }
        return super.onTouchEvent(ev);
    }

    public interface OnTouchBlankListener {
        void OnTouchBlank();
    }
}
