/*
 * Twin of AbstractActivity whose mPActivity field has this class's type; it is set to the activity
 * itself in onCreate, after RxBaseActivity has stored the application context.
 */
package com.draradex.solarmanpro.base;

import android.os.Bundle;

/**
 * Base of the screens that host AbstractAppCompatFragment pages (plant, device and alert
 * details); the same services as AbstractActivity, with mPActivity of this type.
 */
public abstract class AbstractAppCompatActivity extends RxBaseActivity {

    protected AbstractAppCompatActivity mPActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPActivity = this;
    }
}
