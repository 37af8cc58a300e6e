/*
 * Shows the object of a maintenance record, either as free text or as a list of a plant's devices,
 * in an edit or read-only mode that ActionType picks from the launching Bundle. The static
 * starters build that Bundle, and the edit starters launch for a result. onSave returns the edited
 * text, and onBackKey returns the device list. In device modes deviceInfoList is the shared state:
 * adding a device (a permission check, then getPlantSummary, then a result under code 85) or
 * deleting one rebuilds the type tabs in updateObjectDevice. Tab clicks and horizontal flings move
 * currentIndex and refilter what the Adapter shows. getPantBasic loads permission data and the
 * plant time zone at start, and the add flow reads both later.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.ServerErrorHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.solarmanpro.widget.TextSizeChangeView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class MaintainRecordObjectActivity extends AbstractActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.lvDeviceList)
    ListView lvDeviceList;

    @BindView(R.id.lyObjectText)
    LinearLayout lyObjectText;
    @BindView(R.id.lyObjectDevice)
    LinearLayout lyObjectDevice;

    @BindView(R.id.lyDeviceTab)
    LinearLayout lyDeviceTab;

    @BindView(R.id.hsvDeviceTab)
    HorizontalScrollView hsvDeviceTab;

    @BindView(R.id.etObject)
    SubEditText etObject;
    @BindView(R.id.tvObject)
    SubTextView tvObject;

    @BindView(R.id.lyDeviceList)
    LinearLayout lyDeviceList;

    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(com.draradex.configlib.R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    private PlantServiceImpl plantService;

    public enum ActionType {
        DEVICE_EDIT, DEVICE_READ_ONLY, TEXT_EDIT, TEXT_READ_ONLY
    }

    /**
     * Falls back to TEXT_READ_ONLY when the Bundle lacks it, and decides which block, buttons and
     * delete links appear.
     */
    private ActionType actionType;  //操作类型
    /**
     * Only the edit starters put a value here (81 or 82). Read-only launches keep 0, so onBackKey
     * sets no result for them.
     */
    private int requestCode;
    private String systemId;        //电站id
    private String objectText;      //文本内容
    /**
     * Working copy that add and delete change in place and onBackKey hands back; it may be null
     * when no list was passed.
     */
    private List<DeviceBaseBean> deviceInfoList; //设备列表

    /**
     * Created only in device modes; in text modes it stays null, which is why updateDeviceListUI
     * checks it.
     */
    private Adapter deviceAdapter;

    //电站信息
    private RelationEntity relationEntity;
    /**
     * Filled together with relationEntity by getPantBasic; both stay null until that call
     * succeeds, and the permission checks receive them as they are.
     */
    private List<RoleCodeItemEntity> roleCodeList;
    /**
     * Integer type values passed to the plant search screen; replaced on every add attempt.
     */
    private List<Integer> deviceTypeList = new ArrayList<>();
    /**
     * Reset to true before each basic-info request and lowered only from an error response,
     * through ServerErrorHelper.
     */
    private boolean isHasPermission2Add = true;
    private String plantTimeZoneStr;
    /**
     * Set by initTimeZone once the basic-info call finishes, and passed to the plant search screen
     * when adding.
     */
    private TimeZone plantTimeZone;

    /**
     * Stores request code 81 both in the Bundle and as the launch code, so onBackKey knows to
     * return the list. The List passed in must really be an ArrayList, or the cast fails.
     */
    public static void startFromByEdit4Device(Activity activity, String systemId, List<DeviceBaseBean> deviceInfoList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.DEVICE_EDIT);
        bundle.putString("systemId", systemId);
        bundle.putParcelableArrayList("deviceInfoList", (ArrayList<? extends Parcelable>) deviceInfoList);
        bundle.putInt("requestCode", 81);
        AppUtil.startActivityForResult_(activity, MaintainRecordObjectActivity.class, bundle, 81);
    }

    /**
     * Launched without a result and without a requestCode in the Bundle, so going back returns
     * nothing.
     */
    public static void startFromByReadOnly4Device(Activity activity, String systemId, List<DeviceBaseBean> deviceInfoList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.DEVICE_READ_ONLY);
        bundle.putString("systemId", systemId);
        bundle.putParcelableArrayList("deviceInfoList", (ArrayList<? extends Parcelable>) deviceInfoList);
        AppUtil.startActivity_(activity, MaintainRecordObjectActivity.class, bundle);
    }

    /**
     * Launched under code 82: onSave returns the trimmed text, and back reports RESULT_CANCELED.
     */
    public static void startFromByEdit4Text(Activity activity, String systemId, String objectText) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.TEXT_EDIT);
        bundle.putString("systemId", systemId);
        bundle.putString("objectText", objectText);
        bundle.putInt("requestCode", 82);
        AppUtil.startActivityForResult_(activity, MaintainRecordObjectActivity.class, bundle, 82);
    }

    public static void startFromByReadOnly4Text(Activity activity, String systemId, String objectText) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.TEXT_READ_ONLY);
        bundle.putString("systemId", systemId);
        bundle.putString("objectText", objectText);
        AppUtil.startActivity_(activity, MaintainRecordObjectActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_object_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        // Without extras every field keeps its default, and actionType then falls back just below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            requestCode = bundle.getInt("requestCode", 0);
            // getString with a default also replaces an explicitly stored null, so systemId and
            // objectText are non-null whenever extras exist.
            systemId = bundle.getString("systemId", "");
            deviceInfoList = bundle.getParcelableArrayList("deviceInfoList");
            objectText = bundle.getString("objectText", "");
        }

        if (actionType == null) {
            actionType = ActionType.TEXT_READ_ONLY;
        }

        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);

        // Device modes hide the text block, attach the adapter and route touches to the fling
        // detector before the first tab build.
        if (ActionType.DEVICE_EDIT == actionType || ActionType.DEVICE_READ_ONLY == actionType) {
            lyObjectText.setVisibility(View.GONE);
            lyObjectDevice.setVisibility(View.VISIBLE);
            deviceAdapter = new Adapter(mPActivity);
            lvDeviceList.setAdapter(deviceAdapter);

            // selectDeviceTab uses the screen width to centre the chosen tab in the strip.
            mScreenWidth = MeasureUtil.getScreenWidth(mAppContext);
            mGestureDetector = new GestureDetector(mPActivity, this);
            // The wrapper and the list both feed onTouch, so a horizontal fling over either
            // switches the device type.
            lyDeviceList.setOnTouchListener(this);
            lyDeviceList.setLongClickable(true);
            lvDeviceList.setOnTouchListener(this);
            lvDeviceList.setLongClickable(true);
            lvDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The size check keeps position inside the adapter's current data before
                    // reading it.
                    if (deviceAdapter != null && deviceAdapter.getDatas() != null && deviceAdapter.getDatas().size() > position) {
                        toDeviceDetail((DeviceBaseBean) deviceAdapter.getDatas().get(position));
                    }
                }
            });

            updateObjectDevice();
        } else if (ActionType.TEXT_EDIT == actionType || ActionType.TEXT_READ_ONLY == actionType) {
            lyObjectText.setVisibility(View.VISIBLE);
            lyObjectDevice.setVisibility(View.GONE);

            if (ActionType.TEXT_EDIT == actionType) {
                etObject.setVisibility(View.VISIBLE);
                tvObject.setVisibility(View.GONE);
                // Caps typing at 500 characters, the same limit updateObjectText truncates to.
                etObject.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
            } else {
                etObject.setVisibility(View.GONE);
                tvObject.setVisibility(View.VISIBLE);
            }

            updateObjectText();
        }

        // Runs in every mode, so the add and save actions always start from their correct
        // visibility.
        checkMoreAction();

        // The basic info is requested in text modes too, although only the device add flow reads
        // its results.
        getPantBasic();
    }

    /**
     * Both actions start hidden. Add shows only in DEVICE_EDIT with no list or fewer than 50
     * devices; save shows only in TEXT_EDIT. Because updateObjectDevice reruns this after each
     * change, the 50th device hides add: 49 devices plus one add gives 50, so the check fails.
     */
    private void checkMoreAction() {
        btnAdd.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);

        if (ActionType.DEVICE_EDIT == actionType) {
            if (deviceInfoList == null || deviceInfoList.size() < 50) {
                btnAdd.setVisibility(View.VISIBLE);
            }
        } else if (ActionType.TEXT_EDIT == actionType) {
            tvSave.setVisibility(View.VISIBLE);
        }
    }

    private void updateObjectText() {
        if (ActionType.TEXT_EDIT == actionType) {
            if (TextUtils.isEmpty(objectText)) {
                etObject.setText("");
            } else {
                // Longer text is cut to its first 500 characters so the edit box starts within its
                // filter; for example, 620 characters show only characters 0 to 499. Read-only
                // mode shows the full text.
                etObject.setText(StringUtil.formatStr(objectText.length() > 500 ? objectText.substring(0, 500) : objectText, ""));
            }
        } else if (ActionType.TEXT_READ_ONLY == actionType) {
            tvObject.setText(StringUtil.formatStr(objectText, ""));
        }
    }

    // <editor-fold defaultstate="collapsed" desc="设备类型列表相关">
    private int mScreenWidth;
    /**
     * Indexes both ownDeviceTypeLst and the children of lyDeviceTab. The two stay aligned because
     * only non-null types are ever added to the list.
     */
    private int currentIndex = 0;
    /**
     * Kept across rebuilds, so the chosen tab survives adds and deletes; an add switches it to the
     * new device's type.
     */
    private DeviceType curDeviceType;
    private List<DeviceType> ownDeviceTypeLst = new ArrayList<>();
    private TextSizeChangeView[] deviceTabViews;
    private GestureDetector mGestureDetector;

    private void updateObjectDevice() {
        lyDeviceTab.removeAllViews();
        // An empty list hides the tab strip and the list. The adapter is not refilled then; its
        // rows are just hidden.
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            hsvDeviceTab.setVisibility(View.GONE);
            lyDeviceList.setVisibility(View.GONE);
        } else {
            hsvDeviceTab.setVisibility(View.VISIBLE);
            lyDeviceList.setVisibility(View.VISIBLE);

            //保留电站支持且在已选设备中出现的设备类型
            ownDeviceTypeLst = new ArrayList<>();
            // Tabs follow the order of the plant-supported types, not the device list. A type gets
            // a tab only if at least one device with a non-empty id has that type.
            List<DeviceType> planSupportDeviceTypeLst = DeviceHelper.formatPlantSupportedDeviceTypeList();
            if (planSupportDeviceTypeLst != null && !planSupportDeviceTypeLst.isEmpty()) {
                for (DeviceType deviceType : planSupportDeviceTypeLst) {
                    if (deviceType == null) {
                        continue;
                    }

                    for (DeviceBaseBean deviceBaseBean : deviceInfoList) {
                        if (deviceBaseBean == null || TextUtils.isEmpty(deviceBaseBean.getId())) {
                            continue;
                        }

                        if (deviceType == DeviceHelper.parseDeviceTypeByTypeValue(deviceBaseBean.getType())) {
                            ownDeviceTypeLst.add(deviceType);
                            // Stopping at the first matching device adds each type once, so no tab
                            // is duplicated.
                            break;
                        }
                    }
                }
            }

            //刷新UI
            if (ownDeviceTypeLst != null && !ownDeviceTypeLst.isEmpty()) {
                //当前默认第一个
                if (curDeviceType == null) {
                    // An earlier choice is kept. If its last device was deleted, no tab matches
                    // it, currentIndex stays 0, and selectDeviceTab then switches curDeviceType to
                    // the first type.
                    curDeviceType = ownDeviceTypeLst.get(0);
                }

                //初始化项目列表所有可见设备类型
                currentIndex = 0;
                deviceTabViews = new TextSizeChangeView[ownDeviceTypeLst.size()];

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.tab_layout_title_height));
                layoutParams.leftMargin = MeasureUtil.dip2px(mAppContext, 10);
                layoutParams.rightMargin = MeasureUtil.dip2px(mAppContext, 10);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;

                for (int i = 0; i < ownDeviceTypeLst.size(); i++) {
                    DeviceType deviceType = ownDeviceTypeLst.get(i);
                    if (deviceType != null) {
                        TextSizeChangeView itemView = new TextSizeChangeView(mPActivity);
                        itemView.setText(DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, deviceType));
                        itemView.setTextSize(15);
                        itemView.setTextSelectedSize(15);
                        itemView.setTextColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.home_list_color));
                        itemView.setTextSelectedColor(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color));
                        itemView.setBottomLineColor(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color));
                        if (deviceType == curDeviceType) {
                            itemView.setSelected(true);
                            currentIndex = i;
                        } else {
                            itemView.setSelected(false);
                        }
                        deviceTabViews[i] = itemView;
                        deviceTabViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clicked tab's position is looked up among the current
                                // children at click time, rather than relying on the loop index.
                                for (int index = 0; index < lyDeviceTab.getChildCount(); index++) {
                                    TextSizeChangeView txt = (TextSizeChangeView) lyDeviceTab.getChildAt(index);
                                    if (txt == v) {
                                        selectDeviceTab(index);
                                    }
                                }
                            }
                        });

                        lyDeviceTab.addView(itemView, layoutParams);
                    }
                }

                //选择当前类型
                selectDeviceTab(currentIndex);
            }
        }
        // Re-evaluates the 50-device limit for the add button after every rebuild.
        checkMoreAction();
    }

    /**
     * Selects only the child at index, scrolls the strip, then refilters. The scroll puts the
     * tab's centre at the screen centre: a tab with left 400 and width 120 on a 1080 screen gives
     * 400 + 60 - 540 = -80.
     */
    private void selectDeviceTab(int index) {
        currentIndex = index;
        TextSizeChangeView currentItemView = (TextSizeChangeView) lyDeviceTab.getChildAt(currentIndex);

        for (int i = 0; i < lyDeviceTab.getChildCount(); i++) {
            TextSizeChangeView itemView = (TextSizeChangeView) lyDeviceTab.getChildAt(i);
            if (itemView != currentItemView) {
                itemView.setSelected(false);
            } else {
                itemView.setSelected(true);
            }
        }
        int moveX = currentItemView.getLeft() + currentItemView.getMeasuredWidth() / 2 - mScreenWidth / 2;
        hsvDeviceTab.smoothScrollTo(moveX, 0);

        updateDeviceListUI();
    }

    /**
     * Picks the type in order: the tab at currentIndex, then the first tab, then OTHER_TYPE when
     * no tab exists. It then shows only the non-null devices whose parsed type equals it.
     */
    private void updateDeviceListUI() {
        //获取当前类型
        if (ownDeviceTypeLst != null && ownDeviceTypeLst.size() > currentIndex) {
            curDeviceType = ownDeviceTypeLst.get(currentIndex);
        }

        if (curDeviceType == null && ownDeviceTypeLst != null && !ownDeviceTypeLst.isEmpty()) {
            curDeviceType = ownDeviceTypeLst.get(0);
        }

        if (curDeviceType == null) {
            curDeviceType = DeviceType.OTHER_TYPE;
        }

        //根据当前类型设置设备列表
        List<DeviceBaseBean> curDeviceList = new ArrayList<>();

        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            for (DeviceBaseBean deviceInfoBean : deviceInfoList) {
                if (deviceInfoBean == null) {
                    continue;
                }

                if (curDeviceType == DeviceHelper.parseDeviceTypeByTypeValue(deviceInfoBean.getType())) {
                    curDeviceList.add(deviceInfoBean);
                }
            }
        }

        //更新适配器
        if (deviceAdapter != null) {
            deviceAdapter.setDatas(curDeviceList);
        }
    }
    // </editor-fold>

    private void getPantBasic() {
        // Without a plant id no request is made and initTimeZone never runs; the add flow also
        // needs the id, so it is never reached then.
        isHasPermission2Add = true;
        if (systemId == null || systemId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        String lan = AppUtil.getLan(mPActivity);

        plantService.getPlantBasicInfo(systemId, lan, true).subscribe(new CommonSubscriber<PlantBasicInfoRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(PlantBasicInfoRetBean retBean) {
                if (retBean != null) {
                    relationEntity = retBean.getEntityRel();
                    roleCodeList = retBean.getRoleCode();

                    if (retBean.getRegion() != null) {
                        plantTimeZoneStr = retBean.getRegion().getTimezone();
                    }
                }
            }

            @Override
            protected void onErrorReturn(int errorCode, PlantBasicInfoRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
                // The error code and the returned code decide whether adding stays allowed,
                // through ServerErrorHelper.
                isHasPermission2Add = ServerErrorHelper.checkIsHasOperationPermission(errorCode, retBean == null ? null : retBean.getCode());
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // Resolving the zone here rather than in onRightReturn lets the fallbacks in
                // initTimeZone apply when no region came back.
                initTimeZone();
            }
        });
    }

    /**
     * Uses the plant's region zone first, then the saved business zone, then the device default.
     * For an unrecognised ID, TimeZone.getTimeZone returns GMT rather than null.
     */
    private void initTimeZone() {
        if (TextUtils.isEmpty(plantTimeZoneStr)) {
            plantTimeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        }

        plantTimeZone = !TextUtils.isEmpty(plantTimeZoneStr) ? TimeZone.getTimeZone(plantTimeZoneStr) : TimeZone.getDefault();
        if (plantTimeZone == null) {
            plantTimeZone = TimeZone.getDefault();
        }
    }

    /**
     * Gate for adding: it needs the inner-and-outer permission check on the loaded relation and
     * role data, and a basic-info call that did not withdraw access. Otherwise it shows a toast
     * and stops.
     */
    private void getPlantSummary() {
        if (systemId == null || systemId.equals("")) {
            return;
        }

        if (!PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A7", relationEntity, roleCodeList,
                "OP/A3") || !isHasPermission2Add) {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
            return;
        }

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // On success the summary goes to toAddDeviceInPlant, which opens the plant search screen.
        plantService.getPlantSummary(systemId, true).subscribe(new CommonSubscriber<PlantSummaryRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantSummaryRetBean retBean) {
                toAddDeviceInPlant(retBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Replaces deviceTypeList with the plant's supported type values, then opens the search screen
     * with the plant id, those values and plantTimeZone. An empty type list still opens it.
     */
    private void toAddDeviceInPlant(PlantSummaryRetBean bean) {
        if (deviceTypeList == null) {
            deviceTypeList = new ArrayList<>();
        }
        deviceTypeList.clear();
        deviceTypeList = parseDeviceTypeListInPlant(bean);

        if (deviceTypeList == null || deviceTypeList.isEmpty()) {
        }

        if (TextUtils.isEmpty(systemId)) {
            return;
        }

        PlantInsideSearchActivity.startFromMaintainObject(mPActivity, systemId, deviceTypeList, plantTimeZone);
    }

    /**
     * Repeats the permission check; when it fails, the result is an empty list rather than null.
     */
    private List<Integer> parseDeviceTypeListInPlant(PlantSummaryRetBean planSummaryBean) {
        List<Integer> deviceTyeList = new ArrayList<>();

        if (PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A7", relationEntity, roleCodeList,
                "OP/A3")) {
            deviceTyeList = DeviceHelper.formatPlantSupportedDeviceTypeIntegerList(planSummaryBean);
        }

        return deviceTyeList;
    }

    /**
     * Takes a device returned by the search screen only if its id is non-empty and not already
     * listed (ids compared with equals). It then makes the device's type the current tab and
     * rebuilds; a duplicate is ignored without notice.
     */
    private void checkIsCanAddDevice(DeviceBaseBean deviceBaseBean) {
        if (deviceBaseBean == null || TextUtils.isEmpty(deviceBaseBean.getId())) {
            return;
        }

        boolean isCanAdd = true;
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            for (DeviceBaseBean deviceBaseBeanTemp : deviceInfoList) {
                if (deviceBaseBeanTemp == null) {
                    continue;
                }

                if (deviceBaseBean.getId().equals(deviceBaseBeanTemp.getId())) {
                    isCanAdd = false;
                    break;
                }
            }
        }

        if (isCanAdd) {
            if (deviceInfoList == null) {
                deviceInfoList = new ArrayList<>();
            }
            curDeviceType = DeviceHelper.parseDeviceTypeByTypeValue(deviceBaseBean.getType());
            deviceInfoList.add(deviceBaseBean);
            updateObjectDevice();
        }
    }

    /**
     * Called from a row's delete link; the device is deleted only on the positive button, and
     * cancel just closes the dialog.
     */
    public void deleteDevicePre(final String deviceId) {
        CustomAlertDialog deleteDialog = new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.maintain_record_object_delete_dialog_title))
                .setMessage(getResources().getString(R.string.maintain_record_object_delete_dialog_message))
                .setPositiveButton(getResources().getString(R.string.maintain_record_object_delete_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDevice(deviceId);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.maintain_record_object_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        deleteDialog.show();
    }

    /**
     * Removes the first entry whose id equals deviceId. The break right after remove ends the
     * loop, so the for-each iterator is not advanced after the list changes.
     */
    private void deleteDevice(String deviceId) {
        if (!TextUtils.isEmpty(deviceId) && deviceInfoList != null && !deviceInfoList.isEmpty()) {
            for (DeviceBaseBean deviceInfo : deviceInfoList) {
                if (deviceInfo == null) {
                    continue;
                }
                if (deviceId.equals(deviceInfo.getId())) {
                    deviceInfoList.remove(deviceInfo);
                    break;
                }
            }
        }
        // Rebuilds even when nothing matched, which also refreshes the add button.
        updateObjectDevice();
    }

    /**
     * Each row asks this on every bind, so delete links appear only in DEVICE_EDIT.
     */
    public boolean checkIsShowDelete() {
        return ActionType.DEVICE_EDIT == actionType;
    }

    private void toDeviceDetail(DeviceBaseBean deviceInfo) {
        // Opening the detail needs its own inner permission; without it only a toast is shown.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
            return;
        }

        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getId())) {
            DeviceMainNewActivity.startFromMaintain(mPActivity, deviceInfo.getId(), systemId, DeviceHelper.parseDeviceTypeByTypeValue(deviceInfo.getType()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK under code 85 is handled, and the extra must be a DeviceBaseBean or the
        // cast fails.
        if (resultCode == Activity.RESULT_OK && requestCode == 85) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    checkIsCanAddDevice((DeviceBaseBean) bundle.getParcelable("deviceInfoBean"));
                }
            }
        }
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // Returns the trimmed text, which the length filter already holds to 500 characters.
        String text = etObject.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("objectText", text);
        setResult(Activity.RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        // Adding is tried only with a plant id, since the summary request and the search screen
        // both need it.
        if (ActionType.DEVICE_EDIT == actionType) {//添加设备
            if (!TextUtils.isEmpty(systemId)) {
                getPlantSummary();
            }
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // The result is set before the base handler runs. Code 81 always returns RESULT_OK with
        // the current list, even if unchanged; code 82 reports a cancel, so text is saved only
        // through onSave.
        if (requestCode == 81) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("deviceInfoList", (ArrayList<? extends Parcelable>) deviceInfoList);
            setResult(Activity.RESULT_OK, intent);
        } else if (requestCode == 82) {
            setResult(Activity.RESULT_CANCELED);
        }

        super.onBackKey();
    }

    // <editor-fold defaultstate="collapsed" desc="设备列表横向滑动事件">
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only device modes create the detector; in text modes it stays null and touches are left
        // unhandled.
        if (mGestureDetector != null) {
            v.performClick();
            return mGestureDetector.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A missing start or end event counts as no fling.
        float x1 = e1 == null ? 0 : e1.getX();
        float x2 = e2 == null ? 0 : e2.getX();

        float y1 = e1 == null ? 0 : e1.getY();
        float y2 = e2 == null ? 0 : e2.getY();
        // A fling switches tabs only if it moved more than 50 px and more horizontally than
        // vertically. For example, x from 600 to 400 with a y change of 30 gives 200 > 50
        // leftward, so the next type; ending at x 800 instead gives the previous type.
        if (e1 == null || e2 == null || Math.abs(y2 - y1) >= Math.abs(x2 - x1)) {
            return false;
        }

        if (x1 - x2 > 50 && Math.abs(velocityX) > 0) {
            toNextDeviceType();
            return true;
        } else if (x2 - x1 > 50 && Math.abs(velocityX) > 0) {
            toPreDeviceType();
            return true;
        }
        return false;
    }

    private void toNextDeviceType() {
        // Stops at the last tab; there is no wrap-around.
        if (currentIndex >= 0 && ownDeviceTypeLst != null && ownDeviceTypeLst.size() > (currentIndex + 1)) {
            selectDeviceTab(currentIndex + 1);
        }
    }

    private void toPreDeviceType() {
        // Stops at the first tab; there is no wrap-around.
        if (currentIndex > 0 && ownDeviceTypeLst != null && ownDeviceTypeLst.size() > (currentIndex - 1)) {
            selectDeviceTab(currentIndex - 1);
        }
    }
    // </editor-fold>

    static class LvItem extends AbsLvItemView<DeviceBaseBean, MaintainRecordObjectActivity> {

        /**
         * Row views bound by the matching binding class, which also routes delete clicks to
         * onDelete.
         */
        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.tvSn)
        SubTextView tvSn;

        @BindView(R.id.tvDelete)
        SubTextView tvDelete;

        @BindView(R.id.dividerLine)
        View dividerLine;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends DeviceBaseBean> data) {
            // Runs the base update first, then fills the row from entity, using the type name when
            // the device has no name.
            super.updateUi(position, data);
            String name = entity.getName();
            if (TextUtils.isEmpty(name)) {
                name = DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getType());
            }
            tvName.setText(StringUtil.formatStr(name));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            tvDelete.setVisibility(mPActivity != null && mPActivity.checkIsShowDelete() ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.tvDelete)
        void onDelete() {
            // Asks the activity for a confirmation dialog instead of deleting straight away, and
            // only for a row with a non-empty id.
            if (mPActivity != null && entity != null && !TextUtils.isEmpty(entity.getId())) {
                mPActivity.deleteDevicePre(entity.getId());
            }
        }
    }

    static class Adapter extends AbsSingleTypeLvAdapter<DeviceBaseBean, MaintainRecordObjectActivity> {

        public Adapter(Activity context) {
            // Uses one row type: every row is a LvItem built from the device row layout.
            super(context, LvItem.class, R.layout.maintain_record_object_device_lv_item_layout);
        }
    }
}
