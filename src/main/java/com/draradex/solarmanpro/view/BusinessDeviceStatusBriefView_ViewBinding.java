/*
 * Looks up the views of a BusinessDeviceStatusBriefView in source, stores them in the target's
 * fields, and wires five LinearLayout rows to the target's click handlers. Each clickable row is
 * also kept in a private field of its own, so unbind can detach its listener after the target's
 * fields are already cleared. unbind may run only once, and afterwards neither side holds view
 * references.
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

public class BusinessDeviceStatusBriefView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also means the bindings are gone.
   */
  private BusinessDeviceStatusBriefView target;

  /**
   * Holds the lyStatus row so unbind can remove its listener; the other view fields below do the
   * same for their rows.
   */
  private View view2131296923;

  private View view2131296766;

  private View view2131296768;

  private View view2131296769;

  private View view2131296765;

  @UiThread
  public BusinessDeviceStatusBriefView_ViewBinding(BusinessDeviceStatusBriefView target) {
    // Uses the target itself as the root to search, so the target's layout must already be
    // inflated.
    this(target, target);
  }

  @UiThread
  public BusinessDeviceStatusBriefView_ViewBinding(final BusinessDeviceStatusBriefView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names both the field
    // and the handler so the error points at what failed.
    view = Utils.findRequiredView(source, R.id.lyStatus, "field 'lyStatus' and method 'showDeviceList'");
    // castView checks that the found view is a LinearLayout and fails with the same description
    // otherwise.
    target.lyStatus = Utils.castView(view, R.id.lyStatus, "field 'lyStatus'", LinearLayout.class);
    view2131296923 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a burst of taps calls showDeviceList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDeviceList();
      }
    });
    // Text views have no handler, so lookup and type check happen in one call and no extra
    // reference is kept.
    target.tvALL = Utils.findRequiredViewAsType(source, R.id.tvALL, "field 'tvALL'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyDeviceAll, "field 'lyDeviceAll' and method 'showAllDeviceList'");
    target.lyDeviceAll = Utils.castView(view, R.id.lyDeviceAll, "field 'lyDeviceAll'", LinearLayout.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllDeviceList();
      }
    });
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyDeviceNormal, "field 'lyDeviceNormal' and method 'showDeviceNormalList'");
    target.lyDeviceNormal = Utils.castView(view, R.id.lyDeviceNormal, "field 'lyDeviceNormal'", LinearLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDeviceNormalList();
      }
    });
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyDeviceOffline, "field 'lyDeviceOffline' and method 'showDeviceOfflineList'");
    target.lyDeviceOffline = Utils.castView(view, R.id.lyDeviceOffline, "field 'lyDeviceOffline'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDeviceOfflineList();
      }
    });
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyDeviceAlert, "field 'lyDeviceAlert' and method 'showDeviceAlertList'");
    target.lyDeviceAlert = Utils.castView(view, R.id.lyDeviceAlert, "field 'lyDeviceAlert'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDeviceAlertList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDeviceStatusBriefView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first; listeners are detached next through the private
    // copies, which still point at the views.
    target.lyStatus = null;
    target.tvALL = null;
    target.lyDeviceAll = null;
    target.tvNormal = null;
    target.lyDeviceNormal = null;
    target.tvOffline = null;
    target.lyDeviceOffline = null;
    target.tvAlert = null;
    target.lyDeviceAlert = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the target.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
