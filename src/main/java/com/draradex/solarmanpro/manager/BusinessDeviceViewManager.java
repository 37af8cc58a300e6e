/*
 * Builds three device summary cards once, caches them in mBusinessOperaCards and reattaches them
 * to a container on each manageBusinessOperaCard call. updateCountStatusData then pushes one
 * DeviceCountInfoRetBean to every cached card. It therefore has an effect only after the cards
 * have been built, and it reaches only those whose build succeeded.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.DeviceCountInfoRetBean;
import com.draradex.solarmanpro.view.BusinessDeviceActiveBriefView;
import com.draradex.solarmanpro.view.BusinessDeviceRelatedBriefView;
import com.draradex.solarmanpro.view.BusinessDeviceStatusBriefView;

import java.util.TimeZone;

public class BusinessDeviceViewManager {

    private Context mPActivity;
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * Falls back to the device default zone in the constructor, so the cards never get a null
     * zone.
     */
    private TimeZone businessTimeZone;

    /**
     * Slot index sets the display order: status at 0, active at 1, related at 2.
     */
    private View[] mBusinessOperaCards = new View[3];

    public BusinessDeviceViewManager(Context context, TimeZone timeZone) {
        mPActivity = context;
        businessTimeZone = timeZone;
        if (businessTimeZone == null) businessTimeZone = TimeZone.getDefault();

        // Reallocates the array the field initializer already made, so a new manager always starts
        // with no cards.
        mBusinessOperaCards = new View[3];
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a card only when its slot is null, so the listener and zone are bound once, at
     * creation; a later call with another listener does not rebind existing cards. A failed build
     * leaves the slot null, and the next call tries again.
     */
    public void manageBusinessOperaCard(ViewGroup vg,
                                        BusinessOperaViewOnClickListener listener) {
        if (vg == null) return;
        // This detaches the cached cards only from vg. A card still attached to a different parent
        // would make addView throw, so the cards are reattached to vg each time.
        vg.removeAllViews();

        if (mBusinessOperaCards[0] == null) {
            BusinessDeviceStatusBriefView view = BusinessDeviceStatusBriefView.build(mPActivity, BusinessDeviceStatusBriefView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[0] = view;
        }
        if (mBusinessOperaCards[1] == null) {
            BusinessDeviceActiveBriefView view = BusinessDeviceActiveBriefView.build(mPActivity, BusinessDeviceActiveBriefView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[1] = view;
        }

        if (mBusinessOperaCards[2] == null) {
            BusinessDeviceRelatedBriefView view = BusinessDeviceRelatedBriefView.build(mPActivity, BusinessDeviceRelatedBriefView.class);
            if (view != null) {
                view.init(listener, businessTimeZone);
            }
            mBusinessOperaCards[2] = view;
        }

        // Adds the cards in slot order and skips any slot whose build returned null.
        for (View v : mBusinessOperaCards) if (v != null) vg.addView(v, mLayoutParams);
    }

    /**
     * Every card gets the same response object unchanged, and the separate instanceof checks route
     * it by card class.
     */
    public void updateCountStatusData(DeviceCountInfoRetBean response) {
        for (View v : mBusinessOperaCards) {
            if (v instanceof BusinessDeviceStatusBriefView) {
                ((BusinessDeviceStatusBriefView) v).update(response);
            }
            if (v instanceof BusinessDeviceActiveBriefView) {
                ((BusinessDeviceActiveBriefView) v).update(response);
            }
            if (v instanceof BusinessDeviceRelatedBriefView) {
                ((BusinessDeviceRelatedBriefView) v).update(response);
            }
        }
    }

}
