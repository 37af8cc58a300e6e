/*
 * Binds the seven text views of one alert list row to the fields of a LvItem, looking each up by
 * id inside a source view, and clears those fields again on unbind. The one-argument constructor
 * uses the row item itself as the source view. The binding holds the row item until unbind, which
 * may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAlertListActivity$LvItem_ViewBinding implements Unbinder {
  private PlantAlertListActivity.LvItem target;

  @UiThread
  public PlantAlertListActivity$LvItem_ViewBinding(PlantAlertListActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public PlantAlertListActivity$LvItem_ViewBinding(PlantAlertListActivity.LvItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing from the source
    // view or the view is not a SubTextView, so each id must exist in the row layout.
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
    PlantAlertListActivity.LvItem target = this.target;
    // Clearing target first makes a second unbind call throw here instead of silently nulling the
    // fields again.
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
