/*
 * Connects PlantRelationItemView to its layout. It looks up six views by id, checks their types,
 * assigns them to the view's fields, and gives three of them debounced click listeners that call
 * toAdd. unbind reverses this once; a second call throws because the target is already cleared.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantRelationItemView_ViewBinding implements Unbinder {

  private PlantRelationItemView target;

  private View tvNoDataView;

  private View lyInfoView;

  private View lyRootView;

  @UiThread
  public PlantRelationItemView_ViewBinding(PlantRelationItemView target) {
    // The view itself is used as the root to search, so its layout must already contain all six
    // ids.
    this(target, target);
  }

  @UiThread
  public PlantRelationItemView_ViewBinding(final PlantRelationItemView target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the message names the field and method, so
    // layout mismatches fail here rather than later as null fields.
    view = Utils.findRequiredView(source, R.id.tvNoData, "field 'tvNoData' and method 'toAdd'");
    target.tvNoData = Utils.castView(view, R.id.tvNoData, "field 'tvNoData'", SubTextView.class);
    // The raw view is kept so unbind can still remove its listener after the target's field has
    // been set to null.
    tvNoDataView = view;
    // The debouncing listener ignores a click that comes before the previous one has reset, so a
    // quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    // The grid, type label and type row get no listeners here; the grid's click handling is set in
    // initType.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.lyInfo, "field 'lyInfo' and method 'toAdd'");
    target.lyInfo = Utils.castView(view, R.id.lyInfo, "field 'lyInfo'", LinearLayout.class);
    lyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyRoot, "field 'lyRoot' and method 'toAdd'");
    target.lyRoot = Utils.castView(view, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    lyRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.lyType = Utils.findRequiredViewAsType(source, R.id.lyType, "field 'lyType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantRelationItemView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.gridView = null;
    target.lyInfo = null;
    target.lyRoot = null;
    target.tvType = null;
    target.lyType = null;

    // Listeners are removed through the stored views, because the target's fields were cleared
    // just above.
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;
    lyInfoView.setOnClickListener(null);
    lyInfoView = null;
    lyRootView.setOnClickListener(null);
    lyRootView = null;
  }
}
