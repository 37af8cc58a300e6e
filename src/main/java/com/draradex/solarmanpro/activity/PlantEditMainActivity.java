/*
 * Lets the user edit an existing plant. It loads the plant's detail from the server by the id
 * passed to startFrom, copies it into an EditPlantReqBean and fills the form from that bean. The
 * region, timezone, currency, type, grid type and location pickers return through
 * onActivityResult, which writes the chosen codes into the same bean and refreshes the matching
 * labels. LocationInfoHelper callbacks supply the device position and the region entries for the
 * stored region ids. A save tap goes into a debounced subject; after 500 ms of quiet, editPlantPre
 * validates the form in a fixed order, copies the typed values into the bean and sends it. On
 * success it posts an EditPlantEvent and closes the screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.CoordinateConverter;
import com.bigkoo.pickerview.TimePickerView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.EditPlantReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CurrencyListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TimezoneListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.PlantGeoUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.DecimalPointTextWatcher;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * The request bean is the single editable model of this screen. Views are filled from it once
 * after loading, and every picker result and every save writes back into it.
 */
public class PlantEditMainActivity extends AbstractActivity {

    /**
     * ButterKnife.bind in onCreate injects these views. They are null until that call, so no
     * method that touches them may run before it.
     */
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvBack)
    SubTextView tvBack;
    /**
     * The id constant comes from the rxwidget package's R class instead of this app's R.
     */
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.lyCreateDate)
    LinearLayout lyCreateDate;
    @BindView(R.id.lyLocation)
    LinearLayout lyLocation;
    @BindView(R.id.lyLongitude)
    LinearLayout lyLongitude;
    @BindView(R.id.lyLatitude)
    LinearLayout lyLatitude;
    @BindView(R.id.lyRegion)
    LinearLayout lyRegion;
    @BindView(R.id.lyAddr)
    LinearLayout lyAddr;
    @BindView(R.id.lyTimezone)
    LinearLayout lyTimezone;
    @BindView(R.id.lyCurrency)
    LinearLayout lyCurrency;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.lyType)
    LinearLayout lyType;
    @BindView(R.id.lyStartDate)
    LinearLayout lyStartDate;
    @BindView(R.id.lyCapacity)
    LinearLayout lyCapacity;
    @BindView(R.id.lyGridType)
    LinearLayout lyGridType;
    @BindView(R.id.lyRate)
    LinearLayout lyRate;
    @BindView(R.id.lySystemInfo)
    LinearLayout lySystemInfo;
    @BindView(R.id.lyAzimuth)
    LinearLayout lyAzimuth;
    @BindView(R.id.lyInclination)
    LinearLayout lyInclination;
    @BindView(R.id.lyOwnName)
    LinearLayout lyOwnName;
    @BindView(R.id.lyOwnPhone)
    LinearLayout lyOwnPhone;
    @BindView(R.id.lyOwnCompany)
    LinearLayout lyOwnCompany;
    @BindView(R.id.lyOwnInfo)
    LinearLayout lyOwnInfo;
    @BindView(R.id.lyPrice)
    LinearLayout lyPrice;
    @BindView(R.id.lyCost)
    LinearLayout lyCost;
    @BindView(R.id.lyIncomeInfo)
    LinearLayout lyIncomeInfo;
    /**
     * Tapping this icon opens the start-date explanation dialog in onTips.
     */
    @BindView(R.id.ivTips)
    ImageView ivTips;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.tvCreateDate)
    SubTextView tvCreateDate;
    @BindView(R.id.tvLocation)
    SubTextView tvLocation;
    @BindView(R.id.tvLongitude)
    SubTextView tvLongitude;
    @BindView(R.id.tvLatitude)
    SubTextView tvLatitude;
    @BindView(R.id.tvRegion)
    SubTextView tvRegion;
    @BindView(R.id.etAddr)
    SubEditText etAddr;
    @BindView(R.id.tvTimezone)
    SubTextView tvTimezone;
    @BindView(R.id.tvCurrency)
    SubTextView tvCurrency;
    @BindView(R.id.tvStartDate)
    SubTextView tvStartDate;
    @BindView(R.id.tvType)
    SubTextView tvType;
    @BindView(R.id.tvGridType)
    SubTextView tvGridType;
    @BindView(R.id.etCapacity)
    SubEditText etCapacity;
    @BindView(R.id.etRate)
    SubEditText etRate;
    @BindView(R.id.etAzimuth)
    SubEditText etAzimuth;
    @BindView(R.id.etInclination)
    SubEditText etInclination;
    @BindView(R.id.etOwnName)
    SubEditText etOwnName;
    @BindView(R.id.etOwnPhone)
    SubEditText etOwnPhone;
    @BindView(R.id.etOwnCompany)
    SubEditText etOwnCompany;
    /**
     * This title and tvPriceTitle are rewritten by updateCurrency to include the currency display
     * name.
     */
    @BindView(R.id.tvCostTitle)
    SubTextView tvCostTitle;
    @BindView(R.id.etCost)
    SubEditText etCost;
    @BindView(R.id.tvPriceTitle)
    SubTextView tvPriceTitle;
    @BindView(R.id.etPrice)
    SubEditText etPrice;
    /**
     * Read from the "plantId" extra. It stays null when the intent has no extras and becomes ""
     * when the extra is absent. Either value makes getPlantDetail and editPlantPre return at once.
     */
    private String plantId;
    private PlantServiceImpl plantService;
    /**
     * Holds the last server detail. initEditBean rebuilds the request bean from it whenever a
     * picker callback finds the bean null.
     */
    private PlantDetailRetBean plantDetailInfo;
    /**
     * Holds the model that editPlant sends. It is null until the detail request succeeds, so every
     * picker callback calls initEditBean before writing into it.
     */
    private EditPlantReqBean editPlantReqBean;
    /**
     * Used only to format the start date in updateUI. It is set from the region's timezone id and
     * stays null when the region has none.
     */
    private TimeZone plantTimeZone;
    /**
     * Each save tap emits into this subject. The debounce set up in initView collapses a burst of
     * taps into one editPlantPre call.
     */
    private PublishSubject<Object> editAction = PublishSubject.create();

    /**
     * Device position from the location helper or the location picker. 999 marks a coordinate as
     * not yet known, and updateLocation writes each coordinate only while it still holds 999, so
     * the first valid fix is kept.
     */
    private double locationLon = 999;
    private double locationLat = 999;
    // 0取默认值，1高德，2国际gps
    private int local = 0;
    /**
     * Region entries sorted by level in updateRegions. They are shown joined in tvRegion and
     * passed to the region picker in toRegion.
     */
    private List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList;

    private CommonServiceImpl commonService;
    /**
     * Grid type from the loaded detail. updateUI reads it to decide whether the self-use rate row
     * is shown. A grid type chosen in the picker reaches updateGridType as an argument and does
     * not change this field.
     */
    private String plantGridType;
    private LocationInfoHelper locationInfoHelper;

    /**
     * Stores the id under the "plantId" key that onCreate reads back from the intent extras.
     */
    public static void startFrom(Activity from, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        AppUtil.startActivity_(from, PlantEditMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_edit_main_activity);
        // Registers this screen in the shared activity stack before the views are bound.
        ActivityManager.getStackManager().pushActivity(this);
        // Binding has to come before initView, because initView attaches watchers to the bound
        // edit texts.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
        }
        initView();
    }

    /**
     * Creates the two services, wires the number input watchers, the save debounce and the
     * location listener, then starts two async loads: the plant detail and the current-country
     * lookup. Their results can arrive in either order, so each callback checks for a null bean or
     * list itself.
     */
    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);

        // Each numeric field gets a DecimalPointTextWatcher bound to that same field. These six
        // fields are the ones later range-checked or stored as number strings on save.
        etCapacity.addTextChangedListener(new DecimalPointTextWatcher(etCapacity));
        etRate.addTextChangedListener(new DecimalPointTextWatcher(etRate));
        etAzimuth.addTextChangedListener(new DecimalPointTextWatcher(etAzimuth));
        etInclination.addTextChangedListener(new DecimalPointTextWatcher(etInclination));
        etPrice.addTextChangedListener(new DecimalPointTextWatcher(etPrice));
        etCost.addTextChangedListener(new DecimalPointTextWatcher(etCost));

        // debounce emits only once 500 ms pass with no further onNext. Taps at 0, 200 and 400 ms
        // therefore yield a single call near 900 ms. observeOn moves that call to the main thread
        // because editPlantPre reads views and shows toasts.
        editAction.debounce(500, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object action) {
                editPlantPre();
            }
        });
        locationInfoHelper = new LocationInfoHelper(this, new LocationDetailInfoReceiveListener() {
            @Override
            public void onReceiveRegion(int level, AreaInfoByLatLonRetBean.CommonBean areaInfoByLatLon) {
                // Each region level arrives as its own callback and null entries are dropped. The
                // entry is appended, then updateRegions re-sorts the whole list, rewrites the
                // region ids and redraws the label, so the text grows as levels come in.
                if (areaInfoByLatLon != null) {
                    if (areaInfoList == null) {
                        areaInfoList = new ArrayList<>();
                    }
                    areaInfoList.add(areaInfoByLatLon);
                    updateRegions(areaInfoList);
                }
            }

            // This single-entry callback and the list, phone-code, error and completion callbacks
            // below do nothing. The screen uses only the leveled region entries and the
            // coordinates.
            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean areaInfoByLatLon) {

            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoByLatLonList) {

            }

            @Override
            public void onReceiveLatLon(String countryName, double lon, double lat) {
                // These coordinates describe the device and feed only locationLon/locationLat,
                // never the plant's stored location.
                updateLocation(lon, lat);
            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean phoneCodeInfo) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
        // 获取电站详情
        getPlantDetail();

        if (locationInfoHelper != null) {
            // The lookup is started with false. The coordinates it reports reach updateLocation
            // through onReceiveLatLon.
            locationInfoHelper.getCurrentCountry(false);
        }
    }


    private void getPlantDetail() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // Requests the detail with the app language and true. On success the subscriber stores the
        // result and redraws the form; errors and completion go to the base subscriber.
        plantService.getPlantDetail(plantId, AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<PlantDetailRetBean>(
                mPActivity) {
            @Override
            protected void onRightReturn(PlantDetailRetBean retBean) {
                // The order matters. The bean must be rebuilt from the new detail and
                // plantGridType set before updateUI runs, because updateUI reads both.
                plantDetailInfo = retBean;
                // 更新UI显示
                initEditBean();
                if (retBean != null && retBean.getStation() != null) {
                    plantGridType = retBean.getStation().getGridInterconnectionType();
                }
                updateUI();
            }

            @Override
            protected void onErrorReturn(int code, PlantDetailRetBean retBean) {
                super.onErrorReturn(code, retBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Always replaces the bean. With a loaded detail it is built from the station, finance,
     * metering, creator and owner parts; otherwise it is the empty no-argument bean.
     */
    private void initEditBean() {
        editPlantReqBean = new EditPlantReqBean();
        if (plantDetailInfo != null) {
            editPlantReqBean = new EditPlantReqBean(plantDetailInfo.getStation(), plantDetailInfo.getFinance(), plantDetailInfo.getMetering(),
                    plantDetailInfo.getCreatorUser(), plantDetailInfo.getPowerStationUserorOrg());
        }
    }

    /**
     * Copies the bean into the form after the detail loads. Besides setting views, it starts the
     * region lookup and the timezone and currency list requests, whose results update their labels
     * later.
     */
    private void updateUI() {
        // The rate row is shown only for grid types that PlantHelper says need a self-use rate.
        // The rate value itself is filled further down under the same condition.
        if (PlantHelper.checkIsNeedSelfUseRateByGridType(plantGridType)) {
            lyRate.setVisibility(View.VISIBLE);
        } else {
            lyRate.setVisibility(View.GONE);
        }
        if (editPlantReqBean != null) {
            if (editPlantReqBean.getStation() != null) {
                etName.setText(StringUtil.formatStr(editPlantReqBean.getStation().getName(), ""));

                if (editPlantReqBean.getStation().getLocation() != null) {

                    if (editPlantReqBean.getStation().getLocation().getAddress() != null) {
                        // An address longer than the resource limit is cut before display. For
                        // example, with a limit of 50, a 60-character address shows its first 50
                        // characters.
                        int maxLength = getResources().getInteger(
                                R.integer.edit_text_addr_input_max_length);
                        String address = editPlantReqBean.getStation().getLocation().getAddress();
                        if (address.length() > maxLength) {
                            address = address.substring(0, maxLength);
                        }
                        etAddr.setText(StringUtil.formatStr(address, ""));
                    } else {
                        etAddr.setText("");
                    }

                    // The code treats 999 from these parsers as "no coordinate". Only when both
                    // values are valid does updatePlantLocation fill the coordinate views;
                    // otherwise the location row shows the hint string.
                    double lon = StringUtil.getLonDoubleValue(
                            editPlantReqBean.getStation().getLocation().getLng());
                    double lat = StringUtil.getLatDoubleValue(
                            editPlantReqBean.getStation().getLocation().getLat());
                    if (lon != 999 && lat != 999) {
                        updatePlantLocation(lon, lat);
                    } else {
                        tvLocation.setText(getResources().getString(R.string.plant_create_main_activity_hint2));
                    }
                }

                if (editPlantReqBean.getStation().getRegion() != null) {

                    if (editPlantReqBean.getStation().getRegion().getTimezone() != null) {
                        // The region's timezone id drives both the zone used to format the start
                        // date and the display-name lookup in initTimezone.
                        plantTimeZone = TimeZone.getTimeZone(
                                editPlantReqBean.getStation().getRegion().getTimezone());
                        if (plantTimeZone == null) {
                            String businessTimeZoneId = SharedPrefUtil.getString(mAppContext,
                                    SharedPreKey.BUSINESS_TIMEZONE, "");
                            if (StringUtil.isStringValueValid(businessTimeZoneId)) {
                                plantTimeZone = TimeZone.getTimeZone(businessTimeZoneId);
                            } else {
                                plantTimeZone = TimeZone.getDefault();
                            }
                            if (plantTimeZone == null) {
                                plantTimeZone = TimeZone.getDefault();
                            }
                        }
                        initTimezone(editPlantReqBean.getStation().getRegion().getTimezone());
                    }

                    // Starts the lookup of region names for the stored ids. The label is filled
                    // later through onReceiveRegion.
                    initRegions(editPlantReqBean.getStation().getRegion());
                }

                // Formats the stored start time with the pattern yyyy/MM/dd in plantTimeZone,
                // which is still null here if the region had no timezone.
                tvStartDate.setText(
                        DateTimeUtil.parseSecond2DateStr(editPlantReqBean.getStation().getStartOperatingTime(), "yyyy/MM/dd", plantTimeZone));

                // The type and grid type codes become localized labels through PlantHelper. The
                // numeric fields use parseInputNumberStr with "" as the fallback text.
                tvType.setText(PlantHelper.parsePlantTypeStr(mPActivity,
                        editPlantReqBean.getStation().getType()));

                tvGridType.setText(PlantHelper.parsePlantGridTypeStr(mPActivity,
                        editPlantReqBean.getStation().getGridInterconnectionType()));

                etCapacity.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getStation().getInstalledCapacity(), ""));

                etAzimuth.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getStation().getInstallationAzimuthAngle(), ""));


                etInclination.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getStation().getInstallationTiltAngle(), ""));

                // One limit is shared by owner name, phone and company. Each longer value is cut
                // to its first maxLength characters before display, and a null value clears the
                // field.
                int maxLength = getResources().getInteger(
                        R.integer.edit_text_input_max_length);

                if (editPlantReqBean.getStation().getOwnerName() != null) {
                    String ownerName = editPlantReqBean.getStation().getOwnerName();
                    if (ownerName.length() > maxLength) {
                        ownerName = ownerName.substring(0, maxLength);
                    }
                    etOwnName.setText(StringUtil.formatStr(ownerName, ""));
                } else {
                    etOwnName.setText("");
                }

                if (editPlantReqBean.getStation().getContactPhone() != null) {
                    String phone = editPlantReqBean.getStation().getContactPhone();
                    if (phone.length() > maxLength) {
                        phone = phone.substring(0, maxLength);
                    }
                    etOwnPhone.setText(StringUtil.formatStr(phone, ""));
                } else {
                    etOwnPhone.setText("");
                }

                if (editPlantReqBean.getStation().getOwnerCompany() != null) {
                    String ownerCompany = editPlantReqBean.getStation().getOwnerCompany();
                    if (ownerCompany.length() > maxLength) {
                        ownerCompany = ownerCompany.substring(0, maxLength);
                    }
                    etOwnCompany.setText(StringUtil.formatStr(ownerCompany, ""));
                } else {
                    etOwnCompany.setText("");
                }

            }

            // The rate is filled only when the grid type needs it, which matches the row
            // visibility set at the top of this method.
            if (PlantHelper.checkIsNeedSelfUseRateByGridType(plantGridType) && editPlantReqBean.getMetering() != null) {
                etRate.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getMetering().getTheoryConsumeProportion(), ""));
            }

            if (editPlantReqBean.getFinance() != null) {
                etPrice.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getFinance().getMergeElectricPrice(), ""));

                etCost.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getFinance().getConstructionCost(), ""));

                // initCurrency fetches the currency list only to find the display name for the
                // stored code.
                initCurrency(editPlantReqBean.getFinance().getCurrency());
            }

        }
    }

    /**
     * Records the device position that is sent to the location picker as a reference. A coordinate
     * is stored only if both arguments are valid and the field still holds 999. For example, calls
     * with (120, 30) and then (121, 31) leave 120/30. The provider flag is recomputed whenever the
     * arguments are valid.
     */
    private void updateLocation(double lon, double lat) {
        if (lon != 999 && lat != 999 && this.locationLon == 999) {
            this.locationLon = lon;
        }

        if (lon != 999 && lat != 999 && this.locationLat == 999) {
            this.locationLat = lat;
        }

        if (lon != 999 && lat != 999) {
            // 判断是否为高德的数据
            boolean isAmapData = CoordinateConverter.isAMapDataAvailable(locationLat, locationLon);
            if (isAmapData) {
                local = 1;
            } else {
                local = 2;
            }
        }
    }

    /**
     * Shows the plant coordinates in the longitude, latitude and combined labels, and writes each
     * valid one back into the bean's location as a string. A 999 side keeps "--" in the combined
     * label and leaves that side's view and bean field untouched. The bean is written only when
     * station and location already exist.
     */
    private void updatePlantLocation(double lon, double lat) {
        if (editPlantReqBean == null) {
            initEditBean();
        }
        String strLon = "--";
        if (lon != 999) {
            strLon = PlantGeoUtil.convertToSexagesimalNew(lon);
            tvLongitude.setText(String.format(
                    getResources().getString(R.string.plant_create_main_activity_text11),
                    strLon));
            if (editPlantReqBean != null && editPlantReqBean.getStation() != null
                    && editPlantReqBean.getStation().getLocation() != null) {
                editPlantReqBean.getStation().getLocation().setLng(String.valueOf(lon));
            }
        }

        String strLat = "--";
        if (lat != 999) {
            strLat = PlantGeoUtil.convertToSexagesimalNew(lat);

            tvLatitude.setText(String.format(
                    getResources().getString(R.string.plant_create_main_activity_text12),
                    strLat));
            if (editPlantReqBean != null && editPlantReqBean.getStation() != null
                    && editPlantReqBean.getStation().getLocation() != null) {
                editPlantReqBean.getStation().getLocation().setLat(String.valueOf(lat));
            }
        }


        // The combined label always shows both parts. A valid longitude with latitude 999 shows
        // the formatted longitude beside "--".
        tvLocation.setText(String.format(
                getResources().getString(R.string.plant_create_main_activity_text8),
                strLon, strLat));

    }

    /**
     * Builds the id path for the helper. Slot 0 is "0", slot 1 is the nation id, and slots 2–6
     * hold levels 1–5. Filling stops at the first invalid level, so if level2 is empty, slots 3–6
     * stay null even when level3 is set. Nothing is requested when the nation id is invalid.
     */
    private void initRegions(PlantRegionBean bean) {

        // 行政区域id，nationId，level1，level2，等顺序传递
        String[] ids = new String[7];
        if (bean != null && StringUtil.isStringValueValid(bean.getNationId())) {
            ids[0] = "0";
            ids[1] = bean.getNationId();
            if (StringUtil.isStringValueValid(bean.getLevel1())) {
                ids[2] = bean.getLevel1();

                if (StringUtil.isStringValueValid(bean.getLevel2())) {
                    ids[3] = bean.getLevel2();

                    if (StringUtil.isStringValueValid(bean.getLevel3())) {
                        ids[4] = bean.getLevel3();

                        if (StringUtil.isStringValueValid(bean.getLevel4())) {
                            ids[5] = bean.getLevel4();
                            if (StringUtil.isStringValueValid(bean.getLevel5())) {
                                ids[6] = bean.getLevel5();
                            }
                        }
                    }
                }
            }
            if (locationInfoHelper != null) {
                locationInfoHelper.getRegionsInfo(0, ids);
            }
        }
    }

    /**
     * Sorts the entries by level, adopts the list as areaInfoList, writes each entry's id into the
     * matching region slot (level 1 as nation, levels 2–6 into level1–level5) and builds the
     * label. Levels outside 1–6 still appear in the label but set no id. It handles both helper
     * results and the list returned by the region picker; a null or empty list changes nothing.
     */
    private void updateRegions(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoByLatLonList) {
        if (areaInfoByLatLonList != null && !areaInfoByLatLonList.isEmpty()) {
            Collections.sort(areaInfoByLatLonList, new AreaInfoByLatLonRetBean.LevelComparator());
            areaInfoList = areaInfoByLatLonList;
            int size = areaInfoByLatLonList.size();
            if (size > 0) {
                if (editPlantReqBean == null) {
                    initEditBean();
                }
                // Ids are written into the bean's own region object in place. A fresh
                // PlantRegionBean is used only when the bean has no station or region.
                PlantRegionBean regionBean = new PlantRegionBean();
                if (editPlantReqBean != null && editPlantReqBean.getStation() != null &&
                        editPlantReqBean.getStation().getRegion() != null) {
                    regionBean = editPlantReqBean.getStation().getRegion();
                }
                String regionStr;
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    AreaInfoByLatLonRetBean.CommonBean bean = areaInfoByLatLonList.get(i);
                    String region = bean.getName();
                    // A name longer than four characters is cut to four characters plus "...", so
                    // "Zhejiang" becomes "Zhej...". Each name is followed by "/", giving text such
                    // as "China/Zhej.../Hang.../".
                    if (region != null && region.length() > 4) {
                        region = region.substring(0, 4) + "...";
                    }
                    buf.append(region);
                    buf.append("/");
                    int level = StringUtil.getIntValue(bean.getLevel());
                    if (level == 1) {
                        regionBean.setNationId(bean.getId());
                    } else if (level == 2) {
                        regionBean.setLevel1(bean.getId());
                    } else if (level == 3) {
                        regionBean.setLevel2(bean.getId());
                    } else if (level == 4) {
                        regionBean.setLevel3(bean.getId());
                    } else if (level == 5) {
                        regionBean.setLevel4(bean.getId());
                    } else if (level == 6) {
                        regionBean.setLevel5(bean.getId());
                    }
                }

                regionStr = buf.toString();
                // Drops the "/" added after the last entry, so "China/Zhej.../" becomes
                // "China/Zhej...". When the result is empty, the hint string is passed as the
                // fallback.
                if (regionStr.endsWith("/")) {
                    regionStr = regionStr.substring(0, regionStr.lastIndexOf("/"));
                }
                tvRegion.setText(StringUtil.formatStr(regionStr, getResources().getString(R.string.plant_create_main_activity_hint2)));

            }

        }
    }

    /**
     * Fetches the full timezone list and shows the display name of the first entry whose code
     * equals the stored id. If no entry matches, the label keeps its current text. A null id skips
     * the request.
     */
    private void initTimezone(final String timeZone) {
        if (timeZone == null) {
            return;
        }
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        commonService.getTimezoneList(AppUtil.getLan(mPActivity), false).subscribe(
                new CommonSubscriber<TimezoneListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(TimezoneListRetBean retBean) {
                        if (retBean != null && !retBean.getCommon().isEmpty()) {
                            for (TimezoneListRetBean.CommonBean bean : retBean.getCommon()) {
                                if (bean != null && timeZone.equals(bean.getCode())) {
                                    updateTimezone(bean.getDisplayName());
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onErrorReturn(int code, TimezoneListRetBean retBean) {
                        super.onErrorReturn(code, retBean);
                    }
                });
    }

    private void updateTimezone(String timezone) {
        tvTimezone.setText(StringUtil.formatStr(timezone));
    }


    /**
     * Works like initTimezone for currencies. The code is passed on as well, so updateCurrency can
     * apply its CNY special case.
     */
    private void initCurrency(final String currency) {
        if (currency == null) {
            return;
        }
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        commonService.getCurrencyList(AppUtil.getLan(mPActivity), false).subscribe(
                new CommonSubscriber<CurrencyListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CurrencyListRetBean retBean) {
                        if (retBean != null && !retBean.getCommon().isEmpty()) {
                            for (CurrencyListRetBean.CommonBean bean : retBean.getCommon()) {
                                if (bean != null && currency.equals(bean.getCode())) {
                                    updateCurrency(currency, bean.getDisplayName());
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onErrorReturn(int code, CurrencyListRetBean retBean) {
                        super.onErrorReturn(code, retBean);
                    }
                });
    }

    /**
     * For the code "CNY", the list's display name is replaced by the app's own currency string.
     * The label falls back to hint6 when the name is empty. The cost and price titles include the
     * name only when it is valid, so an empty name leaves their previous text.
     */
    private void updateCurrency(String currency, String currencyName) {
        if ("CNY".equals(currency)) {
            currencyName = getResources().getString(R.string.unit_money_default_0);
        }
        tvCurrency.setText(StringUtil.formatStr(currencyName, getResources().getString(R.string.plant_create_main_activity_hint6)));
        if (StringUtil.isStringValueValid(currencyName)) {
            tvCostTitle.setText(String.format(getResources().getString(R.string.plant_create_main_activity_list16), currencyName));
            tvPriceTitle.setText(String.format(getResources().getString(R.string.plant_create_main_activity_list19), currencyName));
        }
    }

    /**
     * Redraws only the label. The bean's type is written by the caller before this runs.
     */
    private void updateType(String type) {
        tvType.setText(StringUtil.formatStr(PlantHelper.parsePlantTypeStr(mPActivity, type)));
    }

    /**
     * Refreshes the grid type label and shows or hides the rate row for the chosen grid type. When
     * the row becomes visible, the rate is refilled from the metering part of the bean.
     */
    private void updateGridType(String gridType) {

        tvGridType.setText(StringUtil.formatStr(PlantHelper.parsePlantGridTypeStr(mPActivity, gridType)));

        if (PlantHelper.checkIsNeedSelfUseRateByGridType(gridType)) {
            lyRate.setVisibility(View.VISIBLE);
            if (editPlantReqBean != null && editPlantReqBean.getMetering() != null) {
                etRate.setText(PlantHelper.parseInputNumberStr(
                        editPlantReqBean.getMetering().getTheoryConsumeProportion(), ""));
            }
        } else {
            lyRate.setVisibility(View.GONE);
        }
    }

    /**
     * @Description 显示滚动选择菜单
     */
    private void showDatePickView() {
        // Hides the soft keyboard before the wheel picker opens.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        long currentDate = DateTimeUtil.getCurrentDateLong();

        // Durations are in milliseconds. One day is 24 × 3,600,000 = 86,400,000, a month is taken
        // as 30 days and a year as 365 days. The picker therefore allows dates from 180 days
        // (15,552,000,000 ms) before now up to 365 days (31,536,000,000 ms) after now.
        long OneHourTime = BigDecimalUtil.multiply(3600L, 1000L);
        long OneDayTime = BigDecimalUtil.multiply(24L, OneHourTime);

        long OneMonthTime = BigDecimalUtil.multiply(30L, OneDayTime);

        long OneYearTime = BigDecimalUtil.multiply(365L, OneDayTime);

        long afterYearDate = BigDecimalUtil.add(currentDate, BigDecimalUtil.multiply(1L, OneYearTime));
        long beforHalfYearDate = BigDecimalUtil.subtract(currentDate, BigDecimalUtil.multiply(6L, OneMonthTime));

        //时间选择器
        Calendar sBeforHalfYear = Calendar.getInstance();
        Date currentDateDelay = new Date(beforHalfYearDate);
        sBeforHalfYear.setTime(currentDateDelay);
        Calendar sAfterYear = Calendar.getInstance();
        Date afterDelay = new Date(afterYearDate);
        sAfterYear.setTime(afterDelay);

        Calendar calendar = Calendar.getInstance();
        Date date = new Date(currentDate);
        calendar.setTime(date);

        // Opens on today with year, month and day wheels. A chosen date updates the label with the
        // yyyy/MM/dd pattern and is stored on the station through
        // DateTimeUtil.getUTCSecondFromDate, rebuilding the bean first if it is null.
        TimePickerView pvTime = new TimePickerView.Builder(mPActivity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (date != null) {
                            tvStartDate.setText(DateTimeUtil.formatDate(date, "yyyy/MM/dd"));
                            if (editPlantReqBean == null) {
                                initEditBean();
                            }
                            if (editPlantReqBean != null && editPlantReqBean.getStation() != null) {
                                editPlantReqBean.getStation().setStartOperatingTime(
                                        DateTimeUtil.getUTCSecondFromDate(date));
                            }
                        }
                    }
                }).setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(calendar)
                .setRangDate(sBeforHalfYear, sAfterYear)
                .build();
        if (pvTime != null) {
            pvTime.show();
        }
    }

    /**
     * Validates in a fixed order: name, location, region, address, timezone, currency, capacity,
     * rate, azimuth, inclination. The first failing check shows its toast and returns. Values are
     * written into the bean as each check passes, so an early return leaves earlier fields already
     * updated. Only after every check passes are the optional fields copied and editPlant called.
     */
    private void editPlantPre() {
        // There is nothing to save without an id or a loaded station, and this returns without any
        // message.
        if (plantId == null || plantId.equals("") || editPlantReqBean == null || editPlantReqBean.getStation() == null) {
            return;
        }

        String name = etName.getText().toString().trim();
        if (name == null || name.equals("")) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip1));
            return;
        }

        editPlantReqBean.getStation().setName(name);

        // The location must hold both coordinates. A value of 999 from either parser means the
        // plant location is unset, and tip4 is shown.
        if (editPlantReqBean.getStation() == null || editPlantReqBean.getStation().getLocation() == null ||
                StringUtil.getLonDoubleValue(editPlantReqBean.getStation().getLocation().getLng()) ==
                        999
                || StringUtil.getLatDoubleValue(editPlantReqBean.getStation().getLocation().getLat()) ==
                999) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip4));
            return;
        }

        // The region needs both a non-empty label and a valid nation id in the bean. A label on
        // its own does not pass.
        String region = tvRegion.getText().toString().trim();
        if (region == null || region.equals("")
                || editPlantReqBean.getStation() == null || editPlantReqBean.getStation().getRegion() == null ||
                !StringUtil.isStringValueValid(editPlantReqBean.getStation().getRegion().getNationId())) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip2));
            return;
        }

        String addr = etAddr.getText().toString().trim();
        if (addr == null || addr.equals("")) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip3));
            return;
        }
        editPlantReqBean.getStation().getLocation().setAddress(addr);

        String timezone = tvTimezone.getText().toString().trim();
        // As with the region, the timezone needs both a non-empty label and a valid timezone id
        // stored in the bean's region.
        if (timezone == null || timezone.equals("")
                || editPlantReqBean.getStation() == null || editPlantReqBean.getStation().getRegion() == null ||
                !StringUtil.isStringValueValid(editPlantReqBean.getStation().getRegion().getTimezone())) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip5));
            return;
        }


        String currency = tvCurrency.getText().toString().trim();
        // Because this check rejects a null finance part, getFinance() is non-null for the cost,
        // price and term writes at the end of the method.
        if (currency == null || currency.equals("")
                || editPlantReqBean.getFinance() == null ||
                !StringUtil.isStringValueValid(editPlantReqBean.getFinance().getCurrency())) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip6));
            return;
        }

        // Capacity must be present and parse above zero. An empty field shows tip7; "0" shows
        // tip13. A passing value is stored exactly as typed.
        String capacity = etCapacity.getText().toString().trim();
        if (!StringUtil.isStringValueValid(capacity)) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip7));
            return;
        } else if (StringUtil.getDoubleValue(capacity) <= 0) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip13));
            return;
        }
        editPlantReqBean.getStation().setInstalledCapacity(capacity);

        // Uses the bean's grid type, which the grid picker updates, rather than plantGridType.
        if (PlantHelper.checkIsNeedSelfUseRateByGridType(editPlantReqBean.getStation().getGridInterconnectionType())) {
            String rate = etRate.getText().toString().trim();
            // An empty rate passes and is stored as "". A value outside 0–100, such as "120",
            // stops the save with tip8.
            if (rate != null && !rate.equals("")) {
                double rateD = StringUtil.getDoubleValue(rate, 0.0);
                if (rateD < 0 || rateD > 100) {
                    ToastUtil.showShort(mAppContext,
                            getResources().getString(R.string.plant_create_main_activity_tip8));
                    return;
                }
            }

            if (editPlantReqBean.getMetering() != null) {
                editPlantReqBean.getMetering().setTheoryConsumeProportion(rate);
            }
        }


        // An empty azimuth is allowed and stored as "". A non-empty value must lie between 0 and
        // 360 inclusive, so 361 shows tip9.
        String azimuth = etAzimuth.getText().toString().trim();
        double azimuthD = StringUtil.getDoubleValue(azimuth);
        if (azimuth != null && !azimuth.equals("") && (azimuthD < 0 || azimuthD > 360)) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip9));
            return;
        }
        editPlantReqBean.getStation().setInstallationAzimuthAngle(azimuth);

        String inclination = etInclination.getText().toString().trim();
        double inclinationD = StringUtil.getDoubleValue(inclination);
        // An empty inclination is allowed and stored as "". Otherwise it must lie between 0 and 90
        // inclusive, so 91 shows tip10.
        if (inclination != null && !inclination.equals("") && (inclinationD < 0 || inclinationD > 90)) {
            ToastUtil.showShort(mAppContext,
                    getResources().getString(R.string.plant_create_main_activity_tip10));
            return;
        }
        editPlantReqBean.getStation().setInstallationTiltAngle(inclination);

        // The owner phone, name and company and the cost and price fields are not validated. They
        // are stored trimmed, and empty ones are stored as "".
        editPlantReqBean.getStation().setContactPhone(etOwnPhone.getText().toString().trim());

        editPlantReqBean.getStation().setOwnerName(etOwnName.getText().toString().trim());

        editPlantReqBean.getStation().setOwnerCompany(etOwnCompany.getText().toString().trim());

        editPlantReqBean.getFinance().setConstructionCost(etCost.getText().toString().trim());

        editPlantReqBean.getFinance().setMergeElectricPrice(etPrice.getText().toString().trim());

        // The financing term is stamped with the current time from DateTimeUtil on every save.
        editPlantReqBean.getFinance().setFinancingTerm(DateTimeUtil.getUTCSecondCurrentDate());

        editPlant();
    }

    /**
     * Sends the whole bean for plantId. On success it posts an EditPlantEvent with the id and an
     * empty second argument, then closes the screen. Errors are handled by the base subscriber.
     */
    private void editPlant() {
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService.editPlant(plantId, editPlantReqBean).subscribe(
                new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        EventBus.getDefault().post(new EditPlantEvent(plantId, ""));
                        AppUtil.finish_(mPActivity);
                    }

                    @Override
                    protected void onErrorReturn(int code, BaseRetBean retBean) {
                        super.onErrorReturn(code, retBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 回调数据方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker returns under its own request code. Results carrying any other code, or any
        // result code other than RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK) { // 判断是否是用户操作成功返回结果
            // 处理返回的数据
            if (requestCode == 40) { // 行政区域页面回调
                if (data != null) {
                    Bundle bundle = data.getExtras();// 获得数据
                    if (bundle != null) {
                        // The region picker returns a parcelable list under "areaInfoList".
                        // updateRegions ignores a null or empty list.
                        ArrayList<AreaInfoByLatLonRetBean.CommonBean> areaInfoByLatLonList = bundle
                                .getParcelableArrayList("areaInfoList");
                        updateRegions(areaInfoByLatLonList);
                    }
                }
            } else if (requestCode == 2) {
                if (data != null) {
                    Bundle bundle = data.getExtras();// 获得数据
                    if (bundle != null) {
                        // The timezone code is saved into the bean only when it is non-empty, but
                        // the label is redrawn with the returned name either way.
                        String timeZone = bundle.getString("timezoneName", "");
                        String timezoneCode = bundle.getString("timezoneCode", "");

                        // 记录一下用户选过的值
                        if (timezoneCode != null && !timezoneCode.equals("")) {
                            if (editPlantReqBean == null) {
                                initEditBean();
                            }
                            if (editPlantReqBean != null && editPlantReqBean.getStation() != null &&
                                    editPlantReqBean.getStation().getRegion() != null) {
                                editPlantReqBean.getStation().getRegion().setTimezone(timezoneCode);
                            }
                        }
                        updateTimezone(timeZone);
                    }
                }
            } else if (requestCode == 36) { // 货币单位选择
                if (data != null) {
                    Bundle bundle = data.getExtras();// 获得数据
                    if (bundle != null) {
                        // The currency code is saved only when it is non-empty. updateCurrency
                        // still receives the raw code and name, so the label and titles are
                        // redrawn even when the code was empty.
                        String currencyName = bundle.getString("currencyName", "");
                        String currencyCode = bundle.getString("currencyCode", "");

                        // 记录一下用户选过的值
                        if (currencyCode != null && !currencyCode.equals("")) {
                            if (editPlantReqBean == null) {
                                initEditBean();
                            }
                            if (editPlantReqBean != null && editPlantReqBean.getFinance() != null) {
                                editPlantReqBean.getFinance().setCurrency(currencyCode);
                            }
                        }

                        updateCurrency(currencyCode, currencyName);
                    }
                }
            } else if (requestCode == 38) { // 电站类型选择
                if (data != null) {
                    Bundle bundle = data.getExtras();// 获得数据
                    if (bundle != null) {
                        // The display name is read and discarded. updateType rebuilds the label
                        // from the code alone.
                        bundle.getString("displayName", "");
                        String type = bundle.getString("code", "");

                        // 记录一下用户选过的值
                        if (type != null && !type.equals("")) {
                            if (editPlantReqBean == null) {
                                initEditBean();
                            }
                            if (editPlantReqBean != null && editPlantReqBean.getStation() != null) {
                                editPlantReqBean.getStation().setType(type);
                            }
                        }

                        updateType(type);
                    }
                }

            } else if (requestCode == 39) { // 电网类型选择
                if (data != null) {
                    Bundle bundle = data.getExtras();// 获得数据
                    if (bundle != null) {
                        // As with the type, the name is discarded. updateGridType uses the code to
                        // rebuild the label and to decide whether the rate row is shown.
                        bundle.getString("displayName", "");
                        String gridType = bundle.getString("code", "");

                        // 记录一下用户选过的值
                        if (gridType != null && !gridType.equals("")) {
                            if (editPlantReqBean == null) {
                                initEditBean();
                            }
                            if (editPlantReqBean != null && editPlantReqBean.getStation() != null) {
                                editPlantReqBean.getStation().setGridInterconnectionType(gridType);
                            }
                        }

                        updateGridType(gridType);
                    }
                }
            } else if (requestCode == 19) {
                if (data != null) {
                    Bundle bundle = data.getExtras();// 获得数据
                    if (bundle != null) {

                        // Missing values default to 999, the unset marker. The returned address
                        // fills the address field only when that field is empty, cut to the
                        // address length limit.
                        double lon = bundle.getDouble("lon", 999);
                        double lat = bundle.getDouble("lat", 999);
                        double previousLon = bundle.getDouble("locationLon", 999);
                        double previousLat = bundle.getDouble("locationLat", 999);
                        String addr = bundle.getString("addr", "");

                        if (!TextUtils.isEmpty(addr) && TextUtils.isEmpty(etAddr.getText().toString().trim())) {

                            int maxLength = getResources().getInteger(
                                    R.integer.edit_text_addr_input_max_length);

                            if (addr.length() > maxLength) {
                                addr = addr.substring(0, maxLength);
                            }
                            etAddr.setText(StringUtil.formatStr(addr, ""));
                         }

                        // The plant coordinates go to updatePlantLocation. The returned device
                        // position goes to updateLocation, which keeps an earlier fix if one
                        // exists.
                        updatePlantLocation(lon, lat);

                        updateLocation(previousLon, previousLat);
                    }
                }
            }
        }
    }


    @OnClick(R.id.lyRegion)
    void toRegion() {
        // Passes the current region list, which may be null. The chosen regions come back in
        // onActivityResult.
        AdministrativeAreaSelectActivity.startFromByPlant(mPActivity, areaInfoList);
    }

    @OnClick(R.id.lyTimezone)
    void toTimezone() {
        // Passes the stored timezone code, or "" when the bean has no station or region.
        String timezone = "";
        if (editPlantReqBean != null && editPlantReqBean.getStation() != null &&
                editPlantReqBean.getStation().getRegion() != null) {
            timezone = editPlantReqBean.getStation().getRegion().getTimezone();
        }
        TimeZoneListActivity.startFrom(mPActivity, timezone);
    }

    @OnClick(R.id.lyCurrency)
    void toCurrency() {
        // Passes the stored currency code, or "" when the bean has no finance part.
        String currency = "";
        if (editPlantReqBean != null && editPlantReqBean.getFinance() != null) {
            currency = editPlantReqBean.getFinance().getCurrency();
        }
        CurrencyListActivity.startFrom(mPActivity, currency);
    }

    @OnClick(R.id.lyLocation)
    void toPickLatLon() {
        // Unset plant coordinates are sent as 0. The device position is sent as stored, possibly
        // 999, together with the provider flag.
        double lon = 0;
        double lat = 0;
        if (editPlantReqBean != null && editPlantReqBean.getStation() != null && editPlantReqBean.getStation().getLocation() != null) {
            lon = StringUtil.getLonDoubleValue(editPlantReqBean.getStation().getLocation().getLng()) != 999 ?
                    StringUtil.getLonDoubleValue(editPlantReqBean.getStation().getLocation().getLng()) : 0;
            lat = StringUtil.getLatDoubleValue(editPlantReqBean.getStation().getLocation().getLat()) != 999 ?
                    StringUtil.getLatDoubleValue(editPlantReqBean.getStation().getLocation().getLat()) : 0;
        }
        PlantLocationNewActivity.startFrom(mPActivity, lon, lat, locationLon, locationLat, local);
    }

    @OnClick(R.id.lyType)
    void showTypePop() {
        // Passes the current type code, or "" when the bean has no station. The choice comes back
        // in onActivityResult.
        String type = "";
        if (editPlantReqBean != null && editPlantReqBean.getStation() != null) {
            type = editPlantReqBean.getStation().getType();
        }
        SingleCheckedListActivity.startFromPlantType(mPActivity,
                getResources().getString(R.string.plant_create_main_activity_text6), type);
    }

    @OnClick(R.id.lyGridType)
    void showGridPop() {
        // Passes the current grid type code, or "" when the bean has no station. The choice comes
        // back in onActivityResult.
        String gridType = "";
        if (editPlantReqBean != null && editPlantReqBean.getStation() != null) {
            gridType = editPlantReqBean.getStation().getGridInterconnectionType();
        }
        SingleCheckedListActivity.startFromPlantGridType(mPActivity,
                getResources().getString(R.string.plant_create_main_activity_text7), gridType);
    }

    @OnClick(R.id.lyStartDate)
    void toPickDate() {
        showDatePickView();
    }

    @OnClick(R.id.ivTips)
    void onTips() {
        // Shows the start-date explanation. The button's listener does nothing beyond what the
        // dialog itself does on click.
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_create_main_start_date_tip1))
                .setMessage(getResources().getString(R.string.plant_create_main_start_date_tip2))
                .setPositiveButton(getResources().getString(R.string.plant_create_main_start_date_tip3), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // Only hides the keyboard and emits into the subject. The actual validation and save wait
        // for the debounce set up in initView.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        if (editAction != null) {
            editAction.onNext(null);
        }
    }

    @OnClick(R.id.tvBack)
    void onBack() {
        // The toolbar back button takes the same path as the hardware back key.
        onBackKey();
    }

    /**
     * Delegates entirely to the base class handling of the back key.
     */
    @Override
    public void onBackKey() {
        super.onBackKey();
    }
}
