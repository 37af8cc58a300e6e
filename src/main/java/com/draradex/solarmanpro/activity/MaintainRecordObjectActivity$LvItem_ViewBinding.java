/*
 * Binds one device row: the constructor looks up the name, serial, delete and divider views inside
 * the row, storing three of them as SubTextView. It sends debounced clicks on the delete view to
 * the row's onDelete. unbind later nulls those fields and detaches the click listener, so it is
 * meant to be called once per binding.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordObjectActivity$LvItem_ViewBinding implements Unbinder {
  private MaintainRecordObjectActivity.LvItem target;

  private View view2131297237;

  @UiThread
  public MaintainRecordObjectActivity$LvItem_ViewBinding(MaintainRecordObjectActivity.LvItem target) {
    // Passing the item as both target and source means every view is looked up inside the item
    // itself.
    this(target, target);
  }

  @UiThread
  public MaintainRecordObjectActivity$LvItem_ViewBinding(final MaintainRecordObjectActivity.LvItem target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
    // Keeping the delete view lets unbind take the click listener off that same view once the
    // target fields are cleared.
    view2131297237 = view;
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
    MaintainRecordObjectActivity.LvItem target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSn = null;
    target.tvDelete = null;
    target.dividerLine = null;

    view2131297237.setOnClickListener(null);
    view2131297237 = null;
  }
}
