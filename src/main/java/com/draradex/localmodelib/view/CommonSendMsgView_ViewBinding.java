/*
 * Looks up the status, command and date TextViews of a CommonSendMsgView under a source view and
 * stores them in its fields, then clears them on unbind. A missing id makes the required lookup
 * throw during construction.
 */
package com.draradex.localmodelib.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class CommonSendMsgView_ViewBinding implements Unbinder {
    private CommonSendMsgView target;

    @UiThread
    public CommonSendMsgView_ViewBinding(CommonSendMsgView target) {
        // Searches the item view itself for the ids.
        this(target, target);
    }

    @UiThread
    public CommonSendMsgView_ViewBinding(CommonSendMsgView target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCommand = Utils.findRequiredViewAsType(source, R.id.tvCommand, "field 'tvCommand'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSendMsgView target = this.target;
        // A repeated unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvCommand = null;
        target.tvDate = null;
    }
}
