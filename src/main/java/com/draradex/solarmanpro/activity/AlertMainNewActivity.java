/*
 * Screen for a single alert. onCreate reads the extras written by bundle, then initView builds the
 * tab pages and starts two independent requests. doGetDetail loads the alert from the device or
 * plant alert service chosen by curSourcePage, and updateUI fills the header and refreshes the
 * detail fragment. doGetPlant finds the device's plant and then that plant's basic info. Public
 * getters expose the extras and loaded answers to the pages, and the handlers at the end (add
 * record, plant, device, phone, map) act only on what those requests have filled in so far.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.bean.plant.PlantLocationBean;
import com.draradex.solarmanpro.constant.AlertMainPageType;
import com.draradex.solarmanpro.fragment.AlertDetailFragment;
import com.draradex.solarmanpro.help.AlertHelper;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetAlertDetailReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceSystemListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceSystemListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * One alert: a header (level, name, impact, plant, device, time) over the pages of
 * AlertMainPageType. Opened from a plant's or a device's alert list (by rule id), or from an alert
 * message or a push notification (by alert id).
 */
public class AlertMainNewActivity extends AbstractAppCompatActivity {

    /**
     * PLANT and DEVICE carry a rule id in alertId, ALERT and NOTIFICATION an alert id; DEVICE also
     * selects the device alert service.
     */
    public enum SOURCEPAGE {
        PLANT,
        DEVICE,
        ALERT,
        NOTIFICATION,
    }

    SubImageButton btnBack;
    ImageView ivStatus;
    SubTextView tvTitle;
    SubImageButton btnAdd;
    Toolbar toolbar;
    SubTextView tvAlertLevel;
    SubTextView tvAlertName;
    SubTextView tvScope;
    SubTextView tvPlant;
    LinearLayout lyPlant;
    SubTextView tvDevice;
    LinearLayout lyDevice;
    SubTextView tvDate;
    LinearLayout lyDate;
    SlidingTabLayout tab;
    CustomViewPager customViewPager;
    CoordinatorLayout lyRoot;
    AppBarLayout appBar;

    private String deviceId;
    private String productId;
    /**
     * Holds a rule id or an alert id, depending on curSourcePage.
     */
    private String alertId;
    private String alertName;
    /**
     * Always 0 when opened from a plant or a device.
     */
    private long curAlertTime;
    private TimeZone alertTimeZone;
    private SOURCEPAGE curSourcePage;
    private PlantAlertDetailRetBean plantDetailRetBean;
    private DeviceAlertDetailRetBean deviceDetailRetBean;
    /**
     * The plant-shaped detail last shown, filled from either service; hasDetail, onAdd and
     * toDevice read it.
     */
    private PlantAlertDetailRetBean detailBean;
    /**
     * Set by doGetPlant's first answer; until then toPlant does nothing and onAdd sends no plant.
     */
    private String plantId;
    private String plantName;
    /**
     * Set by the nested basic-info request; until it arrives onPhone and onNav only show a toast.
     */
    private PlantBasicInfoRetBean plantBasicInfo;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private AlertDetailFragment detailFragment;

    public static void startFromPlant(Activity activity, String deviceId, String productId, String ruleId, String alertName, TimeZone timeZone) {
        // The rule id travels in the alertId slot, with alert time 0.
        AppUtil.startActivity_(activity, AlertMainNewActivity.class, bundle(deviceId, productId, ruleId, alertName, 0, timeZone, SOURCEPAGE.PLANT));
    }

    public static void startFromDevice(Activity activity, String deviceId, String productId, String ruleId, String alertName, TimeZone timeZone) {
        AppUtil.startActivity_(activity, AlertMainNewActivity.class, bundle(deviceId, productId, ruleId, alertName, 0, timeZone, SOURCEPAGE.DEVICE));
    }

