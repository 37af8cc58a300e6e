/*
 * Binds the four views of a GroupMemberHeadItemView by id and routes debounced clicks on lyItem to
 * the target's pickGroup. unbind clears those fields and detaches the listener. The clicked view
 * is kept in its own field so unbind can still reach it after the target reference is released.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class GroupMemberHeadItemView_ViewBinding implements Unbinder {

    private GroupMemberHeadItemView target;
    private View lyItemView;

    @UiThread
    public GroupMemberHeadItemView_ViewBinding(GroupMemberHeadItemView target) {
        // The target view serves as its own search root for the ids.
        this(target, target);
    }

    @UiThread
    public GroupMemberHeadItemView_ViewBinding(final GroupMemberHeadItemView target, View source) {
        this.target = target;

        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", SubTextView.class);
        target.lyGroupItem = Utils.findRequiredViewAsType(source, R.id.lyGroupItem, "field 'lyGroupItem'", LinearLayout.class);
        // The description names both the field and the method, so a failed lookup's message shows
        // which binding needed the view.
        View view = Utils.findRequiredView(source, R.id.lyItem, "field 'lyItem' and method 'pickGroup'");
        target.lyItem = Utils.castView(view, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
        // The view is kept here because unbind must remove its click listener after the target's
        // fields are nulled.
        lyItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pickGroup();
            }
        });
        // divideLine is declared as a plain View, so it is fetched without a cast.
        target.divideLine = Utils.findRequiredView(source, R.id.divideLine, "field 'divideLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupMemberHeadItemView target = this.target;
        // A second call throws because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGroup = null;
        target.lyGroupItem = null;
        target.lyItem = null;
        target.divideLine = null;

        // Removing the listener drops the anonymous class's hold on the target, which it captured
        // through the final constructor parameter.
        lyItemView.setOnClickListener(null);
        lyItemView = null;
    }
}
