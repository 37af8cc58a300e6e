/*
 * Binds the four views of one list row to the fields of a CollectorAddCompleteActivity.LvItem by
 * looking up each id under a source view, and clears them again on unbind. Butter Knife's required
 * lookups throw if an id is missing or the view has the wrong type, and unbind throws
 * IllegalStateException on a second call.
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

public class CollectorAddCompleteActivity$LvItem_ViewBinding implements Unbinder {
  private CollectorAddCompleteActivity.LvItem target;

  @UiThread
  public CollectorAddCompleteActivity$LvItem_ViewBinding(CollectorAddCompleteActivity.LvItem target) {
    // The item itself is the root view that is searched for the row's ids.
    this(target, target);
  }

  @UiThread
  public CollectorAddCompleteActivity$LvItem_ViewBinding(CollectorAddCompleteActivity.LvItem target,
      View source) {
    this.target = target;

    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", SubTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", SubTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorAddCompleteActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind hits the check above.
    this.target = null;

    target.dividerLine = null;
    target.tvOperate = null;
    target.tvDesc = null;
    target.ivArrow = null;
  }
}
