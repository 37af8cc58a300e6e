/*
 * Looks up each of AlertDetailFragment's bound views under a root view by resource ID, casts it to
 * the field's type and stores it in that field; unbind later sets every one of those fields back
 * to null. Utils.findRequiredViewAsType throws when a view is missing or of the wrong type,
 * quoting the field name in its message. One instance serves one bind: the target reference is
 * cleared on unbind, so a second call is rejected.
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
import com.draradex.solarmanpro.widget.SubTextView;

public class AlertDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private AlertDetailFragment target;

    @UiThread
    public AlertDetailFragment_ViewBinding(AlertDetailFragment target, View source) {
        this.target = target;

        // Each lookup writes straight into the fragment's package-private fields, which is why
        // this class lives in the fragment's package.
        target.lyDistributionTitle = Utils.findRequiredViewAsType(source, R.id.lyDistributionTitle, "field 'lyDistributionTitle'", LinearLayout.class);
        target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
        target.lyDistribution = Utils.findRequiredViewAsType(source, R.id.lyDistribution, "field 'lyDistribution'", LinearLayout.class);
        target.lyDescTitle = Utils.findRequiredViewAsType(source, R.id.lyDescTitle, "field 'lyDescTitle'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", SubTextView.class);
        target.lyDesc = Utils.findRequiredViewAsType(source, R.id.lyDesc, "field 'lyDesc'", LinearLayout.class);
        target.lyReasonTitle = Utils.findRequiredViewAsType(source, R.id.lyReasonTitle, "field 'lyReasonTitle'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", SubTextView.class);
        target.lyReason = Utils.findRequiredViewAsType(source, R.id.lyReason, "field 'lyReason'", LinearLayout.class);
        target.lyConditionTitle = Utils.findRequiredViewAsType(source, R.id.lyConditionTitle, "field 'lyConditionTitle'", LinearLayout.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", SubTextView.class);
        target.lyCondition = Utils.findRequiredViewAsType(source, R.id.lyCondition, "field 'lyCondition'", LinearLayout.class);
        target.lyDetail = Utils.findRequiredViewAsType(source, R.id.lyDetail, "field 'lyDetail'", LinearLayout.class);
        target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.mSvDetail, "field 'mSvDetail'", com.draradex.solarmanpro.widget.SubScrollView.class);
        target.lySolutionTitle = Utils.findRequiredViewAsType(source, R.id.lySolutionTitle, "field 'lySolutionTitle'", LinearLayout.class);
        target.tvSolution = Utils.findRequiredViewAsType(source, R.id.tvSolution, "field 'tvSolution'", SubTextView.class);
        target.lySolution = Utils.findRequiredViewAsType(source, R.id.lySolution, "field 'lySolution'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below can
        // still reach the fragment.
        AlertDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these views, such as onRefreshComplete, has
        // to handle null.
        target.lyDistributionTitle = null;
        target.lyChart = null;
        target.lyDistribution = null;
        target.lyDescTitle = null;
        target.tvDesc = null;
        target.lyDesc = null;
        target.lyReasonTitle = null;
        target.tvReason = null;
        target.lyReason = null;
        target.lyConditionTitle = null;
        target.tvCondition = null;
        target.lyCondition = null;
        target.lyDetail = null;
        target.mSvDetail = null;
        target.lySolutionTitle = null;
        target.tvSolution = null;
        target.lySolution = null;
    }
}
