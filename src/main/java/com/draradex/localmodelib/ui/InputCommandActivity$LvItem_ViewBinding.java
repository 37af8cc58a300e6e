/*
 * Binds the three views of an InputCommandActivity.LvItem row to its fields by view ID, and clears
 * those fields again on unbind. The one-argument constructor looks the views up inside the item
 * itself. findRequiredViewAsType throws when an ID is absent or the view has another type.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class InputCommandActivity$LvItem_ViewBinding implements Unbinder {
  private InputCommandActivity.LvItem target;

  @UiThread
  public InputCommandActivity$LvItem_ViewBinding(InputCommandActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public InputCommandActivity$LvItem_ViewBinding(InputCommandActivity.LvItem target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", CheckedTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCommandActivity.LvItem target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvValue = null;
    target.tvTitle = null;
  }
}
