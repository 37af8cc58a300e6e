/*
 * Collects the details for a new owner account (email or phone login, display name, user name,
 * owner type, category, country, organization names and role), then on save runs four network
 * calls in a chain. The calls register the user, register an organization owned by that user, bind
 * the chosen role to the new organization, and associate the plant passed in at launch with the id
 * that binding returns. Each step starts only from the previous step's success callback with a
 * non-null value, so any failure or empty reply ends the chain there. Values picked in other
 * screens come back through onActivityResult by request code and update the fields the save path
 * reads.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.BusinessInfoHelper;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.listener.BusinessInfoReceiveListener;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToBusinessReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.BuildRelationshipReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.RegisterOrgReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.RegisterUserReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建新业主
 */

public class CreateNewBusinessActivity extends AbstractActivity {
    /**
     * Picks the login kind for the new account: it sets the input type and title of etEmailPhone,
     * how save validates it, and which slot of UserInfoBean gets the value.
     */
    public enum CreateType {
        EMAIL, PHONE
    }

    /**
     * Starts as EMAIL; the radio group or onReceiveIsChina may switch it, and each switch goes
     * through updateView.
     */
    private CreateType curCreateType = CreateType.EMAIL;
    private String curPhoneAreaName = "";
    /**
     * Default dial prefix. A helper lookup or the phone-code picker (request 44) replaces it, and
     * updatePhoneAreaCode falls back to "86" whenever it is empty.
     */
    private String curPhoneAreaCode = "86";
    /**
     * Owner type and category both default to 1. addOrg stops on values of 0 or below, and picker
     * replies of -1 are ignored, so a positive value is kept.
     */
    private int curBusinessType = 1;
    private int curBusinessCategory = 1;

