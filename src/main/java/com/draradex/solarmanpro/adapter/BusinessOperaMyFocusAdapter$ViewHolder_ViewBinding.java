/*
 * Connects the views of a BusinessOperaMyFocusAdapter row to its ViewHolder. The constructor finds
 * each annotated view in the row by id and checks its type. unbind sets those fields back to null
 * so the holder stops referring to the row's views. Both run on the UI thread, and unbind may be
 * called only once.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaMyFocusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessOperaMyFocusAdapter.ViewHolder target;

  @UiThread
  public BusinessOperaMyFocusAdapter$ViewHolder_ViewBinding(
      BusinessOperaMyFocusAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used to
    // describe a failed lookup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.ivCommStatus = Utils.findRequiredViewAsType(source, R.id.ivCommStatus, "field 'ivCommStatus'", ImageView.class);
    target.ivAlertStatus = Utils.findRequiredViewAsType(source, R.id.ivAlertStatus, "field 'ivAlertStatus'", ImageView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaMyFocusAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCommStatus = null;
    target.ivAlertStatus = null;
    target.ivAttention = null;
    target.lyItem = null;
  }
}
