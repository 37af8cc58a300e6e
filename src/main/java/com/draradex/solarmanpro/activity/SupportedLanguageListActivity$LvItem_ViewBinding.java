/*
 * Binds the two views of a language list row to the fields of SupportedLanguageListActivity.LvItem
 * and clears them again. unbind nulls both fields and the held target, and a second unbind throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class SupportedLanguageListActivity$LvItem_ViewBinding implements Unbinder {
  private SupportedLanguageListActivity.LvItem target;

  @UiThread
  public SupportedLanguageListActivity$LvItem_ViewBinding(SupportedLanguageListActivity.LvItem target) {
    // The row itself is the search root, so LvItem must be a View whose layout holds both ids.
    this(target, target);
  }

  @UiThread
  public SupportedLanguageListActivity$LvItem_ViewBinding(
      SupportedLanguageListActivity.LvItem target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so a layout without dividerLine fails here
    // rather than later.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tvChecked, "field 'tvChecked'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportedLanguageListActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerLine = null;
    target.tvChecked = null;
  }
}
