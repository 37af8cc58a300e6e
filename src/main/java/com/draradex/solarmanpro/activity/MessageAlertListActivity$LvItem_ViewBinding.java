/*
 * Binds one message-list row's views onto the row object's fields by resource id, and clears them
 * again on unbind. The lookups fail at bind time if the row layout lacks any of the five ids.
 * unbind may run only once per binding.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MessageAlertListActivity$LvItem_ViewBinding implements Unbinder {
  private MessageAlertListActivity.LvItem target;

  @UiThread
  public MessageAlertListActivity$LvItem_ViewBinding(MessageAlertListActivity.LvItem target) {
    // The row object is itself a View, so it serves as its own search root.
    this(target, target);
  }

  @UiThread
  public MessageAlertListActivity$LvItem_ViewBinding(MessageAlertListActivity.LvItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts, so a view of the wrong class also fails
    // here.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", SubTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", SubTextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAlertListActivity.LvItem target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDescribe = null;
    target.tvDate = null;
    target.tvNum = null;
    target.dividerLine = null;
  }
}
