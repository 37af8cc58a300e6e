/*
 * Binds PlantDetailGridView's twelve view fields by id from a source view and nulls them again in
 * unbind; the one-argument constructor uses the view itself as the source, so its children must
 * already be in place.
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

public class PlantDetailGridView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private PlantDetailGridView target;

  @UiThread
  public PlantDetailGridView_ViewBinding(PlantDetailGridView target) {
    this(target, target);
  }

  @UiThread
  public PlantDetailGridView_ViewBinding(PlantDetailGridView target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw
    // IllegalStateException with a message naming the quoted field, so the layout and this field
    // list must stay in step.
    target.ivGrid = Utils.findRequiredViewAsType(source, R.id.ivGrid, "field 'ivGrid'", ImageView.class);
    target.ivGridStatus = Utils.findRequiredViewAsType(source, R.id.ivGridStatus, "field 'ivGridStatus'", ImageView.class);
    target.tvGrid = Utils.findRequiredViewAsType(source, R.id.tvGrid, "field 'tvGrid'", SubTextView.class);
    target.tvGridPower = Utils.findRequiredViewAsType(source, R.id.tvGridPower, "field 'tvGridPower'", SubTextView.class);
    target.tvDayInGrid = Utils.findRequiredViewAsType(source, R.id.tvDayInGrid, "field 'tvDayInGrid'", SubTextView.class);
    target.tvMonthInGrid = Utils.findRequiredViewAsType(source, R.id.tvMonthInGrid, "field 'tvMonthInGrid'", SubTextView.class);
    target.tvYearInGrid = Utils.findRequiredViewAsType(source, R.id.tvYearInGrid, "field 'tvYearInGrid'", SubTextView.class);
    target.tvTotalInGrid = Utils.findRequiredViewAsType(source, R.id.tvTotalInGrid, "field 'tvTotalInGrid'", SubTextView.class);
    target.tvDayBuy = Utils.findRequiredViewAsType(source, R.id.tvDayBuy, "field 'tvDayBuy'", SubTextView.class);
    target.tvMonthBuy = Utils.findRequiredViewAsType(source, R.id.tvMonthBuy, "field 'tvMonthBuy'", SubTextView.class);
    target.tvYearBuy = Utils.findRequiredViewAsType(source, R.id.tvYearBuy, "field 'tvYearBuy'", SubTextView.class);
    target.tvTotalBuy = Utils.findRequiredViewAsType(source, R.id.tvTotalBuy, "field 'tvTotalBuy'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailGridView target = this.target;
    // The target is detached before its fields are cleared; a second call throws, and the grid
    // view's update would meet null fields afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrid = null;
    target.ivGridStatus = null;
    target.tvGrid = null;
    target.tvGridPower = null;
    target.tvDayInGrid = null;
    target.tvMonthInGrid = null;
    target.tvYearInGrid = null;
    target.tvTotalInGrid = null;
    target.tvDayBuy = null;
    target.tvMonthBuy = null;
    target.tvYearBuy = null;
    target.tvTotalBuy = null;
  }
}
