/*
 * Connects a PlantListActivity to the views of its layout. The constructor looks up each view by
 * resource id, casts it into the matching activity field, and attaches click handlers to nine of
 * them, each of which calls one activity method. The views that have click handlers are also kept
 * in this object's own fields, so unbind can remove their listeners later. The binding is used
 * once: build it after the layout is in place, then call unbind once when the views are discarded;
 * a second unbind throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PlantListActivity target;

  /**
   * Each of these click-view fields keeps a view whose listener unbind must remove. The activity's
   * own fields are cleared separately and cannot be used for that.
   */
  private View btnBackClickView;

  private View tvSearchClickView;

  private View btnAddClickView;

  private View btnMapClickView;

  private View lySortClickView;

  private View tvClearClickView;

  private View tvConfirmClickView;

  private View lyFilterClickView;

  private View lyModeClickView;

  @UiThread
  public PlantListActivity_ViewBinding(PlantListActivity target) {
    // Binds against the window's decor view, so lookups search the whole window. Before the
    // content layout is set, the required lookups would find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantListActivity_ViewBinding(final PlantListActivity target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing. A
    // layout that lacks any bound view therefore fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    // castView throws if the found view is not a SubImageButton, so a type mismatch in the layout
    // also fails here.
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click on any debounced view until the
    // re-enable task posted by the previous click has run on the main thread. This stops rapid
    // double taps from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'toSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMap, "field 'btnMap' and method 'onMap'");
    target.btnMap = Utils.castView(view, R.id.btnMap, "field 'btnMap'", SubImageButton.class);
    btnMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMap();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step, and no click-view field is kept for them.
    target.lvPlant = Utils.findRequiredViewAsType(source, R.id.lvPlant, "field 'lvPlant'", PullToRefreshListView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lySort, "field 'lySort' and method 'toSort'");
    target.lySort = Utils.castView(view, R.id.lySort, "field 'lySort'", LinearLayout.class);
    lySortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSort();
      }
    });
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", SubTextView.class);
    target.lyCondition = Utils.findRequiredViewAsType(source, R.id.lyCondition, "field 'lyCondition'", LinearLayout.class);
    target.lyFilterList = Utils.findRequiredViewAsType(source, R.id.lyFilterList, "field 'lyFilterList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClear'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", SubTextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
    // The tvConfirm id constant comes from a different package's R class. It must resolve to the
    // id that the layout actually assigns, or the lookup throws.
    view = Utils.findRequiredView(source, com.draradex.localmode.fsy.R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, com.draradex.localmode.fsy.R.id.tvConfirm, "field 'tvConfirm'", SubTextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    // lyRight is resolved through yet another package's R class, with the same requirement.
    target.lyRight = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyRight, "field 'lyRight'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.lyFilter, "field 'lyFilter' and method 'onFilter'");
    target.lyFilter = Utils.castView(view, R.id.lyFilter, "field 'lyFilter'", LinearLayout.class);
    lyFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyMode, "field 'lyMode' and method 'changeMode'");
    target.lyMode = Utils.castView(view, R.id.lyMode, "field 'lyMode'", LinearLayout.class);
    lyModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListActivity target = this.target;
    // A second unbind finds target already null and throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views. Activity code that runs
    // after unbind will find these fields null.
    target.btnBack = null;
    target.tvSearch = null;
    target.btnAdd = null;
    target.btnMap = null;
    target.lvPlant = null;
    target.tvSort = null;
    target.lySort = null;
    target.tvCondition = null;
    target.lyCondition = null;
    target.lyFilterList = null;
    target.tvClear = null;
    target.tvConfirm = null;
    target.lyBottom = null;
    target.lyRight = null;
    target.drawerLayout = null;
    target.lyFilter = null;
    target.tvMode = null;
    target.lyMode = null;

    // Each anonymous listener captures the activity. Removing the listeners stops clicks from
    // reaching handlers whose view fields are now null.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnMapClickView.setOnClickListener(null);
    btnMapClickView = null;
    lySortClickView.setOnClickListener(null);
    lySortClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    lyFilterClickView.setOnClickListener(null);
    lyFilterClickView = null;
    lyModeClickView.setOnClickListener(null);
    lyModeClickView = null;
  }
}
