/*
 * Binds the five text views of one alert-list row to the fields of a DeviceAlertFragment.LvItem,
 * and clears them again. The constructor looks up each view by resource id inside the given source
 * view and casts it to SubTextView. unbind later sets those same fields to null.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceAlertFragment$LvItem_ViewBinding implements Unbinder {
  private DeviceAlertFragment.LvItem target;

  @UiThread
  public DeviceAlertFragment$LvItem_ViewBinding(DeviceAlertFragment.LvItem target) {
    // With no separate source view, the row object itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public DeviceAlertFragment$LvItem_ViewBinding(DeviceAlertFragment.LvItem target, View source) {
    this.target = target;

    target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tvAlertName, "field 'tvAlertName'", SubTextView.class);
    target.tvAlertLevel = Utils.findRequiredViewAsType(source, R.id.tvAlertLevel, "field 'tvAlertLevel'", SubTextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tvScope, "field 'tvScope'", SubTextView.class);
    target.tvAlertType = Utils.findRequiredViewAsType(source, R.id.tvAlertType, "field 'tvAlertType'", SubTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAlertFragment.LvItem target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlertName = null;
    target.tvAlertLevel = null;
    target.tvScope = null;
    target.tvAlertType = null;
    target.tvDate = null;
  }
}
