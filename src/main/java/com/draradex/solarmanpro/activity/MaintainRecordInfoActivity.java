/*
 * Shows one maintenance record's details read-only and lets the user open its people, plant and
 * maintenance objects, or the editor. A record passed in the launch extras is drawn at once by
 * updateUI. doGet then fetches the latest copy by id and redraws it through the same method.
 * updateUI also rebuilds the person, plant and device lists, systemId and objectText, which the
 * click handlers pass on to other screens. The EventBus handlers for edit and delete events
 * refetch the record while the screen is registered, between onCreate and onDestroy.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.event.DeleteDeviceEvent;
import com.draradex.solarmanpro.event.DeletePlantEvent;
import com.draradex.solarmanpro.event.EditMaintainRecordEvent;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.MaintainHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @discription 运维详情
 */
public class MaintainRecordInfoActivity extends AbstractActivity {

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvEdit)
    SubTextView tvEdit;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvPerson)
    SubTextView tvPerson;
    @BindView(R.id.lyPerson)
    LinearLayout lyPerson;
    @BindView(R.id.tvMaintainTime)
    SubTextView tvMaintainTime;
    @BindView(R.id.lyMaintainTime)
    LinearLayout lyMaintainTime;
    @BindView(R.id.tvSystemType)
    SubTextView tvSystemType;
    @BindView(R.id.tvSystem)
    SubTextView tvSystem;
    @BindView(R.id.lySystem)
    LinearLayout lySystem;
    @BindView(R.id.tvObjectType)
    SubTextView tvObjectType;
    @BindView(R.id.tvObject)
    SubTextView tvObject;
    @BindView(R.id.lyObject)
    LinearLayout lyObject;
    @BindView(R.id.tvUpdateTime)
    SubTextView tvUpdateTime;
    @BindView(R.id.lyUpdateTime)
    LinearLayout lyUpdateTime;
    @BindView(R.id.tvCreator)
    SubTextView tvCreator;
    @BindView(R.id.lyCreator)
    LinearLayout lyCreator;
    @BindView(R.id.tvCreateTime)
    SubTextView tvCreateTime;
    @BindView(R.id.lyCreateTime)
    LinearLayout lyCreateTime;

    /**
     * Launches this screen; the three extra keys must match the ones read in onCreate. The record
     * travels as a Parcelable so the screen can render before the fetch returns; with a null
     * record, updateUI draws nothing until doGet succeeds.
     */
    public static void startFrom(Activity activity, String recordId, String recordName, MaintainRecordInfoRetBean recordInfoRetBean) {
        Bundle extras = new Bundle();
        extras.putString("recordId", recordId);
        extras.putString("recordName", recordName);
        extras.putParcelable("recordInfoRetBean", recordInfoRetBean);
        AppUtil.startActivity_(activity, MaintainRecordInfoActivity.class, extras);
    }

    private OperationServiceImpl operationService;

    private String recordId;//记录id
    private String recordName;//记录名称
    private MaintainRecordInfoRetBean recordInfoRetBean;//记录详情Bean

    /**
     * Set by updateUI from the record; 1 means a plant, and only then does onSystem open the plant
     * screen. Keeps its previous value when updateUI runs with a null record.
     */
    private int curSystemType = 1;//默认电站
    /**
     * 1 selects device mode in updateUI and onObject; any other value is treated as a text item.
     */
    private int curObjectType = 1;//默认设备
    /**
     * Id of the record's system, passed to the object screen and compared against device delete
     * events.
     */
    private String systemId;
    /**
     * First object name in text mode; stays empty in device mode.
     */
    private String objectText;

    /**
     * All three lists are replaced with new lists on every updateUI, so they always match the
     * latest record drawn.
     */
    private List<UserInfoBean> personInfoList = new ArrayList<>();//当前选中的运维人员信息列表
    private List<PlantBaseBean> plantInfoList = new ArrayList<>();//当前选中的电站信息列表
    private List<DeviceBaseBean> deviceInfoList = new ArrayList<>();//当前选中的设备信息列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_info_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Paired with unregister in onDestroy; between the two, the handlers below can trigger
        // refetches.
        EventBus.getDefault().register(this);
        // Missing extras leave recordId null; doGet and onEdit treat that as empty and do nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString("recordId", "");
            recordName = extras.getString("recordName", "");
            recordInfoRetBean = extras.getParcelable("recordInfoRetBean");
        }
        // Must follow ButterKnife.bind, because initView writes to the bound views.
        initView();
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the edit button's space in the toolbar; onEdit checks
        // the same permission code again.
        tvEdit.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A7") ? View.VISIBLE : View.INVISIBLE);
        operationService = new OperationServiceImpl(mPActivity);
        // Draws the copy from the extras first, so the screen is filled while the fetch is in
        // flight.
        updateUI();
        doGet();
    }

    /**
     * Fetches the record by id, stores it in recordInfoRetBean and redraws. It is called at start
     * and from every event handler. An empty recordId makes it a no-op, so then only the extras
     * copy is ever shown.
     */
    private void doGet() {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // Keeps the method usable even if it is called before initView has created the service.
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        operationService.getMaintainRecordInfo(recordId, true)
                .subscribe(new CommonSubscriber<MaintainRecordInfoRetBean>(mPActivity) {

                    @Override
                    protected void onRightReturn(MaintainRecordInfoRetBean bean) {
                        // The fetched record becomes the state that both updateUI and onEdit use.
                        recordInfoRetBean = bean;
                        updateUI();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //根据记录详情刷新界面
    private void updateUI() {
        //初始化
        systemId = "";
        // The lists are rebuilt from scratch so a refetch never keeps the people, plants or
        // devices of the previous response.
        personInfoList = new ArrayList<>();//当前选中的运维人员信息列表
        plantInfoList = new ArrayList<>();//当前选中的电站信息列表
        deviceInfoList = new ArrayList<>();//当前选中的设备信息列表
        objectText = "";//当前选中的运维单项条目

        // With a null record nothing is drawn, and the emptied lists make the drill-down screens
        // open empty.
        if (recordInfoRetBean != null) {
            //运维人员
            tvPerson.setText("--");
            // The summary is built from the first name and the total id count: ids [7,8,9] with
            // names ["Li","Wang"] pass "Li" and 3 to the format string. Names only need to be
            // non-empty here, not as long as the ids.
            if (recordInfoRetBean.getPersonIds() != null && !recordInfoRetBean.getPersonIds().isEmpty()) {
                if (recordInfoRetBean.getPersonNames() != null && !recordInfoRetBean.getPersonNames().isEmpty()) {
                    tvPerson.setText(String.format(getResources().getString(R.string.maintain_record_info_text3),
                            StringUtil.formatStr(recordInfoRetBean.getPersonNames().get(0)), recordInfoRetBean.getPersonIds().size()));
                }
                // Ids, names and photos are paired by index. A shorter name or photo list gives
                // the later users an empty string; in the example above, the third user gets name
                // "".
                for (int i = 0; i < recordInfoRetBean.getPersonIds().size(); i++) {
                    Long userId = recordInfoRetBean.getPersonIds().get(i);
                    String userName = "";
                    String headPhoto = "";
                    if (recordInfoRetBean.getPersonNames() != null && recordInfoRetBean.getPersonNames().size() > i) {
                        userName = recordInfoRetBean.getPersonNames().get(i);
                    }
                    if (recordInfoRetBean.getPersonPhotos() != null && recordInfoRetBean.getPersonPhotos().size() > i) {
                        headPhoto = recordInfoRetBean.getPersonPhotos().get(i);
                    }
                    personInfoList.add(new UserInfoBean(String.valueOf(userId), userName, headPhoto));
                }
            } else {
                // Reached only when the ids are null or empty; the list is already new and empty
                // at this point.
                personInfoList.clear();
            }

            //时区：使用业务时区设置，无效时用系统默认时区
            StringUtil.isStringValueValid(recordInfoRetBean.getTimezone());
            // The zone comes from shared preferences, not from the record, and the same zone
            // formats all three timestamps below.
            String timeZoneIdStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            TimeZone curSelectTimezone;
            if (StringUtil.isStringValueValid(timeZoneIdStr)) {
                curSelectTimezone = TimeZone.getTimeZone(timeZoneIdStr);
            } else {
                curSelectTimezone = TimeZone.getDefault();
            }
            if (curSelectTimezone == null) {
                curSelectTimezone = TimeZone.getDefault();
            }

            //运维时间
            long maintainTime = recordInfoRetBean.getTime() != null ? recordInfoRetBean.getTime().longValue() : 0;
            // A null time becomes 0 and is still formatted, with the same pattern as the update
            // and create times.
            tvMaintainTime.setText(StringUtil.formatStr(DateTimeUtil.parseSecond2DateStrWithUTCStr(maintainTime, "yyyy/MM/dd HH:mm", curSelectTimezone)));

            //更新时间
            long updateTime = recordInfoRetBean.getLastModifiedDate() != null ? recordInfoRetBean.getLastModifiedDate().longValue() : 0;
            tvUpdateTime.setText(StringUtil.formatStr(DateTimeUtil.parseSecond2DateStrWithUTCStr(updateTime, "yyyy/MM/dd HH:mm", curSelectTimezone)));

            //创建时间
            long createTime = recordInfoRetBean.getCreatedDate() != null ? recordInfoRetBean.getCreatedDate().longValue() : 0;
            tvCreateTime.setText(StringUtil.formatStr(DateTimeUtil.parseSecond2DateStrWithUTCStr(createTime, "yyyy/MM/dd HH:mm", curSelectTimezone)));

            //系统类型
            curSystemType = StringUtil.getIntValue(recordInfoRetBean.getSystemType());
            tvSystemType.setText(StringUtil.formatStr(MaintainHelper.parseMaintainSystemTypeStr(mPActivity, StringUtil.getIntValue(recordInfoRetBean.getSystemType()))));

            //系统
            tvSystem.setText(StringUtil.formatStr(recordInfoRetBean.getSystemTypeName()));
            // Kept whatever the system type is, for onObject and for the device delete filter.
            systemId = recordInfoRetBean.getSystemTypeId();
            //电站列表
            if (curSystemType == 1) {
                if (!TextUtils.isEmpty(recordInfoRetBean.getSystemTypeId())) {
                    // At most one plant is ever added, built from the record's system id and name.
                    plantInfoList.add(new PlantBaseBean(recordInfoRetBean.getSystemTypeId(), recordInfoRetBean.getSystemTypeName()));
                }
            }

            //运维对象类型
            curObjectType = StringUtil.getIntValue(recordInfoRetBean.getObjectType());
            tvObject.setText("--");
            // In device mode the label uses the first device and the total device count, so two
            // devices show the first one's name and serial number with 2.
            if (curObjectType == 1) {
                //设备列表
                if (recordInfoRetBean.getDeviceDetailList() != null && !recordInfoRetBean.getDeviceDetailList().isEmpty()) {
                    MaintainRecordInfoRetBean.DeviceDetailListBean deviceDetailListBean = recordInfoRetBean.getDeviceDetailList().get(0);
                    if (deviceDetailListBean != null) {
                        String deviceName = StringUtil.formatStr(deviceDetailListBean.getName(), DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, deviceDetailListBean.getType()));
                        tvObject.setText(String.format(getResources().getString(R.string.maintain_record_info_text4), StringUtil.formatStr(deviceName + " " + StringUtil.formatStr(deviceDetailListBean.getSerialNumber())), recordInfoRetBean.getDeviceDetailList().size()));
                    }
                    // Entries that are null or have no id are skipped, so deviceInfoList can be
                    // shorter than the count in the label.
                    for (MaintainRecordInfoRetBean.DeviceDetailListBean bean : recordInfoRetBean.getDeviceDetailList()) {
                        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                            String deviceName = bean.getName();
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, bean.getType());
                            }
                            deviceInfoList.add(new DeviceBaseBean(bean.getId(), bean.getType(), deviceName, bean.getSerialNumber()));
                        }
                    }
                }
            } else {
                // Text mode keeps only the first object name, both for the label and for
                // objectText.
                if (recordInfoRetBean.getObjectNameList() != null && !recordInfoRetBean.getObjectNameList().isEmpty()) {
                    tvObject.setText(StringUtil.formatStr(recordInfoRetBean.getObjectNameList().get(0)));//运维单项
                    objectText = recordInfoRetBean.getObjectNameList().get(0);//默认选择第一条
                }
            }

            //运维对象类型 + 创建者
            tvObjectType.setText(StringUtil.formatStr(MaintainHelper.parseMaintainObjectTypeStr(mPActivity, StringUtil.getIntValue(recordInfoRetBean.getObjectType()))));
            tvCreator.setText(StringUtil.formatStr(recordInfoRetBean.getCreatedByName()));
        }
    }

    @OnClick(R.id.lyPerson)
    void onPerson() {
        // The null guard keeps the read-only person screen from receiving null.
        if (personInfoList == null) {
            personInfoList = new ArrayList<>();
        }
        MaintainRecordPersonActivity.startFromByReadOnly(mPActivity, personInfoList);
    }

    @OnClick(R.id.lySystem)
    void onSystem() {
        // Only plant-type systems can be opened; for other types the tap does nothing.
        if (curSystemType == 1) {
            // The permission check runs before the empty check, so a user without the permission
            // sees the toast even when no plant is stored.
            if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                return;
            }
            if (plantInfoList != null && !plantInfoList.isEmpty()) {
                PlantBaseBean plantBaseBean = plantInfoList.get(0);
                if (plantBaseBean != null && !TextUtils.isEmpty(plantBaseBean.getId())) {
                    PlantMainNewActivity.startFrom(mPActivity, plantBaseBean.getId(), plantBaseBean.getName());
                }
            }
        }
    }

    @OnClick(R.id.lyObject)
    void onObject() {
        // Device mode passes the device list and text mode passes the single objectText; both pass
        // systemId.
        if (curObjectType == 1) {
            //获取选中的设备信息
            if (deviceInfoList == null) {
                deviceInfoList = new ArrayList<>();
            }
            MaintainRecordObjectActivity.startFromByReadOnly4Device(mPActivity, systemId, deviceInfoList);
        } else {
            MaintainRecordObjectActivity.startFromByReadOnly4Text(mPActivity, systemId, objectText);
        }
    }

    @OnClick(R.id.tvEdit)
    void onEdit() {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A7")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        // Checked after the permission; with no record id the tap does nothing.
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        MaintainRecordEditMainActivity.startFromByEdit(mPActivity, recordId, recordName, recordInfoRetBean);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen and lets EventBus drop its
        // reference to it.
        EventBus.getDefault().unregister(this);
    }

    //从编辑页面返回结果，优先级 1
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditMaintain(EditMaintainRecordEvent event) {
        // Refetches only for an edit of this same record; a delete event for it is ignored here.
        if ((event != null && event.getId() != null && event.getId().equals(recordId)) && !event.isDelete()) {
            doGet();
        }
    }

    //电站修改成功后续处理，优先级 2
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        // Any plant edit that carries an id triggers a refetch, whichever plant it was.
        if ((event != null && event.getId() != null)) {
            doGet();//请求网络
        }
    }

    //删除电站成功后续处理，优先级 3
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void onDeletePlantEvent(DeletePlantEvent event) {
        // Any plant deletion that carries an id triggers a refetch, whichever plant it was.
        if ((event != null && event.getId() != null)) {
            doGet();//请求网络
        }
    }

    //删除设备成功后续处理，优先级 4
    @Subscribe(priority = 4, threadMode = ThreadMode.MAIN)
    public void onDeleteDeviceEvent(DeleteDeviceEvent event) {
        // Refetches only when the event's plant id equals this record's systemId; a null systemId
        // never matches.
        if ((event != null && event.getSystemId() != null && systemId != null && systemId.equals(event.getPlantId()))) {
            doGet();//请求网络
        }
    }
}
