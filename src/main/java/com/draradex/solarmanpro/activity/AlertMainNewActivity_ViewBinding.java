/*
 * Connects an AlertMainNewActivity to its layout. The constructor finds each view by id, assigns
 * it to the activity's fields, and installs debounced click listeners. These route taps on the
 * back and add buttons and on the plant, device, phone and navigation rows to the activity's
 * handler methods. lyPhone and lyNav are looked up only to receive listeners and have no activity
 * field. unbind undoes this once, nulling the fields and detaching every listener through the
 * views saved here.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;

public class AlertMainNewActivity_ViewBinding implements Unbinder {
  private AlertMainNewActivity target;

  /**
   * There is one saved view for each listener set in the constructor. unbind uses them, including
   * the two views with no activity field, to remove the listeners.
   */
  private View btnBackClick;
  private View btnAddClick;
  private View lyPlantClick;
  private View lyDeviceClick;
  private View lyPhoneClick;
  private View lyNavClick;

  @UiThread
  public AlertMainNewActivity_ViewBinding(AlertMainNewActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertMainNewActivity_ViewBinding(final AlertMainNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClick = view;
    // The debounced listener drops any further click on a debounced view until a runnable it posts
    // to the view has run, so onBack does not fire twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // The title id comes from the com.draradex.rxwidget resources, unlike the other ids, which come
    // from this app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    btnAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    // The toolbar, alert texts, tab strip, pager, root and app bar bound from here on are
    // display-only and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAlertLevel = Utils.findRequiredViewAsType(source, R.id.tvAlertLevel, "field 'tvAlertLevel'", SubTextView.class);
    target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tvAlertName, "field 'tvAlertName'", SubTextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tvScope, "field 'tvScope'", SubTextView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tvPlant, "field 'tvPlant'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyPlant, "field 'lyPlant' and method 'toPlant'");
    target.lyPlant = Utils.castView(view, R.id.lyPlant, "field 'lyPlant'", LinearLayout.class);
    lyPlantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlant();
      }
    });
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyDevice, "field 'lyDevice' and method 'toDevice'");
    target.lyDevice = Utils.castView(view, R.id.lyDevice, "field 'lyDevice'", LinearLayout.class);
    lyDeviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDevice();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    target.lyDate = Utils.findRequiredViewAsType(source, R.id.lyDate, "field 'lyDate'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // lyPhone needs only a click handler, so the description names just the method and the view is
    // neither cast nor stored on the activity. lyNav below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.lyPhone, "method 'onPhone'");
    lyPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyNav, "method 'onNav'");
    lyNavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertMainNewActivity target = this.target;
    // A second call finds target null and throws, because this.target is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivStatus = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.toolbar = null;
    target.tvAlertLevel = null;
    target.tvAlertName = null;
    target.tvScope = null;
    target.tvPlant = null;
    target.lyPlant = null;
    target.tvDevice = null;
    target.lyDevice = null;
    target.tvDate = null;
    target.lyDate = null;
    target.tab = null;
    target.customViewPager = null;
    target.lyRoot = null;
    target.appBar = null;

    // Listeners are cleared apart from the activity fields because lyPhone and lyNav are reachable
    // only through lyPhoneClick and lyNavClick.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnAddClick.setOnClickListener(null);
    btnAddClick = null;
    lyPlantClick.setOnClickListener(null);
    lyPlantClick = null;
    lyDeviceClick.setOnClickListener(null);
    lyDeviceClick = null;
    lyPhoneClick.setOnClickListener(null);
    lyPhoneClick = null;
    lyNavClick.setOnClickListener(null);
    lyNavClick = null;
  }
}
