/*
 * Connects PlantDetailBatteryView's thirteen bound fields to views and releases them again: the
 * constructor looks up each id in the source view and stores the result in the target field, and
 * unbind nulls the same fields. The one-argument constructor uses the target itself as the source,
 * so the card's children must already exist when it runs.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailBatteryView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private PlantDetailBatteryView target;

  @UiThread
  public PlantDetailBatteryView_ViewBinding(PlantDetailBatteryView target) {
    this(target, target);
  }

  @UiThread
  public PlantDetailBatteryView_ViewBinding(PlantDetailBatteryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class, so a layout missing any of these
    // ids fails here rather than later in update.
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ivBattery, "field 'ivBattery'", ImageView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tvBattery, "field 'tvBattery'", SubTextView.class);
    target.ivBatteryStatus = Utils.findRequiredViewAsType(source, R.id.ivBatteryStatus, "field 'ivBatteryStatus'", ImageView.class);
    target.tvBatteryPower = Utils.findRequiredViewAsType(source, R.id.tvBatteryPower, "field 'tvBatteryPower'", SubTextView.class);
    target.tvDayCharge = Utils.findRequiredViewAsType(source, R.id.tvDayCharge, "field 'tvDayCharge'", SubTextView.class);
    target.tvMonthCharge = Utils.findRequiredViewAsType(source, R.id.tvMonthCharge, "field 'tvMonthCharge'", SubTextView.class);
    target.tvYearCharge = Utils.findRequiredViewAsType(source, R.id.tvYearCharge, "field 'tvYearCharge'", SubTextView.class);
    target.tvTotalCharge = Utils.findRequiredViewAsType(source, R.id.tvTotalCharge, "field 'tvTotalCharge'", SubTextView.class);
    target.tvDayDischarge = Utils.findRequiredViewAsType(source, R.id.tvDayDischarge, "field 'tvDayDischarge'", SubTextView.class);
    target.tvMonthDischarge = Utils.findRequiredViewAsType(source, R.id.tvMonthDischarge, "field 'tvMonthDischarge'", SubTextView.class);
    target.tvYearDischarge = Utils.findRequiredViewAsType(source, R.id.tvYearDischarge, "field 'tvYearDischarge'", SubTextView.class);
    target.tvTotalDischarge = Utils.findRequiredViewAsType(source, R.id.tvTotalDischarge, "field 'tvTotalDischarge'", SubTextView.class);
    target.tvBatterySoc = Utils.findRequiredViewAsType(source, R.id.tvBatterySoc, "field 'tvBatterySoc'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailBatteryView target = this.target;
    // Reading and clearing the field first makes a second unbind throw instead of silently nulling
    // again; after it, the target's fields are null and update would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBattery = null;
    target.tvBattery = null;
    target.ivBatteryStatus = null;
    target.tvBatteryPower = null;
    target.tvDayCharge = null;
    target.tvMonthCharge = null;
    target.tvYearCharge = null;
    target.tvTotalCharge = null;
    target.tvDayDischarge = null;
    target.tvMonthDischarge = null;
    target.tvYearDischarge = null;
    target.tvTotalDischarge = null;
    target.tvBatterySoc = null;
  }
}
