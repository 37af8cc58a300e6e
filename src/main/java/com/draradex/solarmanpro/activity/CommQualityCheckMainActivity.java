/*
 * Runs a communication quality check for one collector serial number, shows the result, and lets
 * the user open a fix or finish adding the collector. onCreate reads the launch extras that
 * startFromByCheck or startFromByAdd put in. initView then builds the services and the list
 * manager, starts an area lookup that may set isOrgBelong2China, and begins the first check. Each
 * check shows the spinning loader, waits one second and fetches the check info. When the fetch
 * finishes, it hides the loader and rebuilds the result header and check-list cards from
 * checkInfoRetBean. The solution popup and the item callbacks read the same result fields, so they
 * reflect whatever the latest check left there.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.AddCollectorEvent;
import com.draradex.solarmanpro.help.CollectorHelper;
import com.draradex.solarmanpro.help.CommQualityCheckHelper;
import com.draradex.solarmanpro.help.ConfigHelper;
import com.draradex.solarmanpro.listener.CommQualityCheckOnItemClickListener;
import com.draradex.solarmanpro.manager.CommQualityCheckListViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AddCollectorReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckSolutionRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.CommQualityCheckSolutionPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CommQualityCheckMainActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvCheckSn)
    SubTextView tvCheckSn;
    @BindView(R.id.ryLoading)
    RelativeLayout ryLoading;
    @BindView(R.id.ryRoot)
    RelativeLayout ryRoot;
    @BindView(R.id.ryTop)
    RelativeLayout ryTop;
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResultTitle)
    SubTextView tvResultTitle;
    @BindView(R.id.tvResultDesc)
    SubTextView tvResultDesc;
    @BindView(R.id.tvResultTips)
    SubTextView tvResultTips;
    @BindView(R.id.tvGetSolution)
    SubTextView tvGetSolution;
    @BindView(R.id.lyGetSolution)
    LinearLayout lyGetSolution;
    @BindView(R.id.lyCheckList)
    LinearLayout lyCheckList;
    @BindView(R.id.svCheck)
    SubScrollView svCheck;

    /**
     * Service wrappers created in initView; each request method recreates its service if it is
     * null before using it.
     */
    private OperationServiceImpl operationService;
    private PlantServiceImpl plantService;
    private CommonServiceImpl commonService;

    /**
     * Says how this screen was reached; onComplete uses it to choose between adding the collector
     * to a plant and just closing.
     */
    private ScanCollectorActivity.ActionType actionType;
    private CommQualityCheckOnItemClickListener checkOnItemClickListener;
    private CommQualityCheckListViewManager checkListViewManager;

    /**
     * Serial number to check. When it is empty, doGetCheckInfo returns without a request, and the
     * loader shown just before stays on screen.
     */
    private String collectorSn;
    /**
     * Passed with configEntrance to ConfigHelper.checkGatewayIsConfig when the Wi-Fi config step
     * is chosen.
     */
    private String logPwd;
    private int configEntrance;
    private AddCollectorReqBean addCollectorInfo;
    /**
     * Only startFromByAdd puts plantId, plantTimezone and addCollectorInfo. After
     * startFromByCheck, plantId reads as "" and the other two stay null.
     */
    private String plantId;
    private TimeZone plantTimezone;
    /**
     * Set only from an OK result with request code 41 in onActivityResult, then handed to
     * DeviceAddMethodActivity; it is null until then.
     */
    private List<ChildDeviceListRetBean.DataBean> childDeviceList;

    /**
     * Latest check result. It is cleared before each request, so a request that delivers no data
     * leaves it null and updateCheckUI falls back to the not-found state.
     */
    private CommQualityCheckInfoRetBean checkInfoRetBean;
    private CommQualityCheckSolutionPop checkSolutionPop;
    private CommQualityCheckSolutionRetBean checkSolutionRetBean;
    /**
     * Result type string parsed by CommQualityCheckHelper; updateCheckUI resets it to
     * "COMMUNICATE_MODE_NOT_FOUND" every time it runs.
     */
    private String checkResultType = "COMMUNICATE_MODE_NOT_FOUND";
    private boolean isWifiDevice = false;
    private boolean isEthernetDevice = false;

    /**
     * Org area id of the logged-in user, read from UserDao in initView; if it is empty, the area
     * lookup is skipped.
     */
    private String loginOrgAreaId = "";
    /**
     * Passed to the list manager and the solution popup; set by checkOrgIsBelong2China.
     */
    private boolean isOrgBelong2China = false;

    /**
     * Launches the check on its own: only the serial, the value stored as logPwd, the entrance and
     * the action type are passed.
     */
    public static void startFromByCheck(Activity activity, String sn, String value,
                                        int configEntrance, ScanCollectorActivity.ActionType actionType) {
        Bundle bundle = new Bundle();
        bundle.putString("collectorSn", sn);
        bundle.putString("logPwd", value);
        bundle.putInt("configEntrance", configEntrance);
        bundle.putSerializable("actionType", actionType);
        AppUtil.startActivity_(activity, CommQualityCheckMainActivity.class, bundle);
    }

    /**
     * Launches the check from an add flow, also passing the plant and collector details that
     * onComplete needs to add the collector to the plant.
     */
    public static void startFromByAdd(Activity activity, String sn, String value,
                                      int configEntrance, String plantId, TimeZone plantTimezone,
                                      AddCollectorReqBean addCollectorInfo, ScanCollectorActivity.ActionType actionType) {
        Bundle bundle = new Bundle();
        bundle.putString("collectorSn", sn);
        bundle.putString("logPwd", value);
        bundle.putInt("configEntrance", configEntrance);
        bundle.putString("plantId", plantId);
        bundle.putSerializable("plantTimezone", plantTimezone);
        bundle.putParcelable("addCollectorInfo", addCollectorInfo);
        bundle.putSerializable("actionType", actionType);
        AppUtil.startActivity_(activity, CommQualityCheckMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_quality_check_main_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        // Extras may be absent. Every field then keeps its declared default and collectorSn stays
        // null, which stops doGetCheckInfo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            collectorSn = bundle.getString("collectorSn", "");
            logPwd = bundle.getString("logPwd", "");
            configEntrance = bundle.getInt("configEntrance", 0);
            plantId = bundle.getString("plantId", "");
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
            actionType = (ScanCollectorActivity.ActionType) bundle.getSerializable("actionType");
            addCollectorInfo = bundle.getParcelable("addCollectorInfo");
        }

        initView();
    }

    /**
     * The services, refresh listener and item listener must exist before the list manager captures
     * the listener. The area lookup starts before the first check, so its flag can be set by the
     * time the cards are built.
     */
    private void initView() {

        // If there is no UserDao instance, loginOrgAreaId stays empty.
        if (UserDao.getInStance() != null) {
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();
        }

        operationService = new OperationServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);
        // A pull on the scroll view reruns the whole check, loader included.
        svCheck.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                doGetCheckInfoPre();
            }
        });

        // Item callbacks shared by the check-list manager and the solution popup. Type codes 3, 4
        // and 5 open sub-device adding, Wi-Fi config and SIM recharge; any other code does
        // nothing.
        checkOnItemClickListener = new CommQualityCheckOnItemClickListener() {
            @Override
            public void onNextClick(int type) {
                switch (type){
                    case 3:
                        toAddSubDevice();
                        break;
                    case 4:
                        toWifiConfig();
                        break;
                    case 5:
                        toSimRecharge();
                        break;
                }
            }
            @Override
            public void onReCheck() {
                // Ignored unless the result view is visible. It is not visible while loading, nor
                // during the 200 ms before it slides in.
                if (svCheck.getVisibility() == View.VISIBLE) {
                    gotoRefresh();
                }
            }

            @Override
            public void onContactService() {
            }
        };
        checkListViewManager = new CommQualityCheckListViewManager(mPActivity,
                collectorSn, actionType, checkOnItemClickListener);
        checkOrgIsBelong2China();
        doGetCheckInfoPre();
    }

    /**
     * Shows the loader, then starts the request after 1000 ms on a Handler tied to the calling
     * thread's looper. The loader therefore stays at least one second before any result appears.
     */
    private void doGetCheckInfoPre() {
        updateLoadingUI(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetCheckInfo();
            }
        }, 1000);
    }

    /**
     * With true, it hides the back button's parent and the complete button, shows the spinning
     * loader with the formatted serial, and hides the result view at once. With false, it reverses
     * this and slides the result view up only if it is not already visible.
     */
    private void updateLoadingUI(boolean isLoading) {
        if (isLoading) {
            ((View) btnBack.getParent()).setVisibility(View.INVISIBLE);
            tvComplete.setVisibility(View.INVISIBLE);
            ryLoading.setVisibility(View.VISIBLE);
            tvCheckSn.setText(String.format(getResources().getString(R.string.comm_quality_check_activity_text4), StringUtil.formatStr(collectorSn)));
            Animation operatingAnim = AnimationUtils.loadAnimation(mPActivity, R.anim.set_image_view_rotate_unlimited);
            LinearInterpolator interpolator = new LinearInterpolator();
            operatingAnim.setInterpolator(interpolator);
            ivLoading.startAnimation(operatingAnim);
            lyGetSolution.setVisibility(View.GONE);
            // Clearing first stops any slide-in still running before the view is hidden.
            svCheck.clearAnimation();
            svCheck.setVisibility(View.GONE);
        } else {
            ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.VISIBLE);
            ivLoading.clearAnimation();
            ryLoading.setVisibility(View.GONE);
            if (svCheck.getVisibility() != View.VISIBLE) {
                final Animation ctrlAnimation = AnimationUtils.loadAnimation(mPActivity, R.anim.set_view_translate_in_bottom_2_top);
                ctrlAnimation.setInterpolator(new DecelerateInterpolator());
                ctrlAnimation.setDuration(getResources().getInteger(R.integer.comm_quality_check_view_duration));
                // Waits 200 ms after the loader is hidden before making the view visible and
                // animating it.
                svCheck.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svCheck.setVisibility(View.VISIBLE);
                        svCheck.startAnimation(ctrlAnimation);
                    }
                }, 200);
            }
        }
    }

    private void doGetCheckInfo() {

        // With no serial there is no request, so onFinish never runs and the loader and refresh
        // state are left as they are.
        if (collectorSn == null || collectorSn.equals("")){
            return;
        }

        if (operationService == null) {
           operationService = new OperationServiceImpl(mPActivity);
        }
        // Cleared so that a request delivering no data leaves it null rather than holding the
        // previous result.
        if (checkInfoRetBean != null) {
            checkInfoRetBean = null;
        }
        operationService.getCommQualityCheckInfo(collectorSn, false)
                .subscribe(new CommonSubscriber<CommQualityCheckInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommQualityCheckInfoRetBean data) {
                        checkInfoRetBean = data;
                    }

                    // Every result update hangs on onFinish: it ends the refresh state, hides the
                    // loader and rebuilds the result from whatever checkInfoRetBean holds.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (svCheck != null) {
                            svCheck.onRefreshComplete();
                        }
                        updateLoadingUI(false);
                        updateCheckUI();
                    }
                });
    }

    /**
     * Derives the result type and the Wi-Fi and Ethernet flags from the latest info, or keeps the
     * not-found defaults when it is null, then fills the header. Example: "NO_COMMUNICATE" with a
     * non-empty item code shows both the tips text and the get-solution row. "COMMUNICATE_PROBLEM"
     * shows only the row, and any other type hides both.
     */
    private void updateCheckUI() {

        checkResultType = "COMMUNICATE_MODE_NOT_FOUND";
        isWifiDevice = false;
        isEthernetDevice = false;
        if (checkInfoRetBean != null) {
            checkResultType = CommQualityCheckHelper.parseCommCheckResultType(checkInfoRetBean.getCommunicateResult());
            isWifiDevice = CollectorHelper.checkGatewayIsWifiDevice(checkInfoRetBean.getCommunicateMode());
            isEthernetDevice = CollectorHelper.checkGatewayIsEthernetDevice(checkInfoRetBean.getCommunicateMode());
        }

        int checkResultDrawableRes = CommQualityCheckHelper.parseCommCheckResultTypeDrawableRes(checkResultType);
        // -1 means the helper has no image for this type, so the previous image is kept.
        if (checkResultDrawableRes != -1) {
            ivResult.setImageResource(checkResultDrawableRes);
        }
        tvResultTitle.setText(StringUtil.formatStr(CommQualityCheckHelper.
                parseCommCheckResultTypeTitleStr(mPActivity, checkResultType)));
        tvResultDesc.setText(StringUtil.formatStr(CommQualityCheckHelper.
                parseCommCheckResultTypeDescribeStr(mPActivity, checkResultType)));
        tvResultTips.setVisibility("NO_COMMUNICATE".equals(checkResultType) ? View.VISIBLE : View.GONE);

        if (checkInfoRetBean != null && checkInfoRetBean.getItemCode() != null
                && !checkInfoRetBean.getItemCode().equals("") &&
                ("COMMUNICATE_PROBLEM".equals(checkResultType)
                        || "NO_COMMUNICATE".equals(checkResultType))) {
            lyGetSolution.setVisibility(View.VISIBLE);
        } else {
            lyGetSolution.setVisibility(View.GONE);
        }
        updateCheckListUI();
    }

    /**
     * Area id "44" sets the flag at once. A lookup response with a non-null code then overrides
     * it, setting true only for code "CN"; a null response or code keeps the current value. The
     * card list is not rebuilt when the response arrives, so the new value applies from the next
     * updateCheckListUI.
     */
    private void checkOrgIsBelong2China() {
        if (loginOrgAreaId == null || loginOrgAreaId.equals("")){
            return;
        }

        if (loginOrgAreaId.equals("44")) { // 中国
            isOrgBelong2China = true;
        }

        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        commonService.getAreaInfoByAreaId(loginOrgAreaId, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<AreaInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(AreaInfoRetBean data) {
                        if (data == null || data.getCode() == null) {
                            return;
                        }

                        isOrgBelong2China = false;
                        if ("CN".equals(data.getCode())) {
                            isOrgBelong2China = true;
                        }

                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateCheckListUI() {
        // Clears the old cards before the manager adds new ones, so repeated checks do not stack
        // them.
        lyCheckList.removeAllViews();
        if (checkListViewManager != null) {
            checkListViewManager.manageCheckListCard(lyCheckList,
                    checkResultType, isWifiDevice, isOrgBelong2China, checkInfoRetBean);
        }
    }

    /**
     * Fetches the solution for an item code in the app language. The popup is shown from onFinish
     * with whatever checkSolutionRetBean holds; that is null when no data arrived, because it is
     * cleared before the call.
     */
    private void doGetCheckSolution(String itemCode) {

        if (itemCode == null || itemCode.equals("")){
            return;
        }

        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }

        if (checkSolutionRetBean != null) {
            checkSolutionRetBean = null;
        }

        operationService.getCommQualityCheckSolution(itemCode, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommQualityCheckSolutionRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommQualityCheckSolutionRetBean data) {
                        checkSolutionRetBean = data;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        showSolutionPop();
                    }
                });
    }

    /**
     * Dismisses a popup that is still showing, so only one is open, then builds a new one from the
     * current result fields and anchors it at the bottom of the root view.
     */
    private void showSolutionPop() {
        if (checkSolutionPop != null && checkSolutionPop.isShowing()) {
            checkSolutionPop.dismiss();
        }

        checkSolutionPop = new CommQualityCheckSolutionPop(mPActivity, collectorSn,
                actionType, checkResultType, isWifiDevice, isOrgBelong2China,
                checkInfoRetBean, checkSolutionRetBean, true, checkOnItemClickListener);
        checkSolutionPop.showAtLocation(ryRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Passes the current add-collector info and the sub-device list from the last request-41
     * result.
     */
    private void toAddSubDevice() {
        DeviceAddMethodActivity.startFromAdd(mPActivity, plantId,
                plantTimezone, collectorSn, addCollectorInfo, childDeviceList);
    }

    /**
     * Lets ConfigHelper check the gateway using the launch values; cancelling does nothing here.
     */
    private void toWifiConfig() {
        ConfigHelper configHelper = new ConfigHelper(mPActivity, new ConfigHelper.CheckResultStatusListener() {
            @Override
            public void onCancel() {

            }
        });
        configHelper.checkGatewayIsConfig(logPwd, collectorSn, configEntrance);
    }

    private void toSimRecharge() {
        SimCardRechargeActivity.startFrom(mPActivity);
    }

    /**
     * Ends any refresh in progress, sets pull-from-start mode, then starts refreshing in code. In
     * the pull-to-refresh library this fires the refresh listener, and so doGetCheckInfoPre.
     */
    private void gotoRefresh() {
        if (svCheck.isRefreshing()) {
            svCheck.onRefreshComplete();
        }
        svCheck.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        svCheck.setRefreshing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only an OK result with request code 41 that carries extras. The sub-device list
        // is taken only when a non-null addCollectorInfo came back; a missing list keeps the old
        // one.
        if (resultCode == RESULT_OK && requestCode == 41 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                AddCollectorReqBean collectorInfo = bundle.getParcelable("addCollectorInfo");
                if (collectorInfo != null) {
                    addCollectorInfo = collectorInfo;

                    List<ChildDeviceListRetBean.DataBean> subDeviceList = bundle.getParcelableArrayList("childDeviceList");
                    if (subDeviceList != null) {
                        childDeviceList = subDeviceList;
                    }
                }
            }
        }
    }

    /**
     * Adds the single collector in addCollectorInfo to plantId and does nothing without it. On
     * success it posts AddCollectorEvent, calls popTopActivitys with PlantCollectorListActivity
     * and closes this screen. Nothing in the error path closes the screen.
     */
    private void toAddDevice() {
        if (addCollectorInfo == null) {
            return;
        }

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        List<AddCollectorReqBean> collectorList = new ArrayList<>();
        collectorList.add(addCollectorInfo);
        plantService.addCollector2Plant(plantId, collectorList).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean data) {

                EventBus.getDefault().post(new AddCollectorEvent(plantId, ""));

                ActivityManager.getStackManager().
                        popTopActivitys(PlantCollectorListActivity.class);
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int resultCode, BaseRetBean data) {
                super.onErrorReturn(resultCode, data);
            }
        });
    }

    /**
     * In the two add flows, completing adds the collector to the plant; in any other flow it just
     * closes.
     */
    @OnClick(R.id.tvComplete)
    void onComplete() {
        if (ScanCollectorActivity.ActionType.CREATE_PLANT_TO_ADD == actionType
                || ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT == actionType) {
            toAddDevice();
        } else {
            AppUtil.finish_(mPActivity);
        }
    }

    @OnClick(R.id.tvGetSolution)
    void onSolution() {
        // Needs a non-empty item code from the latest check. The row holding this button is
        // visible only in that case, and only for problem or no-communication results.
        if (checkInfoRetBean != null && checkInfoRetBean.getItemCode() != null
                && !checkInfoRetBean.getItemCode().equals("")) {
            doGetCheckSolution(checkInfoRetBean.getItemCode());
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

}
