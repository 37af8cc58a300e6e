/*
 * Fills ListEmptyView's tvTip and ivTip from the layout by id and clears both in unbind.
 * Construction throws if either view is missing or has the wrong type.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class ListEmptyView_ViewBinding implements Unbinder {
  private ListEmptyView target;

  @UiThread
  public ListEmptyView_ViewBinding(ListEmptyView target) {
    // Passing the target as the source searches the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public ListEmptyView_ViewBinding(ListEmptyView target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", SubTextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ListEmptyView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.ivTip = null;
  }
}
