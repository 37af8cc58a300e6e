/*
 * Assigns the fragment's two bound view fields from the inflated layout and clears them in unbind,
 * which is why the fragment null-checks them.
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

public class PlantRelationFragment_ViewBinding implements Unbinder {
    private PlantRelationFragment target;

    @UiThread
    public PlantRelationFragment_ViewBinding(PlantRelationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, so the layout
        // must contain both ids.
        target.lyRelation = Utils.findRequiredViewAsType(source, R.id.lyRelation, "field 'lyRelation'", LinearLayout.class);
        target.mSvRelation = Utils.findRequiredViewAsType(source, R.id.mSvRelation, "field 'mSvRelation'", SubScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlantRelationFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyRelation = null;
        target.mSvRelation = null;
    }
}
