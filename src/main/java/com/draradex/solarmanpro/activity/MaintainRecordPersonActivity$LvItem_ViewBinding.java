/*
 * Binds the four child views of a MaintainRecordPersonActivity list row into its LvItem fields and
 * sends clicks on the delete text to onDelete. unbind clears the fields and the listener, and it
 * throws if called a second time.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MaintainRecordPersonActivity$LvItem_ViewBinding implements Unbinder {
  private MaintainRecordPersonActivity.LvItem target;

  private View deleteView;

  @UiThread
  public MaintainRecordPersonActivity$LvItem_ViewBinding(MaintainRecordPersonActivity.LvItem target) {
    // The row itself is passed as the search root, since LvItem is a View that holds its own child
    // views.
    this(target, target);
  }

  @UiThread
  public MaintainRecordPersonActivity$LvItem_ViewBinding(final MaintainRecordPersonActivity.LvItem target,
      View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    // tvDelete is both a field and a click source, so it is found once and also kept in deleteView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
    deleteView = view;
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
    MaintainRecordPersonActivity.LvItem target = this.target;
    // A null target means unbind has already run, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvDelete = null;
    target.lyItem = null;

    // Removing the listener cuts the link from the view back to this row's onDelete.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
