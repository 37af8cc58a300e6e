/*
 * Connects PlantLocationActivity's annotated fields to views found under a given root. It routes
 * clicks on the longitude row, latitude row, complete button and back button to toPickLon,
 * toPickLat, onSave and onBack. A required lookup throws, naming the field, when the id is missing
 * or the view has another type. The clickable views are kept so unbind can detach their listeners;
 * unbind may run only once and nulls every field it set.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.dylocalmode.R;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantLocationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a second call.
   */
  private PlantLocationActivity target;

  private View lyLongitudeView;
  private View lyLatitudeView;
  private View btnCompleteView;
  private View btnBackView;

  @UiThread
  public PlantLocationActivity_ViewBinding(PlantLocationActivity target) {
    // Searches the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantLocationActivity_ViewBinding(final PlantLocationActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from three R classes, but all must exist under source or construction fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvLongitude, "field 'tvLongitude'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyLongitude, "field 'lyLongitude' and method 'toPickLon'");
    target.lyLongitude = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyLongitude, "field 'lyLongitude'", LinearLayout.class);
    lyLongitudeView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPickLon();
      }
    });
    target.tvLatitude = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvLatitude, "field 'tvLatitude'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyLatitude, "field 'lyLatitude' and method 'toPickLat'");
    target.lyLatitude = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyLatitude, "field 'lyLatitude'", LinearLayout.class);
    lyLatitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPickLat();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnComplete, "field 'btnComplete' and method 'onSave'");
    target.btnComplete = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnComplete, "field 'btnComplete'", SubButton.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantLocationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvLongitude = null;
    target.lyLongitude = null;
    target.tvLatitude = null;
    target.lyLatitude = null;
    target.btnComplete = null;
    target.lyBottom = null;
    target.lyRoot = null;
    target.btnBack = null;
    target.tvTitle = null;

    // Clearing the listeners drops their references to the activity, held through the anonymous
    // classes.
    lyLongitudeView.setOnClickListener(null);
    lyLongitudeView = null;
    lyLatitudeView.setOnClickListener(null);
    lyLatitudeView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