    public static void startFromAlert(Activity activity, String deviceId, String alertId, String alertName, long alertTime, TimeZone timeZone) {
        // An empty productId is passed, as alerts opened from a message have none.
        AppUtil.startActivity_(activity, AlertMainNewActivity.class, bundle(deviceId, "", alertId, alertName, alertTime, timeZone, SOURCEPAGE.ALERT));
    }

    /**
     * From a tapped push notification: the context is the receiver's, so the screen starts in a
     * new task.
     */
    public static void startFromAlertNotification(Context context, String deviceId, String alertId, String alertName, long alertTime, TimeZone timeZone) {
        Intent intent = new Intent(context, AlertMainNewActivity.class);
        intent.putExtras(bundle(deviceId, "", alertId, alertName, alertTime, timeZone, SOURCEPAGE.NOTIFICATION));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Bundle bundle(String deviceId, String productId, String alertId, String alertName, long alertTime, TimeZone timeZone, SOURCEPAGE sourcePage) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("productId", productId);
        bundle.putString("alertId", alertId);
        bundle.putString("alertName", alertName);
        bundle.putLong("alertTime", alertTime);
        // The zone travels as its ID string; a null zone is stored as null, and onCreate then
        // falls back to the default zone.
        bundle.putString("timeZone", timeZone != null ? timeZone.getID() : null);
        // SOURCEPAGE is an enum and therefore Serializable, which putSerializable needs.
        bundle.putSerializable("sourcePage", sourcePage);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_main_new_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, including curSourcePage.
        if (bundle != null) {
            deviceId = bundle.getString("deviceId", "");
            productId = bundle.getString("productId", "");
            alertId = bundle.getString("alertId", "");
            alertName = bundle.getString("alertName", "");
            curAlertTime = bundle.getLong("alertTime", 0);
            String zone = bundle.getString("timeZone");
            // An unknown but non-empty ID makes TimeZone.getTimeZone return GMT instead of
            // failing.
            alertTimeZone = StringUtil.isStringValueValid(zone) ? TimeZone.getTimeZone(zone) : TimeZone.getDefault();
            curSourcePage = (SOURCEPAGE) bundle.getSerializable("sourcePage");
        }
        // Covers the case of no extras, so updateUI always has a zone to format with.
        if (alertTimeZone == null) {
            alertTimeZone = TimeZone.getDefault();
        }
        initView();
    }

    private void initView() {
        tvAlertName.setText(StringUtil.formatStr(alertName));

        // Each AlertMainPageType gives a tab title from its string resource; only the DETAIL page
        // creates a fragment, kept in detailFragment so later answers can refresh it.
        AlertMainPageType[] pages = AlertMainPageType.values();
        String[] titles = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            titles[i] = getResources().getString(pages[i].getTypeValueRes());
            if (pages[i] == AlertMainPageType.DETAIL) {
                detailFragment = new AlertDetailFragment();
                mFragments.add(detailFragment);
            }
        }
        // The adapter is set before the tab is attached to the pager, then the first tab is
        // selected.
        customViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tab.setViewPager(customViewPager, titles, this, mFragments);
        tab.setCurrentTab(0);

