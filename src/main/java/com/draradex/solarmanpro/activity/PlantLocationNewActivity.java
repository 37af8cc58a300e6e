/*
 * Lets the user pick a plant's longitude and latitude on a web map shown in a WebView, then
 * returns the chosen point to the caller. Coordinates arrive from the launch extras, the device
 * location helper, the address search screen, the picker dialogs and the page's own script through
 * the "control" bridge. Every path stores them through updateLongitude and updateLatitude, which
 * skip the 999 marker and refresh the sexagesimal labels. Native code drives the page only through
 * loadJS. The shared state is the plant point, the device position (locationLon/locationLat), the
 * map provider in local and the style in curMapStyle.
 */
package com.draradex.solarmanpro.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.CoordinateConverter;
import com.bilibili.magicasakura.widgets.TintImageView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.PlantGeoUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.LocationNewPicker;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the picker listener so that the longitude and latitude dialogs report their chosen
 * text back through onValueChooseed.
 */
public class PlantLocationNewActivity extends AbstractActivity implements LocationNewPicker.ValueChoosedListener {

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.btnComplete)
    SubButton btnComplete;
    @BindView(R.id.lyLongitude)
    LinearLayout lyLongitude;
    @BindView(R.id.lyLatitude)
    LinearLayout lyLatitude;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.tvLongitude)
    SubTextView tvLongitude;
    @BindView(R.id.tvLatitude)
    SubTextView tvLatitude;
    @BindView(R.id.lyWebview)
    LinearLayout lyWebview;
    @BindView(com.draradex.dylocalmode.R.id.webview)
    WebView mWebView;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(R.id.tvZoomBig)
    TintImageView tvZoomBig;
    @BindView(R.id.tvZoomSmall)
    TintImageView tvZoomSmall;
    @BindView(R.id.btnChangeMap)
    TintImageView btnChangeMap;
    @BindView(R.id.btnLocation)
    TintImageView btnLocation;
    @BindView(R.id.btnChange)
    TintImageView btnChange;
    @BindView(R.id.lyControl)
    LinearLayout lyControl;
    @BindView(R.id.lyChange)
    LinearLayout lyChange;

    private int requestCode;
    /**
     * The plant point being edited, in decimal degrees; 999 read from the extras means no value
     * was supplied, and the update methods refuse to store it.
     */
    private double longitude;
    private double latitude;
    private int local = 0;// 0：未知，1：amap(高德地图)，2：google(谷歌地图)
    /**
     * Last non-empty address reported by the search screen or the page; it is returned to the
     * caller as "addr" and stays "" if nothing reported one.
     */
    private String address = "";
    /**
     * Device position sent to the page alongside the plant point; 999 until it is filled from the
     * extras, from the plant point in initView, or from the location helper.
     */
    private double locationLon = 999;
    private double locationLat = 999;
    private LocationInfoHelper locationInfoHelper = null;
    private static final String MAP_TYPE_AMAP = "amap";
    private static final String MAP_TYPE_GOOGLE = "google";
    private static final String MAP_STYLE_SATELLITE = "hybrid";
    private static final String MAP_STYLE_ROAD = "roadmap";

    /**
     * Style name passed to the page's setMapType; every page load in loadUrl resets it to
     * satellite.
     */
    private String curMapStyle = MAP_STYLE_SATELLITE;

    /**
     * Packs both points into extras and starts for a result with request code 19, storing the same
     * value as "requestCode". With no "local" extra, onCreate reads 0, so initView picks the
     * provider from the coordinates.
     */
    public static void startFrom(Activity activity, double lon, double lat, double locationLon, double locationLat) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 19);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        bundle.putDouble("locationLon", locationLon);
        bundle.putDouble("locationLat", locationLat);
        AppUtil.startActivityForResult_(activity, PlantLocationNewActivity.class, bundle, 19);
    }

    /**
     * Same as the other overload, but a non-zero local forces the provider (1 or 2) instead of
     * choosing it from the coordinates.
     */
    public static void startFrom(Activity activity, double lon, double lat, double locationLon, double locationLat, int local) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 19);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        bundle.putDouble("locationLon", locationLon);
        bundle.putDouble("locationLat", locationLat);
        bundle.putInt("local", local);
        AppUtil.startActivityForResult_(activity, PlantLocationNewActivity.class, bundle, 19);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plant_location_new_activity);
        ButterKnife.bind(this);

        // Extras are optional. Without a bundle, longitude and latitude keep the field default 0.0
        // while the device fields keep 999, so initView copies 0.0 into them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            longitude = bundle.getDouble("lon", 999);
            latitude = bundle.getDouble("lat", 999);
            local = bundle.getInt("local", 0);
            locationLon = bundle.getDouble("locationLon", 999);
            locationLat = bundle.getDouble("locationLat", 999);
        }
        // initView must run first because loadUrl, called at the end of initWebView, needs local
        // and the device position already resolved.
        initView();
        initWebView();
    }

    private void initView() {

        // When the caller sent no device position, the plant point stands in for it; for example
        // lon 113.9 and lat 22.5 with no location extras give locationLon 113.9 and locationLat
        // 22.5.
        if (locationLon == 999) {
            locationLon = longitude;
        }

        if (locationLat == 999) {
            locationLat = latitude;
        }

        if (local == 0) {
            // Uses AMap (1) when the AMap library reports map data available at the device
            // position, otherwise Google (2).
            boolean isAmap = CoordinateConverter.isAMapDataAvailable(locationLat, locationLon);
            local = isAmap ? 1 : 2;
        }

        // Only onReceiveLatLon acts: it stores the new device position and pushes it to the page
        // as the location marker, leaving the plant point unchanged. The region, phone code,
        // completion and error callbacks do nothing.
        locationInfoHelper = new LocationInfoHelper(this, new LocationDetailInfoReceiveListener() {
            @Override
            public void onReceiveLatLon(String locationType, double lon, double lat) {
                locationLat = lat;
                locationLon = lon;

                if (local == 0) {
                    boolean isAmap = CoordinateConverter.isAMapDataAvailable(locationLat, locationLon);
                    local = isAmap ? 1 : 2;
                }

                updateMapWithLocation();
            }

            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean region) {

            }

            @Override
            public void onReceiveRegion(int type, AreaInfoByLatLonRetBean.CommonBean region) {

            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> region) {

            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean phoneAreaCode) {

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
            }
        });

        // Still 999 here only when the caller passed 999 for the plant point as well, so the
        // device position is requested instead.
        if (locationLon == 999 || locationLat == 999) {
            locationInfoHelper.getCurrentLatLon(true, false);
        }
    }

    @SuppressLint("NewApi")
    private void initWebView() {

        // Labels are filled from the launch point first; a 999 value leaves its label untouched.
        updateLongitude(longitude);
        updateLatitude(latitude);

        mWebView.requestFocusFromTouch();//支持获取手势焦点，输入用户名、密码或其他
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        /**
         * 如果参数为true：那么scrollbar会慢慢地消失，
         * 如果参数为false：那么scrollbar会一直存在.。默认为true。
         */
        mWebView.setScrollbarFadingEnabled(false);

        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for both loadJS calls into the page and the "control" bridge calls
        // out of it.
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        settings.setDatabaseEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(10 * 1024 * 1024); // 10MB
        /***
         * 设置可以支持缩放，设置为false，就是不支持缩放了
         * 默认是true。
         */
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);// 支持文件读取
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        /*** 设置缩放率*/
        mWebView.setInitialScale(25);
        // Below API 19 images start off and onPageFinished switches them on, so image loading
        // waits until the page itself has loaded.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Hardware layer from KitKat up, software layer on older releases.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Exposes JsInteration to page script under the name "control". Its methods run on a
        // WebView background thread, which is why each one hops to the main thread before touching
        // views.
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        mWebView.requestFocus();
        // SubWebViewClient's onPageFinished is what first sends the plant point into the loaded
        // page.
        mWebView.setWebViewClient(new SubWebViewClient());
        mWebView.setWebChromeClient(new SubWebChromeClient());
        loadUrl();
    }

    /**
     * Picks the provider and a provider-specific language code, then loads the map page. For
     * example, local 2 gives mapType "google" and the language from getLanByGoogleMap; the plain
     * getLan value is used only if local is neither 1 nor 2.
     */
    private void loadUrl() {

        if (local == 0) {
            boolean isAmap = CoordinateConverter.isAMapDataAvailable(locationLat, locationLon);
            local = isAmap ? 1 : 2;
        }

        String mapType = MAP_TYPE_AMAP;
        String lan = AppUtil.getLan(mPActivity);
        if (local == 1) {
            mapType = MAP_TYPE_AMAP;
            lan = AppUtil.getLanByAMap(mPActivity);
        } else if (local == 2) {
            mapType = MAP_TYPE_GOOGLE;
            lan = AppUtil.getLanByGoogleMap(mPActivity);
        }

        String url = BaseUrlHelper.formatNewMapUrl() + "plant-create-iframe-app.html?editType=add&language=" + lan + "&mapType=" + mapType;
        mWebView.loadUrl(url);

        // A freshly loaded page starts over, so the style is reset to satellite and both toggle
        // icons are synced to curMapStyle and local.
        curMapStyle = MAP_STYLE_SATELLITE;
        updateMapStyle();
        updateMapType();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed here and never reaches the focused view; it runs the page's
        // searchPosition instead.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            loadJS("javascript:searchPosition()");//search handle
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * A 999 argument leaves both the field and the label unchanged; any other value is stored and
     * shown in sexagesimal form.
     */
    private void updateLongitude(double _longitude) {
        if (_longitude == 999) return;
        longitude = _longitude;
        tvLongitude.setText(StringUtil.formatStr(PlantGeoUtil.convertToSexagesimalNew(longitude)));
    }

    /**
     * The parameter shadows the field, hence the explicit this.
     */
    private void updateLatitude(double latitude) {
        if (latitude == 999) return;
        this.latitude = latitude;
        tvLatitude.setText(StringUtil.formatStr(PlantGeoUtil.convertToSexagesimalNew(this.latitude)));
    }

    /**
     * Arguments go to the page in the order plant lat, plant lon, device lat, device lon;
     * String.valueOf gives plain numerals such as 22.5, inserted unquoted as JS numbers.
     */
    private void updateMapWithPlantLocation(double latitude, double longitude) {
        loadJS(String.format("javascript:postChoosedLatLngToWeb(%s, %s, %s, %s)",
                String.valueOf(latitude),
                String.valueOf(longitude),
                String.valueOf(locationLat),
                String.valueOf(locationLon)
                )
        );
    }

    /**
     * Sends only the device position, so the plant marker on the page is not moved.
     */
    private void updateMapWithLocation() {
        loadJS(String.format("javascript:postLocationLatLngToWeb(%s, %s)",
                String.valueOf(locationLat),
                String.valueOf(locationLon)
                )
        );
    }

    /**
     * Null or empty scripts are dropped. From KitKat up the script runs through evaluateJavascript
     * with no result callback; older releases run it as a javascript: URL.
     */
    private void loadJS(String js) {
        if (js == null || js.equals("")) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    /**
     * Returns whatever the fields hold now, including 999 device values if no position was ever
     * obtained, then finishes.
     */
    private void handleOkResult() {

        Intent intent = new Intent();
        intent.putExtra("lon", longitude);
        intent.putExtra("lat", latitude);
        intent.putExtra("addr", address);
        intent.putExtra("locationLon", locationLon);
        intent.putExtra("locationLat", locationLat);

        setResult(Activity.RESULT_OK, intent);

        AppUtil.finish_(mPActivity);
    }

    private void handleCancel() {

        setResult(Activity.RESULT_CANCELED);

        AppUtil.finish_(mPActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request code 87 is handled. Missing extras default to 999,
            // which the update methods skip, but the page still receives the values exactly as
            // read.
            if (requestCode == 87) {// map address search
                if (data != null) {

                    Bundle bundle = data.getExtras();

                    if (bundle != null) {
                        double lon = bundle.getDouble("lon", 999);
                        double lat = bundle.getDouble("lat", 999);
                        String addr = bundle.getString("addr", "");

                        updateLongitude(lon);
                        updateLatitude(lat);

                        updateMapWithPlantLocation(lat, lon);

                        // An empty address keeps the one already stored.
                        if (!TextUtils.isEmpty(addr)) {
                            address = addr;
                        }

                    }

                }
            }

        }

    }

    @OnClick(R.id.tvSearch)
    void toSearch() {
        // Sends the current point and provider to the search screen; onActivityResult treats
        // request code 87 as the search result.
        MapAddressSearchActivity.startFromPlantMap(mPActivity, longitude, latitude, local);
    }

    @OnClick(R.id.lyLongitude)
    void toPickLon() {
        // The picker opens on the current decimal longitude and reports back through
        // onValueChooseed.
        new LocationNewPicker(this, LocationNewPicker.Type.LON, longitude, this).show();
    }
    @OnClick(R.id.lyLatitude)
    void toPickLat() {
        new LocationNewPicker(this, LocationNewPicker.Type.LAT, latitude, this).show();
    }

    @OnClick(R.id.btnComplete)
    void onSave() {
        handleOkResult();
    }

    @Override
    public void onValueChooseed(LocationNewPicker.Type type, String value) {
        switch (type){
            case LON:
                updateLongitude(PlantGeoUtil.convertToDecimalByStringNew(value));
                updateMapWithPlantLocation(latitude, longitude);
                break;
            case LAT:
                updateLatitude(PlantGeoUtil.convertToDecimalByStringNew(value));
                updateMapWithPlantLocation(latitude, longitude);
                break;
            default:
                break;
        }

    }

    /**
     * Keeps all navigation inside this WebView by loading each requested URL itself and returning
     * true.
     */
    private class SubWebViewClient extends WebViewClient {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Runs after every load, including provider switches, so the plant marker is re-sent once
         * the page's functions exist. It also shows the control panel and hides lyChange.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            super.onPageFinished(view, url);

            updateMapWithPlantLocation(latitude, longitude);

            lyControl.setVisibility(View.VISIBLE);
            lyChange.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {

            new CustomAlertDialog.Builder(mPActivity)
                    .setCancelByBackKey(false)
                    .setTitle(getResources().getString(R.string.webview_ssl_error_tip_dialog_title))
                    .setMessage(getResources().getString(R.string.webview_ssl_error_tip_dialog_message))
                    .setPositiveButton(getResources().getString(R.string.webview_ssl_error_tip_dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.webview_ssl_error_tip_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    })
                    .create()
                    .show();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        }
    }

    /**
     * Adds nothing beyond the base chrome client.
     */
    private class SubWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * pauseTimers and resumeTimers act on all WebViews in the process, so they are paired with
     * this activity's pause and resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * Back returns RESULT_CANCELED, so any edits made on this screen are discarded.
     */
    @Override
    public void onBackKey() {
        handleCancel();
    }

    /**
     * Asks for a fresh device position; it arrives in onReceiveLatLon and moves only the device
     * marker.
     */
    @OnClick(R.id.btnLocation)
    void onLocation() {
        if (locationInfoHelper != null) {
            locationInfoHelper.getCurrentLatLon(true, false);
        }
    }

    /**
     * Toggles between hybrid and roadmap. An empty value is first treated as satellite, so it
     * becomes roadmap.
     */
    private void changeMapStyle() {
        if (TextUtils.isEmpty(curMapStyle)) {
            curMapStyle = MAP_STYLE_SATELLITE;
        }
        if (curMapStyle.equals(MAP_STYLE_SATELLITE)) {
            curMapStyle = MAP_STYLE_ROAD;
        } else if (curMapStyle.equals(MAP_STYLE_ROAD)) {
            curMapStyle = MAP_STYLE_SATELLITE;
        }
    }

    /**
     * Shows the icon for the current style; both styles use the same tint.
     */
    private void updateMapStyle() {
        if (TextUtils.isEmpty(curMapStyle)) {
            curMapStyle = MAP_STYLE_SATELLITE;
        }
        if (curMapStyle.equals(MAP_STYLE_SATELLITE)) {
            btnChange.setImageResource(R.mipmap.btn_map_satellite);
            btnChange.setImageTintList(com.draradex.configlib.R.color.title_bg_color);
        } else if (curMapStyle.equals(MAP_STYLE_ROAD)) {
            btnChange.setImageResource(R.mipmap.btn_map_normal);
            btnChange.setImageTintList(com.draradex.configlib.R.color.title_bg_color);
        }
    }

    @OnClick(R.id.btnChange)
    void changeMap() {
        changeMapStyle();
        loadJS(String.format("javascript:setMapType(\"%s\")", curMapStyle));
        updateMapStyle();
    }

    @OnClick(R.id.tvZoomBig)
    void zoomBig() {
        loadJS("javascript:zoomIn()");
    }

    @OnClick(R.id.tvZoomSmall)
    void zoomSmall() {
        loadJS("javascript:zoomOut()");
    }

    @OnClick(R.id.btnChangeMap)
    void changeMapType() {
        if (local == 1) {
            local = 2;
        } else {
            local = 1;
        }
        loadUrl();
        updateMapType();
    }

    /**
     * Shows the AMap icon for 1 and the Google icon for 2; any other value leaves the icon as it
     * is.
     */
    private void updateMapType() {
        if (local == 1) {
            btnChangeMap.setImageResource(R.mipmap.btn_map_amap);
            btnChangeMap.setImageTintList(com.draradex.configlib.R.color.title_bg_color);
        } else if (local == 2) {
            btnChangeMap.setImageResource(R.mipmap.btn_map_google);
            btnChangeMap.setImageTintList(com.draradex.configlib.R.color.title_bg_color);
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * Called from page script. Each method parses its arguments on the bridge thread, then uses
     * Observable.just(1).observeOn(mainThread) to update views on the UI thread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void onReceiveData(String lat, String lon, String address) {
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                return;
            }
            // Parsed before the thread hop and kept final so the inner action can capture them.
            final double la = StringUtil.getDoubleValue(lat);
            final double lo = StringUtil.getDoubleValue(lon);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            updateLatitude(la);
                            updateLongitude(lo);

                            if (!TextUtils.isEmpty(address)) {
                                PlantLocationNewActivity.this.address = address;
                            }
                        }
                    });
        }
        /**
         * Coordinates-only variant that leaves the stored address unchanged.
         */
        @JavascriptInterface
        public void onReceiveData(String lat, String lon) {
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                return;
            }
            final double la = StringUtil.getDoubleValue(lat);
            final double lo = StringUtil.getDoubleValue(lon);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                                updateLatitude(la);
                                updateLongitude(lo);
                        }
                    });
        }

        /**
         * Lets the page ask for the current plant point, which is sent back through
         * postChoosedLatLngToWeb on the main thread, where the WebView must be called.
         */
        @JavascriptInterface
        public void requestLocation() {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            updateMapWithPlantLocation(latitude, longitude);
                        }
                    });
        }
    }


}
