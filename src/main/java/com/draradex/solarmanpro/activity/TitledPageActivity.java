/*
 * Base for detail screens. A subclass calls showPage once from onCreate with a title and a
 * fragment. showPage sets the shared layout, registers the activity with the stack manager, sets
 * the title, wires the back button and puts the fragment into flContent.
 */
package com.draradex.solarmanpro.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Base of the detail screens (business, user, staff member) that show one page under a title
 * bar with a back button.
 */
public abstract class TitledPageActivity extends AbstractAppCompatActivity {

    protected void showPage(String title, Fragment page) {
        // The layout must contain tvTitle, btnBack and flContent, because the lines below look
        // them up.
        setContentView(R.layout.group_member_main_activity);
        ActivityManager.getStackManager().pushActivity(this);
        ((SubTextView) findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(StringUtil.formatStr(title));
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        // replace removes any fragment already in flContent. commit is asynchronous, so the
        // fragment attaches after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, page).commit();
    }
}
