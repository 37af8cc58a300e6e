/*
 * Creates a new maintenance record or edits an existing one. The record holds a name, persons, a
 * plant system, devices or free-text objects, a time in a configured time zone, a remark, and
 * rich-text content with uploaded images. The static starters put the mode and any preset lists
 * into the launch Bundle; onCreate reads them, then initView fetches the current user (add) or the
 * record (edit) before updateUI fills every row. Sub-screens send their selections back through
 * onActivityResult, which replaces the matching field and redraws its row. Saving runs the checks
 * in toSavePre, copies form state into a MaintainRecordInfoRetBean through updateRecordInfoBean,
 * sends an add or edit request, and posts an EditMaintainRecordEvent.
 */
package com.draradex.solarmanpro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.richtextlib.bean.FontStyle;
import com.draradex.richtextlib.handle.CustomHtml;
import com.draradex.richtextlib.handle.RichEditImageGetter;
import com.draradex.richtextlib.view.FontStylePanel;
import com.draradex.richtextlib.view.RichEditText;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.constant.Constant;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.event.EditMaintainRecordEvent;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.MaintainHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.pop.AddImagePop;
import com.draradex.solarmanpro.pop.TopListPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.BitmapUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FileUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 运维记录-编辑
 */
public class MaintainRecordEditMainActivity extends AbstractActivity implements FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {

