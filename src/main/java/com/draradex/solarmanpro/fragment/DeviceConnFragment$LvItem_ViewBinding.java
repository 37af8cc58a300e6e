/*
 * Fills the six view fields of a connection-list row from its layout and clears them on unbind.
 * The one-argument constructor searches inside the row itself, which compiles only because the row
 * is a View; the two-argument form takes any root. Every lookup is required, so a layout without
 * one of these ids fails at bind time.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceConnFragment$LvItem_ViewBinding implements Unbinder {
  private DeviceConnFragment.LvItem target;

  @UiThread
  public DeviceConnFragment$LvItem_ViewBinding(DeviceConnFragment.LvItem target) {
    this(target, target);
  }

  @UiThread
  public DeviceConnFragment$LvItem_ViewBinding(DeviceConnFragment.LvItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConnFragment.LvItem target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSn = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvUpdateDate = null;
    target.lyItem = null;
  }
}
