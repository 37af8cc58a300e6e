/*
 * Butter Knife binding for a normalized plant row, with the same pattern as the general row's
 * binding. The constructor fills the row's fields from the view tree by resource id, including the
 * round progress bar and the full-hours and generation-capacity views. It wires the attention
 * icon's click to onCancel. unbind clears those fields and detaches the listener. Fields are valid
 * only between construction and unbind, and unbind fails if it is called twice.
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
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantListActivity$LvNormalizedItem_ViewBinding implements Unbinder {
  /**
   * Target row; cleared by unbind so that a second unbind can be detected.
   */
  private PlantListActivity.LvNormalizedItem target;

  /**
   * Remembered so unbind can take its click listener off again.
   */
  private View ivAttentionView;

  @UiThread
  public PlantListActivity$LvNormalizedItem_ViewBinding(PlantListActivity.LvNormalizedItem target) {
    // The row view is searched for its own children, so it is passed as both the target and the
    // source.
    this(target, target);
  }

  @UiThread
  public PlantListActivity$LvNormalizedItem_ViewBinding(
      final PlantListActivity.LvNormalizedItem target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the found view is not of the requested
    // class; the description string appears in that message.
    target.ivStation = Utils.findRequiredViewAsType(source, R.id.ivStation, "field 'ivStation'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", SubTextView.class);
    // The attention icon is fetched as a plain View first, so the same instance can be cast into
    // the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ivAttention, "field 'ivAttention' and method 'onCancel'");
    target.ivAttention = Utils.castView(view, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
    ivAttentionView = view;
    // Debounced: clicks that follow a handled one before the main thread runs again are ignored,
    // so onCancel fires once per burst of taps.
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
    target.tvFullHours = Utils.findRequiredViewAsType(source, R.id.tvFullHours, "field 'tvFullHours'", SubTextView.class);
    target.lyFullHours = Utils.findRequiredViewAsType(source, R.id.lyFullHours, "field 'lyFullHours'", LinearLayout.class);
    // The progress bar is bound by its custom widget class; a layout carrying another view type
    // under this id would make the lookup throw.
    target.customRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar, "field 'customRoundProgressBar'", CustomClickableRoundProgressBar.class);
    target.lyGenCapacity = Utils.findRequiredViewAsType(source, R.id.lyGenCapacity, "field 'lyGenCapacity'", LinearLayout.class);
    target.lyTags = Utils.findRequiredViewAsType(source, R.id.lyTags, "field 'lyTags'", LinearLayout.class);
    target.hsvTags = Utils.findRequiredViewAsType(source, R.id.hsvTags, "field 'hsvTags'", HorizontalScrollView.class);
    target.tvGenCapacity = Utils.findRequiredViewAsType(source, R.id.tvGenCapacity, "field 'tvGenCapacity'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListActivity.LvNormalizedItem target = this.target;
    // Repeated unbind is rejected because target is already null.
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
    target.tvFullHours = null;
    target.lyFullHours = null;
    target.customRoundProgressBar = null;
    target.lyGenCapacity = null;
    target.lyTags = null;
    target.hsvTags = null;
    target.tvGenCapacity = null;
    target.tvUpdateDate = null;
    target.tvAddr = null;
    target.lyItem = null;

    // Removing the listener releases the anonymous class that refers back to the row.
    ivAttentionView.setOnClickListener(null);
    ivAttentionView = null;
  }
}
