/*
 * Connects PlantDetailSummaryItemView's annotated fields to the views in its layout and routes
 * clicks on lyItem to showDeviceItem. The constructor performs all the lookups and listener setup.
 * unbind reverses them exactly once, clearing the target's fields and removing the click listener.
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
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailSummaryItemView_ViewBinding implements Unbinder {
  private PlantDetailSummaryItemView target;

  private View lyItemView;

  @UiThread
  public PlantDetailSummaryItemView_ViewBinding(PlantDetailSummaryItemView target) {
    // With a single argument, the view itself serves as the root that is searched for the child
    // views.
    this(target, target);
  }

  @UiThread
  public PlantDetailSummaryItemView_ViewBinding(final PlantDetailSummaryItemView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so the layout must
    // contain all five ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", SubTextView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", SubTextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", SubTextView.class);
    target.lyNum = Utils.findRequiredViewAsType(source, R.id.lyNum, "field 'lyNum'", LinearLayout.class);
    // The lyItem view is kept in lyItemView so unbind can remove its listener after the target's
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.lyItem, "field 'lyItem' and method 'showDeviceItem'");
    target.lyItem = Utils.castView(view, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
    lyItemView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the
    // device list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailSummaryItemView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvAlert = null;
    target.tvOffline = null;
    target.lyNum = null;
    target.lyItem = null;

    lyItemView.setOnClickListener(null);
    lyItemView = null;
  }
}
