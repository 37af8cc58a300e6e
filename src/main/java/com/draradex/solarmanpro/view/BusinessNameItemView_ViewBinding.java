/*
 * Looks up tvName, etName and divideLine in a BusinessNameItemView and stores them in its fields,
 * and unbind sets them back to null. No click listeners are wired, so unbinding only clears
 * references.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessNameItemView_ViewBinding implements Unbinder {
  private BusinessNameItemView target;

  @UiThread
  public BusinessNameItemView_ViewBinding(BusinessNameItemView target) {
    // The target is also the root searched for the views.
    this(target, target);
  }

  @UiThread
  public BusinessNameItemView_ViewBinding(BusinessNameItemView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
    // Bound as a plain View, so no type check is made.
    target.divideLine = Utils.findRequiredView(source, R.id.divideLine, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessNameItemView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etName = null;
    target.divideLine = null;
  }
}
