/*
 * Shows a chooser of four result screens, each opened by tapping a layout row, and plays two frame
 * animations on image views while the screen is in the foreground. ARouter's inject fills the
 * @Autowired fields in onCreate, and each tap forwards them. The KuaiShan and XiMie routes get all
 * five values. ManShan and Changliang get only loggerSn, loggerWifiPwd and configEntrance, which
 * are the fields those two screens inject.
 */
package com.draradex.configlib.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.configlib.R;

@Route(group = "configlib", path = "/com/draradex/configlib/activity/SmartLinkResultUnknowActivity")
public class SmartLinkResultUnknowActivity extends AbstractActivity {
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
    TextView tvTitle;//标题
    LinearLayout lyManshan;//慢闪
    LinearLayout lyKuaishan;//快闪
    LinearLayout lyChangliang;//常亮
    LinearLayout lyXimie;
    ImageView ivManshan;
    ImageView ivKuaishan;

    /**
     * Kept as fields so that onResume and onPause start and stop the same instances that onCreate
     * set on the image views.
     */
    private AnimationDrawable aniDrawableKuaishan;
    private AnimationDrawable aniDrawableManshan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_result_unknow_activity);
        ARouter.getInstance().inject(this);


        btnBack = (SubImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        ivManshan = (ImageView) findViewById(R.id.ivManshan);
        ivKuaishan = (ImageView) findViewById(R.id.ivKuaishan);
        // The casts require these drawable resources to be frame animations; any other drawable
        // type throws ClassCastException here.
        aniDrawableKuaishan = (AnimationDrawable) getResources().getDrawable(R.drawable.configlib_frame_anim_kuaishan);
        aniDrawableManshan = (AnimationDrawable) getResources().getDrawable(R.drawable.configlib_frame_anim_manshan);

        // Each animation is attached to its view here but not started. Starting is left to
        // onResume, which Android calls after onCreate, so both animations begin on first display.
        ivKuaishan.setImageDrawable(aniDrawableKuaishan);
        ivManshan.setImageDrawable(aniDrawableManshan);


        lyManshan = (LinearLayout) findViewById(R.id.lyManshan);
        lyKuaishan = (LinearLayout) findViewById(R.id.lyKuaishan);
        lyChangliang = (LinearLayout) findViewById(R.id.lyChangliang);
        lyXimie = (LinearLayout) findViewById(R.id.lyXimie);
        // The tap handlers read the fields at tap time, so they forward what inject set. None of
        // them passes flags or finishes this screen, so going back from the opened screen returns
        // here.
        lyKuaishan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkResultKuaiShanActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("routerPwd", routerPwd)
                        .withString("uid", uid)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });
        lyXimie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkResultXiMieActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("routerPwd", routerPwd)
                        .withString("uid", uid)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });

        lyManshan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the three values SmartLinkResultManShanActivity injects; routerPwd
                // and uid are left out.
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkResultManShanActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });
        lyChangliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkResultChangliangActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });
    }

    @Override
    protected void onPause() {
        // Stopping here halts frame updates whenever another screen covers this one, such as a
        // screen opened by one of these rows.
        super.onPause();
        if (aniDrawableKuaishan != null) {
            aniDrawableKuaishan.stop();
        }
        if (aniDrawableManshan != null) {
            aniDrawableManshan.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on every return to the foreground, so animations stopped
        // in onPause resume.
        if (aniDrawableKuaishan != null) {
            aniDrawableKuaishan.start();
        }
        if (aniDrawableManshan != null) {
            aniDrawableManshan.start();
        }
    }
}
