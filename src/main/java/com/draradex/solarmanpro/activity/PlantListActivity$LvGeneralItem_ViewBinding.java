/*
 * Butter Knife binding for a general plant row. The constructor looks up each child view by
 * resource id, casts it to its declared type and stores it in the row's matching field. It also
 * routes clicks on the attention icon to the row's onCancel. unbind undoes all of this: it nulls
 * every field and removes that click listener. The row's fields are filled only once binding has
 * run, and unbind may run just once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantListActivity$LvGeneralItem_ViewBinding implements Unbinder {
  /**
   * Row whose fields receive the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PlantListActivity.LvGeneralItem target;

  /**
   * Kept only so unbind can remove the click listener installed on the attention icon.
   */
  private View ivAttentionView;

  @UiThread
  public PlantListActivity$LvGeneralItem_ViewBinding(PlantListActivity.LvGeneralItem target) {
    // The row is itself the view tree to search, so it serves as both the target and the source.
    this(target, target);
  }

  @UiThread
  public PlantListActivity$LvGeneralItem_ViewBinding(final PlantListActivity.LvGeneralItem target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.ivStation = Utils.findRequiredViewAsType(source, R.id.ivStation, "field 'ivStation'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivAttention, "field 'ivAttention' and method 'onCancel'");
    target.ivAttention = Utils.castView(view, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
    ivAttentionView = view;
    // Debounced listener: after one handled click, further clicks are dropped until the main
    // thread has run again, so a rapid double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.ivCommStatus = Utils.findRequiredViewAsType(source, R.id.ivCommStatus, "field 'ivCommStatus'", ImageView.class);
    target.tvCommStatus = Utils.findRequiredViewAsType(source, R.id.tvCommStatus, "field 'tvCommStatus'", SubTextView.class);
    target.ivAlertStatus = Utils.findRequiredViewAsType(source, R.id.ivAlertStatus, "field 'ivAlertStatus'", ImageView.class);
    target.tvAlertStatus = Utils.findRequiredViewAsType(source, R.id.tvAlertStatus, "field 'tvAlertStatus'", SubTextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", SubTextView.class);
    target.lyPower = Utils.findRequiredViewAsType(source, R.id.lyPower, "field 'lyPower'", LinearLayout.class);
    target.tvDayEnergy = Utils.findRequiredViewAsType(source, R.id.tvDayEnergy, "field 'tvDayEnergy'", SubTextView.class);
    target.lyDayEnergy = Utils.findRequiredViewAsType(source, R.id.lyDayEnergy, "field 'lyDayEnergy'", LinearLayout.class);
    target.lyTags = Utils.findRequiredViewAsType(source, R.id.lyTags, "field 'lyTags'", LinearLayout.class);
    target.hsvTags = Utils.findRequiredViewAsType(source, R.id.hsvTags, "field 'hsvTags'", HorizontalScrollView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListActivity.LvGeneralItem target = this.target;
    // A second call finds target already null and fails immediately instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStation = null;
    target.tvName = null;
    target.tvCapacity = null;
    target.ivAttention = null;
    target.ivCommStatus = null;
    target.tvCommStatus = null;
    target.ivAlertStatus = null;
    target.tvAlertStatus = null;
    target.tvPower = null;
    target.lyPower = null;
    target.tvDayEnergy = null;
    target.lyDayEnergy = null;
    target.lyTags = null;
    target.hsvTags = null;
    target.tvUpdateDate = null;
    target.tvAddr = null;
    target.lyItem = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the row.
    ivAttentionView.setOnClickListener(null);
    ivAttentionView = null;
  }
}
