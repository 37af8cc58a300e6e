package com.draradex.localmodelib.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.constant.Command;

/**
 * Menu of country and grid limit settings; each button opens the generic command screen for one
 * command.
 */
@Route(group = "localmode", path = "/localmode/activity/CountrySettingsActivity")
public class CountrySettingsActivity extends AbstractActivity {

    private String mSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_country_settings_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // sn is only passed on; each target screen reads it with the command and titleStr extras.
        mSn = getIntent().getStringExtra("sn");
    }

    @OnClick(R2.id.btn_country_setting_1)
    void on1() {
        // Language and law pick from a fixed set of options, so they open the selector screen.
        ARouter.getInstance()
                .build("/localmode/activity/SelectorCommandActivity", "localmode")
                .withSerializable("command", Command.COUNTRY_LANGUAGE)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_1))
                .withString("sn", mSn).navigation();
    }

    @OnClick(R2.id.btn_country_setting_2)
    void on2() {
        // Same extras as on1; only the order of the builder calls differs, which does not matter.
        ARouter.getInstance()
                .build("/localmode/activity/SelectorCommandActivity", "localmode")
                .withSerializable("command", Command.COUNTRY_LAW)
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_2))
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_3)
    void on3() {
        // Delays and limits take a typed value, so these open the input screen.
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.COUNTRY_SWITCH_DELAY)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_3))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_4)
    void on4() {
        // Voltage limits use the same input screen, changing only the command and title.
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_V_1_UPPER_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_4))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_5)
    void on5() {
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_V_2_UPPER_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_5))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_6)
    void on6() {
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_V_1_FLOOR_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_6))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_7)
    void on7() {
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_V_2_FLOOR_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_7))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_8)
    void on8() {
        // Frequency limits follow the same pattern as the voltage limits above.
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_FRE_1_UPPER_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_8))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_9)
    void on9() {
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_FRE_2_UPPER_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_9))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_10)
    void on10() {
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_FRE_1_FLOOR_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_10))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.btn_country_setting_11)
    void on11() {
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode")
                .withSerializable("command", Command.GRID_FRE_2_FLOOR_LIMIT)
                .withString("titleStr", mAppContext.getString(R.string.localmode_country_setting_activity_11))
                .withString("sn", mSn)
                .navigation();
    }
}
