/*
 * Binds the three rank-row views of a BusinessOperaRankAdapter.ViewHolder by id and type, and
 * clears them again on unbind. The constructor looks each view up in the given source view and
 * throws if one is missing or has another type. Unbind may run only once, because it nulls the
 * target before clearing the fields.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessOperaRankAdapter.ViewHolder target;

  @UiThread
  public BusinessOperaRankAdapter$ViewHolder_ViewBinding(BusinessOperaRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tvHours, "field 'tvHours'", SubTextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaRankAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHours = null;
    target.ivAttention = null;
  }
}
