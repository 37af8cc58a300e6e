/*
 * Fills the three child-view fields of a CollectorAddActivity list row by searching the row's own
 * view tree. Unbind sets the fields to null, and a second call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CollectorAddActivity$LvItem_ViewBinding implements Unbinder {
    private CollectorAddActivity.LvItem target;

    @UiThread
    public CollectorAddActivity$LvItem_ViewBinding(CollectorAddActivity.LvItem target) {
        // The single-argument form passes the row as both target and source, because LvItem is
        // itself a View and holds its own children.
        this(target, target);
    }

    @UiThread
    public CollectorAddActivity$LvItem_ViewBinding(CollectorAddActivity.LvItem target, View source) {
        this.target = target;

        // dividerLine is used only for visibility, so it is bound as a plain View with no cast.
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectorAddActivity.LvItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividerLine = null;
        target.tvType = null;
        target.ivArrow = null;
    }
}
