/*
 * Connects PlantDetailSummaryView's annotated fields to the views in its layout and routes two
 * clicks. lyAlertNum goes to showAlertList and lyExpand goes to showAll. The constructor does all
 * lookups and listener registration, and both clickable views are kept in fields so unbind can
 * remove their listeners. unbind may run only once; it clears the target's eight fields, then
 * detaches and forgets both listeners.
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
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailSummaryView_ViewBinding implements Unbinder {
  private PlantDetailSummaryView target;

  private View lyAlertNumView;

  private View lyExpandView;

  @UiThread
  public PlantDetailSummaryView_ViewBinding(PlantDetailSummaryView target) {
    // With a single argument, the summary view itself is the root searched for all child ids.
    this(target, target);
  }

  @UiThread
  public PlantDetailSummaryView_ViewBinding(final PlantDetailSummaryView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has the wrong view type, so the layout
    // must contain all eight ids.
    target.tvAlertNum = Utils.findRequiredViewAsType(source, R.id.tvAlertNum, "field 'tvAlertNum'", SubTextView.class);
    target.tvALLFault = Utils.findRequiredViewAsType(source, R.id.tvALLFault, "field 'tvALLFault'", SubTextView.class);
    target.tvALLWarn = Utils.findRequiredViewAsType(source, R.id.tvALLWarn, "field 'tvALLWarn'", SubTextView.class);
    target.tvALLPrompt = Utils.findRequiredViewAsType(source, R.id.tvALLPrompt, "field 'tvALLPrompt'", SubTextView.class);
    // lyAlertNum is both a bound field and a click source, so it is looked up once, cast for the
    // field, and kept in lyAlertNumView.
    view = Utils.findRequiredView(source, R.id.lyAlertNum, "field 'lyAlertNum' and method 'showAlertList'");
    target.lyAlertNum = Utils.castView(view, R.id.lyAlertNum, "field 'lyAlertNum'", LinearLayout.class);
    lyAlertNumView = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps logs the analytics
    // event and opens the alert list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList();
      }
    });
    target.lyDevice = Utils.findRequiredViewAsType(source, R.id.lyDevice, "field 'lyDevice'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    // lyExpand is handled the same way: one lookup serves both the field and the showAll click,
    // and a quick double tap toggles the expanded state once rather than twice.
    view = Utils.findRequiredView(source, R.id.lyExpand, "field 'lyExpand' and method 'showAll'");
    target.lyExpand = Utils.castView(view, R.id.lyExpand, "field 'lyExpand'", LinearLayout.class);
    lyExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailSummaryView target = this.target;
    // Using the null target as a marker makes a second unbind throw instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlertNum = null;
    target.tvALLFault = null;
    target.tvALLWarn = null;
    target.tvALLPrompt = null;
    target.lyAlertNum = null;
    target.lyDevice = null;
    target.ivExpand = null;
    target.lyExpand = null;

    // The listeners are removed through the saved view references, because the target's fields
    // have already been set to null above.
    lyAlertNumView.setOnClickListener(null);
    lyAlertNumView = null;
    lyExpandView.setOnClickListener(null);
    lyExpandView = null;
  }
}
