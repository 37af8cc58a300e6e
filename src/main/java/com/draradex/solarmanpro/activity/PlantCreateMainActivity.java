/*
 * Builds and submits the request that creates a new solar plant from a single form. onCreate
 * creates an empty CreatePlantReqBean, then initView sets default labels and a start date, asks
 * LocationInfoHelper for the current area, and subscribes a debounced save stream. The bean is the
 * shared state: location callbacks, updateRegions and the picker screens (their results arrive in
 * onActivityResult by request code) all write into it, with 999 treated as "no coordinate". A save
 * click flows through createAction to createPlantPre, which validates and copies the form fields
 * into the bean in a fixed order. It then calls createPlant, whose success posts an AddPlantEvent,
 * opens the success screen and finishes this one.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.bigkoo.pickerview.TimePickerView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.AddPlantEvent;
import com.draradex.solarmanpro.help.LocationHelper;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.CreatePlantReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CurrencyListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCreateRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TimezoneListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.rxjava.transformer.LocationTransformer;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.PlantGeoUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.DecimalPointTextWatcher;
import com.draradex.solarmanpro.widget.LocationPicker;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Implements LocationPicker.ValueChoosedListener so the longitude and latitude pickers opened by
 * toPickLon and toPickLat report their chosen value back to onValueChooseed.
 */
