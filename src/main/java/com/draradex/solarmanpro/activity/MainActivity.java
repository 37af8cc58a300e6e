/*
 * Hosts the app's main tab screen. onCreate reads the language-switch flag, asks for user
 * preferences and builds the tabs in initView. It then sends background requests for the alert
 * count, the user's language and push details, and the app version. The tabs are chosen by
 * permission checks and added in a fixed order, and the tab at index 0 starts selected.
 * createTabView stores one badge view for each numbered tab in redViewMaps, and setRedViewNum
 * later updates those badges. Each helper creates its service lazily because
 * doGetUserPreferenceInfo runs before initView has created them.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.constant.BusinessPageType;
import com.draradex.solarmanpro.constant.MainPageType;
import com.draradex.solarmanpro.constant.MessageType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.fragment.ApplicationFragment;
import com.draradex.solarmanpro.fragment.BusinessFragment;
import com.draradex.solarmanpro.fragment.ManagementFragment;
import com.draradex.solarmanpro.fragment.MessageFragment;
import com.draradex.solarmanpro.fragment.MineFragment;
import com.draradex.solarmanpro.help.AnnouncementHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.jpush.JpushUtil;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AppInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.UserPushInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MessageListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPreferenceInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.MessageServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;
import com.jalvofen.tab.FragmentTabHost;
import com.jalvofen.tab.TabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Registered with ARouter under this path and group, so other modules can open the screen by path
 * without referring to the class.
 */
