/*
 * Attaches the three views of one command-list row (a check mark, a value line and a title line)
 * to a LvItem's fields, and later detaches them. The two-argument constructor looks up each view
 * in source by id and casts it, and it fails if a view is absent. The one-argument form uses the
 * row itself as source. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class SelectorCommandActivity$LvItem_ViewBinding implements Unbinder {
  private SelectorCommandActivity.LvItem target;

  @UiThread
  public SelectorCommandActivity$LvItem_ViewBinding(SelectorCommandActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public SelectorCommandActivity$LvItem_ViewBinding(SelectorCommandActivity.LvItem target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", CheckedTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorCommandActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvValue = null;
    target.tvTitle = null;
  }
}
