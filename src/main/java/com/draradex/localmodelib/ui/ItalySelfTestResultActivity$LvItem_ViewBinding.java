/*
 * Binds the four TextViews of one result-list row to the LvItem fields and clears them again on
 * unbind.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class ItalySelfTestResultActivity$LvItem_ViewBinding implements Unbinder {
  private ItalySelfTestResultActivity.LvItem target;

  @UiThread
  public ItalySelfTestResultActivity$LvItem_ViewBinding(ItalySelfTestResultActivity.LvItem target) {
    // LvItem is itself a View, so the same object both receives the fields and serves as the root
    // searched for the ids.
    this(target, target);
  }

  @UiThread
  public ItalySelfTestResultActivity$LvItem_ViewBinding(ItalySelfTestResultActivity.LvItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or is not a TextView,
    // and names the field in the message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItalySelfTestResultActivity.LvItem target = this.target;
    // A second unbind fails fast here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
