/*
 * Binds the two divider views and the group container of a GroupMemberHeadView by id and clears
 * them on unbind. There are no click bindings.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class GroupMemberHeadView_ViewBinding implements Unbinder {

    private GroupMemberHeadView target;

    @UiThread
    public GroupMemberHeadView_ViewBinding(GroupMemberHeadView target) {
        // Passing the target as the source searches its own inflated hierarchy.
        this(target, target);
    }

    @UiThread
    public GroupMemberHeadView_ViewBinding(GroupMemberHeadView target, View source) {
        this.target = target;

        // The dividers are fetched as plain Views and the container as a LinearLayout. Each lookup
        // throws if its id is missing.
        target.divideView1 = Utils.findRequiredView(source, R.id.divideView1, "field 'divideView1'");
        target.lyGroup = Utils.findRequiredViewAsType(source, R.id.lyGroup, "field 'lyGroup'", LinearLayout.class);
        target.divideView2 = Utils.findRequiredView(source, R.id.divideView2, "field 'divideView2'");
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupMemberHeadView target = this.target;
        // Unbinding twice throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divideView1 = null;
        target.lyGroup = null;
        target.divideView2 = null;
    }
}
