/*
 * Drives a three-screen password recovery flow. The user enters an email or phone number and
 * requests a verification code, which is checked by logging in with it; then the user sets a new
 * password and is offered a jump to the login screen. Field curPasswordStep selects which layout
 * blocks are shown and what the Next button does, while curPasswordType decides hints, validation,
 * the accountType sent to the server and whether the phone area code is prefixed to the account.
 * Watchers on the input fields re-run the button checks after every edit, so button state follows
 * the current text. A LocationInfoHelper callback fills in the phone area code unless the user has
 * already picked one, and a Handler-driven countdown blocks resending of codes.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.LocationInfoHelper;
import com.draradex.solarmanpro.help.ServerErrorHelper;
import com.draradex.solarmanpro.listener.LocationDetailInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.LoginServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * Butter Knife binds the annotated views in onCreate, so these fields are null before
 * ButterKnife.bind runs, and every helper that touches them must be called after it.
 */
public class ForgetPasswordActivity extends AbstractActivity {

    /** 布局相关 */
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvSwitch)
    SubTextView tvSwitch;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvDesc)
    SubTextView tvDesc;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.etCode)
    SubEditText etCode;
    @BindView(R.id.etPassword)
    SubEditText etPassword;
    @BindView(R.id.etAgain)
    SubEditText etAgain;
    @BindView(R.id.lyPhoneEmail)
    LinearLayout lyPhoneEmail;
    @BindView(R.id.lyPassword)
    LinearLayout lyPassword;
    @BindView(R.id.lySuccess)
    LinearLayout lySuccess;
    @BindView(R.id.btnSend)
    SubTextView btnSend;
    @BindView(R.id.btnNext)
    SubButton btnNext;

    /** 数据相关 */
    private enum PasswordStep {
        /**
         * ONE is account entry plus code, TWO is the new-password form and THREE is the success
         * screen; the code only moves forward, through step2Two and step2Three.
         */
        ONE, TWO, THREE
    }
    /**
     * Selects email or phone handling; EMAIL maps to accountType 2 and PHONE to accountType 1 in
     * both the verification and reset requests.
     */
    public enum PasswordType {
        EMAIL, PHONE
    }
    private PasswordStep curPasswordStep = PasswordStep.ONE;
    private ForgetPasswordActivity.PasswordType curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
    private UserServiceImpl userService;
    private LoginServiceImpl loginService;
    /**
     * Empty until a location lookup or a manual pick supplies it; updatePhoneAreaCode substitutes
     * a default name while it is still empty.
     */
    private String curPhoneAreaName = "";
    /**
     * Digits only, without a plus sign; it is concatenated directly before the typed number, so
     * area code "86" and input "123456" are sent as "86123456".
     */
    private String curPhoneAreaCode = "86";
    private LocationInfoHelper locationInfoHelper;
    /**
     * Created lazily by the first send request and used by every CountDownRunnable; removing its
     * callbacks on steps TWO and THREE and in onDestroy stops a countdown in progress.
     */
    private Handler mHandler;
    /**
     * Cleared by CountDownRunnable while counting and restored when the count reaches zero;
     * enableSendButton keeps the send button disabled while it is false.
     */
    private boolean isCanSendCode = true;
    /**
     * Becomes false once the user picks an area code by hand, after which late location results no
     * longer overwrite that choice.
     */
    private boolean isCanModifyPhoneAreaCode = true;

    /**
     * Passes an empty Bundle, so the screen starts at step ONE with its default state.
     */
    public static void startFrom(Activity activity) {
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(activity, ForgetPasswordActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView uses the bound views immediately.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Picks the starting account type from AppUtil.getLanInt: a result of 1 starts in phone
        // mode, any other value in email mode. This must happen before updateRegisterOneView below
        // reads curPasswordType.
        isCanModifyPhoneAreaCode = true;
        if (AppUtil.getLanInt(mPActivity) == 1) {
            curPasswordType = ForgetPasswordActivity.PasswordType.PHONE;
        } else {
            curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
        }
        userService = new UserServiceImpl(mPActivity);
        loginService = new LoginServiceImpl(mPActivity);
        // The account field drives both buttons, because the send button depends only on it, while
        // the Next button on step ONE also needs the code field.
        etName.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int resId, String result) {
                enableNextButton();
                enableSendButton();
            }
        });
        etCode.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int resId, String result) {
                enableNextButton();
            }
        });
        etPassword.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int resId, String result) {
                enableNextButton();
            }
        });
        etAgain.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int resId, String result) {
                enableNextButton();
            }
        });
        // Only the region and phone-area callbacks act. The helper reports the current country
        // region, which is then used to look up the matching phone area.
        locationInfoHelper = new LocationInfoHelper(this, new LocationDetailInfoReceiveListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onReceiveRegionList(List<AreaInfoByLatLonRetBean.CommonBean> regionList) {

            }

            @Override
            public void onReceiveLatLon(String address, double latitude, double longitude) {

            }

            @Override
            public void onReceiveRegion(int level, AreaInfoByLatLonRetBean.CommonBean region) {

            }

            @Override
            public void onReceiveRegion(AreaInfoByLatLonRetBean.CommonBean region) {
                if (region != null) {
                    if (locationInfoHelper != null) {
                        // Chains to the second lookup, whose result arrives in
                        // onReceivePhoneAreaCode.
                        locationInfoHelper.getPhoneAreaInfoByCountryCode(region.getCode());
                    }
                }
            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean areaCode) {
                if (areaCode != null) {
                    // Skipped once the user has chosen an area code manually, and also skipped
                    // when the prefix is null or empty, so an incomplete answer never replaces the
                    // "86" default or an earlier value.
                    if (isCanModifyPhoneAreaCode) {
                        if (areaCode.getPhonePrefix() != null && !areaCode.getPhonePrefix().equals("")) {
                            curPhoneAreaCode = areaCode.getPhonePrefix();
                            curPhoneAreaName = areaCode.getCountryName();
                            updatePhoneAreaCode();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
        // Fills the step ONE views and button states before the location lookup starts, so the
        // form does not wait on that lookup.
        updateRegisterOneView();
        updateView();
        enableNextButton();
        // Started last because its callbacks use locationInfoHelper and the bound views, both of
        // which are ready by now.
        locationInfoHelper.getCurrentCountry(false);
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // Falls back to ONE if the step was ever cleared, so the switch below always picks a case.
        if (curPasswordStep == null) {
            curPasswordStep = ForgetPasswordActivity.PasswordStep.ONE;
        }
        // Each case sets the visibility of the header views, the back button's parent container,
        // the switch link and the three content blocks; only one of lyPhoneEmail, lyPassword and
        // lySuccess is visible at a time.
        switch (curPasswordStep) {
            case ONE:
                tvTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.VISIBLE);
                lyPhoneEmail.setVisibility(View.VISIBLE);
                tvDesc.setText(getResources().getString(R.string.forget_password_activity_text2));
                lyPassword.setVisibility(View.GONE);
                lySuccess.setVisibility(View.GONE);
                updateRegisterOneView();
                break;
            case TWO:
                // Leaving step ONE cancels a running resend countdown, since the send button's
                // block is hidden from here on.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                tvTitle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
                tvSwitch.setVisibility(View.GONE);
                tvDesc.setText(getResources().getString(R.string.forget_password_activity_text3));
                lyPhoneEmail.setVisibility(View.GONE);
                lyPassword.setVisibility(View.VISIBLE);
                lySuccess.setVisibility(View.GONE);
                break;
            case THREE:
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                // INVISIBLE hides the header views while keeping their layout space, unlike the
                // GONE used for the content blocks.
                tvTitle.setVisibility(View.INVISIBLE);
                tvDesc.setVisibility(View.INVISIBLE);
                ((View) btnBack.getParent()).setVisibility(View.INVISIBLE);
                tvSwitch.setVisibility(View.GONE);
                tvDesc.setText(getResources().getString(R.string.forget_password_activity_text3));
                lyPhoneEmail.setVisibility(View.GONE);
                lyPassword.setVisibility(View.GONE);
                lySuccess.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新第一步的界面
     */
    private void updateRegisterOneView() {
        // Only step ONE shows the account form, so calls made on other steps do nothing.
        if (curPasswordStep == null || curPasswordStep != ForgetPasswordActivity.PasswordStep.ONE) {
            return;
        }
        if (curPasswordType == null) {
            curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
        }
        // Email mode uses a text keyboard and hides the area-code label. Phone mode uses a numeric
        // keyboard, shows the label and refreshes its text. In each mode the switch link is
        // relabelled for the new mode.
        if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
            etName.setHint(getResources().getString(R.string.forget_password_activity_step1_text1));
            etName.setInputType(InputType.TYPE_CLASS_TEXT);
            tvPhone.setVisibility(View.GONE);
            tvSwitch.setText(getResources().getString(R.string.forget_password_activity_text6));
            TCAgent.onEvent(mAppContext, "A07-忘记密码第一步邮箱确认", "A0701-显示忘记密码邮箱确认界面");
        } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
            etName.setHint(getResources().getString(R.string.forget_password_activity_step1_text2));
            etName.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvPhone.setVisibility(View.VISIBLE);
            updatePhoneAreaCode();
            tvSwitch.setText(getResources().getString(R.string.forget_password_activity_text7));
            TCAgent.onEvent(mAppContext, "A08-忘记密码第一步手机号确认", "A0801-显示忘记密码手机号确认界面");
        }
        // Re-evaluated after every mode change so the buttons match the text already in the
        // fields, which a switch does not clear.
        enableSendButton();
        enableNextButton();
    }

    /**
     * 更新手机号码前缀
     */
    private void updatePhoneAreaCode() {
        // Example: with an empty name, code "86" and getLanInt not equal to 1, the label becomes
        // "(China+86)".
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
        String text = "(" + curPhoneAreaName + "+" + curPhoneAreaCode + ")";
        tvPhone.setText(text);
    }

    /**
     * 设置下一步按钮的状态
     */
    private void enableNextButton() {
        // Disabled first so that a step with no matching case leaves the button off.
        btnNext.setEnabled(false);
        if (curPasswordStep == null) {
            curPasswordStep = ForgetPasswordActivity.PasswordStep.ONE;
        }
        switch (curPasswordStep) {
            case ONE:
                btnNext.setText(getResources().getString(R.string.forget_password_activity_text4));
                // Step ONE only checks that both fields are non-empty; the account format is
                // validated later in startVerifyCode.
                if (etName.getText().length() > 0 && etCode.getText().length() > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                break;
            case TWO:
                btnNext.setText(getResources().getString(R.string.forget_password_activity_text4));
                // Requires at least six characters in both fields. Whether the two match is
                // checked in startResetPassword, which shows a toast on a mismatch.
                if (etPassword.getText().length() >= 6 && etAgain.getText().length() >= 6) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                break;
            case THREE:
                btnNext.setText(getResources().getString(R.string.forget_password_activity_text5));
                // Always enabled on the success screen, where pressing it only navigates to login.
                btnNext.setEnabled(true);
                break;
        }
    }

    /**
     * 设置验证码按钮的状态
     */
    private void enableSendButton() {
        // Starts disabled so that a null type leaves the button off.
        btnSend.setEnabled(false);
        if (curPasswordType == null) {
            return;
        }
        String account = etName.getText().toString();
        if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
            // Both modes apply the same rule: a non-empty account and no countdown running.
            if (account.length() > 0 && isCanSendCode) {
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
            if (account.length() > 0 && isCanSendCode) {
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        }
    }

    /**
     * 校验输入的账号，再校验验证码
     */
    private void startVerifyCode() {
        // Validates the account format before any network call. On failure a toast is shown and
        // the Next press does nothing more.
        String account = etName.getText().toString().trim();
        if (curPasswordType == null) {
            curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
            updateRegisterOneView();
        }
        if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
            if (!account.matches("^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_13));
                return;
            }
        } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
            // Digits only; the explicit empty check is needed because the pattern itself also
            // matches an empty string.
            if (account == null || account.equals("") || !account.matches("^[0-9]*$")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_14));
                return;
            }
        }
        verifyCode4RetPassword();
    }

    /**
     * 校验修改密码验证码
     */
    private void verifyCode4RetPassword() {
        // The verification code is sent in the password slot of a login call, and a successful
        // login that returns tokens is what moves the flow on.
        String account = etName.getText().toString().trim();
        String password = etCode.getText().toString().trim();
        int accountType = 2;
        if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
            accountType = 2;
        } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
            accountType = 1;
            // Phone accounts carry the area-code prefix, so "86" plus "123456" gives "86123456";
            // email accounts go unchanged.
            account = curPhoneAreaCode + account;
        }
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        loginService.login4Verify(account, password, accountType, true)
                .subscribe(new CommonSubscriber<LoginRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(LoginRetBean bean) {
                        // A reply without a token type or access token leaves the user on step ONE
                        // with no message.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getToken_type() == null || bean.getAccess_token() == null) {
                            return;
                        }
                        // Reuses the stored user record when one exists, overwriting its account,
                        // tokens and login date and clearing its password; otherwise it builds a
                        // new record. The account field holds the raw input, while the mobile
                        // value includes the area-code prefix.
                        UserBean userBean = UserDao.getInStance().getUserBean();
                        if (userBean == null) {
                            if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
                                userBean = new UserBean(etName.getText().toString().trim(), "", bean.getToken_type(),
                                        bean.getAccess_token(), bean.getRefresh_token(), null, etName.getText().toString().trim(), null, null,
                                        DateTimeUtil.getCurrentDate());
                            } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
                                userBean = new UserBean(etName.getText().toString().trim(), "", bean.getToken_type(),
                                        bean.getAccess_token(), bean.getRefresh_token(), curPhoneAreaCode + etName.getText().toString().trim(), null,
                                        null, null, DateTimeUtil.getCurrentDate());
                            } else {
                                userBean = new UserBean(etName.getText().toString().trim(), "", bean.getToken_type(),
                                        bean.getAccess_token(), bean.getRefresh_token(), null, null,
                                        null, null, DateTimeUtil.getCurrentDate());
                            }
                        } else {
                            userBean.setAccount(etName.getText().toString().trim());
                            userBean.setPassword("");
                            userBean.setTokenType(bean.getToken_type());
                            userBean.setAccessToken(bean.getAccess_token());
                            userBean.setRefreshToken(bean.getRefresh_token());
                            userBean.setLastLoginDate(DateTimeUtil.getCurrentDate());
                            if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
                                userBean.setEmail(etName.getText().toString().trim());
                                userBean.setMobile(null);
                                userBean.setUserName(null);
                            } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
                                userBean.setMobile(curPhoneAreaCode + etName.getText().toString().trim());
                                userBean.setEmail(null);
                                userBean.setUserName(null);
                            }
                        }
                        // Saved before advancing, so the stored record holds the tokens from this
                        // verification by the time step TWO is shown.
                        UserDao.getInStance().createOrUpdate(userBean);
                        step2Two();
                    }
                });
    }

    /**
     * 重置密码
     */
    private void startResetPassword() {
        String account = etName.getText().toString().trim();
        // Unlike the account, the code and passwords are not trimmed, so surrounding spaces count
        // toward the six-character minimum and become part of the hashed password.
        String code = etCode.getText().toString();
        String password1 = etPassword.getText().toString();
        String password2 = etAgain.getText().toString();
        // Mirrors the enableNextButton rules and returns silently if the fields fall short.
        if (account.equals("") || code.equals("") || password1.length() < 6 || password2.length() < 6) {
            return;
        }
        if (!password1.equals(password2)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.register_activity_step2_tips1));
            return;
        }
        // Only the SHA-256 digest returned by EncryptUtils is passed to the reset call, not the
        // typed text.
        String password = EncryptUtils.getSHA256Digest(password1);
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        int accountType = 2;
        if (curPasswordType == PasswordType.PHONE) {
            // A phone reset needs a non-empty area code because the account is prefixed with it,
            // in the same format used during verification.
            if (curPhoneAreaCode.equals("")) {
                return;
            }
            accountType = 1;
            account = curPhoneAreaCode + account;
        }
        userService.resetPassword(password, account, accountType, code, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean bean) {
                        // Any successful reply advances to the success screen; error replies are
                        // left to CommonSubscriber.
                        step2Three();
                    }
                });
    }

    /**
     * 第二步：重置密码
     */
    private void step2Two() {
        // The step must be set before updateView and enableNextButton, which both branch on
        // curPasswordStep.
        curPasswordStep = ForgetPasswordActivity.PasswordStep.TWO;
        updateView();
        enableNextButton();
        TCAgent.onEvent(mAppContext, "A09-忘记密码第二步重置密码", "A0901-显示重置密码界面");
    }

    /**
     * 第三步：重置成功
     */
    private void step2Three() {
        curPasswordStep = ForgetPasswordActivity.PasswordStep.THREE;
        updateView();
        enableNextButton();
        TCAgent.onEvent(mAppContext, "A10-忘记密码第三步重置成功", "A1001-显示重置成功界面");
    }

    /**
     * 第三步-直接登录
     */
    private void step2Login() {
        // Clears the app's activity stack and starts login in a fresh task, so Back from the login
        // screen cannot return into this flow.
        ActivityManager.getStackManager().popAllActivitys();
        Intent intent = new Intent(mPActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppUtil.finish_(mPActivity);
    }

    /**
     * 下一步按钮点击监听
     */
    private void onNext() {
        if (curPasswordStep == null) {
            curPasswordStep = ForgetPasswordActivity.PasswordStep.ONE;
        }
        // Hides the keyboard on every press, whatever the step.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        switch (curPasswordStep) {
            case ONE:
                // The step ONE handler may stop at validation without any network call, yet the
                // tracking event below is still recorded.
                startVerifyCode();
                if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
                    TCAgent.onEvent(mAppContext, "A07-忘记密码第一步邮箱确认", "A0703-点击下一步");
                } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
                    TCAgent.onEvent(mAppContext, "A08-忘记密码第一步手机号确认", "A0803-点击下一步");
                }
                break;
            case TWO:
                startResetPassword();
                TCAgent.onEvent(mAppContext, "A09-忘记密码第二步重置密码", "A0902-点击下一步");
                break;
            case THREE:
                step2Login();
                TCAgent.onEvent(mAppContext, "A10-忘记密码第三步重置成功", "A1002-点击登录商家版");
                break;
        }
    }

    /**
     * 点击了下一步按钮
     */
    @OnClick(R.id.btnNext)
    void toNext() {
        onNext();
    }

    /**
     * 点击了发送验证码
     */
    @OnClick(R.id.btnSend)
    void onSend() {
        // With no type set, the press only restores email mode and refreshes the form instead of
        // sending.
        if (curPasswordType == null) {
            curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
            updateRegisterOneView();
            enableSendButton();
        } else {
            if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
                sendEmailCode();
                TCAgent.onEvent(mAppContext, "A07-忘记密码第一步邮箱确认", "A0702-点击发送验证码");
            } else if (curPasswordType == ForgetPasswordActivity.PasswordType.PHONE) {
                sendPhoneCode();
                TCAgent.onEvent(mAppContext, "A08-忘记密码第一步手机号确认", "A0802-点击发送验证码");
            }
        }

    }

    /**
     * 发送邮箱验证码
     */
    private void sendEmailCode() {
        String account = etName.getText().toString().trim();
        // Same pattern as in startVerifyCode, so an address rejected here is also rejected at
        // Next.
        if (!account.matches("^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_13));
            return;
        }
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        if (mHandler == null) {
            // Created before subscribing, so mHandler is non-null when the success callback posts
            // to it.
            mHandler = new Handler();
        }
        userService.sendEmailCode4ResetPassword(account, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        CountDownRunnable countDownRunnable = new CountDownRunnable();
                        // The first tick runs after one second and shows 60; the button keeps its
                        // previous state until then.
                        mHandler.postDelayed(countDownRunnable, 1000);
                    }

                    @Override
                    protected void onErrorReturn(int status, CommonStringRetBean bean) {
                        super.onErrorReturn(status, bean);
                        // Only replies with a usable error code produce a message here. An unknown
                        // account gets a dedicated email text, and other codes are mapped by
                        // ServerErrorHelper.
                        if (bean != null && StringUtil.isStringValueValid(bean.getCode())) {
                            if (bean.getCode().equals("ACCOUNT_NOT_EXIST")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_15));
                            } else {
                                ToastUtil.showShort(mAppContext, ServerErrorHelper.parseServerErrorCode(mPActivity, bean.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private void sendPhoneCode() {
        String account = etName.getText().toString().trim();
        // Unlike in startResetPassword, a missing area code shows the invalid-phone toast here
        // rather than returning silently.
        if (curPhoneAreaCode == null || curPhoneAreaCode.equals("") || account.equals("") || !account.matches("^[0-9]*$")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_14));
            return;
        }
        // Prefixes the area code exactly as verification and reset do, so all three requests name
        // the same account.
        account = curPhoneAreaCode + account;
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        userService.sendPhoneCode4ResetPassword(account, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean bean) {
                        CountDownRunnable countDownRunnable = new CountDownRunnable();
                        mHandler.postDelayed(countDownRunnable, 1000);
                    }

                    @Override
                    protected void onErrorReturn(int status, CommonStringRetBean bean) {
                        super.onErrorReturn(status, bean);
                        if (bean != null && StringUtil.isStringValueValid(bean.getCode())) {
                            // Uses a phone-specific message for an unknown account, different from
                            // the email one.
                            if (bean.getCode().equals("ACCOUNT_NOT_EXIST")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R.string.login_activity_16));
                            } else {
                                ToastUtil.showShort(mAppContext, ServerErrorHelper.parseServerErrorCode(mPActivity, bean.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * 点击了切换按钮
     */
    @OnClick(R.id.tvSwitch)
    void toSwitch() {
        // Switching only works on step ONE, the only step where the link is visible.
        if (curPasswordStep == null || curPasswordStep != ForgetPasswordActivity.PasswordStep.ONE) {
            return;
        }
        if (curPasswordType == null) {
            curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
        }
        // Toggles between the two types. The typed account text is kept, so the field can still
        // hold an email in phone mode until the user edits it.
        if (curPasswordType == ForgetPasswordActivity.PasswordType.EMAIL) {
            curPasswordType = ForgetPasswordActivity.PasswordType.PHONE;
            TCAgent.onEvent(mAppContext, "A07-忘记密码第一步邮箱确认", "A08-点击切换为手机号确认");
        } else {
            curPasswordType = ForgetPasswordActivity.PasswordType.EMAIL;
            TCAgent.onEvent(mAppContext, "A08-忘记密码第一步手机号确认", "A09-点击切换为邮箱确认");
        }
        // Refreshes the hint, keyboard type, area-code label, switch text and both buttons for the
        // new type.
        updateRegisterOneView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only successful results with request code 44 are handled; their extras carry the
            // area code under "code" and the country name under "otherInfo".
            if (requestCode == 44) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        bundle.getString("displayName", "");
                        String phoneCode = bundle.getString("code", "");
                        String phoneCountry = bundle.getString("otherInfo", "");
                        // An empty code leaves the current area unchanged. A valid one replaces it
                        // and stops later location results from overriding it.
                        if (phoneCode != null && !phoneCode.equals("")) {
                            curPhoneAreaCode = phoneCode;
                            curPhoneAreaName = phoneCountry;
                            isCanModifyPhoneAreaCode = false;
                            updatePhoneAreaCode();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tvPhone)
    public void onPhone() {
        // Opens the phone-code list with a title string and the current area code.
        SingleCheckedListActivity.startFromPhoneCode(mPActivity, getResources().getString(R.string.login_activity_12),
                curPhoneAreaCode);
    }

    /**
     * 验证码重发的秒级倒计时
     */
    private class CountDownRunnable implements Runnable {

        /**
         * Seconds remaining; each successful send creates a new instance with its own count.
         */
        private int count = 60;

        @Override
        public void run() {
            // Worked example: count runs 60, 59 and so on down to 1, one tick per second, and then
            // the tick with count 0 restores the button. Resend is blocked from the first tick
            // until about 61 seconds after the send succeeds.
            btnSend.setText(getResources().getString(R.string.forget_password_activity_step1_text4));
            if (count > 0) {
                // Set on every tick, so calls to enableSendButton from edits in the account field
                // keep the button off.
                isCanSendCode = false;
                btnSend.setEnabled(false);
                String text = String.format(getResources().getString(R.string.forget_password_activity_step1_text5),
                        count, getResources().getString(R.string.unit_second_1));
                btnSend.setText(text);
                count--;
                // Reposts itself until count reaches zero; removeCallbacksAndMessages on the
                // handler stops this chain.
                mHandler.postDelayed(this, 1000);
            } else {
                isCanSendCode = true;
                btnSend.setEnabled(true);
                btnSend.setText(getResources().getString(R.string.forget_password_activity_step1_text4));
            }
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Delegates unchanged to AbstractActivity.
        super.onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending countdown ticks so that none runs against the views of this destroyed
            // activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
