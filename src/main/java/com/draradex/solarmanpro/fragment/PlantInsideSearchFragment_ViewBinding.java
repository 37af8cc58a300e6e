/*
 * Binds the list view and root layout of PlantInsideSearchFragment by id and clears them on
 * unbind. A missing id makes the constructor throw, and a second unbind throws because the target
 * is already null.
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

public class PlantInsideSearchFragment_ViewBinding implements Unbinder {
  private PlantInsideSearchFragment target;

  @UiThread
  public PlantInsideSearchFragment_ViewBinding(PlantInsideSearchFragment target, View source) {
    this.target = target;

    // No click handlers are bound here, so unbind only nulls the two fields.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", PullToRefreshListView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantInsideSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.lyRoot = null;
  }
}
