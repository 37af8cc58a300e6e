/*
 * Runs a camera QR scanner for data-logger serial numbers and routes each scan by the ActionType
 * passed in the launch extras. The static starters fill the extras; onCreate reads them, and
 * initView sets the title and whether the replacement row shows. onStart, onResume and onStop
 * start and stop the camera, with startScan first asking for camera permission.
 * onScanQRCodeSuccess splits the scan into a serial and a password, then checks the serial against
 * the plant, checks gateway config, opens local mode or opens the communication check.
 * onActivityResult takes back a replacement target or a local-mode sensor code and opens the
 * matching screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.localmode.fsy.view.FSYMainActivity;
import com.draradex.localmode.invt.view.INVTMainActivity;
import com.draradex.sensor.view.WifiActivity;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.exception.PermissionRefuseException;
import com.draradex.solarmanpro.exception.PermissionRefusedNeverAskException;
import com.draradex.solarmanpro.help.CollectorHelper;
import com.draradex.solarmanpro.help.ConfigHelper;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AddCollectorReqBean;
import com.draradex.solarmanpro.okhttp.retBean.CheckIsCanAddCollectorRetBean;
import com.draradex.solarmanpro.okhttp.retBean.SupportedProductListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.rxjava.transformer.PermissionTransformer;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.commonutil.apputil.CompatUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.yst830c.view.DirectoryListActivity;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.TimeZone;

import rx.functions.Action1;

/**
 * 扫描添加网关或者采集器界面
 */
