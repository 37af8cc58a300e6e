/*
 * Shows a settings screen with a back button and two rows that open the personal information
 * screen and the preference screen. onCreate sets the layout before ButterKnife.bind, because
 * binding searches the inflated views. It then pushes the activity onto the app's activity stack
 * manager. Clicks reach the annotated methods through the matching binding class.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class PersonalSettingActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lyInformation)
    LinearLayout lyInformation;
    @BindView(R.id.lyPreference)
    LinearLayout lyPreference;

    /**
     * Starts this screen from the given activity through AppUtil with an empty Bundle, so the
     * screen receives no extras.
     */
    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, PersonalSettingActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting_activity);
        // Must follow setContentView; run earlier, the required views would not exist and binding
        // would fail.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        initView();
    }

    @OnClick(R.id.lyInformation)
    void toModifyInformation() {
        PersonalInformationActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.lyPreference)
    void toModifyPreference() {
        PreferenceSettingActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    private void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
