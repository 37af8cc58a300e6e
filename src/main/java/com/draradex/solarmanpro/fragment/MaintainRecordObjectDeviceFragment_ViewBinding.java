/*
 * Attaches MaintainRecordObjectDeviceFragment's list view and root layout fields to the inflated
 * layout, throwing an exception that names the field when an id is missing or of the wrong class.
 * unbind nulls both fields and throws if it has already run.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class MaintainRecordObjectDeviceFragment_ViewBinding implements Unbinder {
  private MaintainRecordObjectDeviceFragment target;

  @UiThread
  public MaintainRecordObjectDeviceFragment_ViewBinding(MaintainRecordObjectDeviceFragment target,
      View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordObjectDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.lyRoot = null;
  }
}
