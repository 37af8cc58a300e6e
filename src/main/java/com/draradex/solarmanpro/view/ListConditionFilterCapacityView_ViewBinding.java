/*
 * Wires a ListConditionFilterCapacityView to the views of a layout. The constructor finds each
 * required child by id, stores it in the view's package-visible fields and attaches a click
 * handler to the tab row, and unbind reverses both steps. A lookup throws if an id is missing or
 * has the wrong type, so the layout must contain tvType, ivType, etCapacityMin, etCapacityMax,
 * lyContent, dividerLine and lyTab.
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
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class ListConditionFilterCapacityView_ViewBinding implements Unbinder {
  private ListConditionFilterCapacityView target;

  /**
   * Kept apart from target.lyTab so unbind can still detach the click listener after the target
   * fields have been nulled.
   */
  private View lyTabView;

  @UiThread
  public ListConditionFilterCapacityView_ViewBinding(ListConditionFilterCapacityView target) {
    // Uses the view itself as the root to search, for views that inflate their own layout.
    this(target, target);
  }

  @UiThread
  public ListConditionFilterCapacityView_ViewBinding(final ListConditionFilterCapacityView target,
      View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.etCapacityMin = Utils.findRequiredViewAsType(source, R.id.etCapacityMin, "field 'etCapacityMin'", SubEditText.class);
    target.etCapacityMax = Utils.findRequiredViewAsType(source, R.id.etCapacityMax, "field 'etCapacityMax'", SubEditText.class);
    // The lyContent id comes from a different resource class than the other ids, so the layout
    // must use that module's id.
    target.lyContent = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.lyTab, "field 'lyTab' and method 'switchShow'");
    target.lyTab = Utils.castView(view, R.id.lyTab, "field 'lyTab'", LinearLayout.class);
    lyTabView = view;
    // The debouncing listener drops a rapid second tap, so switchShow does not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchShow();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ListConditionFilterCapacityView target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivType = null;
    target.etCapacityMin = null;
    target.etCapacityMax = null;
    target.lyContent = null;
    target.dividerLine = null;
    target.lyTab = null;

    // The anonymous listener holds the target, so removing it lets the view be released.
    lyTabView.setOnClickListener(null);
    lyTabView = null;
  }
}
