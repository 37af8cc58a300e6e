/*
 * Shows the plants matching the current filter on a map drawn by a web page inside the WebView,
 * together with a card for one selected plant. onCreate starts both the page load and the plant
 * list request, and either may finish first. The list is therefore kept as JSON in plantsJson, and
 * postPlantsToWeb sends it to the page only once onPageFinished has set isPageLoaded, and again
 * whenever a new list arrives. The page reports a tapped plant id through the "control" JavaScript
 * interface; showPlant fetches that plant's details into the card, and tapping the card opens the
 * plant. The right-hand drawer edits the filter, and confirming it reloads the list.
 */
package com.draradex.solarmanpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bilibili.magicasakura.widgets.TintImageView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.adapter.PlantMapDeviceGridAdapter;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.manager.PlantListConditionFilterViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListMapRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantMapDialogInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.TagItemView;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The plants of the list on a map page (a WebView): the filtered plants are handed to the page,
 * and a plant tapped on the page shows its card, which opens the plant.
 */
public class PlantListMapModeActivity extends AbstractActivity {
    /**
     * These values are passed as the argument to the page's changeMapStyle function, which
     * changeMap toggles between.
     */
    private static final String MAP_STYLE_SATELLITE = "satellite";
    private static final String MAP_STYLE_NORMAL = "normal";

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.btnCondition)
    SubImageButton btnCondition;
    @BindView(R.id.lyFilterList)
    LinearLayout lyFilterList;
    @BindView(R.id.tvClear)
    SubTextView tvClear;
    @BindView(com.draradex.localmode.fsy.R.id.tvConfirm)
    SubTextView tvConfirm;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(com.draradex.configlib.R.id.lyRight)
    RelativeLayout lyRight;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(com.draradex.dylocalmode.R.id.webview)
    WebView mWebView;
    @BindView(R.id.btnChange)
    TintImageView btnChange;
    @BindView(R.id.btnLocation)
    TintImageView btnLocation;
    @BindView(R.id.tvZoomBig)
    TintImageView tvZoomBig;
    @BindView(R.id.tvZoomSmall)
    TintImageView tvZoomSmall;
    @BindView(R.id.lySign)
    LinearLayout lySign;
    @BindView(R.id.lyControl)
    LinearLayout lyControl;
    @BindView(R.id.tvPlantName)
    SubTextView tvPlantName;
    @BindView(R.id.tvPlantCapacity)
    SubTextView tvPlantCapacity;
    @BindView(R.id.ivCommStatus)
    ImageView ivCommStatus;
    @BindView(R.id.tvCommStatus)
    SubTextView tvCommStatus;
    @BindView(R.id.ivAlertStatus)
    ImageView ivAlertStatus;
    @BindView(R.id.tvAlertStatus)
    SubTextView tvAlertStatus;
    @BindView(R.id.tvPlantPower)
    SubTextView tvPlantPower;
    @BindView(R.id.tvCurrentAlert)
    SubTextView tvCurrentAlert;
    @BindView(R.id.lyTags)
    LinearLayout lyTags;
    @BindView(R.id.hsvTags)
    HorizontalScrollView hsvTags;
    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    @BindView(R.id.tvPlantAddr)
    SubTextView tvPlantAddr;
    @BindView(R.id.gvDevice)
    NoScrollGridView gvDevice;
    @BindView(R.id.lyPlantDetail)
    LinearLayout lyPlantDetail;
    @BindView(R.id.dividerLine)
    View dividerLine;
    @BindView(com.draradex.rxwidget.R.id.lyContent)
    LinearLayout lyContent;

    private PlantServiceImpl plantService;
    /**
     * A fresh bean means no filter conditions. It is replaced when the filter is cleared and when
     * it is confirmed, and it is the request doGetPlants sends.
     */
    private GetPlantListReqBean plantListReqBean = new GetPlantListReqBean();
    private PlantListConditionFilterViewManager filterViewManager;
    private PlantMapDeviceGridAdapter deviceAdapter;
    /**
     * Null until the first card is shown; toPlantDetail checks it before opening a plant.
     */
    private PlantMapDialogInfoRetBean curPlant;
    /**
     * Starts as an empty JSON array, so a page that finishes loading before the first response
     * still receives a valid array argument.
     */
    private String plantsJson = "[]";
    private boolean isPageLoaded = false;
    private String curMapStyle = MAP_STYLE_NORMAL;

    public static void startFrom(Activity from) {
        AppUtil.startActivity_(from, PlantListMapModeActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_list_map_mode_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        plantService = new PlantServiceImpl(mPActivity);
        deviceAdapter = new PlantMapDeviceGridAdapter(mPActivity);
        gvDevice.setAdapter(deviceAdapter);
        // The plant card stays hidden until a plant tapped on the map has been fetched.
        lyContent.setVisibility(View.GONE);
        // Locked closed so a swipe cannot open the filter drawer; only btnCondition opens it,
        // through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        filterViewManager = new PlantListConditionFilterViewManager(mPActivity, new PlantListConditionFilterViewManager.OnItemClickListener() {
            @Override
            public void onAreaClick(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList) {
                AdministrativeAreaSelectActivity.startFromByPlantList(mPActivity, areaInfoList);
            }

            @Override
            public void onAddClick(int tagType) {
                // Only tag type 12 opens the tag picker. onActivityResult applies a
                // request-code-70 result to that same filter tab 12.
                if (tagType == 12) {
                    TagListSelectActivity.startFromPlantList(mPActivity);
                }
            }
        });
        filterViewManager.manageConditionFilterCard(lyFilterList, plantListReqBean);
        initWebView();
        doGetPlants();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Exposes JsInteration to the page under the name "control", so the page script can call
        // onClickPlant.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page as ready and sends any list that arrived before it; earlier calls
                // to postPlantsToWeb were skipped.
                isPageLoaded = true;
                postPlantsToWeb();
            }
        });
        // The map page address is the map base URL followed by the page name and the app language
        // as a query parameter.
        mWebView.loadUrl(BaseUrlHelper.formatNewMapUrl() + "plant-list-iframe-app.html?language=" + AppUtil.getLan(mPActivity));
    }

    private void doGetPlants() {
        plantService.getPlantList4Map(plantListReqBean, true).subscribe(new CommonSubscriber<PlantListMapRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantListMapRetBean retBean) {
                // A null body or null data becomes an empty list, so the page still receives an
                // array.
                List<PlantListMapRetBean.DataBean> plants = retBean == null || retBean.getData() == null
                        ? new ArrayList<PlantListMapRetBean.DataBean>() : retBean.getData();
                plantsJson = JSON.toJSONString(plants);
                // Hides the card of the previously selected plant whenever a new list arrives.
                lyContent.setVisibility(View.GONE);
                postPlantsToWeb();
            }
        });
    }

    private void postPlantsToWeb() {
        if (isPageLoaded) {
            // The JSON text is placed directly into the call as a JavaScript array literal. Before
            // the page has loaded, nothing is sent and the value waits in plantsJson.
            loadJS("javascript:postPlantsToWeb(" + plantsJson + ")");
        }
    }

    private void loadJS(String js) {
        // evaluateJavascript runs the script asynchronously; the null callback means any value it
        // returns is ignored.
        mWebView.evaluateJavascript(js, null);
    }

    private void showPlant(String plantId) {
        plantService.getPlantMapDialogInfo(plantId, true).subscribe(new CommonSubscriber<PlantMapDialogInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantMapDialogInfoRetBean retBean) {
                // A null body leaves the card as it was, including keeping it hidden if it was
                // hidden.
                if (retBean != null) {
                    updatePlantCard(retBean);
                }
            }
        });
    }

    private void updatePlantCard(PlantMapDialogInfoRetBean plant) {
        curPlant = plant;
        lyContent.setVisibility(View.VISIBLE);
        tvPlantName.setText(StringUtil.formatStr(plant.getName()));
        tvPlantCapacity.setText(PlantHelper.parsePlantListCapacityKWPStr(mPActivity, plant.getInstalledCapacity()));
        ivCommStatus.setImageResource(PlantHelper.parsePlantCommStatusDrawableRes(plant.getNetworkStatus()));
        tvCommStatus.setText(PlantHelper.parsePlantCommStatusDesc(mPActivity, plant.getNetworkStatus()));
        ivAlertStatus.setImageResource(PlantHelper.parsePlantAlertStatusDrawableRes(plant.getWarningStatus()));
        tvAlertStatus.setText(PlantHelper.parsePlantAlertStatusDesc(mPActivity, plant.getWarningStatus()));
        tvPlantPower.setText(PlantHelper.parsePowerStr(mPActivity, plant.getGenerationPower()));
        tvCurrentAlert.setText(String.format(getResources().getString(R.string.plant_map_current_alert), plant.getAlertCount()));
        // Uses the plant's region time zone when one is given, and otherwise the device default.
        // Java's TimeZone.getTimeZone returns GMT for an id it does not recognise.
        TimeZone timeZone = StringUtil.isStringValueValid(plant.getRegionTimezone()) ? TimeZone.getTimeZone(plant.getRegionTimezone()) : TimeZone.getDefault();
        tvUpdateDate.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(plant.getLastUpdateTime(), "yyyy/MM/dd HH:mm:ss", timeZone));
        tvPlantAddr.setText(StringUtil.formatStr(plant.getLocationAddress()));
        // The card is reused for every plant, so the previous plant's tags are removed first; the
        // tag strip is hidden when the plant has no tags.
        lyTags.removeAllViews();
        hsvTags.setVisibility(plant.getTags() == null || plant.getTags().isEmpty() ? View.GONE : View.VISIBLE);
        if (plant.getTags() != null) {
            for (PlantListRetBean.DataBean.TagsBean tag : plant.getTags()) {
                TagItemView itemTv = new TagItemView(mPActivity);
                itemTv.updateTag(TagItemView.TagStyle.LIST, StringUtil.formatStr(tag.getName()), 11);
                lyTags.addView(itemTv);
            }
        }
        List<SingleGridEntity> devices = new ArrayList<>();
        if (plant.getDeviceTypes() != null) {
            for (String type : plant.getDeviceTypes()) {
                // Each device type string becomes one grid cell labelled with the name
                // DeviceHelper gives for that type.
                devices.add(new SingleGridEntity(0, type, DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, type), null, null));
            }
        }
        deviceAdapter.setDatas(devices);
        // The divider appears only when there is at least one device cell.
        dividerLine.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Bound to both the detail row and the whole card, and it acts only when a plant with a valid
     * id has been shown.
     */
    @OnClick({R.id.lyPlantDetail, com.draradex.rxwidget.R.id.lyContent})
    void toPlantDetail() {
        if (curPlant != null && StringUtil.isStringValueValid(curPlant.getId())) {
            PlantMainNewActivity.startFrom(mPActivity, curPlant.getId(), curPlant.getName());
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @OnClick(R.id.tvSearch)
    void toSearch() {
        PlantSearchActivity.startTo(this, PlantSearchActivity.ToWhat.PLANT_LIST);
    }

    @OnClick(R.id.btnCondition)
    void onFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.tvClear)
    void onClear() {
        // Resets both the request and the drawer's conditions but does not reload the map; the
        // list is fetched again only on Confirm.
        plantListReqBean = new GetPlantListReqBean();
        filterViewManager.clearFilter();
    }

    @OnClick(com.draradex.localmode.fsy.R.id.tvConfirm)
    void onConfirm() {
        // If the filter is not valid, the drawer stays open and no request is sent.
        if (filterViewManager.checkFilterIsValueValid()) {
            plantListReqBean = filterViewManager.getCurrentFilters();
            drawerLayout.closeDrawer(Gravity.RIGHT);
            doGetPlants();
        }
    }

    @OnClick(R.id.btnChange)
    void changeMap() {
        // Flips between the two styles on each press: normal becomes satellite, and the next press
        // returns to normal.
        curMapStyle = MAP_STYLE_SATELLITE.equals(curMapStyle) ? MAP_STYLE_NORMAL : MAP_STYLE_SATELLITE;
        loadJS("javascript:changeMapStyle('" + curMapStyle + "')");
    }

    @OnClick(R.id.btnLocation)
    void onLocation() {
        loadJS("javascript:fitPlants()");
    }

    @OnClick(R.id.tvZoomBig)
    void zoomBig() {
        loadJS("javascript:zoomIn()");
    }

    @OnClick(R.id.tvZoomSmall)
    void zoomSmall() {
        loadJS("javascript:zoomOut()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without extras are ignored.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Request code 58 carries an area list for the area filter; request code 70 carries a
        // filter entity that is applied to filter tab 12.
        if (requestCode == 58) {
            ArrayList<AreaInfoByLatLonRetBean.CommonBean> areaInfoList = data.getExtras().getParcelableArrayList("areaInfoList");
            filterViewManager.updateAreaInfo(areaInfoList);
        } else if (requestCode == 70) {
            ListConditionFilterEntity entity = data.getExtras().getParcelable("filterEntity");
            filterViewManager.updateFilterTabInfo(12, entity);
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public void onClickPlant(final String plantId) {
            if (TextUtils.isEmpty(plantId)) {
                return;
            }
            Observable.just(plantId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String id) {
                            showPlant(id);
                        }
                    });
        }
    }
}
