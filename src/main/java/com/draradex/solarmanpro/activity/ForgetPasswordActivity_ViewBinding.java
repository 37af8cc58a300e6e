/*
 * Connects the password-reset screen's views to fields of the activity and sends taps on back,
 * phone, send, next and switch to its handlers. The constructor finds each required view under one
 * root view, checks its type and stores it on the activity. Those five clickable views are also
 * kept here, and unbind detaches their listeners after it nulls the activity's fields. Any missing
 * id or wrong widget type throws while binding, so the layout must contain every view listed.
 * unbind works once; a second call throws.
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
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is caught.
     */
    private ForgetPasswordActivity target;

    /**
     * Holds the back button only so unbind can remove its listener; the other four view fields do
     * the same for phone, send, next and switch.
     */
    private View view2131296313;

    private View view2131297368;

    private View view2131296348;

    private View view2131296339;

    private View view2131297459;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches the whole window, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; castView throws if the view is not a
        // SubImageButton.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // This id comes from the R class of another module, not the app's own R.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onPhone'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", SubEditText.class);
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSend'");
        // Although it is named like a button, btnSend is bound as a SubTextView, so the view in
        // the layout must be a SubTextView.
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", SubTextView.class);
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSend();
            }
        });
        // The two password fields and the three layouts are bound only as fields and get no click
        // handlers.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", SubEditText.class);
        target.etAgain = Utils.findRequiredViewAsType(source, R.id.etAgain, "field 'etAgain'", SubEditText.class);
        target.lyPhoneEmail = Utils.findRequiredViewAsType(source, R.id.lyPhoneEmail, "field 'lyPhoneEmail'", LinearLayout.class);
        target.lyPassword = Utils.findRequiredViewAsType(source, R.id.lyPassword, "field 'lyPassword'", LinearLayout.class);
        target.lySuccess = Utils.findRequiredViewAsType(source, R.id.lySuccess, "field 'lySuccess'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'toNext'");
        // btnNext is the only view here bound as a SubButton, and a tap on it calls toNext.
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", SubButton.class);
        view2131296339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'toSwitch'");
        target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", SubTextView.class);
        view2131297459 = view;
        // The debouncing listener drops a click that comes before the previous click's reset, so a
        // quick double tap calls toSwitch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSwitch();
            }
        });
        // lyRoot is bound last; a missing id still stops binding with an error.
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled at once while the fields below are still
        // cleared.
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvPhone = null;
        target.etName = null;
        target.etCode = null;
        target.btnSend = null;
        target.etPassword = null;
        target.etAgain = null;
        target.lyPhoneEmail = null;
        target.lyPassword = null;
        target.lySuccess = null;
        target.btnNext = null;
        target.tvSwitch = null;
        target.lyRoot = null;

        // Removing the five listeners drops the views' links to the anonymous listeners, which
        // hold the activity.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131297459.setOnClickListener(null);
        view2131297459 = null;
    }
}
