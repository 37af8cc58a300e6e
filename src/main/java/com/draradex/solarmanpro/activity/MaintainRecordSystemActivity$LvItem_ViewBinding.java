/*
 * Connects a plant list row holder to the views inside its row. The two-argument constructor finds
 * the name, address, delete and container views under the given root, checks each one's type and
 * stores it on the holder. It also attaches a debounced click listener to the delete view that
 * calls the holder's onDelete. unbind undoes this by clearing the fields and that listener, and it
 * can run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordSystemActivity$LvItem_ViewBinding implements Unbinder {
  private MaintainRecordSystemActivity.LvItem target;

  /**
   * Keeps the delete view so unbind can still reach it and detach its listener after the holder's
   * field has been cleared.
   */
  private View view2131297237;

  @UiThread
  public MaintainRecordSystemActivity$LvItem_ViewBinding(MaintainRecordSystemActivity.LvItem target) {
    // The holder is itself the row view, so its own children are searched.
    this(target, target);
  }

  @UiThread
  public MaintainRecordSystemActivity$LvItem_ViewBinding(final MaintainRecordSystemActivity.LvItem target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordSystemActivity.LvItem target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddr = null;
    target.tvDelete = null;
    target.lyItem = null;

    // Removing the listener stops the row view from keeping a reference to the holder after
    // unbind.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
  }
}
