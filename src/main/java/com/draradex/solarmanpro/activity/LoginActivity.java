/*
 * Runs the login screen. The user picks email, phone or user-name login and enters credentials,
 * and a tap is debounced into a two-stage sign-in. The first call, login, authenticates the
 * account and stores tokens in the UserDao record; after that an optional privacy-policy check
 * runs and the user's organisation list is fetched. With exactly one organisation the code signs
 * in again scoped to it through loginOrg, loads permissions and opens MainActivity; with several
 * it hands the credentials to ChooseBusinessUser2LoginActivity. curLoginType, curPhoneAreaCode and
 * the LOGIN_TYPE preference are shared by the form, the phone-area lookup and both login calls, so
 * they must agree before a request starts.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.MeasureUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.solarmanpro.dialog.ProgressFragDialog;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.user.UserOrgBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.ServicePrivacyAgreementDialog;
import com.draradex.solarmanpro.help.AnnouncementHelper;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.ServicePrivacyHelper;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.ReadPrivacyPolicyReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPermissionListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.LoginServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.ProgressUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * The class is its own OnLayoutChangeListener so the root layout can report the height changes
 * caused by the soft keyboard; see onLayoutChange.
 */
public class LoginActivity extends AbstractActivity implements View.OnLayoutChangeListener {

    /**
     * initView sets this progress dialog to be cancellable with the back key; login progress
     * itself is drawn on the button and logo through ProgressUtil.
     */
    private ProgressFragDialog dialog = new ProgressFragDialog();

    /**
     * Logo image whose drawable must be an Animatable: initView casts it and starts it, and
     * ProgressUtil receives it together with the login button while a request runs.
     */
    @BindView(R.id.iv_1)
    ImageView mIv1;


    @BindView(R.id.etName)
    SubEditText mEtAccount;

    @BindView(R.id.etPsw)
    SubEditText mEtPwd;

    @BindView(R.id.btnLogin)
    SubButton mBtnLogin;

    @BindView(R.id.rgLogin)
    RadioGroupLinear rgLogin;

    @BindView(R.id.rBtnEmail)
    RadioButton rBtnEmail;

    @BindView(R.id.rBtnPhone)
    RadioButton rBtnPhone;

    @BindView(R.id.rBtnUserName)
    RadioButton rBtnUserName;

    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;

