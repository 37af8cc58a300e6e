/*
 * Binds the divider, operation label and arrow of a relation-type list row onto that row's fields,
 * and nulls them again on unbind. Each lookup is a required one, so a layout that lacks one of
 * these ids, or holds the wrong view type under it, fails while binding with the quoted field name
 * in the message.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class AssociateRelationTypeChooseActivity$LvItem_ViewBinding implements Unbinder {
  private AssociateRelationTypeChooseActivity.LvItem target;

  @UiThread
  public AssociateRelationTypeChooseActivity$LvItem_ViewBinding(
      AssociateRelationTypeChooseActivity.LvItem target) {
    // The row is itself a View, so it is both the object filled in and the root searched.
    this(target, target);
  }

  @UiThread
  public AssociateRelationTypeChooseActivity$LvItem_ViewBinding(
      AssociateRelationTypeChooseActivity.LvItem target, View source) {
    this.target = target;

    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", SubTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateRelationTypeChooseActivity.LvItem target = this.target;
    // Unbinding works once: the target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerLine = null;
    target.tvOperate = null;
    target.ivArrow = null;
  }
}
