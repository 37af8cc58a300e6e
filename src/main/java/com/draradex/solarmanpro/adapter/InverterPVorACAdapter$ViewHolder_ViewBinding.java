/*
 * Binds the four text fields of an InverterPVorACAdapter.ViewHolder to views inside one inflated
 * row and clears them again on unbind. The constructor looks up every view once when a holder is
 * created. unbind empties the target reference before clearing the fields, so a second unbind call
 * fails instead of running twice.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class InverterPVorACAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InverterPVorACAdapter.ViewHolder target;

  @UiThread
  public InverterPVorACAdapter$ViewHolder_ViewBinding(InverterPVorACAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not in the row or the view is not a
    // SubTextView, so a layout mismatch fails when the row is built, not when text is set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvVoltage, "field 'tvVoltage'", SubTextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvElectric, "field 'tvElectric'", SubTextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvFrequency, "field 'tvFrequency'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InverterPVorACAdapter.ViewHolder target = this.target;
    // The target is copied to a local first so the field can be cleared before the holder's fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVoltage = null;
    target.tvElectric = null;
    target.tvFrequency = null;
  }
}
