/*
 * Binds the title, description and icon views of a DeviceGridAdapter.ViewHolder and clears them on
 * unbind. The default R import here is the rxwidget library's, so tvTitle resolves there, while
 * tvDescribe and ivIcon name the app's R explicitly. Each lookup throws if its view is missing or
 * has another type.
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

public class DeviceGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceGridAdapter.ViewHolder target;

  @UiThread
  public DeviceGridAdapter$ViewHolder_ViewBinding(DeviceGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvDescribe, "field 'tvDescribe'", SubTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGridAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.ivIcon = null;
  }
}
