/*
 * Connects CollectorAddActivity's back button, title and list view to their fields, and sends
 * debounced back-button clicks to onBack. Unbind sets the fields to null, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CollectorAddActivity_ViewBinding implements Unbinder {
    private CollectorAddActivity target;

    private View view2131296313;

    @UiThread
    public CollectorAddActivity_ViewBinding(CollectorAddActivity target) {
        // The search root is the window's decor view, so every view in the activity's content is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectorAddActivity_ViewBinding(final CollectorAddActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btnBack. The string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectorAddActivity target = this.target;
        // target is set to null first, so any later unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.lvList = null;

        // The listener captures the activity, so it is removed to keep the button from holding the
        // activity after unbinding.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }
}
