/*
 * Binds the row views of AssociateAlreadyBindedUserActivity.LvItem from a view tree and releases
 * them again. The constructor looks up each required view by id, checks its type and stores it in
 * the row's field. unbind clears those same fields and can succeed only once per binding.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssociateAlreadyBindedUserActivity$LvItem_ViewBinding implements Unbinder {
  private AssociateAlreadyBindedUserActivity.LvItem target;

  @UiThread
  public AssociateAlreadyBindedUserActivity$LvItem_ViewBinding(AssociateAlreadyBindedUserActivity.LvItem target) {
    // The row object itself is the view root that gets searched, so its layout must already be
    // inflated when this runs.
    this(target, target);
  }

  @UiThread
  public AssociateAlreadyBindedUserActivity$LvItem_ViewBinding(
      AssociateAlreadyBindedUserActivity.LvItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // field name only labels that error.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    target.lyPhone = Utils.findRequiredViewAsType(source, R.id.lyPhone, "field 'lyPhone'", LinearLayout.class);
    target.lyEmail = Utils.findRequiredViewAsType(source, R.id.lyEmail, "field 'lyEmail'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyBindedUserActivity.LvItem target = this.target;
    // A second unbind fails here because the first one nulls target before clearing the row's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.lyPhone = null;
    target.lyEmail = null;
    target.tvStatus = null;
    target.btnAdd = null;
  }
}
