/*
 * Uses ButterKnife to bind the views of a PlantDeviceListActivity layout to the activity's fields
 * and to wire two click handlers. The constructor looks up each required view under a root view,
 * stores it on the target, and attaches debouncing listeners that call onBack and onSearch. unbind
 * later clears those fields and listeners, so it must come after construction and may run only
 * once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDeviceListActivity_ViewBinding implements Unbinder {
  private PlantDeviceListActivity target;

  private View view2131296313;

  private View view2131297432;

  @UiThread
  public PlantDeviceListActivity_ViewBinding(PlantDeviceListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantDeviceListActivity_ViewBinding(final PlantDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the id is absent; castView
    // then fails if the view found is not a SubImageButton.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    // The view is also kept here because unbind nulls target.btnBack before it removes the
    // listeners.
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    target.deviceViewpager = Utils.findRequiredViewAsType(source, R.id.deviceViewpager, "field 'deviceViewpager'", CustomViewPager.class);
    target.lyData = Utils.findRequiredViewAsType(source, R.id.lyData, "field 'lyData'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDeviceListActivity target = this.target;
    // target is nulled first, so a second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etSearch = null;
    target.deviceViewpager = null;
    target.lyData = null;
    target.tabLayout = null;
    target.tvSearch = null;

    // Each listener captures the activity, so clearing it drops the view's hold on that activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
  }
}
