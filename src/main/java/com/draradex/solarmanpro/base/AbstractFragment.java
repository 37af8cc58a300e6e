/*
 * Fragment base that records its host activity and application context when attached.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the pages hosted by an AbstractActivity: mPActivity is the host, typed as T.
 */
public abstract class AbstractFragment<T extends AbstractActivity> extends RxFragment {

    protected T mPActivity;
    protected Context mAppContext;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unchecked cast: a host of another type fails only where mPActivity is used as T, and
        // both fields stay null before onAttach.
        mPActivity = (T) activity;
        mAppContext = activity.getApplicationContext();
    }

    /**
     * Called by the host when the page is shown again; pages that show server data reload here.
     */
    public void onUpdate() {
    }
}