@Route(path = "/com/draradex/solarmanpro/activity/MainActivity", group = "main")
public class MainActivity extends AbstractActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until setContentView and bind have run;
     * initView must be called after them.
     */
    @BindView(R.id.fragment_tabhost)
    FragmentTabHost fragmentTabHost;

    /**
     * Starts the screen with an empty bundle, so isSwitchLanguage stays false and no announcement
     * request is made.
     */
    public static void startFrom(Activity mPActivity) {
        Bundle mBundle = new Bundle();
        AppUtil.startActivity_(mPActivity, MainActivity.class, mBundle);
    }

    /**
     * <p>语言设置--启动的是调用主页面</p>
     *
     * @param mPActivity 启动的activity
     */
    public static void startFromSwitchLanguage(Activity mPActivity) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isSwitchLanguage", true);  //语言设置进入主页面标记
        AppUtil.startActivity_(mPActivity, MainActivity.class, mBundle);
    }

    /**
     * Maps a MainPageType type key to that tab's badge text view. createTabView creates it lazily.
     * It stays null when no created tab shows a number, and then setRedViewNum does nothing.
     */
    private Map<String, SubTextView> redViewMaps;

    private MessageServiceImpl messageService;
    private UserServiceImpl userService;
    private OperationServiceImpl operationService;
    /**
     * Set only when the preference request succeeds, and read in that request's onFinish to choose
     * the temperature unit.
     */
    private UserPreferenceInfoRetBean preferenceInfoRetBean;

    /**
     * 语言设置
     */
    private boolean isSwitchLanguage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面被重建时，清空页面栈并回到启动页
        if (savedInstanceState != null) {
            // The task is cleared and restarted at the start-up page instead of being rebuilt from
            // saved state. The rest of onCreate still runs for this instance.
            if (mPActivity != null) {
                ActivityManager.getStackManager().popAllActivitys();
                Intent mIntent = new Intent(mPActivity, StartUpPageActivity.class);

                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //清空当前任务栈
                // NEW_TASK is needed next to CLEAR_TASK, because CLEAR_TASK only takes effect
                // together with it.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mPActivity.startActivity(mIntent);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Zero clears every system UI visibility flag, which restores the default status and
            // navigation bars on API 23 and above.
            int option = 0;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        // Pushed onto the shared stack so that popAllActivitys on a later recreation can finish
        // this instance too.
        ActivityManager.getStackManager().pushActivity(this);

        //语言设置
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {  //语言设置
            isSwitchLanguage = extras.getBoolean("isSwitchLanguage", false);
        }


        // Runs before initView, so it creates userService itself; initView then assigns a new
        // instance to the same field.
        doGetUserPreferenceInfo();

        initView();
        // The count arrives asynchronously and is shown through the badge map that initView has
        // just filled.
        doGetMessageList();
        postUserPushInfo2Server();
        uploadAppVersionInfo();

        //语言设置
        if (isSwitchLanguage) {
            doGetAnnouncementTips();  //获取公告提示
        }
    }

    /**
     * Writes nothing into outState and does not call the superclass, so no view or fragment state
     * of this screen is stored for recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Creates the three services and then builds the tab list. The business tab appears if either
     * the OPERATE or the DEVICE plate passes both its permission check and its display check. The
     * application tab needs both codes "C" and "C/A/A100", and the management tab needs "D".
     * Example: if only "D" passes, the tabs are MANAGEMENT at 0, MESSAGE at 1 and MINE at 2, and
     * only index 0 starts selected.
     */
    private void initView() {
        messageService = new MessageServiceImpl(mPActivity);
        userService = new UserServiceImpl(mPActivity);
        operationService = new OperationServiceImpl(mPActivity);
        fragmentTabHost.setup(getApplicationContext(), getSupportFragmentManager());
        //创建Type
        List<MainPageType> createTypeList = new ArrayList<>();
        boolean isShowBusiness = PermissionHelper.getInstance().checkIsHasInnerPermission(BusinessPageType.OPERATE.getPermissionType()) &&
                PermissionHelper.getInstance().checkIsShowBusinessPlateByType(BusinessPageType.OPERATE.getType());
        if (!isShowBusiness) {  //如果运维没有权限，则判断设备是否有权限
            isShowBusiness = PermissionHelper.getInstance().checkIsHasInnerPermission(BusinessPageType.DEVICE.getPermissionType()) &&
                    PermissionHelper.getInstance().checkIsShowBusinessPlateByType(BusinessPageType.DEVICE.getType());
        }
        if (isShowBusiness) {
            createTypeList.add(MainPageType.BUSINESS);
        }
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("C")
                && PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A100")) {
            createTypeList.add(MainPageType.APPLICATION);
        }
        //生产管理
        boolean isProduction = PermissionHelper.getInstance().checkIsHasInnerPermission("D");
        if (isProduction) {
            createTypeList.add(MainPageType.MANAGEMENT);
        }
        // The message and mine tabs are added whatever the permissions are, so they are always the
        // last two tabs.
        createTypeList.add(MainPageType.MESSAGE);
        createTypeList.add(MainPageType.MINE);
        //生成Tab
        if (!createTypeList.isEmpty()) {
            // The position in the list becomes the tab index, so the first tab added is the only
            // one created selected.
            for (int index = 0; index < createTypeList.size(); index++) {
                MainPageType mainPageType = createTypeList.get(index);
                switch (mainPageType) {
                    case BUSINESS:
                        fragmentTabHost.addFragment(
                                index,
                                BusinessFragment.class,
                                createTabView(mainPageType, index == 0),
                                true,
                                null);
                        break;
                    case APPLICATION:
                        fragmentTabHost.addFragment(
                                index,
                                ApplicationFragment.class,
                                createTabView(mainPageType, index == 0),
                                true,
                                null);
                        break;
                    case MANAGEMENT:
                        fragmentTabHost.addFragment(
                                index,
                                ManagementFragment.class,
                                createTabView(mainPageType, index == 0),
                                true,
                                null);
                        break;
                    case MESSAGE:
                        fragmentTabHost.addFragment(
                                index,
                                MessageFragment.class,
                                createTabView(mainPageType, index == 0),
                                true,
                                null);
                        break;
                    case MINE:
                        fragmentTabHost.addFragment(
                                index,
                                MineFragment.class,
                                createTabView(mainPageType, index == 0),
                                true,
                                null);
                        break;
                }
            }
        }

        // The double-click listener has an empty body, so a double tap on a tab triggers nothing
        // here.
        fragmentTabHost.setOnTabDoubleClickedListener(new FragmentTabHost.OnTabDoubleClickedListener() {
            @Override
            public void onTabDoubleClicked(int tabIndex) {
            }
        });
        fragmentTabHost.setOnTabChangedListener(new FragmentTabHost.OnTabChangedListener() {

            @Override
            public void onTabChanged(int oldIndex, int newIndex) {
                // Looks up the fragment whose tag is the new index as a string, for example "2"
                // for the third tab. If it is missing or not an AbstractFragment, the refresh and
                // the analytics are skipped.
                Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("" + newIndex);
                if (fragmentByTag != null && fragmentByTag instanceof AbstractFragment) {
                    ((AbstractFragment) fragmentByTag).onUpdate();

                    /** TalkingData TCAgent 事件统计 */
                    if (fragmentByTag instanceof ApplicationFragment) {    /** 统计事件 */
                        // Logs a TalkingData event for the selected tab; the business and
                        // management tabs log none.
                        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A16-点击应用");
                    } else if (fragmentByTag instanceof MessageFragment) {     /** 统计事件 */
                        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A17-点击消息");
                    } else if (fragmentByTag instanceof MineFragment) {     /** 统计事件 */
                        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A18-点击我的");
                    }
                }
                // Runs on every tab change, whether or not a fragment was found, so the message
                // badge is queried again each time the user switches tabs.
                doGetMessageList();
            }
        });
    }


    /**
     * Inflates a tab with the type's icon and title and marks it selected as requested. The icon
     * id comes from another module's R class, while the text ids come from this app's. Only types
     * whose isShowNum is true get their tvRed view stored under getType(), so setRedViewNum
     * ignores every other type.
     */
    private TabView createTabView(MainPageType mainPageType, boolean isSelect) {
        TabView mTabView = (TabView) LayoutInflater.from(MainActivity.this.getApplicationContext()).inflate(R.layout.tab_view_layout, null, false);
        ImageView imgV = mTabView.findViewById(com.draradex.sensor.R.id.iv);
        imgV.setImageResource(mainPageType.getDrawableRes());
        SubTextView subTextView = mTabView.findViewById(R.id.tv);
        subTextView.setText(getResources().getString(mainPageType.getTypeValueRes()));
        mTabView.setSelected(isSelect);
        SubTextView subTextView2 = mTabView.findViewById(R.id.tvRed);
        if (mainPageType.isShowNum()) {
            if (redViewMaps == null) {
                redViewMaps = new HashMap<>();
            }
            redViewMaps.put(mainPageType.getType(), subTextView2);
        }
        return mTabView;
    }

    /**
     * Returns without change for a null type, a missing map or a type with no stored badge. A
     * count of zero or less hides the badge. Otherwise the badge shows the number, capped at
     * "99+": 7 shows "7" and 150 shows "99+".
     */
    public void setRedViewNum(String type, int num) {
        if (type == null)
            return;
        if (redViewMaps == null)
            return;
        if (redViewMaps.containsKey(type)) {
            SubTextView tv = redViewMaps.get(type);
            if (tv != null) {
                if (num <= 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    String numStr = num > 99 ? "99+" : String.valueOf(num);
                    tv.setText(numStr);
                }
            }
        }
    }


    /**
     * 查询消息
     */
    private void doGetMessageList() {
        // The lazy creation keeps this safe to call from the tab listener and from onCreate,
        // whichever comes first.
        if (messageService == null)
            messageService = new MessageServiceImpl(mPActivity);
        messageService.getMessageList(AppUtil.getLan(mPActivity), false).subscribe(new CommonSubscriber<MessageListRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(MessageListRetBean data) {
                // Adds msgNum over the common entries whose msgType equals the alert key, and
                // skips null entries and other types. Example: alert 3, another type 5 and alert 4
                // give 7. A null response or an empty list gives 0, which hides the badge.
                int alertNum = 0;
                if (data != null) {
                    if (data.getCommon() != null && !data.getCommon().isEmpty()) {
                        for (MessageListRetBean.CommonBean commonBean : data.getCommon()) {
                            if (commonBean == null)
                                continue;
                            if (MessageType.ALERT.getKey().equals(commonBean.getMsgType())) {
                                alertNum += commonBean.getMsgNum();
                            }
                        }
                    }
                }
                setMessageNum(alertNum);
            }

            @Override
            protected void onErrorReturn(int code, @Nullable MessageListRetBean errData) {
                super.onErrorReturn(code, errData);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void setMessageNum(int num) {
        setRedViewNum(MainPageType.MESSAGE.getType(), num);
    }

    /**
     * 上传用户信息相关到服务器，如语言，推送所需的Id等
     */
    private void postUserPushInfo2Server() {
        // The two requests are sent independently, and neither waits for the other's result.
        modifyUserLanguage();
        modifyPushInfo();
    }

    private void modifyPushInfo() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // 获取APP的pushsn
        String appSn = AppUtil.getPushSn(mAppContext);
        // The push SN is saved locally before the request, so it is kept even if the upload fails.
        SharedPrefUtil.putString(mAppContext, SharedPreKey.PUSH_SN, appSn);
        String pushRegId = "YOUR_PUSH_REG_ID";

        UserPushInfoReqBean infoReqBean = new UserPushInfoReqBean(appSn, pushRegId);
        userService.modifyUserPushInfo(infoReqBean, false).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity, false) {
            @Override
            protected void onErrorReturn(int code, @Nullable BaseRetBean errData) {
                super.onErrorReturn(code, errData);
            }

            @Override
            protected void onRightReturn(BaseRetBean data) {

            }
        });
        // Called outside the subscriber, so the JPush alias and tags are set from the push SN at
        // once, whatever the server replies.
        JpushUtil.setMyAliasAndTags(mAppContext, appSn);
    }

    /**
     * Sends the language from AppUtil.getLan. The result handlers add nothing to what
     * CommonSubscriber already does.
     */
    private void modifyUserLanguage() {
        if (userService == null)
            userService = new UserServiceImpl(mPActivity);
        userService.modifyUserLanguage(AppUtil.getLan(mPActivity), false).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity, false) {
            @Override
            protected void onErrorReturn(int code, @Nullable BaseRetBean errData) {
                super.onErrorReturn(code, errData);
            }

            @Override
            protected void onRightReturn(BaseRetBean data) {

            }
        });
    }

    /**
     * 获取用户基础信息
     */
    private void doGetUserPreferenceInfo() {
        if (userService == null)
            userService = new UserServiceImpl(mPActivity);
        userService.getUserPreferenceInfo(true).subscribe(new CommonSubscriber<UserPreferenceInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UserPreferenceInfoRetBean data) {
                preferenceInfoRetBean = data;
            }

            @Override
            protected void onErrorReturn(int code, @Nullable UserPreferenceInfoRetBean errData) {
                super.onErrorReturn(code, errData);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Starts from the stored unit, or 1 if none is stored. A received preference
                // overrides it with its tempUnit, parsed with 1 as the fallback. Examples: server
                // "2" stores 2 and server "3" stores 1. With no preference, a stored 2 stays 2.
                int temUnit = SharedPrefUtil.getInt(mAppContext, SharedPreKey.TEMP_UNIT, 1);
                if (preferenceInfoRetBean != null)
                    temUnit = StringUtil.getIntValue(preferenceInfoRetBean.getTempUnit(), 1);
                //只允许 1 或 2，其余值回落到默认值 1
                temUnit = temUnit == 2 ? 2 : 1;
                SharedPrefUtil.putInt(mAppContext, SharedPreKey.TEMP_UNIT, temUnit);
            }
        });
    }

    /**
     * <p>语言设置---(版本公告)获取提示信息</p>
     */
    private void doGetAnnouncementTips() {
        TimeZone timeZone;
        String timeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");  //获取当前选中电站的时区
        if (StringUtil.isStringValueValid(timeZoneStr)) {
            // An unknown id makes TimeZone.getTimeZone return GMT rather than null, so a bad
            // stored value yields GMT, not the device default.
            timeZone = TimeZone.getTimeZone(timeZoneStr);
        } else {
            timeZone = TimeZone.getDefault();  //获取默认时区
        }
        timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        // The resolved zone is passed together with the app version and language, and
        // AnnouncementHelper does the request and display.
        new AnnouncementHelper(mPActivity).getAnnouncementTips(AppUtil.getVersion(mPActivity), AppUtil.getLan(mPActivity), timeZone);
    }

    /**
     * 上传当前APP版本信息
     */
    private void uploadAppVersionInfo() {
        // Lazy creation lets this run even when it is called without initView having run first.
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        AppInfoReqBean bean = new AppInfoReqBean(1);
        operationService.uploadAppVersionInfo(bean, false).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity, false) {

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onRightReturn(CommonStringRetBean data) {

            }
        });
    }
}
