/*
 * Binds the name and address text views into a MapAddressSearchActivity.LvItem row, and clears
 * both on unbind, following the ButterKnife Unbinder contract.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MapAddressSearchActivity$LvItem_ViewBinding implements Unbinder {
  private MapAddressSearchActivity.LvItem target;

  @UiThread
  public MapAddressSearchActivity$LvItem_ViewBinding(MapAddressSearchActivity.LvItem target) {
    // The row is itself the view searched, so both arguments are the same object.
    this(target, target);
  }

  @UiThread
  public MapAddressSearchActivity$LvItem_ViewBinding(MapAddressSearchActivity.LvItem target,
      View source) {
    this.target = target;

    // A missing tvName or tvAddr view fails here with an IllegalStateException, so both ids must
    // exist in the row layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddressSearchActivity.LvItem target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddr = null;
  }
}
