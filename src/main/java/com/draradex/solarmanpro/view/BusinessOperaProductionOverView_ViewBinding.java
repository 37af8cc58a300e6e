/*
 * Connects the production overview view's seven widget fields to children of a source view by
 * resource id, and clears them again on unbind. The constructor fills every field through Butter
 * Knife's required lookups, so a missing id or a child of another widget class fails with an
 * exception when the binding is created, not later as a null field. unbind can run only once per
 * instance: it drops the held target first, then nulls each field, and a second call throws.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaProductionOverView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null value is how unbind detects a repeat
   * call.
   */
  private BusinessOperaProductionOverView target;

  @UiThread
  public BusinessOperaProductionOverView_ViewBinding(BusinessOperaProductionOverView target) {
    // Uses the target both as the owner of the fields and as the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public BusinessOperaProductionOverView_ViewBinding(BusinessOperaProductionOverView target,
      View source) {
    this.target = target;

    target.lyProduction = Utils.findRequiredViewAsType(source, R.id.lyProduction, "field 'lyProduction'", LinearLayout.class);
    target.customRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar, "field 'customRoundProgressBar'", CustomClickableRoundProgressBar.class);
    target.tvDayProduction = Utils.findRequiredViewAsType(source, R.id.tvDayProduction, "field 'tvDayProduction'", SubTextView.class);
    target.tvMonthProduction = Utils.findRequiredViewAsType(source, R.id.tvMonthProduction, "field 'tvMonthProduction'", SubTextView.class);
    target.tvYearProduction = Utils.findRequiredViewAsType(source, R.id.tvYearProduction, "field 'tvYearProduction'", SubTextView.class);
    target.tvTotalProduction = Utils.findRequiredViewAsType(source, R.id.tvTotalProduction, "field 'tvTotalProduction'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaProductionOverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyProduction = null;
    target.customRoundProgressBar = null;
    target.tvDayProduction = null;
    target.tvMonthProduction = null;
    target.tvYearProduction = null;
    target.tvTotalProduction = null;
    target.tvUpdateDate = null;
  }
}
