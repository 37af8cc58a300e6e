/*
 * Binds four views from a PlantChildDeviceFragment layout to the fragment's fields when
 * constructed with the root view, and unbind clears them again.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.linearlistview.LinearListView;

public class PlantChildDeviceFragment_ViewBinding implements Unbinder {
  private PlantChildDeviceFragment target;

  @UiThread
  public PlantChildDeviceFragment_ViewBinding(PlantChildDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or holds a view of another type;
    // the quoted field name goes into that error message.
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", LinearListView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
    target.mSvDevice = Utils.findRequiredViewAsType(source, R.id.mSvDevice, "field 'mSvDevice'", SubScrollView.class);
    target.lvDeviceType = Utils.findRequiredViewAsType(source, R.id.lvDeviceType, "field 'lvDeviceType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantChildDeviceFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails here instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDevice = null;
    target.lvContainer = null;
    target.mSvDevice = null;
    target.lvDeviceType = null;
  }
}
