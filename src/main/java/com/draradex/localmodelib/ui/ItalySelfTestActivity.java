/*
 * Entry screen for the Italian self-test. It reads the data logger serial and a command from the
 * starting intent and, on a tap, forwards them through ARouter to one of two other localmode
 * screens. The first row passes both values to the command selector, and the second passes only
 * the serial to the result screen. Nothing is sent to the device from here.
 */
package com.draradex.localmodelib.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.constant.Command;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * Menu of the Italian self-test: choose the step to test (the command passed in, SELF_CHECK_SET)
 * or read the running test's result, from which the report opens.
 */
@Route(group = "localmode", path = "/localmode/activity/ItalySelfTestActivity")
public class ItalySelfTestActivity extends AbstractActivity {

    private String mSn;
    private Command mCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_italy_layout);
        // Injection runs before the extras are read by hand. The two fields come straight from the
        // intent, so a missing extra leaves a field null, and that null is passed on unchanged.
        ARouter.getInstance().inject(this);
        mSn = getIntent().getStringExtra("sn");
        mCommand = (Command) getIntent().getSerializableExtra("command");
        SubToolbar toolbar = (SubToolbar) findViewById(R.id.toolbar);
        toolbar.setMidText(getString(R.string.localmode_italyselftest_activity_4));
        toolbar.setRightViewVisiable(View.GONE);
        findViewById(R.id.lyItaly1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The command selector receives the command, the serial and the first row's label
                // as titleStr. mCommand is read at tap time, after onCreate has set it.
                ARouter.getInstance().build("/localmode/activity/SelectorCommandActivity", "localmode")
                        .withSerializable("command", mCommand)
                        .withString("titleStr", getString(R.string.localmode_italyselftest_activity_1))
                        .withString("sn", mSn)
                        .navigation();
            }
        });
        findViewById(R.id.lyItaly2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the serial and this row's label go to the result screen; the command is not
                // passed.
                ARouter.getInstance().build("/localmode/activity/ItalySelfTestResultActivity", "localmode")
                        .withString("titleStr", getString(R.string.localmode_italyselftest_activity_2))
                        .withString("sn", mSn)
                        .navigation();
            }
        });
    }
}
