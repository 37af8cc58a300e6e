/*
 * Binds the views of a CreateNewClientUserByPhoneFragment layout to the fragment's fields with
 * ButterKnife and forwards their events to it. The constructor finds six required views under
 * source, stores each in a target field, and attaches listeners. Text watchers on five views call
 * target.onAfterTextChange, and debounced click listeners on two views call target.onClick. Each
 * view and listener is also kept here so unbind can detach those same instances. unbind works once
 * per binding; a second call throws.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class CreateNewClientUserByPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Receives the views and callbacks; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private CreateNewClientUserByPhoneFragment target;

  private View etNameView;

  /**
   * Held so removeTextChangedListener gets the same instance that was added; a new watcher would
   * not match and would stay attached.
   */
  private TextWatcher etNameTextWatcher;

  private View tvCodeView;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View etAccountView;

  private TextWatcher etAccountTextWatcher;

  private View etPwdView;

  private TextWatcher etPwdTextWatcher;

  private View tvRoleView;

  private TextWatcher tvRoleTextWatcher;

  @UiThread
  public CreateNewClientUserByPhoneFragment_ViewBinding(
      final CreateNewClientUserByPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.etName, "field 'mETName' and method 'onAfterTextChange'");
    // castView throws if the found view is not a SubEditText, so a layout change to another widget
    // type fails here rather than later.
    target.mETName = Utils.castView(view, R.id.etName, "field 'mETName'", SubEditText.class);
    etNameView = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards; the other two callbacks are empty, so the fragment sees
        // each edit once, after the text has changed.
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTVCode' and method 'onClick'");
    target.mTVCode = Utils.castView(view, R.id.tvCode, "field 'mTVCode'", SubTextView.class);
    tvCodeView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // tvCode and tvRole both call the same onClick, so the handler must tell them apart from
        // the clicked view it is given.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'mETPhone' and method 'onAfterTextChange'");
    target.mETPhone = Utils.castView(view, R.id.etPhone, "field 'mETPhone'", SubEditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Every watcher calls the same onAfterTextChange with only the Editable, not the view, so
        // the handler gets no view telling it which field changed.
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.etAccount, "field 'mETAccount' and method 'onAfterTextChange'");
    target.mETAccount = Utils.castView(view, R.id.etAccount, "field 'mETAccount'", SubEditText.class);
    etAccountView = view;
    etAccountTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPWD, "field 'mETPWD' and method 'onAfterTextChange'");
    // This view is cast to SubTextView, so the layout element with this id must be a SubTextView
    // or castView throws.
    target.mETPWD = Utils.castView(view, R.id.etPWD, "field 'mETPWD'", SubTextView.class);
    etPwdView = view;
    etPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    // tvRole gets both a click listener and a text watcher on the same view, and unbind has to
    // remove both.
    view = Utils.findRequiredView(source, R.id.tvRole, "field 'mTVRole', method 'onClick', and method 'onAfterTextChange'");
    target.mTVRole = Utils.castView(view, R.id.tvRole, "field 'mTVRole'", SubTextView.class);
    tvRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    tvRoleTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(tvRoleTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewClientUserByPhoneFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the check above.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down.
    target.mETName = null;
    target.mTVCode = null;
    target.mETPhone = null;
    target.mETAccount = null;
    target.mETPWD = null;
    target.mTVRole = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    // Replacing the listener with null drops the anonymous listener, which holds a reference to
    // the fragment.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etAccountView).removeTextChangedListener(etAccountTextWatcher);
    etAccountTextWatcher = null;
    etAccountView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    // tvRole is the only view with two listeners, so the click listener and the watcher are each
    // removed before the field is cleared.
    tvRoleView.setOnClickListener(null);
    ((TextView) tvRoleView).removeTextChangedListener(tvRoleTextWatcher);
    tvRoleTextWatcher = null;
    tvRoleView = null;
  }
}
