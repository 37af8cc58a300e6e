/*
 * Connects a MeterConfigConsumptionView to its layout. The constructor finds ivConsumption and
 * lyConsumption in the source view, and taps on lyConsumption reach the target's onChange through
 * a debouncing listener that drops rapid repeat taps. unbind may run once: it clears the target's
 * fields and detaches the click listener, and a repeat call throws.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class MeterConfigConsumptionView_ViewBinding implements Unbinder {
  private MeterConfigConsumptionView target;

  /**
   * Kept so unbind can remove the click listener from lyConsumption after the target's field is
   * cleared.
   */
  private View view7f080143;

  @UiThread
  public MeterConfigConsumptionView_ViewBinding(MeterConfigConsumptionView target) {
    this(target, target);
  }

  @UiThread
  public MeterConfigConsumptionView_ViewBinding(final MeterConfigConsumptionView target,
      View source) {
    this.target = target;

    View view;
    target.ivConsumption = Utils.findRequiredViewAsType(source, R.id.ivConsumption, "field 'ivConsumption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyConsumption, "field 'lyConsumption' and method 'onChange'");
    target.lyConsumption = Utils.castView(view, R.id.lyConsumption, "field 'lyConsumption'", LinearLayout.class);
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterConfigConsumptionView target = this.target;
    // this.target is nulled right after this check, so any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConsumption = null;
    target.lyConsumption = null;

    view7f080143.setOnClickListener(null);
    view7f080143 = null;
  }
}
