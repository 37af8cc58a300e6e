/*
 * Looks up nine views in the given root, stores them in PlantAlertFragment's fields, and sends
 * clicks on three of them to the fragment's handlers through debouncing listeners. unbind clears
 * both the fields and those listeners, and throws if called a second time on the same binding.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.linearlistview.LinearListView;

public class PlantAlertFragment_ViewBinding implements Unbinder {
  private PlantAlertFragment target;

  /**
   * Kept so unbind can still detach the listeners after the fragment's fields are nulled.
   */
  private View ivTipsView;
  private View lyTimeRangeView;
  private View lyFilterView;

  @UiThread
  public PlantAlertFragment_ViewBinding(final PlantAlertFragment target, View source) {
    this.target = target;

    View view;
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tvTimeRange, "field 'tvTimeRange'", SubTextView.class);
    target.lvAlert = Utils.findRequiredViewAsType(source, R.id.lvAlert, "field 'lvAlert'", LinearListView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
    target.mSvAlert = Utils.findRequiredViewAsType(source, R.id.mSvAlert, "field 'mSvAlert'", SubScrollView.class);
    target.lyCondition = Utils.findRequiredViewAsType(source, R.id.lyCondition, "field 'lyCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'showTipsDialog'");
    target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    // The listener captures the final parameter, and repeated taps are dropped until the main
    // thread re-enables clicking, so a double tap calls showTipsDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipsDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyTimeRange, "field 'lyTimeRange' and method 'onTimeRange'");
    target.lyTimeRange = Utils.castView(view, R.id.lyTimeRange, "field 'lyTimeRange'", LinearLayout.class);
    lyTimeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeRange();
      }
    });
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyFilter, "field 'lyFilter' and method 'onFilter'");
    target.lyFilter = Utils.castView(view, R.id.lyFilter, "field 'lyFilter'", LinearLayout.class);
    lyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a second call throw at the check instead of failing on
    // view references that were already cleared.
    PlantAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeRange = null;
    target.lvAlert = null;
    target.lvContainer = null;
    target.mSvAlert = null;
    target.lyCondition = null;
    target.ivTips = null;
    target.lyTimeRange = null;
    target.tvCondition = null;
    target.lyFilter = null;

    // Removing the listeners breaks the link from each view back to the fragment captured inside
    // its listener.
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    lyTimeRangeView.setOnClickListener(null);
    lyTimeRangeView = null;
    lyFilterView.setOnClickListener(null);
    lyFilterView = null;
  }
}
