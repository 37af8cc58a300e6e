/*
 * Connects PlantDetailYesterdayPRView to its layout. The constructor looks up the tips icon and
 * the progress bar under source, checks their types, stores them and sends tips-icon clicks to
 * showDialog through a debouncing listener. unbind clears both fields and the listener, and it
 * throws if called a second time.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;

public class PlantDetailYesterdayPRView_ViewBinding implements Unbinder {
  private PlantDetailYesterdayPRView target;

  /**
   * Keeps the tips icon so unbind can remove its click listener.
   */
  private View view2131296560;

  @UiThread
  public PlantDetailYesterdayPRView_ViewBinding(PlantDetailYesterdayPRView target) {
    // With a single argument the view searches its own children.
    this(target, target);
  }

  @UiThread
  public PlantDetailYesterdayPRView_ViewBinding(final PlantDetailYesterdayPRView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivPRTips, "field 'ivPRTips' and method 'showDialog'");
    target.ivPRTips = Utils.castView(view, R.id.ivPRTips, "field 'ivPRTips'", ImageView.class);
    view2131296560 = view;
    // The debouncing listener ignores repeated taps that come too close together, so a quick
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.customRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar, "field 'customRoundProgressBar'", CustomClickableRoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailYesterdayPRView target = this.target;
    // A second call finds target already null and throws, so each binding instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPRTips = null;
    target.customRoundProgressBar = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
