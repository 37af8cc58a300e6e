/*
 * Wires a DeviceMainNewActivity layout into the activity: fourteen view fields are looked up under
 * one root and cast to their declared types, and the back and more buttons are routed to onBack
 * and onMore. Those two buttons are also kept here so unbind can detach their listeners. A missing
 * id or mismatched type makes construction throw. unbind clears the fields and listeners once and
 * throws on a repeat call.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceMainNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that as its already-cleared check.
   */
  private DeviceMainNewActivity target;

  private View btnBackClickView;

  private View btnMoreClickView;

  @UiThread
  public DeviceMainNewActivity_ViewBinding(DeviceMainNewActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMainNewActivity_ViewBinding(final DeviceMainNewActivity target, View source) {
    this.target = target;

    View view;
    // A two-step find then cast is used here because the same view also needs a listener, unlike
    // fields bound with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // Debounced: a click arriving before the previous one's re-enable has been posted to the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // tvTitle is looked up with an id from com.draradex.rxwidget.R, so the layout must use that
    // module's id and not a local one.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onMore'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", SubImageButton.class);
    btnMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tvDeviceSn, "field 'tvDeviceSn'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", CoordinatorLayout.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMainNewActivity target = this.target;
    // Guards against unbinding twice, since the kept click views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail at the check above.
    this.target = null;

    target.btnBack = null;
    target.ivStatus = null;
    target.tvTitle = null;
    target.btnMore = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.tvDeviceSn = null;
    target.tvUpdateDate = null;
    target.tab = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.customViewPager = null;
    target.lyRoot = null;
    target.tvSystem = null;

    // Listeners hold the captured target, so removing them stops these views from keeping the
    // activity reachable or calling it after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnMoreClickView.setOnClickListener(null);
    btnMoreClickView = null;
  }
}
