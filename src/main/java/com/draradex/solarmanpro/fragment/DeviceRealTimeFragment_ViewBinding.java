/*
 * Fills DeviceRealTimeFragment's two view fields, lyModule and mSvDetail, from its layout; no
 * click listeners are attached. A missing id or wrong view type fails during construction. unbind
 * nulls both fields and can succeed only once.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;

public class DeviceRealTimeFragment_ViewBinding implements Unbinder {
    private DeviceRealTimeFragment target;

    @UiThread
    public DeviceRealTimeFragment_ViewBinding(
            final DeviceRealTimeFragment target, View source) {
        this.target = target;

        target.lyModule= Utils.findRequiredViewAsType(source, R.id.lyModule, "field 'lyModule'", LinearLayout.class);
        target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.mSvDetail, "field 'mSvDetail'", SubScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is cleared before the views, so a second call throws at the check instead of
        // running again.
        DeviceRealTimeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lyModule= null;
        target.mSvDetail = null;

    }
}
