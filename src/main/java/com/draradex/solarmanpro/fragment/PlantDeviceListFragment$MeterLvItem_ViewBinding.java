/*
 * Fills the view fields of a meter row in the plant device list and wires the row's config view so
 * a click calls the row's onConfig; unbind clears the fields and removes that listener. The
 * constructor must run before unbind, and unbind succeeds only once because it nulls target and
 * the stored config view.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDeviceListFragment$MeterLvItem_ViewBinding implements Unbinder {
  /**
   * Row being filled; null after unbind, which is how a repeated unbind is caught.
   */
  private PlantDeviceListFragment.MeterLvItem target;

  /**
   * Keeps the config view after construction so unbind can remove its click listener.
   */
  private View tvConfigView;

  /**
   * The row is its own root view, so the row class must be a View.
   */
  @UiThread
  public PlantDeviceListFragment$MeterLvItem_ViewBinding(PlantDeviceListFragment.MeterLvItem target) {
    this(target, target);
  }

  @UiThread
  public PlantDeviceListFragment$MeterLvItem_ViewBinding(final PlantDeviceListFragment.MeterLvItem target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view has
    // another type, with the quoted text naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    target.tvConfigStatus = Utils.findRequiredViewAsType(source, R.id.tvConfigStatus, "field 'tvConfigStatus'", SubTextView.class);
    View view;
    // The config view is first found as a plain View so that one reference can get the click
    // listener and be stored for unbind; castView then checks that it is a SubTextView.
    view = Utils.findRequiredView(source, R.id.tvConfig, "field 'tvConfig' and method 'onConfig'");
    target.tvConfig = Utils.castView(view, R.id.tvConfig, "field 'tvConfig'", SubTextView.class);
    tvConfigView = view;
    // The debouncing listener drops a repeated click that arrives before an earlier one has been
    // handled, then forwards the click to onConfig on the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfig();
      }
    });
    target.tvNetWork = Utils.findRequiredViewAsType(source, R.id.tvNetWork, "field 'tvNetWork'", SubTextView.class);
    // The ivMore id is resolved from a different R class than the other ids.
    target.ivMore = Utils.findRequiredViewAsType(source, com.draradex.localmode.fsy.R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDeviceListFragment.MeterLvItem target = this.target;
    // A second unbind throws here because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivStatus = null;
    target.tvSn = null;
    target.tvStatus = null;
    target.tvConfigStatus = null;
    target.tvConfig = null;
    target.tvNetWork = null;
    target.ivMore = null;

    // Removing the listener drops the anonymous listener's reference to the row.
    tvConfigView.setOnClickListener(null);
    tvConfigView = null;
  }
}
