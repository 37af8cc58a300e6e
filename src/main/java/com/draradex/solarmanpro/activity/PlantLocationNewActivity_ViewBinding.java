/*
 * Binds the views of PlantLocationNewActivity's layout to the activity's fields and routes taps on
 * ten of them to its handler methods. The constructor looks each view up under the given root and
 * casts it to the field's type. For clickable views it installs a DebouncingOnClickListener whose
 * doClick calls one handler on the captured activity. Those clickable views are also kept in
 * private fields so that unbind can later detach their listeners. Construct the binding once the
 * layout is in place, then call unbind at most once, since a second call finds target already null
 * and throws.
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

import com.bilibili.magicasakura.widgets.TintImageView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.dylocalmode.R;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantLocationNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set in the constructor and set to null by unbind,
   * which treats null as the sign that bindings were already cleared.
   */
  private PlantLocationNewActivity target;

  /**
   * Each ClickView field keeps the exact view that got a listener, so unbind can remove that
   * listener after the activity's own field for the view has been nulled.
   */
  private View lyLongitudeClickView;
  private View lyLatitudeClickView;
  private View btnCompleteClickView;
  private View btnBackClickView;
  private View tvSearchClickView;
  private View btnChangeClickView;
  private View btnLocationClickView;
  private View tvZoomBigClickView;
  private View tvZoomSmallClickView;
  private View btnChangeMapClickView;

  @UiThread
  public PlantLocationNewActivity_ViewBinding(PlantLocationNewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups in the other constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantLocationNewActivity_ViewBinding(final PlantLocationNewActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: findRequiredView fetches it untyped, castView narrows it
    // for the activity field, and the same reference is saved in a ClickView field and given a
    // listener.
    View view;
    // This id comes from the imported com.draradex.dylocalmode.R. Every other id here uses
    // com.draradex.sinengbusiness.R, so a layout change must keep each id in the module its R class
    // refers to.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // under source or the view has another type, so a layout that lacks any of these views fails
    // at bind time rather than on first use.
    target.tvLongitude = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvLongitude, "field 'tvLongitude'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyLongitude, "field 'lyLongitude' and method 'toPickLon'");
    target.lyLongitude = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyLongitude, "field 'lyLongitude'", LinearLayout.class);
    lyLongitudeClickView = view;
    // DebouncingOnClickListener drops a tap that arrives before an earlier tap's handling has been
    // re-enabled on the main thread, so a quick double tap on this row calls toPickLon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final constructor parameter, not this.target, so it would still
        // reach the activity after unbind clears the field; that is why unbind removes each
        // listener explicitly.
        target.toPickLon();
      }
    });
    target.tvLatitude = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvLatitude, "field 'tvLatitude'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyLatitude, "field 'lyLatitude' and method 'toPickLat'");
    target.lyLatitude = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyLatitude, "field 'lyLatitude'", LinearLayout.class);
    lyLatitudeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPickLat();
      }
    });
    // Tapping btnComplete runs the activity's onSave; as with every clickable view here, the view
    // is stored both in the activity field and in btnCompleteClickView.
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnComplete, "field 'btnComplete' and method 'onSave'");
    target.btnComplete = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnComplete, "field 'btnComplete'", SubButton.class);
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // lyBottom and lyRoot get no listener, so they have no ClickView field and unbind only nulls
    // the activity fields.
    target.lyBottom = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.tvSearch, "field 'tvSearch' and method 'toSearch'");
    target.tvSearch = Utils.castView(view, com.draradex.sinengbusiness.R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    // btnChange triggers changeMap, while btnChangeMap further down triggers changeMapType; the
    // two are separate ids wired to separate handlers.
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnChange, "field 'btnChange' and method 'changeMap'");
    target.btnChange = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnChange, "field 'btnChange'", TintImageView.class);
    btnChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMap();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnLocation, "field 'btnLocation' and method 'onLocation'");
    target.btnLocation = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnLocation, "field 'btnLocation'", TintImageView.class);
    btnLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.tvZoomBig, "field 'tvZoomBig' and method 'zoomBig'");
    target.tvZoomBig = Utils.castView(view, com.draradex.sinengbusiness.R.id.tvZoomBig, "field 'tvZoomBig'", TintImageView.class);
    tvZoomBigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomBig();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.tvZoomSmall, "field 'tvZoomSmall' and method 'zoomSmall'");
    target.tvZoomSmall = Utils.castView(view, com.draradex.sinengbusiness.R.id.tvZoomSmall, "field 'tvZoomSmall'", TintImageView.class);
    tvZoomSmallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomSmall();
      }
    });
    // lyControl and lyWebview are looked up only to fill fields; no handler is attached.
    target.lyControl = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyControl, "field 'lyControl'", LinearLayout.class);
    target.lyWebview = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyWebview, "field 'lyWebview'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnChangeMap, "field 'btnChangeMap' and method 'changeMapType'");
    target.btnChangeMap = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnChangeMap, "field 'btnChangeMap'", TintImageView.class);
    btnChangeMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMapType();
      }
    });
    target.lyChange = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyChange, "field 'lyChange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantLocationNewActivity target = this.target;
    // A repeated unbind stops here with IllegalStateException before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    // Drops the activity's references to all eighteen bound views, whether or not they had
    // listeners.
    target.mWebView = null;
    target.tvLongitude = null;
    target.lyLongitude = null;
    target.tvLatitude = null;
    target.lyLatitude = null;
    target.btnComplete = null;
    target.lyBottom = null;
    target.lyRoot = null;
    target.btnBack = null;
    target.tvSearch = null;
    target.btnChange = null;
    target.btnLocation = null;
    target.tvZoomBig = null;
    target.tvZoomSmall = null;
    target.lyControl = null;
    target.lyWebview = null;
    target.btnChangeMap = null;
    target.lyChange = null;

    // Listeners are removed through the saved click views because the activity fields are already
    // null; every click view was assigned in the constructor, so none is null on the first unbind.
    lyLongitudeClickView.setOnClickListener(null);
    lyLongitudeClickView = null;
    lyLatitudeClickView.setOnClickListener(null);
    lyLatitudeClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnChangeClickView.setOnClickListener(null);
    btnChangeClickView = null;
    btnLocationClickView.setOnClickListener(null);
    btnLocationClickView = null;
    tvZoomBigClickView.setOnClickListener(null);
    tvZoomBigClickView = null;
    tvZoomSmallClickView.setOnClickListener(null);
    tvZoomSmallClickView = null;
    btnChangeMapClickView.setOnClickListener(null);
    btnChangeMapClickView = null;
  }
}