    /**
     * Mode of the screen. It decides the title, whether initView fetches the current user or the
     * record, how updateUI builds the lists, and which request toSave sends. onCreate falls back
     * to ADD when the launch bundle carries no mode.
     */
    public enum ActionType {
        ADD, // 添加
        EDIT, // 编辑
    }

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvBack)
    SubTextView tvBack;
    @BindView(R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.lyPerson)
    LinearLayout lyPerson;
    @BindView(R.id.tvPerson)
    SubTextView tvPerson;
    @BindView(R.id.lySystem)
    LinearLayout lySystem;
    /**
     * Divider above the object row; it is visible only while a system is chosen, and
     * clearObjectInfo hides it together with the object row.
     */
    @BindView(R.id.dlSystem)
    View dlSystem;
    @BindView(R.id.tvSystem)
    SubTextView tvSystem;
    @BindView(R.id.lyObject)
    LinearLayout lyObject;
    @BindView(R.id.tvObject)
    SubTextView tvObject;
    @BindView(R.id.lyMaintainTime)
    LinearLayout lyMaintainTime;
    @BindView(R.id.tvMaintainTime)
    SubTextView tvMaintainTime;
    @BindView(R.id.lySystemType)
    LinearLayout lySystemType;
    @BindView(R.id.tvSystemType)
    SubTextView tvSystemType;
    @BindView(R.id.lyObjectType)
    LinearLayout lyObjectType;
    @BindView(R.id.tvObjectType)
    SubTextView tvObjectType;
    @BindView(R.id.tvRemark)
    SubTextView tvRemark;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.fontStylePanel)
    FontStylePanel fontStylePanel;

    @BindView(R.id.lyBottom)
    RelativeLayout lyBottom;
    // 最外层的父布局（用于显示PopupWindow）
    @BindView(R.id.ryRoot)
    RelativeLayout ryRoot;

    private ActionType actionType; // 操作类型
    private String recordId; // ID
    private String recordName; // 名称
    /**
     * Server copy of the record being edited. In EDIT mode it seeds updateUI, and it is also the
     * very bean that updateRecordInfoBean overwrites and editMaintainRecord sends. In ADD mode it
     * stays null and each save builds a fresh bean.
     */
    private MaintainRecordInfoRetBean recordInfoRetBean;
    /**
     * Only the first person's name and the list size are shown, and saving needs at least one
     * entry.
     */
    private List<UserInfoBean> personInfoList = new ArrayList<>(); // 执行人信息
    /**
     * Only element 0 is read as the chosen system; its ID becomes systemId.
     */
    private List<PlantBaseBean> plantInfoList = new ArrayList<>(); // 系统信息
    /**
     * Used when the object type is 1; the list is cleared in place whenever the chosen plant
     * changes or no system is left.
     */
    private List<DeviceBaseBean> deviceInfoList = new ArrayList<>(); // 设备信息
    private String objectText; // 其他对象内容（对象类型为其他时使用）
    /**
     * Zero means unset: updateMaintainDate replaces it with the current time in maintainTimeZone,
     * and updateRecordInfoBean writes only positive values to the record.
     */
    private long maintainTime = 0L; // 运维时间
    private TimeZone maintainTimeZone = null; // 运维时间对应的时区
    /**
     * An empty value hides the object row, blocks object selection and fails validation.
     * updateSystem also compares it with the newly chosen plant's ID to detect a change of plant.
     */
    private String systemId; // 系统ID
    /**
     * The type picker offers only 1. Any other value can only come from a loaded record, and it
     * makes the system row show the record's system name instead of a plant.
     */
    private int curSystemType = 1; // 系统类型
    private int curObjectType = 1; // 系统对象类型
    private String remark; // 备注

    /**
     * One pop-up is shared by both type pickers, so each show method dismisses a visible one
     * before replacing it.
     */
    private TopListPop mTopListPop;

    /**
     * Both limits are handed to richEditText in initView.
     */
    private static final int MAX_CONTENT_LENGTH = 2500; // 最大输入内容长度
    private static final int MAX_IMAGE_LENGTH = 25; // 最大输入图片数量
    private int contentLength = 0; // 当前输入的内容长度
    /**
     * Kept current by the editor's onContentImageChange callback; insertImg compares it with
     * MAX_IMAGE_LENGTH before offering another image.
     */
    private int imageLength = 0; // 当前输入的图片数量
    /**
     * Quality passed to BitmapUtil.saveBitmap when a picked or captured image is rewritten before
     * upload.
     */
    private static final int IMAGE_QUALITY = 70; // 图片压缩比（0~100）
    /**
     * Evaluated once, when the activity object is constructed; initView builds a fixed folder and
     * two fixed file names under it, so every pick reuses the same files.
     */
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String imageBasePath = "";
    /**
     * Camera output target; the camera app writes the full photo here.
     */
    private String imagePath = "";
    /**
     * Rewritten, downsampled copy that is actually uploaded. Both files are deleted before each
     * new pick and after a successful upload.
     */
    private String imageOriginalPath = "";
    private AddImagePop addImagePop;

    /**
     * Created in initView; methods that call them recreate a service if it is null.
     */
    private UserServiceImpl userService;
    private OperationServiceImpl operationService;
    private CommonServiceImpl commonService;

    /**
     * 添加新的运维记录（带默认系统）
     *
     * @param activity
     */
    public static void startFromByAdd(Activity activity, List<PlantBaseBean> plantInfoList) {
        // Presets a plant for a new record. plantInfoList must be an ArrayList at runtime, or the
        // cast throws ClassCastException. In ADD mode updateUI keeps these lists, so the system
        // row starts filled.
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.ADD);
        bundle.putParcelableArrayList("plantInfoList", (ArrayList<? extends Parcelable>) plantInfoList);
        AppUtil.startActivity_(activity, MaintainRecordEditMainActivity.class, bundle);
    }

    /**
     * 添加新的运维记录（带默认系统和设备）
     *
     * @param activity
     */
    public static void startFromByAdd(Activity activity, List<PlantBaseBean> plantInfoList, List<DeviceBaseBean> deviceInfoList) {
        // Presets a plant and devices. updateUI keeps the devices only when the plant list is
        // non-empty; with no plant they are cleared.
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.ADD);
        bundle.putParcelableArrayList("plantInfoList", (ArrayList<? extends Parcelable>) plantInfoList);
        bundle.putParcelableArrayList("deviceInfoList", (ArrayList<? extends Parcelable>) deviceInfoList);
        AppUtil.startActivity_(activity, MaintainRecordEditMainActivity.class, bundle);
    }

    /**
     * 添加新的运维记录
     *
     * @param activity
     */
    public static void startFromByAdd(Activity activity) {
        // Neither list is put in the bundle, so onCreate reads null for both and updateUI replaces
        // them with empty lists.
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.ADD);
        AppUtil.startActivity_(activity, MaintainRecordEditMainActivity.class, bundle);
    }

    /**
     * 编辑已存在的运维记录
     *
     * @param activity
     * @param recordId 记录ID
     */
    public static void startFromByEdit(Activity activity, String recordId, String recordName, MaintainRecordInfoRetBean recordInfoRetBean) {
        // recordInfoRetBean may be null; initView then loads the record by recordId through doGet
        // instead of drawing at once.
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        bundle.putString("recordName", recordName);
        bundle.putParcelable("recordInfoRetBean", recordInfoRetBean);
        bundle.putSerializable("actionType", ActionType.EDIT);
        AppUtil.startActivity_(activity, MaintainRecordEditMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_edit_main_activity);
        // Views must be bound before initView runs, because it configures the panel, the editor
        // and the title immediately.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        // A missing key yields a null list or an empty recordId and recordName; the later steps
        // treat those as "nothing chosen".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            recordId = bundle.getString("recordId", "");
            recordName = bundle.getString("recordName", "");
            recordInfoRetBean = bundle.getParcelable("recordInfoRetBean");
            plantInfoList = bundle.getParcelableArrayList("plantInfoList");
            deviceInfoList = bundle.getParcelableArrayList("deviceInfoList");
        }

        if (actionType == null) {
            actionType = ActionType.ADD;
        }

        initView();
    }

    private void initView() {
        userService = new UserServiceImpl(mPActivity);
        operationService = new OperationServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);

        // Example: with an external storage root of /storage/emulated/0, imagePath becomes
        // /storage/emulated/0/sinengbusiness/maintain_picture.jpg.
        imageBasePath = basePath + "/sinengbusiness";
        imagePath = imageBasePath +"/maintain_picture.jpg";
        imageOriginalPath = imageBasePath +"/maintain_picture_original.jpg";

        // This activity receives both the panel's style and image actions and the editor's change
        // callbacks. The panel starts invisible.
        fontStylePanel.setOnFontPanelListener(this);
        fontStylePanel.setImagePanelEnabled(true); // 设置插入图片按钮可显示
        fontStylePanel.setFontStylePanelVisibility(View.INVISIBLE);
        richEditText.setOnSelectChangeListener(this);
        richEditText.setContentMaxLength(MAX_CONTENT_LENGTH);
        richEditText.setImageMaxLength(MAX_IMAGE_LENGTH);

        // A business time zone ID saved in preferences takes precedence; an empty or invalid value
        // falls back to the device default. The zone is used to show the time, to bound the date
        // picker and to send the zone ID on save.
        String timeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, ""); // 时区ID
        maintainTimeZone = StringUtil.isStringValueValid(timeZoneId) ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
        if (maintainTimeZone == null) {
            maintainTimeZone = TimeZone.getDefault();
        }

        // A new record is drawn at once with plant and device types, then the current user is
        // fetched to fill the person row.
        if (ActionType.ADD == actionType) {
            tvTitle.setText(getResources().getString(R.string.maintain_record_edit_main_text2));

            curSystemType = 1;
            curObjectType = 1;
            updateUI();
            doGetUserInfo();
        } else if (ActionType.EDIT == actionType) {
            tvTitle.setText(getResources().getString(R.string.maintain_record_edit_main_text3));

            // A bean handed over by the caller saves the network round trip.
            if (recordInfoRetBean == null) {
                doGet();
            } else {
                updateUI();
            }
        }
    }

    /**
     * 获取运维记录信息
     */
    private void doGet() {
        // Without an ID nothing is fetched; updateUI is then never called, and the fields keep
        // their layout defaults.
        if (TextUtils.isEmpty(recordId)) {
            return;
        }

        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }

        operationService.getMaintainRecordInfo(recordId, true).subscribe(new CommonSubscriber<MaintainRecordInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(MaintainRecordInfoRetBean maintainRecordInfoRetBean) {
                // Stored before updateUI because updateUI reads this field. editMaintainRecord
                // later sends this same object.
                recordInfoRetBean = maintainRecordInfoRetBean;
                updateUI();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取用户信息（新建时，默认为当前用户信息）
     */
    private void doGetUserInfo() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // Requests the signed-in user's info, passing the app language.
        userService.getUserInfo(AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<UserInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UserInfoRetBean userInfoRetBean) {
                // Only a user with a non-empty ID is used, and only while no person is chosen yet,
                // so a selection already returned from the person screen is not overwritten.
                if (userInfoRetBean != null && userInfoRetBean.getUserInfo() != null && !TextUtils.isEmpty(userInfoRetBean.getUserInfo().getId())) {
                    if (personInfoList == null || personInfoList.isEmpty()) {
                        personInfoList = new ArrayList<>();
                        personInfoList.add(userInfoRetBean.getUserInfo());
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Redrawing here rather than in onRightReturn also refreshes the row when the
                // response adds nobody.
                updatePerson();
            }
        });
    }

    /**
     * Redraws the whole form from state. In EDIT mode it first rebuilds the three lists from
     * recordInfoRetBean, where persons come as parallel ID, name and photo lists and devices as
     * detail beans; in ADD mode it keeps the lists given at launch. It then sets the name and
     * editor content and redraws the derived rows. systemId has to be set before updateSystem
     * runs, so that loaded devices are not taken for a change of plant.
     */
    private void updateUI() {
        // Resource limit used to cut an over-long stored name before it is shown.
        int maxNameLength = getResources().getInteger(R.integer.edit_text_input_max_length);
        // Reset on every call so values from an earlier draw don't carry over; EDIT mode refills
        // them from the record.
        objectText = "";
        remark = "";
        String content = "";

        if (ActionType.EDIT == actionType) {
            // EDIT mode always rebuilds from the record, discarding whatever the lists held
            // before.
            personInfoList = new ArrayList<>();
            plantInfoList = new ArrayList<>();
            deviceInfoList = new ArrayList<>();

            if (recordInfoRetBean != null) {
                if (recordInfoRetBean.getPersonIds() != null && !recordInfoRetBean.getPersonIds().isEmpty()) {
                    // Names and photos are matched to IDs by index, and a shorter name or photo
                    // list leaves "" for the rest. Example: IDs [5, 7] with names ["A"] give
                    // persons (5, "A") and (7, "").
                    for (int i = 0; i < recordInfoRetBean.getPersonIds().size(); i++) {
                        Long curId = recordInfoRetBean.getPersonIds().get(i);
                        String curName = "";
                        String curPhoto = "";
                        if (recordInfoRetBean.getPersonNames() != null && recordInfoRetBean.getPersonNames().size() > i) {
                            curName = recordInfoRetBean.getPersonNames().get(i);
                        }
                        if (recordInfoRetBean.getPersonPhotos() != null && recordInfoRetBean.getPersonPhotos().size() > i) {
                            curPhoto = recordInfoRetBean.getPersonPhotos().get(i);
                        }
                        personInfoList.add(new UserInfoBean(String.valueOf(curId), curName, curPhoto));
                    }
                } else {
                    personInfoList.clear();
                }

                if (!TextUtils.isEmpty(recordInfoRetBean.getName())) {
                    recordName = recordInfoRetBean.getName();
                }
                if (recordInfoRetBean.getTime() != null) {
                    maintainTime = recordInfoRetBean.getTime();
                }
                TextUtils.isEmpty(recordInfoRetBean.getTimezone());

                // Example: a systemType of "1" gives 1, and the plant row is then built from the
                // record's system ID and name.
                curSystemType = StringUtil.getIntValue(recordInfoRetBean.getSystemType()); // 1：电站

                if (curSystemType == 1) {
                    if (!TextUtils.isEmpty(recordInfoRetBean.getSystemTypeId())) {
                        plantInfoList.add(new PlantBaseBean(recordInfoRetBean.getSystemTypeId(), recordInfoRetBean.getSystemTypeName()));
                    }
                }
                // May be overwritten by updateSystem below, which decides the final text from
                // curSystemType.
                tvSystem.setText(StringUtil.formatStr(recordInfoRetBean.getSystemTypeName()));
                // Setting this before updateSystem makes it find the same ID in plantInfoList, so
                // the devices loaded below are kept.
                systemId = recordInfoRetBean.getSystemTypeId();

                // Any value other than 1 is handled as free text below.
                curObjectType = StringUtil.getIntValue(recordInfoRetBean.getObjectType()); // 1：设备，2：其他

                if (curObjectType == 1) {
                    if (recordInfoRetBean.getDeviceDetailList() != null && !recordInfoRetBean.getDeviceDetailList().isEmpty()) {
                        for (MaintainRecordInfoRetBean.DeviceDetailListBean deviceDetailListBean : recordInfoRetBean.getDeviceDetailList()) {
                            // Device entries without an ID are dropped, and a missing name falls
                            // back to the device-type name from DeviceHelper.
                            if (deviceDetailListBean != null && !TextUtils.isEmpty(deviceDetailListBean.getId())) {
                                String curName = deviceDetailListBean.getName();
                                if (TextUtils.isEmpty(curName)) {
                                    curName = DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, deviceDetailListBean.getType());
                                }
                                deviceInfoList.add(new DeviceBaseBean(deviceDetailListBean.getId(), deviceDetailListBean.getType(), curName, deviceDetailListBean.getSerialNumber()));
                            }
                        }
                    }
                } else {
                    if (recordInfoRetBean.getObjectNameList() != null && !recordInfoRetBean.getObjectNameList().isEmpty()) {
                        // Only the first entry is used as the free-text object, which matches the
                        // single-element list that updateRecordInfoBean sends for type 2.
                        objectText = recordInfoRetBean.getObjectNameList().get(0); // 获取其他对象内容
                    }
                }

                // Content is HTML and is parsed into spans below.
                content = recordInfoRetBean.getContent();
                remark = recordInfoRetBean.getRemarks();
            }
        } else if (ActionType.ADD == actionType) {
            if (personInfoList == null) {
                personInfoList = new ArrayList<>();
            }
            // Devices only make sense under a plant, so preset devices are discarded when no
            // preset plant came with them.
            if (plantInfoList == null || plantInfoList.isEmpty()) {
                if (deviceInfoList != null) {
                    deviceInfoList.clear();
                }
            }
            if (plantInfoList == null) {
                plantInfoList = new ArrayList<>();
            }
            if (deviceInfoList == null) {
                deviceInfoList = new ArrayList<>();
            }
        }

        // Same fallback as in initView, for calls where the zone is still unset.
        if (maintainTimeZone == null) {
            String timeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, ""); // 时区ID
            maintainTimeZone = StringUtil.isStringValueValid(timeZoneId) ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
            if (maintainTimeZone == null) {
                maintainTimeZone = TimeZone.getDefault();
            }
        }

        if (TextUtils.isEmpty(recordName)) {
            etName.setText("");
        } else {
            String curText = recordName;
            // Example: with a limit of 50 and a 60-character stored name, only the first 50
            // characters are shown.
            if (curText.length() > maxNameLength) {
                curText = curText.substring(0, maxNameLength);
            }
            etName.setText(StringUtil.formatStr(curText, ""));
        }

        // 设置富文本编辑器内容
        if (!TextUtils.isEmpty(content)) {
            // CustomHtml parses the stored HTML in legacy mode, and RichEditImageGetter loads
            // embedded images into richEditText; on save, updateRecordInfoBean turns the editor
            // text back into HTML.
            Spanned spanned = CustomHtml.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, new RichEditImageGetter(this, richEditText), null);
            richEditText.setText(spanned);
        } else {
            richEditText.setText("");
        }

        if (remark == null) {
            remark = "";
        }

        // updateSystem calls updateObject itself; the final updateObject call redraws the object
        // row again from the same state.
        updatePerson();
        updateMaintainDate();
        updateTypeView();
        updateSystem();
        updateObject();
    }

    /**
     * 更新人员
     */
    private void updatePerson() {
        if (personInfoList != null && !personInfoList.isEmpty()) {
            // Example: with three persons, the first one's name and 3 fill the format string.
            tvPerson.setText(String.format(getResources().getString(R.string.maintain_record_edit_main_text16), StringUtil.formatStr(personInfoList.get(0).getName()), personInfoList.size()));
        } else {
            tvPerson.setText(getResources().getString(R.string.maintain_record_edit_main_text6));
        }
    }

    /**
     * 更新系统
     */
    private void updateSystem() {
        // This default text is used only for non-plant system types; it becomes "--" when the
        // record names a system ID.
        String text = getResources().getString(R.string.maintain_record_edit_main_text9);
        if (recordInfoRetBean != null && !TextUtils.isEmpty(recordInfoRetBean.getSystemTypeId())) {
            text = "--";
        }

        if (curSystemType == 1) {
            if (plantInfoList != null && !plantInfoList.isEmpty()) {
                if (plantInfoList.get(0) != null) {
                    // A plant different from the previous systemId clears devices and object text,
                    // because they belonged to the old plant. A null systemId, as on the first
                    // draw in ADD mode, skips the clear, so devices preset at launch survive.
                    if (systemId != null && !systemId.equals(plantInfoList.get(0).getId())) {
                        clearObjectInfo();
                    }
                    systemId = plantInfoList.get(0).getId();
                    tvSystem.setText(StringUtil.formatStr(plantInfoList.get(0).getName()));
                } else {
                    // A null first entry counts as no usable system, though the row shows "--"
                    // rather than the placeholder.
                    systemId = "";
                    tvSystem.setText("--");
                }
            } else {
                // Emptying systemId makes updateObject below hide the object row and clear the
                // objects.
                systemId = "";
                tvSystem.setText(getResources().getString(R.string.maintain_record_edit_main_text9));
            }
        } else {
            // 除“电站”之外，更多的其他“系统类型”
            if (recordInfoRetBean != null) {
                tvSystem.setText(StringUtil.formatStr(recordInfoRetBean.getSystemTypeName(), text));
            }
        }
        updateObject();
    }

    /**
     * 更新对象
     */
    private void updateObject() {
        // An empty systemId hides the divider and object row and clears the objects through
        // clearObjectInfo.
        if (TextUtils.isEmpty(systemId)) {
            // 系统为空时，隐藏分割线和对象
            clearObjectInfo();
        } else {
            // 系统不为空时，显示分割线和对象
            dlSystem.setVisibility(View.VISIBLE);
            lyObject.setVisibility(View.VISIBLE);
        }

        // Type 1 shows the first device's name and serial with the device count, or the plain
        // label when there are no devices; other types show objectText or a placeholder.
        if (curObjectType == 1) {
            tvObject.setText(getResources().getString(R.string.maintain_record_edit_main_text11));
            if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
                DeviceBaseBean deviceBaseBean = deviceInfoList.get(0);
                // Example: a first device named "Inverter" with serial "S1", out of 2 devices,
                // gives curText "InverterS1" and a count of 2.
                String curText = "--";
                if (deviceBaseBean != null) {
                    String curName = deviceBaseBean.getName();
                    if (TextUtils.isEmpty(curName)) {
                        curName = DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, deviceBaseBean.getType());
                    }
                    curText = StringUtil.formatStr(curName) + StringUtil.formatStr(deviceBaseBean.getSerialNumber());
                }
                tvObject.setText(String.format(getResources().getString(R.string.maintain_record_edit_main_text17), StringUtil.formatStr(curText), deviceInfoList.size()));
            }
        } else {
            tvObject.setText(StringUtil.formatStr(objectText, getResources().getString(R.string.maintain_record_edit_main_text12)));
        }
    }

    /**
     * 清除对象信息
     */
    private void clearObjectInfo() {
        // INVISIBLE keeps the divider's space in the layout, while GONE removes the object row
        // entirely.
        dlSystem.setVisibility(View.INVISIBLE);
        lyObject.setVisibility(View.GONE);

        // Cleared in place, so any other holder of this list also sees it empty.
        if (deviceInfoList != null) {
            deviceInfoList.clear();
        }
        objectText = "";
    }

    private void updateTypeView() {
        // Both labels are looked up by MaintainHelper from the current type codes.
        tvSystemType.setText(StringUtil.formatStr(MaintainHelper.parseMaintainSystemTypeStr(mPActivity, curSystemType)));
        tvObjectType.setText(StringUtil.formatStr(MaintainHelper.parseMaintainObjectTypeStr(mPActivity, curObjectType)));
    }

    private void updateMaintainDate() {
        // A zero or negative time counts as unset and becomes the current time, so a new record
        // defaults to now.
        if (maintainTime <= 0L) {
            maintainTime = DateTimeUtil.getUTCSecondCurrentDate(maintainTimeZone);
        }
        // Shown in maintainTimeZone with the pattern yyyy/MM/dd HH:mm.
        tvMaintainTime.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(maintainTime, "yyyy/MM/dd HH:mm", maintainTimeZone));
    }

    private void showSystemTypeListPop() {
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }

        // Only type 1 is offered, marked as selected when it is current. The click position
        // indexes this list to read the chosen type back.
        final List<SingleListEntity> entities = new ArrayList<>();
        entities.add(new SingleListEntity(1, MaintainHelper.parseMaintainSystemTypeStr(mPActivity, 1), curSystemType == 1));
        mTopListPop = new TopListPop(mPActivity, entities, false, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entities != null && entities.size() > position) {
                    // Redraws the type label and then the system row; updateSystem redraws the
                    // object row as well.
                    curSystemType = entities.get(position).getType();
                    updateTypeView();
                    updateSystem();
                }
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mTopListPop.showAsDropDown(lySystemType);
    }

    private void showObjectTypeListPop() {
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }

        final List<SingleListEntity> entities = new ArrayList<>();
        // Two object types are offered. Switching redraws the label and object row but keeps both
        // the devices and objectText, while save sends only the data for the chosen type.
        entities.add(new SingleListEntity(1, MaintainHelper.parseMaintainObjectTypeStr(mPActivity, 1), curObjectType == 1));
        entities.add(new SingleListEntity(2, MaintainHelper.parseMaintainObjectTypeStr(mPActivity, 2), curObjectType == 2));

        mTopListPop = new TopListPop(mPActivity, entities, false, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entities != null && entities.size() > position) {
                    curObjectType = entities.get(position).getType();
                    updateTypeView();
                    updateObject();
                }
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mTopListPop.showAsDropDown(lyObjectType);
    }

    private void showDatePickView() {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        long currentDate = DateTimeUtil.getCurrentDateLong();
        // 3600 × 1000 = 3,600,000 ms.
        long millisecond = BigDecimalUtil.multiply(3600L, 1000L); // 1小时的毫秒数
        // 24 × 3,600,000 = 86,400,000 ms.
        long day = BigDecimalUtil.multiply(24L, millisecond); // 一天的毫秒数
        // 30 × 86,400,000 = 2,592,000,000 ms.
        long month = BigDecimalUtil.multiply(30L, day); // 近似算作30天
        // 365 × 86,400,000 = 31,536,000,000 ms.
        long year = BigDecimalUtil.multiply(365L, day); // 近似算作365天

        // 往前最多只能选择6个月，往后最多只能选择一年
        long startTime = BigDecimalUtil.subtract(currentDate, BigDecimalUtil.multiply(6L, month));
        // Example: the selectable range runs from now minus 180 days to now plus 365 days.
        long endTime = BigDecimalUtil.add(currentDate, BigDecimalUtil.multiply(1L, year));

        Calendar startDate = Calendar.getInstance();
        // The bounds carry maintainTimeZone so their calendar fields are computed in the record's
        // zone.
        startDate.setTimeZone(maintainTimeZone);
        startDate.setTime(new Date(startTime));

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeZone(maintainTimeZone);
        endDate.setTime(new Date(endTime));

        Calendar curDate = Calendar.getInstance();
        curDate.setTime(new Date(currentDate));

        TimePickerView pickerView = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // The picked Date is turned into maintainTime through DateTimeUtil and then
                    // redisplayed. Cancelling the picker leaves maintainTime unchanged.
                    maintainTime = DateTimeUtil.getUTCSecondFromDate(date);
                    updateMaintainDate();
                }
            }
        }).setSubmitText(getResources().getString(R.string.pickerview_submit))//确定按钮文字
                .setCancelText(getResources().getString(R.string.pickerview_cancel))//取消按钮文字
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)//显示类型
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(15)//滚轮文字大小
                .setDate(curDate)
                .setRangDate(startDate, endDate)
                .build();
        if (pickerView != null) {
            pickerView.show();
        }
    }

    /**
     * 验证是否可以添加系统
     *
     * @param plantInfoBean
     */
    private void checkIsCanAddPlant(PlantBaseBean plantInfoBean) {
        // A null or ID-less plant is ignored.
        if (plantInfoBean == null || TextUtils.isEmpty(plantInfoBean.getId())) {
            return;
        }
        boolean isCanAdd = false;

        if (plantInfoList == null || plantInfoList.isEmpty()) {
            isCanAdd = true;
        } else {
            // The plant is added only if no existing entry has the same ID.
            isCanAdd = true; // 更新为可以添加
            for (PlantBaseBean plantBaseBean : plantInfoList) {
                if (plantBaseBean != null && plantInfoBean.getId().equals(plantBaseBean.getId())) {
                    // 如果之前已经有了该电站，则表示不可以再添加
                    isCanAdd = false;
                    break;
                }
            }
        }

        if (isCanAdd) {
            // 可以添加
            if (plantInfoList == null) {
                plantInfoList = new ArrayList<>();
            }
            // An empty list gets the plant appended; otherwise the last entry is replaced, so the
            // list never grows past its current size, or past one when starting empty. Example:
            // [A] plus B gives [B], while [A] plus A stays [A].
            if (plantInfoList.size() < 1) {
                plantInfoList.add(plantInfoBean);
            } else {
                plantInfoList.remove(plantInfoList.get(plantInfoList.size() - 1));
                plantInfoList.add(plantInfoBean);
            }
        }
    }

    /**
     * Checks the required fields in order and stops at the first failure with a toast: name,
     * non-blank editor text, at least one person, a plant when the system type is 1, a non-empty
     * systemId, then devices for object type 1 or objectText for type 2. toSave runs only when
     * every check passes.
     */
    private void toSavePre() {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text20));
            return;
        }

        // Content counts as present only when the editor's trimmed plain text is non-empty.
        boolean hasContent = richEditText.getEditableText() != null && !TextUtils.isEmpty(richEditText.getEditableText().toString().trim());
        if (!hasContent) {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text21));
            return;
        }

        if (personInfoList == null || personInfoList.isEmpty()) {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text22));
            return;
        }

        if (curSystemType == 1) {
            // 系统类型为电站时，系统需要进行验证
            if (plantInfoList == null || plantInfoList.isEmpty()) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text23));
                return;
            }
        }
        // Checked for every system type, because the object and the save both depend on systemId.
        if (TextUtils.isEmpty(systemId)) {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text23));
            return;
        }
        if (curObjectType == 1) {
            // 对象类型为设备时，设备需要进行验证
            if (deviceInfoList == null || deviceInfoList.isEmpty()) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text24));
                return;
            }
        } else if (curObjectType == 2) {
            if (TextUtils.isEmpty(objectText)) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text24));
                return;
            }
        }

        toSave();
    }

    /**
     * 保存相关信息到云端服务器
     */
    private void toSave() {
        // actionType is never null here, since onCreate defaults it to ADD.
        if (ActionType.ADD == actionType) {
            addMaintainRecord();
        } else if (ActionType.EDIT == actionType) {
            editMaintainRecord();
        }
    }

    /**
     * 新增运维信息到云端服务器
     */
    private void addMaintainRecord() {
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }

        // A new bean is built from the form on each add attempt.
        MaintainRecordInfoRetBean tempRecordInfoRetBean = new MaintainRecordInfoRetBean();
        updateRecordInfoBean(tempRecordInfoRetBean);

        operationService.addMaintainRecord(tempRecordInfoRetBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text25));

                // getCommon carries the new record's ID; the event and the detail screen both use
                // it, and toMaintainRecordDetail does nothing when it is empty.
                if (commonStringRetBean != null) {
                    EventBus.getDefault().post(new EditMaintainRecordEvent(commonStringRetBean.getCommon(), etName.getText().toString().trim()));
                    toMaintainRecordDetail(commonStringRetBean.getCommon(), etName.getText().toString().trim());
                }

                // Finishes after a successful add, including when the response body is null and no
                // detail screen opens.
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int code, CommonStringRetBean commonStringRetBean) {
                super.onErrorReturn(code, commonStringRetBean);
            }
        });
    }

    /**
     * 跳转到运维记录详情页
     *
     * @param id
     * @param name
     */
    private void toMaintainRecordDetail(String id, String name) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        MaintainRecordMainActivity.startFrom(mPActivity, id, name);
    }

    /**
     * 编辑已存在的信息到云端服务器
     */
    private void editMaintainRecord() {
        // Needs both the ID and a loaded bean; without them the save returns without a request or
        // a toast.
        if (TextUtils.isEmpty(recordId) || recordInfoRetBean == null) {
            return;
        }
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }

        // Updates the loaded bean in place, so fields that updateRecordInfoBean does not set keep
        // their loaded values in the request.
        updateRecordInfoBean(recordInfoRetBean);

        operationService.editMaintainRecord(recordInfoRetBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text25));
                // The event carries recordId and the recordName field from launch or from the
                // loaded record.
                EventBus.getDefault().post(new EditMaintainRecordEvent(recordId, recordName));
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int code, BaseRetBean baseRetBean) {
                super.onErrorReturn(code, baseRetBean);
            }
        });
    }

    /**
     * 根据页面显示的相关信息设置recordInfoRetBean中的相关信息
     *
     * @param recordInfoRetBean 待设置的model
     */
    private void updateRecordInfoBean(MaintainRecordInfoRetBean recordInfoRetBean) {
        // Copies form state into the given bean: name, person IDs, system type and plant, object
        // type with devices or text, HTML content, remark, time and zone ID. Most parts are set
        // only when there is data, so a non-plant system type, for example, leaves the bean's
        // systemTypeId as it was.
        if (recordInfoRetBean == null) {
            return;
        }

        recordInfoRetBean.setName(etName.getText().toString().trim());

        List<Long> personIds = new ArrayList<>();
        if (personInfoList != null && !personInfoList.isEmpty()) {
            for (UserInfoBean userInfoBean : personInfoList) {
                // An ID is sent only when getLongValue with a default of -1 yields a positive
                // number; zero and the default are dropped.
                if (userInfoBean != null && StringUtil.getLongValue(userInfoBean.getId(), -1L) > 0) {
                    personIds.add(StringUtil.getLongValue(userInfoBean.getId()));
                }
            }
        }
        recordInfoRetBean.setPersonIds(personIds);

        recordInfoRetBean.setSystemType(String.valueOf(curSystemType));
        if (curSystemType == 1) {
            if (plantInfoList != null && !plantInfoList.isEmpty() && plantInfoList.get(0) != null) {
                String searchTypeId = plantInfoList.get(0).getId();
                String searchTypeName = plantInfoList.get(0).getName();
                if (!TextUtils.isEmpty(searchTypeId)) {
                    recordInfoRetBean.setSystemTypeId(searchTypeId);
                    recordInfoRetBean.setSystemTypeName(searchTypeName);
                }
            }
        }

        recordInfoRetBean.setObjectType(String.valueOf(curObjectType));
        if (curObjectType == 1) {
            if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
                List<MaintainRecordInfoRetBean.DeviceDetailListBean> listBeanList = new ArrayList<>(); // 设备
                // For devices, objectNameList carries the device IDs in the same order as the
                // detail list.
                List<String> deviceIds = new ArrayList<>(); // 设备ID（同：objectNameList）
                for (DeviceBaseBean deviceBaseBean : deviceInfoList) {
                    if (deviceBaseBean != null && !TextUtils.isEmpty(deviceBaseBean.getId())) {
                        MaintainRecordInfoRetBean.DeviceDetailListBean deviceDetailBean = new MaintainRecordInfoRetBean.DeviceDetailListBean(deviceBaseBean.getId(), deviceBaseBean.getType(),
                                deviceBaseBean.getName(), deviceBaseBean.getSerialNumber());
                        listBeanList.add(deviceDetailBean);
                        deviceIds.add(deviceBaseBean.getId());
                    }
                }
                recordInfoRetBean.setDeviceDetailList(listBeanList);
                recordInfoRetBean.setObjectNameList(deviceIds);
            }
        } else if (curObjectType == 2) {
            List<String> objectNames = new ArrayList<>();
            // Type 2 sends a one-element list holding objectText, the same element 0 that updateUI
            // reads back.
            objectNames.add(objectText); // 设置其他信息内容

            recordInfoRetBean.setObjectNameList(objectNames);
        }

        // The editor spans are written as HTML with consecutive paragraph lines, the form that
        // updateUI parses back.
        recordInfoRetBean.setContent(CustomHtml.toHtml(richEditText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));
        recordInfoRetBean.setRemarks(remark == null ? "" : remark);

        // The time is sent only when set. The zone falls back to the device default, so a zone ID
        // is always sent.
        if (maintainTime > 0) {
            recordInfoRetBean.setTime(maintainTime);
        }

        if (maintainTimeZone == null) {
            maintainTimeZone = TimeZone.getDefault();
        }
        recordInfoRetBean.setTimezone(maintainTimeZone.getID());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored, so cancelling a sub-screen keeps the current
        // state.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 79) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The returned list replaces the current one. A missing key gives null,
                        // which updatePerson shows as the empty placeholder.
                        personInfoList = bundle.getParcelableArrayList("personInfoList");
                        updatePerson();
                    }
                }
            } else if (requestCode == 80) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // After the list is replaced, updateSystem compares the new first plant
                        // with systemId to decide whether to clear the devices.
                        plantInfoList = bundle.getParcelableArrayList("plantInfoList");
                        updateSystem();
                    }
                }
            } else if (requestCode == 84) {
                // 新增电站
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // A single returned plant is merged through checkIsCanAddPlant instead of
                        // replacing the list.
                        checkIsCanAddPlant(bundle.getParcelable("plantInfoBean"));
                        updateSystem();
                    }
                }
            } else if (requestCode == 81) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The device selection replaces the list, and the object row is redrawn.
                        deviceInfoList = bundle.getParcelableArrayList("deviceInfoList");
                        updateObject();
                    }
                }
            } else if (requestCode == 82) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        objectText = bundle.getString("objectText");
                        updateObject();
                    }
                }
            } else if (requestCode == 86) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The remark is only stored, because its row shows no text; it is sent on
                        // the next save.
                        remark = bundle.getString("remark");
                    }
                }
            } else if (requestCode == 1001) {
                // The gallery returns the chosen image as a URI in the result data.
                if (data == null || data.getData() == null) {
                    return;
                }

                Uri uri = data.getData();
                if (uri != null) {
                    saveOriginalImage(uri);
                    // Upload reads the file written by saveOriginalImage; if decoding failed, the
                    // file was already deleted before the pick, so the upload shows its failure
                    // toast.
                    uploadOriginalImage();
                }
            } else if (requestCode == 1002) {
                // The camera writes to imagePath, the file given as EXTRA_OUTPUT, so the result
                // data is not read.
                saveOriginalImage(imagePath);
                uploadOriginalImage();
            }
        }
    }

    @OnClick(R.id.lyPerson)
    void onPerson() {
        // The person screen always gets a non-null list to edit.
        if (personInfoList == null) {
            personInfoList = new ArrayList<>();
        }

        MaintainRecordPersonActivity.startFromByEdit(mPActivity, personInfoList);
    }

    @OnClick(R.id.lySystem)
    void onSystem() {
        // Only the plant system type opens a picker; a tap does nothing for other types.
        if (curSystemType == 1) {
            // 选择电站信息
            if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
                if (plantInfoList == null) {
                    plantInfoList = new ArrayList<>();
                }
                // The chosen plant comes back through onActivityResult.
                PlantSearchActivity.startToMaintain(mPActivity);
            } else {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
            }
        }
    }

    @OnClick(R.id.lyObject)
    void onObject() {
        if (curObjectType == 1) {
            // 选择设备信息
            if (TextUtils.isEmpty(systemId)) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text18));
                return;
            }
            if (deviceInfoList == null) {
                deviceInfoList = new ArrayList<>();
            }
            // The current devices are passed so the object screen can start from the existing
            // selection.
            MaintainRecordObjectActivity.startFromByEdit4Device(mPActivity, systemId, deviceInfoList);
        } else {
            // 其他对象则进入对应的页面
            if (TextUtils.isEmpty(systemId)) {
                ToastUtil.showShort(mPActivity, getResources().getString(R.string.maintain_record_edit_main_text18));
                return;
            }
            MaintainRecordObjectActivity.startFromByEdit4Text(mPActivity, systemId, objectText);
        }
    }

    @OnClick(R.id.lyMaintainTime)
    void toPickDate() {
        showDatePickView();
    }

    @OnClick(R.id.lySystemType)
    void onSystemType() {
        showSystemTypeListPop();
    }

    @OnClick(R.id.lyObjectType)
    void onObjectType() {
        showObjectTypeListPop();
    }

    @OnClick(R.id.tvRemark)
    void onRemark() {
        // The current remark is passed so the remark screen can edit it.
        MaintainRecordRemarkActivity.startFrom(mPActivity, remark);
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        toSavePre();
    }

    @OnClick(R.id.tvBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

    /**
     * 权限处理 start
     */
    private void showListPopPre() {
        // Hides the keyboard before the chooser opens at the bottom of the screen.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        // RxPermissions emits one Boolean that is true only when both storage permissions are
        // granted; the image flow reads and writes files under external storage.
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { // 已授权
                            showListPop();
                        } else {
                            ToastUtil.showShort(MyApplication.getAppContext(), getResources().getString(R.string.crop_image_activity_tips1));
                        }
                    }
                });
    }

    /**
     * Offers two choices, type 1 for the gallery and type 2 for the camera. The pop-up is
     * dismissed after an item click or an outside click.
     */
    private void showListPop() {
        if (addImagePop != null && addImagePop.isShowing()) {
            addImagePop.dismiss();
        }

        final List<SingleListEntity> entities = new ArrayList<>();
        entities.add(new SingleListEntity(1, getResources().getString(R.string.add_image_pop_text1)));
        entities.add(new SingleListEntity(2, getResources().getString(R.string.add_image_pop_text2)));
        if (entities.isEmpty()) {
            return;
        }

        addImagePop = new AddImagePop(mPActivity, entities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entities != null && entities.size() > position) {
                    SingleListEntity singleListEntity = entities.get(position);
                    if (singleListEntity != null) {
                        addImagePre(singleListEntity.getType());
                    }
                }

                if (addImagePop != null && addImagePop.isShowing()) {
                    addImagePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addImagePop != null && addImagePop.isShowing()) {
                    addImagePop.dismiss();
                }
            }
        });
        // Anchored to the bottom of the root layout, so it appears above the whole screen.
        addImagePop.showAtLocation(ryRoot, Gravity.BOTTOM, 0, 0);
    }

    private void addImagePre(int listType) {
        switch (listType) {
            case 1: // 从相册选择
                startPickImage();
                break;

            case 2: // 拍照
                startTakePhoto();
                break;
        }
    }

    /**
     * 从相册选择图片
     */
    private void startPickImage() {
        // Creates the folder if it is missing and deletes old files, so a failed pick cannot
        // upload a previous image.
        File file = new File(imageBasePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtil.deleteFile(imagePath);
        FileUtil.deleteFile(imageOriginalPath);

        Intent pickImageIntent = new Intent();
        // From KitKat on, ACTION_PICK is used with the allowed MIME types from Constant; older
        // versions use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pickImageIntent.setType("image/*");
            pickImageIntent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.SUPPORTED_IMAGE_MIME_TYPES);
            pickImageIntent.setAction(Intent.ACTION_PICK);
        } else {
            pickImageIntent.setType("image/*");
            pickImageIntent.setAction(Intent.ACTION_GET_CONTENT);
        }

        try {
            // Without a gallery app, ActivityNotFoundException is caught and a toast is shown.
            startActivityForResult(pickImageIntent, 1001);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);

            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips1));
        }
    }

    /**
     * 检测相机权限是否开启
     */
    private void startTakePhoto() {
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        // Camera permission is requested on every capture; a denial shows a view toast instead.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { // 已授权
                            requestCameraPermissionsSuccess();
                        } else {
                            requestCameraPermissionsFailure();
                        }
                    }
                });
    }

    /**
     * 相机权限完全授权
     */
    private void requestCameraPermissionsSuccess() {
        // Same preparation as for the gallery, so the camera writes into an empty target.
        File file = new File(imageBasePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtil.deleteFile(imagePath);
        FileUtil.deleteFile(imageOriginalPath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(mPActivity, "com.draradex.sinengbusiness.fileProvider", new File(imagePath))
                : Uri.fromFile(new File(imagePath)));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        try {
            // Without a camera app, ActivityNotFoundException is caught and a toast is shown.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);

            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips3));
        }
    }

    /**
     * 未授权
     */
    private void requestCameraPermissionsFailure() {
        ToastUtil.showViewToastShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips2), -1);
    }

    /**
     * 权限处理 end
     */

    /**
     * 根据传入的Uri保存图片
     *
     * @param uri
     */
    private void saveOriginalImage(Uri uri) {
        // Decodes a downsampled bitmap from the content URI and writes it to imageOriginalPath at
        // IMAGE_QUALITY. The bitmap is recycled right after writing to free its pixel memory; a
        // FileNotFoundException is only passed to ExceptionUtil.
        if (uri == null || imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }

        ContentResolver resolver = getContentResolver();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtil.decodeSampledBitmapFromUri(uri, resolver);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
                bitmap = null;
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 根据传入的路径保存图片
     *
     * @param path
     */
    private void saveOriginalImage(String path) {
        // Same as the URI version, but decodes from a file path, used for the camera output in
        // imagePath.
        if (path == null || path.equals("") || imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }

        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtil.decodeSampledBitmapFromFile(path);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
                bitmap = null;
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 上传原始图片（点击插入图片有回调后就上传图片原图）
     */
    private void uploadOriginalImage() {
        // A missing file means nothing was picked or decoding failed; the upload stops with a
        // toast.
        if (imageOriginalPath == null || imageOriginalPath.equals("") || !FileUtil.isExistsFile(imageOriginalPath)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips4));
            return;
        }

        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        File file = new File(imageOriginalPath);
        // MediaType.parse() 里面是上传的文件类型。
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 参数分别为， 请求key ，文件名称 ， RequestBody
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        // Uploads the file as the multipart field "file". On success both temporary files are
        // deleted and the returned URL is inserted into the editor.
        commonService.uploadFile(part, true).subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UploadFileRetBean retBean) {
                // A response without a URL leaves the files in place; the next pick deletes them.
                if (retBean != null && !TextUtils.isEmpty(retBean.getUrl())) {
                    FileUtil.deleteFile(imagePath);
                    FileUtil.deleteFile(imageOriginalPath);
                    toAddImage4RichText(retBean.getUrl());
                }
            }

            @Override
            protected void onErrorReturn(int code, UploadFileRetBean retBean) {
                super.onErrorReturn(code, retBean);
            }
        });
    }

    private void toAddImage4RichText(String url) {
        if (TextUtils.isEmpty(url) || richEditText == null) {
            return;
        }

        // The editor inserts the image from the server URL, so saved HTML refers to the uploaded
        // copy rather than a local file.
        richEditText.setImgByUrl(url);
    }

    // 富文本编辑器交互处理 start
    @Override
    public void setBold(boolean isBold) {
        // Formatting actions from the panel are passed on to the editor for the current selection.
        if (richEditText != null) {
            richEditText.setBold(isBold);
        }
    }

    @Override
    public void setItalic(boolean isItalic) {
        if (richEditText != null) {
            richEditText.setItalic(isItalic);
        }
    }

    @Override
    public void setUnderline(boolean isUnderline) {
        if (richEditText != null) {
            richEditText.setUnderline(isUnderline);
        }
    }

    @Override
    public void setStreak(boolean isStreak) {
        if (richEditText != null) {
            richEditText.setStreak(isStreak);
        }
    }

    @Override
    public void insertImg() {
        // Example: with 25 images already in the editor, a toast shows the limit of 25 and no
        // chooser opens.
        if (imageLength >= MAX_IMAGE_LENGTH) {
            ToastUtil.showShort(mPActivity, String.format(getResources().getString(R.string.maintain_record_edit_main_text19), MAX_IMAGE_LENGTH));
            return;
        }
        // Goes through the storage permission request before the image source chooser.
        showListPopPre();
    }

    @Override
    public void setFontSize(int textSize) {
        if (richEditText != null) {
            richEditText.setFontSize(textSize);
        }
    }

    @Override
    public void setFontColor(int fontColor) {
        if (richEditText != null) {
            richEditText.setFontColor(fontColor);
        }
    }

    @Override
    public void setFontBgColor(int fontBgColor) {
        if (richEditText != null) {
            richEditText.setFontBgColor(fontBgColor);
        }
    }

    @Override
    public void onFontStyleChange(FontStyle fontStyle) {
        if (fontStylePanel != null) {
            // The editor reports the style at the cursor, and the panel's toggles are set to
            // match.
            fontStylePanel.initFontStyle(fontStyle);
        }
    }
    // 富文本编辑器交互处理 end

    // 富文本编辑器的代理处理 start
    @Override
    public void onContentImageChange(int contentLength, int imageCount) {
        // The editor reports its counts here after content changes; insertImg reads imageLength
        // for its limit check.
        this.contentLength = contentLength;
        this.imageLength = imageCount;
    }

    @Override
    public void onSelect(int start, int end) {
    }
    // 富文本编辑器的代理处理 end
}
