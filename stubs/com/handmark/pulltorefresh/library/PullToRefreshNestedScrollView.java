/*
 * Stand-in for the PullToRefresh library's scroll view variant: refreshes a
 * RefreshInnerNestedScrollView that holds the children declared inside it, and hands its scroll
 * changes to onInnerScrollViewScrollChanged.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;

public class PullToRefreshNestedScrollView extends PullToRefreshBase<RefreshInnerNestedScrollView> {

    public PullToRefreshNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RefreshInnerNestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        RefreshInnerNestedScrollView scrollView = new RefreshInnerNestedScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.setOnScrollChangedListener(new RefreshInnerNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                onInnerScrollViewScrollChanged(newX, newY, oldX, oldY);
            }
        });
        return scrollView;
    }

    protected void onInnerScrollViewScrollChanged(int newX, int newY, int oldX, int oldY) {
    }
}
