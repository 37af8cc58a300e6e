/*
 * Binds a BusinessOperaPowerNormalizedView to its layout. Each annotated field is filled from the
 * views under source, and taps on ivDoubt, lyPower and lyRank go to showDialog, showPlantList and
 * onRank. tvTitle's id comes from the rxwidget R class while the other ids come from
 * sinengbusiness, matching the view's own annotations. unbind clears the fields and detaches the
 * three click listeners, and throws if it is called twice.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaPowerNormalizedView_ViewBinding implements Unbinder {
  private BusinessOperaPowerNormalizedView target;

  private View ivDoubtClickView;

  private View lyPowerClickView;

  private View lyRankClickView;

  @UiThread
  public BusinessOperaPowerNormalizedView_ViewBinding(BusinessOperaPowerNormalizedView target) {
    // With this constructor the view itself is the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public BusinessOperaPowerNormalizedView_ViewBinding(final BusinessOperaPowerNormalizedView target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.ivDoubt, "field 'ivDoubt' and method 'showDialog'");
    target.ivDoubt = Utils.castView(view, com.draradex.sinengbusiness.R.id.ivDoubt, "field 'ivDoubt'", ImageView.class);
    // Each click view is kept so unbind can remove its listener after the target's fields are
    // nulled.
    ivDoubtClickView = view;
    // The debouncing listener filters rapid repeated taps, so one tap leads to one showDialog
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyPower, "field 'lyPower' and method 'showPlantList'");
    target.lyPower = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyPower, "field 'lyPower'", LinearLayout.class);
    lyPowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlantList();
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvRank, "field 'tvRank'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyRank, "field 'lyRank' and method 'onRank'");
    target.lyRank = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyRank, "field 'lyRank'", LinearLayout.class);
    lyRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRank();
      }
    });
    // No listener is attached to lvPlant here; its row taps are wired in the view's initList.
    target.lvPlant = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lvPlant, "field 'lvPlant'", ListView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaPowerNormalizedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the check above with
    // IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.ivDoubt = null;
    target.lyPower = null;
    target.tvRank = null;
    target.lyRank = null;
    target.lvPlant = null;
    target.lvContainer = null;

    // Clearing the listeners stops the views from keeping a reference to the target after
    // unbinding.
    ivDoubtClickView.setOnClickListener(null);
    ivDoubtClickView = null;
    lyPowerClickView.setOnClickListener(null);
    lyPowerClickView = null;
    lyRankClickView.setOnClickListener(null);
    lyRankClickView = null;
  }
}
