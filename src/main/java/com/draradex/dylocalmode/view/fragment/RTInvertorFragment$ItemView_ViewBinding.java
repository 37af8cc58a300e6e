/*
 * Binds the two TextViews of a RTInvertorFragment.ItemView row. The constructor looks up tv_1 and
 * tv_2 in the source view and stores them in mTv1 and mTv2, and unbind sets both back to null.
 */
package com.draradex.dylocalmode.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.dylocalmode.R;

public class RTInvertorFragment$ItemView_ViewBinding implements Unbinder {
  private RTInvertorFragment.ItemView target;

  @UiThread
  public RTInvertorFragment$ItemView_ViewBinding(RTInvertorFragment.ItemView target) {
    // Passing the target as its own source means tv_1 and tv_2 must be found inside the item
    // view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public RTInvertorFragment$ItemView_ViewBinding(RTInvertorFragment.ItemView target,
      View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTInvertorFragment.ItemView target = this.target;
    // The target is cleared below, so a second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
  }
}
