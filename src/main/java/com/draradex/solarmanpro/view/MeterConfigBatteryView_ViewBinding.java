/*
 * Connects a MeterConfigBatteryView to its layout. The constructor finds ivBattery and lyBattery
 * in the source view and makes each tap on lyBattery call the target's onChange through a
 * debouncing click listener. unbind undoes this only once: it clears the target's fields and
 * detaches the stored listener view, and a second call throws.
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

public class MeterConfigBatteryView_ViewBinding implements Unbinder {
  private MeterConfigBatteryView target;

  /**
   * Keeps the lyBattery view so unbind can still detach its click listener after the target's
   * fields are nulled.
   */
  private View view7f080138;

  @UiThread
  public MeterConfigBatteryView_ViewBinding(MeterConfigBatteryView target) {
    // Searches the target itself, for when the target is its own root view.
    this(target, target);
  }

  @UiThread
  public MeterConfigBatteryView_ViewBinding(final MeterConfigBatteryView target, View source) {
    this.target = target;

    View view;
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ivBattery, "field 'ivBattery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyBattery, "field 'lyBattery' and method 'onChange'");
    target.lyBattery = Utils.castView(view, R.id.lyBattery, "field 'lyBattery'", LinearLayout.class);
    view7f080138 = view;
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
    MeterConfigBatteryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBattery = null;
    target.lyBattery = null;

    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
