/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): a vertical container around
 * a refreshable view. Pulling past the top (or bottom) of the inner view, or setRefreshing(),
 * starts a refresh that calls the listener back; onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.draradex.sinengbusiness.R;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    protected final View mStartIndicator;
    protected final View mEndIndicator;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private final int mTouchSlop;
    private float mInitialY;
    private Mode mPullDirection;
    private boolean mAddingOwnViews;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        setMode(Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, Mode.PULL_FROM_START.ordinal())]);
        a.recycle();
        // This stub uses plain spinners as the pull indicators, where the library shows loading
        // layouts with an arrow or image and pull, release and refreshing labels.
        mStartIndicator = new ProgressBar(context);
        mEndIndicator = new ProgressBar(context);
        mStartIndicator.setVisibility(GONE);
        mEndIndicator.setVisibility(GONE);
        mRefreshableView = createRefreshableView(context, attrs);
        mAddingOwnViews = true;
        addRefreshableView(mRefreshableView);
        mAddingOwnViews = false;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Places the indicators and the refreshable view; a list puts its indicators in its rows. */
    protected void addRefreshableView(T refreshableView) {
        addView(mStartIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mEndIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((LayoutParams) mStartIndicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) mEndIndicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
    }

    /** Children declared inside this view in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mAddingOwnViews && mRefreshableView instanceof ViewGroup
                && !(mRefreshableView instanceof android.widget.AdapterView)) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
        // In this stub only a one-way mode changes the current mode, so BOTH or DISABLED keeps the
        // previous direction; the library instead resets the current mode to PULL_FROM_START when
        // BOTH is set.
        if (mode == Mode.PULL_FROM_START || mode == Mode.PULL_FROM_END) {
            mCurrentMode = mode;
        }
    }

    public final void setCurrentMode(Mode mode) {
        mCurrentMode = mode;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Starts a refresh in the current mode's direction and calls the listener. */
    public final void setRefreshing() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        (mCurrentMode == Mode.PULL_FROM_END ? mEndIndicator : mStartIndicator).setVisibility(VISIBLE);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mStartIndicator.setVisibility(GONE);
        mEndIndicator.setVisibility(GONE);
    }

    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    private void detectPull(float y) {
        float dy = y - mInitialY;
        if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mPullDirection = Mode.PULL_FROM_START;
        } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mPullDirection = Mode.PULL_FROM_END;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
            mPullDirection = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectPull(ev.getY());
        }
        return mPullDirection != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mPullDirection = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == null) {
                    detectPull(ev.getY());
                }
                if (mPullDirection != null) {
                    mRefreshableView.setTranslationY((ev.getY() - mInitialY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                mRefreshableView.setTranslationY(0);
                Mode direction = mPullDirection;
                mPullDirection = null;
                // In this stub a drag of more than three touch slops starts a refresh, while the
                // library needs the pull to pass the full height of its loading header.
                if (direction != null && Math.abs(ev.getY() - mInitialY) > 3 * mTouchSlop) {
                    mCurrentMode = direction;
                    setRefreshing();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mRefreshableView.setTranslationY(0);
                mPullDirection = null;
                break;
            default:
                break;
        }
        return true;
    }
}
