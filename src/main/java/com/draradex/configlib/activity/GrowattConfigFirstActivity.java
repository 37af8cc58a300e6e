/*
 * Shows the first screen of a configuration flow: it receives four routing values, shows styled
 * instruction text, and forwards the same values to the second screen when Next is tapped. ARouter
 * fills the annotated fields from the launch intent during onCreate. Nothing reads them until the
 * Next click, by which time injection has run. The back button defers to the base activity's back
 * handling.
 */
package com.draradex.configlib.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.configlib.R;

/**
 * The path and group registered here let ARouter find this screen.
 */
@Route(path = "/com/draradex/configlib/activity/GrowattConfigFirstActivity", group = "configlib")
public class GrowattConfigFirstActivity extends AbstractActivity {

    SubImageButton btnBack;
    TextView tvTitle;
    Button btnNext;
    TextView tvHowSet;
    TextView tvInfo;

    /**
     * These four fields stay null or 0 until ARouter.inject runs in onCreate. The injector reads
     * them from intent extras keyed by these exact names.
     */
    @Autowired
    String loggerSn;
    @Autowired
    String loggerWifiPwd;
    @Autowired
    String uid;
    @Autowired
    int configEntrance;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_growatt_config_frist_activity);
        // Injection reads getIntent(), so it must run before anything uses the four routed fields.
        ARouter.getInstance().inject(this);
        // These lookups need the layout set by setContentView above, or each would return null.
        btnBack = (SubImageButton) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnNext = (Button) findViewById(R.id.btnNext);
        tvHowSet = (TextView) findViewById(R.id.tvHowSet);
        tvInfo = (TextView) findViewById(R.id.tvInfo);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same four keys the injector reads, so the second screen can receive
                // these values by the same autowiring.
                ARouter.getInstance().build("/com/draradex/configlib/activity/GrowattConfigSecActivity","configlib")
                        .withString("loggerSn",loggerSn)
                        .withString("loggerWifiPwd",loggerWifiPwd)
                        .withString("uid",uid)
                        .withInt("configEntrance",configEntrance)
                        .navigation();
            }
        });

        // Builds the info text line by line. First come two bold black lines at size 15, the first
        // followed by one blank line and the second by two. Then come five gray lines at size 13.
        // Every line, blank ones included, gets a line height of 20 dip converted to pixels. Each
        // styling call applies to the line appended just before it.
        SpanUtils spanUtils = new SpanUtils(mPActivity)
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_4))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.black))
                .setBold()
                .setFontSize(15, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine().setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_5))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.black))
                .setBold()
                .setFontSize(15, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine().setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine().setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_6))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.gray))
                .setFontSize(13, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_7))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.gray))
                .setFontSize(13, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_8))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.gray))
                .setFontSize(13, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_9))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.gray))
                .setFontSize(13, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.configlib_growatt_config_first_activity_10))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.gray))
                .setFontSize(13, true)
                .setLineHeight(SizeUtils.dip2px(mAppContext, 20));

        // create() turns the appended lines and their styles into the text shown in tvInfo.
        tvInfo.setText(spanUtils.create());

        // Without a LinkMovementMethod, any clickable spans in this text would not respond to
        // taps.
        tvInfo.setMovementMethod(new LinkMovementMethod());
    }
}
