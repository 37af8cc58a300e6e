/*
 * Binds the views of a DeviceListActivity layout into the activity's fields and routes six
 * clickable views to its handler methods, then undoes both in unbind. The constructor looks up
 * each view under one root and casts it to the field's declared type. Each clickable view is also
 * kept in a private field here so unbind can later detach its listener. A lookup throws when an id
 * is absent or the view has another type, so the layout must be inflated and complete before
 * construction. unbind is meant to run once: it clears the activity's fields and the listeners,
 * and a second call throws.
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

public class DeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as its already-cleared flag.
   */
  private DeviceListActivity target;

  /**
   * Each *ClickView field keeps a view that received a click listener, because unbind nulls the
   * activity's own fields and would otherwise lose the reference needed to remove the listener.
   */
  private View btnBackClickView;

  private View tvSearchClickView;

  private View lySortClickView;

  private View lyFilterClickView;

  private View tvClearClickView;

  private View tvConfirmClickView;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable has been posted
    // back to the main thread, so a fast double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; views without a listener need
    // no kept reference.
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'toSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lySort, "field 'lySort' and method 'toSort'");
    target.lySort = Utils.castView(view, R.id.lySort, "field 'lySort'", LinearLayout.class);
    lySortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSort();
      }
    });
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyFilter, "field 'lyFilter' and method 'onFilter'");
    target.lyFilter = Utils.castView(view, R.id.lyFilter, "field 'lyFilter'", LinearLayout.class);
    lyFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
    target.lyCondition = Utils.findRequiredViewAsType(source, R.id.lyCondition, "field 'lyCondition'", LinearLayout.class);
    target.lyFilterList = Utils.findRequiredViewAsType(source, R.id.lyFilterList, "field 'lyFilterList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClear'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", SubTextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // tvConfirm's id comes from com.draradex.localmode.fsy.R, not the local R, so the layout must
    // use that module's id.
    view = Utils.findRequiredView(source, com.draradex.localmode.fsy.R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, com.draradex.localmode.fsy.R.id.tvConfirm, "field 'tvConfirm'", SubTextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    // lyRight is resolved through com.draradex.configlib.R, so the layout must carry that module's
    // id.
    target.lyRight = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyRight, "field 'lyRight'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any second call fails at the check above.
    this.target = null;

    target.btnBack = null;
    target.lvDevice = null;
    target.tvSearch = null;
    target.tvSort = null;
    target.lySort = null;
    target.tvCondition = null;
    target.lyFilter = null;
    target.lyCondition = null;
    target.lyFilterList = null;
    target.tvClear = null;
    target.tvConfirm = null;
    target.lyBottom = null;
    target.lyRight = null;
    target.drawerLayout = null;

    // The anonymous listeners capture target, so they are removed from the views; otherwise a view
    // outliving the activity would keep it reachable and still forward clicks to it.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    lySortClickView.setOnClickListener(null);
    lySortClickView = null;
    lyFilterClickView.setOnClickListener(null);
    lyFilterClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
