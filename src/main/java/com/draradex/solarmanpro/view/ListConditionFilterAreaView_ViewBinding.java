/*
 * Wires ListConditionFilterAreaView's annotated fields and click handlers to views found in a
 * source view, using ButterKnife helpers. The constructor looks up each required view by id and
 * registers debouncing click listeners that forward to toChooseArea, onClearText and switchShow.
 * unbind reverses this: it nulls the target's view fields and removes the three listeners, and it
 * may run only once.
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

public class ListConditionFilterAreaView_ViewBinding implements Unbinder {
  private ListConditionFilterAreaView target;

  private View tvAreaClickView;

  private View ivClearClickView;

  private View lyTabClickView;

  /**
   * The view itself is used as the root that all ids are searched under.
   */
  @UiThread
  public ListConditionFilterAreaView_ViewBinding(ListConditionFilterAreaView target) {
    this(target, target);
  }

  @UiThread
  public ListConditionFilterAreaView_ViewBinding(final ListConditionFilterAreaView target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* helpers throw when an id is missing or the view has the wrong
    // type, so the layout must contain all seven ids.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'toChooseArea'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", SubTextView.class);
    tvAreaClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so a double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearText'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearText();
      }
    });
    target.lyContent = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.lyTab, "field 'lyTab' and method 'switchShow'");
    target.lyTab = Utils.castView(view, R.id.lyTab, "field 'lyTab'", LinearLayout.class);
    lyTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchShow();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw "Bindings already cleared." instead of
   * unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListConditionFilterAreaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivType = null;
    target.tvArea = null;
    target.ivClear = null;
    target.lyContent = null;
    target.dividerLine = null;
    target.lyTab = null;

    // Listeners are removed so the views no longer call into the target once it is unbound.
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
    lyTabClickView.setOnClickListener(null);
    lyTabClickView = null;
  }
}
