/*
 * Settings menu that opens one of four generic command screens for the device whose serial arrives
 * in the sn extra. Each of the eight rows is bound to a handler that builds an ARouter navigation
 * carrying a Command constant, the sn and a title string. The chosen route decides the kind of
 * screen: a time picker, a selector, an input screen or a button screen. mSn is read once in
 * onCreate and then forwarded by every click, so the rows pass null if the extra was absent.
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

@Route( group = "localmode" , path = "/localmode/activity/GeneralSettingsActivity" )
public class GeneralSettingsActivity extends AbstractActivity {

    /**
     * SN
     */
    private String mSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_general_settings_layout);
        ButterKnife.bind(this);
        ARouter.getInstance()
                .inject(this);
        // Read after binding. Clicks cannot arrive before onCreate returns, so every handler sees
        // this value.
        mSn = getIntent().getStringExtra( "sn" );
    }

    /**
     * R2 ids are used in the annotations because annotation values must be compile-time constants,
     * while layout and string lookups use R ids at runtime.
     */
    @OnClick( R2.id.lyCommon1 )
    void on1(){
        // The system time command goes to the time picker screen. The extras use the keys command,
        // sn and titleStr, and the receiving screens must read them by the same names.
        ARouter.getInstance()
                .build("/localmode/activity/TimePickerCommandActivity", "localmode")
                .withSerializable( "command", Command.GENERAL_SYSTEM_TIME )
                .withString( "sn" , mSn)
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_1 ))
                .navigation();
    }

    @OnClick( R2.id.lyCommon2 )
    void on2(){
        // GENERAL_SWITCH, GENERAL_REACTIVE_POWER_MODE_CONTRAL and GENERAL_AI share the selector
        // screen; they differ only in the command extra and the title.
        ARouter.getInstance()
                .build("/localmode/activity/SelectorCommandActivity", "localmode")
                .withSerializable( "command", Command.GENERAL_SWITCH )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_2 ))
                .withString( "sn" , mSn)
                .navigation();
    }

    @OnClick( R2.id.lyCommon3 )
    void on3(){
        ARouter.getInstance()
                .build("/localmode/activity/SelectorCommandActivity", "localmode")
                .withSerializable( "command", Command.GENERAL_REACTIVE_POWER_MODE_CONTRAL )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_3 ))
                .withString( "sn" , mSn)
                .navigation();
    }

    @OnClick( R2.id.lyCommon4 )
    void on4(){
        // GENERAL_ACTIVE_POWER_SETTING, GENERAL_PF_SETTINGS and GENERAL_ANTI_BACKFLOW share the
        // input screen, told apart by the command extra.
        ARouter.getInstance()
                .build( "/localmode/activity/InputCommandActivity" , "localmode" )
                .withSerializable( "command" , Command.GENERAL_ACTIVE_POWER_SETTING )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_4 ))
                .withString( "sn" , mSn)
                .navigation();
    }

    @OnClick( R2.id.lyCommon5 )
    void on5(){
        ARouter.getInstance()
                .build( "/localmode/activity/InputCommandActivity" , "localmode" )
                .withSerializable( "command" , Command.GENERAL_PF_SETTINGS )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_5 ))
                .withString( "sn" , mSn)
                .navigation();
    }

    @OnClick( R2.id.lyCommon6 )
    void on6(){
        // GENERAL_DRM is the only command sent to the button screen.
        ARouter.getInstance()
                .build("/localmode/activity/ButtonCommandActivity", "localmode")
                .withSerializable( "command", Command.GENERAL_DRM )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_6 ))
                .withString( "sn" , mSn)
                .navigation();
    }

    @OnClick( R2.id.lyCommon7 )
    void on7(){
        ARouter.getInstance()
                .build("/localmode/activity/SelectorCommandActivity", "localmode")
                .withSerializable( "command", Command.GENERAL_AI )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_7 ))
                .withString( "sn" , mSn)
                .navigation();
    }

    @OnClick( R2.id.lyCommon8 )
    void on8(){
        ARouter.getInstance()
                .build( "/localmode/activity/InputCommandActivity" , "localmode" )
                .withSerializable( "command" , Command.GENERAL_ANTI_BACKFLOW )
                .withString( "titleStr" , mAppContext.getString( R.string.localmode_common_setting_activity_8 ))
                .withString( "sn" , mSn)
                .navigation();
    }
}
