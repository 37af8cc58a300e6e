/*
 * Fills the view fields of a micro inverter row in the plant device list from views found by id
 * under a root view, and clears them on unbind. Every lookup happens in the constructor, and
 * unbind succeeds only once per instance.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDeviceListFragment$MicroInverterLvItem_ViewBinding implements Unbinder {
  /**
   * Row being filled; unbind sets it to null to mark the bindings as cleared.
   */
  private PlantDeviceListFragment.MicroInverterLvItem target;

  /**
   * The row is both target and root, so the row class must extend View.
   */
  @UiThread
  public PlantDeviceListFragment$MicroInverterLvItem_ViewBinding(PlantDeviceListFragment.MicroInverterLvItem target) {
    this(target, target);
  }

  @UiThread
  public PlantDeviceListFragment$MicroInverterLvItem_ViewBinding(
      PlantDeviceListFragment.MicroInverterLvItem target, View source) {
    this.target = target;

    // A lookup throws IllegalStateException when the id is missing under source or the view is of
    // the wrong type; the quoted text names the field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    target.tvNetWork = Utils.findRequiredViewAsType(source, R.id.tvNetWork, "field 'tvNetWork'", SubTextView.class);
    // The ivMore id comes from another R class than the rest, so the row layout must contain that
    // id.
    target.ivMore = Utils.findRequiredViewAsType(source, com.draradex.localmode.fsy.R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDeviceListFragment.MicroInverterLvItem target = this.target;
    // Throws on a repeated call because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivStatus = null;
    target.tvSn = null;
    target.tvStatus = null;
    target.tvNetWork = null;
    target.ivMore = null;
  }
}
