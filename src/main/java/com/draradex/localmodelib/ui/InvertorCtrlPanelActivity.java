/*
 * Hosts two pages for one logger and switches between them with a tab group. Both fragments are
 * made once in onCreate and reused, so a tab change puts an existing instance into the container
 * instead of building a new one.
 */
package com.draradex.localmodelib.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.fragment.ParamReadWriteFragment;
import com.draradex.localmodelib.fragment.SelfDefineFragment;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * Control panel of the inverter behind data logger mSn: the parameter menus and the custom frames
 * page, one tab each.
 */
@Route(group = "localmode", path = "/localmode/activity/InvertorCtrlPanelActivity")
public class InvertorCtrlPanelActivity extends AbstractActivity {

    /**
     * The logger's serial number; the pages pass it on to every command screen.
     */
    public String mSn;

    private ParamReadWriteFragment paramFragment;
    private SelfDefineFragment selfDefineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_invertor_ctrl_panel_layout);
        ARouter.getInstance().inject(this);
        // Read straight from the intent after injection; a missing extra leaves mSn null, and the
        // title and pages then carry that null.
        mSn = getIntent().getStringExtra("sn");
        SubToolbar toolbar = (SubToolbar) findViewById(R.id.toolbar);
        toolbar.setMidText(getString(R.string.localmode_buchong_6, mSn));
        toolbar.setRightViewVisiable(android.view.View.GONE);
        paramFragment = new ParamReadWriteFragment();
        selfDefineFragment = new SelfDefineFragment();
        // The parameter page is shown first, whatever tab the layout has checked.
        showPage(paramFragment);
        ((RadioGroup) findViewById(R.id.rgTab)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any tab other than rbSelfDefine shows the parameter page.
                showPage(checkedId == R.id.rbSelfDefine ? selfDefineFragment : paramFragment);
            }
        });
    }

    private void showPage(Fragment fragment) {
        // commit runs the swap later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, fragment).commit();
    }
}
