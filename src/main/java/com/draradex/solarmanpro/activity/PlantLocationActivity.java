/*
 * Lets the user pick a plant's coordinates on a web map shown in a WebView, mirrors the point into
 * longitude and latitude text fields, and returns it to the caller. Coordinates arrive three ways:
 * from the launch extras, from the degree pickers through onValueChooseed, and from the page
 * through the 'control' JavaScript bridge. Native-to-page updates all go through loadJS, which
 * calls the page's getLatLng. The longitude, latitude and address fields are the shared state, and
 * 999 marks a coordinate that was never set. Complete returns RESULT_OK with lon, lat and addr,
 * while back walks the page history before cancelling.
 */
package com.draradex.solarmanpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.help.LocationHelper;
import com.draradex.solarmanpro.help.NavigationHelper;
import com.draradex.solarmanpro.rxjava.transformer.LocationTransformer;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.PlantGeoUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.LocationNewPicker;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Started for result with request code 19, and serves as the listener for both picker dialogs, so
 * each chosen value comes back through onValueChooseed.
 */
public class PlantLocationActivity extends AbstractActivity implements
        LocationNewPicker.ValueChoosedListener {
    @BindView(R.id.tvLongitude)
    SubTextView tvLongitude;
    @BindView(R.id.lyLongitude)
    LinearLayout lyLongitude;
    @BindView(R.id.tvLatitude)
    SubTextView tvLatitude;
    @BindView(R.id.lyLatitude)
    LinearLayout lyLatitude;
    @BindView(R.id.btnComplete)
    SubButton btnComplete;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(com.draradex.dylocalmode.R.id.webview)
    WebView mWebView;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    /**
     * Current coordinates in decimal degrees. The value 999 means unset, and the update methods
     * ignore it.
     */
    private double longitude;
    private double latitude;
    private String title;
    private int requestCode;
    /**
     * Map source flag sent to the page as the local query parameter. 0 means not chosen yet, and
     * loadUrl then replaces it with 1 or 2.
     */
    private int local = 0;
    /**
     * Address reported by the page. It starts empty so the result's addr extra is never null.
     */
    private String address = "";

    /**
     * Leaves out the local extra, so onCreate reads 0 and loadUrl chooses the map source from the
     * coordinates.
     */
    public static void startFrom(Activity activity, String title, double lon, double
            lat) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 19);
        bundle.putString("title", title);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        AppUtil.startActivityForResult_(activity, PlantLocationActivity.class, bundle,
                19);
    }

    /**
     * Same as the four-argument form but fixes the map source flag. Passing 0 behaves like the
     * other overload.
     */
    public static void startFrom(Activity activity, String title, double lon, double
            lat , int local) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 19);
        bundle.putString("title", title);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        bundle.putInt("local", local);
        AppUtil.startActivityForResult_(activity, PlantLocationActivity.class, bundle,
                19);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_location_activity);
        ButterKnife.bind(this);

        // Missing lon or lat extras default to 999, the unset marker. With no extras at all the
        // fields keep 0.0, so the text views show 0 and the map is sent 0, 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            title = bundle.getString("title", "");
            longitude = bundle.getDouble("lon", 999);
            latitude = bundle.getDouble("lat", 999);
            local =  bundle.getInt("local", 0);
        }
        // Must run after binding and after the extras are read, since it fills the text views from
        // the fields and builds the URL from local, latitude and longitude.
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        tvTitle.setText(StringUtil.formatStr(title, getResources().getString(R.string
                .plant_create_main_activity_list4)));
        // Fills the text views before the page loads; a 999 coordinate leaves its view as the
        // layout set it.
        updateLongitude(longitude);
        updateLatitude(latitude);
        mWebView.requestFocusFromTouch();
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must stay on, because both the 'control' bridge and every getLatLng call
        // depend on it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 10 * 1024 * 1024 = 10485760 bytes.
        final long DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;
        webSettings.setAppCacheMaxSize(DEFAULT_CACHE_SIZE);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(true);
        // File access is allowed, but scripts in file URLs may not read other files or other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setInitialScale(25);
        // When image loading starts off here, onPageFinished switches it back on once the page is
        // done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /**
             * API 21
             */
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings
                    .LOAD_NORMAL);
        }
        // Exposes a JsInteration instance to page scripts as window.control. Its methods run on a
        // WebView thread, not the main thread.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        mWebView.requestFocus();

        mWebView.setWebViewClient(new SubWebViewClient());
        mWebView.setWebChromeClient(new SubWebChromeClient());

        // Runs only after both clients are set, so onPageFinished is in place to push the starting
        // coordinates.
        loadUrl();
    }

    /**
     * Fixes the flag once: local 0 becomes 1 if AMap data is available for the current point and 2
     * otherwise, and later calls reuse that value. For example, local 1 gives a URL ending in
     * plant-create-iframe-app.html?editType=add&local=1&language= followed by the app's map
     * language.
     */
    private void loadUrl() {
        if(local == 0){
            local = CoordinateConverter.isAMapDataAvailable(latitude,longitude)? 1:2;
        }
        String language = AppUtil.getLanByMap(mPActivity);
        String url = BaseUrlHelper.formatMapUrl() + "plant-create-iframe-app" +
                ".html?editType=add&local=" + local + "&language=" + language;
        mWebView.loadUrl(url);
    }


    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        {
            loadJS("javascript:searchPosition()");
            return true;
        }
        return super.dispatchKeyEvent(e);
    }
    /**
     * Only a value other than 999 is stored, and it is shown in sexagesimal form; 999 leaves both
     * the field and the text unchanged.
     */
    private void updateLongitude(double longitude) {
        if (longitude != 999) {
            this.longitude = longitude;
            tvLongitude.setText(StringUtil.formatStr(PlantGeoUtil
                    .convertToSexagesimalNew(this.longitude)));
        }

    }

    /**
     * Same 999 rule as updateLongitude.
     */
    private void updateLatitude(double latitude) {
        if (latitude != 999) {
            this.latitude = latitude;
            tvLatitude.setText(StringUtil.formatStr(PlantGeoUtil
                    .convertToSexagesimalNew(this.latitude)));
        }
    }

    /**
     * Latitude goes first, so lat 22.5 and lon 113.9 give javascript:getLatLng(22.5, 113.9).
     * Java's double-to-string turns values below 0.001 into forms like 1.0E-4.
     */
    private void updateMapWithNewLocation(double lat, double lon) {
        String latStr = "" + lat;
        String lonStr = "" + lon;
        String mapUrl = String.format("javascript:getLatLng(%s, %s)", latStr , lonStr);
        loadJS(mapUrl);
    }

    /**
     * 调用js方法
     */
    private void loadJS(final String urlStr) {
        // A null or empty script is ignored.
        if (urlStr == null || urlStr.equals("")) {
            return;
        }
        // From KitKat the script runs through evaluateJavascript with no result callback. Older
        // versions load the javascript: URL, which runs it in the current page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(urlStr, null);
        } else {
            mWebView.loadUrl(urlStr);
        }
    }

    /**
     * Returns whatever is current, including 999 for a coordinate never set, then finishes through
     * AppUtil.
     */
    private void handleOkResult() {
        Intent intent = new Intent();
        intent.putExtra("lon", longitude);
        intent.putExtra("lat", latitude);
        intent.putExtra("addr", address);
        setResult(Activity.RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    private void handleCancel() {
        setResult(Activity.RESULT_CANCELED);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.lyLongitude)
    void toPickLon() {
        // Seeded with the current longitude; the chosen string comes back as Type.LON.
        new LocationNewPicker(PlantLocationActivity.this, LocationNewPicker.Type.LON, longitude, this)
                .show();
    }

    @OnClick(R.id.lyLatitude)
    void toPickLat() {
        new LocationNewPicker(PlantLocationActivity.this, LocationNewPicker.Type.LAT, latitude, this)
                .show();
    }

    @OnClick(R.id.btnComplete)
    void onSave() {
        handleOkResult();
    }

    @Override
    public void onValueChooseed(final LocationNewPicker.Type type, String value) {
        switch (type) {
            case LON:
                updateLongitude(PlantGeoUtil.convertToDecimalByStringNew
                        (value));
                updateMapWithNewLocation(latitude, longitude);
                break;
            case LAT:
                updateLatitude(PlantGeoUtil.convertToDecimalByStringNew
                        (value));
                updateMapWithNewLocation(latitude, longitude);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one.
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
     * Methods the page calls through the 'control' bridge. They run off the main thread, so each
     * one posts its work to the main thread with Observable.just(1).observeOn(mainThread) before
     * touching views or fields.
     */
    public class JsInteration {
        @JavascriptInterface
        public void sharePositionInfo(String latStr, String lonStr) {
            // Both strings must be non-empty, or the call is dropped. They are parsed here, before
            // the hop to the main thread.
            if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)) {
                final double lat = StringUtil.getDoubleValue(latStr);
                final double lon = StringUtil.getDoubleValue(lonStr);
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // Goes through the update methods, so a parsed value of 999 leaves
                                // that coordinate as it was.
                                updateLatitude(lat);
                                updateLongitude(lon);
                            }
                        });
            }
        }

        @JavascriptInterface
        public void sharePositionInfo(String latStr, String lonStr, final
        String addr) {
            if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)) {
                final double lat = StringUtil.getDoubleValue(latStr);
                final double lon = StringUtil.getDoubleValue(lonStr);
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                updateLatitude(lat);
                                updateLongitude(lon);
                                if (!TextUtils.isEmpty(addr)) {
                                    address = addr;
                                }
                            }
                        });
            }
        }

        @JavascriptInterface
        public void callCurrentPosition() {
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            updateMapWithNewLocation(latitude, longitude);
                        }
                    });
        }

        @JavascriptInterface
        public void passAddressSearchKey(final String addr) {
            if (!TextUtils.isEmpty(addr)) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                if (!TextUtils.isEmpty(addr)) {
                                    address = addr;
                                }
                            }
                        });
            }
        }
    }

    private class SubWebChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onBackKey() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            handleCancel();
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * do location request
     *
     * @param shouldPostToMapView if mapview is shown, post new location to map.
     */
    private void doLocation(final boolean shouldPostToMapView) {

        // Requests a location through LocationHelper. Error code 0 counts as success and
        // overwrites both fields directly, without updating the text views. On failure, the toast
        // depends on whether location services are switched on.
        LocationHelper.locObservable(this.mPActivity,false,false)
                .compose(new LocationTransformer<AMapLocation>(this.mPActivity))
                .subscribe(new Action1<AMapLocation>() {
                    @Override
                    public void call(AMapLocation aMapLocation) {
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            latitude = aMapLocation.getLatitude();
                            longitude = aMapLocation.getLongitude();
                            if (shouldPostToMapView) {
                                updateMapWithNewLocation(latitude, longitude);
                            }

                        } else {
                            if (NavigationHelper.isLocationEnabled(mPActivity)) {
                                ToastUtil.showShort(mPActivity, mPActivity
                                        .getResources().getString(R.string
                                        .plantlocationactivity_13));
                            } else {
                                ToastUtil.showShort(mPActivity, mPActivity
                                        .getResources().getString(R.string.gps_disabled_tips));
                            }

                        }
                    }
                });
    }

    /**
     * Keeps every navigation inside this WebView and pushes the current coordinates to the page
     * each time a page finishes loading.
     */
    private class SubWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
                request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            // Returning true after loading the URL in the same view means no other app is asked to
            // open it.
            return true;
        }

        /**
         * Turns image loading back on if it was off, then calls getLatLng so the map shows the
         * starting coordinates; the page's scripts are in place only by now.
         */
        public void onPageFinished(WebView view, String url) {
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            super.onPageFinished(view, url);
            updateMapWithNewLocation(latitude, longitude);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Any certificate error opens a dialog that back cannot dismiss, and both buttons call
         * handler.cancel, so the load never goes past the error.
         */
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            //webview ssl 不是真实服务器证书
            new CustomAlertDialog.Builder(mPActivity).setCancelByBackKey(false)
                    .setTitle(getResources()
                            .getString(R.string.webview_ssl_error_tip_dialog_title))
                    .setMessage(getResources()
                            .getString(R.string.webview_ssl_error_tip_dialog_message))
                    .setPositiveButton(getResources()
                            .getString(R.string.webview_ssl_error_tip_dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    })
                    .setNegativeButton(getResources()
                            .getString(R.string.webview_ssl_error_tip_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    }).create().show();

        }

        /**
         * The empty body stops the default forwarding of key events the page did not handle.
         */
        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        }
    }

}
