/*
 * Activity with two tabs, real-time data and parameter settings, that shows one of two fragments
 * in layoutContent. Both fragments get the logger serial number from the intent as an argument.
 * onCreate must read the intent before initWidget shows the serial number, and must fill the
 * fragment list in initData before anything indexes into it. After the activity is recreated,
 * fragments are found again by the tags "0" and "1", so none is added twice. Switching tabs
 * recolours the tab bar, hides the current fragment, adds the target once and shows it.
 */
package com.draradex.localmode.invt.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.localmode.invt.R;

import java.util.ArrayList;

public class INVTMainActivity extends AbstractActivity implements View.OnClickListener {

    private TextView tvRealTimeData;
    private ImageView ivRealTimeData;
    private TextView tvParameterSettings;
    private ImageView ivParameterSettings;
    /**
     * Position 0 holds the real-time fragment and position 1 the settings fragment; the position
     * also serves as the fragment's tag.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, which matches the first tab being selected when the activity opens.
     */
    private int fragmentPosition;
    private String loggerSN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invt_activity_main);
        getIntentData();
        initWidget();
        initData();
        // fragments.get(1) is only safe here because initData has already filled the list.
        if (savedInstanceState != null && fragments.get(1).isAdded()) {
            // A restored second tab may still be visible, while the tab bar starts on the first tab.
            getSupportFragmentManager().beginTransaction().hide(fragments.get(1)).commit();
        }
        loadFragment(0);
    }

    private void getIntentData() {
        loggerSN = getIntent().getStringExtra("loggerSN");
    }

    private void initData() {
        final Bundle bundle = new Bundle();
        bundle.putString("loggerSN", loggerSN);

        RealTimeDataFragment realTimeDataFragment =
                (RealTimeDataFragment) getSupportFragmentManager().findFragmentByTag("0");
        if (realTimeDataFragment == null) {
            realTimeDataFragment = new RealTimeDataFragment();
            realTimeDataFragment.setArguments(bundle);
        }
        fragments.add(realTimeDataFragment);

        ParamSettingFragment paramSettingFragment =
                (ParamSettingFragment) getSupportFragmentManager().findFragmentByTag("1");
        if (paramSettingFragment == null) {
            paramSettingFragment = new ParamSettingFragment();
            paramSettingFragment.setArguments(bundle);
        }
        fragments.add(paramSettingFragment);
    }

    private void initWidget() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        TextView tvLoggerSN = (TextView) findViewById(R.id.tvLoggerSN);
        tvLoggerSN.setText(loggerSN);

        tvRealTimeData = (TextView) findViewById(R.id.tvRealTimeData);
        ivRealTimeData = (ImageView) findViewById(R.id.ivRealTimeData);
        tvParameterSettings = (TextView) findViewById(R.id.tvParameterSettings);
        ivParameterSettings = (ImageView) findViewById(R.id.ivParameterSettings);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.layoutRealTimeData) {
            setTab(0);
        } else if (id == R.id.layoutParameterSettings) {
            setTab(1);
        }
    }

    private void setTab(int position) {
        // Tapping the tab that is already selected does nothing.
        if (fragmentPosition == position) {
            return;
        }
        switch (position) {
            case 0:
                tvRealTimeData.setTextColor(getResources().getColor(R.color.theme));
                ivRealTimeData.setBackgroundColor(getResources().getColor(R.color.theme));
                tvParameterSettings.setTextColor(getResources().getColor(R.color.lightBlack));
                ivParameterSettings.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 1:
                tvRealTimeData.setTextColor(getResources().getColor(R.color.lightBlack));
                ivRealTimeData.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvParameterSettings.setTextColor(getResources().getColor(R.color.theme));
                ivParameterSettings.setBackgroundColor(getResources().getColor(R.color.theme));
                break;
        }
        // loadFragment hides the fragment at the old fragmentPosition, so the position may only be
        // updated after it runs.
        loadFragment(position);
        fragmentPosition = position;
    }

    private void loadFragment(int position) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragments.get(fragmentPosition));
        if (!fragments.get(position).isAdded()) {
            // The tag must match the one looked up in initData so the fragment can be found after
            // recreation.
            fragmentTransaction.add(R.id.layoutContent, fragments.get(position), String.valueOf(position));
        }
        fragmentTransaction.show(fragments.get(position));
        fragmentTransaction.commit();
    }
}
