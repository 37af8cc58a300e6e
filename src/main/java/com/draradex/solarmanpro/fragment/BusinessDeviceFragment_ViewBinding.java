/*
 * Looks up BusinessDeviceFragment's four views and wires lyDevice's click to toDeviceList. A
 * reference to lyDevice is kept so that unbind can detach that listener after the fragment's
 * fields are cleared.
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

public class BusinessDeviceFragment_ViewBinding implements Unbinder {
  private BusinessDeviceFragment target;

  private View lyDeviceView;

  @UiThread
  public BusinessDeviceFragment_ViewBinding(final BusinessDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.ivDevice, "field 'ivDevice'", ImageView.class);
    // Uses findRequiredView followed by castView, not findRequiredViewAsType, because the same
    // view also receives the click listener. The description names both the field and the method,
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.lyDevice, "field 'lyDevice' and method 'toDeviceList'");
    target.lyDevice = Utils.castView(view, R.id.lyDevice, "field 'lyDevice'", LinearLayout.class);
    lyDeviceView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap opens
    // DeviceListActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeviceList();
      }
    });
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.lyDetail, "field 'lyDetail'", LinearLayout.class);
    target.mSvDevice = Utils.findRequiredViewAsType(source, R.id.mSvDevice, "field 'mSvDevice'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDeviceFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.lyDevice = null;
    target.lyDetail = null;
    target.mSvDevice = null;

    // The listener captured the fragment as target, so removing it drops the view's last reference
    // to the fragment from this binding.
    lyDeviceView.setOnClickListener(null);
    lyDeviceView = null;
  }
}