    /**
     * Country id that addOrg parses to a long and sends as the parent id. It is filled by the
     * location helper or by the country picker (request 47).
     */
    private String curCountryId = "";
    private String curCountryCodeName = "";
    /**
     * Only the country picker sets this, so when the country came from the location helper an
     * empty timezone is sent.
     */
    private String timezoneStr = "";
    private String checkedPlateStrs = "";
    /**
     * Organization names sent with the org request. The first entry's name is shown as a prefix,
     * and the list may become null after a picker reply; every reader checks for null.
     */
    private List<UserOrgNameListBean> nameListBeanList = new ArrayList<>();
    private UserServiceImpl userService;
    private PlantServiceImpl plantService;
    private String plantId;
    /**
     * Becomes false once the user picks a phone code by hand, so later helper callbacks no longer
     * overwrite that choice.
     */
    private boolean isCanModifyPhoneAreaCode = true;
    // The new account's initial password, drawn for each screen: 8 random digits.
    private final String initialPassword = String.valueOf(10000000 + new SecureRandom().nextInt(90000000));

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.rBtn1)
    RadioButton rBtn1;
    @BindView(R.id.rBtn2)
    RadioButton rBtn2;
    @BindView(R.id.rgCheck)
    RadioGroupLinear rgCheck;
    @BindView(R.id.lyEmailPhone)
    LinearLayout lyEmailPhone;
    @BindView(R.id.tvEmailPhoneTitle)
    SubTextView tvEmailPhoneTitle;
    @BindView(R.id.etEmailPhone)
    SubEditText etEmailPhone;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.tvPassword)
    SubTextView tvPassword;
    @BindView(R.id.lyPassword)
    LinearLayout lyPassword;
    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.lyUserName)
    LinearLayout lyUserName;
    @BindView(R.id.etUserName)
    SubEditText etUserName;
    @BindView(R.id.lyBusinessType)
    LinearLayout lyBusinessType;
    @BindView(R.id.tvBusinessType)
    SubTextView tvBusinessType;
    @BindView(R.id.lyBusinessName)
    LinearLayout lyBusinessName;
    @BindView(R.id.tvBusinessName)
    SubTextView tvBusinessName;
    @BindView(R.id.tvBusinessNamePre)
    SubTextView tvBusinessNamePre;
    @BindView(R.id.lyBusinessArea)
    LinearLayout lyBusinessArea;
    @BindView(R.id.tvBusinessArea)
    SubTextView tvBusinessArea;
    @BindView(R.id.lyBusinessCategory)
    LinearLayout lyBusinessCategory;
    @BindView(R.id.tvBusinessCategory)
    SubTextView tvBusinessCategory;
    @BindView(R.id.lyRole)
    LinearLayout lyRole;
    @BindView(R.id.tvRole)
    SubTextView tvRole;
    @BindView(R.id.tvSave)
    SubTextView tvSave;

    /**
     * Set only by the role picker reply (request 57); save refuses to proceed while it is null or
     * empty.
     */
    private String roleId;

    private LocationInfoHelper locationInfoHelper;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    private BusinessInfoHelper businessInfoHelper;
    /**
     * The logged-in organization's area id. It stays empty when UserDao has no instance and is
     * then passed as is to the China check.
     */
    private String loginOrgAreaId = "";//登录业主国家

    /**
     * Starts this screen with the target plant id under the "plantId" key that onCreate reads
     * back.
     */
    public static void startFrom(Activity activity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        AppUtil.startActivity_(activity, CreateNewBusinessActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_new_business_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = this.getIntent().getExtras();

        // Without extras plantId stays null, so bindingPlant2Business returns early and the chain
        // ends after the role binding.
        if (bundle != null) {
            //目标plantId
            plantId = bundle.getString("plantId", "");
        }

        initView();
    }

    /**
     * Builds services and helpers before anything can call them. It then fills the default labels
     * and fires two async lookups (current country and whether the login org is in China) whose
     * replies arrive through the listeners set up here.
     */
    private void initView() {
        isCanModifyPhoneAreaCode = true;
        if (UserDao.getInStance() != null) {
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();
        }
        userService = new UserServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);
        // Changing the radio choice switches the login kind; updateView then clears whatever was
        // typed in etEmailPhone.
        rgCheck.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
                switch (checkedId) {
                    case R.id.rBtn1: // 邮箱
                        curCreateType = CreateType.EMAIL;
                        break;
                    case R.id.rBtn2: // 手机
                        curCreateType = CreateType.PHONE;
                        break;
                }
                // 更新布局
                updateView();
            }
        });
        // Only the single-region callback does anything here: it fills the country id and name
        // from the current location. Every other callback is left empty.
        locationInfoHelper = new LocationInfoHelper(CreateNewBusinessActivity.this, new LocationDetailInfoReceiveListener() {
            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean commonBean) {

            }

            @Override
            public void onReceiveRegion(int position, AreaInfoByLatLonRetBean.CommonBean commonBean) {

            }

            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean commonBean) {
                if (commonBean != null) {
                    curCountryId = commonBean.getId();
                    curCountryCodeName = commonBean.getName();
                    tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));
                }
            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> list) {

            }

            @Override
            public void onReceiveLatLon(String address, double lat, double lon) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }
        });
        businessInfoHelper = new BusinessInfoHelper(mPActivity, new BusinessInfoReceiveListener() {
            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean commonBean) {
                // Skipped after a manual pick so the user's prefix is not replaced by a late
                // lookup.
                if (commonBean == null || !isCanModifyPhoneAreaCode) {
                    return;
                }
                // An empty prefix from the lookup is ignored, keeping the previous code (initially
                // "86").
                if (commonBean.getPhonePrefix() == null || commonBean.getPhonePrefix().equals("")) {
                    return;
                }
                curPhoneAreaCode = commonBean.getPhonePrefix();
                curPhoneAreaName = commonBean.getCountryName();
                updatePhoneAreaCode();
            }

            @Override
            public void onReceiveAreaInfo(AreaInfoRetBean commonBean) {
                // Area info gives a country code, which is used for a second lookup; its reply
                // comes back through onReceivePhoneAreaCode.
                if (commonBean == null || businessInfoHelper == null) {
                    return;
                }
                businessInfoHelper.getPhoneAreaInfoByCountryCode(commonBean.getCode());
            }

            @Override
            public void onReceiveIsChina(boolean isChina) {
                // A China result makes phone login the default, and any other result makes email
                // the default. updateView also clears the input, so text typed before this reply
                // is lost.
                if (isChina) {
                    curCreateType = CreateType.PHONE;
                } else {
                    curCreateType = CreateType.EMAIL;
                }
                updateView();
            }
        });
        // Draws the default EMAIL layout at once, before any async reply can change the mode.
        updateView();
        // 更新默认密码提示
        tvPassword.setText(String.format(getResources().getString(R.string.create_new_business_hint2), initialPassword));
        // 更新业主类型
        tvBusinessType.setText(BusinessHelper.parseBusinessTypeTitleStr(mPActivity, curBusinessType));
        // 更新业主分类
        tvBusinessCategory.setText(BusinessHelper.parseBusinessCategoryTitleStr(mPActivity, curBusinessCategory));
        // 更新业主地区
        if (StringUtil.isStringValueValid(curCountryId) && StringUtil.isStringValueValid(curCountryCodeName)) {
            tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));
        } else {
            if (locationInfoHelper != null) {
                // curCountryId starts empty, so on first open this branch runs; the reply lands in
                // onReceiveRegion, which fills the area label.
                locationInfoHelper.getCurrentCountry(true);
            }
        }
        // 更新名称
        formatNameListStrs();
        // Its result reaches onReceiveIsChina and may switch the login kind after the screen is
        // already shown.
        businessInfoHelper.checkOrgIsBelong2China(loginOrgAreaId, true);
    }

    /**
     * Brings the input row in line with curCreateType. Each call empties etEmailPhone, and in
     * PHONE mode it also redraws the prefix label. A null type is reset to EMAIL first.
     */
    private void updateView() {
        if (curCreateType == null) {
            curCreateType = CreateType.EMAIL;
        }
        switch (curCreateType) {
            case EMAIL: // 邮箱
                tvEmailPhoneTitle.setText(getResources().getString(R.string.create_new_business_list2));
                tvPhone.setVisibility(View.GONE);
                etEmailPhone.setText("");
                etEmailPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                rgCheck.checkBySet(R.id.rBtn1);
                break;
            case PHONE: // 手机
                tvEmailPhoneTitle.setText(getResources().getString(R.string.create_new_business_list10));
                tvPhone.setVisibility(View.VISIBLE);
                updatePhoneAreaCode();
                etEmailPhone.setText("");
                etEmailPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                rgCheck.checkBySet(R.id.rBtn2);
                break;
        }
    }

    /**
     * With an empty or null list it shows a placeholder. Otherwise it shows the first name as a
     * prefix and fills the count into a format string; for example, 3 entries pass 3. If the first
     * entry is null, both labels are left as they were.
     */
    private void formatNameListStrs() {
        if (nameListBeanList == null || nameListBeanList.isEmpty()) {
            tvBusinessNamePre.setText("");
            tvBusinessName.setText(getResources().getString(R.string.register_activity_step3_text5));
        } else {
            if (nameListBeanList.get(0) != null) {
                String pre = nameListBeanList.get(0).getName();
                tvBusinessNamePre.setText(StringUtil.formatStr(pre));
                tvBusinessName.setText(String.format(getResources().getString(R.string.register_activity_step3_text9), nameListBeanList.size()));
            }
        }
    }

    /**
     * Fills in missing values before display: language 1 gives the Chinese country name and any
     * other gives "China", with code "86", producing for example "(China+86)".
     */
    private void updatePhoneAreaCode() {
        if (TextUtils.isEmpty(curPhoneAreaName)) {
            if (AppUtil.getLanInt(mPActivity) == 1) {
                curPhoneAreaName = "中国";
            } else {
                curPhoneAreaName = "China";
            }
        }
        if (TextUtils.isEmpty(curPhoneAreaCode)) {
            curPhoneAreaCode = "86";
        }
        String phoneArea = "(" + curPhoneAreaName + "+" + curPhoneAreaCode + ")";
        tvPhone.setText(phoneArea);
    }

    /**
     * Checks run in order: name, then the email or phone field, then the name list, then the role.
     * The first failure shows a toast and returns, so only one message appears per tap.
     */
    private void saveBusinessPre() {
        String name = etName.getText().toString().trim();
        if (name == null || name.equals("")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips1));
            return;
        }
        String emailPhone = etEmailPhone.getText().toString().trim();
        if (curCreateType == CreateType.EMAIL) {
            if (emailPhone == null || emailPhone.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips2));
                return;
            }
            if (!emailPhone.matches("^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips3));
                return;
            }
        } else if (curCreateType == CreateType.PHONE) {
            // Phone mode only checks that the number and prefix are non-empty; the digits are not
            // checked further.
            if (emailPhone == null || emailPhone.equals("") || curPhoneAreaCode == null || curPhoneAreaCode.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips5));
                return;
            }
        }
        if (nameListBeanList == null || nameListBeanList.isEmpty()) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips10));
            return;
        }
        if (roleId == null || roleId.equals("")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips13));
            return;
        }
        addUser();
    }

    /**
     * Repeats the emptiness checks without toasts, because it can be reached only after
     * saveBusinessPre. The user name is sent as typed, even when empty.
     */
    private void addUser() {
        String emailPhone = etEmailPhone.getText().toString().trim();// 邮箱或者手机
        String name = etName.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        // The new account gets this screen's initial password, shown in tvPassword, and it is sent
        // as a SHA-256 digest rather than as plain text.
        String password = EncryptUtils.getSHA256Digest(initialPassword);

        if (emailPhone.equals("")) {
            return;
        }
        if (name.equals("")) {
            return;
        }
        if (curCreateType == CreateType.PHONE) {
            if (curPhoneAreaCode.equals("")) {
                return;
            }
        }

        RegisterUserReqBean registerUserReqBean;
        RegisterUserReqBean.UserInfoBean infoBean;
        // Phone mode sends the number and its prefix with a null email; email mode sends the email
        // with null phone and prefix.
        if (curCreateType == CreateType.PHONE) {
            infoBean = new RegisterUserReqBean.UserInfoBean(null, emailPhone, name, userName, curPhoneAreaCode);
            registerUserReqBean = new RegisterUserReqBean(password, infoBean);
        } else {
            infoBean = new RegisterUserReqBean.UserInfoBean(emailPhone, null, name, userName, null);
            registerUserReqBean = new RegisterUserReqBean(password, infoBean);
        }
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // On success the returned common string is the new user's id, which feeds addOrg. On error
        // the base subscriber handles it and the chain stops.
        userService.addrUser(registerUserReqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                if (commonStringRetBean != null && commonStringRetBean.getCommon() != null) {
                    addOrg(commonStringRetBean.getCommon());
                }
            }

            @Override
            protected void onErrorReturn(int errCode, CommonStringRetBean commonStringRetBean) {
                super.onErrorReturn(errCode, commonStringRetBean);
            }
        });
    }

    /**
     * Each guard returns without a message. For example, a user id of "abc" parses to the -1
     * fallback, and an empty or non-numeric country id gives the same stop, so no organization is
     * created.
     */
    private void addOrg(String userId) {
        long userIdValue = StringUtil.getLongValue(userId, -1L);
        if (userIdValue == -1L) {
            return;
        }
        if (curBusinessType <= 0) {
            return;
        }
        if (nameListBeanList == null || nameListBeanList.isEmpty()) {
            return;
        }
        if (curCountryId == null || curCountryId.equals("")) {
            return;
        }
        long parentIdValue = StringUtil.getLongValue(curCountryId, -1L);
        if (parentIdValue == -1L) {
            return;
        }
        if (curBusinessCategory <= 0) {
            return;
        }

        // Combines owner type, the country as parent id, category, timezone and the new user's id
        // as the owner.
        RegisterOrgReqBean.OrgBean orgBean = new RegisterOrgReqBean.OrgBean(curBusinessType, parentIdValue, curBusinessCategory, timezoneStr, Long.valueOf(userIdValue));
        RegisterOrgReqBean registerOrgReqBean = new RegisterOrgReqBean(orgBean, nameListBeanList);

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // The common string from a successful reply is the new organization id passed to the role
        // binding.
        userService.addOrg(registerOrgReqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                if (commonStringRetBean != null && commonStringRetBean.getCommon() != null) {
                    bindingRelationshipBusiness(commonStringRetBean.getCommon());
                }
            }

            @Override
            protected void onErrorReturn(int errCode, CommonStringRetBean commonStringRetBean) {
                super.onErrorReturn(errCode, commonStringRetBean);
            }
        });
    }

    /**
     * 绑定角色和新建业主关系
     */
    private void bindingRelationshipBusiness(String orgId) {
        // Builds a relationship from the chosen role id and the new organization id, both parsed
        // to longs, plus a fixed 1. The common string from the reply is used as the business id
        // for the plant association.
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        BuildRelationshipReqBean relationshipReqBean = new BuildRelationshipReqBean(StringUtil.getLongValue(roleId), StringUtil.getLongValue(orgId), 1);
        userService.addTargetBusiness(relationshipReqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                if (commonStringRetBean != null && commonStringRetBean.getCommon() != null) {
                    bindingPlant2Business(commonStringRetBean.getCommon());
                }
            }

            @Override
            protected void onErrorReturn(int errCode, CommonStringRetBean commonStringRetBean) {
                super.onErrorReturn(errCode, commonStringRetBean);
            }
        });
    }

    /**
     * Needs both the launch plant id and the business id. It wraps each in a one-element list, as
     * the association request takes lists.
     */
    private void bindingPlant2Business(String businessId) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (businessId == null || businessId.equals("")) {
            return;
        }

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        List<Long> businessIdList = new ArrayList<>();
        businessIdList.add(Long.valueOf(StringUtil.getLongValue(businessId)));
        List<Long> plantIdList = new ArrayList<>();
        plantIdList.add(Long.valueOf(StringUtil.getLongValue(plantId)));
        AssociatePlantToBusinessReqBean reqBean = new AssociatePlantToBusinessReqBean(businessIdList, plantIdList);
        // On success it posts an EditPlantRelationEvent for this plant on the default EventBus and
        // opens the plant's associated-owner list.
        plantService.associatePlant2Business(reqBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));
                PlantAssociatedBusinessListActivity.startFrom(mPActivity);
            }

            @Override
            protected void onErrorReturn(int errCode, BaseRetBean baseRetBean) {
                super.onErrorReturn(errCode, baseRetBean);
            }
        });
    }

    /**
     * Handles picker replies only when the result is RESULT_OK, with one branch for each request
     * code. Each branch updates the matching field and label, and a reply with missing or empty
     * data leaves the previous value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 44) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        String code = bundle.getString("code", "");
                        String otherInfo = bundle.getString("otherInfo", "");
                        // An empty code is ignored so the current prefix stays.
                        if (code == null || code.equals("")) {
                            return;
                        }
                        curPhoneAreaCode = code;
                        curPhoneAreaName = otherInfo;
                        // Locks the prefix against later helper lookups (see
                        // onReceivePhoneAreaCode).
                        isCanModifyPhoneAreaCode = false;
                        updatePhoneAreaCode();
                    }
                }
            } else if (requestCode == 46) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        int type = bundle.getInt("type", -1);
                        // -1 is the default for a missing "type", so only real picks change the
                        // owner type.
                        if (type != -1) {
                            curBusinessType = type;
                            tvBusinessType.setText(BusinessHelper.parseBusinessTypeTitleStr(mPActivity, curBusinessType));
                        }
                    }
                }
            } else if (requestCode == 47) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        String id = bundle.getString("code", "");
                        String timezoneString = bundle.getString("otherInfo", "");
                        if (id == null || id.equals("")) {
                            return;
                        }
                        // The country picker also supplies the timezone, which the location-helper
                        // path never sets.
                        curCountryId = id;
                        curCountryCodeName = displayName;
                        timezoneStr = timezoneString;
                        tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));
                    }
                }
            } else if (requestCode == 48) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Replaces the whole list; a missing key yields null, and
                        // formatNameListStrs then shows the placeholder.
                        nameListBeanList = bundle.getParcelableArrayList("nameListBeanList");
                        formatNameListStrs();
                    }
                }
            } else if (requestCode == 74) {
                //区域
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Only stored here; this screen has no other reads of it.
                        checkedPlateStrs = bundle.getString("checkedPlateStrs", "");
                    }
                }
            } else if (requestCode == 57) {
                //角色
                if (data != null) {
                    // roleId is overwritten even when the extra is missing, leaving it null, and
                    // save then asks for a role again.
                    String roleID = data.getStringExtra("roleID");
                    String curRole = data.getStringExtra("roleTitle");
                    roleId = roleID;
                    if (!(TextUtils.isEmpty(curRole))) {
                        // The label changes only for a non-empty title, so an empty title keeps
                        // the old text even though roleId changed.
                        tvRole.setText(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, curRole));
                    }
                }
            } else if (requestCode == 75) {
                //业主范畴
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        int type = bundle.getInt("type", -1);
                        // As with owner type, -1 means no category came back and the current one
                        // is kept.
                        if (type != -1) {
                            curBusinessCategory = type;
                            tvBusinessCategory.setText(BusinessHelper.parseBusinessCategoryTitleStr(mPActivity, curBusinessCategory));
                        }
                    }
                }
            }
        }
    }

    /* onClick */
    @OnClick(R.id.tvPhone)
    public void onPhone() {
        // Opens the phone-code picker with the current prefix; its reply is handled under request
        // 44.
        SingleCheckedListActivity.startFromPhoneCode(mPActivity, getResources().getString(R.string.create_new_business_text5), curPhoneAreaCode);
    }

    @OnClick(R.id.lyBusinessType)
    public void onBusinessType() {
        SingleCheckedListActivity.startFromBusinessType(mPActivity, getResources().getString(R.string.create_new_business_text6), curBusinessType);
    }

    @OnClick(R.id.lyBusinessName)
    public void onBusinessName() {
        // Passes the current name list so it can be edited; the edited list returns under request
        // 48.
        BusinessNameListNewActivity.startFrom(mPActivity, nameListBeanList);
    }

    @OnClick(R.id.lyBusinessArea)
    public void onBusinessArea() {
        SingleCheckedListActivity.startFromBusinessCountry(mPActivity, getResources().getString(R.string.create_new_business_text7), curCountryId);
    }

    @OnClick(R.id.lyBusinessCategory)
    public void onBusinessCategory() {
        SingleCheckedListActivity.startFromBusinessCategory(mPActivity, getResources().getString(R.string.register_activity_step3_text10), curBusinessCategory);
    }

    @OnClick(R.id.lyRole)
    public void onRole() {
        // Uses request code 57, which is the branch in onActivityResult that reads the role id and
        // title.
        AssociateRoleActivity.startFrom(mPActivity, roleId, 57, AssociateRelationInfoEditActivity.RelationType.BUSINESS);
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // Hides the keyboard first so the validation toasts are not covered by it.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        saveBusinessPre();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // Uses the base activity's back handling rather than finishing here.
        onBackKey();
    }
}
