/*
 * Attaches the divider line and checked text view of one currency row to that row holder's fields,
 * and detaches them again in unbind. The one-argument constructor searches the row holder itself,
 * since LvItem is a View. A missing id fails at bind time with the quoted field name in the
 * message.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class CurrencyListActivity$LvItem_ViewBinding implements Unbinder {
  private CurrencyListActivity.LvItem target;

  @UiThread
  public CurrencyListActivity$LvItem_ViewBinding(CurrencyListActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public CurrencyListActivity$LvItem_ViewBinding(CurrencyListActivity.LvItem target, View source) {
    this.target = target;

    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tvChecked, "field 'tvChecked'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyListActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call always throws instead of
    // silently passing.
    this.target = null;

    target.dividerLine = null;
    target.tvChecked = null;
  }
}
