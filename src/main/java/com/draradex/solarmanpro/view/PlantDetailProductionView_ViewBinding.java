/*
 * Connects the nine views of a PlantDetailProductionView to its fields by id and expected type. It
 * attaches no click handlers. The constructor must run on the UI thread once the layout is
 * inflated. unbind nulls every field and throws IllegalStateException if called a second time.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailProductionView_ViewBinding implements Unbinder {
  private PlantDetailProductionView target;

  @UiThread
  public PlantDetailProductionView_ViewBinding(PlantDetailProductionView target) {
    // The target is its own lookup root, so the production layout must already be inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public PlantDetailProductionView_ViewBinding(PlantDetailProductionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is included in that message.
    target.ivProduction = Utils.findRequiredViewAsType(source, R.id.ivProduction, "field 'ivProduction'", ImageView.class);
    target.tvProduction = Utils.findRequiredViewAsType(source, R.id.tvProduction, "field 'tvProduction'", SubTextView.class);
    target.tvProductionPower = Utils.findRequiredViewAsType(source, R.id.tvProductionPower, "field 'tvProductionPower'", SubTextView.class);
    target.tvProductionHour = Utils.findRequiredViewAsType(source, R.id.tvProductionHour, "field 'tvProductionHour'", SubTextView.class);
    target.tvDayProduction = Utils.findRequiredViewAsType(source, R.id.tvDayProduction, "field 'tvDayProduction'", SubTextView.class);
    target.tvMonthProduction = Utils.findRequiredViewAsType(source, R.id.tvMonthProduction, "field 'tvMonthProduction'", SubTextView.class);
    target.tvYearProduction = Utils.findRequiredViewAsType(source, R.id.tvYearProduction, "field 'tvYearProduction'", SubTextView.class);
    target.tvTotalProduction = Utils.findRequiredViewAsType(source, R.id.tvTotalProduction, "field 'tvTotalProduction'", SubTextView.class);
    target.customRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar, "field 'customRoundProgressBar'", CustomClickableRoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailProductionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what lets the check above catch a second unbind.
    this.target = null;

    target.ivProduction = null;
    target.tvProduction = null;
    target.tvProductionPower = null;
    target.tvProductionHour = null;
    target.tvDayProduction = null;
    target.tvMonthProduction = null;
    target.tvYearProduction = null;
    target.tvTotalProduction = null;
    target.customRoundProgressBar = null;
  }
}
