/*
 * Binds the input views of CreateNewClientUserByEmailFragment's layout to its fields and wires
 * listeners that call back into it. Each of the five views gets a TextWatcher whose
 * afterTextChanged forwards to the fragment's onAfterTextChange. tvRole also gets a debounced
 * click listener that calls onSelectRole. The views and watchers are held here so unbind can
 * remove the exact same instances; unbind works once, nulling the fragment's fields and detaching
 * every listener.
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

public class CreateNewClientUserByEmailFragment_ViewBinding implements Unbinder {
  private CreateNewClientUserByEmailFragment target;

  /**
   * Each view is paired with the watcher added to it, because removeTextChangedListener needs that
   * same instance to detach it.
   */
  private View etNameView;

  private TextWatcher etNameWatcher;

  private View etEmailView;

  private TextWatcher etEmailWatcher;

  private View etAccountView;

  private TextWatcher etAccountWatcher;

  private View etPwdView;

  private TextWatcher etPwdWatcher;

  private View tvRoleView;

  private TextWatcher tvRoleWatcher;

  @UiThread
  public CreateNewClientUserByEmailFragment_ViewBinding(final CreateNewClientUserByEmailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from source, and the error names the field
    // and method given in this text.
    view = Utils.findRequiredView(source, R.id.etName, "field 'mETName' and method 'onAfterTextChange'");
    target.mETName = Utils.castView(view, R.id.etName, "field 'mETName'", SubEditText.class);
    etNameView = view;
    // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback the
    // fragment asked for; the other two methods are empty.
    etNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.etEmail, "field 'mETEmail' and method 'onAfterTextChange'");
    target.mETEmail = Utils.castView(view, R.id.etEmail, "field 'mETEmail'", SubEditText.class);
    etEmailView = view;
    etEmailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etEmailWatcher);
    view = Utils.findRequiredView(source, R.id.etAccount, "field 'mETAccount' and method 'onAfterTextChange'");
    target.mETAccount = Utils.castView(view, R.id.etAccount, "field 'mETAccount'", SubEditText.class);
    etAccountView = view;
    etAccountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etAccountWatcher);
    view = Utils.findRequiredView(source, R.id.etPWD, "field 'mETPWD' and method 'onAfterTextChange'");
    // The cast to TextView lets the same addTextChangedListener call serve both the SubEditText
    // fields and this SubTextView.
    target.mETPWD = Utils.castView(view, R.id.etPWD, "field 'mETPWD'", SubTextView.class);
    etPwdView = view;
    etPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPwdWatcher);
    // tvRole is bound to two behaviours: a click opens role selection, and any text change reaches
    // onAfterTextChange, including the text set after a role is chosen.
    view = Utils.findRequiredView(source, R.id.tvRole, "field 'mTVRole', method 'onSelectRole', and method 'onAfterTextChange'");
    target.mTVRole = Utils.castView(view, R.id.tvRole, "field 'mTVRole'", SubTextView.class);
    tvRoleView = view;
    // Debouncing ignores repeat clicks on the role field that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRole();
      }
    });
    tvRoleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvRoleWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewClientUserByEmailFragment target = this.target;
    // target is nulled before anything is detached, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. The listeners are then removed through the views
    // held here, because those fields can no longer reach the views.
    target.mETName = null;
    target.mETEmail = null;
    target.mETAccount = null;
    target.mETPWD = null;
    target.mTVRole = null;

    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailWatcher);
    etEmailWatcher = null;
    etEmailView = null;
    ((TextView) etAccountView).removeTextChangedListener(etAccountWatcher);
    etAccountWatcher = null;
    etAccountView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdWatcher);
    etPwdWatcher = null;
    etPwdView = null;
    // tvRole holds both a click listener and a watcher, so both are cleared.
    tvRoleView.setOnClickListener(null);
    ((TextView) tvRoleView).removeTextChangedListener(tvRoleWatcher);
    tvRoleWatcher = null;
    tvRoleView = null;
  }
}
