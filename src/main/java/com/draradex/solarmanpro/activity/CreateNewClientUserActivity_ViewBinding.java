/*
 * Connects CreateNewClientUserActivity to its views. The title, save, email-tab and phone-tab
 * views are stored in the activity's fields. The last three, plus the back button, get a debounced
 * listener that passes the clicked view to the activity's single onClick, which switches on its
 * id. unbind may run once; it nulls the four activity fields and detaches all four listeners.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CreateNewClientUserActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind so that a second call can be detected.
     */
    private CreateNewClientUserActivity target;

    /**
     * The four clickable views, kept only so unbind can clear their listeners.
     */
    private View view2131297326;
    private View view2131297216;
    private View view2131297217;
    private View view2131296520;

    @UiThread
    public CreateNewClientUserActivity_ViewBinding(CreateNewClientUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNewClientUserActivity_ViewBinding(final CreateNewClientUserActivity target, View source) {
        this.target = target;

        View view;
        // The R imported here belongs to rxwidget, so tvTitle resolves there, while the other ids
        // are written fully qualified. The activity's switch compares against the same ids, so a
        // mismatch would make that click do nothing.
        target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTVTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, com.draradex.sensor.R.id.tvMore, "field 'mTVSave' and method 'onClick'");
        target.mTVSave = Utils.castView(view, com.draradex.sensor.R.id.tvMore, "field 'mTVSave'", SubTextView.class);
        view2131297326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.tvCreateByEmail, "field 'mTVCreateByEmail' and method 'onClick'");
        target.mTVCreateByEmail = Utils.castView(view, com.draradex.sinengbusiness.R.id.tvCreateByEmail, "field 'mTVCreateByEmail'", SubTextView.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.tvCreateByPhone, "field 'mTVCreateByPhone' and method 'onClick'");
        target.mTVCreateByPhone = Utils.castView(view, com.draradex.sinengbusiness.R.id.tvCreateByPhone, "field 'mTVCreateByPhone'", SubTextView.class);
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivBack has no matching field, so its lookup message names only the method and the view
        // is kept just for unbind.
        view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.ivBack, "method 'onClick'");
        view2131296520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNewClientUserActivity target = this.target;
        // A second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVTitle = null;
        target.mTVSave = null;
        target.mTVCreateByEmail = null;
        target.mTVCreateByPhone = null;

        // Detaching each listener drops the view's hold on the captured activity before the field
        // is nulled.
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
    }
}
