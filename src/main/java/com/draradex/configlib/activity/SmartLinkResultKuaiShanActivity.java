/*
 * Shows a result screen with two ways onward: a return button to the SmartLinkFirstActivity route,
 * and a tappable phrase in the tip text that opens the SmartLinkReloadActivity route. Both forward
 * loggerSn, loggerWifiPwd, uid and configEntrance, read from the @Autowired fields when tapped.
 * ARouter's inject fills those fields in onCreate. A second styled text block, shown in tvReason,
 * lists further lines of text.
 */
package com.draradex.configlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.configlib.R;

/**
 * 快闪配网
 */

@Route(group = "configlib", path = "/com/draradex/configlib/activity/SmartLinkResultKuaiShanActivity")
public class SmartLinkResultKuaiShanActivity extends AbstractActivity {
    @Autowired
    String loggerSn;
    @Autowired
    String loggerWifiPwd;
    @Autowired
    String routerPwd;//路由器密码
    @Autowired
    String uid;
    @Autowired
    int configEntrance;


    SubImageButton btnBack;
    TextView tvTip;
    TextView tvTitle;
    TextView tvReason;
    Button btnReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_result_kuaishan_activity);
        ARouter.getInstance().inject(this);


        // tvTip is looked up before the span is built because the span's updateDrawState sets
        // tvTip's highlight color whenever the text is drawn.
        tvTip = (TextView) findViewById(R.id.tvTip);
        tvReason = (TextView) findViewById(R.id.tvReason);
        btnReturn = (Button) findViewById(R.id.btnReturn);
        btnBack = (SubImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.configlib_smartlink_flashing_activity_1));
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a SmartLinkFirstActivity is already in the task, the three flags bring it to
                // the front and finish every screen above it, this one included, instead of
                // stacking a new copy.
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkFirstActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("uid", uid)
                        .withInt("configEntrance", configEntrance)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });

        // The underline and click span are chained after the second append. The click route sends
        // the same four values as the return button but without flags, so this screen stays in the
        // back stack behind the reload screen.
        SpanUtils spanUtils = new SpanUtils(mPActivity)
                .append(getString(R.string.configlib_smartlink_failed_common_activity_3))
                .setFontSize(14, true)
                .append(getString(R.string.configlib_smartlink_failed_common_activity_4))
                .setFontSize(14, true)
                .setUnderline()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkReloadActivity", "configlib")
                                .withString("loggerSn", loggerSn)
                                .withString("loggerWifiPwd", loggerWifiPwd)
                                .withString("uid", uid)
                                .withInt("configEntrance", configEntrance)
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));//设置点击后的高亮颜色为透明
                            ds.setColor(getResources().getColor(R.color.configlib_text_blue));
                            ds.setUnderlineText(true);//设置下划线
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        tvTip.setText(spanUtils.create());
        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // the reload phrase would not respond.
        tvTip.setMovementMethod(new LinkMovementMethod());

        // Five strings are appended as lines, each followed by an empty line sized 15. The size 13
        // and text_light_black color are chained last on the builder.
        SpanUtils spanUtils1 = new SpanUtils(mPActivity).appendLine(mPActivity.getString(R.string.configlib_smartlink_failed_common_activity_5))
                .appendLine().setFontSize(15)
                .appendLine(mPActivity.getString(R.string.configlib_smartlink_failed_common_activity_6))
                .appendLine().setFontSize(15)
                .appendLine(mPActivity.getString(R.string.configlib_smartlink_failed_common_activity_7))
                .appendLine().setFontSize(15)
                .appendLine(mPActivity.getString(R.string.configlib_smartlink_failed_common_activity_8))
                .appendLine().setFontSize(15)
                .appendLine(mPActivity.getString(R.string.configlib_smartlink_failed_common_activity_9))
                .appendLine().setFontSize(15)
                .setFontSize(13, true)
                .setForegroundColor(mPActivity.getResources().getColor(R.color.text_light_black));
        tvReason.setText(spanUtils1.create());
    }
}
