/*
 * Shows one device's detail screen: a header with status, serial number, last collection time and
 * linked systems, above a row of tabbed pages. onCreate reads the launch extras and calls
 * checkMoreAction, which fills the "more" menu. It then calls initView, which builds the pages and
 * starts doGetDetail. The detail result goes through updateUI into the header and the current
 * page. When the request finishes, openSystem(false) loads the system list for the header. The
 * "more" menu can edit or delete the device or open one of its systems, and an EditDeviceEvent
 * from elsewhere triggers a fresh detail load.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.pop.GridPopEntity;
import com.draradex.solarmanpro.constant.DeviceMainPageType;
import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.DeleteDeviceEvent;
import com.draradex.solarmanpro.event.EditDeviceEvent;
import com.draradex.solarmanpro.fragment.DeviceAlertFragment;
import com.draradex.solarmanpro.fragment.DeviceConnFragment;
import com.draradex.solarmanpro.fragment.DeviceHistoryFragment;
import com.draradex.solarmanpro.fragment.DeviceRealTimeFragment;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceDetailReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceSystemListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceSystemListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.DeviceSystemPop;
import com.draradex.solarmanpro.pop.GridPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loaded state sits in plain fields that the public getters expose. The fields start as launch
 * extras and are replaced by server values as they arrive, so getters can return launch values
 * before the first detail response.
 */
public class DeviceMainNewActivity extends AbstractAppCompatActivity {

