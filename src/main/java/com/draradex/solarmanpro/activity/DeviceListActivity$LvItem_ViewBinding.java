/*
 * Fills LvItem's five row views from a source view and clears them again on unbind. Each lookup
 * fails at once if the id is missing or the view has another type, so the row layout must contain
 * all five ids.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Binds the five row views of LvItem and clears them again on unbind.
 */
public class DeviceListActivity$LvItem_ViewBinding implements Unbinder {
  private DeviceListActivity.LvItem target;

  @UiThread
  public DeviceListActivity$LvItem_ViewBinding(DeviceListActivity.LvItem target) {
    // LvItem is itself a View, so the one-argument form searches the item's own view tree.
    this(target, target);
  }

  @UiThread
  public DeviceListActivity$LvItem_ViewBinding(DeviceListActivity.LvItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above makes a second
    // unbind throw instead of running twice.
    this.target = null;

    target.tvName = null;
    target.tvSn = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvUpdateDate = null;
  }
}
