/*
 * Runs a four-step registration wizard on one screen. Step one checks an email address or phone
 * number with a one-time code. Step two sets a nickname, an optional user name and a password, but
 * only for accounts the server reports as not yet filled in. Step three registers a business, and
 * step four shows success and leads to login. The field curRegisterStep decides which panel
 * updateView shows, which rule enableNextButton applies and which request onNext sends, and each
 * successful callback moves it forward through step2Two, step2Three or step2Four. Location
 * lookups, picker results in onActivityResult and a Handler countdown for code sending feed shared
 * fields that all the steps read.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.help.ServicePrivacyHelper;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.RegisterOrgReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.RegisterUserReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.LoginServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.MyTextClickSpan;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends AbstractActivity {
    /**
     * Views bound by ButterKnife in onCreate. They are null until bind runs, so no method that
     * touches them may be called earlier.
     */
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSwitch)
    SubTextView tvSwitch;
    @BindView(R.id.tvDesc)
    SubTextView tvDesc;
    @BindView(R.id.tvTips)
    SubTextView tvTips;
    @BindView(R.id.lyPhoneEmail)
    LinearLayout lyPhoneEmail;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.btnSend)
    SubTextView btnSend;
    @BindView(R.id.etCode)
    SubEditText etCode;
    @BindView(R.id.lyAccount)
    LinearLayout lyAccount;
    @BindView(R.id.etNickName)
    SubEditText etNickName;
    @BindView(R.id.etUserName)
    SubEditText etUserName;
    @BindView(R.id.etPsw)
    SubEditText etPsw;
    @BindView(R.id.lyBusiness)
    LinearLayout lyBusiness;
    @BindView(R.id.lyBusinessType)
    LinearLayout lyBusinessType;
    @BindView(R.id.lyBusinessName)
    LinearLayout lyBusinessName;
    @BindView(R.id.lyBusinessArea)
    LinearLayout lyBusinessArea;
    @BindView(R.id.lyBusinessCategory)
    LinearLayout lyBusinessCategory;
    @BindView(R.id.tvSuccess)
    SubTextView tvSuccess;
    @BindView(R.id.btnNext)
    SubButton btnNext;
    @BindView(R.id.tvBusinessType)
    SubTextView tvBusinessType;
    @BindView(R.id.tvBusinessTypeRed)
    SubTextView tvBusinessTypeRed;
    @BindView(R.id.tvBusinessName)
    SubTextView tvBusinessName;
    @BindView(R.id.tvBusinessArea)
    SubTextView tvBusinessArea;
    @BindView(R.id.tvBusinessAreaRed)
    SubTextView tvBusinessAreaRed;
    @BindView(R.id.tvBusinessCategory)
    SubTextView tvBusinessCategory;
    @BindView(R.id.tvBusinessCategoryRed)
    SubTextView tvBusinessCategoryRed;
    @BindView(R.id.tvBusinessNamePre)
    SubTextView tvBusinessNamePre;
    @BindView(R.id.cbStatement)
    CheckBox cbStatement;
    @BindView(R.id.tvStatement)
    SubTextView tvStatement;
    @BindView(R.id.tvStatementTips)
    SubTextView tvStatementTips;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(com.hiflying.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Wizard position. The forward paths are ONE to TWO to THREE to FOUR, or ONE straight to THREE
     * when getUserInfo finds an account that already has a name, email or phone. Nothing moves the
     * step backwards.
     */
    private enum RegisterStep {
        ONE,
        TWO,
        THREE,
        FOUR;
    }

    /**
     * Selects which input hint, validation regex and account type step one uses. verifyCode4Reg
     * sends 1 for PHONE and 2 for EMAIL.
     */
    public enum RegisterType {
        EMAIL,
        PHONE;
    }

    /**
     * Every method that reads this field resets a null value to ONE before switching on it.
     */
    private RegisterStep curRegisterStep = RegisterStep.ONE;
    /**
     * initView overwrites this start value from the app language before anything reads it.
     */
    private RegisterType curRegisterType = RegisterType.EMAIL;
    private String curPhoneAreaName = "";
    /**
     * Default phone prefix. updatePhoneAreaCode restores it when the prefix becomes empty, and
     * checkPhoneFormat applies its strict 11-digit rule only for this value.
     */
    private String curPhoneAreaCode = "86";

    /**
     * Business type and category start at 1, so step three's greater-than-zero checks already pass
     * before any picker returns. A picker result of -1 is ignored and leaves them unchanged.
     */
    private int curBusinessType = 1;
    private int curBusinessCategory = 1;
    /**
     * Set by getUserInfo. When true, step two is skipped and step three shows tvTips listing the
     * organizations the user already has.
     */
    private boolean isAccountActivated = false;
    /**
     * Country id kept as text. registerOrg parses it to a long and stops if parsing gives -1.
     */
    private String curCountryId = "";
    private String curCountryCodeName = "";
    private String timezoneStr = "";
    private String checkedPlateStrs = "";
    /**
     * Business names for step three. At least one entry is needed to enable Next and to send
     * registerOrg, and the name-list screen's result replaces the whole list.
     */
    private List<UserOrgNameListBean> nameListBeanList = new ArrayList();
    /**
     * False while a countdown is running, which keeps enableSendButton from re-enabling the send
     * button.
     */
    private boolean isCanSendCode = true;
    /**
     * Cleared once the user picks a prefix by hand, so later location results cannot overwrite
     * that choice.
     */
    private boolean isCanModifyPhoneAreaCode = true;

    private UserServiceImpl userService;
    private LoginServiceImpl loginService;
    /**
     * Organizations of an already activated user, filled by getUserOrgList and read by
     * updateTipsView.
     */
    private List<UserOrgListRetBean.CommonBean> userOrgListBeans;
    /**
     * Created on the first code send and used for the countdown. Pending posts are removed when
     * leaving step one and in onDestroy.
     */
    private Handler mHandler;

    /**
     * 定位信息助手
     */
    private LocationInfoHelper locationInfoHelper;

    /**
     * Starts the screen with an empty bundle, and no extras are read on creation.
     */
    public static void startFrom(Activity activity) {
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(activity, RegisterActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before bind, and bind must run before initView
        // because initView reads the bound views. pushActivity registers this screen so that
        // popAllActivitys in step2Login also closes it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        initView();
    }

    private void initView() {
        // Allows location results to set the phone prefix until the user picks one by hand.
        isCanModifyPhoneAreaCode = true;

        // 中文默认手机号注册
        if (AppUtil.getLanInt(mPActivity) == 1) {
            curRegisterType = RegisterType.PHONE;
        } else {
            curRegisterType = RegisterType.EMAIL;
        }
        // Services are created here, and each request method recreates its service if it is still
        // null.
        userService = new UserServiceImpl(mPActivity);
        loginService = new LoginServiceImpl(mPActivity);

        // The red markers of the type, category and area rows start hidden, and this class never
        // shows them again.
        tvBusinessTypeRed.setVisibility(View.GONE);
        tvBusinessCategoryRed.setVisibility(View.GONE);
        tvBusinessAreaRed.setVisibility(View.GONE);

        // 输入框监听事件
        etName.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            // The account field affects both buttons, because sending a code also needs non-empty
            // account text.
            @Override
            public void onTextChanged(int index, String value) {
                enableNextButton();
                enableSendButton();
            }
        });
        etCode.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            // The code, nickname and password fields only affect Next. etUserName has no watcher
            // because the user name is never required.
            @Override
            public void onTextChanged(int index, String value) {
                enableNextButton();
            }
        });
        etNickName.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int index, String value) {
                enableNextButton();
            }
        });
        etPsw.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int index, String value) {
                enableNextButton();
            }
        });
        cbStatement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box only hides the warning. Unchecking it does not show the warning
                // again, because startVerifyCode checks the box itself when Next is tapped.
                if (isChecked) {
                    tvStatementTips.setVisibility(View.GONE);

                    if (curRegisterType == null) {
                        curRegisterType = RegisterType.EMAIL;
                    }
                    if (curRegisterType == RegisterType.EMAIL) {
                        TCAgent.onEvent(mAppContext, "A02-注册第一步邮箱注册", "A0203-点击我已阅读并同意服务协议");
                    } else if (curRegisterType == RegisterType.PHONE) {
                        TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A0304-点击我已阅读并同意服务协议");
                    }
                }
            }
        });

        // 定位信息助手
        locationInfoHelper = new LocationInfoHelper(this, new LocationDetailInfoReceiveListener() {
            // Of the listener callbacks, only onReceiveRegion (the single-bean form) and
            // onReceivePhoneAreaCode do anything. The others are empty.
            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onReceiveLatLon(String provider, double latitude, double longitude) {

            }

            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean bean) {
                // Fills the default business country and timezone. It then chains a phone-prefix
                // lookup by country code, whose answer arrives in onReceivePhoneAreaCode.
                if (bean != null) {
                    // 国家名称和国家代码
                    curCountryId = bean.getId();
                    curCountryCodeName = bean.getName();
                    timezoneStr = bean.getDefaultTimezone();
                    tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));

                    if (locationInfoHelper != null) {
                        // 电话区号
                        locationInfoHelper.getPhoneAreaInfoByCountryCode(bean.getCode());
                    }
                }
            }

            @Override
            public void onReceiveRegion(int page, AreaInfoByLatLonRetBean.CommonBean bean) {

            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> regionBeanList) {

            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean bean) {
                // An empty or null prefix is ignored. The flag check stops an automatic result
                // from replacing a prefix the user chose by hand.
                if (bean != null && isCanModifyPhoneAreaCode) {
                    if (bean.getPhonePrefix() != null && !bean.getPhonePrefix().equals("")) {
                        curPhoneAreaCode = bean.getPhonePrefix();
                        curPhoneAreaName = bean.getCountryName();
                        updatePhoneAreaCode();
                    }
                }
            }
        });

        // updateRegisterOneView sets the hint and input type for the chosen language default.
        // updateView then shows the step one panel, which calls updateRegisterOneView a second
        // time. The location request is started last.
        updateRegisterOneView();
        updateView();
        enableNextButton();

        // 获取地址
        locationInfoHelper.getCurrentCountry(true);
    }

    private void updateView() {
        if (curRegisterStep == null) {
            curRegisterStep = RegisterStep.ONE;
        }
        // Each case shows exactly one of the panels lyPhoneEmail, lyAccount, lyBusiness or
        // tvSuccess and hides the rest, while also setting the header texts.
        switch (curRegisterStep) {
            case ONE:
                ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.VISIBLE);
                tvDesc.setText(getResources().getString(R.string.register_activity_text2));
                tvTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.INVISIBLE);
                lyPhoneEmail.setVisibility(View.VISIBLE);
                lyAccount.setVisibility(View.GONE);
                lyBusiness.setVisibility(View.GONE);
                tvSuccess.setVisibility(View.GONE);

                updateRegisterOneView();
                break;
            case TWO:
                // Cancels any running code countdown, so that it stops changing btnSend once step
                // one is left behind.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }

                ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.GONE);
                tvDesc.setText(getResources().getString(R.string.register_activity_text3));
                tvTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.INVISIBLE);
                lyPhoneEmail.setVisibility(View.GONE);
                lyAccount.setVisibility(View.VISIBLE);
                lyBusiness.setVisibility(View.GONE);
                tvSuccess.setVisibility(View.GONE);
                break;
            case THREE:
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }

                ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.GONE);
                tvDesc.setText(getResources().getString(R.string.register_activity_text4));
                tvTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                // Shown only for activated accounts. The text itself is filled later by
                // getUserOrgList through updateTipsView.
                tvTips.setVisibility(isAccountActivated ? View.VISIBLE : View.INVISIBLE);
                lyPhoneEmail.setVisibility(View.GONE);
                lyAccount.setVisibility(View.GONE);
                lyBusiness.setVisibility(View.VISIBLE);
                tvSuccess.setVisibility(View.GONE);

                // Refreshes the type and category labels from the current numbers, which may still
                // be the default of 1.
                tvBusinessType.setText(BusinessHelper.parseBusinessTypeTitleStr(mPActivity, curBusinessType));
                tvBusinessCategory.setText(BusinessHelper.parseBusinessCategoryTitleStr(mPActivity,curBusinessCategory));

                // If a country is already known it is shown. Otherwise the location lookup runs
                // again, and its result fills the row through onReceiveRegion.
                if (StringUtil.isStringValueValid(curCountryId)
                        && StringUtil.isStringValueValid(curCountryCodeName)) {
                    tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));
                } else {
                    if(locationInfoHelper != null) {
                        locationInfoHelper.getCurrentCountry(true);
                    }
                }
                formatNameListStrs();
                break;
            case FOUR:
                ((View) btnBack.getParent()).setVisibility(View.INVISIBLE);
                tvSwitch.setVisibility(View.GONE);
                tvDesc.setText(getResources().getString(R.string.register_activity_text9));
                tvTitle.setVisibility(View.INVISIBLE);
                tvDesc.setVisibility(View.INVISIBLE);
                tvTips.setVisibility(View.INVISIBLE);
                lyPhoneEmail.setVisibility(View.GONE);
                lyAccount.setVisibility(View.GONE);
                lyBusiness.setVisibility(View.GONE);
                tvSuccess.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateRegisterOneView() {
        // Only step one has the email and phone layout, so calls made in other steps do nothing.
        if (curRegisterStep != RegisterStep.ONE) {
            return;
        }
        if (curRegisterType == null) {
            curRegisterType = RegisterType.EMAIL;
        }
        if (curRegisterType == RegisterType.EMAIL) {
            // 邮箱
            etName.setHint(getResources().getString(R.string.register_activity_step1_text1));
            // Email uses a plain text keyboard and hides the prefix label. Phone switches to a
            // numeric keyboard and shows the prefix label.
            etName.setInputType(InputType.TYPE_CLASS_TEXT);
            tvPhone.setVisibility(View.GONE);
            tvSwitch.setText(getResources().getString(R.string.register_activity_text6));

            TCAgent.onEvent(mAppContext, "A02-注册第一步邮箱注册", "A0201-显示邮箱注册界面");
        } else {
            // 手机号
            etName.setHint(getResources().getString(R.string.register_activity_step1_text2));
            etName.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvPhone.setVisibility(View.VISIBLE);
            updatePhoneAreaCode();
            tvSwitch.setText(getResources().getString(R.string.register_activity_text7));

            TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A0301-显示手机号注册界面");
        }

        // Rebuilds the agreement text and refreshes both buttons, because switching the type can
        // change whether they should be enabled.
        initStatementTips();
        enableSendButton();
        enableNextButton();
    }

    private void initStatementTips() {
        // Builds a spanned line: a black label, a white spacer, then a clickable service-agreement
        // link in the title color that opens showStatement.
        SpanUtils spanUtils = new SpanUtils(mPActivity)
                .append(mPActivity.getResources().getString(R.string.register_activity_step1_text5))
                .setForegroundColor(ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black))
                .setFontSize(15, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .appendSpace(13, ContextCompat.getColor(mPActivity, com.draradex.sensor.R.color.white))
                .append(getResources().getString(R.string.register_activity_step1_text6))
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .setClickSpan(new MyTextClickSpan(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showStatement();
                    }
                }));
        // The privacy-policy link is appended only when ServicePrivacyHelper says privacy consent
        // is needed.
        if (ServicePrivacyHelper.checkIsNeedCheckPrivacy()) {
            spanUtils.appendSpace(13, ContextCompat.getColor(mAppContext, com.draradex.sensor.R.color.white))
                    .append(getResources().getString(R.string.register_activity_step1_text10))
                    .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color))
                    .setFontSize(13, true)
                    .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                    .setClickSpan(new MyTextClickSpan(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPrivacy();
                        }
                    }));
        }
        Spanned spanned = spanUtils.create();
        tvStatement.setText(spanned);
        // LinkMovementMethod is required for the click spans to receive taps. The transparent
        // highlight hides the press background on the link.
        tvStatement.setMovementMethod(LinkMovementMethod.getInstance());
        tvStatement.setHighlightColor(Color.TRANSPARENT);
    }

    private void updatePhoneAreaCode() {
        // Empty values fall back to the China entry, using the Chinese name when the app language
        // index is 1. For example, the name "China" with the code "86" is shown as "(China+86)".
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
        String nameCodeStr = "(" + curPhoneAreaName + "+" + curPhoneAreaCode + ")";
        tvPhone.setText(nameCodeStr);
    }

    private void formatNameListStrs() {
        // With no names, the prefix is cleared and a placeholder prompt is shown. Otherwise the
        // first name is shown as the prefix and the list size is formatted into the label, so
        // three names show the first name and the count 3.
        if (nameListBeanList == null || nameListBeanList.isEmpty()) {
            tvBusinessNamePre.setText("");
            tvBusinessName.setText(getResources().getString(R.string.register_activity_step3_text5));
        } else {
            // If the first entry is null, both labels keep their previous text.
            if (nameListBeanList.get(0) != null) {
                String nameStr = nameListBeanList.get(0).getName();
                tvBusinessNamePre.setText(StringUtil.formatStr(nameStr));
                tvBusinessName.setText(String.format(getResources().getString(R.string.register_activity_step3_text9), nameListBeanList.size()));
            }
        }
    }

    /**
     * 下一步是否可用
     */
    private void enableNextButton() {
        // Next starts disabled, and the case for the current step then decides whether to enable
        // it.
        btnNext.setEnabled(false);
        if (curRegisterStep == null) {
            curRegisterStep = RegisterStep.ONE;
        }
        switch (curRegisterStep) {
            case ONE:
                btnNext.setText(getResources().getString(R.string.register_activity_text5));

                // Step one only needs non-empty account and code fields here. The account format
                // is checked later, when Next is tapped, in startVerifyCode.
                if (etName.getText().length() > 0 && etCode.getText().length() > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                break;
            case TWO:
                btnNext.setText(getResources().getString(R.string.register_activity_text5));

                // The nickname must be non-empty and the password at least 6 characters, the same
                // limits that registerUser checks again. The user name is optional.
                if (etNickName.getText().length() > 0
                        && etPsw.getText().length() >= 6) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                break;
            case THREE:
                btnNext.setText(getResources().getString(R.string.register_activity_text5));

                // Mirrors the guards in registerOrg, except that registerOrg also requires the
                // country id to parse as a long.
                if (curBusinessType > 0
                        && StringUtil.isStringValueValid(curCountryCodeName)
                        && StringUtil.isStringValueValid(curCountryId)
                        && nameListBeanList != null && !nameListBeanList.isEmpty()
                        && curBusinessCategory > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                break;
            case FOUR:
                // At the success step Next is always enabled and relabelled as the
                // finish-and-login action.
                btnNext.setEnabled(true);
                btnNext.setText(getResources().getString(R.string.register_activity_text8));
                break;
        }
    }

    /**
     * [获取验证码]是否可用
     */
    private void enableSendButton() {
        // For both account types, sending needs a non-empty trimmed account and no countdown in
        // progress. With a null type the button stays disabled.
        btnSend.setEnabled(false);
        if(curRegisterType == null) {
            return;
        }
        String mAccount = etName.getText().toString().trim();
        if (curRegisterType == RegisterType.EMAIL) {
            if (mAccount.length() > 0 && isCanSendCode) {
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        } else if (curRegisterType == RegisterType.PHONE) {
            if (mAccount.length() > 0 && isCanSendCode) {
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        }
    }

    /**
     * With prefix "86" the number must be 1 followed by ten digits, so "1" plus ten digits passes
     * and "12345" fails. Any other prefix accepts six or more digits. A null number returns false.
     */
    private boolean checkPhoneFormat(String phoneNumber) {
        // 中国要11位
        String regex = "^[0-9]{6,}$";
        if ("86".equals(curPhoneAreaCode)) {
            regex = "^1[0-9]{10}$";
        }
        if (phoneNumber != null && phoneNumber.matches(regex)) {
            return true;
        }
        return false;
    }

    private void startVerifyCode() {
        // The agreement checkbox must be ticked before anything else. If it is not, the warning is
        // shown and no request is sent.
        if (cbStatement.isChecked() == false) {
            tvStatementTips.setVisibility(View.VISIBLE);
            return;
        }

        String mAccount = etName.getText().toString().trim();
        // A null type falls back to email, and the step one layout is rebuilt to match.
        if (curRegisterType == null) {
            curRegisterType = RegisterType.EMAIL;
            updateRegisterOneView();
        }
        if (curRegisterType == RegisterType.EMAIL) {
            String regex = "^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$";
            if (!mAccount.matches(regex)) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_13));
                return;
            }
        } else if (curRegisterType == RegisterType.PHONE) {
            // 手机号输入格式不正确
            if (mAccount == null || mAccount.equals("") || !mAccount.matches("^[0-9]*$")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_14));
                return;
            }
        }

        // 验证码
        verifyCode4Reg();
    }

    private void verifyCode4Reg() {

        // Only the account is trimmed. The verification code is sent exactly as typed.
        String mAccount = etName.getText().toString().trim();
        String code = etCode.getText().toString();
        // 账号类型：1 手机号，2 邮箱
        int accountType = 2;
        if (curRegisterType == RegisterType.PHONE) {
            accountType = 1;
            // The prefix is joined directly onto the number with no separator, so prefix "86" and
            // the number "13800000000" become "8613800000000".
            mAccount = curPhoneAreaCode + mAccount;
        }

        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        // A login with the code acts as the check of step one. On success, the step that follows
        // is decided by getUserInfo.
        loginService.login4Verify(mAccount, code, accountType, true)
                .subscribe(new CommonSubscriber<LoginRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(LoginRetBean bean) {
                        // A reply without a token type or access token ends the flow silently, and
                        // the wizard stays on step one.
                        if (bean == null
                                || bean.getToken_type() == null
                                || bean.getAccess_token() == null) {
                            return;
                        }

                        // Creates a stored user when none exists; otherwise it overwrites the
                        // stored user's account, tokens, login date and contact fields. In both
                        // paths the password is empty, and the mobile value carries the prefix
                        // while the account holds the bare input.
                        UserBean userBean = UserDao.getInStance().getUserBean();
                        if (userBean == null) {
                            if(curRegisterType == RegisterType.EMAIL) {
                                userBean = new UserBean(etName.getText().toString().trim(), "", bean.getToken_type(), bean.getAccess_token(), bean.getRefresh_token(), null, etName.getText().toString().trim(), null, null, DateTimeUtil.getCurrentDate());
                            } else if(curRegisterType == RegisterType.PHONE) {
                                userBean = new UserBean(etName.getText().toString().trim(), "", bean.getToken_type(), bean.getAccess_token(), bean.getRefresh_token(), curPhoneAreaCode+etName.getText().toString().trim(), null, null, null, DateTimeUtil.getCurrentDate());
                            } else {
                                userBean = new UserBean(etName.getText().toString().trim(), "", bean.getToken_type(), bean.getAccess_token(), bean.getRefresh_token(), null, null, null, null, DateTimeUtil.getCurrentDate());
                            }
                        } else {
                            userBean.setAccount(etName.getText().toString().trim());
                            userBean.setPassword("");
                            userBean.setTokenType(bean.getToken_type());
                            userBean.setAccessToken(bean.getAccess_token());
                            userBean.setRefreshToken(bean.getRefresh_token());
                            userBean.setLastLoginDate(DateTimeUtil.getCurrentDate());
                            if(curRegisterType == RegisterType.EMAIL) {
                                userBean.setEmail(etName.getText().toString().trim());
                                userBean.setMobile(null);
                                userBean.setUserName(null);
                            } else if(curRegisterType == RegisterType.PHONE) {
                                userBean.setMobile(curPhoneAreaCode+etName.getText().toString().trim());
                                userBean.setEmail(null);
                                userBean.setUserName(null);
                            }
                        }
                        // The user record is saved before getUserInfo is called.
                        UserDao.getInStance().createOrUpdate(userBean);

                        // 获取用户信息
                        getUserInfo();
                    }
                });
    }

    private void getUserInfo() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getUserInfo(AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<UserInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserInfoRetBean bean) {
                        // A missing reply or missing user info leaves the wizard on step one.
                        if(bean == null || bean.getUserInfo()==null) {
                            return;
                        }
                        UserInfoBean userInfoBean = bean.getUserInfo();
                        // The account counts as activated when any of name, email or phone is a
                        // non-empty string. Such accounts skip step two and go straight to
                        // business registration.
                        if((userInfoBean.getName() != null && !userInfoBean.getName().equals(""))
                                ||(userInfoBean.getEmail() != null && !userInfoBean.getEmail().equals(""))
                                ||(userInfoBean.getPhoneNumber() != null && !userInfoBean.getPhoneNumber().equals(""))) {
                            // 账户已激活
                            isAccountActivated = true;
                            // 第三步
                            step2Three();
                        } else {
                            isAccountActivated = false;
                            // 账户未激活，第二步
                            step2Two();
                        }
                    }
                });
    }

    /**
     * Sends step two's account details. The request carries only the SHA-256 digest of the
     * password, and the nickname and 6-character checks repeat those in enableNextButton.
     */
    private void registerUser() {
        String email = null;
        String mobile = null;
        String mAccount = etName.getText().toString().trim();
        String nickName = etNickName.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String password = etPsw.getText().toString();
        String passwordSHA256 = EncryptUtils.getSHA256Digest(password);
        if (nickName.equals("")) {
            return;
        }
        if (password.length() < 6) {
            return;
        }
        RegisterUserReqBean registerUserReqBean;
        // For phone accounts the bare number and the prefix are sent as separate fields, unlike
        // the login request, where they are joined. Email accounts send a null prefix.
        if (curRegisterType == RegisterType.PHONE) {
            if (curPhoneAreaCode.equals("")) {
                return;
            }
            mobile = mAccount;
            registerUserReqBean = new RegisterUserReqBean(passwordSHA256, new RegisterUserReqBean.UserInfoBean(email, mobile, nickName, userName, curPhoneAreaCode));
        } else {
            email = mAccount;
            registerUserReqBean = new RegisterUserReqBean(passwordSHA256, new RegisterUserReqBean.UserInfoBean(email, mobile, nickName, userName, null));
        }

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.registerUser(registerUserReqBean, true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        // On success, the stored user gets the chosen user name and an empty
                        // password before step three starts. isAccountActivated stays false on
                        // this path, so no organization list is fetched.
                        UserBean userBean = UserDao.getInStance().getUserBean();
                        if (userBean != null) {
                            userBean.setPassword("");
                            userBean.setUserName(userName);
                            UserDao.getInStance().createOrUpdate(userBean);
                        }
                        // 开始第三步
                        step2Three();
                    }

                    @Override
                    protected void onErrorReturn(int returnCode, CommonStringRetBean bean) {
                        // Failures only get the base subscriber's handling, and the wizard stays
                        // on step two.
                        super.onErrorReturn(returnCode, bean);
                    }
                });
    }

    private void getUserOrgList() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // updateTipsView runs from onFinish rather than from onRightReturn. It therefore works
        // with whatever userOrgListBeans holds at that point, which is null if no list was
        // received.
        userService.getUserOrgList(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<UserOrgListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserOrgListRetBean bean) {
                        if(bean!=null) {
                            userOrgListBeans = bean.getCommon();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        updateTipsView();
                    }
                });
    }

    private void updateTipsView() {
        // Only activated accounts see the tips. Otherwise tvTips keeps the visibility set by
        // updateView.
        if(isAccountActivated == false) {
            return;
        }
        tvTips.setVisibility(View.VISIBLE);
        // With no organizations the plain tip is shown. Otherwise the count and the name of the
        // first organization build a tip with a login link.
        if(userOrgListBeans == null || userOrgListBeans.isEmpty()) {
            tvTips.setText(getResources().getString(R.string.register_activity_tips1));
        } else {
            int count = userOrgListBeans.size();
            UserOrgListRetBean.CommonBean bean0 = userOrgListBeans.get(0);
            String businessNameStr = "";
            if(bean0 != null) {
                if(bean0.getOrg() != null) {
                    businessNameStr = bean0.getOrg().getName();
                }
                String mLan = AppUtil.getLan(mPActivity);
                // The first name entry whose language equals the app language replaces the
                // organization name, but only if that entry's name is non-empty. The loop stops at
                // the first language match either way. For example, an organization "A" with an
                // entry "B" in the app language shows "B".
                if(bean0 != null && bean0.getNameList() != null && !bean0.getNameList().isEmpty()) {
                    // 取当前语言的商家名称
                    for(UserOrgNameListBean nameListBean : bean0.getNameList()) {
                        if(nameListBean != null && nameListBean.getLanguage() != null && nameListBean.getLanguage().equals(mLan)) {
                            if(nameListBean.getName() != null && !nameListBean.getName().equals("")) {
                                businessNameStr = nameListBean.getName();
                            }
                            break;
                        }
                    }
                }
            }
            initTips(businessNameStr, count);
        }
    }

    private void initTips(String nameStr, int count) {
        if(nameStr == null) {
            nameStr = "";
        }
        String nameLink = nameStr;
        String str = "";
        // An empty name or a single organization selects one template, and anything else selects
        // the other. The count only chooses the template and is not inserted into the text.
        if(nameStr.equals("") || count <= 1) {
            str = String.format(getResources().getString(R.string.register_activity_tips3), nameLink);
        } else {
            str = String.format(getResources().getString(R.string.register_activity_tips2), nameLink);
        }
        // Appends a clickable link after the message that jumps to login through step2Login,
        // followed by trailing black text.
        Spanned spanned = new SpanUtils(mPActivity)
                .append(str)
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_black))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .appendSpace(13, ContextCompat.getColor(mAppContext, com.draradex.sensor.R.color.white))
                .append(getResources().getString(R.string.register_activity_tips4))
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .setClickSpan(new MyTextClickSpan(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        step2Login();
                    }
                }))
                .appendSpace(13, ContextCompat.getColor(mAppContext, com.draradex.sensor.R.color.white))
                .append(getResources().getString(R.string.register_activity_tips5))
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_black))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .create();
        // The movement method is set so that the login span receives taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(Color.TRANSPARENT);
        tvTips.setText(spanned);
    }

    private void registerOrg() {
        // The guards match step three's Next rule, so a tap that gets past a stale button state
        // still sends nothing invalid.
        if(curBusinessType <= 0) {
            return;
        }
        if(nameListBeanList == null || nameListBeanList.isEmpty()) {
            return;
        }
        if(curCountryId == null || curCountryId.equals("")) {
            return;
        }
        // Parses the id with -1 as the fallback, so "156" becomes 156, while "abc" becomes -1 and
        // stops the request.
        long countryId = StringUtil.getLongValue(curCountryId, -1L);
        if(countryId == -1) {
            return;
        }
        if(curBusinessCategory <= 0) {
            return;
        }

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The organization combines type, country, category and the timezone taken from location
        // or from the country picker, and is sent together with the full name list.
        RegisterOrgReqBean mBean = new RegisterOrgReqBean(new RegisterOrgReqBean.OrgBean(curBusinessType, countryId, curBusinessCategory, timezoneStr), nameListBeanList);
        userService.registerOrg(mBean, true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        // 第四步
                        step2Four();
                    }
                });
    }

    private void step2Two() {
        // The step is set before updateView and enableNextButton, because both of them read it.
        curRegisterStep = RegisterStep.TWO;
        // 第二步
        updateView();
        enableNextButton();

        TCAgent.onEvent(mAppContext, "A04-注册第二步完善账号信息", "A0401-显示完善账号信息界面");
    }

    private void step2Three() {
        curRegisterStep = RegisterStep.THREE;
        updateView();
        enableNextButton();

        // Only activated accounts can already have organizations, so only they fetch the list that
        // fills tvTips.
        if(isAccountActivated) {
            // 获取用户已有组织列表
            getUserOrgList();
        }

        TCAgent.onEvent(mAppContext, "A05-注册第三步完善商家信息", "A0501-显示完善商家信息界面");
    }

    private void step2Four() {
        curRegisterStep = RegisterStep.FOUR;
        updateView();
        enableNextButton();

        TCAgent.onEvent(mAppContext, "A06-注册第四步注册成功", "A0601-显示注册成功界面");
    }

    private void step2Login() {
        // Closes every tracked activity, then opens login in a new task. FLAG_ACTIVITY_CLEAR_TASK
        // only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        ActivityManager.getStackManager().popAllActivitys();
        Intent intent = new Intent(mPActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清除原栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.btnNext)
    void toNext() {
        onNext();
    }

    private void onNext() {
        if (curRegisterStep == null) {
            curRegisterStep = RegisterStep.ONE;
        }
        // The keyboard is hidden first so it does not cover any toast or the next panel.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        // The analytics event is logged right after each action call, whether or not that call
        // returned early or its request later fails.
        switch (curRegisterStep) {
            case ONE:
                // 开始验证邮箱或手机
                startVerifyCode();

                if (curRegisterType == RegisterType.EMAIL) {
                    TCAgent.onEvent(mAppContext, "A02-注册第一步邮箱注册", "A0205-点击下一步");
                } else if (curRegisterType == RegisterType.PHONE) {
                    TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A0306-点击下一步");
                }
                break;
            case TWO:
                // 注册用户
                registerUser();
                TCAgent.onEvent(mAppContext, "A04-注册第二步完善账号信息", "A0402-点击下一步");
                break;
            case THREE:
                // 注册组织
                registerOrg();
                TCAgent.onEvent(mAppContext, "A05-注册第三步完善商家信息", "A0505-点击下一步");
                break;
            case FOUR:
                step2Login();
                TCAgent.onEvent(mAppContext, "A06-注册第四步注册成功", "A0602-点击完成并登录商家版");
                break;
        }
    }

    @OnClick(R.id.btnSend)
    void onSend() {
        // A null type only resets to email and refreshes the layout without sending anything, so
        // the user must tap send again.
        if (curRegisterType == null) {
            curRegisterType = RegisterType.EMAIL;
            updateRegisterOneView();
            enableSendButton();
            return;
        }

        if (curRegisterType == RegisterType.EMAIL) {
            sendEmailCode();
            TCAgent.onEvent(mAppContext, "A02-注册第一步邮箱注册", "A0202-点击发送验证码");
        } else if (curRegisterType == RegisterType.PHONE) {
            sendPhoneCode();
            TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A0303-点击发送验证码");
        }
    }

    private void sendEmailCode() {
        String mAccount = etName.getText().toString().trim();
        // Uses the same address pattern as startVerifyCode, so a code is never sent to an address
        // that Next would later reject.
        String regex = "^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$";
        if (!mAccount.matches(regex)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_13));
            return;
        }
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The handler is created before the request so that the success callback can post the
        // countdown on it.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        userService.sendEmailCode4Reg(mAccount, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
                    // The countdown starts one second after the server accepts the send.
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        // 倒计时开始
                        mHandler.postDelayed(new CountDownRunnable(), 1000);
                    }
                });
    }

    private void sendPhoneCode() {
        String mAccount = etName.getText().toString().trim();
        // Requires a prefix and a non-empty, all-digit number. The code goes to the prefix joined
        // to the number, as in verifyCode4Reg.
        if ((curPhoneAreaCode == null) || curPhoneAreaCode.equals("") || mAccount.equals("") || !mAccount.matches("^[0-9]*$")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_14));
            return;
        }

        String phone = curPhoneAreaCode + mAccount;

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        userService.sendPhoneCode4Reg(phone, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        // 倒计时开始
                        mHandler.postDelayed(new CountDownRunnable(), 1000);
                    }
                });
    }

    /**
     * 显示服务协议
     */
    private void showStatement() {
        if(curRegisterType == null) {
            curRegisterType = RegisterType.EMAIL;
        }
        // Logs the agreement tap under the current account type's event group, then opens the
        // agreement.
        if (curRegisterType == RegisterType.EMAIL) {
            TCAgent.onEvent(mAppContext, "A02-注册第一步邮箱注册", "A0204-点击服务协议");
        } else if (curRegisterType == RegisterType.PHONE) {
            TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A0305-点击服务协议");
        }
        ServicePrivacyHelper.showStatement(mPActivity);
    }

    private void showPrivacy() {
        ServicePrivacyHelper.showPrivacy(mPActivity);
    }

    @OnClick(R.id.tvSwitch)
    void toSwitch() {
        // Switching is only possible in step one. It flips the type and rebuilds the hint,
        // keyboard and buttons, while any text already typed stays in etName.
        if (curRegisterStep != RegisterStep.ONE) {
            return;
        }
        if (curRegisterType == null) {
            curRegisterType = RegisterType.EMAIL;
        }
        if (curRegisterType == RegisterType.EMAIL) {
            // 设置为手机号
            curRegisterType = RegisterType.PHONE;

            TCAgent.onEvent(mAppContext, "A02-注册第一步邮箱注册", "A03-点击切换为手机号注册");
        } else {
            // 设置为邮箱
            curRegisterType = RegisterType.EMAIL;

            TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A02-点击切换为邮箱注册");
        }
        updateRegisterOneView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, and each request code is matched to the value it
        // updates, as the inline notes show.
        if (resultCode == RESULT_OK) {
            if (requestCode == 44/* 电话区号 */) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        String code = bundle.getString("code", "");
                        String otherInfo = bundle.getString("otherInfo", "");
                        // A manually picked prefix also turns off automatic prefix updates from
                        // location results.
                        if (code != null && !code.equals("")) {
                            curPhoneAreaCode = code;
                            curPhoneAreaName = otherInfo;

                            isCanModifyPhoneAreaCode = false;
                            updatePhoneAreaCode();
                        }
                    }
                }
            } else if(requestCode == 46/* 商家类型 */) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        int type = bundle.getInt("type", -1);
                        // A missing type comes back as -1 and is ignored, so the previous type
                        // stays selected.
                        if(type != -1) {
                            curBusinessType = type;
                            tvBusinessType.setText(BusinessHelper.parseBusinessTypeTitleStr(mPActivity, curBusinessType));

                            enableNextButton();
                        }
                    }
                }
            } else if(requestCode == 47/* 商家国家 */) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        String code = bundle.getString("code", "");
                        String otherInfo = bundle.getString("otherInfo", "");
                        // The country reply carries the id in "code", the name in "displayName"
                        // and the timezone in "otherInfo". An empty code leaves the country
                        // unchanged.
                        if (code != null && !code.equals("")) {
                            curCountryId = code;
                            curCountryCodeName = displayName;
                            timezoneStr = otherInfo;
                            tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));

                            enableNextButton();
                        }
                    }
                }
            } else if(requestCode == 48/* 商家名称 */) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Replaces the list with the returned one. If the key is absent the list
                        // becomes null, and both formatNameListStrs and enableNextButton handle
                        // that as an empty list.
                        nameListBeanList = bundle.getParcelableArrayList("nameListBeanList");
                        formatNameListStrs();
                        enableNextButton();
                    }
                }
            } else if(requestCode == 52) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Stores the returned string and refreshes the Next button.
                        checkedPlateStrs = bundle.getString("checkedPlateStrs", "");
                        enableNextButton();
                    }
                }
            } else if(requestCode == 75/* 商家类别 */) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String displayName = bundle.getString("displayName", "");
                        int type = bundle.getInt("type", -1);
                        if(type != -1) {
                            curBusinessCategory = type;
                            tvBusinessCategory.setText(BusinessHelper.parseBusinessCategoryTitleStr(mPActivity, curBusinessCategory));

                            enableNextButton();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tvPhone)
    public void onPhone() {
        TCAgent.onEvent(mAppContext, "A03-注册第一步手机号注册", "A0302-点击国家代码");
        // Passes the current prefix to the phone-code picker, whose reply is handled in
        // onActivityResult.
        SingleCheckedListActivity.startFromPhoneCode(mPActivity, getResources().getString(R.string.login_activity_12), curPhoneAreaCode);
    }

    @OnClick(R.id.lyBusinessType)
    public void onBusinessType() {
        SingleCheckedListActivity.startFromBusinessType(mPActivity, getResources().getString(R.string.register_activity_step3_text7), curBusinessType);
    }

    @OnClick(R.id.lyBusinessName)
    public void onBusinessName() {
        // Passes the current name list to the name editing screen. Its reply replaces
        // nameListBeanList in onActivityResult.
        BusinessNameListNewActivity.startFrom(mPActivity, nameListBeanList);
    }

    @OnClick(R.id.lyBusinessArea)
    public void onBusinessArea() {
        SingleCheckedListActivity.startFromBusinessCountry(mPActivity, getResources().getString(R.string.register_activity_step3_text8), curCountryId);
    }

    @OnClick(R.id.lyBusinessCategory)
    public void onBusinessCategory() {
        SingleCheckedListActivity.startFromBusinessCategory(mPActivity, getResources().getString(R.string.register_activity_step3_text10), curBusinessCategory);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // From step two onwards, including the success step, back asks for confirmation instead of
        // leaving. In step one it keeps the default back handling.
        if(curRegisterStep != RegisterStep.ONE) {
            // 提示是否退出
            showCancelDialog();
            return;
        }
        super.onBackKey();
    }

    private void showCancelDialog() {
        // Confirming finishes this screen. The cancel button has an empty handler.
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(this.getResources().getString(R.string.register_activity_cancel_tips1))
                .setMessage(this.getResources().getString(R.string.register_activity_cancel_tips2))
                .setPositiveButton(this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtil.finish_(mPActivity);
                    }
                })
                .setNegativeButton(this.getResources().getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending countdown posts are removed so they cannot run against a destroyed screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each successful send posts a new instance that re-posts itself every second. It shows 60
     * down to 1 and then, on the next tick with count at 0, re-enables sending, so sending is
     * locked for about a minute.
     */
    private class CountDownRunnable implements Runnable {
        private int count = 60;

        @Override
        public void run() {
            btnSend.setText(getResources().getString(R.string.register_activity_step1_text4));
            if (count > 0) {
                // isCanSendCode is cleared on every tick so that enableSendButton, which text
                // edits call, cannot re-enable the button mid-countdown.
                isCanSendCode = false;
                btnSend.setEnabled(false);
                btnSend.setText(String.format(getResources().getString(R.string.register_activity_step1_text8), count, getResources().getString(R.string.unit_second_1)));
                count--;
                mHandler.postDelayed(this, 1000);
            } else {
                // When the count reaches 0, sending is allowed again and no further post is made,
                // which ends the chain.
                isCanSendCode = true;
                btnSend.setEnabled(true);
                btnSend.setText(getResources().getString(R.string.register_activity_step1_text4));
            }
        }
    }
}
