/*
 * Fills the two view fields of a PlantMapDeviceGridAdapter.ViewHolder from a grid cell view and
 * nulls them on unbind. Both lists of fields must stay matched.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantMapDeviceGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlantMapDeviceGridAdapter.ViewHolder target;

  @UiThread
  public PlantMapDeviceGridAdapter$ViewHolder_ViewBinding(PlantMapDeviceGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the cell layout or belongs to a view of another class.
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", SubTextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantMapDeviceGridAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice = null;
    target.lyItem = null;
  }
}
