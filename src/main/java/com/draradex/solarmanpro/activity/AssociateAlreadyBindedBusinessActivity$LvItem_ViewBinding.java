/*
 * Finds the portrait image, name text and item container views by id inside one list row and
 * stores them on an LvItem, then releases them again in unbind. If a view is missing or has the
 * wrong type, the lookup fails when the row is bound, not later.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssociateAlreadyBindedBusinessActivity$LvItem_ViewBinding implements Unbinder {
  private AssociateAlreadyBindedBusinessActivity.LvItem target;

  @UiThread
  public AssociateAlreadyBindedBusinessActivity$LvItem_ViewBinding(
      AssociateAlreadyBindedBusinessActivity.LvItem target) {
    // The row item is itself the view that gets searched, so its own children supply the three
    // fields.
    this(target, target);
  }

  @UiThread
  public AssociateAlreadyBindedBusinessActivity$LvItem_ViewBinding(
      AssociateAlreadyBindedBusinessActivity.LvItem target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyBindedBusinessActivity.LvItem target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.lyItem = null;
  }
}
