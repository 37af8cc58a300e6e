/*
 * Binds the title text and icon views of an ApplicationGridAdapter row to its ViewHolder fields,
 * and clears them again on unbind. The constructor looks up each view in the row by id and checks
 * its type; unbind may run only once.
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

public class ApplicationGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplicationGridAdapter.ViewHolder target;

  @UiThread
  public ApplicationGridAdapter$ViewHolder_ViewBinding(ApplicationGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title id comes from the rxwidget resources and the icon id from the app's own, matching
    // the ids named in the ViewHolder's annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationGridAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
  }
}
