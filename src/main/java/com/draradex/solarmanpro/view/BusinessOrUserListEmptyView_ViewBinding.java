/*
 * Binds the tip text and action button of the empty-list view, routes button clicks to the view's
 * onAction method, and undoes both on unbind. The button is also kept in its own field so unbind
 * can detach the click listener after the target's fields are nulled.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOrUserListEmptyView_ViewBinding implements Unbinder {
  private BusinessOrUserListEmptyView target;

  private View btnActionView;

  @UiThread
  public BusinessOrUserListEmptyView_ViewBinding(BusinessOrUserListEmptyView target) {
    this(target, target);
  }

  @UiThread
  public BusinessOrUserListEmptyView_ViewBinding(final BusinessOrUserListEmptyView target,
      View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", SubTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", SubButton.class);
    btnActionView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks, so one tap does
    // not open the creation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrUserListEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.btnAction = null;

    // Removing the listener drops the anonymous class's reference to the target, which it captured
    // as a final parameter.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
