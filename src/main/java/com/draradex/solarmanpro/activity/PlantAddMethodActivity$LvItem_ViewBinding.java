/*
 * Attaches the divider, operation text and arrow views of one list row to the fields of a
 * PlantAddMethodActivity.LvItem, and nulls them again in unbind.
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

public class PlantAddMethodActivity$LvItem_ViewBinding implements Unbinder {
  private PlantAddMethodActivity.LvItem target;

  @UiThread
  public PlantAddMethodActivity$LvItem_ViewBinding(PlantAddMethodActivity.LvItem target) {
    // The row object is passed as both target and lookup root, so the three ids are searched for
    // inside the row's own view tree.
    this(target, target);
  }

  @UiThread
  public PlantAddMethodActivity$LvItem_ViewBinding(PlantAddMethodActivity.LvItem target, View source) {
    this.target = target;

    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", SubTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAddMethodActivity.LvItem target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerLine = null;
    target.tvOperate = null;
    target.ivArrow = null;
  }
}
