/*
 * Connects a PlantListMapModeActivity to its layout: a search and filter area, a WebView with four
 * image controls, and a panel of plant details. The constructor fills the activity's fields by
 * resource id and attaches eleven click handlers. Each handler forwards to an activity method, and
 * two different views, lyPlantDetail and lyContent, both call toPlantDetail. Views with handlers
 * are also kept in this object's fields so unbind can detach their listeners. The lifecycle
 * matches the list screen's binding: bind once after the layout is set, then unbind once; a second
 * unbind throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantListMapModeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that is what the repeat check tests.
   */
  private PlantListMapModeActivity target;

  /**
   * These click-view fields exist only so unbind can find and remove each listener. There is one
   * per handler, eleven in total.
   */
  private View btnBackClickView;

  private View tvSearchClickView;

  private View btnConditionClickView;

  private View tvClearClickView;

  private View tvConfirmClickView;

  private View btnChangeClickView;

  private View btnLocationClickView;

  private View tvZoomBigClickView;

  private View tvZoomSmallClickView;

  private View lyPlantDetailClickView;

  private View lyContentClickView;

  @UiThread
  public PlantListMapModeActivity_ViewBinding(PlantListMapModeActivity target) {
    // Searches the whole window through its decor view, so the layout must already be attached or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantListMapModeActivity_ViewBinding(final PlantListMapModeActivity target,
      View source) {
    // Kept for unbind, which clears the activity's fields through this reference.
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description, so every bound view must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // The debouncing listener drops a click on any debounced view until the previous click's
    // re-enable task has run on the main thread. Quick repeated taps therefore fire one handler
    // call.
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
    // The field is named btnCondition, but its click calls onFilter. That is the same handler the
    // list screen attaches to lyFilter.
    view = Utils.findRequiredView(source, R.id.btnCondition, "field 'btnCondition' and method 'onFilter'");
    target.btnCondition = Utils.castView(view, R.id.btnCondition, "field 'btnCondition'", SubImageButton.class);
    btnConditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });
    // lyFilterList gets no handler, so it is looked up and cast in one call and no click-view
    // field is kept.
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
    // tvConfirm's id comes from another package's R class. It must match the id used in this
    // layout, or the lookup throws.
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
    target.lyRight = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyRight, "field 'lyRight'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The mWebView field is filled from the id webview, taken from a separate package's R class.
    // The field name and id name differ, so searching for one will not find the other.
    target.mWebView = Utils.findRequiredViewAsType(source, com.draradex.dylocalmode.R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'changeMap'");
    // btnChange, btnLocation, tvZoomBig and tvZoomSmall are all cast to TintImageView, including
    // the two with a tv prefix. castView throws if the layout element is of another class.
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", TintImageView.class);
    btnChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onLocation'");
    target.btnLocation = Utils.castView(view, R.id.btnLocation, "field 'btnLocation'", TintImageView.class);
    btnLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZoomBig, "field 'tvZoomBig' and method 'zoomBig'");
    target.tvZoomBig = Utils.castView(view, R.id.tvZoomBig, "field 'tvZoomBig'", TintImageView.class);
    tvZoomBigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoomBig();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZoomSmall, "field 'tvZoomSmall' and method 'zoomSmall'");
    target.tvZoomSmall = Utils.castView(view, R.id.tvZoomSmall, "field 'tvZoomSmall'", TintImageView.class);
    tvZoomSmallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoomSmall();
      }
    });
    // These views in the detail panel only receive content, so they have no listeners and need
    // nothing in unbind beyond clearing the field.
    target.lySign = Utils.findRequiredViewAsType(source, R.id.lySign, "field 'lySign'", LinearLayout.class);
    target.lyControl = Utils.findRequiredViewAsType(source, R.id.lyControl, "field 'lyControl'", LinearLayout.class);
    target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", SubTextView.class);
    target.tvPlantCapacity = Utils.findRequiredViewAsType(source, R.id.tvPlantCapacity, "field 'tvPlantCapacity'", SubTextView.class);
    target.ivCommStatus = Utils.findRequiredViewAsType(source, R.id.ivCommStatus, "field 'ivCommStatus'", ImageView.class);
    target.tvCommStatus = Utils.findRequiredViewAsType(source, R.id.tvCommStatus, "field 'tvCommStatus'", SubTextView.class);
    target.ivAlertStatus = Utils.findRequiredViewAsType(source, R.id.ivAlertStatus, "field 'ivAlertStatus'", ImageView.class);
    target.tvAlertStatus = Utils.findRequiredViewAsType(source, R.id.tvAlertStatus, "field 'tvAlertStatus'", SubTextView.class);
    target.tvPlantPower = Utils.findRequiredViewAsType(source, R.id.tvPlantPower, "field 'tvPlantPower'", SubTextView.class);
    target.tvCurrentAlert = Utils.findRequiredViewAsType(source, R.id.tvCurrentAlert, "field 'tvCurrentAlert'", SubTextView.class);
    target.lyTags = Utils.findRequiredViewAsType(source, R.id.lyTags, "field 'lyTags'", LinearLayout.class);
    target.hsvTags = Utils.findRequiredViewAsType(source, R.id.hsvTags, "field 'hsvTags'", HorizontalScrollView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    target.tvPlantAddr = Utils.findRequiredViewAsType(source, R.id.tvPlantAddr, "field 'tvPlantAddr'", SubTextView.class);
    // gvDevice must be a NoScrollGridView in the layout, or the cast inside findRequiredViewAsType
    // throws.
    target.gvDevice = Utils.findRequiredViewAsType(source, R.id.gvDevice, "field 'gvDevice'", NoScrollGridView.class);
    // Tapping lyPlantDetail calls toPlantDetail.
    view = Utils.findRequiredView(source, R.id.lyPlantDetail, "field 'lyPlantDetail' and method 'toPlantDetail'");
    target.lyPlantDetail = Utils.castView(view, R.id.lyPlantDetail, "field 'lyPlantDetail'", LinearLayout.class);
    lyPlantDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPlantDetail();
      }
    });
    // dividerLine uses findRequiredView with no cast, so its field accepts any View subclass.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    // lyContent's id comes from another package's R class. Its click also calls toPlantDetail, so
    // a tap on either of the two views triggers the same handler.
    view = Utils.findRequiredView(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent' and method 'toPlantDetail'");
    target.lyContent = Utils.castView(view, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    lyContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPlantDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListMapModeActivity target = this.target;
    // Rejects a second unbind: target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-two view fields on the activity. Any activity code that runs after unbind
    // and reads them will see null.
    target.btnBack = null;
    target.tvSearch = null;
    target.btnCondition = null;
    target.lyFilterList = null;
    target.tvClear = null;
    target.tvConfirm = null;
    target.lyBottom = null;
    target.lyRight = null;
    target.drawerLayout = null;
    target.mWebView = null;
    target.btnChange = null;
    target.btnLocation = null;
    target.tvZoomBig = null;
    target.tvZoomSmall = null;
    target.lySign = null;
    target.lyControl = null;
    target.tvPlantName = null;
    target.tvPlantCapacity = null;
    target.ivCommStatus = null;
    target.tvCommStatus = null;
    target.ivAlertStatus = null;
    target.tvAlertStatus = null;
    target.tvPlantPower = null;
    target.tvCurrentAlert = null;
    target.lyTags = null;
    target.hsvTags = null;
    target.tvUpdateDate = null;
    target.tvPlantAddr = null;
    target.gvDevice = null;
    target.lyPlantDetail = null;
    target.dividerLine = null;
    target.lyContent = null;

    // Each listener holds the activity through its captured target. Clearing the listeners stops
    // clicks from calling handlers after the view fields are gone.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnConditionClickView.setOnClickListener(null);
    btnConditionClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    btnChangeClickView.setOnClickListener(null);
    btnChangeClickView = null;
    btnLocationClickView.setOnClickListener(null);
    btnLocationClickView = null;
    tvZoomBigClickView.setOnClickListener(null);
    tvZoomBigClickView = null;
    tvZoomSmallClickView.setOnClickListener(null);
    tvZoomSmallClickView = null;
    // lyPlantDetail and lyContent each have their own listener instance, so both must be cleared
    // even though they call the same method.
    lyPlantDetailClickView.setOnClickListener(null);
    lyPlantDetailClickView = null;
    lyContentClickView.setOnClickListener(null);
    lyContentClickView = null;
  }
}
