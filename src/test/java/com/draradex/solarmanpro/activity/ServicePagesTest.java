/*
 * Builds the recharge and insurance activities, both of them WebViewActivity, and compares the
 * address each web view last loaded with the one BaseUrlHelper formats. The address is read
 * through Robolectric's WebView shadow. The recharge page's title text is checked as well.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.widget.SubTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SIM recharge and insurance services open their pages, at the addresses BaseUrlHelper gives,
 * under their titles.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {

    @Test
    public void rechargeAndInsuranceOpenTheirPages() {
        // setupActivity creates, starts and resumes the activity, so a page loaded during start-up
        // has already been recorded by the shadow.
        WebViewActivity recharge = Robolectric.setupActivity(SimCardRechargeActivity.class);
        WebViewActivity insurance = Robolectric.setupActivity(InsuranceActivity.class);

        assertEquals(BaseUrlHelper.formatRechargeUrl(),
                shadowOf((WebView) recharge.findViewById(R.id.webView)).getLastLoadedUrl());
        // Only the recharge title is compared. For the insurance page, only the loaded address is
        // checked.
        assertEquals("SIM recharge", ((SubTextView) recharge.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(BaseUrlHelper.formatInsuranceUrl(),
                shadowOf((WebView) insurance.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
