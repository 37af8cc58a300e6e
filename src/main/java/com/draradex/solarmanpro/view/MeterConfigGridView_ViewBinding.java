/*
 * Connects a MeterConfigGridView to its layout. The constructor finds ivGrid and lyGrid in the
 * source view and routes debounced taps on lyGrid to the target's onChange. unbind may run once:
 * it clears both fields and removes the click listener, and a repeat call throws.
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

public class MeterConfigGridView_ViewBinding implements Unbinder {
  private MeterConfigGridView target;

  /**
   * Keeps lyGrid so unbind can remove its click listener after the target's field is nulled.
   */
  private View view7f080191;

  @UiThread
  public MeterConfigGridView_ViewBinding(MeterConfigGridView target) {
    // Uses the target as both owner and search root.
    this(target, target);
  }

  @UiThread
  public MeterConfigGridView_ViewBinding(final MeterConfigGridView target, View source) {
    this.target = target;

    View view;
    target.ivGrid = Utils.findRequiredViewAsType(source, R.id.ivGrid, "field 'ivGrid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyGrid, "field 'lyGrid' and method 'onChange'");
    target.lyGrid = Utils.castView(view, R.id.lyGrid, "field 'lyGrid'", LinearLayout.class);
    view7f080191 = view;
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
    MeterConfigGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrid = null;
    target.lyGrid = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
