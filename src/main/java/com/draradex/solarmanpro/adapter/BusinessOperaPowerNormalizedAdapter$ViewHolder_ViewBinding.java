/*
 * Attaches the views of a BusinessOperaPowerNormalizedAdapter row to its ViewHolder. The
 * constructor finds the station name text, the gradient progress bar, the percentage text and the
 * attention icon by id and checks their types, and unbind sets the same fields back to null. It
 * must be given the row view that contains these ids, and unbind may be called only once.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomGradientProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaPowerNormalizedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessOperaPowerNormalizedAdapter.ViewHolder target;

  @UiThread
  public BusinessOperaPowerNormalizedAdapter$ViewHolder_ViewBinding(
      BusinessOperaPowerNormalizedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    // Must be a CustomGradientProgressBar, because the adapter calls its color and progress
    // setters.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomGradientProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", SubTextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaPowerNormalizedAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.ivAttention = null;
  }
}
