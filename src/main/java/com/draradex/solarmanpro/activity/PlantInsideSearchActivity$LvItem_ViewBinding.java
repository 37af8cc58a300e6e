/*
 * Binds the history-row view of a search-history list item. The constructor looks up the tvHistory
 * view in the given source view and stores it on the item, and unbind clears that field again.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantInsideSearchActivity$LvItem_ViewBinding implements Unbinder {
  private PlantInsideSearchActivity.LvItem target;

  @UiThread
  public PlantInsideSearchActivity$LvItem_ViewBinding(PlantInsideSearchActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public PlantInsideSearchActivity$LvItem_ViewBinding(PlantInsideSearchActivity.LvItem target,
      View source) {
    this.target = target;

    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantInsideSearchActivity.LvItem target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}
