/*
 * Connects the email/phone edit screen's views to fields of the activity and sends four taps to
 * its handlers, then undoes both in unbind. The constructor finds each required view under one
 * root view, checks its widget type and stores it on the activity. The back, save, phone and send
 * views also get a click listener that calls the matching activity method. Those four views are
 * kept in this object's own fields so unbind can detach their listeners later. unbind works once
 * after construction: it clears target first, so a second call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class EditUserEmailPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; null means the bindings were already cleared, which is
     * the check unbind relies on.
     */
    private EditUserEmailPhoneActivity target;

    /**
     * Holds the back button only so unbind can remove its listener; the next three view fields do
     * the same for save, phone and send.
     */
    private View view2131296313;

    private View view2131297428;

    private View view2131297368;

    private View view2131297434;

    @UiThread
    public EditUserEmailPhoneActivity_ViewBinding(EditUserEmailPhoneActivity target) {
        // Searches the whole window through the decor view, so it must run after setContentView,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserEmailPhoneActivity_ViewBinding(final EditUserEmailPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the text names the field and method
        // for that error; castView then throws if the view is not a SubImageButton.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // reset has run, so a quick double tap calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // This id comes from the R class of another module, unlike the other ids here.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
        view2131297428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        target.tvEmailPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvEmailPhoneTitle, "field 'tvEmailPhoneTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onPhone'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        target.etEmailPhone = Utils.findRequiredViewAsType(source, R.id.etEmailPhone, "field 'etEmailPhone'", SubEditText.class);
        target.lyEmailPhone = Utils.findRequiredViewAsType(source, R.id.lyEmailPhone, "field 'lyEmailPhone'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", SubEditText.class);
        view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onSend'");
        target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", SubTextView.class);
        view2131297434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSend();
            }
        });
        target.lyCode = Utils.findRequiredViewAsType(source, R.id.lyCode, "field 'lyCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled at once while the activity's fields are still
        // cleared below.
        EditUserEmailPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.tvEmailPhoneTitle = null;
        target.tvPhone = null;
        target.etEmailPhone = null;
        target.lyEmailPhone = null;
        target.etCode = null;
        target.tvSend = null;
        target.lyCode = null;

        // Removing the listeners drops the views' links to the anonymous listeners, which hold the
        // activity.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131297434.setOnClickListener(null);
        view2131297434 = null;
    }
}
