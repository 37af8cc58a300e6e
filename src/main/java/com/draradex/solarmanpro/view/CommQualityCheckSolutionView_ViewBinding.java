/*
 * Binds the three layout views of a CommQualityCheckSolutionView by id into its fields and clears
 * them on unbind. No click handlers are attached, so the target is the only reference the binding
 * keeps.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckSolutionView_ViewBinding implements Unbinder {

    private CommQualityCheckSolutionView target;

    @UiThread
    public CommQualityCheckSolutionView_ViewBinding(CommQualityCheckSolutionView target) {
        // Passing the target as the source searches the target's own inflated hierarchy.
        this(target, target);
    }

    @UiThread
    public CommQualityCheckSolutionView_ViewBinding(CommQualityCheckSolutionView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class throws while binding
        // instead of leaving a null field.
        target.lyType = Utils.findRequiredViewAsType(source, R.id.lyType, "field 'lyType'", LinearLayout.class);
        target.tvSolution = Utils.findRequiredViewAsType(source, R.id.tvSolution, "field 'tvSolution'", SubTextView.class);
        target.lySolution = Utils.findRequiredViewAsType(source, R.id.lySolution, "field 'lySolution'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommQualityCheckSolutionView target = this.target;
        // This guards against a second unbind. The target is nulled before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyType = null;
        target.tvSolution = null;
        target.lySolution = null;
    }
}
