/*
 * Binds the detail card container and the refreshable scroll view of PlantDetailFragment's layout
 * to its fields; ButterKnife.bind in onCreateView creates it, and unbind nulls both references.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;

public class PlantDetailFragment_ViewBinding implements Unbinder {
  private PlantDetailFragment target;

  @UiThread
  public PlantDetailFragment_ViewBinding(PlantDetailFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or holds a view of another type,
    // naming the field in the message.
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.lyDetail, "field 'lyDetail'", LinearLayout.class);
    target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.mSvDetail, "field 'mSvDetail'", SubScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailFragment target = this.target;
    // A repeated unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyDetail = null;
    target.mSvDetail = null;
  }
}
