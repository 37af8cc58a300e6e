/*
 * Shows the read-only details of one solar plant, chosen by a plantId passed in the launch bundle,
 * and offers an edit entry point gated by permissions. On create it binds the views, registers
 * with EventBus and starts two independent requests: basic info, whose end decides whether the
 * edit button is visible, and plant detail, whose end fills the text rows. The callbacks share
 * mutable fields such as plantGridType, which both responses write, so its value is whichever
 * response set it last. Filling the rows starts two more lookups that match the plant's timezone
 * and currency codes against server lists to show their display names, and the currency one also
 * formats price and cost. An EditPlantEvent for the same plant reruns both requests, and the
 * EventBus registration ends in onDestroy.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.CurrencyListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TimezoneListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.PlantGeoUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantInformationActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvEdit)
    SubTextView tvEdit;
    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.tvAddr)
    SubTextView tvAddr;
    @BindView(R.id.tvLocation)
    SubTextView tvLocation;
    @BindView(R.id.tvStartDate)
    SubTextView tvStartDate;
    @BindView(R.id.tvStartStatus)
    SubTextView tvStartStatus;
    @BindView(R.id.tvBasicInfo)
    SubTextView tvBasicInfo;
    @BindView(R.id.tvID)
    SubTextView tvID;
    @BindView(R.id.tvCreateDate)
    SubTextView tvCreateDate;
    @BindView(R.id.tvType)
    SubTextView tvType;
    @BindView(R.id.tvCapacity)
    SubTextView tvCapacity;
    @BindView(R.id.tvAzimuth)
    SubTextView tvAzimuth;
    @BindView(R.id.tvInclination)
    SubTextView tvInclination;
    @BindView(R.id.tvTimezone)
    SubTextView tvTimezone;
    @BindView(R.id.tvRate)
    SubTextView tvRate;
    @BindView(R.id.tvGridType)
    SubTextView tvGridType;
    @BindView(R.id.tvSystemInfo)
    SubTextView tvSystemInfo;
    @BindView(R.id.tvOwnInfo)
    SubTextView tvOwnInfo;
    @BindView(R.id.tvOwnName)
    SubTextView tvOwnName;
    @BindView(R.id.tvOwnPhone)
    SubTextView tvOwnPhone;
    @BindView(R.id.tvOwnCompany)
    SubTextView tvOwnCompany;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    /**
     * Built in initView; every request method rebuilds the service it needs if it is still null,
     * so those methods do not depend on initView having run first.
     */
    private CommonServiceImpl commonService;
    private PlantServiceImpl plantService;
    /**
     * Latest detail response, possibly null; updateUI reads it at once, and updateCurrency reads
     * it again later from a separate asynchronous callback, so it sees whatever response is stored
     * at that moment.
     */
    private PlantDetailRetBean plantDetailInfo;

    private PlantBasicInfoRetBean plantBasicInfo;
    /**
     * Inputs for the edit-permission check; they first come from the bundle of the third startFrom
     * overload and are replaced when a non-null basic-info response arrives.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;
    /**
     * plantId keys every request and is matched against EditPlantEvent ids; plantGridType decides
     * whether the self-use rate row is shown and is written from the bundle and from both
     * responses.
     */
    private String plantId, plantGridType;
    /**
     * Zone used to format the creation and start dates; the basic-info response may set it before
     * updateUI runs, and updateUI only falls back to the saved or device zone while it is still
     * null.
     */
    private TimeZone plantTimeZone;
    @BindView(R.id.tvContactName)
    SubTextView tvContactName;
    @BindView(R.id.tvContactEmail)
    SubTextView tvContactEmail;
    @BindView(R.id.tvContactPhone)
    SubTextView tvContactPhone;
    @BindView(R.id.tvCurrency)
    SubTextView tvCurrency;
    @BindView(R.id.tvPrice)
    SubTextView tvPrice;
    @BindView(R.id.tvCost)
    SubTextView tvCost;
    @BindView(R.id.tvIncomeInfo)
    SubTextView tvIncomeInfo;
    @BindView(R.id.tvContactNameTitle)
    SubTextView tvContactNameTitle;
    @BindView(R.id.tvCreator)
    SubTextView tvCreator;
    @BindView(R.id.tvCreatorInfo)
    SubTextView tvCreatorInfo;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.lyAddr)
    LinearLayout lyAddr;
    @BindView(R.id.lyLocation)
    LinearLayout lyLocation;
    @BindView(R.id.lyID)
    LinearLayout lyID;
    @BindView(R.id.lyCreateDate)
    LinearLayout lyCreateDate;
    @BindView(R.id.lyType)
    LinearLayout lyType;
    @BindView(R.id.lyCapacity)
    LinearLayout lyCapacity;
    @BindView(R.id.lyAzimuth)
    LinearLayout lyAzimuth;
    @BindView(R.id.lyInclination)
    LinearLayout lyInclination;
    @BindView(R.id.lyTimezone)
    LinearLayout lyTimezone;
    @BindView(R.id.lyRate)
    LinearLayout lyRate;
    @BindView(R.id.lyGridType)
    LinearLayout lyGridType;
    @BindView(R.id.lyCurrency)
    LinearLayout lyCurrency;
    @BindView(R.id.lyOwnInfo)
    LinearLayout lyOwnInfo;
    @BindView(R.id.lyIncomeInfo)
    LinearLayout lyIncomeInfo;
    @BindView(R.id.lyCreator)
    LinearLayout lyCreator;
    @BindView(R.id.lyCreatorInfo)
    LinearLayout lyCreatorInfo;
    @BindView(R.id.lySystemInfo)
    LinearLayout lySystemInfo;
    @BindView(R.id.lyStartDate)
    LinearLayout lyStartDate;
    @BindView(R.id.lyOwnName)
    LinearLayout lyOwnName;
    @BindView(R.id.lyOwnPhone)
    LinearLayout lyOwnPhone;
    @BindView(R.id.lyOwnCompany)
    LinearLayout lyOwnCompany;
    @BindView(R.id.lyPrice)
    LinearLayout lyPrice;
    @BindView(R.id.lyCost)
    LinearLayout lyCost;
    @BindView(R.id.lyStartStatus)
    LinearLayout lyStartStatus;

    /**
     * Each overload puts its arguments under fixed keys that onCreate reads back; a key that is
     * not put reads as "" for the strings and null for the parcelables.
     */
    public static void startFrom(Activity activity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        AppUtil.startActivity_(activity, PlantInformationActivity.class, bundle);
    }

    public static void startFrom(Activity activity, String plantId, String plantGridType) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("plantGridType", plantGridType);
        AppUtil.startActivity_(activity, PlantInformationActivity.class, bundle);
    }

    public static void startFrom(Activity activity, String plantId, String plantGridType, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("plantGridType", plantGridType);
        bundle.putParcelable("relationEntity", relationEntity);
        // putParcelableArrayList takes an ArrayList, so this cast works only when the caller
        // passes an ArrayList instance; any other List implementation throws ClassCastException
        // here.
        bundle.putParcelableArrayList("roleCodeList", (ArrayList) roleCodeList);
        AppUtil.startActivity_(activity, PlantInformationActivity.class, bundle);
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist. Without extras
     * plantId stays null, both request methods return early, the rows keep their layout defaults
     * and the edit button's visibility is never set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_information_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            plantGridType = bundle.getString("plantGridType", "");

            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }

        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);

        doGet();
    }

    /**
     * The two requests are not chained, so their callbacks may finish in either order; the
     * permission check follows basic info and the row filling follows detail.
     */
    private void doGet() {
        // 获取电站基础信息
        getPlantBasic();
        // 获取电站详情
        getPlantDetail();
    }


    public void getPlantBasic() {
        // 获取电站基础信息
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService
                .getPlantBasicInfo(plantId, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<PlantBasicInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantBasicInfoRetBean bean) {
                        // Returning on a null bean leaves relationEntity and roleCodeList as read
                        // from the bundle, so the permission check in onFinish falls back to
                        // those.
                        if (bean == null) {
                            return;
                        }

                        // Server values overwrite the bundle's relation and role data, so the edit
                        // check uses the response when there is one.
                        plantBasicInfo = bean;
                        relationEntity = bean.getEntityRel();
                        roleCodeList = bean.getRoleCode();

                        //电网接入类型
                        plantGridType = bean.getGridInterconnectionType();


                        //时区信息
                        if (null != bean.getRegion() && null != bean.getRegion().getTimezone()) {
                            // This zone may be overwritten later by the detail response's region
                            // timezone inside updateUI.
                            plantTimeZone = TimeZone.getTimeZone(bean.getRegion().getTimezone());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // The check runs in onFinish rather than onRightReturn, so it is reached
                        // even when onRightReturn returned early.
                        super.onFinish();
                        checkIsCanEdit();
                    }
                });
    }

    /**
     * Passes two permission codes together with the relation entity and role list to
     * PermissionHelper. INVISIBLE rather than GONE keeps the button's space in the layout, so
     * neighbouring title views do not shift when it toggles.
     */
    private void checkIsCanEdit() {
        boolean hasEditPermission = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A3", relationEntity, roleCodeList, "OP/A1");
        if (hasEditPermission) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.INVISIBLE);
        }
    }

    private void getPlantDetail() {
        // 获取电站详情
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService
                .getPlantDetail(plantId, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<PlantDetailRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantDetailRetBean bean) {
                        // Stored even when null, so updateUI then skips every row except the rate
                        // row, whose visibility depends only on plantGridType.
                        plantDetailInfo = bean;
                        if (plantDetailInfo != null && plantDetailInfo.getStation() != null) {
                            //电网接入类型
                            plantGridType = plantDetailInfo.getStation().getGridInterconnectionType();
                        }
                    }

                    @Override
                    protected void onErrorReturn(int currCode, PlantDetailRetBean bean) {
                        super.onErrorReturn(currCode, bean);
                    }

                    @Override
                    protected void onFinish() {
                        // Rows are filled in onFinish, after the response has been stored in
                        // plantDetailInfo.
                        super.onFinish();
                        updateUI();
                    }
                });
    }

    /**
     * Rate row visibility is decided before the null check, from whichever grid type was last
     * written by the bundle or a response.
     */
    private void updateUI() {
        //自用率
        if (PlantHelper.checkIsNeedSelfUseRateByGridType(plantGridType)) {
            lyRate.setVisibility(View.VISIBLE);
        } else {
            lyRate.setVisibility(View.GONE);
        }

        if (plantDetailInfo != null) {
            if (plantDetailInfo.getStation() != null) {
                tvName.setText(StringUtil.formatStr(plantDetailInfo.getStation().getName()));
                //地址
                if (plantDetailInfo.getStation().getLocation() != null) {
                    tvAddr.setText(StringUtil.formatStr(plantDetailInfo.getStation().getLocation().getAddress()));

                    // Coordinates go through StringUtil helpers before display; when either helper
                    // returns 999 the row shows "--" instead of converted values.
                    double longitude = StringUtil.getLonDoubleValue(plantDetailInfo.getStation().getLocation().getLng());
                    double latitude = StringUtil.getLatDoubleValue(plantDetailInfo.getStation().getLocation().getLat());
                    if (longitude == 999 || latitude == 999) {
                        tvLocation.setText("--");
                    } else {
                        updateLocation(longitude, latitude);
                    }
                }

                // The formatted plantId from the launch bundle is passed as the second argument
                // alongside the station id.
                tvID.setText(StringUtil.formatStr(plantDetailInfo.getStation().getId(), StringUtil.formatStr(plantId)));

                //时区信息
                if (null != plantDetailInfo.getStation().getRegion() && null != plantDetailInfo.getStation().getRegion().getTimezone()) {
                    // The detail region's zone takes priority over one set from basic info.
                    // Example: no region zone here and none from basic info, with a valid
                    // BUSINESS_TIMEZONE saved, gives that saved zone; with no valid saved value
                    // the device default is used.
                    plantTimeZone = TimeZone.getTimeZone(plantDetailInfo.getStation().getRegion().getTimezone());
                }
                if (null == plantTimeZone) {
                    String timezoneCode = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                    plantTimeZone = StringUtil.isStringValueValid(timezoneCode) ?
                            TimeZone.getTimeZone(timezoneCode) :
                            TimeZone.getDefault();
                    // java.util.TimeZone.getTimeZone returns GMT for an unrecognized ID rather
                    // than null, so a bad saved code shows dates in GMT.
                    if (null == plantTimeZone) {
                        plantTimeZone = TimeZone.getDefault();
                    }
                }

                //创建日期
                tvCreateDate.setText(DateTimeUtil.parseSecond2DateStr(plantDetailInfo.getStation().getCreatedDate(), "yyyy/MM/dd", plantTimeZone));

                //电站类型
                tvType.setText(PlantHelper.parsePlantTypeStr(mPActivity, plantDetailInfo.getStation().getType()));
                //电网接入类型
                tvGridType.setText(PlantHelper.parsePlantGridTypeStr(mPActivity, plantDetailInfo.getStation().getGridInterconnectionType()));
                //装机容量
                tvCapacity.setText(PlantHelper.parseCapacityStr(mPActivity, plantDetailInfo.getStation().getInstalledCapacity()));
                //方位角
                tvAzimuth.setText(PlantHelper.parseAngleStr(mPActivity, plantDetailInfo.getStation().getInstallationAzimuthAngle()));
                //倾角
                tvInclination.setText(PlantHelper.parseAngleStr(mPActivity, plantDetailInfo.getStation().getInstallationTiltAngle()));


                // Start date uses the same zone as the creation date so both rows agree for plants
                // far from the device's zone.
                tvStartDate.setText(DateTimeUtil.parseSecond2DateStr(plantDetailInfo.getStation().getStartOperatingTime(),
                        "yyyy/MM/dd", plantTimeZone));
                // Cleared first so a refresh never keeps a status from a previous response.
                tvStartStatus.setText("");
                // A status is computed only for a positive start time; zero or less shows "--".
                if (plantDetailInfo.getStation().getStartOperatingTime() > 0) {
                    Date currTime = DateTimeUtil.parseSecond2Date(plantDetailInfo.getStation().getStartOperatingTime(), plantTimeZone);
                    // The start time is converted with the plant zone and compared to now through
                    // isOverFieldByCurrentDate with 6; true picks status_2, false picks status_1.
                    if (DateTimeUtil.isOverFieldByCurrentDate(currTime, 6)) {
                        tvStartStatus.setText(getResources().getString(R.string.plant_production_status_2));
                    } else {
                        tvStartStatus.setText(getResources().getString(R.string.plant_production_status_1));
                    }
                } else {
                    tvStartStatus.setText("--");
                }

                //时区
                if (plantDetailInfo.getStation().getRegion() != null) {
                    // A region whose timezone is null makes initTimezone return at once, so the
                    // timezone row keeps its earlier text.
                    String timezoneCode = plantDetailInfo.getStation().getRegion().getTimezone();
                    initTimezone(timezoneCode);
                }

                //其他信息
                tvOwnName.setText(StringUtil.formatStr(plantDetailInfo.getStation().getOwnerName()));
                tvOwnPhone.setText(StringUtil.formatStr(plantDetailInfo.getStation().getContactPhone()));
                tvOwnCompany.setText(StringUtil.formatStr(plantDetailInfo.getStation().getOwnerCompany()));
            }


            //自用理论消耗占比
            if (PlantHelper.checkIsNeedSelfUseRateByGridType(plantGridType)) {
                // The rate is written only when the row is visible and metering data exists;
                // otherwise tvRate keeps its previous text.
                if (plantDetailInfo.getMetering() != null) {
                    String rateValStr = PlantHelper.parsePercentageStr(mPActivity, plantDetailInfo.getMetering().getTheoryConsumeProportion()
                            , false);
                    tvRate.setText(rateValStr);
                }
            }

            //创建者信息设置
            if (plantDetailInfo.getPowerStationUserorOrg() != null) {
                // Organisations and users get different format strings for the creator row and
                // different titles for the contact name row; an invalid name shows "--" but the
                // title still changes.
                if (plantDetailInfo.getPowerStationUserorOrg().isOrganization()) {
                    if (StringUtil.isStringValueValid(plantDetailInfo.getPowerStationUserorOrg().getOrgName())) {
                        tvCreator.setText(String.format(getResources().getString(R.string.plant_creator_information_text1),
                                StringUtil.formatStr(plantDetailInfo.getPowerStationUserorOrg().getOrgName())));
                    } else {
                        tvCreator.setText("--");
                    }

                    tvContactNameTitle.setText(getResources().getString(R.string.plant_information_activity_list22));

                } else {
                    if (StringUtil.isStringValueValid(plantDetailInfo.getPowerStationUserorOrg().getUserName())) {
                        tvCreator.setText(String.format(getResources().getString(R.string.plant_creator_information_text2),
                                StringUtil.formatStr(plantDetailInfo.getPowerStationUserorOrg().getUserName())));
                    } else {
                        tvCreator.setText("--");
                    }

                    tvContactNameTitle.setText(getResources().getString(R.string.plant_information_activity_list25));
                }
            }

            if (plantDetailInfo.getCreatorUser() != null) {
                tvContactName.setText(StringUtil.formatStr(plantDetailInfo.getCreatorUser().getName()));
                tvContactEmail.setText(StringUtil.formatStr(plantDetailInfo.getCreatorUser().getEmail()));
                // With both values valid the phone reads "+" + code + "-" + number, e.g. code 44
                // and number 5550100 give "+44-5550100"; an invalid number leaves the row
                // untouched.
                if (StringUtil.isStringValueValid(plantDetailInfo.getCreatorUser().getPhoneNumber())) {
                    if (StringUtil.isStringValueValid(plantDetailInfo.getCreatorUser().getCountryCode())) {
                        tvContactPhone.setText("+" + plantDetailInfo.getCreatorUser().getCountryCode() + "-" +
                                plantDetailInfo.getCreatorUser().getPhoneNumber());
                    } else {
                        tvContactPhone.setText(StringUtil.formatStr(plantDetailInfo.getCreatorUser().getPhoneNumber()));
                    }
                }
            }

            // Only the lookup starts here; price and cost are filled later in updateCurrency, and
            // without finance data those rows keep their previous text.
            if (plantDetailInfo.getFinance() != null) {
                String currencyCode = plantDetailInfo.getFinance().getCurrency();
                initCurrency(currencyCode);
            }
        }
    }

    /**
     * Each decimal degree is converted to a sexagesimal string by PlantGeoUtil, then longitude and
     * latitude fill the text8 format in that order.
     */
    private void updateLocation(double longitude, double latitude) {
        String lng = PlantGeoUtil.convertToSexagesimalNew(longitude);
        String lat = PlantGeoUtil.convertToSexagesimalNew(latitude);

        tvLocation.setText(String.format(getResources().getString(R.string.plant_information_activity_text8), lng, lat));
    }

    /**
     * 获取时区列表，并且设置文本值
     */
    private void initTimezone(final String timezoneCode) {
        // A null code skips the network call, leaving the timezone row unchanged.
        if (null == timezoneCode) {
            return;
        }

        if (null == commonService) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        // The list is fetched on every call, in the app's current language, so display names
        // follow the language setting.
        commonService
                .getTimezoneList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<TimezoneListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(TimezoneListRetBean t) {
                        // An empty list or null response leaves the row unchanged.
                        if (null == t || t.getCommon().isEmpty()) {
                            return;
                        }
                        // The first entry whose code equals the plant's code wins; with no match
                        // the row keeps its earlier text.
                        for (TimezoneListRetBean.CommonBean countryBean : t.getCommon()) {
                            if (null == countryBean) {
                                continue;
                            }
                            if (!timezoneCode.equals(countryBean.getCode())) {
                                continue;
                            }
                            updateTimezone(countryBean.getDisplayName());
                            break;
                        }
                    }

                    @Override
                    protected void onErrorReturn(int currCode, TimezoneListRetBean bean) {
                        super.onErrorReturn(currCode, bean);
                    }
                });
    }

    /**
     * formatStr handles a null display name from the matched entry.
     */
    private void updateTimezone(String timezoneName) {
        tvTimezone.setText(StringUtil.formatStr(timezoneName));
    }

    /**
     * 获取货币列表，并且设置文本值
     */
    private void initCurrency(final String currencyCode) {
        // A null code skips the request, so the currency, price and cost rows all stay unset.
        if (null == currencyCode) {
            return;
        }

        if (null == commonService) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        // Like initTimezone, the list is fetched fresh in the current language each time.
        commonService
                .getCurrencyList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<CurrencyListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CurrencyListRetBean t) {
                        if (null == t || t.getCommon().isEmpty()) {
                            return;
                        }
                        for (CurrencyListRetBean.CommonBean countryBean : t.getCommon()) {
                            if (null == countryBean) {
                                continue;
                            }
                            if (!currencyCode.equals(countryBean.getCode())) {
                                continue;
                            }
                            // The code is passed along with the name because updateCurrency
                            // handles CNY by code, not by display name.
                            updateCurrency(currencyCode, countryBean.getDisplayName());
                            break;
                        }
                    }

                    @Override
                    protected void onErrorReturn(int currCode, CurrencyListRetBean bean) {
                        super.onErrorReturn(currCode, bean);
                    }
                });
    }

    /**
     * Runs only after a list match, so price and cost stay unset when the code is missing from the
     * list or the request fails.
     */
    private void updateCurrency(String currencyCode, String currencyName) {
        // For CNY the server display name is replaced by the unit_money_default_0 resource, and
        // that replaced name also feeds the price and cost formatting below.
        if ("CNY".equals(currencyCode)) {
            currencyName = getResources().getString(R.string.unit_money_default_0);
        }
        tvCurrency.setText(StringUtil.formatStr(currencyName));

        // plantDetailInfo is read at callback time, so if a refresh replaced it meanwhile, price
        // and cost come from the newer detail.
        if (plantDetailInfo != null && plantDetailInfo.getFinance() != null) {
            //电价
            if (StringUtil.isStringValueValid(plantDetailInfo.getFinance().getMergeElectricPrice())) {
                // The merged price string is converted with StringUtil.getDoubleValue and
                // formatted together with the currency name.
                tvPrice.setText(UnitUtil.parseElectricPriceWithFormat(StringUtil.getDoubleValue(plantDetailInfo.getFinance().getMergeElectricPrice()),
                        currencyName, mPActivity));
            } else {
                tvPrice.setText("--");
            }

            //造价
            if (StringUtil.isStringValueValid(plantDetailInfo.getFinance().getConstructionCost())) {
                // When AppUtil.getLanInt returns 1 and the code is CNY, cost goes through the
                // ZhMoney formatter, which takes no currency name; every other case uses the
                // OtherMoney formatter with currencyName. Both get the same "#0.##" pattern.
                if (AppUtil.getLanInt(mPActivity) == 1 && "CNY".equals(currencyCode)) {
                    tvCost.setText(UnitUtil.parseValueWithUnitFromZhMoney("#0.##",
                            StringUtil.getDoubleValue(plantDetailInfo.getFinance().getConstructionCost()),
                            mPActivity));
                } else {
                    tvCost.setText(UnitUtil.parseValueWithUnitFromOtherMoney("#0.##",
                            StringUtil.getDoubleValue(plantDetailInfo.getFinance().getConstructionCost()),
                            currencyName,
                            mPActivity));
                }
            } else {
                tvCost.setText("--");
            }
        }
    }

    //编辑
    @OnClick(R.id.tvEdit)
    void onEdit() {
        // Without a plantId there is nothing to edit, so the click does nothing.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // Editing happens in another activity; this screen reloads when an EditPlantEvent carrying
        // the same id is posted.
        PlantEditMainActivity.startFrom(mPActivity, plantId);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep referencing the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivery keeps doGet and the later view updates on the UI thread; priority 1 places
     * this subscriber before lower-priority subscribers in the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        // 编辑电站状态更新
        if (null == event || null == event.getId()) {
            return;
        }

        // Only an event for the plant being shown triggers a reload of both basic info and detail.
        if (plantId.equals(event.getId())) {
            doGet();
        }
    }

}
