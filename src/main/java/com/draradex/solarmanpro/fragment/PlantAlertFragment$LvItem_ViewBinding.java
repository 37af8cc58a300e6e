/*
 * Binds the seven text views of one alert list row to the fields of a PlantAlertFragment.LvItem
 * and clears them again on unbind. The constructor looks each view up under the given root by its
 * resource id. unbind drops the target and nulls the same fields, so it can run only once per
 * binding.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAlertFragment$LvItem_ViewBinding implements Unbinder {
  private PlantAlertFragment.LvItem target;

  @UiThread
  public PlantAlertFragment$LvItem_ViewBinding(PlantAlertFragment.LvItem target) {
    // With no separate root given, the row view itself is the root that the ids are searched
    // under.
    this(target, target);
  }

  @UiThread
  public PlantAlertFragment$LvItem_ViewBinding(PlantAlertFragment.LvItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a SubTextView; the
    // quoted field name appears in that error.
    target.tvAlertLevel = Utils.findRequiredViewAsType(source, R.id.tvAlertLevel, "field 'tvAlertLevel'", SubTextView.class);
    target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tvAlertName, "field 'tvAlertName'", SubTextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tvScope, "field 'tvScope'", SubTextView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tvPlant, "field 'tvPlant'", SubTextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", SubTextView.class);
    target.tvAlertType = Utils.findRequiredViewAsType(source, R.id.tvAlertType, "field 'tvAlertType'", SubTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAlertFragment.LvItem target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlertLevel = null;
    target.tvAlertName = null;
    target.tvScope = null;
    target.tvPlant = null;
    target.tvDevice = null;
    target.tvAlertType = null;
    target.tvDate = null;
  }
}
