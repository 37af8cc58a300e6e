/*
 * Binds the title and circular portrait fields of the relation grid's ViewHolder from an inflated
 * cell view, and clears them on unbind.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlantRelationGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlantRelationGridAdapter.ViewHolder target;

  @UiThread
  public PlantRelationGridAdapter$ViewHolder_ViewBinding(PlantRelationGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // Throws if ivPortrait is missing or is not a CircleImageView. Its id comes from the
    // sinengbusiness R class, while tvTitle's id comes from the rxwidget R class.
    target.ivPortrait = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantRelationGridAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPortrait = null;
  }
}
