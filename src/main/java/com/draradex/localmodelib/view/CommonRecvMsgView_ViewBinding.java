/*
 * Looks up the four TextViews of a CommonRecvMsgView by id under a source view and stores them in
 * its fields, then clears them on unbind. Each lookup is required, so a layout missing one of
 * these ids makes construction throw.
 */
package com.draradex.localmodelib.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;


public class CommonRecvMsgView_ViewBinding implements Unbinder {
    private CommonRecvMsgView target;

    @UiThread
    public CommonRecvMsgView_ViewBinding(CommonRecvMsgView target) {
        // Uses the item view itself as the root to search for the ids.
        this(target, target);
    }

    @UiThread
    public CommonRecvMsgView_ViewBinding(CommonRecvMsgView target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonRecvMsgView target = this.target;
        // target is set to null below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the item's references to its child views.
        target.tvStatus = null;
        target.tvResult = null;
        target.tvNodata = null;
        target.tvDate = null;
    }
}
