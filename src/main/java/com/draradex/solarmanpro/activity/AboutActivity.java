/*
 * Static About screen. startFrom opens it through AppUtil with an empty bundle, and onCreate
 * registers it with the shared activity stack, sets the title and a version line of the label plus
 * AppUtil's version text, and makes the back button leave through onBackKey.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * About page: the app's name and version.
 */
public class AboutActivity extends AbstractActivity {

    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, AboutActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Registering with the stack manager lets app-wide code find or finish this screen along
        // with the others.
        ActivityManager.getStackManager().pushActivity(this);
        ((SubTextView) findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(R.string.about_activity_title);
        ((SubTextView) findViewById(R.id.tvVersion)).setText(
                getResources().getString(R.string.about_activity_version) + " " + AppUtil.getVersionV(mAppContext));
        // The on-screen back button takes the same onBackKey path as the hardware key.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
    }
}
