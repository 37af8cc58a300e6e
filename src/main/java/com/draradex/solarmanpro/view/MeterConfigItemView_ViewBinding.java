/*
 * Connects a MeterConfigItemView to its layout. The constructor finds all eight bound views in the
 * source view and wires one click handler: debounced taps on tvPosition call the target's
 * onChoosePosition. The other views are only assigned, not given listeners. unbind may run once:
 * it nulls all eight fields and removes the tvPosition listener, and a second call throws
 * IllegalStateException.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class MeterConfigItemView_ViewBinding implements Unbinder {
  private MeterConfigItemView target;

  /**
   * Holds tvPosition, the only view given a click listener, so unbind can detach it.
   */
  private View view7f0802cb;

  @UiThread
  public MeterConfigItemView_ViewBinding(MeterConfigItemView target) {
    this(target, target);
  }

  @UiThread
  public MeterConfigItemView_ViewBinding(final MeterConfigItemView target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    // Fails with IllegalStateException naming both the field and onChoosePosition if tvPosition is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvPosition, "field 'tvPosition' and method 'onChoosePosition'");
    target.tvPosition = Utils.castView(view, R.id.tvPosition, "field 'tvPosition'", SubTextView.class);
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePosition();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", SubTextView.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.lyContainer, "field 'lyContainer'", LinearLayout.class);
    target.etScale1 = Utils.findRequiredViewAsType(source, R.id.etScale1, "field 'etScale1'", SubEditText.class);
    target.etScale2 = Utils.findRequiredViewAsType(source, R.id.etScale2, "field 'etScale2'", SubEditText.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tvScale, "field 'tvScale'", SubTextView.class);
    target.lyScale = Utils.findRequiredViewAsType(source, R.id.lyScale, "field 'lyScale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterConfigItemView target = this.target;
    // this.target is nulled right after this check, so any repeat unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPosition = null;
    target.tvTips = null;
    target.lyContainer = null;
    target.etScale1 = null;
    target.etScale2 = null;
    target.tvScale = null;
    target.lyScale = null;

    // Removing the listener keeps later taps from calling onChoosePosition on a target whose views
    // are cleared.
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
  }
}
