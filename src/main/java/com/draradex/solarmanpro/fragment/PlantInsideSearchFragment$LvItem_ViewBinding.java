/*
 * Connects the divider line and the two text views of a search-result row to the matching LvItem
 * fields by resource id, and sets those fields back to null on unbind.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantInsideSearchFragment$LvItem_ViewBinding implements Unbinder {
  private PlantInsideSearchFragment.LvItem target;

  @UiThread
  public PlantInsideSearchFragment$LvItem_ViewBinding(PlantInsideSearchFragment.LvItem target) {
    // The row itself is the view tree that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public PlantInsideSearchFragment$LvItem_ViewBinding(PlantInsideSearchFragment.LvItem target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source, and the two text
    // lookups also check the view class.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantInsideSearchFragment.LvItem target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerLine = null;
    target.tvName = null;
    target.tvSn = null;
  }
}
