package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.util.AppUtil;

/**
 * Shows the SIM card recharge page at the address BaseUrlHelper gives.
 */
public class SimCardRechargeActivity extends WebViewActivity {

    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, SimCardRechargeActivity.class, new Bundle());
    }

    @Override
    protected String pageUrl(Bundle extras) {
        return BaseUrlHelper.formatRechargeUrl();
    }

    @Override
    protected String pageTitle(Bundle extras) {
        return getResources().getString(R.string.sim_card_recharge_activity_title);
    }
}