        // Both requests run at the same time and either may answer first; neither depends on the
        // other.
        doGetDetail();
        doGetPlant();
    }

    /**
     * The alert answer names the plant only, so the plant comes from the device's systems, and its
     * contact phone and position from the plant's basic info.
     */
    private void doGetPlant() {
        // With no device there is no plant to look up, so the plant, phone and map handlers stay
        // inert.
        if (!StringUtil.isStringValueValid(deviceId)) {
            return;
        }
        DeviceServiceImpl.getDeviceSystemList(mPActivity, new GetDeviceSystemListReqBean(deviceId), false).subscribe(new CommonSubscriber<DeviceSystemListRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(DeviceSystemListRetBean bean) {
                // An empty or missing list ends the lookup; otherwise only the first system's
                // plant is used.
                if (bean == null || bean.getCommon() == null || bean.getCommon().isEmpty() || bean.getCommon().get(0) == null) {
                    return;
                }
                plantId = bean.getCommon().get(0).getSiteId();
                plantName = bean.getCommon().get(0).getSiteName();
                // The basic info can only be asked for once plantId is known, so this request is
                // nested in the first answer.
                PlantServiceImpl.getPlantBasicInfo(mPActivity, plantId, AppUtil.getLan(mPActivity), false).subscribe(new CommonSubscriber<PlantBasicInfoRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(PlantBasicInfoRetBean bean) {
                        plantBasicInfo = bean;
                    }
                });
            }
        });
    }

    /**
     * Loads the alert: the device service for alerts opened from a device, the plant service
     * otherwise. The pages are then updated from the getters below.
     */
    public void doGetDetail() {
        if (!StringUtil.isStringValueValid(alertId)) {
            return;
        }
        // The device id is sent only when valid, otherwise null.
        Long device = StringUtil.isStringValueValid(deviceId) ? Long.valueOf(StringUtil.getLongValue(deviceId)) : null;
        Long id = Long.valueOf(StringUtil.getLongValue(alertId));
        // Rule-based sources put the id in the third request argument and the rest in the fourth:
        // opened from ALERT with alertId "42", the request gets (language, device, null, 42).
        boolean byRule = curSourcePage == SOURCEPAGE.PLANT || curSourcePage == SOURCEPAGE.DEVICE;
        GetAlertDetailReqBean reqBean = new GetAlertDetailReqBean(AppUtil.getLan(mPActivity), device, byRule ? id : null, byRule ? null : id);
        if (curSourcePage == SOURCEPAGE.DEVICE) {
            // The device answer wraps a PlantAlertDetailRetBean, so both paths share updateUI for
            // the header.
            AlertServiceImpl.getDeviceAlertDetail(mPActivity, reqBean, true).subscribe(new CommonSubscriber<DeviceAlertDetailRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(DeviceAlertDetailRetBean bean) {
                    deviceDetailRetBean = bean;
                    updateUI(bean != null ? bean.getAlertHistoryDto() : null);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    // Either way the detail page's refresh indicator is stopped once the request
                    // finishes.
                    onRefreshComplete();
                }
            });
        } else {
            AlertServiceImpl.getPlantAlertDetail(mPActivity, reqBean, true).subscribe(new CommonSubscriber<PlantAlertDetailRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(PlantAlertDetailRetBean bean) {
                    plantDetailRetBean = bean;
                    updateUI(bean);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    onRefreshComplete();
                }
            });
        }
    }

    private void updateUI(PlantAlertDetailRetBean bean) {
        // A null answer leaves the header as it is but still refreshes the detail fragment.
        if (bean != null) {
            detailBean = bean;
            // The server name replaces the caller's only when valid, so a blank showName keeps the
            // name from the extras.
            if (StringUtil.isStringValueValid(bean.getShowName())) {
                alertName = bean.getShowName();
            }
            tvAlertName.setText(StringUtil.formatStr(alertName));
            // One level value drives both the label text and its background drawable.
            int level = StringUtil.getIntValue(bean.getLevel());
            tvAlertLevel.setText(StringUtil.formatStr(AlertHelper.parseAlertLevelStr(mPActivity, level)));
            tvAlertLevel.setBackgroundResource(AlertHelper.parseAlertLevelBgDrawableRes(level));
            // The influence value picks both the scope text and its colour.
            int influence = StringUtil.getIntValue(bean.getInfluence());
            tvScope.setText(StringUtil.formatStr(AlertHelper.parseAlertEffectScopeStr(mPActivity, influence)));
            tvScope.setTextColor(ContextCompat.getColor(mPActivity, AlertHelper.parseAlertEffectTextColorRes(influence)));
            tvPlant.setText(StringUtil.formatStr(bean.getStationName()));
            // The device line needs both type and serial, e.g. the type's display name, a space
            // and the serial; otherwise it shows "--".
            if (StringUtil.isStringValueValid(bean.getDeviceType()) && StringUtil.isStringValueValid(bean.getDeviceSn())) {
                tvDevice.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, bean.getDeviceType())) + " " + bean.getDeviceSn());
            } else {
                tvDevice.setText("--");
            }
            // A time of 0 or less leaves tvDate as it was; otherwise it is formatted in the
            // alert's zone as yyyy/MM/dd HH:mm:ss.
            if (StringUtil.getLongValue(bean.getAlertTime()) > 0) {
                tvDate.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(StringUtil.getLongValue(bean.getAlertTime()), "yyyy/MM/dd HH:mm:ss", alertTimeZone));
            }
        }
        // An answer that arrives before the fragment is attached skips the fragment refresh.
        if (detailFragment != null && detailFragment.isAdded()) {
            detailFragment.onUpdate();
        }
    }

    private void onRefreshComplete() {
        if (detailFragment != null) {
            detailFragment.onRefreshComplete();
        }
    }

    public String getDeviceId_2() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getAlertId() {
        return alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public long getCurAlertTime() {
        return curAlertTime;
    }

    public TimeZone getAlertTimeZone() {
        return alertTimeZone;
    }

    public SOURCEPAGE getCurSourcePage() {
        return curSourcePage;
    }

    public PlantAlertDetailRetBean getPlantDetailRetBean() {
        return plantDetailRetBean;
    }

    public DeviceAlertDetailRetBean getDeviceDetailRetBean() {
        return deviceDetailRetBean;
    }

    /**
     * True once any non-null detail reached updateUI, from either service.
     */
    public boolean hasDetail() {
        return detailBean != null;
    }

    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    void onAdd() {
        // Both lists stay empty until plantId is known; a device is added only together with its
        // plant, with type and serial from the detail when loaded, or null.
        ArrayList<PlantBaseBean> plants = new ArrayList<>();
        ArrayList<DeviceBaseBean> devices = new ArrayList<>();
        if (StringUtil.isStringValueValid(plantId)) {
            plants.add(new PlantBaseBean(plantId, plantName));
            if (StringUtil.isStringValueValid(deviceId)) {
                devices.add(new DeviceBaseBean(deviceId, detailBean != null ? detailBean.getDeviceType() : null, null, detailBean != null ? detailBean.getDeviceSn() : null));
            }
        }
        MaintainRecordEditMainActivity.startFromByAdd(mPActivity, plants, devices);
    }

    void toPlant() {
        if (StringUtil.isStringValueValid(plantId)) {
            PlantMainNewActivity.startFrom(mPActivity, plantId, plantName);
        }
    }

    void toDevice() {
        if (StringUtil.isStringValueValid(deviceId)) {
            // The device type comes from the loaded detail, or from null when none has arrived
            // yet.
            DeviceMainNewActivity.startFrom(mPActivity, deviceId, plantId, DeviceHelper.parseDeviceTypeByTypeValue(detailBean != null ? detailBean.getDeviceType() : null));
        }
    }

    void onPhone() {
        // With no basic info or no valid phone, a toast is shown instead of opening the dialer.
        String phone = plantBasicInfo != null ? plantBasicInfo.getContactPhone() : null;
        if (!StringUtil.isStringValueValid(phone)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.alert_main_no_phone));
            return;
        }
        // ACTION_DIAL only fills the dialer with the number, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    void onNav() {
        PlantLocationBean location = plantBasicInfo != null ? plantBasicInfo.getLocation() : null;
        // 999 marks a missing coordinate here, used when there is no basic info or location;
        // either coordinate at 999 counts as missing.
        double lon = location != null ? StringUtil.getLonDoubleValue(location.getLng()) : 999;
        double lat = location != null ? StringUtil.getLatDoubleValue(location.getLat()) : 999;
        if (lon == 999 || lat == 999) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.alert_main_no_location));
            return;
        }
        PlantLocationActivity.startFrom(mPActivity, plantName, lon, lat);
    }

    /**
     * Serves mFragments in order; its count is the number of fragments, not the number of titles.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