    /**
     * Records which entry point opened the screen. checkMoreAction adds menu items only for PLANT
     * (edit, delete) and DEVICE (open system); the other values, or a null value, leave the more
     * button hidden.
     */
    public enum SOURCEPAGE{
        PLANT,
        DEVICE,
        ALERT,
        LAYOUT,
        MAINTAIN,
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.lyRoot)
    CoordinatorLayout lyRoot;

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnMore)
    SubImageButton btnMore;

    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvDeviceSn)
    SubTextView tvDeviceSn;
    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    @BindView(R.id.tvSystem)
    SubTextView tvSystem;

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;


    /**
     * Only the PLANT launcher passes this and roleCodeList; from other entry points both are null
     * when they reach the inner-and-outer permission checks.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * plantId is non-empty only for the PLANT launch, and editDevice and deleteDevice return early
     * without it; systemId is handed on to the edit screen and to the delete event.
     */
    private String plantId,systemId;

    private String productId;

    private String deviceId;
    private String deviceName;
    private DeviceType deviceType;
    private String parDeviceId;
    private DeviceType parDeviceType;

    /**
     * Stays null if the activity is started with no extras, which hides the more button.
     */
    private SOURCEPAGE curSourcePage;

    private MyPagerAdapter mAdapter;
    /**
     * These four keep typed handles to the pages that were built; a handle stays null when its tab
     * was left out, such as history for a collector.
     */
    private DeviceRealTimeFragment realTimeFragment = null;
    private DeviceHistoryFragment historyFragment = null;
    private DeviceAlertFragment alertFragment = null;
    private DeviceConnFragment connFragment = null;
    /**
     * Kept parallel to deviceMainStrs: index i holds the fragment whose tab title is
     * deviceMainStrs[i]. MyPagerAdapter and the tab layout both read these two live.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] deviceMainStrs;

    /**
     * Menu items carry type codes 1 (edit), 2 (delete) and 3 (open system), which toItemClick uses
     * for dispatch.
     */
    private List<GridPopEntity> gridPopEntities = new ArrayList<>();

    private GridPop mGridPop;

    private DeviceDetailRetBean deviceDetailInfo;

    /**
     * Time zone used to print the collection time; it is chosen in updateUI and kept across
     * refreshes when a later response has no zone.
     */
    private TimeZone deviceTimeZone;

    /**
     * Holds the last positive collection time from the detail response and stays 0 until one
     * arrives.
     */
    private long updateTime;

    private DeviceSystemPop mSystemPop;

    /**
     * Only launcher that carries plantId, deviceName and the permission context, so only this
     * entry point can offer edit and delete.
     */
    public static void startFrom(Activity activity, String plantId, String systemId,
                                 String deviceId, String deviceName, DeviceType deviceType,
                                 String parDeviceId, DeviceType parDeviceType, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeItemEntities) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("systemId", systemId);
        bundle.putString("deviceId", deviceId);
        bundle.putSerializable("deviceType", deviceType);
        bundle.putString("deviceName", deviceName);
        bundle.putString("parDeviceId", parDeviceId);
        bundle.putSerializable("parDeviceType", parDeviceType);
        bundle.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.PLANT);
        bundle.putParcelable("relationEntity",relationEntity);
        // The raw cast needs the caller's list to be an ArrayList; any other List type makes the
        // cast throw.
        bundle.putParcelableArrayList("roleCodeList",(ArrayList)roleCodeItemEntities);
        AppUtil.startActivity_(activity, DeviceMainNewActivity.class, bundle);
    }

    /**
     * Launch from a device list: no plant or name, and a parent device that openSystem forwards to
     * the system-list request.
     */
    public static void startFrom(Activity activity,String deviceId, String systemId,
                                 DeviceType deviceType,
                                 String parDeviceId, DeviceType parDeviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("systemId", systemId);
        bundle.putSerializable("deviceType", deviceType);
        bundle.putString("parDeviceId", parDeviceId);
        bundle.putSerializable("parDeviceType", parDeviceType);
        bundle.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.DEVICE);
        AppUtil.startActivity_(activity, DeviceMainNewActivity.class, bundle);
    }

    /**
     * Launch from an alert. No parent id is put here, so onCreate reads back the "" default, which
     * openSystem turns into null.
     */
    public static void startFrom(Activity activity,String deviceId, String systemId,
                                 DeviceType deviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("systemId", systemId);
        bundle.putSerializable("deviceType", deviceType);
        bundle.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.ALERT);
        AppUtil.startActivity_(activity, DeviceMainNewActivity.class, bundle);
    }

    /**
     * Same extras as the alert launcher; only the LAYOUT source differs, and that source gets no
     * menu items.
     */
    public static void startFromLayout(Activity activity,String deviceId, String systemId,
                                 DeviceType deviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("systemId", systemId);
        bundle.putSerializable("deviceType", deviceType);
        bundle.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.LAYOUT);
        AppUtil.startActivity_(activity, DeviceMainNewActivity.class, bundle);
    }

    /**
     * Same extras as the alert launcher, with source MAINTAIN, which also gets no menu items.
     */
    public static void startFromMaintain(Activity activity,String deviceId, String systemId,
                                 DeviceType deviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("systemId", systemId);
        bundle.putSerializable("deviceType", deviceType);
        bundle.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.MAINTAIN);
        AppUtil.startActivity_(activity, DeviceMainNewActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_main_new_activity);

        ActivityManager.getStackManager().pushActivity(this);
        EventBus.getDefault().register(this);

        // Views must be bound before checkMoreAction and initView touch btnMore, tvTitle and the
        // pager.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // The light status bar flag exists from API 23, so older devices keep the default status
        // bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null: checkMoreAction hides the button and doGetDetail
        // returns at once because deviceId is null. getString with a default gives "" for absent
        // or null values, so these string fields are never null when extras exist.
        if(bundle!=null){
            plantId = bundle.getString("plantId", "");
            systemId = bundle.getString("systemId", "");
            deviceId = bundle.getString("deviceId", "");
            deviceName = bundle.getString("deviceName", "");
            deviceType = (DeviceType)bundle.getSerializable("deviceType");
            parDeviceId = bundle.getString("parDeviceId", "");
            parDeviceType = (DeviceType)bundle.getSerializable("parDeviceType");
            curSourcePage = (SOURCEPAGE)bundle.getSerializable("sourcePage");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }

        checkMoreAction();

        initView();

    }

    private void initView() {
        // Title starts from the launch name and type; updateUI replaces it once the detail
        // arrives.
        tvTitle.setText(StringUtil.formatStr(deviceName, DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType)));

        mFragments = new ArrayList<Fragment>();

        // Tab order is fixed: real-time, history, alert, connection. For example, a COLLECTOR with
        // only the alert permission gets two tabs, real-time then alert.
        List<DeviceMainPageType> dataList = new ArrayList<>();
        dataList.add(DeviceMainPageType.REAL);
        // Collectors, DTUs and repeaters get no history page.
        if(DeviceType.COLLECTOR!=deviceType
                && DeviceType.DTU!=deviceType
                && DeviceType.REPEATER!=deviceType) {
            dataList.add(DeviceMainPageType.HISTORY);
        }
        if(PermissionHelper.getInstance().checkIsHasInnerPermission(DeviceMainPageType.ALERT.getPermissionType()))
            dataList.add(DeviceMainPageType.ALERT);
        if(PermissionHelper.getInstance().checkIsHasInnerPermission(DeviceMainPageType.CONN.getPermissionType()))
            dataList.add(DeviceMainPageType.CONN);

        // REAL is always added first, so the list is never empty and the title array is always
        // created here.
        if(!dataList.isEmpty()) {
            deviceMainStrs = new String[dataList.size()];
            for(int i=0;i<dataList.size();i++){
                // Each title is read from the page type's string resource at the same index as the
                // fragment added below, which keeps the two arrays aligned.
                deviceMainStrs[i] = getResources().getString(dataList.get(i).getTypeValueRes());

                if(DeviceMainPageType.REAL==dataList.get(i)) {
                    realTimeFragment = new DeviceRealTimeFragment();
                    mFragments.add(realTimeFragment);
                }else if(DeviceMainPageType.HISTORY==dataList.get(i)){
                    historyFragment = new DeviceHistoryFragment();
                    mFragments.add(historyFragment);
                }else if(DeviceMainPageType.ALERT==dataList.get(i)){
                    alertFragment = new DeviceAlertFragment();
                    mFragments.add(alertFragment);
                }else if(DeviceMainPageType.CONN==dataList.get(i)){
                    connFragment = new DeviceConnFragment();
                    mFragments.add(connFragment);
                }
            }
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        customViewPager.setAdapter(mAdapter);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards the index before reading the page list, since the listener can fire with
                // any position the pager reports.
                if (mFragments != null && mFragments.size() > position) {
                    // The cast needs every page to extend AbstractAppCompatFragment. onUpdate lets
                    // the newly shown page refresh from the activity's current data, and a
                    // tracking event follows for the page type.
                    AbstractAppCompatFragment fragment = (AbstractAppCompatFragment)mFragments.get(position);
                    fragment.onUpdate();

                    if(fragment instanceof DeviceRealTimeFragment){
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3701-显示设备详情-实时页");
                    }else if(fragment instanceof DeviceHistoryFragment){
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3702-点击设备详情-历史页");
                    }else if(fragment instanceof DeviceAlertFragment){
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3724-点击设备详情-报警");
                    }else if(fragment instanceof DeviceConnFragment){
                        TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3729-显示设备详情-连接页");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Binds the tabs to the pager with the parallel title and fragment arrays, then selects
        // the first page on both so they start in step.
        tab.setViewPager(customViewPager, deviceMainStrs, this, mFragments);
        tab.setCurrentTab(0);
        customViewPager.setCurrentItem(0);

        // Detail is requested only after the pages exist, so updateUI can call onUpdate on the
        // current page.
        doGetDetail();
    }

    /**
     * Requests device detail, adding the plant id only when it is valid. For example, a DEVICE
     * launch sends just the language and the device id. onRightReturn stores the bean and redraws.
     * onFinish stops the real-time refresh and reloads the system list with no navigation.
     */
    public void doGetDetail(){
        // Without a device id there is nothing to fetch, and openSystem is not reached either.
        if(deviceId==null||deviceId.equals("")) return;

        GetDeviceDetailReqBean reqBean = null;
        if(StringUtil.isStringValueValid(plantId)){
            reqBean = new GetDeviceDetailReqBean(AppUtil.getLan(mPActivity), Long.valueOf(StringUtil.getLongValue(deviceId)), Long.valueOf(StringUtil.getLongValue(plantId)));
        }else{
            reqBean = new GetDeviceDetailReqBean(AppUtil.getLan(mPActivity), Long.valueOf(StringUtil.getLongValue(deviceId)));
        }

        DeviceServiceImpl.getDeviceDetail(mPActivity, reqBean, true).subscribe(new CommonSubscriber<DeviceDetailRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(DeviceDetailRetBean bean) {
                deviceDetailInfo = bean;
                updateUI();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                onRefreshComplete();
                openSystem(false);
            }
        });
    }

    /**
     * Only the real-time page is told about refresh completion here.
     */
    private void onRefreshComplete(){
        if(realTimeFragment!=null) {
            realTimeFragment.onRefreshComplete();
        }
    }

    /**
     * Applies a fresh detail response. Name and type are replaced only by valid values, so an
     * empty server name keeps the launch or edited name.
     */
    private void updateUI(){
        if(deviceDetailInfo!=null){

            productId = deviceDetailInfo.getProductId();

            if (StringUtil.isStringValueValid(deviceDetailInfo.getName())) {
                deviceName = deviceDetailInfo.getName();
            }
            if (StringUtil.isStringValueValid(deviceDetailInfo.getType())) {
                deviceType = DeviceHelper.parseDeviceTypeByTypeValue(deviceDetailInfo.getType());
            }

            tvTitle.setText(StringUtil.formatStr(deviceName, DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType)));

            // Time zone order: the device's own zone, then the stored business zone, then the
            // system default. For example, a detail with no zone and a stored business zone uses
            // that stored zone.
            if(StringUtil.isStringValueValid(deviceDetailInfo.getTimeZone())) {
                deviceTimeZone = TimeZone.getTimeZone(deviceDetailInfo.getTimeZone());
            }
            if(deviceTimeZone==null){
                String businessTimeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                deviceTimeZone = StringUtil.isStringValueValid(businessTimeZoneStr)?TimeZone.getTimeZone(businessTimeZoneStr): TimeZone.getDefault();
                if(deviceTimeZone==null) deviceTimeZone = TimeZone.getDefault();
            }

            // The state string is parsed as an int, with INACTIVATED's status code as the
            // fallback, before it is mapped to an icon.
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(deviceDetailInfo.getDeviceState(), DeviceStatus.INACTIVATED.getStatus())));
            tvDeviceSn.setText(StringUtil.formatStr(deviceDetailInfo.getDeviceSn()));

            // Only positive collection times update updateTime, so a response without one keeps
            // the earlier value.
            if(deviceDetailInfo.getCollectionTime() > 0){
                updateTime = deviceDetailInfo.getCollectionTime();
            }

            tvUpdateDate.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(deviceDetailInfo.getCollectionTime(), "yyyy/MM/dd HH:mm:ss", deviceTimeZone));

            // Re-runs onUpdate on the visible page so it picks up the new detail; the bounds check
            // keeps the tab index inside the page list.
            if (mFragments != null && mFragments.size() > tab.getCurrentTab()) {
                ((AbstractAppCompatFragment)mFragments.get(tab.getCurrentTab())).onUpdate();
            }
        }
    }

    /**
     * Builds the more-menu items from the source page and permissions, and shows the button's
     * parent only when at least one item is allowed. INVISIBLE keeps the button's space in the
     * title bar.
     */
    private void checkMoreAction(){
        if(curSourcePage==null){
            ((View) btnMore.getParent()).setVisibility(View.INVISIBLE);
            return;
        }

        // The list is cleared first so repeated calls rebuild it instead of adding duplicates.
        if(gridPopEntities==null) gridPopEntities = new ArrayList<>();
        gridPopEntities.clear();

        if(curSourcePage==SOURCEPAGE.PLANT){

            // Edit needs both the inner code and the plant-level outer code checked against the
            // launch relation and role list.
            if(PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A9", relationEntity, roleCodeList, "OP/A5")){
                gridPopEntities.add(new GridPopEntity(1, getResources().getString(R.string.device_main_more_pop_text1), R.mipmap.ic_plant_edit));
            }

            if(PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A10", relationEntity, roleCodeList, "OP/A6")){
                gridPopEntities.add(new GridPopEntity(2, getResources().getString(R.string.device_main_more_pop_text2), R.mipmap.ic_plant_delete));
            }

        }else if(curSourcePage==SOURCEPAGE.DEVICE){

            // The DEVICE source offers only the system entry, gated by an inner permission.
            if(PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A2")){
                gridPopEntities.add(new GridPopEntity(3, getResources().getString(R.string.device_main_more_pop_text3), R.mipmap.ic_device_system));
            }

        }
        if(gridPopEntities!=null && !gridPopEntities.isEmpty()){
            ((View) btnMore.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View) btnMore.getParent()).setVisibility(View.INVISIBLE);
        }
    }
    @OnClick(R.id.btnMore)
    void onMore(){ showPopPre(); }
    /**
     * Dismisses any popup that is already showing before building a new one. If the item list is
     * empty, it hides the button and shows nothing.
     */
    private void showPopPre(){
        if(mGridPop!=null && mGridPop.isShowing()) { mGridPop.dismiss(); }
        if(gridPopEntities==null || gridPopEntities.isEmpty()){
            ((View) btnMore.getParent()).setVisibility(View.INVISIBLE);
            return;
        }

        mGridPop = new GridPop(mPActivity,
                gridPopEntities,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position is bounds-checked against the item list before its type code is
                        // dispatched.
                        if(gridPopEntities!=null && gridPopEntities.size()>position){
                            toItemClick(gridPopEntities.get(position).getType());
                        }
                        mGridPop.dismiss();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGridPop.dismiss();
            }
        });

        // The popup is anchored to the bottom of the root layout.
        mGridPop.showAtLocation(lyRoot, Gravity.BOTTOM,0, 0);
    }

    /**
     * Maps menu type codes to actions; unknown codes do nothing.
     */
    private void toItemClick(int type){
        switch (type){
            case 1:
                editDevice();
                break;
            case 2:
                deleteDevicePre();
                break;
            case 3:
                openSystem(true);
                break;
        }
    }

    /**
     * Needs both plant and device id, so it only does something after a PLANT launch. It passes
     * the current, possibly server-updated, name and type.
     */
    private void editDevice(){
        if(plantId==null||plantId.equals("")||deviceId==null||deviceId.equals("")){
            return;
        }

        DeviceEditMainActivity.startFrom(mPActivity, plantId, systemId, deviceId, deviceName, deviceType);
    }

    /**
     * Asks for confirmation before deleting; the negative button only closes the dialog.
     */
    public void deleteDevicePre(){
        if(plantId==null||plantId.equals("")||deviceId==null||deviceId.equals("")){
            return;
        }
        (new CustomAlertDialog.Builder(mPActivity)).setTitle(getResources().getString(R.string.device_main_activity_tips1)).setMessage(getResources().getString(R.string.device_main_activity_tips2)).setPositiveButton(getResources().getString(R.string.device_main_activity_tips3), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteDevice();
            }
        }).setNegativeButton(getResources().getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Deletes the device from its plant as a one-element id list. On success it first posts
     * DeleteDeviceEvent so other screens can react, and then finishes this screen.
     */
    private void deleteDevice(){
        if(plantId==null||plantId.equals("")||deviceId==null||deviceId.equals("")){
            return;
        }
        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(StringUtil.getLongValue(deviceId));
        PlantServiceImpl.deletePlantDevice(mPActivity,
                plantId,
                deviceIds, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean bean) {
                EventBus.getDefault().post(new DeleteDeviceEvent(deviceId, "", plantId, systemId));
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int code, BaseRetBean bean) {
                super.onErrorReturn(code, bean);
            }
        });
    }

    /**
     * Loads the systems linked to the device. With isNeed2Detail true (menu tap), zero systems
     * shows a dialog, exactly one opens it directly, and more than one shows a picker. With false
     * (after a detail load) only the header text is updated.
     */
    private void openSystem(boolean isNeed2Detail) {
        if(deviceId==null||deviceId.equals("")) return;

        // An empty parent id is turned into null before the request is built, and the field keeps
        // null afterwards.
        if("".equals(parDeviceId)){
            parDeviceId = null;
        }

        GetDeviceSystemListReqBean reqBean = new GetDeviceSystemListReqBean(deviceId, parDeviceId);
        DeviceServiceImpl.getDeviceSystemList(mPActivity, reqBean, true).subscribe(new CommonSubscriber<DeviceSystemListRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(DeviceSystemListRetBean bean) {
                if(isNeed2Detail){
                    if (bean == null || bean.getCommon() == null || bean.getCommon().isEmpty()) {
                        showNoSystemDialog();
                    } else if (bean.getCommon().size() == 1) {
                        if(bean.getCommon().get(0)!=null) {
                            toDeviceSystem(bean.getCommon().get(0).getSiteId(), bean.getCommon().get(0).getSiteName());
                        }
                    } else {
                        showSystemPop(bean.getCommon());
                    }
                }

                // The header is refreshed on both call paths whenever a response body exists.
                if(bean!=null){
                    updateSystemInfo(bean.getCommon());
                }
            }

            @Override
            protected void onErrorReturn(int code, DeviceSystemListRetBean bean) {
                super.onErrorReturn(code, bean);
                // A failed request shows the no-system dialog only for a menu tap; the background
                // load fails silently.
                if(isNeed2Detail) {
                    showNoSystemDialog();
                }
            }
        });
    }

    /**
     * Header text: "--" when there are no systems, the site name for one, and for several the
     * first site name with the count. For example, three systems give the first name and 3 through
     * the format string.
     */
    private void updateSystemInfo(List<DeviceSystemListRetBean.CommonBean> commonBeans){
        if(commonBeans==null||commonBeans.isEmpty()){
            tvSystem.setText("--");
            return;
        }
        int systemNum = commonBeans.size();
        if(systemNum==1){
            DeviceSystemListRetBean.CommonBean bean = commonBeans.get(0);
            if(bean!=null) {
                tvSystem.setText(StringUtil.formatStr(bean.getSiteName()));
            }
        }else{
            DeviceSystemListRetBean.CommonBean bean = commonBeans.get(0);
            if(bean!=null) {
                tvSystem.setText(String.format(getResources().getString(R.string.device_main_activity_text6), StringUtil.formatStr(bean.getSiteName()), systemNum));
            }
        }
    }

    private void showNoSystemDialog() {
        (new CustomAlertDialog.Builder(mPActivity)).setTitle(getResources().getString(R.string.device_main_activity_tips4)).setMessage(getResources().getString(R.string.device_main_activity_tips5)).setPositiveButton(getResources().getString(R.string.device_main_activity_tips6), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Builds a picker with one entry per system. Each entry stores the site id as its value and
     * the site name as extra info, and only the first entry is created with the flag set.
     */
    private void showSystemPop(List<DeviceSystemListRetBean.CommonBean> commonBeanList){
        if(mSystemPop!=null && mSystemPop.isShowing()) { mSystemPop.dismiss(); }
        if(commonBeanList == null || commonBeanList.isEmpty()) {
            return;
        }

        List<SingleListEntity> dataList = new ArrayList<>();
        for(int i=0;i<commonBeanList.size();i++){
            DeviceSystemListRetBean.CommonBean bean = commonBeanList.get(i);
            dataList.add(new SingleListEntity(String.format(getResources().getString(R.string.device_main_activity_text5), StringUtil.formatStr(bean.getSiteName())), bean.getSiteId(), bean.getSiteName(), i==0));
        }
        mSystemPop = new DeviceSystemPop(mPActivity, dataList, true, new DeviceSystemPop.OnItemCheckedConfirmListener() {
            @Override
            public void onItemClick(SingleListEntity singleListEntity) {
                // The picker is dismissed before navigating; a null selection only closes it.
                if(mSystemPop!=null){ mSystemPop.dismiss();  }
                if(singleListEntity!=null) {
                    toDeviceSystem(singleListEntity.getValue(), singleListEntity.getOtherInfo());
                }
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        }, getResources().getString(R.string.device_system_pop_text1), getResources().getString(R.string.device_system_pop_text2));
        mSystemPop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the system's plant screen; an empty or null id is ignored.
     */
    private void toDeviceSystem(String systemId, String name){
        if(systemId==null || systemId.equals("")) return;

        PlantMainNewActivity.startFrom(mPActivity, systemId, name);
    }

    @OnClick(R.id.btnBack)
    void onBack(){
        onBackKey();
    }

    public String getPlantId() {
        return plantId;
    }

    /**
     * Returns the device id read from the launch extras.
     */
    public String getDeviceId_2() {
        return deviceId;
    }

    public DeviceDetailRetBean getDeviceDetailInfo() {
        return deviceDetailInfo;
    }

    public TimeZone getDeviceTimeZone() {
        return deviceTimeZone;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public String getProductId() {
        return productId;
    }

    public String getSystemId() {
        return systemId;
    }

    /**
     * Seconds-based collection time from the detail response, or 0 before any positive value has
     * arrived.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public SOURCEPAGE getCurSourcePage() {
        return curSourcePage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this activity stops getting events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts on the main thread, with priority 1, to device edits. Events for another plant are
     * ignored, and so are all events when plantId is null (non-PLANT launches). The title shows
     * the edited name at once, then a detail reload may replace it with the server name.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditDeviceEvent(EditDeviceEvent event) {
        if (event != null) {
            if (plantId==null || !plantId.equals(event.getPlantId())) {
                return;
            }

            deviceName = event.getName();
            tvTitle.setText(StringUtil.formatStr(deviceName, DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType)));

            doGetDetail();
        }
    }

    /**
     * Pager adapter that reads the activity's page and title arrays live; getPageTitle relies on
     * the title array having at least as many entries as the page list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages while the list is null; initView sets it to a new list before the
            // adapter is attached.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return deviceMainStrs == null ? "" : deviceMainStrs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments == null ? null : mFragments.get(position);
        }
    }

}
