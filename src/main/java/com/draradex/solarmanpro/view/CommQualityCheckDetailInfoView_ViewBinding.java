/*
 * Ties the fourteen fields of the detail view to its layout's children: the containers for the
 * whole panel and for the SIM, signal and signal-normal rows, and the label, value text and icon
 * of each status row. Each lookup in the constructor is required, so an id absent from the layout
 * or bound to a widget of another class throws when the binding is created. unbind reverses the
 * work once, clearing the held target first and then every field.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckDetailInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; the detail view's update method reads the fields set here, so it
   * must not run after unbind.
   */
  private CommQualityCheckDetailInfoView target;

  /**
   * Convenience form that treats the view itself as the tree searched for ids.
   */
  @UiThread
  public CommQualityCheckDetailInfoView_ViewBinding(CommQualityCheckDetailInfoView target) {
    this(target, target);
  }

  @UiThread
  public CommQualityCheckDetailInfoView_ViewBinding(CommQualityCheckDetailInfoView target,
      View source) {
    this.target = target;

    target.lyDetailInfo = Utils.findRequiredViewAsType(source, R.id.lyDetailInfo, "field 'lyDetailInfo'", LinearLayout.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", SubTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvSignalLabel = Utils.findRequiredViewAsType(source, R.id.tvSignalLabel, "field 'tvSignalLabel'", SubTextView.class);
    target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tvSignal, "field 'tvSignal'", SubTextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.ivSignal, "field 'ivSignal'", ImageView.class);
    target.tvSimStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvSimStatusLabel, "field 'tvSimStatusLabel'", SubTextView.class);
    target.tvSimStatus = Utils.findRequiredViewAsType(source, R.id.tvSimStatus, "field 'tvSimStatus'", SubTextView.class);
    target.ivSimStatus = Utils.findRequiredViewAsType(source, R.id.ivSimStatus, "field 'ivSimStatus'", ImageView.class);
    // lySimStatus, lySignal and lySignalNormal are the containers that update shows or hides per
    // communication mode, so they must exist in the layout even when hidden.
    target.lySimStatus = Utils.findRequiredViewAsType(source, R.id.lySimStatus, "field 'lySimStatus'", LinearLayout.class);
    target.tvSignalNormal = Utils.findRequiredViewAsType(source, R.id.tvSignalNormal, "field 'tvSignalNormal'", SubTextView.class);
    target.lySignalNormal = Utils.findRequiredViewAsType(source, R.id.lySignalNormal, "field 'lySignalNormal'", LinearLayout.class);
    target.lySignal = Utils.findRequiredViewAsType(source, R.id.lySignal, "field 'lySignal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommQualityCheckDetailInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyDetailInfo = null;
    target.tvStatusLabel = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvSignalLabel = null;
    target.tvSignal = null;
    target.ivSignal = null;
    target.tvSimStatusLabel = null;
    target.tvSimStatus = null;
    target.ivSimStatus = null;
    target.lySimStatus = null;
    target.tvSignalNormal = null;
    target.lySignalNormal = null;
    target.lySignal = null;
  }
}
