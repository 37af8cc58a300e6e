/*
 * Hosts one of three real-time fragments in a container and asks the shown one to send its
 * request. The first fragment is added synchronously in onCreate, and each tab click swaps in a
 * new instance. refresh runs in onStart, after every swap and on the refresh button, always
 * against mCurrent. mSN is public and holds the serial number from the intent.
 */
package com.draradex.dylocalmode.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.view.fragment.RTInvertorFragment;
import com.draradex.dylocalmode.view.fragment.RTSmartLoadFragment;
import com.draradex.dylocalmode.view.fragment.RTSolarFragment;

/**
 * Real-time data of the logger's inverter in three tabs: solar, inverter, smart load.
 */
public class RTActivity extends AbstractActivity implements View.OnClickListener {

    public String mSN;

    /**
     * Always the fragment last put in the container; refresh picks the doSend to call by its type.
     */
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_activity_rt);
        setTitle(R.string.dy_real_time);
        mSN = getIntent().getStringExtra("sn");

        findViewById(R.id.dy_tab_solar).setOnClickListener(this);
        findViewById(R.id.dy_tab_inverter).setOnClickListener(this);
        findViewById(R.id.dy_tab_smart_load).setOnClickListener(this);
        findViewById(R.id.dy_btn_refresh).setOnClickListener(this);
        mCurrent = new RTSolarFragment();
        // commitNow attaches the fragment before onCreate returns, so it is already in place when
        // onStart calls refresh.
        getSupportFragmentManager().beginTransaction().replace(R.id.dy_rt_container, mCurrent).commitNow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the fragments' views exist from here on
        refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dy_tab_solar) {
            // A fresh fragment is built on every tap, even for the tab already shown, and replaces
            // the old one together with its state.
            show(new RTSolarFragment());
        } else if (id == R.id.dy_tab_inverter) {
            show(new RTInvertorFragment());
        } else if (id == R.id.dy_tab_smart_load) {
            show(new RTSmartLoadFragment());
        } else if (id == R.id.dy_btn_refresh) {
            refresh();
        }
    }

    private void show(Fragment fragment) {
        mCurrent = fragment;
        // Committed synchronously, so the new fragment is attached before refresh sends through
        // it.
        getSupportFragmentManager().beginTransaction().replace(R.id.dy_rt_container, fragment).commitNow();
        refresh();
    }

    private void refresh() {
        // Each fragment class is checked and cast separately; a fragment type not listed here is
        // never refreshed.
        if (mCurrent instanceof RTSolarFragment) {
            ((RTSolarFragment) mCurrent).doSend();
        } else if (mCurrent instanceof RTInvertorFragment) {
            ((RTInvertorFragment) mCurrent).doSend();
        } else if (mCurrent instanceof RTSmartLoadFragment) {
            ((RTSmartLoadFragment) mCurrent).doSend();
        }
    }
}
