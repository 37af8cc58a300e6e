/*
 * Connects a MeterConfigGenerationView to its layout. The constructor finds ivGeneration and
 * lyGeneration in the source view and routes debounced taps on lyGeneration to the target's
 * onChange. unbind runs once: it clears both fields and detaches the listener, and a second call
 * throws IllegalStateException.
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

public class MeterConfigGenerationView_ViewBinding implements Unbinder {
  private MeterConfigGenerationView target;

  private View view7f080189;

  @UiThread
  public MeterConfigGenerationView_ViewBinding(MeterConfigGenerationView target) {
    this(target, target);
  }

  @UiThread
  public MeterConfigGenerationView_ViewBinding(final MeterConfigGenerationView target,
      View source) {
    this.target = target;

    View view;
    target.ivGeneration = Utils.findRequiredViewAsType(source, R.id.ivGeneration, "field 'ivGeneration'", ImageView.class);
    // Throws IllegalStateException naming the field and method if lyGeneration is absent; castView
    // also throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lyGeneration, "field 'lyGeneration' and method 'onChange'");
    target.lyGeneration = Utils.castView(view, R.id.lyGeneration, "field 'lyGeneration'", LinearLayout.class);
    view7f080189 = view;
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
    MeterConfigGenerationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGeneration = null;
    target.lyGeneration = null;

    // Detaching the listener stops later taps from reaching a target whose fields are now null.
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
  }
}
