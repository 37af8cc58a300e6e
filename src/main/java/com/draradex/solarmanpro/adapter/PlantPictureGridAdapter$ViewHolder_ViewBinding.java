/*
 * Fills the single image field of a PlantPictureGridAdapter.ViewHolder from a grid cell view and
 * nulls it on unbind.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class PlantPictureGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlantPictureGridAdapter.ViewHolder target;

  @UiThread
  public PlantPictureGridAdapter$ViewHolder_ViewBinding(PlantPictureGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or the view found is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantPictureGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.ivIcon = null;
  }
}
