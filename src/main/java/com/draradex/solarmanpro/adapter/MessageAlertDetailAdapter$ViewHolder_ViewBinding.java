/*
 * Binds the nine fields of a MessageAlertDetailAdapter.ViewHolder to the views of one alert row
 * and clears them on unbind. The constructor runs one lookup per field and throws on the first
 * missing or mistyped view. unbind clears the target reference first, so calling it again raises
 * an IllegalStateException rather than running twice.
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

public class MessageAlertDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAlertDetailAdapter.ViewHolder target;

  @UiThread
  public MessageAlertDetailAdapter$ViewHolder_ViewBinding(MessageAlertDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", SubTextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", SubTextView.class);
    target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tvAlertName, "field 'tvAlertName'", SubTextView.class);
    target.tvAlertLevel = Utils.findRequiredViewAsType(source, R.id.tvAlertLevel, "field 'tvAlertLevel'", SubTextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tvScope, "field 'tvScope'", SubTextView.class);
    // dividerLine is declared as a plain View, so it uses findRequiredView with no type check,
    // unlike the typed lookups around it.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.lyDetail, "field 'lyDetail'", LinearLayout.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAlertDetailAdapter.ViewHolder target = this.target;
    // The guard depends on target being set to null immediately after it, which marks the binding
    // as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDescribe = null;
    target.tvDevice = null;
    target.tvAlertName = null;
    target.tvAlertLevel = null;
    target.tvScope = null;
    target.dividerLine = null;
    target.lyDetail = null;
    target.lyItem = null;
  }
}
