/*
 * Binds the two views of one gateway list row into a LvItem and clears them in unbind. The row is
 * both the target and the root for lookups, so both ids must exist inside the row layout the
 * adapter passes in.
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

public class DeviceAddPurposeMethodActivity$LvItem_ViewBinding implements Unbinder {
  private DeviceAddPurposeMethodActivity.LvItem target;

  @UiThread
  public DeviceAddPurposeMethodActivity$LvItem_ViewBinding(DeviceAddPurposeMethodActivity.LvItem target) {
    // LvItem is itself a View, so it serves as its own search root and each lookup stays within
    // that row.
    this(target, target);
  }

  @UiThread
  public DeviceAddPurposeMethodActivity$LvItem_ViewBinding(DeviceAddPurposeMethodActivity.LvItem target,
      View source) {
    this.target = target;

    target.tvListText = Utils.findRequiredViewAsType(source, R.id.tvListText, "field 'tvListText'", SubTextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddPurposeMethodActivity.LvItem target = this.target;
    // The same once-only release rule as the activity bindings: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListText = null;
    target.ivSelected = null;
  }
}
