/*
 * Connects PlantDeviceListFragment to the pull-to-refresh device list and the root layout found by
 * id in the source view; unbind releases both references again.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.sinengbusiness.R;

public class PlantDeviceListFragment_ViewBinding implements Unbinder {
  private PlantDeviceListFragment target;

  @UiThread
  public PlantDeviceListFragment_ViewBinding(PlantDeviceListFragment target, View source) {
    this.target = target;

    // The same lvDevice id is bound here as a PullToRefreshListView, so the view in this
    // fragment's layout must be of that type or the lookup throws.
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", PullToRefreshListView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.lvDevice = null;
    target.lyRoot = null;
  }
}
