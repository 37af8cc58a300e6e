/*
 * Binds PlantDetailConsumeView's seven view fields by id from a source view and nulls them again
 * in unbind; the one-argument constructor treats the view itself as the source.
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

public class PlantDetailConsumeView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind; null afterwards means the bindings are already cleared.
   */
  private PlantDetailConsumeView target;

  @UiThread
  public PlantDetailConsumeView_ViewBinding(PlantDetailConsumeView target) {
    this(target, target);
  }

  @UiThread
  public PlantDetailConsumeView_ViewBinding(PlantDetailConsumeView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or belongs to another view type, so all seven ids must exist in the layout.
    target.ivConsume = Utils.findRequiredViewAsType(source, R.id.ivConsume, "field 'ivConsume'", ImageView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tvConsume, "field 'tvConsume'", SubTextView.class);
    target.tvConsumePower = Utils.findRequiredViewAsType(source, R.id.tvConsumePower, "field 'tvConsumePower'", SubTextView.class);
    target.tvDayConsume = Utils.findRequiredViewAsType(source, R.id.tvDayConsume, "field 'tvDayConsume'", SubTextView.class);
    target.tvMonthConsume = Utils.findRequiredViewAsType(source, R.id.tvMonthConsume, "field 'tvMonthConsume'", SubTextView.class);
    target.tvYearConsume = Utils.findRequiredViewAsType(source, R.id.tvYearConsume, "field 'tvYearConsume'", SubTextView.class);
    target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tvTotalConsume, "field 'tvTotalConsume'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailConsumeView target = this.target;
    // A second unbind fails here because the first one cleared target; after unbinding, calling
    // update on the view would hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConsume = null;
    target.tvConsume = null;
    target.tvConsumePower = null;
    target.tvDayConsume = null;
    target.tvMonthConsume = null;
    target.tvYearConsume = null;
    target.tvTotalConsume = null;
  }
}
