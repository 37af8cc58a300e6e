/*
 * Binds the layout, title, description and checkbox views of a BusinessPlateGridAdapter.ViewHolder
 * from an inflated grid cell, and nulls them on unbind. Each lookup throws if its view is missing
 * or has another type, so the cell layout must contain all four ids.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessPlateGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessPlateGridAdapter.ViewHolder target;

  @UiThread
  public BusinessPlateGridAdapter$ViewHolder_ViewBinding(BusinessPlateGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
    // The ID must exist in com.draradex.rxwidget's resources, not the app's own layout IDs.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", SubTextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPlateGridAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyItem = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.cbCheck = null;
  }
}
