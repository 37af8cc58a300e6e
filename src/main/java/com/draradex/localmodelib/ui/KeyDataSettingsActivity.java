/*
 * Menu of key-data settings for one device. Each of the eight rows opens a generic command screen
 * through ARouter. The row's click handler chooses which screen opens, and each call passes the
 * same three extras: a Command value, the serial number and a title string. The serial number is
 * read from the intent in onCreate and passed on unchanged, so every row depends on the extra
 * given when this screen was opened.
 */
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

@Route(path = "/localmode/activity/KeyDataSettingsActivity",
        group = "localmode")
public class KeyDataSettingsActivity extends AbstractActivity {

    private String mSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_keydata_settings_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Null when the launching intent lacks "sn"; that null is passed on to every screen opened
        // below.
        mSn = getIntent().getStringExtra("sn");
    }

    @OnClick(R2.id.lyKeyset1)
    void on1() {
        // Rows 1, 2, 4, 6 and 8 open SelectorCommandActivity, rows 3 and 5 open
        // ButtonCommandActivity, and only row 7 opens InputCommandActivity. Which command is
        // edited is decided by the serialized Command value, not by the screen.
        ARouter.getInstance().build("/localmode/activity/SelectorCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_CTRL_FLAG)
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_1))
                .navigation();
    }

    @OnClick(R2.id.lyKeyset2)
    void on2() {
        ARouter.getInstance().build("/localmode/activity/SelectorCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_INVERTOR_RESET_ENABLE)
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_2))
                .navigation();
    }

    @OnClick(R2.id.lyKeyset3)
    void on3() {
        // Restoring defaults goes to the button screen, which shows no selector or input field.
        ARouter.getInstance().build("/localmode/activity/ButtonCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_PARAM_RESTORE_DEFAULTS)
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_3))
                .navigation();
    }

    @OnClick(R2.id.lyKeyset4)
    void on4() {
        // The extras are stored by name, so calling the withString methods in a different order
        // makes no difference.
        ARouter.getInstance().build("/localmode/activity/SelectorCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_CLEAR_RECORD_ENABLE)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_4))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.lyKeyset5)
    void on5() {
        ARouter.getInstance().build("/localmode/activity/ButtonCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_CLEAR_RECORD)
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_5))
                .navigation();
    }

    @OnClick(R2.id.lyKeyset6)
    void on6() {
        ARouter.getInstance().build("/localmode/activity/SelectorCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_TOTAL_ENERGY_OFFSET_ENABLE)
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_6))
                .navigation();
    }

    @OnClick(R2.id.lyKeyset7)
    void on7() {
        // The energy offset is the only value in this menu typed in by hand; the matching enable
        // flag is set in row 6 through the selector screen.
        ARouter.getInstance().build("/localmode/activity/InputCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_TOTAL_ENERGY_OFFSET)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_7))
                .withString("sn", mSn)
                .navigation();
    }

    @OnClick(R2.id.lyKeyset8)
    void on8() {
        ARouter.getInstance().build("/localmode/activity/SelectorCommandActivity", "localmode").withSerializable("command", Command.KEY_DATA_QUICK_CTRL_ENABLE)
                .withString("titleStr", mAppContext.getString(R.string.localmode_keydata_setting_activity_8))
                .withString("sn", mSn)
                .navigation();
    }
}
