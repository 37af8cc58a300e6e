/*
 * Connects a maintenance-record row to its layout. The constructor finds six views by id under a
 * root view and stores each one, cast to its expected type, in the row's fields. unbind releases
 * them again. The stored target is what tells a first unbind from a repeated one.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.PileLayout;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordListActivity$LvItem_ViewBinding implements Unbinder {
  private MaintainRecordListActivity.LvItem target;

  @UiThread
  public MaintainRecordListActivity$LvItem_ViewBinding(MaintainRecordListActivity.LvItem target) {
    // Passing the row as both target and source makes the row itself the root that is searched for
    // its child views.
    this(target, target);
  }

  @UiThread
  public MaintainRecordListActivity$LvItem_ViewBinding(MaintainRecordListActivity.LvItem target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails at once, and the description string names the
    // field involved.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", SubTextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tvObject, "field 'tvObject'", SubTextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", SubTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordListActivity.LvItem target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSystem = null;
    target.tvObject = null;
    target.tvPerson = null;
    target.tvDate = null;
    target.pileLayout = null;
  }
}
