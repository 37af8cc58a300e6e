/*
 * Butter Knife binding for the history row. The constructor finds tvHistory under the source view
 * and stores it on the row, and unbind clears it.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAlertSearchActivity$LvItemHis_ViewBinding implements Unbinder {
  private PlantAlertSearchActivity.LvItemHis target;

  @UiThread
  public PlantAlertSearchActivity$LvItemHis_ViewBinding(PlantAlertSearchActivity.LvItemHis target) {
    this(target, target);
  }

  @UiThread
  public PlantAlertSearchActivity$LvItemHis_ViewBinding(PlantAlertSearchActivity.LvItemHis target,
      View source) {
    this.target = target;

    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAlertSearchActivity.LvItemHis target = this.target;
    // Nulling target on the first unbind makes any second call throw, so the binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}
