/*
 * Binds the record row's tvName field to its SubTextView through ButterKnife and releases it in
 * unbind; the one-argument constructor looks the view up inside the row itself.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordSearchActivity$LvItem_ViewBinding implements Unbinder {
  private MaintainRecordSearchActivity.LvItem target;

  @UiThread
  public MaintainRecordSearchActivity$LvItem_ViewBinding(MaintainRecordSearchActivity.LvItem target) {
    this(target, target);
  }

  @UiThread
  public MaintainRecordSearchActivity$LvItem_ViewBinding(MaintainRecordSearchActivity.LvItem target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordSearchActivity.LvItem target = this.target;
    // Target is cleared before the field, so a second unbind call finds null here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
