/*
 * Stand-in for the PullToRefresh library's inner scroll view: the NestedScrollView that a
 * PullToRefreshNestedScrollView refreshes; it reports its scroll changes to its owner.
 */
package com.handmark.pulltorefresh.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;

public class RefreshInnerNestedScrollView extends NestedScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int newX, int newY, int oldX, int oldY);
    }

    private OnScrollChangedListener mListener;

    public RefreshInnerNestedScrollView(Context context) {
        super(context);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
