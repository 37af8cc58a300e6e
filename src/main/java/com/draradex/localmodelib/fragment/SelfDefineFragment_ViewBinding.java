/*
 * Assigns SelfDefineFragment's lv from the inflated view and clears it again on unbind. A second
 * unbind throws, because target is already null by then.
 */
package com.draradex.localmodelib.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.localmodelib.R;

public class SelfDefineFragment_ViewBinding implements Unbinder {
  private SelfDefineFragment target;

  @UiThread
  public SelfDefineFragment_ViewBinding(SelfDefineFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view with this id is missing or is not a PullToRefreshListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfDefineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
