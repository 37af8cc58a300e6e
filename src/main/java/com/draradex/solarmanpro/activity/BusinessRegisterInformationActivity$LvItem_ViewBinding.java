/*
 * Looks up the row's tvName and tvInfo text views and puts them into the row's fields. unbind
 * later sets those fields back to null. unbind nulls its own target first, so a second call throws
 * instead of clearing twice.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessRegisterInformationActivity$LvItem_ViewBinding implements Unbinder {
  private BusinessRegisterInformationActivity.LvItem target;

  @UiThread
  public BusinessRegisterInformationActivity$LvItem_ViewBinding(
      BusinessRegisterInformationActivity.LvItem target) {
    // The row object is itself passed as the view to search, so its lookups run inside the row's
    // own layout.
    this(target, target);
  }

  @UiThread
  public BusinessRegisterInformationActivity$LvItem_ViewBinding(
      BusinessRegisterInformationActivity.LvItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRegisterInformationActivity.LvItem target = this.target;
    // A null target means unbind already ran once, so a second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
  }
}
