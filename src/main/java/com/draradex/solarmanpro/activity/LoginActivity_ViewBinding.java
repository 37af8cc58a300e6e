/*
 * Wires LoginActivity's account and password fields, login-type and check radio buttons,
 * containers and labels, and links six clickable views to onLogin, onPhone, onLanguage,
 * onLoginProblem, onRegister and onBack. Clickable views are found once, cast where the activity
 * has a field for them, and kept in view_ fields so unbind can remove their listeners. Lookups
 * search the source view, which by default is the window's decor view. Each lookup throws if its
 * id is missing or the view is of another type.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Binds LoginActivity's views and its click handlers (ButterKnife's generated form).
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a second unbind sees null and throws.
     */
    private LoginActivity target;

    private View view_mBtnLogin;

    private View view_tvPhone;

    private View view_tvLanguage;

    private View view_tvLoginProblem;

    private View view_tvRegister;

    /**
     * lyBack has only a click handler and no field in LoginActivity, so this is the only reference
     * kept to it.
     */
    private View view_lyBack;


    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view spans the whole window, so ids from any part of the content layout are
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Ids and field names differ here (iv_1 to mIv1, etName to mEtAccount, etPsw to mEtPwd);
        // the quoted string is the field name reported when a lookup fails.
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtAccount'", SubEditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'mEtPwd'", SubEditText.class);
        // Found as a plain View first because it is needed both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onLogin'");
        target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", SubButton.class);
        view_mBtnLogin = view;
        // The debouncing listener filters rapid repeat taps before onLogin is called, and it keeps
        // a reference to the final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        // rgLogin must be a RadioGroupLinear while rgCheck below is a plain RadioGroup; a view of
        // the wrong type throws.
        target.rgLogin = Utils.findRequiredViewAsType(source, R.id.rgLogin, "field 'rgLogin'", RadioGroupLinear.class);
        target.rBtnEmail = Utils.findRequiredViewAsType(source, R.id.rBtnEmail, "field 'rBtnEmail'", RadioButton.class);
        target.rBtnPhone = Utils.findRequiredViewAsType(source, R.id.rBtnPhone, "field 'rBtnPhone'", RadioButton.class);
        target.rBtnUserName = Utils.findRequiredViewAsType(source, R.id.rBtnUserName, "field 'rBtnUserName'", RadioButton.class);
        target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onPhone'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
        view_tvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
        // scrollView's id comes from the com.hiflying library's R class rather than the app's.
        target.scrollView = Utils.findRequiredViewAsType(source, com.hiflying.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
        target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
        target.rBtn3 = Utils.findRequiredViewAsType(source, R.id.rBtn3, "field 'rBtn3'", RadioButton.class);
        target.rBtn4 = Utils.findRequiredViewAsType(source, R.id.rBtn4, "field 'rBtn4'", RadioButton.class);
        target.lyCheck = Utils.findRequiredViewAsType(source, R.id.lyCheck, "field 'lyCheck'", LinearLayout.class);
        target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rgCheck, "field 'rgCheck'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage' and method 'onLanguage'");
        target.tvLanguage = Utils.castView(view, R.id.tvLanguage, "field 'tvLanguage'", SubTextView.class);
        view_tvLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoginProblem, "field 'tvLoginProblem' and method 'onLoginProblem'");
        target.tvLoginProblem = Utils.castView(view, R.id.tvLoginProblem, "field 'tvLoginProblem'", SubTextView.class);
        view_tvLoginProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginProblem();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onRegister'");
        target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", SubTextView.class);
        view_tvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", SubTextView.class);
        target.tvApp = Utils.findRequiredViewAsType(source, R.id.tvApp, "field 'tvApp'", SubTextView.class);
        // The description names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.lyBack, "method 'onBack'");
        view_lyBack = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means a repeated call fails at the check above before touching any
        // field.
        this.target = null;

        target.mIv1 = null;
        target.mEtAccount = null;
        target.mEtPwd = null;
        target.mBtnLogin = null;
        target.rgLogin = null;
        target.rBtnEmail = null;
        target.rBtnPhone = null;
        target.rBtnUserName = null;
        target.lyBottom = null;
        target.tvPhone = null;
        target.lyRoot = null;
        target.scrollView = null;
        target.rBtn1 = null;
        target.rBtn2 = null;
        target.rBtn3 = null;
        target.rBtn4 = null;
        target.lyCheck = null;
        target.rgCheck = null;
        target.tvLanguage = null;
        target.tvLoginProblem = null;
        target.tvRegister = null;
        target.tvVersion = null;
        target.tvApp = null;

        // Only the six views with listeners are kept, so only they need their listener removed;
        // removing it drops the listener's reference to the activity.
        view_mBtnLogin.setOnClickListener(null);
        view_mBtnLogin = null;
        view_tvPhone.setOnClickListener(null);
        view_tvPhone = null;
        view_tvLanguage.setOnClickListener(null);
        view_tvLanguage = null;
        view_tvLoginProblem.setOnClickListener(null);
        view_tvLoginProblem = null;
        view_tvRegister.setOnClickListener(null);
        view_tvRegister = null;
        view_lyBack.setOnClickListener(null);
        view_lyBack = null;
    }
}
