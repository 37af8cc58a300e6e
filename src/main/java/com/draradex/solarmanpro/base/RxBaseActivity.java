/*
 * Lifecycle base for the app's activities, built on RxAppCompatActivity so Rx subscriptions can be
 * tied to the activity's lifecycle.
 */
package com.draradex.solarmanpro.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.draradex.commonutil.apputil.ActivityManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * What AbstractActivity and AbstractAppCompatActivity share: keeps the application context, routes
 * the back key to onBackKey and leaves the shared activity stack when destroyed (subclasses push
 * themselves in onCreate).
 */
public abstract class RxBaseActivity extends RxAppCompatActivity {

    protected Context mAppContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppContext = getApplicationContext();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here by returning true, so the framework's default back
        // handling never runs; subclasses change back behaviour by overriding onBackKey.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackKey() {
        finish();
    }

    /** SubToolbar calls its left and right widgets' handlers on the hosting activity by name. */
    public void onLeftClick() {
        // The left widget acts like the back key, so overriding onBackKey also changes what it
        // does.
        onBackKey();
    }

    public void onRightClick() {
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the shared stack no longer lists an activity that is
        // being torn down.
        ActivityManager.getStackManager().removeActivity(this);
        super.onDestroy();
    }
}
