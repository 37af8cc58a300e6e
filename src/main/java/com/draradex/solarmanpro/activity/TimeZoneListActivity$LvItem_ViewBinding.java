/*
 * Binds a time zone list row's divider line and checked text view to its fields. unbind clears
 * both fields and throws IllegalStateException on a second call.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class TimeZoneListActivity$LvItem_ViewBinding implements Unbinder {
  private TimeZoneListActivity.LvItem target;

  @UiThread
  public TimeZoneListActivity$LvItem_ViewBinding(TimeZoneListActivity.LvItem target) {
    // The row is itself a View, so it serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public TimeZoneListActivity$LvItem_ViewBinding(TimeZoneListActivity.LvItem target, View source) {
    this.target = target;

    // The divider is bound as a plain View, so no cast is needed.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tvChecked, "field 'tvChecked'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneListActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerLine = null;
    target.tvChecked = null;
  }
}
