/*
 * Binds the plant result row's tvName and tvAddr fields to their SubTextViews, searching inside
 * the row itself when built with one argument. On unbind it nulls both fields, so the row no
 * longer holds them.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantSearchActivity$LvItem_ViewBinding implements Unbinder {
  private PlantSearchActivity.LvItem target;

  @UiThread
  public PlantSearchActivity$LvItem_ViewBinding(PlantSearchActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public PlantSearchActivity$LvItem_ViewBinding(PlantSearchActivity.LvItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantSearchActivity.LvItem target = this.target;
    // Target is cleared before the fields, so calling unbind a second time throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddr = null;
  }
}
