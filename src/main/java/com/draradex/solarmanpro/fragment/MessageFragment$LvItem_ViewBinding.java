/*
 * Binds the list row's view fields to child views of a row and later clears them. The constructor
 * looks up each id in the source view with Utils.findRequiredViewAsType or findRequiredView, which
 * fail when a view is missing or has the wrong type. unbind nulls every field again and may run
 * only once per binding.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MessageFragment$LvItem_ViewBinding implements Unbinder {
  private MessageFragment.LvItem target;

  @UiThread
  public MessageFragment$LvItem_ViewBinding(MessageFragment.LvItem target) {
    // Passes the row itself as the source view, so the six ids are looked up among the row's own
    // children.
    this(target, target);
  }

  @UiThread
  public MessageFragment$LvItem_ViewBinding(MessageFragment.LvItem target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", SubTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", SubTextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment.LvItem target = this.target;
    // A second unbind call throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.tvDescribe = null;
    target.tvDate = null;
    target.tvNum = null;
    target.dividerLine = null;
  }
}
