/*
 * Binds the views of BusinessOperationFragment's layout to the fragment's fields and routes clicks
 * on the plant, plant alert and plant device rows to the fragment's toPlantList, toPlantAlert and
 * toPlantDevice methods. The constructor must run before the fragment touches those fields. unbind
 * undoes the binding once: it clears the fields and detaches the click listeners, and a second
 * call throws.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class BusinessOperationFragment_ViewBinding implements Unbinder {
  private BusinessOperationFragment target;

  /**
   * Each clickable row is also kept here, not only in the fragment, so unbind can still remove its
   * listener after the fragment's fields have been cleared.
   */
  private View lyPlantView;

  private View lyPlantAlertView;

  private View lyPlantDeviceView;

  @UiThread
  public BusinessOperationFragment_ViewBinding(final BusinessOperationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is absent from source, and the quoted text names the
    // field in that error.
    target.ivPlant = Utils.findRequiredViewAsType(source, R.id.ivPlant, "field 'ivPlant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyPlant, "field 'lyPlant' and method 'toPlantList'");
    target.lyPlant = Utils.castView(view, R.id.lyPlant, "field 'lyPlant'", LinearLayout.class);
    lyPlantView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession on the plant
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlantList();
      }
    });
    target.ivPlantAlert = Utils.findRequiredViewAsType(source, R.id.ivPlantAlert, "field 'ivPlantAlert'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyPlantAlert, "field 'lyPlantAlert' and method 'toPlantAlert'");
    target.lyPlantAlert = Utils.castView(view, R.id.lyPlantAlert, "field 'lyPlantAlert'", LinearLayout.class);
    lyPlantAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlantAlert();
      }
    });

    // lyDetail and mSvDetail only get fields and no listener, so unbind has nothing to detach from
    // them.
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.lyDetail, "field 'lyDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyPlantDevice, "field 'lyPlantDevice' and method 'toPlantDevice'");
    target.lyPlantDevice = Utils.castView(view, R.id.lyPlantDevice, "field 'lyPlantDevice'", LinearLayout.class);
    lyPlantDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlantDevice();
      }
    });
    target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.mSvDetail, "field 'mSvDetail'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperationFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlant = null;
    target.lyPlant = null;
    target.ivPlantAlert = null;
    target.lyPlantAlert = null;
    target.lyDetail = null;
    target.lyPlantDevice = null;
    target.mSvDetail = null;

    lyPlantView.setOnClickListener(null);
    lyPlantView = null;
    lyPlantAlertView.setOnClickListener(null);
    lyPlantAlertView = null;
    lyPlantDeviceView.setOnClickListener(null);
    lyPlantDeviceView = null;
  }
}