public class PlantCreateMainActivity
        extends AbstractActivity
        implements LocationPicker.ValueChoosedListener
{

    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.etAddr)
    SubEditText etAddr;
    @BindView(R.id.tvLatitude)
    SubTextView tvLatitude;
    @BindView(R.id.tvLongitude)
    SubTextView tvLongitude;
    @BindView(R.id.tvCreateDate)
    SubTextView tvCreateDate;
    @BindView(R.id.tvType)
    SubTextView tvType;
    @BindView(R.id.tvGridType)
    SubTextView tvGridType;
    @BindView(R.id.tvStartDate)
    SubTextView tvStartDate;
    @BindView(R.id.tvRegion)
    SubTextView tvRegion;
    @BindView(R.id.tvTimezone)
    SubTextView tvTimezone;
    @BindView(R.id.tvCurrency)
    SubTextView tvCurrency;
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
    @BindView(R.id.lyType)
    LinearLayout lyType;
    @BindView(R.id.lyStartDate)
    LinearLayout lyStartDate;
    @BindView(R.id.lyGridType)
    LinearLayout lyGridType;
    @BindView(R.id.lyCurrency)
    LinearLayout lyCurrency;
    @BindView(R.id.lyRegion)
    LinearLayout lyRegion;
    @BindView(R.id.lyTimezone)
    LinearLayout lyTimezone;
    @BindView(R.id.lyCapacity)
    LinearLayout lyCapacity;
    @BindView(R.id.lyRate)
    LinearLayout lyRate;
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
    @BindView(R.id.etCost)
    SubEditText etCost;
    @BindView(R.id.ivTips)
    ImageView ivTips;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.etPrice)
    SubEditText etPrice;
    @BindView(R.id.tvBack)
    SubTextView tvBack;
    /**
     * Bound with an id from the com.draradex.rxwidget resources, not from this module's R.
     */
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.tvCostTitle)
    SubTextView tvCostTitle;
    @BindView(R.id.tvPriceTitle)
    SubTextView tvPriceTitle;
    @BindView(R.id.lyCost)
    LinearLayout lyCost;
    @BindView(R.id.lyPrice)
    LinearLayout lyPrice;
    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.tvLocation)
    SubTextView tvLocation;
    @BindView(R.id.lyAddr)
    LinearLayout lyAddr;
    @BindView(R.id.lySystemInfo)
    LinearLayout lySystemInfo;
    @BindView(R.id.lyOwnInfo)
    LinearLayout lyOwnInfo;
    @BindView(R.id.lyIncomeInfo)
    LinearLayout lyIncomeInfo;
    @BindView(R.id.lyLatitude)
    LinearLayout lyLatitude;
    @BindView(R.id.lyLongitude)
    LinearLayout lyLongitude;
    @BindView(R.id.lyLocation)
    LinearLayout lyLocation;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.lyCreateDate)
    LinearLayout lyCreateDate;
    /**
     * Created in initView; createPlant recreates it if it is still null.
     */
    private PlantServiceImpl plantService;
    /**
     * Used for the timezone and currency list lookups; initTimezone and initCurrency recreate it
     * if null.
     */
    private CommonServiceImpl commonService;
    /**
     * The last region list applied by updateRegions, held by reference after sorting; toRegion
     * hands it to the region selector. Null until a region has arrived.
     */
    private List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList;
    /**
     * The request being assembled. Location callbacks, picker results and createPlantPre all write
     * into this one object, and createPlant sends it as it stands.
     */
    private CreatePlantReqBean createPlantReqBean;
    /**
     * Save clicks are pushed here; the debounce set up in initView turns a burst of clicks into
     * one createPlantPre call.
     */
    private PublishSubject<Object> createAction = PublishSubject.create();

    //地理位置帮助类，封装的工具类，定位、逆地理编码等等
    private LocationInfoHelper locationInfoHelper = null;
    //记录最后的定位信息
    private int local = 0;
    /**
     * Device position, separate from the plant's coordinates in the bean. updateLocation only
     * fills each value while it is still 999, so the first valid fix is kept. These values and
     * local are passed to the map screen in toPickLatLon.
     */
    private double locationLon = 999, locationLat = 999;

    /**
     * Starts this screen with an empty bundle; no extras are read here.
     */
    public static void startFrom(Activity fromActivity)
    {
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(fromActivity, PlantCreateMainActivity.class,
                bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_create_main_activity);
        // Registers this activity with the app's activity stack manager before any views are
        // bound.
        ActivityManager.getStackManager().pushActivity(this);
        ButterKnife.bind(this);

        // The bean must exist before initView, because the defaults and location callbacks set up
        // there write into it.
        initCreatePlantReqBean();

        initView();
    }

    /**
     * Creates the services, fills default labels, attaches the numeric input watchers, starts the
     * current-area lookup and subscribes the debounced save action.
     */
    private void initView()
    {
        plantService = new PlantServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);

        // Only the create-date label uses this value; the submitted creation date is taken at save
        // time in createPlantPre.
        String currentDateStr = DateTimeUtil
                .getCurrentDateStr("yyyy/MM/dd");
        tvCreateDate.setText(currentDateStr);

        // Each numeric field gets its own DecimalPointTextWatcher bound to that same field.
        etCapacity.addTextChangedListener(new DecimalPointTextWatcher(etCapacity));
        etRate.addTextChangedListener(new DecimalPointTextWatcher(etRate));
        etAzimuth.addTextChangedListener(new DecimalPointTextWatcher(etAzimuth));
        etInclination.addTextChangedListener(new DecimalPointTextWatcher(etInclination));
        etPrice.addTextChangedListener(new DecimalPointTextWatcher(etPrice));
        etCost.addTextChangedListener(new DecimalPointTextWatcher(etCost));

        //默认值,屋顶类型
        updateType("HOUSE_ROOF");
        //默认值,分布式全额上网
        updateGridType("DISTRIBUTED_FULLY");
        //默认值,当前日期
        String date = DateTimeUtil.getCurrentDateStr("yyyy/MM/dd");
        // Unlike the two calls above, which change only labels, this also writes the start
        // operating time into the bean as UTC seconds parsed from the same yyyy/MM/dd string.
        updateStartDate(date);

        // Only the coordinate and region callbacks do anything; phone area code, indexed region,
        // completion and error callbacks are empty.
        locationInfoHelper = new LocationInfoHelper(this, new LocationDetailInfoReceiveListener()
        {
            @Override
            public void onReceiveLatLon(String provider, double lon, double lat)
            {
                // Both are needed: updateLocation records the device position and the map-data
                // flag, while updatePlantLocation writes the plant coordinates into the bean and
                // the labels.
                updateLocation(lon, lat);

                updatePlantLocation(lon, lat);
            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean bean)
            {

            }

            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean currentAreaBean)
            {
                // A single area is wrapped in a list so it goes through the same updateRegions
                // path as a full list; a null area is ignored.
                if (currentAreaBean != null)
                {
                    List<AreaInfoByLatLonRetBean.CommonBean> areaInfoBeanList = new ArrayList();
                    areaInfoBeanList.add(currentAreaBean);
                    updateRegions(areaInfoBeanList);
                }
            }

            @Override
            public void onReceiveRegion(int index, AreaInfoByLatLonRetBean.CommonBean currentAreaBean)
            {
            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoBeanList)
            {
                updateRegions(areaInfoBeanList);
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onError()
            {

            }
        });
        // 获取当前所在区域
        locationInfoHelper.getCurrentArea(true);

        // 设置防抖动
        createAction.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>()
                {
                    @Override
                    public void call(Object o)
                    {
                        // debounce emits on its own timer scheduler, hence observeOn main thread
                        // above, since createPlantPre reads views and shows toasts. Only the last
                        // click in a 500 ms quiet window arrives here: three taps 100 ms apart
                        // give one call 500 ms after the third.
                        createPlantPre();
                    }
                });
    }

    /**
     * Replaces any existing bean and loses all values in it, so callers only invoke it when the
     * bean is null.
     */
    private void initCreatePlantReqBean()
    {
        createPlantReqBean = new CreatePlantReqBean();
    }

    /**
     * 初始化时区
     */
    private void initTimezone(final String code)
    {
        // A null code, such as a nation with no default timezone, skips the lookup and leaves the
        // label as it is.
        if (code == null)
        {
            return;
        }

        // Guarded so the lookup never runs on a null service.
        if (commonService == null)
        {
            commonService = new CommonServiceImpl(mPActivity);
        }

        String lan = AppUtil.getLan(mPActivity);
        // Fetches the full timezone list in the app language and searches it for the code; the
        // bean already holds the code, so only the display label changes here.
        commonService.getTimezoneList(lan, false)
                .subscribe(new CommonSubscriber<TimezoneListRetBean>(mPActivity)
                {

                    @Override
                    protected void onRightReturn(TimezoneListRetBean retBean)
                    {
                        if (retBean != null)
                        {
                            List<TimezoneListRetBean.CommonBean> common
                                    = retBean.getCommon();
                            // An empty list, or a list with no matching code, leaves the timezone
                            // label unchanged.
                            if (common.isEmpty())
                            {
                                return;
                            }

                            for (TimezoneListRetBean.CommonBean bean : common)
                            {
                                if (bean == null)
                                {
                                    continue;
                                }

                                String beanCode = bean.getCode();
                                // The first entry whose code matches wins; entries with a null
                                // code never match, since equals is called on the non-null
                                // argument.
                                if (code.equals(beanCode))
                                {
                                    updateTimezone(bean.getDisplayName());
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorType, TimezoneListRetBean retBean)
                    {
                        super.onErrorReturn(errorType, retBean);
                    }
                });
    }

    /**
     * 初始化货币
     */
    private void initCurrency(final String code)
    {
        // Same pattern as initTimezone: a null code, for example a nation without a default
        // currency, skips the lookup.
        if (code == null)
        {
            return;
        }

        if (commonService == null)
        {
            commonService = new CommonServiceImpl(mPActivity);
        }

        String lan = AppUtil.getLan(mPActivity);
        // Fetches the whole currency list and looks for the code; the bean's currency was already
        // set by updateRegions.
        commonService.getCurrencyList(lan, false)
                .subscribe(new CommonSubscriber<CurrencyListRetBean>(mPActivity)
                {

                    @Override
                    protected void onRightReturn(CurrencyListRetBean retBean)
                    {
                        if (retBean != null)
                        {
                            List<CurrencyListRetBean.CommonBean> common
                                    = retBean.getCommon();
                            if (common.isEmpty())
                            {
                                return;
                            }

                            for (CurrencyListRetBean.CommonBean bean : common)
                            {
                                if (bean == null)
                                {
                                    continue;
                                }

                                String beanCode = bean.getCode();
                                if (code.equals(beanCode))
                                {
                                    // The code is passed along so updateCurrency can replace the
                                    // name for CNY.
                                    updateCurrency(code, bean.getDisplayName());
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorType, CurrencyListRetBean retBean)
                    {
                        super.onErrorReturn(errorType, retBean);
                    }
                });
    }

    /**
     * 更新国家、大区、省、市等信息
     */
    private void updateRegions(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoBeanList)
    {
        // A null or empty list is ignored, so the previous region, label and areaInfoList stay in
        // effect.
        if (areaInfoBeanList == null || areaInfoBeanList.isEmpty())
        {
            return;
        }

        //按照层级大小进行排序
        Collections.sort(areaInfoBeanList, new AreaInfoByLatLonRetBean.LevelComparator());
        // The list is sorted in place and kept by reference, so the caller's list is reordered
        // too, and the same object is later passed to the region selector.
        areaInfoList = areaInfoBeanList;

        int actualSize = areaInfoBeanList.size();
        // Always true here because of the empty check above.
        if (actualSize > 0)
        {
            if (createPlantReqBean == null)
            {
                initCreatePlantReqBean();
            }

            // A fresh RegionBean is used when the station has none. Otherwise the existing one is
            // reused with levels 1 to 5 cleared, which keeps nationId and timezone. A timezone
            // picked earlier therefore survives a region change, while sub-levels from a deeper
            // earlier pick do not linger: if the old pick reached a town and the new one stops at
            // a province, level5 ends up empty.
            CreatePlantReqBean.StationBean.RegionBean region =
                    new CreatePlantReqBean.StationBean.RegionBean();
            if (createPlantReqBean.getStation() != null && createPlantReqBean.getStation().getRegion() != null)
            {
                region = createPlantReqBean.getStation().getRegion();
                region.setLevel1(null);
                region.setLevel2(null);
                region.setLevel3(null);
                region.setLevel4(null);
                region.setLevel5(null);
            }

            // Builds the region label by joining names with "/", in sorted order.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < actualSize; i++)
            {
                AreaInfoByLatLonRetBean.CommonBean areaInfo = areaInfoBeanList.get(i);
                String areaName = areaInfo.getName();

                // Names longer than four characters are cut to four plus "...": "Guangdong"
                // becomes "Guan...". A null name is appended by StringBuffer as the text null.
                if (areaName != null && areaName.length() > 4)
                {
                    areaName = areaName.substring(0, 4) + "...";
                }

                stringBuffer.append(areaName);
                stringBuffer.append("/");

                //level = 1, 国家 ; level = 2, 大区；3-省；4-市；5-县；6-镇
                int level = StringUtil.getIntValue(areaInfo.getLevel());

                // Level 1 sets nationId, and levels 2 to 6 shift down one slot into level1 to
                // level5. For example, a level 3 province id lands in region level2. Any other
                // level value contributes only its name to the label.
                if (level == 1)
                {
                    region.setNationId(areaInfo.getId());

                    // The nation's default timezone is applied only when the region has no valid
                    // timezone yet. A reused region that already has one, including a user's
                    // choice, keeps it.
                    if (!StringUtil.isStringValueValid(region.getTimezone()))
                    {
                        String defaultTimezone = areaInfo.getDefaultTimezone();
                        region.setTimezone(areaInfo.getDefaultTimezone());

                        // 初始化时区
                        initTimezone(defaultTimezone);
                    }

                    // The default currency is applied only when a finance object exists and has no
                    // valid currency; with a null finance object, no default currency is set.
                    if (createPlantReqBean.getFinance() != null)
                    {
                        if (!StringUtil.isStringValueValid(createPlantReqBean.getFinance().getCurrency()))
                        {
                            String defaultCurrency = areaInfo.getDefaultCurrency();
                            createPlantReqBean.getFinance().setCurrency(areaInfo.getDefaultCurrency());

                            // 初始化货币
                            initCurrency(defaultCurrency);
                        }
                    }
                } else if (level == 2)
                {
                    region.setLevel1(areaInfo.getId());
                } else if (level == 3)
                {
                    region.setLevel2(areaInfo.getId());
                } else if (level == 4)
                {
                    region.setLevel3(areaInfo.getId());
                } else if (level == 5)
                {
                    region.setLevel4(areaInfo.getId());
                } else if (level == 6)
                {
                    region.setLevel5(areaInfo.getId());
                }

                // 更新经纬度信息, 如果当前经纬度为空
                if (i == actualSize - 1 &&
                        createPlantReqBean.getStation() != null &&
                        createPlantReqBean.getStation().getLocation() != null &&
                        (createPlantReqBean.getStation().getLocation().getLng() == 999
                                || createPlantReqBean.getStation().getLocation().getLat() == 999))
                {
                    // On the last entry, if either plant coordinate is still 999, the area's own
                    // coordinates are used. Both parsed values must differ from 999, so an area
                    // with one missing coordinate leaves the plant location unset.
                    double lon = StringUtil.getLonDoubleValue(areaInfo.getLongitude());
                    double lat = StringUtil.getLatDoubleValue(areaInfo.getLatitude());
                    if (lon != 999 && lat != 999)
                    {
                        createPlantReqBean.getStation().getLocation().setLng(lon);
                        createPlantReqBean.getStation().getLocation().setLat(lat);
                        // Refreshes the coordinate labels; the values it writes into the bean are
                        // the ones just set.
                        updatePlantLocation(lon, lat);
                    }
                }
            }
            // For names China, Guangdong and Shenzhen the buffer holds "Chin.../Guan.../Shen.../".
            // Every name appends a "/", so a non-empty buffer always ends with one, and
            // lastIndexOf strips exactly that last separator.
            String text = stringBuffer.toString();
            if (!TextUtils.isEmpty(text))
            {
                if (text.endsWith("/"))
                {
                    int index = text.lastIndexOf("/");
                    text = text.substring(0, index);
                }
                tvRegion.setText(StringUtil.formatStr(text, getResources().getString(R.string.plant_create_main_activity_hint2)
                ));
            }
            // Written back even when the region was newly built, so level ids from this list
            // replace earlier ones. Levels below the nation that the list does not contain are
            // left empty.
            createPlantReqBean.getStation().setRegion(region);
        }
    }

    /**
     * Label only; the bean's timezone code is set by updateRegions or by the timezone picker
     * result.
     */
    private void updateTimezone(String timezone)
    {
        tvTimezone.setText(StringUtil.formatStr(
                timezone,
                getResources().getString(R.string.plant_create_main_activity_hint5)
        ));
    }

    /**
     * For CNY, the display name is replaced by the app's own money-unit string, and that string is
     * also used in the cost and price titles.
     */
    private void updateCurrency(String code, String currency)
    {
        if ("CNY".equals(code))
        {
            currency = getResources().getString(R.string.unit_money_default_0);
        }

        tvCurrency.setText(StringUtil.formatStr(
                currency,
                getResources().getString(R.string.plant_create_main_activity_hint6)
        ));

        // The titles change only for a valid currency name, so an empty name keeps the previous
        // titles.
        if (StringUtil.isStringValueValid(currency))
        {
            tvCostTitle.setText(String.format(
                    getResources().getString(R.string.plant_create_main_activity_list16),
                    currency
            ));
            tvPriceTitle.setText(String.format(
                    getResources().getString(R.string.plant_create_main_activity_list19),
                    currency
            ));
        }
    }

    /**
     * Records the device position. A pair with either component at 999 is ignored, and each stored
     * component is kept once set, so a later fix never replaces it. local is recomputed from the
     * stored pair, not the arguments: 1 if AMap has map data there, 2 if not, and 0 until the
     * first valid call. For example, after (113.9, 22.5) is stored, a call with (114.0, 22.6)
     * changes nothing but the flag check.
     */
    private void updateLocation(double lon, double lat)
    {
        if (lon == 999 || lat == 999)
        {
            return;
        }

        if (locationLon == 999)
        {
            locationLon = lon;
        }
        if (locationLat == 999)
        {
            locationLat = lat;
        }

        //判断坐标是否在高德地图数据范围内
        local = CoordinateConverter.isAMapDataAvailable(locationLat, locationLon) ? 1 : 2;
    }

    /**
     * Handles each component independently. A component at 999 leaves its own label and bean value
     * unchanged but shows "--" in the combined location label. The labels use sexagesimal text,
     * while the bean keeps the decimal degrees.
     */
    private void updatePlantLocation(double lon, double lat)
    {
        if (createPlantReqBean == null)
        {
            initCreatePlantReqBean();
        }

        String lonStr = "--";
        if (lon != 999)
        {
            lonStr = PlantGeoUtil.convertToSexagesimalNew(lon);
            tvLongitude.setText(String.format(getResources().getString(R.string.plant_create_main_activity_text11), lonStr));
            createPlantReqBean.getStation().getLocation().setLng(lon);
        }

        String latStr = "--";
        if (lat != 999)
        {
            latStr = PlantGeoUtil.convertToSexagesimalNew(lat);
            tvLatitude.setText(String.format(getResources().getString(R.string.plant_create_main_activity_text12), latStr));
            createPlantReqBean.getStation().getLocation().setLat(lat);
        }

        tvLocation.setText(String.format(getResources().getString(R.string.plant_create_main_activity_text8), lonStr, latStr));
    }

    private void updateAddr(String addr)
    {
        etAddr.setText(
                String.format(
                        addr,
                        getResources().getString(R.string.plant_create_main_activity_hint3)
                )
        );

        if (createPlantReqBean == null)
        {
            initCreatePlantReqBean();
        }
        createPlantReqBean.getStation().getLocation().setAddress(addr);
    }

    /**
     * Changes only the label, using PlantHelper to turn the type code into display text; the
     * bean's type is written when a type comes back in onActivityResult.
     */
    private void updateType(String type)
    {
        tvType.setText(StringUtil.formatStr(PlantHelper.parsePlantTypeStr(
                mPActivity,
                type
        )));
    }

    /**
     * Besides the label, this shows or hides the self-use rate row. createPlantPre applies the
     * same PlantHelper check, so a hidden rate is submitted as an empty string.
     */
    private void updateGridType(String gridType)
    {
        tvGridType.setText(StringUtil.formatStr(PlantHelper.parsePlantGridTypeStr(
                mPActivity,
                gridType
        )));

        // 是否需要显示自耗电占比
        if (PlantHelper.checkIsNeedSelfUseRateByGridType(gridType))
        {
            lyRate.setVisibility(View.VISIBLE);
        } else
        {
            lyRate.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the label and the bean's UTC start time in step for a yyyy/MM/dd string.
     */
    private void updateStartDate(String dateStr)
    {
        tvStartDate.setText(StringUtil.formatStr(dateStr));

        if (createPlantReqBean == null)
        {
            initCreatePlantReqBean();
        }
        createPlantReqBean.getStation().setStartOperatingTime(DateTimeUtil.getUTCSecondFromString(dateStr, "yyyy/MM/dd"));
    }


    /**
     * Hides the keyboard first so the wheel picker is not covered.
     */
    private void showDatePickView()
    {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        //以当前时间为准，可选范围为前6个月到后1年
        long currentDate = DateTimeUtil.getCurrentDateLong();
        // The range is counted in milliseconds: one day is 86,400,000 and one month is 30 days
        // (2,592,000,000). Six months back is therefore 180 days, and one year ahead is 365 days
        // (31,536,000,000).
        long oneHour = BigDecimalUtil.multiply(3600L, 1000L);
        long oneDay = BigDecimalUtil.multiply(24L, oneHour);
        long oneMonth = BigDecimalUtil.multiply(30L, oneDay);
        long oneYear = BigDecimalUtil.multiply(365L, oneDay);
        long startDate = BigDecimalUtil.subtract(
                currentDate,
                BigDecimalUtil.multiply(6L, oneMonth)
        );
        long endDate = BigDecimalUtil.add(
                currentDate,
                BigDecimalUtil.multiply(1L, oneYear)
        );

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(startDate));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(endDate));

        // The wheel always opens on today; the start date already chosen is not passed in.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(new Date(currentDate));

        TimePickerView pvTime = new TimePickerView
                .Builder(mPActivity, new TimePickerView.OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // A null date changes nothing. Otherwise the label and the bean are written here
                // directly rather than through updateStartDate, and the bean value is converted
                // from the Date itself instead of a formatted string.
                if (date != null)
                {
                    tvStartDate.setText(DateTimeUtil.formatDate(date
                            , "yyyy/MM/dd"));

                    if (createPlantReqBean == null)
                    {
                        initCreatePlantReqBean();
                    }

                    if (createPlantReqBean != null
                            && createPlantReqBean.getStation() != null)
                    {
                        createPlantReqBean.getStation()
                                .setStartOperatingTime(DateTimeUtil.getUTCSecondFromDate(date));
                    }
                }
            }
        })
                .setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();

        if (pvTime != null)
        {
            pvTime.show();
        }
    }

    /**
     * Checks run in this order: name, coordinates, region, address, timezone, currency, capacity,
     * self-use rate, azimuth and tilt. The first failure shows its toast and returns. Fields
     * copied before that point stay in the bean (a valid name is kept even if the location check
     * fails), and no request is sent. Owner and income fields are not validated.
     */
    private void createPlantPre()
    {
        if (createPlantReqBean == null)
        {
            return;
        }

        // After trim, a whitespace-only name counts as empty.
        String name = etName.getText().toString().trim();
        if (name == null || name.equals(""))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip1));
            return;
        }
        createPlantReqBean.getStation().setName(name);

        // 基本信息
        if (createPlantReqBean.getStation() == null
                || createPlantReqBean.getStation().getLocation() == null
                || createPlantReqBean.getStation().getLocation().getLng() == 999
                || createPlantReqBean.getStation().getLocation().getLat() == 999)
        {
            // Both plant coordinates must be set; either one still at 999 blocks saving.
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip4));
            return;
        }

        // The region needs both a non-empty label and a valid nationId in the bean; sub-levels are
        // optional.
        String region = tvRegion.getText().toString().trim();
        if (region == null || region.equals("")
                || createPlantReqBean.getStation() == null
                || createPlantReqBean.getStation().getRegion() == null
                || !StringUtil.isStringValueValid(createPlantReqBean.getStation().getRegion().getNationId()))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip2));
            return;
        }


        String address = etAddr.getText().toString().trim();
        if (address == null || address.equals(""))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip3));
            return;
        }

        createPlantReqBean.getStation().getLocation().setAddress(address);

        // The timezone needs both a non-empty label and a valid code stored in the region.
        String timezone = tvTimezone.getText().toString().trim();
        if (timezone == null
                || timezone.equals("")
                || createPlantReqBean.getStation() == null
                || createPlantReqBean.getStation().getRegion() == null
                || !StringUtil.isStringValueValid(createPlantReqBean.getStation().getRegion().getTimezone()))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip5));
            return;
        }

        // This also guarantees a non-null finance object, which the cost and price writes further
        // down depend on.
        String currency = tvCurrency.getText().toString().trim();
        if (currency == null
                || currency.equals("")
                || createPlantReqBean.getFinance() == null
                || !StringUtil.isStringValueValid(createPlantReqBean.getFinance().getCurrency()))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip6));
            return;
        }

        // 电站系统
        String capacityStr = etCapacity.getText().toString().trim();
        // An empty capacity gets one message; a value that parses to zero or less, such as "0.0",
        // gets a different one.
        if (!StringUtil.isStringValueValid(capacityStr))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip7));
            return;
        }

        double capacity = StringUtil.getDoubleValue(capacityStr);
        if (capacity <= 0)
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip13));
            return;
        }
        createPlantReqBean.getStation().setInstalledCapacity(capacity);

        // The decision uses the grid type stored in the bean, which only the grid-type picker
        // result writes.
        String gridType = createPlantReqBean.getStation().getGridInterconnectionType();
        //自耗电占比可不填，填写时需在0~100之间
        String selfUseRate = etRate.getText().toString().trim();
        if (PlantHelper.checkIsNeedSelfUseRateByGridType(gridType))
        {
            if (selfUseRate != null && !selfUseRate.equals(""))
            {
                // Blank is allowed. Otherwise the value is parsed with 0.0 as the fallback and
                // must lie in 0 to 100 inclusive: 100 passes and 100.5 is rejected.
                double actualRate = StringUtil.getDoubleValue(selfUseRate, 0.0);
                if (actualRate < 0 || actualRate > 100)
                {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip8));
                    return;
                }
            }
        } else
        {
            //不需要显示的时候，传空
            selfUseRate = "";
        }

        // The rate string is stored either way, updating an existing metering object or creating
        // one.
        if (createPlantReqBean.getMetering() != null)
        {
            createPlantReqBean.getMetering().setTheoryConsumeProportion(selfUseRate);
        } else
        {
            createPlantReqBean.setMetering(new CreatePlantReqBean.MeteringBean(selfUseRate));
        }


        // Parsed before the emptiness check, but the 0 to 360 inclusive range is only enforced for
        // non-empty text. The raw string, possibly empty, is what the bean stores.
        String azimuth = etAzimuth.getText().toString().trim();
        double actualAzimuth = StringUtil.getDoubleValue(azimuth);
        if (!(azimuth == null || azimuth.equals("")))
        {
            if (actualAzimuth < 0 || actualAzimuth > 360)
            {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip9));
                return;
            }
        }

        createPlantReqBean.getStation().setInstallationAzimuthAngle(azimuth);

        // Same rule as azimuth, with an inclusive range of 0 to 90 degrees.
        String inclination = etInclination.getText().toString().trim();
        final double actualInclination = StringUtil.getDoubleValue(inclination);
        if (!(inclination == null || inclination.equals("")))
        {
            if (actualInclination < 0 || actualInclination > 90)
            {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_create_main_activity_tip10));
                return;
            }
        }
        createPlantReqBean.getStation().setInstallationTiltAngle(inclination);

        // 业主信息
        String ownPhone = etOwnPhone.getText().toString().trim();
        // Owner name, phone and company are copied as trimmed text with no checks; empty strings
        // are stored as they are.
        createPlantReqBean.getStation().setContactPhone(ownPhone);

        String ownName = etOwnName.getText().toString().trim();
        createPlantReqBean.getStation().setOwnerName(ownName);

        String ownCompany = etOwnCompany.getText().toString().trim();
        createPlantReqBean.getStation().setOwnerCompany(ownCompany);

        // 收益信息
        String costStr = etCost.getText().toString().trim();
        // Cost and price go in as raw strings; finance is known to be non-null from the currency
        // check.
        createPlantReqBean.getFinance().setConstructionCost(costStr);

        String priceStr = etPrice.getText().toString().trim();
        createPlantReqBean.getFinance().setMergeElectricPrice(priceStr);

        //创建日期和融资期限传当前时间
        createPlantReqBean.getStation().setCreatedDate(DateTimeUtil.getUTCSecondCurrentDate());
        // Both values are the time of saving, not the date shown in the create-date label when the
        // screen opened.
        createPlantReqBean.getFinance().setFinancingTerm(DateTimeUtil.getUTCSecondCurrentDate());

        // 创建电站
        createPlant();
    }

    /**
     * 添加电站接口
     */
    private void createPlant()
    {
        // Sends the bean as it stands. Only a non-null success result leads on; error handling is
        // left to CommonSubscriber, since both overrides only call super.
        if (plantService == null)
        {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService.createPlant(createPlantReqBean)
                .subscribe(new CommonSubscriber<PlantCreateRetBean>(mPActivity)
                {
                    @Override
                    protected void onRightReturn(PlantCreateRetBean retBean)
                    {
                        if (retBean != null)
                        {
                            toCreateSuccess(retBean);
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorType, PlantCreateRetBean retBean)
                    {
                        super.onErrorReturn(errorType, retBean);
                    }

                    @Override
                    protected void onFinish()
                    {
                        super.onFinish();
                    }
                });
    }

    /**
     * 创建成功
     */
    private void toCreateSuccess(PlantCreateRetBean bean)
    {
        // The EventBus post carries the new plant id with an empty second argument so other
        // subscribers can react. The returned bean is then handed to the success screen as
        // "plantInfo", and this form is finished so going back does not return to it.
        EventBus.getDefault().post(new AddPlantEvent(bean.getId(), ""));

        Bundle bundle = new Bundle();
        bundle.putParcelable("plantInfo", bean);
        AppUtil.startActivity_(mPActivity, PlantCreateSuccessActivity.class, bundle);
        AppUtil.finish_(mPActivity);
    }

    /**
     * Only RESULT_OK results are handled. Each request code maps to one picker result, as the
     * branch comments show, and an unknown code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 40)
            {
                // 电站信息-国家/大区/省/市等
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        // Regions chosen in the selector go through the same updateRegions path as
                        // regions found from the location.
                        ArrayList<AreaInfoByLatLonRetBean.CommonBean> areaInfoList = bundle.getParcelableArrayList("areaInfoList");
                        updateRegions(areaInfoList);
                    }
                }
            } else if (requestCode == 2)
            {
                // 电站信息-时区
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        // An empty code leaves the bean's timezone unchanged, but the label is
                        // still set to the returned name, even if that name is empty.
                        String timezoneName = bundle.getString("timezoneName", "");
                        String timezoneCode = bundle.getString("timezoneCode", "");

                        if (timezoneCode != null && !timezoneCode.equals(""))
                        {
                            if (createPlantReqBean == null)
                            {
                                initCreatePlantReqBean();
                            }

                            createPlantReqBean.getStation().getRegion().setTimezone(timezoneCode);
                        }

                        updateTimezone(timezoneName);
                    }
                }
            } else if (requestCode == 36)
            {
                // 电站信息-货币类型
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        String currencyName = bundle.getString("currencyName", "");
                        // Same rule as the timezone branch; passing the code to updateCurrency
                        // keeps the CNY name substitution.
                        String currencyCode = bundle.getString("currencyCode", "");

                        if (currencyCode != null && !currencyCode.equals(""))
                        {
                            if (createPlantReqBean == null)
                            {
                                initCreatePlantReqBean();
                            }

                            createPlantReqBean.getFinance().setCurrency(currencyCode);
                        }

                        updateCurrency(currencyCode, currencyName);
                    }
                }
            } else if (requestCode == 38)
            {
                // 电站信息-电站类型
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        // displayName is read but not used; the label is rebuilt from the code,
                        // and this happens even when the code is empty.
                        String displayName = bundle.getString("displayName", "");
                        String code = bundle.getString("code", "");

                        if (code != null && !code.equals(""))
                        {
                            if (createPlantReqBean == null)
                            {
                                initCreatePlantReqBean();
                            }

                            createPlantReqBean.getStation().setType(code);
                        }

                        updateType(code);
                    }
                }
            } else if (requestCode == 39)
            {
                // 电站类型-电网类型
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        String displayName = bundle.getString("displayName", "");
                        // Setting the grid type here is what later decides whether createPlantPre
                        // validates or blanks the self-use rate; updateGridType also toggles that
                        // row.
                        String code = bundle.getString("code", "");

                        if (code != null && !code.equals(""))
                        {
                            if (createPlantReqBean == null)
                            {
                                initCreatePlantReqBean();
                            }

                            createPlantReqBean.getStation().setGridInterconnectionType(code);
                        }

                        updateGridType(code);
                    }
                }
            } else if (requestCode == 19)
            {
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        // lon and lat are the picked plant position, and locationLon and
                        // locationLat are the device position; these locals shadow the fields.
                        // Missing keys default to 999, so the update methods skip those
                        // components.
                        double defaultNum = 999;
                        double lon = bundle.getDouble("lon", defaultNum);
                        double lat = bundle.getDouble("lat", defaultNum);
                        double locationLon = bundle.getDouble("locationLon", defaultNum);
                        double locationLat = bundle.getDouble("locationLat", defaultNum);
                        String addr = bundle.getString("addr", "");

                        if (!TextUtils.isEmpty(addr))
                        {
                            // A map address only fills an empty address field, so typed text is
                            // never overwritten. It is cut to the max-length resource: with a
                            // limit of 100, a 130-character address keeps its first 100.
                            String oldAddr = etAddr.getText().toString().trim();
                            if (TextUtils.isEmpty(oldAddr))
                            {
                                int maxLength = getResources()
                                        .getInteger(R.integer.edit_text_addr_input_max_length);
                                if (addr.length() > maxLength)
                                {
                                    addr = addr.substring(0, maxLength);
                                }

                                addr = StringUtil.formatStr(addr, "");
                                etAddr.setText(addr);
                            }
                        }

                        updatePlantLocation(lon, lat);
                        // Only fills the device position if it is still unset.
                        updateLocation(locationLon, locationLat);
                    }
                }
            }
        }
    }

    /**
     * Takes one location fix. On success it writes the plant coordinates and calls toPickLatLon
     * again; both coordinates are now set, so that call opens the map instead of locating again.
     * On failure it shows a dialog.
     */
    private void startLocation2Map()
    {
        LocationHelper.locObservable(
                mPActivity,
                false,
                false)
                .compose(new LocationTransformer<AMapLocation>(mPActivity))
                .subscribe(new Action1<AMapLocation>()
                {
                    @Override
                    public void call(AMapLocation aMapLocation)
                    {
                        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS)
                        {
                            double lat = aMapLocation.getLatitude();
                            double lon = aMapLocation.getLongitude();
                            updatePlantLocation(lon, lat);

                            toPickLatLon();
                        } else
                        {
                            showLocationFailedDialog();
                        }
                    }
                });
    }

    /**
     * The positive button opens the region selector, and a region chosen there can supply
     * coordinates through updateRegions while the plant location is still unset. The negative
     * button has no action of its own.
     */
    private void showLocationFailedDialog()
    {
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_create_main_no_location_tip1))
                .setMessage(getResources().getString(R.string.plant_create_main_no_location_tip2))
                .setNegativeButton(getResources().getString(R.string.plant_create_main_no_location_tip3), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .setPositiveButton(getResources().getString(R.string.plant_create_main_no_location_tip4), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        toRegion();
                    }
                })
                .create()
                .show();
    }

    /**
     * The picker returns sexagesimal text, which is shown as is and converted back to decimal for
     * the bean. Only one coordinate changes per call, and the combined location label is not
     * refreshed here.
     */
    @Override
    public void onValueChooseed(LocationPicker.Type type, String value)
    {
        switch (type)
        {
            case LON:
            {
                tvLongitude.setText(String.format(
                        getResources().getString(R.string.plant_create_main_activity_text11),
                        value
                ));

                double lon = PlantGeoUtil.convertToDecimalByStringNew(value);

                if (createPlantReqBean == null)
                {
                    initCreatePlantReqBean();
                }

                createPlantReqBean.getStation().getLocation().setLng(lon);
            }
            break;

            case LAT:
            {
                tvLatitude.setText(String.format(
                        getResources().getString(R.string.plant_create_main_activity_text12),
                        value
                ));

                double lat = PlantGeoUtil.convertToDecimalByStringNew(value);

                if (createPlantReqBean == null)
                {
                    initCreatePlantReqBean();
                }

                createPlantReqBean.getStation().getLocation().setLat(lat);
            }
            break;

            default:
                break;
        }
    }

    @OnClick(R.id.lyRegion)
    void toRegion()
    {
        // areaInfoList may still be null if no region has arrived yet.
        AdministrativeAreaSelectActivity.startFromByPlant(mPActivity, areaInfoList);
    }

    @OnClick(R.id.lyTimezone)
    void toTimezone()
    {
        // Passes the current timezone code so the list can mark it; it stays empty when there is
        // no station or region.
        String timezone = "";
        if (createPlantReqBean != null
                && createPlantReqBean.getStation() != null
                && createPlantReqBean.getStation().getRegion() != null)
        {
            timezone = createPlantReqBean.getStation().getRegion().getTimezone();
        }

        TimeZoneListActivity.startFrom(mPActivity, timezone);
    }

    @OnClick(R.id.lyCurrency)
    void toCurrency()
    {
        // Passes the stored currency code, or an empty string when there is no finance object.
        String currency = "";
        if (createPlantReqBean != null && createPlantReqBean.getFinance() != null)
        {
            currency = createPlantReqBean.getFinance().getCurrency();
        }

        CurrencyListActivity.startFrom(mPActivity, currency);
    }

    @OnClick(R.id.lyLocation)
    void toPickLatLon()
    {
        // If either plant coordinate is unset, it locates the device first, and startLocation2Map
        // calls back here after a successful fix.
        if (createPlantReqBean.getStation() != null
                && createPlantReqBean.getStation().getLocation() != null
                && (createPlantReqBean.getStation().getLocation().getLng() == 999
                || createPlantReqBean.getStation().getLocation().getLat() == 999))
        {
            startLocation2Map();
            return;
        }

        // The 0 defaults only apply if the station or location is missing. The device coordinates
        // passed below may still be 999, and local is 0 if updateLocation never ran.
        double lon = 0;
        double lat = 0;

        if (createPlantReqBean.getStation() != null
                && createPlantReqBean.getStation().getLocation() != null)
        {
            if (createPlantReqBean.getStation().getLocation().getLng() != 999)
            {
                lon = createPlantReqBean.getStation().getLocation().getLng();
            }

            if (createPlantReqBean.getStation().getLocation().getLat() != 999)
            {
                lat = createPlantReqBean.getStation().getLocation().getLat();
            }
        }

        PlantLocationNewActivity.startFrom(mPActivity, lon, lat, locationLon, locationLat, local);
    }

    @OnClick(R.id.lyLongitude)
    void toPickLon()
    {
        // The picker starts at the current longitude, or at 0 when none is set; the keyboard is
        // hidden using the address field as its view.
        double value = 0;
        if (createPlantReqBean.getStation() != null
                && createPlantReqBean.getStation().getLocation() != null
                && createPlantReqBean.getStation().getLocation().getLng() != 999
        )
        {
            value = createPlantReqBean.getStation().getLocation().getLng();
        }

        KeyboardUtil.hideKeyboardAnyWay(mAppContext, etAddr);

        new LocationPicker(
                this,
                LocationPicker.Type.LON,
                value,
                this)
                .show();
    }

    @OnClick(R.id.lyLatitude)
    void toPickLat()
    {
        // Same as toPickLon, for latitude.
        double value = 0;
        if (createPlantReqBean.getStation() != null
                && createPlantReqBean.getStation().getLocation() != null
                && createPlantReqBean.getStation().getLocation().getLat() != 999
        )
        {
            value = createPlantReqBean.getStation().getLocation().getLat();
        }

        KeyboardUtil.hideKeyboardAnyWay(mAppContext, etAddr);

        new LocationPicker(
                this,
                LocationPicker.Type.LAT,
                value,
                this)
                .show();
    }

    @OnClick(R.id.lyType)
    void showTypePop()
    {
        // The current type code is passed so the list can mark it; the choice comes back through
        // onActivityResult.
        String type = "";
        if (createPlantReqBean != null && createPlantReqBean.getStation() != null)
        {
            type = createPlantReqBean.getStation().getType();
        }

        SingleCheckedListActivity.startFromPlantType(
                mPActivity,
                getResources().getString(R.string.plant_create_main_activity_text6),
                type);
    }

    @OnClick(R.id.lyGridType)
    void showGridPop()
    {
        // The chosen grid type comes back through onActivityResult, which also updates the
        // self-use rate row.
        String grid = "";
        if (createPlantReqBean != null && createPlantReqBean.getStation() != null)
        {
            grid = createPlantReqBean.getStation().getGridInterconnectionType();
        }

        SingleCheckedListActivity.startFromPlantGridType(
                mPActivity,
                getResources().getString(R.string.plant_create_main_activity_text7),
                grid);
    }

    @OnClick(R.id.lyStartDate)
    void toPickDate()
    {
        showDatePickView();
    }

    @OnClick(R.id.ivTips)
    void onTips()
    {
        // Info dialog about the start date; its button has no action of its own.
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_create_main_start_date_tip1))
                .setMessage(getResources().getString(R.string.plant_create_main_start_date_tip2))
                .setPositiveButton(getResources().getString(R.string.plant_create_main_start_date_tip3), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.tvSave)
    void onSave()
    {
        // RxJava 1 subjects accept null, so the value carries no data; only the timing of the
        // click matters to the debounce.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        if (createAction != null)
        {
            createAction.onNext(null);
        }
    }


    @OnClick(R.id.tvBack)
    void onBack()
    {
        // Routes the toolbar back button through the same onBackKey path as the hardware back key.
        onBackKey();
    }

    @Override
    public void onBackKey()
    {
        super.onBackKey();
    }
}
