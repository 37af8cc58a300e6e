/*
 * Binds the alert fragment's six view fields from an inflated view, wires click handlers on two of
 * them, and later undoes both. The constructor looks up each view by id, stores it into the target
 * fragment, and attaches listeners to the time-range text and the tips icon that call onTimeRange
 * and showTipsDialog. unbind may run only once after construction: it nulls the fragment's fields
 * and then detaches both listeners.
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

public class DeviceAlertFragment_ViewBinding implements Unbinder {
  private DeviceAlertFragment target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after the fragment's own field
   * has been nulled.
   */
  private View view2131297478;

  private View view2131296590;

  @UiThread
  public DeviceAlertFragment_ViewBinding(final DeviceAlertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tvTimeRange, "field 'tvTimeRange' and method 'onTimeRange'");
    target.tvTimeRange = Utils.castView(view, R.id.tvTimeRange, "field 'tvTimeRange'", SubTextView.class);
    view2131297478 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first,
    // so a rapid double tap calls onTimeRange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeRange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'showTipsDialog'");
    target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipsDialog();
      }
    });
    target.lyCondition = Utils.findRequiredViewAsType(source, R.id.lyCondition, "field 'lyCondition'", LinearLayout.class);
    target.lvAlert = Utils.findRequiredViewAsType(source, R.id.lvAlert, "field 'lvAlert'", LinearListView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
    target.mSvAlert = Utils.findRequiredViewAsType(source, R.id.mSvAlert, "field 'mSvAlert'", SubScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAlertFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeRange = null;
    target.ivTips = null;
    target.lyCondition = null;
    target.lvAlert = null;
    target.lvContainer = null;
    target.mSvAlert = null;

    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}
