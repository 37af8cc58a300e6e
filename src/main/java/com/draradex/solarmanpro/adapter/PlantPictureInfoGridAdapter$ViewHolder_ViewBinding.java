/*
 * Binds the two view fields of the picture grid's ViewHolder from an inflated cell view, and
 * clears them again when unbind is called.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantPictureInfoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlantPictureInfoGridAdapter.ViewHolder target;

  @UiThread
  public PlantPictureInfoGridAdapter$ViewHolder_ViewBinding(PlantPictureInfoGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name appears in that error. The title id comes from the rxwidget R class, while
    // the icon id comes from the sinengbusiness R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantPictureInfoGridAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
  }
}
