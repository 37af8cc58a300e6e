/*
 * Binds RTSolarFragment.ItemView to its layout by finding tv_1 and tv_2 under a source view and
 * storing them in its two TextView fields; unbind nulls both fields again.
 */
package com.draradex.dylocalmode.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.dylocalmode.R;

public class RTSolarFragment$ItemView_ViewBinding implements Unbinder {
  private RTSolarFragment.ItemView target;

  @UiThread
  public RTSolarFragment$ItemView_ViewBinding(RTSolarFragment.ItemView target) {
    // The item view serves as its own view root, so the lookup searches beneath it.
    this(target, target);
  }

  @UiThread
  public RTSolarFragment$ItemView_ViewBinding(RTSolarFragment.ItemView target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTSolarFragment.ItemView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
  }
}
