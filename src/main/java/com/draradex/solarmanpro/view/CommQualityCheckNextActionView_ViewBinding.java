/*
 * Binds the child views of a CommQualityCheckNextActionView and wires its click handling. The
 * constructor looks up four required views by id in a source view, stores them in the target's
 * fields, and sends debounced clicks on the next-action view to the target's onNext. unbind
 * reverses this by nulling those fields and detaching the listener. The binding keeps both the
 * target and the clicked view so that unbind can reach them, and unbind can succeed only once.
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

public class CommQualityCheckNextActionView_ViewBinding implements Unbinder {

    private CommQualityCheckNextActionView target;
    private View tvNextActionView;

    @UiThread
    public CommQualityCheckNextActionView_ViewBinding(CommQualityCheckNextActionView target) {
        // Using the target as its own source means the ids are searched inside the target's own
        // view hierarchy.
        this(target, target);
    }

    @UiThread
    public CommQualityCheckNextActionView_ViewBinding(final CommQualityCheckNextActionView target,
                                                      View source) {
        this.target = target;

        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", SubTextView.class);
        target.lyType = Utils.findRequiredViewAsType(source, R.id.lyType, "field 'lyType'", LinearLayout.class);
        target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tvTypeDesc, "field 'tvTypeDesc'", SubTextView.class);
        // The view is looked up once and kept, because the field, the click listener and the later
        // unbind all need the same instance.
        View view = Utils.findRequiredView(source, R.id.tvNextAction, "field 'tvNextAction' and method 'onNext'");
        target.tvNextAction = Utils.castView(view, R.id.tvNextAction, "field 'tvNextAction'", SubTextView.class);
        tvNextActionView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
        // quick double tap does not run onNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommQualityCheckNextActionView target = this.target;
        // A second call fails here because the first call already set the stored target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeTitle = null;
        target.lyType = null;
        target.tvTypeDesc = null;
        target.tvNextAction = null;

        tvNextActionView.setOnClickListener(null);
        tvNextActionView = null;
    }
}
