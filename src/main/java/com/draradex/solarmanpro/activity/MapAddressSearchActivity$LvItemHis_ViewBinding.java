/*
 * Binds the history row's text view into a MapAddressSearchActivity.LvItemHis row and releases it
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * One binding instance serves one row; target is null after unbind, and that null is how a second
 * unbind is caught.
 */
public class MapAddressSearchActivity$LvItemHis_ViewBinding implements Unbinder {
  private MapAddressSearchActivity.LvItemHis target;

  @UiThread
  public MapAddressSearchActivity$LvItemHis_ViewBinding(MapAddressSearchActivity.LvItemHis target) {
    this(target, target);
  }

  @UiThread
  public MapAddressSearchActivity$LvItemHis_ViewBinding(MapAddressSearchActivity.LvItemHis target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when the layout has no tvHistory view of
    // that type.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddressSearchActivity.LvItemHis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}
