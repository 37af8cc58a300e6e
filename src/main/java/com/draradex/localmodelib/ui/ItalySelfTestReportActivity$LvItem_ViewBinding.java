/*
 * Connects one report row to its four text views: the constructor finds each view by id under a
 * root view and stores it in an LvItem field, and unbind clears those fields. Both steps act on
 * the same LvItem, kept in target between the two calls.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class ItalySelfTestReportActivity$LvItem_ViewBinding implements Unbinder {
  private ItalySelfTestReportActivity.LvItem target;

  @UiThread
  public ItalySelfTestReportActivity$LvItem_ViewBinding(ItalySelfTestReportActivity.LvItem target) {
    // LvItem is passed as the root view too, so the four ids are searched inside the row itself.
    this(target, target);
  }

  @UiThread
  public ItalySelfTestReportActivity$LvItem_ViewBinding(ItalySelfTestReportActivity.LvItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a row
    // layout missing any of these ids fails when it is bound.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItalySelfTestReportActivity.LvItem target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