public class ScanCollectorActivity extends AbstractActivity implements QRCodeView.Delegate {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvReplace)
    SubTextView tvReplace;
    @BindView(R.id.lyReplace)
    LinearLayout lyReplace;
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    /**
     * Empty by default rather than null, so the "plant required" guards in checkIsCanAdd, toAdd
     * and toReplace treat a missing extra and an empty id the same way.
     */
    private String plantId = "";
    /**
     * Replacement target (serial, id, type), filled only from a request-code 45 result; replaceId
     * decides whether a scan is a plain add or a replacement.
     */
    private String replaceSn = "";
    private String replaceId = "";
    private String replaceType = "";

    @BindView(R.id.btnFlashlight)
    ToggleButton btnFlashlight;

    /**
     * Chooses the title, the replacement row and the branch taken after a successful scan;
     * onCreate falls back to CREATE_PLANT_TO_ADD, so it is not null after creation.
     */
    private ActionType actionType;
    private PlantServiceImpl plantService;
    private TimeZone plantTimezone;
    /**
     * Serial from the most recent scan; the request-code 73 result reuses it to open the
     * local-mode screen for that device.
     */
    private String collectorSn = "";
    /**
     * True until the first onResume; stops the camera from starting twice when the activity first
     * comes up.
     */
    private boolean isFirst = true;

    /**
     * Extras keys set by every starter must match the keys read in onCreate: "plantId",
     * "actionType" and "plantTimezone".
     */
    public static void startFromByCreatePlant(Activity activity, String plantId, SupportedProductListRetBean.CommonBean deviceTypeCommon, TimeZone plantTimezone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putParcelable("productInfo", deviceTypeCommon);
        bundle.putSerializable("actionType", ActionType.CREATE_PLANT_TO_ADD);
        bundle.putSerializable("plantTimezone", plantTimezone);
        AppUtil.startActivity_(activity, ScanCollectorActivity.class, bundle);
    }

    /**
     * Same launch as the overload above, but without product info.
     */
    public static void startFromByCreatePlant(Activity activity, String plantId, TimeZone plantTimezone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("actionType", ActionType.CREATE_PLANT_TO_ADD);
        bundle.putSerializable("plantTimezone", plantTimezone);
        AppUtil.startActivity_(activity, ScanCollectorActivity.class, bundle);
    }

    /**
     * Caller picks the mode, e.g. ADD_COLLECTOR_TO_PLANT, the only mode that shows the replacement
     * row.
     */
    public static void startFrom(Activity activity, String plantId, ActionType actionType, TimeZone plantTimezone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("actionType", actionType);
        bundle.putSerializable("plantTimezone", plantTimezone);
        AppUtil.startActivity_(activity, ScanCollectorActivity.class, bundle);
    }

    /**
     * No plant id is passed, so add-to-plant paths would stop at their plant-id guard; this mode
     * only checks gateway config.
     */
    public static void startFromByConfig(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.SCAN_CONFIG);
        AppUtil.startActivity_(activity, ScanCollectorActivity.class, bundle);
    }

    public static void startFromLocalMode(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.LOCAL_MODE);
        AppUtil.startActivity_(activity, ScanCollectorActivity.class, bundle);
    }

    public static void startFromCommCheck(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.COMM_CHECK);
        AppUtil.startActivity_(activity, ScanCollectorActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_collector_activity);
        ButterKnife.bind(this);

        // Registers this screen with the shared activity stack manager.
        ActivityManager.getStackManager().pushActivity(this);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            plantId = extras.getString("plantId", "");
            actionType = (ActionType) extras.getSerializable("actionType");
            plantTimezone = (TimeZone) extras.getSerializable("plantTimezone");
        }

        // A launch without an action type, or with no extras at all, behaves as
        // CREATE_PLANT_TO_ADD.
        if (null == actionType) {
            actionType = ActionType.CREATE_PLANT_TO_ADD;
        }

        initView();
    }

    private void initView() {
        // Reset here so the first onStart/onResume pair starts the camera once.
        isFirst = true;

        mQRCodeView.setDelegate(this);

        plantService = new PlantServiceImpl(mPActivity);

        if (actionType == ActionType.CREATE_PLANT_TO_ADD) {
            this.tvTitle.setText(this.getResources().getString(R.string.scan_collector_activity_text6));
            this.lyReplace.setVisibility(View.GONE);
        } else if (actionType == ActionType.SCAN_CONFIG) {
            this.tvTitle.setText(this.getResources().getString(R.string.scan_collector_activity_text5));
            this.lyReplace.setVisibility(View.GONE);
        } else if (actionType == ActionType.ADD_COLLECTOR_TO_PLANT) {
            this.tvTitle.setText(this.getResources().getString(R.string.scan_collector_activity_text6));
            this.lyReplace.setVisibility(View.VISIBLE);
            // Fills the replacement row text at once; the target is empty on a fresh start, so the
            // prompt text shows.
            this.updateReplaceId();
        } else if (actionType == ActionType.LOCAL_MODE) {
            this.tvTitle.setText(this.getResources().getString(R.string.scan_collector_activity_text10));
            this.lyReplace.setVisibility(View.GONE);
        } else if (actionType == ActionType.COMM_CHECK) {
            this.tvTitle.setText(this.getResources().getString(R.string.scan_collector_activity_text6));
            this.lyReplace.setVisibility(View.GONE);
        }
    }

    private void updateReplaceId() {
        // With no valid replaceId, shows the prompt; otherwise shows the formatted template with
        // the target serial.
        if (!StringUtil.isStringValueValid(replaceId)) {
            this.tvReplace.setText(this.getResources().getString(R.string.scan_collector_activity_text8));
        } else {
            this.tvReplace.setText(String.format(this.getResources().getString(R.string.scan_collector_activity_text9), StringUtil.formatStr(replaceSn)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first pass onStart has already started scanning. On later returns (onRestart,
        // onStart, onResume) onStart skips because isFirst is false, so the scan restarts here.
        if (!isFirst) {
            this.startScan();
        }
        isFirst = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only the first onStart starts scanning; see onResume for later starts.
        if (isFirst) {
            this.startScan();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera whenever the screen is hidden. Unchecking the toggle fires
        // onFlashlight(false), so the torch is off when the camera comes back.
        stopScan();
        if (btnFlashlight.isChecked()) {
            this.btnFlashlight.toggle();
        }
    }

    public void stopScan() {
        // Camera shutdown errors are passed to ExceptionUtil instead of crashing the stop path.
        try {
            if (null != mQRCodeView) {
                mQRCodeView.stopCamera();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mQRCodeView) {
            // Lets the scanner view free its own resources after the activity is destroyed.
            mQRCodeView.onDestroy();
        }
    }

    public void startScan() {
        // Skipped while finishing, so a permission request or camera start never follows a finish
        // call.
        if (!mPActivity.isFinishing()) {
            // Asks for CAMERA each time scanning resumes; the stream is bound to this activity
            // until DESTROY, so no callback runs after destruction.
            new RxPermissions(mPActivity)
                    .requestEach(android.Manifest.permission.CAMERA)
                    .compose(PermissionTransformer.retryTransformer(mPActivity, 1,
                            getResources().getString(R.string.scan_collector_permission_1),
                            getResources().getString(R.string.scan_collector_permission_2),
                            getResources().getString(R.string.scan_collector_permission_3),
                            getResources().getString(R.string.scan_collector_permission_4)))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            // Every emitted Permission starts the camera and single-shot spotting;
                            // the Permission object is not inspected here.
                            if (null != mQRCodeView) {
                                mQRCodeView.startCamera();
                                mQRCodeView.startSpotAndShowRect();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only the two refusal exception types show a toast and close the
                            // screen; any other error is dropped and scanning stays stopped.
                            if (throwable instanceof PermissionRefuseException
                                    || throwable instanceof PermissionRefusedNeverAskException) {
                                ToastUtil.showShort(mAppContext, ScanCollectorActivity.this.getResources().getString(R.string.scan_collector_permission_5));
                                AppUtil.finish_(ScanCollectorActivity.this.mPActivity);
                            }
                        }
                    });
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Vibrator vibrator = (Vibrator) mPActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // 200 ms vibration as feedback for a successful read.
        if (vibrator != null) vibrator.vibrate(200);

        // The helper returns the serial at index 0 and the logger password at index 1; both are
        // passed on to the branches below.
        String[] results = CollectorHelper.getDataLoggerAndPwdSnFromScanResult(result);
        this.collectorSn = results[0];
        String logPwd = results[1];

        if (null == this.actionType) {
            this.startScan();
        } else {
            switch (this.actionType) {
                case CREATE_PLANT_TO_ADD:
                    // Both add modes share checkIsCanAdd; only ADD_COLLECTOR_TO_PLANT turns on the
                    // replacement type check.
                    this.checkIsCanAdd(collectorSn, false, logPwd, 3);
                    break;
                case ADD_COLLECTOR_TO_PLANT:
                    this.checkIsCanAdd(collectorSn, true, logPwd, 3);
                    break;
                case SCAN_CONFIG:
                    // An empty serial shows a toast and rescans; otherwise ConfigHelper checks the
                    // gateway, and cancelling its flow resumes scanning.
                    if (TextUtils.isEmpty(collectorSn)) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.scan_collector_activity_text7));
                        this.startScan();
                    } else {
                        // 检测是否已经配置过
                        ConfigHelper configHelper = new ConfigHelper(mPActivity, new ConfigHelper.CheckResultStatusListener() {
                            @Override
                            public void onCancel() {
                                ScanCollectorActivity.this.startScan();
                            }
                        });

                        configHelper.checkGatewayIsConfig(logPwd, collectorSn, 3);
                    }
                    break;
                case LOCAL_MODE:
                    // Request code 73 links this launch to the sensor-code branch in
                    // onActivityResult, which uses collectorSn saved above.
                    Intent intent = new Intent(this.mAppContext, WifiActivity.class);
                    intent.putExtra("sn", collectorSn);
                    this.startActivityForResult(intent, 73);
                    break;
                case COMM_CHECK:
                    // An empty serial here does nothing further.
                    if (!TextUtils.isEmpty(collectorSn)) {

                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.scan_collector_activity_text12));

                        CommQualityCheckMainActivity.startFromByCheck(mPActivity, collectorSn, logPwd, 3, this.actionType);
                    }
                    break;
            }
        }
    }

    /**
     * 检查是否可以添加
     */
    private void checkIsCanAdd(final String sn, final boolean isDeviceReplace, final String logPwd, final int configEntrance) {
        // Replacement guard, applied only when a replacement target with a type is set. Example:
        // replaceType "A" while the scanned serial's type from DeviceHelper is "B" gives a toast
        // and a rescan, and no server call is made.
        if (isDeviceReplace
                && StringUtil.isStringValueValid(replaceId)
                && StringUtil.isStringValueValid(replaceType)
                && !DeviceHelper.formatGatewayDeviceTypeBySn(sn).equals(replaceType)) {
            this.startScan();
            ToastUtil.showShort(mAppContext, this.getResources().getString(R.string.input_collector_activity_tips3));
            return;
        }

        // A plant id is required for the server check; without it the method returns and scanning
        // stays stopped.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // Asks the server whether this serial can join the plant; every reject and error path
        // below restarts scanning.
        plantService.checkCollectorIsCanAdd(this.plantId, sn, true).subscribe(new CommonSubscriber<CheckIsCanAddCollectorRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CheckIsCanAddCollectorRetBean retBean) {
                if (retBean != null) {
                    // Rejected first when the device is both auto-discovered and added by another
                    // party; only otherwise is the "existed" flag checked.
                    if (retBean.isAutoDiscovery() && retBean.isAddedByOther()) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.input_collector_activity_tips1));
                        ScanCollectorActivity.this.startScan();
                        // Records a scan-failure analytics event; the same event is sent from each
                        // reject branch.
                        TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                                "A2204-\u626b\u63cf\u5e8f\u5217\u53f7\u5931\u8d25");
                    } else {
                        if (retBean.isExisted()) {
                            ToastUtil.showShort(mAppContext, ScanCollectorActivity.this.getResources().getString(R.string.input_collector_activity_tips2));
                            ScanCollectorActivity.this.startScan();
                            TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                                    "A2204-\u626b\u63cf\u5e8f\u5217\u53f7\u5931\u8d25");
                        } else {
                            // Reached only when not both auto-discovered and added-by-other, and
                            // not existing; the server flags go on to toAdd.
                            toAdd(sn, retBean.isAutoDiscovery(), retBean.isAddedByOther(), logPwd, configEntrance);
                        }
                    }
                }
            }

            @Override
            protected void onErrorReturn(int errCode, CheckIsCanAddCollectorRetBean retBean) {
                super.onErrorReturn(errCode, retBean);
                // Only HTTP-style code 412 records the failure event, but every error resumes
                // scanning.
                if (errCode == 412) {
                    TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                            "A2204-\u626b\u63cf\u5e8f\u5217\u53f7\u5931\u8d25");
                }
                ScanCollectorActivity.this.startScan();
            }
        });
    }

    /**
     * 添加
     */
    private void toAdd(String collectorSn, boolean isAutoDiscovery, boolean isAddedByOther, String logPwd, int configEntrance) {
        TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                "A2203-\u626b\u63cf\u5e8f\u5217\u53f7\u6210\u529f\u5e76\u6dfb\u52a0");
        if (plantId == null || plantId.equals("")) {
            return;
        }

        // Forces auto-discovery unless another party added the device. From checkIsCanAdd, a true
        // isAddedByOther implies isAutoDiscovery was false. Example: (false, false) becomes true;
        // (true, false) stays true; (false, true) stays false.
        if (!isAddedByOther) {
            isAutoDiscovery = true;
        }

        AddCollectorReqBean reqBean;
        // A valid replaceId makes the request a replacement of that device; otherwise it is a
        // plain add.
        if (StringUtil.isStringValueValid(this.replaceId)) {
            reqBean = new AddCollectorReqBean(isAutoDiscovery, collectorSn, this.replaceId);
        } else {
            reqBean = new AddCollectorReqBean(isAutoDiscovery, collectorSn);
        }

        ToastUtil.showShort(mAppContext, this.getResources().getString(R.string.scan_collector_activity_text12));
        // Does not call the add endpoint itself; the prepared request, plant and timezone go to
        // the communication check screen.
        CommQualityCheckMainActivity.startFromByAdd(mPActivity, collectorSn, logPwd, configEntrance, this.plantId, this.plantTimezone, reqBean, this.actionType);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Called when the scanner view cannot open the camera; the user is sent to app settings or
        // the screen closes.
        this.requestPermissionBySetting();
    }

    private void requestPermissionBySetting() {
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.scan_collector_permission_6))
                .setMessage(getResources().getString(R.string.scan_collector_permission_7))
                .setPositiveButton(getResources().getString(R.string.scan_collector_permission_8), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = CompatUtil.openApplicationSettings(R.class.getPackage()
                                .getName());
                        // Request code 10 makes onActivityResult restart scanning after the user
                        // comes back from settings.
                        mPActivity.startActivityForResult(intent, 10);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.scan_collector_permission_9), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showShort(mAppContext, ScanCollectorActivity.this.getResources().getString(R.string.scan_collector_permission_10));
                        // Declining settings closes this screen, since scanning cannot go on
                        // without the camera.
                        AppUtil.finish_(ScanCollectorActivity.this.mPActivity);
                    }
                }).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning restarts after returning from settings whatever the result code, so a
        // still-missing permission goes through startScan's refusal handling again.
        if (requestCode == 10) {
            this.startScan();
        }

        if (Activity.RESULT_OK == resultCode) {
            // A replacement selection result; a result with no extras clears all three target
            // fields, and the row text is refreshed either way.
            if (requestCode == 45) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        this.replaceSn = bundle.getString("replaceSn", "");
                        this.replaceId = bundle.getString("replaceId", "");
                        this.replaceType = bundle.getString("replaceType", "");
                    } else {
                        this.replaceSn = "";
                        this.replaceId = "";
                        this.replaceType = "";
                    }
                    this.updateReplaceId();
                }
            } else if (requestCode == 73) {
                if (data != null) {
                    String sensor = data.getStringExtra("sensor");
                    if (!TextUtils.isEmpty(sensor)) {
                        int type = -1;
                        // Matching is case-sensitive, so "830c" and "830C" are listed separately,
                        // and both open the directory list. Any code not listed keeps type -1 and
                        // falls to the unsupported dialog.
                        switch (sensor) {
                            case "5407":
                                type = 0;
                                break;
                            case "8306":
                                type = 1;
                                break;
                            case "830c":
                                type = 2;
                                break;
                            case "830C":
                                type = 3;
                                break;
                            case "8401":
                                type = 4;
                                break;
                            case "0110":
                                type = 5;
                                break;
                        }

                        Intent intent;
                        switch (type) {
                            case 0: // DY
                                // ARouter path navigation; the target is not referenced directly
                                // from this class.
                                ARouter.getInstance().build("/dylocalmode/activity/CtrlPannelActivity", "dylocalmode")
                                        .withString("sn", collectorSn)
                                        .navigation();
                                break;
                            case 1:
                                ARouter.getInstance().build("/localmode/activity/InvertorCtrlPanelActivity", "localmode")
                                        .withString("sn", collectorSn)
                                        .navigation();
                                break;
                            case 2:
                            case 3:
                                intent = new Intent(this, DirectoryListActivity.class);
                                intent.putExtra("sn", collectorSn);
                                this.startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(this, INVTMainActivity.class);
                                // Each target expects the serial under its own extra key ("sn",
                                // "loggerSN", "device").
                                intent.putExtra("loggerSN", collectorSn);
                                startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(this, FSYMainActivity.class);
                                intent.putExtra("device", collectorSn);
                                startActivity(intent);
                                break;
                            default:
                                showNotSupportDialog(sensor);
                                break;
                        }
                    } else {
                        // An empty or missing sensor code also shows the unsupported dialog.
                        showNotSupportDialog(sensor);
                    }
                }
            }
        }
    }

    /**
     * Puts the sensor code in parentheses in front of the localized message; the single button
     * only dismisses, so the user stays on this screen.
     */
    private void showNotSupportDialog(String sensor) {
        CustomAlertDialog dialog = new CustomAlertDialog
                .Builder(this)
                .setTitle(getString(R.string.local_mode_not_support_dialog_title))
                .setMessage("(" + StringUtil.formatStr(sensor, "") + ")" + getString(R.string.local_mode_not_support_dialog_message))
                .setNegativeButton(getString(R.string.local_mode_not_support_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.show();
    }

    @OnClick(R.id.tvReplace)
    void toReplace() {
        // Replacing needs a plant; the current target is passed along so the next screen can show
        // it.
        if (null == this.plantId || this.plantId.equals("")) {
            return;
        }
        DeviceAddPurposeMethodActivity.startFromReplace(mPActivity, this.plantId, this.plantTimezone, this.replaceSn, this.replaceId, this.replaceType);
    }

    @OnClick(R.id.tvInput)
    void onManual() {
        // Manual serial entry gets the same mode, plant and replacement state as a scan would use.
        InputCollectorActivity.startFrom(this, this.plantId, this.actionType, this.replaceSn, this.replaceId, this.replaceType, this.plantTimezone);
        TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                "A2205-\u70b9\u51fb\u8f93\u5165\u5e8f\u5217\u53f7");
    }

    @OnCheckedChanged(R.id.btnFlashlight)
    void onFlashlight(boolean isChecked) {
        //手电筒
        if (isChecked) {
            // Driven by the toggle's checked state, which onStop also resets.
            mQRCodeView.openFlashlight(); // 打开闪光灯
        } else {
            mQRCodeView.closeFlashlight(); // 关闭闪光灯
        }
    }

    @OnClick(R.id.ibDoubt)
    void onDoubt() {
        FindBarcodeActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.ibBack)
    void onBack() {
        // Toolbar back button goes through the same path as the hardware back key.
        this.onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * Set through the launch extras and used for both the title in initView and the dispatch in
     * onScanQRCodeSuccess.
     */
    public enum ActionType {
        CREATE_PLANT_TO_ADD,
        SCAN_CONFIG,
        ADD_COLLECTOR_TO_PLANT,
        LOCAL_MODE,
        COMM_CHECK
    }
}
