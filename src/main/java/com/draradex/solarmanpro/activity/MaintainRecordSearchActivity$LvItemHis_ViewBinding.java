/*
 * Binds the history row's tvHistory field to its SubTextView through ButterKnife and releases it
 * again in unbind. The one-argument constructor searches inside the row itself, since the row is
 * also the source view.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordSearchActivity$LvItemHis_ViewBinding implements Unbinder {
  private MaintainRecordSearchActivity.LvItemHis target;

  @UiThread
  public MaintainRecordSearchActivity$LvItemHis_ViewBinding(
      MaintainRecordSearchActivity.LvItemHis target) {
    this(target, target);
  }

  @UiThread
  public MaintainRecordSearchActivity$LvItemHis_ViewBinding(
      MaintainRecordSearchActivity.LvItemHis target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.tvHistory or that view is not a SubTextView; the quoted
    // field name goes into that error.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordSearchActivity.LvItemHis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}
