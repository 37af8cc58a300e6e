/*
 * Binds RTSmartLoadFragment.ItemView to its layout by finding tv_1 and tv_2 under a source view
 * and storing them in its two TextView fields; unbind clears both fields again.
 */
package com.draradex.dylocalmode.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.dylocalmode.R;

public class RTSmartLoadFragment$ItemView_ViewBinding implements Unbinder {
  private RTSmartLoadFragment.ItemView target;

  @UiThread
  public RTSmartLoadFragment$ItemView_ViewBinding(RTSmartLoadFragment.ItemView target) {
    // The item view acts as its own view root, so tv_1 and tv_2 are looked up beneath it.
    this(target, target);
  }

  @UiThread
  public RTSmartLoadFragment$ItemView_ViewBinding(RTSmartLoadFragment.ItemView target,
      View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTSmartLoadFragment.ItemView target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
  }
}