    @BindView(R.id.tvPhone)
    SubTextView tvPhone;

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    /**
     * This view is bound through an id from com.hiflying.R rather than the app's own R, so the
     * inflated layout must contain a view with that id or ButterKnife fails the bind.
     */
    @BindView(com.hiflying.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Measured once in initView. keyHeight is a quarter of the screen height and is the smallest
     * shift of the root's bottom edge that onLayoutChange treats as the keyboard opening or
     * closing.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;

    @BindView(R.id.rBtn1)
    RadioButton rBtn1;

    @BindView(R.id.rBtn2)
    RadioButton rBtn2;

    @BindView(R.id.rBtn3)
    RadioButton rBtn3;

    @BindView(R.id.rBtn4)
    RadioButton rBtn4;

    @BindView(R.id.lyCheck)
    LinearLayout lyCheck;

    @BindView(R.id.rgCheck)
    RadioGroup rgCheck;

    @BindView(R.id.tvLanguage)
    SubTextView tvLanguage;

    @BindView(R.id.tvLoginProblem)
    SubTextView tvLoginProblem;

    @BindView(R.id.tvRegister)
    SubTextView tvRegister;

    @BindView(R.id.tvVersion)
    SubTextView tvVersion;

    @BindView(R.id.tvApp)
    SubTextView tvApp;


    /**
     * Starts the activity with an empty Bundle, so isSwitchLanguage stays false and no
     * announcement tips are requested.
     */
    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, LoginActivity.class, new Bundle());
    }

    /**
     * Starts as EMAIL. initLoginView replaces it from the saved LOGIN_TYPE or from the stored
     * user's fields, and the radio listener changes it on every switch.
     */
    private LoginType curLoginType = LoginType.EMAIL;
    /**
     * Country name and dialling prefix shown in tvPhone. The prefix is also put in front of the
     * digits on both login calls. Both start empty until updatePhoneAreaCode supplies defaults or
     * a location lookup or the picker returns values.
     */
    private String curPhoneAreaName = "";
    private String curPhoneAreaCode = "";
    /**
     * Every login tap is pushed here. initView debounces the stream, so only the last tap of a
     * burst reaches toLoginPre.
     */
    private PublishSubject<Object> loginAction = PublishSubject.create();

    private LoginServiceImpl loginService;
    private UserServiceImpl userService;


    /**
     * Organisations returned after the first login. checkIsHasSomeBusiness uses its size to choose
     * between signing in directly and letting the user pick.
     */
    private List<UserOrgListRetBean.CommonBean> userOrgListBeans;

    /**
     * The single organisation picked automatically. Its business type fills the view permissions
     * once loginOrg succeeds.
     */
    private UserOrgBean userOrgBean;


    private LocationInfoHelper locationInfoHelper;

    /**
     * While true, location-based area-code results may overwrite curPhoneAreaCode. It becomes
     * false once the user picks a code by hand, so a late location reply cannot replace that
     * choice.
     */
    private boolean isCanModifyPhoneAreaCode = true;

    /**
     * Constants are saved by name() under LOGIN_TYPE and compared as strings in initLoginView and
     * updateLoginView, so renaming one stops saved preferences from matching. toLogin and
     * toLoginOrg map them to the request codes 1 (phone), 2 (email) and 3 (user name).
     */
    public enum LoginType {
        EMAIL, PHONE, USERNAME
    }

    /**
     * Read from the launching Intent's extras. When true, initView calls doGetAnnouncementTips at
     * the end of setup.
     */
    private boolean isSwitchLanguage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance delivered with FLAG_ACTIVITY_BROUGHT_TO_FRONT, or one that is not the root
        // of its task, finishes before any layout is set. Such an instance is never pushed on the
        // stack, binds no views and never runs initView.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Registered on the shared stack so that toMain can later close every screen, this one
        // included, with popAllActivitys.
        ActivityManager.getStackManager().pushActivity(this);
        setContentView(R.layout.login_activity);
        // Binding must come before initView, which reads and wires every @BindView field.
        ButterKnife.bind(this);
        initBundle();
        initView();
    }

    private void initBundle() {
        // Without extras, isSwitchLanguage keeps its false default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isSwitchLanguage = bundle.getBoolean("isSwitchLanguage", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event each time the screen becomes visible, including on return from
        // the register, password or language screens.
        TCAgent.onEvent(mAppContext, "A01-登录", "A0101-显示登录界面");
    }

    private void initView() {
        // Services are created lazily here and again at the top of each request method, so every
        // path gets an instance whatever ran first.
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        isCanModifyPhoneAreaCode = true;
        dialog.setCanCancelByBackKey(true);

        // Example: a 2000-pixel screen gives keyHeight 500, so only a bottom-edge shift of more
        // than 500 pixels counts as the keyboard toggling.
        screenHeight = MeasureUtils.getScreenHeight(mPActivity);
        keyHeight = screenHeight / 4;

        // Listens on the root so that onLayoutChange sees its bottom edge move when the window
        // resizes for the keyboard.
        lyRoot.addOnLayoutChangeListener(this);

        // initLoginView runs before the radio listener below is attached, so its checkBySet calls
        // cannot reach that listener. The fields are filled instead by the explicit
        // updateLoginView call after the location helper exists.
        initLan();
        initLoginView();

        // Version label: the app version string formatted into the login_version_name template.
        tvVersion.setText(String.format(getResources().getString(R.string.login_version_name), StringUtil.formatStr(AppUtil.getVersionV(mAppContext))));
        rgLogin.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear radioGroup, int checkedId) {
                // Each switch sets the mode, logs the phone and user-name choices, then rebuilds
                // the form. That rebuild either refills the fields from the saved user or clears
                // whatever was typed.
                switch (checkedId) {
                    case R.id.rBtnEmail:
                        curLoginType = LoginType.EMAIL;
                        break;
                    case R.id.rBtnPhone:
                        curLoginType = LoginType.PHONE;
                        TCAgent.onEvent(mAppContext, "A01-登录", "A0102-点击手机号登录");
                        break;
                    case R.id.rBtnUserName:
                        curLoginType = LoginType.USERNAME;
                        TCAgent.onEvent(mAppContext, "A01-登录", "A0103-点击用户名登录");
                        break;
                }
                updateLoginView();
            }
        });

        // Throws ClassCastException if the layout's drawable is not Animatable. The animation
        // starts only if it is not already running.
        final Animatable drawable = (Animatable) mIv1.getDrawable();
        if (drawable.isRunning() == false) {
            drawable.start();
        }

        // Both fields re-evaluate the login button on every text change, so the button tracks the
        // typed lengths live.
        mEtAccount.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int type, String text) {
                enableLoginBtn();
            }
        });

        mEtPwd.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int type, String text) {
                enableLoginBtn();
            }
        });

        lyCheck.setVisibility(View.GONE);

        // Location results chain into an area-code lookup. onReceiveRegion asks for the phone area
        // by the region's country code, and onReceivePhoneAreaCode applies the prefix it gets
        // back. The remaining callbacks do nothing.
        locationInfoHelper = new LocationInfoHelper(LoginActivity.this, new LocationDetailInfoReceiveListener() {
            @Override
            public void onReceiveLatLon(String latitude, double latitude2, double doubleExtra) {
            }

            @Override
            public void onReceiveRegion(int i, AreaInfoByLatLonRetBean.CommonBean commonBean) {

            }

            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean commonBean) {
                if (commonBean != null && locationInfoHelper != null) {
                    locationInfoHelper.getPhoneAreaInfoByCountryCode(commonBean.getCode());
                }
            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> list) {

            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean commonBean) {
                // The result is ignored after a manual pick or when the prefix is null or empty.
                // Passing false keeps updatePhoneAreaCode from issuing a further prefix lookup for
                // a value that just came from one.
                if (commonBean != null && isCanModifyPhoneAreaCode) {
                    if (commonBean.getPhonePrefix() != null && !commonBean.getPhonePrefix().equals("")) {
                        curPhoneAreaCode = commonBean.getPhonePrefix();
                        curPhoneAreaName = commonBean.getCountryName();
                        updatePhoneAreaCode(false);
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }
        });
        // Fills the form for the mode initLoginView chose. It has to follow the creation of
        // locationInfoHelper, because the PHONE branch reaches the helper through
        // updatePhoneAreaCode.
        updateLoginView();

        // Example: taps at 0, 200 and 400 ms emit once, 500 ms after the last tap. RxJava's timed
        // debounce delivers on a background scheduler, so observeOn moves toLoginPre back to the
        // main thread, where it reads views and may show toasts.
        loginAction
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        toLoginPre();
                    }
                });
        if (isSwitchLanguage) {
            doGetAnnouncementTips();
        }
    }


    private void initLan() {
        // Shows the display value of the current language. The label is left unchanged when no
        // type is resolved.
        SupportedLanguageType curType = LanguageHelper.getCurrentLanguageType(mPActivity);
        if (curType != null) {
            tvLanguage.setText(StringUtil.formatStr(curType.getTypeValue()));
        }
    }


    private void initLoginView() {
        // The mode is chosen only when a user record with an account exists. A saved LOGIN_TYPE
        // wins; without one, the first non-null of email, mobile and user name decides. An
        // unrecognised saved string leaves the mode as it was.
        UserBean userBean = UserDao.getInStance().getUserBean();
        if (userBean != null && userBean.getAccount() != null) {
            String loginTypeStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.LOGIN_TYPE, "");
            if (loginTypeStr != null && !loginTypeStr.equals("")) {
                if (loginTypeStr.equals(LoginType.EMAIL.name())) {
                    curLoginType = LoginType.EMAIL;
                    rgLogin.checkBySet(R.id.rBtnEmail);
                } else if (loginTypeStr.equals(LoginType.PHONE.name())) {
                    curLoginType = LoginType.PHONE;
                    rgLogin.checkBySet(R.id.rBtnPhone);
                } else if (loginTypeStr.equals(LoginType.USERNAME.name())) {
                    curLoginType = LoginType.USERNAME;
                    rgLogin.checkBySet(R.id.rBtnUserName);
                }
            } else {
                if (userBean.getEmail() != null) {
                    curLoginType = LoginType.EMAIL;
                    rgLogin.checkBySet(R.id.rBtnEmail);
                } else if (userBean.getMobile() != null) {
                    curLoginType = LoginType.PHONE;
                    rgLogin.checkBySet(R.id.rBtnPhone);
                } else if (userBean.getUserName() != null) {
                    curLoginType = LoginType.USERNAME;
                    rgLogin.checkBySet(R.id.rBtnUserName);
                }
            }
        }
        if (curLoginType == null) {
            curLoginType = LoginType.EMAIL;
            rgLogin.checkBySet(R.id.rBtnEmail);
        }
    }

    private void updateLoginView() {
        // Each branch enlarges the selected mode's label, sets the hint and keyboard type, and
        // prefills both fields. Prefilling happens only when the stored user has the matching
        // contact field and the saved LOGIN_TYPE equals this mode; otherwise both fields are
        // cleared.
        UserBean userBean = UserDao.getInStance().getUserBean();
        if (curLoginType == null) {
            curLoginType = LoginType.EMAIL;
        }
        String loginTypeStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.LOGIN_TYPE, "");
        // Prefilled text is cut to this length. Example: with a limit of 20, a 25-character saved
        // account shows only its first 20 characters, and the same applies to a saved password.
        int inputMaxLength = getResources().getInteger(R.integer.edit_text_input_max_length);
        switch (curLoginType) {
            case EMAIL:
                rBtnEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_max));
                rBtnPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_min));
                rBtnUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_min));
                mEtAccount.setHint(getResources().getString(R.string.login_activity_4));
                mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                tvPhone.setVisibility(View.GONE);
                if (userBean != null && userBean.getAccount() != null && userBean.getEmail() != null
                        && LoginType.EMAIL.name().equals(loginTypeStr)) {
                    mEtAccount.setTextToggleWatcher(userBean.getAccount().length() > inputMaxLength ? userBean.getAccount().substring(0, inputMaxLength) : userBean.getAccount());
                    if (userBean.getPassword() != null) {
                        String tempStr = userBean.getPassword();
                        mEtPwd.setTextToggleWatcher(tempStr.length() > inputMaxLength ? tempStr.substring(0, inputMaxLength) : tempStr);
                    } else {
                        mEtPwd.setTextToggleWatcher("");
                    }
                } else {
                    mEtAccount.setTextToggleWatcher("");
                    mEtPwd.setTextToggleWatcher("");
                }
                break;
            case PHONE:
                rBtnEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_min));
                rBtnPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_max));
                rBtnUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_min));
                mEtAccount.setHint(getResources().getString(R.string.login_activity_5));
                // Digits only. The area code is kept apart in tvPhone and curPhoneAreaCode, not
                // typed into this field.
                mEtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvPhone.setVisibility(View.VISIBLE);
                if (userBean != null && userBean.getAccount() != null && userBean.getMobile() != null
                        && LoginType.PHONE.name().equals(loginTypeStr)) {
                    String account = userBean.getAccount();
                    String mobile = userBean.getMobile();
                    mEtAccount.setTextToggleWatcher(account.length() > inputMaxLength ? account.substring(0, inputMaxLength) : account);
                    if (userBean.getPassword() != null) {
                        String tempStr = userBean.getPassword();
                        mEtPwd.setTextToggleWatcher(tempStr.length() > inputMaxLength ? tempStr.substring(0, inputMaxLength) : tempStr);
                    } else {
                        mEtPwd.setTextToggleWatcher("");
                    }
                    // The stored mobile is the area code followed by the account, so removing the
                    // account text recovers the prefix. Example: mobile 441234 with account 1234
                    // leaves 44. An empty remainder keeps the current code.
                    if (mobile != null && mobile.contains(account)) {
                        String country = mobile.replace(account, "");
                        if (country != null && !country.equals("")) {
                            curPhoneAreaCode = country;
                        }
                    }
                } else {
                    mEtAccount.setTextToggleWatcher("");
                    mEtPwd.setTextToggleWatcher("");
                }
                // Passing true means a restored or existing prefix is also looked up to obtain its
                // country name. This runs even when the fields were cleared.
                updatePhoneAreaCode(true);
                break;
            case USERNAME:
                rBtnEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_min));
                rBtnPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_min));
                rBtnUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.login_type_text_size_max));
                mEtAccount.setHint(getResources().getString(R.string.login_activity_6));
                mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                tvPhone.setVisibility(View.GONE);
                if (userBean != null && userBean.getAccount() != null && userBean.getUserName() != null
                        && LoginType.USERNAME.name().equals(loginTypeStr)) {
                    mEtAccount.setTextToggleWatcher(userBean.getAccount().length() > inputMaxLength ? userBean.getAccount().substring(0, inputMaxLength) : userBean.getAccount());
                    if (userBean.getPassword() != null) {
                        String tempStr = userBean.getPassword();
                        mEtPwd.setTextToggleWatcher(tempStr.length() > inputMaxLength ? tempStr.substring(0, inputMaxLength) : tempStr);
                    } else {
                        mEtPwd.setTextToggleWatcher("");
                    }
                } else {
                    mEtAccount.setTextToggleWatcher("");
                    mEtPwd.setTextToggleWatcher("");
                }
                break;
        }
        // Recomputes the button state for the fields just refilled or cleared.
        enableLoginBtn();
    }

    private void updatePhoneAreaCode(boolean isFromPre) {
        // An empty code falls back to 86 at once and asks the location helper for the current
        // country; the listener in initView may later replace it. A non-empty code is looked up by
        // prefix only when isFromPre is true.
        if (TextUtils.isEmpty(curPhoneAreaCode)) {
            curPhoneAreaCode = "86";
            if (locationInfoHelper != null) {
                locationInfoHelper.getCurrentCountry(false);
            }
        } else {
            if (isFromPre && locationInfoHelper != null) {
                locationInfoHelper.getPhoneAreaInfoByPhonePre(curPhoneAreaCode);
            }
        }
        // A missing name defaults to China, written in Chinese when AppUtil.getLanInt returns 1.
        // The label then reads, for example, (China+86).
        if (TextUtils.isEmpty(curPhoneAreaName)) {
            if (AppUtil.getLanInt(mPActivity) == 1) {
                curPhoneAreaName = "中国";
            } else {
                curPhoneAreaName = "China";
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(curPhoneAreaName);
        builder.append("+");
        builder.append(curPhoneAreaCode);
        builder.append(")");
        tvPhone.setText(builder.toString());
    }

    private void doGetAnnouncementTips() {
        // An empty or invalid saved zone falls back to the device default. TimeZone.getTimeZone
        // returns GMT for an unknown ID rather than null, so the null check below covers only an
        // unexpected null.
        String tempBusinessTimeZone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        TimeZone timeZone = null;
        if (StringUtil.isStringValueValid(tempBusinessTimeZone)) {
            timeZone = TimeZone.getTimeZone(tempBusinessTimeZone);
        } else {
            timeZone = TimeZone.getDefault();
        }
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        // Tips are requested for this app version, the current language and the chosen zone.
        AnnouncementHelper announcementHelper = new AnnouncementHelper(mPActivity);
        announcementHelper.getAnnouncementTips(AppUtil.getVersion(mPActivity), AppUtil.getLan(mPActivity), timeZone);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero, which skips the first layout pass. Example with keyHeight
        // 500: a bottom shrinking from 2000 to 1200 hides the footer and scrolls to the new
        // bottom. Growing back by more than 500 shows the footer and scrolls to the top.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            lyBottom.setVisibility(View.GONE);
            scrollView.smoothScrollTo(0, bottom);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            lyBottom.setVisibility(View.VISIBLE);
            scrollView.smoothScrollTo(0, top);
        }
    }

    private void enableLoginBtn() {
        CharSequence userName = mEtAccount.getText();
        CharSequence userPwd = mEtPwd.getText();
        // Enabled only for a non-empty account and a password of at least 6 characters. An
        // untrimmed account counts here, so a single space enables the button, but toLoginPre
        // trims it and rejects it.
        if (userName.length() > 0 && userPwd.length() >= 6) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }


    private void toLoginPre() {
        if (curLoginType == null) {
            curLoginType = LoginType.EMAIL;
            updateLoginView();
        }
        // The trimmed account is validated for the current mode. Only a valid value reaches
        // toLogin; otherwise a mode-specific toast is shown and nothing is sent.
        String account = mEtAccount.getText().toString().trim();
        switch (curLoginType) {
            case EMAIL:
                if (account.matches("^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$")) {
                    toLogin();
                } else {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_13));
                }
                break;
            case PHONE:
                // The explicit empty check matters because ^[0-9]*$ also matches an empty string.
                if (account != null && !account.equals("") && account.matches("^[0-9]*$")) {
                    toLogin();
                } else {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_14));
                }
                break;
            case USERNAME:
                if (account != null && !account.equals("")) {
                    toLogin();
                } else {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_18));
                }
                break;
        }
    }

    /**
     * Starts true and is overwritten only by a successful check response. A failed or empty check
     * therefore lets login continue to the organisation list.
     */
    private boolean isReadPrivacyPolicy = true;// 是否已经阅读隐私政策


    private void toLogin() {
        // Shows progress on the button and logo; onFinish below removes it whether the request
        // succeeds or fails.
        ProgressUtil.enableProgress(mBtnLogin, mIv1);
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        // Clears the saved permission list and business time zone so that neither survives from an
        // earlier session into this sign-in.
        SharedPrefUtil.putString(mAppContext, SharedPreKey.USER_PERMISSION_LIST, "");
        SharedPrefUtil.putString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPwd.getText().toString();
        // The service receives both the SHA-256 digest and the raw password. For phone logins the
        // account gets the area code in front; for example, code 44 and 1234 become 441234.
        String pwdEncryptStr = EncryptUtils.getSHA256Digest(password);
        int loginType = 1;
        if (curLoginType == LoginType.PHONE) {
            account = curPhoneAreaCode + account;
            loginType = 1;
        } else if (curLoginType == LoginType.EMAIL) {
            loginType = 2;
        } else if (curLoginType == LoginType.USERNAME) {
            loginType = 3;
        }
        loginService.login(account, pwdEncryptStr, password, loginType, false)
                .subscribe(new CommonSubscriber<LoginRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(LoginRetBean bean) {
                        // A success response without a token type or access token is ignored. No
                        // record is saved and the flow stops here, leaving only the progress reset
                        // in onFinish.
                        if (bean != null && bean.getToken_type() != null && bean.getAccess_token() != null) {
                            UserBean userBean = UserDao.getInStance().getUserBean();
                            // On first login a record is created with the typed account, the
                            // tokens, the field for the current mode and today's date; phone
                            // stores the area code plus digits as mobile. An existing record is
                            // updated in place: its password is cleared and the two other contact
                            // fields are nulled, so only the current mode's field stays set, which
                            // updateLoginView relies on when prefilling.
                            if (userBean == null) {
                                if (curLoginType == LoginType.EMAIL) {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), null,
                                            mEtAccount.getText().toString().trim(),
                                            null, null, DateTimeUtil.getCurrentDate());
                                } else if (curLoginType == LoginType.PHONE) {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), curPhoneAreaCode + mEtAccount.getText().toString().trim(),
                                            null, null, null, DateTimeUtil.getCurrentDate());
                                } else if (curLoginType == LoginType.USERNAME) {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), null,
                                            null, null, mEtAccount.getText().toString().trim(), DateTimeUtil.getCurrentDate());
                                } else {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), null, null, null,
                                            null, DateTimeUtil.getCurrentDate());
                                }
                            } else {
                                userBean.setAccount(mEtAccount.getText().toString().trim());
                                userBean.setPassword(null);
                                userBean.setTokenType(bean.getToken_type());
                                userBean.setAccessToken(bean.getAccess_token());
                                userBean.setRefreshToken(bean.getRefresh_token());
                                userBean.setLastLoginDate(DateTimeUtil.getCurrentDate());
                                if (curLoginType == LoginType.EMAIL) {
                                    userBean.setEmail(mEtAccount.getText().toString().trim());
                                    userBean.setMobile(null);
                                    userBean.setUserName(null);
                                } else if (curLoginType == LoginType.PHONE) {
                                    userBean.setMobile(curPhoneAreaCode + mEtAccount.getText().toString().trim());
                                    userBean.setEmail(null);
                                    userBean.setUserName(null);
                                } else if (curLoginType == LoginType.USERNAME) {
                                    userBean.setUserName(mEtAccount.getText().toString().trim());
                                    userBean.setEmail(null);
                                    userBean.setMobile(null);
                                }
                            }
                            // 配置登录类型
                            SharedPrefUtil.putString(mAppContext, SharedPreKey.LOGIN_TYPE, curLoginType.name());
                            // The mode preference is written before the record, so the next launch
                            // restores both the mode and the prefilled account.
                            UserDao.getInStance().createOrUpdate(userBean);
                            // When the privacy check applies and a read status is still pending,
                            // that status is reported straight away and login continues without
                            // asking the server. Otherwise the server is asked whether the policy
                            // was read. Without the check, the flow goes directly to the
                            // organisation list.
                            if (ServicePrivacyHelper.checkIsNeedCheckPrivacy()) {
                                boolean isNeedChangeReadStatus = SharedPrefUtil.getBoolean(mAppContext, SharedPreKey.IS_NEED_CHANGE_READ_STATUS, false);
                                if (isNeedChangeReadStatus) {
                                    readPrivacyPolicy();
                                    doGetBusinessList();
                                } else {
                                    checkIsReadPrivacyPolicy();
                                }
                            } else {
                                doGetBusinessList();
                            }
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, LoginRetBean bean) {
                        super.onErrorReturn(errorCode, bean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Runs on success and on failure alike, restoring the button text and the
                        // logo.
                        ProgressUtil.disableProgress(mBtnLogin, mIv1, getResources().getString(R.string.login_activity_9));
                    }
                });
    }


    private void checkIsReadPrivacyPolicy() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The same three identifiers are sent here and in readPrivacyPolicy, so the check and the
        // report refer to the same policy record.
        userService.checkIsReadPrivacyPolicy("SINENG", "APP", "SINENG_BUSINESS", false)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        if (bean != null && bean.getCommon() != null) {
                            // Boolean.parseBoolean yields true only for "true", in any letter
                            // case. Any other text, such as "yes", sets the flag false and leads
                            // to the agreement dialog.
                            isReadPrivacyPolicy = Boolean.parseBoolean(bean.getCommon());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // The decision is made in onFinish so that it also runs after an error,
                        // using whatever value the flag already held.
                        if (isReadPrivacyPolicy) {
                            doGetBusinessList();
                        } else {
                            showShowServicePrivacyDialog();
                        }
                    }
                });
    }

    private void showShowServicePrivacyDialog() {
        // The dialog cannot be dismissed with back. Accepting reports the read, continues to the
        // organisation list and dismisses the dialog; declining only shows a toast, so login does
        // not continue.
        new ServicePrivacyAgreementDialog.Builder(mPActivity)
                .setCancelByBackKey(false)
                .setTitle(String.format(mPActivity.getResources().getString(R.string.service_privacy_agreement_text1),
                        mPActivity.getResources().getString(com.hiflying.R.string.app_name)))
                .setMessage(ServicePrivacyHelper.formatDialogMessage(mPActivity))
                .setPositiveButton(mPActivity.getResources().getString(R.string.service_privacy_agreement_text8),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPrefUtil.putBoolean(MyApplication.getAppContext(), SharedPreKey.SERVICE_PRIVACY_ID_SHOWN, false);
                                // 调用接口保存勾选的状态
                                readPrivacyPolicy();
                                doGetBusinessList();
                                // An IllegalArgumentException from dismiss is passed to
                                // ExceptionUtil rather than propagated out of the click handler.
                                try {
                                    dialog.dismiss();
                                } catch (IllegalArgumentException e) {
                                    ExceptionUtil.handleException(e);
                                }
                            }
                        }).setNegativeButton(mPActivity.getResources().getString(R.string.service_privacy_agreement_text9),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showShort(MyApplication.getAppContext(), mPActivity.getResources().getString(R.string.service_privacy_agreement_text10));
                    }
                }).create().show();
    }


    /**
     * 上报用户已阅读隐私政策
     */
    private void readPrivacyPolicy() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // Callers continue to the organisation list without waiting for this report. Only a
        // successful reply clears IS_NEED_CHANGE_READ_STATUS, so after a failed report the next
        // login takes the pending-status branch in toLogin again.
        ReadPrivacyPolicyReqBean bean = new ReadPrivacyPolicyReqBean("SINENG", "APP", "SINENG_BUSINESS");
        userService.readPrivacyPolicy(bean, false).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(BaseRetBean bean) {
                SharedPrefUtil.putBoolean(MyApplication.getAppContext(), SharedPreKey.IS_NEED_CHANGE_READ_STATUS, false);
            }
        });
    }


    private void doGetBusinessList() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // Only onRightReturn moves the flow on. On an error nothing follows, and the user stays
        // here holding first-stage tokens.
        userService.getUserOrgList(AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<UserOrgListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserOrgListRetBean bean) {
                        if (bean != null) {
                            userOrgListBeans = bean.getCommon();
                        }
                        // Runs even for a null bean; in that case the list kept from any earlier
                        // call, or null, is what gets checked.
                        checkIsHasSomeBusiness();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void checkIsHasSomeBusiness() {
        // Exactly one organisation with a valid id is signed into directly, after its time zone is
        // saved when valid. Several organisations, or one without a usable id, open the chooser
        // instead.
        if (userOrgListBeans != null && !userOrgListBeans.isEmpty()) {
            if (userOrgListBeans.size() == 1 && userOrgListBeans.get(0) != null
                    && userOrgListBeans.get(0).getOrg() != null
                    && StringUtil.isStringValueValid(userOrgListBeans.get(0).getOrg().getId())) {
                if (StringUtil.isStringValueValid(userOrgListBeans.get(0).getOrg().getTimezone())) {
                    SharedPrefUtil.putString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, userOrgListBeans.get(0).getOrg().getTimezone());
                }
                userOrgBean = userOrgListBeans.get(0).getOrg();
                toLoginOrg(userOrgBean.getId(), userOrgBean.getAreaId(), userOrgBean.getTimezone());
            } else {
                // Hands over the typed account without its area code, the raw password, the
                // current prefix and the mode.
                ChooseBusinessUser2LoginActivity.startFrom(mPActivity, mEtAccount.getText().toString().trim(),
                        mEtPwd.getText().toString(), curPhoneAreaCode, curLoginType);
            }

        } else {
            // No organisation at all: the tokens from the first login are cleared and a toast is
            // shown, leaving the user on this screen.
            if (UserDao.getInStance() != null) {
                UserDao.getInStance().setWholeAccessTokenNull();
            }
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_19));
        }
    }


    private void toLoginOrg(final String orgID, final String orgAreaId, final String orgTimeZoneStr) {
        // An empty or null organisation id returns without a request and without showing progress.
        if (orgID == null || orgID.equals("")) {
            return;
        }
        ProgressUtil.enableProgress(mBtnLogin, mIv1);
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPwd.getText().toString();
        String pwdEncryptStr = EncryptUtils.getSHA256Digest(password);
        int loginType = 2;// 手机号--1、邮箱--2、用户名--3
        if (curLoginType == LoginType.PHONE) {
            account = curPhoneAreaCode + account;
            loginType = 1;
        } else if (curLoginType == LoginType.EMAIL) {
            loginType = 2;
        } else if (curLoginType == LoginType.USERNAME) {
            loginType = 3;
        }
        // View permissions are emptied before the request and refilled from the organisation's
        // business type only after a successful sign-in.
        PermissionHelper.getInstance().insert2ViewPermissionList("");
        loginService.loginOrg(account, pwdEncryptStr, password, orgID, loginType, false)
                .subscribe(new CommonSubscriber<LoginRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(LoginRetBean bean) {
                        // The record is handled as in toLogin, plus the organisation id, area id
                        // and time zone. Unlike toLogin, this callback does not rewrite
                        // LOGIN_TYPE.
                        if (bean != null && bean.getToken_type() != null && bean.getAccess_token() != null) {
                            UserBean userBean = UserDao.getInStance().getUserBean();
                            if (userBean == null) {
                                if (curLoginType == LoginType.EMAIL) {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), null,
                                            mEtAccount.getText().toString().trim(),
                                            null, null, DateTimeUtil.getCurrentDate(), orgID, orgAreaId, orgTimeZoneStr);
                                } else if (curLoginType == LoginType.PHONE) {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), curPhoneAreaCode + mEtAccount.getText().toString().trim(),
                                            null, null, null, DateTimeUtil.getCurrentDate(), orgID, orgAreaId, orgTimeZoneStr);
                                } else if (curLoginType == LoginType.USERNAME) {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), null,
                                            null, null, mEtAccount.getText().toString().trim(),
                                            DateTimeUtil.getCurrentDate(), orgID, orgAreaId, orgTimeZoneStr);
                                } else {
                                    userBean = new UserBean(mEtAccount.getText().toString().trim(),
                                            null,
                                            bean.getToken_type(), bean.getAccess_token(),
                                            bean.getRefresh_token(), null, null,
                                            null, null, DateTimeUtil.getCurrentDate(), orgID, orgAreaId, orgTimeZoneStr);
                                }
                            } else {
                                userBean.setAccount(mEtAccount.getText().toString().trim());
                                userBean.setPassword(null);
                                userBean.setTokenType(bean.getToken_type());
                                userBean.setAccessToken(bean.getAccess_token());
                                userBean.setRefreshToken(bean.getRefresh_token());
                                userBean.setLastLoginDate(DateTimeUtil.getCurrentDate());
                                userBean.setOrgId(orgID);
                                userBean.setOrgAreaId(orgAreaId);
                                userBean.setOrgTimeZoneStr(orgTimeZoneStr);
                                if (curLoginType == LoginType.EMAIL) {
                                    userBean.setEmail(mEtAccount.getText().toString().trim());
                                    userBean.setMobile(null);
                                    userBean.setUserName(null);
                                } else if (curLoginType == LoginType.PHONE) {
                                    userBean.setMobile(curPhoneAreaCode + mEtAccount.getText().toString().trim());
                                    userBean.setEmail(null);
                                    userBean.setUserName(null);
                                } else if (curLoginType == LoginType.USERNAME) {
                                    userBean.setUserName(mEtAccount.getText().toString().trim());
                                    userBean.setEmail(null);
                                    userBean.setMobile(null);
                                }
                            }
                            UserDao.getInStance().createOrUpdate(userBean);
                            if (userOrgBean != null) {
                                PermissionHelper.getInstance().insert2ViewPermissionList(userOrgBean.getBusinessType());
                            }
                            // PUSH_SN is blanked on every organisation login. The permission fetch
                            // that follows is what finally opens the main screen.
                            SharedPrefUtil.putString(mAppContext, SharedPreKey.PUSH_SN, "");
                            doGetUserPermissionList();

                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, LoginRetBean bean) {
                        super.onErrorReturn(errorCode, bean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Restores the button and logo after the organisation login whatever its
                        // outcome. MainActivity opens only when the permission fetch finishes.
                        ProgressUtil.disableProgress(mBtnLogin, mIv1, getResources().getString(R.string.login_activity_9));
                    }
                });
    }


    private void doGetUserPermissionList() {
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        // onFinish opens the main screen whether or not this fetch succeeded. After a failure the
        // permission lists keep whatever they held before, which for view permissions is the value
        // set in toLoginOrg.
        loginService.getUserPermissionList(AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<UserPermissionListRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(UserPermissionListRetBean bean) {
                        if (bean != null) {
                            if (PermissionHelper.getInstance() != null) {
                                PermissionHelper.getInstance().insert2PermissionList(bean.getCodeList());
                                PermissionHelper.getInstance().insert2DataPermissionList(bean.getDataScopeList());
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        toMain();
                    }
                });
    }


    private void toMain() {
        // Closes every activity registered on the stack, then starts MainActivity and finishes
        // this one.
        ActivityManager.getStackManager().popAllActivitys();
        MainActivity.startFrom(mPActivity);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 44 carries the picked phone area: "code" is the prefix and "otherInfo" the
        // country name. An empty code is ignored. Otherwise the pick is locked in against later
        // location replies and shown without another lookup.
        if (resultCode == Activity.RESULT_OK) {
            // 选择手机区号返回
            if (requestCode == 44) {
                if (data == null) {
                    return;
                }
                Bundle b = data.getExtras();
                if (b != null) {

                    b.getString("displayName", "");
                    String areaCode = b.getString("code", "");
                    String areaName = b.getString("otherInfo", "");
                    if (areaCode != null && !areaCode.equals("")) {
                        curPhoneAreaCode = areaCode;
                        curPhoneAreaName = areaName;
                        isCanModifyPhoneAreaCode = false;
                        updatePhoneAreaCode(false);
                    }
                }
            }
        }
    }


    @OnClick(R.id.btnLogin)
    public void onLogin() {
        // Logs the tap with the current mode as a property and hides the keyboard, then only
        // signals loginAction. Validation and the request run after the debounce delay.
        String logType = "";
        if (curLoginType == null) {
            logType = "";
        } else if (curLoginType == LoginType.EMAIL) {
            logType = "2.邮箱登录";
        } else if (curLoginType == LoginType.PHONE) {
            logType = "1.手机号登录";
        } else if (curLoginType == LoginType.USERNAME) {
            logType = "3.用户名登录";
        }
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("login_type", logType);
        TCAgent.onEvent(mAppContext, "A01-登录", "A0104-点击登录", properties);
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        if (loginAction != null) {
            loginAction.onNext(null);
        }
    }

    @OnClick(R.id.tvRegister)
    void onRegister() {
        TCAgent.onEvent(mAppContext, "A01-登录", "A02-点击注册按钮进入注册第一步邮箱注册");
        // Access tokens are cleared before registration opens, so that flow does not start with a
        // signed-in session.
        if (UserDao.getInStance() != null) {
            UserDao.getInStance().setWholeAccessTokenNull();
        }
        RegisterActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.tvLoginProblem)
    void onLoginProblem() {
        TCAgent.onEvent(mAppContext, "A01-登录", "A07-忘记密码第一步邮箱确认");
        // Access tokens are cleared here too before the password-recovery screen opens.
        if (UserDao.getInStance() != null) {
            UserDao.getInStance().setWholeAccessTokenNull();
        }
        ForgetPasswordActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.tvLanguage)
    public void onLanguage() {
        // Opens the language list in its login-screen variant.
        SupportedLanguageListActivity.startFromLogin(mPActivity);
    }

    @OnClick(R.id.tvPhone)
    public void onPhone() {
        // Opens the phone-code list with the current prefix as its selection. The chosen area
        // comes back through onActivityResult.
        SingleCheckedListActivity.startFromPhoneCode(mPActivity, getResources().getString(R.string.login_activity_12), curPhoneAreaCode);
    }

    @OnClick(R.id.lyBack)
    void onBack() {
        // Closes the screen through the app's own finish helper.
        AppUtil.finish_(mPActivity);
    }


}
