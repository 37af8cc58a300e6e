/*
 * Lets the user type a data-logger serial number by hand and then sends it down one of several
 * flows chosen by the action type passed in the launch extras. onCreate reads the plant,
 * replacement and time-zone extras and then runs initView, which sets the title and wires up the
 * validator, the text watcher and a debounced confirm stream. A confirm tap goes through that
 * stream to validation. On success the serial is extracted into collectorSn and the flow
 * continues: a server check then the communication check for adding, gateway configuration for
 * scanning, or a local Wi-Fi connection. The Wi-Fi result picks a local-mode screen from the
 * returned sensor code. A flashlight toggle asks for camera permission first and switches the
 * torch through camera2 or the legacy Camera API.
 */
package com.draradex.solarmanpro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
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
import com.draradex.solarmanpro.util.AbsValidationListener;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.ProgressUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.yst830c.view.DirectoryListActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * @描述:输入采集器
 */
public class InputCollectorActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.btnDoubt)
    SubImageButton btnDoubt;
    @BindView(R.id.btnFlashlight)
    SubImageButton btnFlashlight;
    /**
     * Validation fails with input_collector_activity_text5 when the trimmed text is empty, so
     * input made only of spaces is rejected even though the confirm button is enabled.
     */
    @NotEmpty(messageResId = R.string.input_collector_activity_text5, trim = true)
    @BindView(R.id.etSn)
    SubEditText etSn;
    @BindView(R.id.btnConfirm)
    SubButton btnConfirm;

    @BindView(R.id.lyReplace)
    LinearLayout lyReplace;
    @BindView(R.id.tvReplace)
    SubTextView tvReplace;

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.iv_1)
    ImageView mIv1;

    /**
     * Used only on the legacy flashlight path; it is opened lazily on first use, then kept and
     * released in onDestroy.
     */
    private Camera mCamera;
    /**
     * Created in initView; checkIsCanAdd creates it again if it is null before making a request.
     */
    private PlantServiceImpl plantService;

    /**
     * Launches this screen with the plant id, product info, action type and plant time zone packed
     * into the extras bundle.
     */
    public static void startFrom(Activity act, String plantId,
                                 SupportedProductListRetBean.CommonBean productInfo, ScanCollectorActivity.ActionType type, TimeZone timeZone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putParcelable("productInfo", productInfo);
        bundle.putSerializable("actionType", type);
        bundle.putSerializable("plantTimezone", timeZone);
        AppUtil.startActivity_(act, InputCollectorActivity.class, bundle);
    }

    /**
     * Variant without product info or replacement data; onCreate then falls back to empty strings
     * for the replace fields.
     */
    public static void startFrom(Activity act, String plantId,
                                 ScanCollectorActivity.ActionType type, TimeZone timeZone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("actionType", type);
        bundle.putSerializable("plantTimezone", timeZone);
        AppUtil.startActivity_(act, InputCollectorActivity.class, bundle);
    }

    /**
     * Variant for replacing a device: replaceSn, replaceId and replaceType prefill the replace row
     * that updateReplaceId shows in ADD_COLLECTOR_TO_PLANT mode.
     */
    public static void startFrom(Activity act, String plantId,
                                 ScanCollectorActivity.ActionType type, String replaceSn, String replaceId,
                                 String replaceType, TimeZone timeZone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("actionType", type);
        bundle.putString("replaceSn", replaceSn);
        bundle.putString("replaceId", replaceId);
        bundle.putString("replaceType", replaceType);
        bundle.putSerializable("plantTimezone", timeZone);
        AppUtil.startActivity_(act, InputCollectorActivity.class, bundle);
    }

    /**
     * Start as empty strings, and onCreate reads them with getString defaults of "", so the later
     * equals("") and validity checks never see null from the extras.
     */
    private String plantId = "";
    private String replaceSn = "";
    private String replaceId = "";
    private String replaceType = "";

    /**
     * Stays null when the intent has no extras; then no title branch matches and a successful
     * validation returns without acting.
     */
    private ScanCollectorActivity.ActionType actionType;

    /**
     * Confirm taps are pushed here, and the 500 ms debounce means only the last tap of a quick
     * burst triggers validation.
     */
    private PublishSubject<Object> checkAction = PublishSubject.create();

    private Validator mvalidator;

    /**
     * Set on each successful validation and read again in onActivityResult, so the local-mode
     * screens receive the serial that started the Wi-Fi step.
     */
    private String collectorSn = "";
    private TimeZone plantTimezone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_collector_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Extras must be read before initView, because initView branches on actionType and
        // replaceId.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            plantId = bundle.getString("plantId", "");
            replaceSn = bundle.getString("replaceSn", "");
            replaceId = bundle.getString("replaceId", "");
            replaceType = bundle.getString("replaceType", "");
            actionType = (ScanCollectorActivity.ActionType) bundle.getSerializable("actionType");
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
        }
        initView();

    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        btnFlashlight.setSelected(false);
        // Each action type sets the title, and only ADD_COLLECTOR_TO_PLANT shows the replace row
        // and fills its text.
        if (actionType == ScanCollectorActivity.ActionType.CREATE_PLANT_TO_ADD) {
            tvTitle.setText(getResources().getString(R.string.input_collector_activity_text1));
            lyReplace.setVisibility(View.GONE);
        } else if (actionType == ScanCollectorActivity.ActionType.SCAN_CONFIG) {
            tvTitle.setText(getResources().getString(R.string.scan_collector_activity_text5));
            lyReplace.setVisibility(View.GONE);
        } else if (actionType == ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT) {
            tvTitle.setText(getResources().getString(R.string.input_collector_activity_text1));
            lyReplace.setVisibility(View.VISIBLE);
            updateReplaceId();
        } else if (actionType == ScanCollectorActivity.ActionType.LOCAL_MODE) {
            tvTitle.setText(getResources().getString(R.string.scan_collector_activity_text10));
            lyReplace.setVisibility(View.GONE);

        } else if (actionType == ScanCollectorActivity.ActionType.COMM_CHECK) {
            tvTitle.setText(getResources().getString(R.string.input_collector_activity_text1));
            lyReplace.setVisibility(View.GONE);
        }
        // The validator checks the annotated fields of this activity (etSn) and calls the listener
        // below only when all of them pass.
        mvalidator = new Validator(this);
        mvalidator.setValidationListener(new AbsValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // The raw text is reduced to a logger serial by CollectorHelper; a null or empty
                // result shows input_collector_activity_text6 and stops.
                collectorSn = CollectorHelper.getDataLoggerSnFromScanResult(etSn.getText().toString());
                if (collectorSn == null || "".equals(collectorSn)) {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.input_collector_activity_text6));
                    return;
                }
                if (actionType == null) {
                    return;
                }
                // Every route passes the same source value 3; the plant flows differ only in
                // whether replacement rules apply in checkIsCanAdd.
                switch (actionType) {
                    case CREATE_PLANT_TO_ADD://创建电站，添加设备-跳转到配置
                        checkIsCanAdd(collectorSn, false, "", 3);
                        break;
                    case ADD_COLLECTOR_TO_PLANT://在电站内添加采集器-跳转到配置
                        checkIsCanAdd(collectorSn, true, "", 3);
                        break;
                    case SCAN_CONFIG://扫码配置
                        new ConfigHelper(mPActivity).checkGatewayIsConfig("", collectorSn, 3);
                        break;
                    case LOCAL_MODE://本地连接
                        Intent intent = new Intent(mAppContext, WifiActivity.class);
                        intent.putExtra("sn", collectorSn);
                        // Request code 73 is the one onActivityResult matches to read the sensor
                        // code back from the Wi-Fi screen.
                        startActivityForResult(intent, 73);
                        break;
                    case COMM_CHECK:
                        if (!TextUtils.isEmpty(collectorSn)) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.scan_collector_activity_text12));
                            CommQualityCheckMainActivity.startFromByCheck(mPActivity, collectorSn, "", 3, actionType);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Recomputes the confirm button state on every text change.
        etSn.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int type, String text) {
                enableConfirmBtn();
            }
        });
        // debounce emits on RxJava's computation scheduler by default, so observeOn moves
        // validation back to the main thread, where it reads views and starts activities.
        checkAction.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (null != mvalidator) {
                    mvalidator.validate();
                }

            }
        });
    }

    private void enableConfirmBtn() {
        // Any character, including a space, enables confirm; the trimmed NotEmpty check rejects
        // blank input later.
        if (etSn.getText().length() > 0) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    private void updateReplaceId() {
        // Without a valid replaceId the row shows the generic prompt; otherwise it shows the
        // formatted text with replaceSn inserted.
        if (!StringUtil.isStringValueValid(replaceId)) {
            tvReplace.setText(getResources().getString(R.string.input_collector_activity_text7));
        } else {
            tvReplace.setText(String.format(getResources().getString(R.string.input_collector_activity_text8), StringUtil.formatStr(replaceSn)));
        }
    }

    /**
     * 判断是否可以添加采集器
     *
     * @param sn               sn
     * @param fromAddCollector 是否是在电站内添加采集器
     * @param logPwd           logPwd
     * @param connectGatewayFrom 配网来源
     */
    private void checkIsCanAdd(final String sn, boolean fromAddCollector, final String logPwd, final int connectGatewayFrom) {
        // When replacing inside a plant, the gateway type derived from the new serial must equal
        // replaceType; if it differs, tips3 is shown and no request is made.
        if (fromAddCollector && StringUtil.isStringValueValid(replaceId) && StringUtil.isStringValueValid(replaceType)) {
            String type = DeviceHelper.formatGatewayDeviceTypeBySn(sn);
            if (!type.equals(replaceType)) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.input_collector_activity_tips3));
                return;
            }
        }
        // Without a plant id nothing happens and no message is shown, so the CREATE_PLANT_TO_ADD
        // and ADD flows depend on plantId being passed in.
        if (plantId != null && !plantId.equals("")) {
            if (plantService == null) {
                plantService = new PlantServiceImpl(mPActivity);
            }
            // Shows progress on the confirm button; onFinish restores it with
            // input_collector_activity_text4 whatever the outcome.
            ProgressUtil.enableProgress(btnConfirm, mIv1);
            plantService.checkCollectorIsCanAdd(plantId, sn, true).subscribe(new CommonSubscriber<CheckIsCanAddCollectorRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(CheckIsCanAddCollectorRetBean bean) {
                    if (null != bean) {
                        // Blocked cases come first: auto-discovered and added by another account
                        // gives tips1, and already existing gives tips2; anything else proceeds to
                        // toAdd.
                        if (bean.isAutoDiscovery() && bean.isAddedByOther()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.input_collector_activity_tips1));
                            return;
                        }
                        if (bean.isExisted()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.input_collector_activity_tips2));
                            return;
                        }
                        toAdd(sn, bean.isAutoDiscovery(), bean.isAddedByOther(), logPwd, connectGatewayFrom);
                    }

                }

                @Override
                protected void onErrorReturn(int errorCode, CheckIsCanAddCollectorRetBean bean) {
                    // Errors are left to CommonSubscriber's default handling.
                    super.onErrorReturn(errorCode, bean);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    ProgressUtil.disableProgress(btnConfirm, mIv1, getResources().getString(R.string.input_collector_activity_text4));
                }

            });
        }
    }


    /**
     * 跳转添加
     */
    private void toAdd(String sn, boolean autoDiscovery, boolean addedByOther, String logPwd, int connectGatewayFrom) {
        if (plantId != null && !plantId.equals("")) {
            AddCollectorReqBean collectorReqBean;
            // Combined with the earlier rejection, this makes the sent flag equal to
            // !addedByOther. Example: addedByOther=false gives true; addedByOther=true can only
            // arrive with autoDiscovery=false, which is sent as false.
            if (!addedByOther) {
                autoDiscovery = true;
            }
            // A valid replaceId selects the three-argument request that also carries the id of the
            // device being replaced.
            if (StringUtil.isStringValueValid(replaceId)) {
                collectorReqBean = new AddCollectorReqBean(autoDiscovery, sn, replaceId);
            } else {
                collectorReqBean = new AddCollectorReqBean(autoDiscovery, sn);
            }
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.scan_collector_activity_text12));
            // Passes the request bean on to the communication check screen, together with the
            // plant id, time zone and action type, instead of adding the collector here.
            CommQualityCheckMainActivity.startFromByAdd(mPActivity, sn, logPwd, connectGatewayFrom, plantId,plantTimezone, collectorReqBean,actionType);
        }
    }

    /**
     * 要先获取相机权限
     */
    private void changeFlashLightPre(final boolean open) {
        if (mPActivity.isFinishing() || mPActivity.isFinishing()) {
            return;
        }
        // Asks for CAMERA through RxPermissions with a retry transformer built from the four
        // permission strings. The subscription is bound to DESTROY, so it is dropped when the
        // activity ends.
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        rxPermissions.requestEach(Manifest.permission.CAMERA).compose(PermissionTransformer.retryTransformer(mPActivity,
                1, getResources().getString(R.string.input_collector_permission_1), getResources().getString(R.string.input_collector_permission_2),
                getResources().getString(R.string.input_collector_permission_3), getResources().getString(R.string.input_collector_permission_4))).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                changeFlashLight(open);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only the two refusal exceptions show input_collector_permission_5; any other
                // error is ignored.
                if (throwable instanceof PermissionRefuseException || throwable instanceof PermissionRefusedNeverAskException) {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.input_collector_permission_5));
                }
            }
        });
    }

    /**
     * 开关闪光灯
     */
    private void changeFlashLight(boolean open) {
        // On the camera2 path the torch is set on every back-facing camera that reports a flash
        // unit; any exception is printed and the button state is left as it is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                CameraManager cameraManager = (CameraManager) mAppContext.getSystemService(Context.CAMERA_SERVICE);
                if (cameraManager != null) {
                    String[] cameraIds = cameraManager.getCameraIdList();
                    for (String cameraId : cameraIds) {
                        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                        Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            cameraManager.setTorchMode(cameraId, open);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // On the legacy path the default camera is opened once and its flash mode is switched
            // between TORCH and OFF through its parameters.
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            Camera.Parameters param = mCamera.getParameters();
            if (open) {
                param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            mCamera.setParameters(param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled returns leave the state unchanged.
        if (resultCode == RESULT_OK) {
            // Request 45 returns a replacement choice. A result with no extras clears all three
            // replace fields, and updateReplaceId then shows the generic prompt again.
            if (requestCode == 45) {
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null != bundle) {
                        replaceSn = bundle.getString("replaceSn", "");
                        replaceId = bundle.getString("replaceId", "");
                        replaceType = bundle.getString("replaceType", "");
                    } else {
                        replaceSn = "";
                        replaceId = "";
                        replaceType = "";
                    }
                    updateReplaceId();
                }
            } else if (requestCode == 73) {
                if (null != data) {
                    String sensor = data.getStringExtra("sensor");
                    if (!TextUtils.isEmpty(sensor)) {
                        int deviceType = -1;
                        // Matching is case-sensitive: "830c" and "830C" map to different numbers
                        // but open the same directory screen. An unlisted code keeps -1 and
                        // reaches the unsupported dialog.
                        switch (sensor) {
                            case "8306":// 逆变器
                                deviceType = 1;
                                break;
                            case "830c":
                                deviceType = 2;
                                break;
                            case "830C":
                                deviceType = 3;
                                break;
                            case "8401": // invt逆变器
                                deviceType = 4;
                                break;
                            case "5407":
                                deviceType = 0;
                                break;
                            case "0110":
                                deviceType = 5;
                                break;
                        }
                        switch (deviceType) {
                            case 1:
                                ARouter.getInstance().build("/localmode/activity/InvertorCtrlPanelActivity", "localmode")
                                        .withString("sn", collectorSn).navigation();
                                break;
                            case 2:
                            case 3:
                                Intent intent1 = new Intent(this, DirectoryListActivity.class);
                                intent1.putExtra("sn", collectorSn);
                                startActivity(intent1);
                                break;
                            case 0:
                                ARouter.getInstance().build("/dylocalmode/activity/CtrlPannelActivity", "dylocalmode")
                                        .withString("sn", collectorSn).navigation();
                                break;
                            case 4:
                                // 跳转到主页面
                                Intent intent = new Intent(this, INVTMainActivity.class);
                                intent.putExtra("loggerSN", collectorSn);
                                startActivity(intent);
                                break;
                            case 5:
                                Intent intent3 = new Intent(this, FSYMainActivity.class);
                                intent3.putExtra("device", collectorSn);
                                startActivity(intent3);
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

    private void showNotSupportDialog(String type) {
        // The message puts the sensor code in parentheses before the unsupported text, and the
        // single button only dismisses the dialog.
        new CustomAlertDialog.Builder(this)
                .setTitle(getString(R.string.local_mode_not_support_dialog_title))
                .setMessage("(" + StringUtil.formatStr(type, "") + ")" + getString(R.string.local_mode_not_support_dialog_message))
                .setNegativeButton(getString(R.string.local_mode_not_support_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

    @OnClick(R.id.btnFlashlight)
    void onFlashlight() {
        // Flips the selected state first, so the new state is what the permission flow passes on
        // as the torch request.
        btnFlashlight.setSelected(!btnFlashlight.isSelected());
        changeFlashLightPre(btnFlashlight.isSelected());
    }

    @OnClick(R.id.btnDoubt)
    void onDoubt() {
        FindBarcodeActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.btnConfirm)
    void onConfirm() {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        if (null != checkAction) {
            // Validation is not run directly; the tap goes through the debounced checkAction
            // stream.
            checkAction.onNext(null);
        }
    }

    @OnClick(R.id.tvReplace)
    void toReplace() {
        // The replacement chooser opens only when a plant id is present, and it receives the
        // current replace values.
        if (plantId != null && !plantId.equals("")) {
            DeviceAddPurposeMethodActivity.startFromReplace(mPActivity, plantId, plantTimezone, replaceSn, replaceId, replaceType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // If the torch is marked on, onFlashlight flips the state to off and requests the torch
        // off, so leaving the screen does not keep it lit.
        if (btnFlashlight.isSelected()) {
            onFlashlight();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the legacy camera only when it was opened; the camera2 torch path holds no
        // camera object.
        if (null != this.mCamera) {
            this.mCamera.release();
        }
    }

}
