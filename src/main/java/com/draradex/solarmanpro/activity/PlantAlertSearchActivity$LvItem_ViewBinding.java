/*
 * Butter Knife binding for an alert result row. The one-argument constructor uses the row itself
 * as the view root. Both lookups fail if an id is missing or has another view type, and unbind
 * drops both references.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAlertSearchActivity$LvItem_ViewBinding implements Unbinder {
  private PlantAlertSearchActivity.LvItem target;

  @UiThread
  public PlantAlertSearchActivity$LvItem_ViewBinding(PlantAlertSearchActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public PlantAlertSearchActivity$LvItem_ViewBinding(PlantAlertSearchActivity.LvItem target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAlertSearchActivity.LvItem target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSn = null;
  }
}
