/*
 * Binds the history row's tvHistory field to its SubTextView when a history row is built, and
 * clears it again on unbind. With one argument, the constructor searches inside the row itself,
 * because the row is its own view.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantSearchActivity$LvItemHis_ViewBinding implements Unbinder {
  private PlantSearchActivity.LvItemHis target;

  @UiThread
  public PlantSearchActivity$LvItemHis_ViewBinding(PlantSearchActivity.LvItemHis target) {
    this(target, target);
  }

  @UiThread
  public PlantSearchActivity$LvItemHis_ViewBinding(PlantSearchActivity.LvItemHis target,
      View source) {
    this.target = target;

    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantSearchActivity.LvItemHis target = this.target;
    // Because target is cleared below, a second unbind finds it null and throws, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}
