/*
 * Binds a device row's name, serial, delete label and divider to a
 * MaintainRecordObjectDeviceFragment.LvItem and routes taps on the delete label to onDelete.
 * unbind clears these fields once and detaches the listener.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordObjectDeviceFragment$LvItem_ViewBinding implements Unbinder {
  private MaintainRecordObjectDeviceFragment.LvItem target;

  private View tvDeleteView;

  /**
   * LvItem is itself a View, so the row acts both as the binding target and as the root searched
   * for child ids.
   */
  @UiThread
  public MaintainRecordObjectDeviceFragment$LvItem_ViewBinding(MaintainRecordObjectDeviceFragment.LvItem target) {
    this(target, target);
  }

  @UiThread
  public MaintainRecordObjectDeviceFragment$LvItem_ViewBinding(
      final MaintainRecordObjectDeviceFragment.LvItem target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
    tvDeleteView = view;
    // Taps on the delete label reach onDelete through a debouncing listener, so rapid repeated
    // taps collapse into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordObjectDeviceFragment.LvItem target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSn = null;
    target.tvDelete = null;
    target.dividerLine = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
