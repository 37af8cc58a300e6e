/*
 * Only sends taps on the back button to FindBarcodeActivity.onBack, since the activity has no view
 * fields. The button is kept here so unbind can remove the listener.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class FindBarcodeActivity_ViewBinding implements Unbinder {
    private FindBarcodeActivity target;

    private View view2131296313;

    @UiThread
    public FindBarcodeActivity_ViewBinding(FindBarcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindBarcodeActivity_ViewBinding(final FindBarcodeActivity target, View source) {
        this.target = target;

        View view;
        // The text names only a method, because the back view is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // With no activity fields to clear, the field itself serves as the check and is nulled
        // directly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }
}
