/*
 * Binds the role row's single checkable text view, found under id tv_1, onto the row's tvChecked
 * field and clears it on unbind; a missing or mistyped view throws while binding.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class AssociateRoleActivity$LvItem_ViewBinding implements Unbinder {
  private AssociateRoleActivity.LvItem target;

  @UiThread
  public AssociateRoleActivity$LvItem_ViewBinding(AssociateRoleActivity.LvItem target) {
    // The row is itself a View, so it is both the target and the root searched.
    this(target, target);
  }

  @UiThread
  public AssociateRoleActivity$LvItem_ViewBinding(AssociateRoleActivity.LvItem target,
      View source) {
    this.target = target;

    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvChecked'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateRoleActivity.LvItem target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChecked = null;
  }
}
