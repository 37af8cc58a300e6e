/*
 * Activity base that stores itself in mPActivity after the parent onCreate, so subclasses can hand
 * a typed reference to their pages and helpers.
 */
package com.draradex.solarmanpro.base;

import android.os.Bundle;

/**
 * Base of the screens: keeps the activity for subclasses; the rest comes from RxBaseActivity.
 */
public abstract class AbstractActivity extends RxBaseActivity {

    protected AbstractActivity mPActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPActivity = this;
    }
}
