/*
 * An Android screen for changing the user's email (mode 24) or mobile number (mode 25). It
 * prefills the current value, sends a verification code to the new value, blocks resending during
 * a countdown, and on save submits the value with the code to the user service. In phone mode a
 * helper looks up the dialling prefix and country name asynchronously, and the user can override
 * them through a picker. On success the stored user record is updated, an EditUserEvent is posted,
 * and the new value is returned as the activity result before the screen closes. The fields
 * requestCode, phoneAreaCode and isCanSendCode are shared by the send-button state, the validation
 * and the countdown.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.EditUserEvent;
import com.draradex.solarmanpro.help.BusinessInfoHelper;
import com.draradex.solarmanpro.help.ServerErrorHelper;
import com.draradex.solarmanpro.listener.BusinessInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import org.greenrobot.eventbus.EventBus;

public class EditUserEmailPhoneActivity extends AbstractActivity {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(R.id.lyEmailPhone)
    LinearLayout lyEmailPhone;
    @BindView(R.id.tvEmailPhoneTitle)
    SubTextView tvEmailPhoneTitle;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.etEmailPhone)
    SubEditText etEmailPhone;

    @BindView(R.id.lyCode)
    LinearLayout lyCode;
    @BindView(R.id.etCode)
    SubEditText etCode;
    @BindView(R.id.tvSend)
    SubTextView tvSend;

    @BindView(R.id.tvSave)
    SubTextView tvSave;

    private UserServiceImpl userService;
    private BusinessInfoHelper businessInfoHelper;

    /**
     * Only the starting value passed in by the launcher, cut to the maximum input length. After
     * initView, every step reads the edit text directly instead of this field.
     */
    private String emailPhone = "";//邮箱或者手机号
    private String phoneAreaName = "";//地区名称
    /**
     * The prefix is kept without a "+", e.g. "86". It is joined directly to the digits when a code
     * is sent and when the mobile is stored.
     */
    private String phoneAreaCode = "";//国际电话地区码

    /**
     * With no extras this stays 0. Then neither branch in initView runs, the send button is never
     * enabled, and Save does nothing.
     */
    private int requestCode = 0;//24修改邮箱，25修改手机

    private Handler mHandler;

    /**
     * Cleared by CountDownRunnable while it counts, so that enableSendButton, which runs on every
     * edit, cannot re-enable the button mid-countdown.
     */
    private boolean isCanSendCode = true;//是否可以发送验证码
    /**
     * Set to false once the user picks a code by hand, so that late lookup replies in
     * onReceivePhoneAreaCode cannot overwrite that choice.
     */
    private boolean isCanModifyPhoneAreaCode = true;//是否能修改电话code

    /**
     * Used for the default prefix lookup when the launcher gave no prefix.
     */
    private String loginOrgAreaId = "";

    //--------------------------------------修改邮箱--------------------------------------
    public static void startFromEditEmail(Activity mPActivity, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("emailPhone", email);
        // The mode goes both into the bundle, which this screen reads, and in as the result
        // request code, so the caller's onActivityResult also receives 24.
        bundle.putInt("requestCode", 24);
        AppUtil.startActivityForResult_(mPActivity, EditUserEmailPhoneActivity.class, bundle, 24);
    }
    //--------------------------------------修改邮箱--------------------------------------

    //--------------------------------------修改电话--------------------------------------
    public static void startFromEditPhone(Activity mPActivity, String phone,
                                          String phoneAreaCode) {
        Bundle bundle = new Bundle();
        bundle.putString("emailPhone", phone);
        // An empty or missing prefix here makes updatePhoneAreaCode fall back to "86" and look up
        // the area by organisation.
        bundle.putString("phoneAreaCode", phoneAreaCode);
        bundle.putInt("requestCode", 25);
        AppUtil.startActivityForResult_(mPActivity, EditUserEmailPhoneActivity.class, bundle, 25);
    }
    //--------------------------------------修改电话--------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user_email_phone_activity);
        ButterKnife.bind(this);

        ActivityManager.getStackManager().pushActivity(this);

        // Fields are read before initView because every view decision there branches on
        // requestCode.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            requestCode = extras.getInt("requestCode");
            emailPhone = extras.getString("emailPhone", "");
            phoneAreaCode = extras.getString("phoneAreaCode", "");
        }

        initView();
    }

    private void initView() {
        // Re-armed here; only a manual pick in onActivityResult turns it off.
        isCanModifyPhoneAreaCode = true;

        // Without a stored user, loginOrgAreaId stays "" and is still passed to the organisation
        // lookup.
        if (UserDao.getInStance() != null)
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();

        userService = new UserServiceImpl(mPActivity);

        //邮箱和电话通用
        etEmailPhone.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int count, String text) {
                enableSendButton();
            }
        });

        businessInfoHelper = new BusinessInfoHelper(mPActivity, new BusinessInfoReceiveListener() {
            @Override
            public void onReceiveAreaInfo(AreaInfoRetBean areaInfoRetBean) {
                // First step of a two-step chain: the organisation lookup returns area info, and
                // its code is used to request the phone area, whose reply arrives in
                // onReceivePhoneAreaCode.
                if (areaInfoRetBean != null) {
                    if (businessInfoHelper != null) {
                        businessInfoHelper.getPhoneAreaInfoByCountryCode(areaInfoRetBean.getCode());
                    }
                }
            }

            @Override
            public void onReceiveIsChina(boolean isChina) {

            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean commonBean) {
                // A reply is ignored when it is null, when the user already picked a code, or when
                // its prefix is empty. Otherwise both prefix and country name are replaced
                // together.
                if (commonBean != null) {
                    if (isCanModifyPhoneAreaCode) {
                        if (commonBean.getPhonePrefix() != null &&
                                !commonBean.getPhonePrefix().equals("")) {
                            phoneAreaCode = commonBean.getPhonePrefix();
                            phoneAreaName = commonBean.getCountryName();

                            // Same label format as updatePhoneAreaCode, e.g. "(China+86)".
                            tvPhone.setText("(" + phoneAreaName + "+" + phoneAreaCode + ")");
                        }
                    }
                }
            }
        });


        // The prefilled value is cut to this limit before it is shown, e.g. a 60-character value
        // with a limit of 50 keeps its first 50 characters.
        int maxLengthInteger = getResources().getInteger(R.integer.edit_text_input_max_length);

        if (requestCode == 24) {
            tvTitle.setText(getResources().getString(R.string.edit_user_email_phone_activity_text1));
            tvEmailPhoneTitle.setText(getResources().getString(R.string
                    .edit_user_email_phone_activity_text4));

            if (emailPhone.length() > maxLengthInteger) {
                emailPhone = emailPhone.substring(0, maxLengthInteger);
            }
            etEmailPhone.setText(StringUtil.formatStr(emailPhone, ""));

            tvPhone.setVisibility(View.GONE);
        } else if (requestCode == 25) {
            tvTitle.setText(getResources().getString(R.string.edit_user_email_phone_activity_text2));
            tvEmailPhoneTitle.setText(getResources().getString(R.string
                    .edit_user_email_phone_activity_text5));

            if (emailPhone.length() > maxLengthInteger) {
                emailPhone = emailPhone.substring(0, maxLengthInteger);
            }
            etEmailPhone.setText(StringUtil.formatStr(emailPhone, ""));

            tvPhone.setVisibility(View.VISIBLE);
            // Only phone mode shows the prefix label and starts an area lookup.
            updatePhoneAreaCode();
        }

        // Sets the initial button state from the prefilled text, because setting text
        // programmatically is not relied on to reach the watcher.
        enableSendButton();
    }

    /**
     * With no code, the code falls back to "86" and the area is looked up by the login
     * organisation. Otherwise the area is looked up by the prefix. Either reply can come back
     * through onReceivePhoneAreaCode, which refreshes the shown code without another lookup.
     */
    private void updatePhoneAreaCode() {
        if (TextUtils.isEmpty(phoneAreaCode)) {
            phoneAreaCode = "86";
            if (businessInfoHelper != null)
                businessInfoHelper.getBusinessAreaInfoByOrgId(loginOrgAreaId);
        } else {
            if (businessInfoHelper != null)
                businessInfoHelper.getPhoneAreaInfoByPhonePre(phoneAreaCode);
        }

        // The default name is shown at once while the lookup runs, so a given prefix such as "44"
        // briefly appears beside this name until a reply replaces it. A language code of 1 selects
        // the Chinese label.
        if (TextUtils.isEmpty(phoneAreaName)) {
            if (AppUtil.getLanInt(mPActivity) == 1)
                phoneAreaName = "中国";
            else
                phoneAreaName = "China";
        }

        String phone = "(" + phoneAreaName + "+" + phoneAreaCode + ")";
        tvPhone.setText(phone);
    }

    private void enableSendButton() {
        // The button is disabled first, so any mode other than 24 or 25 leaves it disabled.
        tvSend.setEnabled(false);

        String emailOrPhone = etEmailPhone.getText().toString().trim();

        if (requestCode == 24) {//邮箱
            if (emailOrPhone.length() > 0 && isCanSendCode) {
                tvSend.setEnabled(true);
            } else {
                tvSend.setEnabled(false);
            }
        } else if (requestCode == 25) {//手机
            // Phone mode also needs a non-empty prefix. The digits-only check is left to
            // sendPhoneCode.
            if (emailOrPhone.length() > 0 && isCanSendCode &&
                    phoneAreaCode != null && !phoneAreaCode.equals("")) {
                tvSend.setEnabled(true);
            } else {
                tvSend.setEnabled(false);
            }
        }
    }

    /**
     * The checks run in order and only the first failure shows a toast, so an empty value is
     * reported before a bad format, and a bad format before a missing code.
     */
    private void editEmailPhonePre() {
        String emailOrPhone = etEmailPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (requestCode == 24) {//邮箱
            if (emailOrPhone == null || emailOrPhone.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string
                        .edit_user_email_phone_activity_tips1));
            } else if (!emailOrPhone.matches("^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string
                        .edit_user_email_phone_activity_tips2));
            } else if (code == null || code.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string
                        .edit_user_email_phone_activity_tips7));
            } else {
                toEditEmail();
            }
        } else if (requestCode == 25) {//手机
            if (emailOrPhone == null || emailOrPhone.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string
                        .edit_user_email_phone_activity_tips4));
            } else if (phoneAreaCode == null || phoneAreaCode.equals("") ||
                    !emailOrPhone.matches("^[0-9]*$")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string
                        .edit_user_email_phone_activity_tips5));
            } else if (code == null || code.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string
                        .edit_user_email_phone_activity_tips7));
            } else {
                toEditPhone();
            }
        }
    }

    private void toEditEmail() {
        final String emailOrPhone = etEmailPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // Repeats the emptiness checks so the request is never sent without both value and code.
        if (emailOrPhone == null || emailOrPhone.equals("") ||
                code == null || code.equals(""))
            return;

        if (userService == null)
            userService = new UserServiceImpl(mPActivity);

        // The verification code from sendEmailCode goes with the new email in one request.
        userService.modifyUserEmail(emailOrPhone, code, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(BaseRetBean baseRetBean) {
                        // The local record changes only after the server accepts, and only when it
                        // has an account. The account itself is replaced only if the user logged
                        // in by email, so that login identity follows the new address.
                        UserBean userBean = UserDao.getInStance().getUserBean();
                        if (userBean != null) {
                            if (userBean.getAccount() != null) {
                                userBean.setEmail(emailOrPhone);

                                String loginType = SharedPrefUtil.getString(mAppContext,
                                        SharedPreKey.LOGIN_TYPE, "");
                                if (loginType != null && loginType.equals(LoginActivity.LoginType
                                        .EMAIL.name())) {
                                    userBean.setAccount(emailOrPhone);
                                }

                                UserDao.getInStance().createOrUpdate(userBean);
                            }
                        }
                        // Subscribers receive the new value as the second argument, with an empty
                        // first argument.
                        EventBus.getDefault().post(new EditUserEvent("", emailOrPhone));

                        handOkResult(emailOrPhone);
                    }

                    @Override
                    protected void onErrorReturn(int resultCode, BaseRetBean baseRetBean) {
                        // The base handler runs first; the toasts below then add the specific
                        // message.
                        super.onErrorReturn(resultCode, baseRetBean);

                        // A non-empty code wins over the message. Both are matched against the
                        // same known strings, and unknown text goes through ServerErrorHelper,
                        // with a generic message when neither is present.
                        if (baseRetBean != null && StringUtil.isStringValueValid(baseRetBean.getCode())) {
                            if (baseRetBean.getCode().equals("EMAIL_FORMAT_ERROR")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips2));
                            } else if (baseRetBean.getCode().equals("ACCOUNT_NOT_EXIST")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips3));
                            } else {
                                ToastUtil.showShort(mAppContext, ServerErrorHelper
                                        .parseServerErrorCode(mPActivity, baseRetBean.getCode()));
                            }
                        } else if (baseRetBean != null && StringUtil.isStringValueValid(baseRetBean.getMessage())) {
                            if (baseRetBean.getMessage().equals("EMAIL_FORMAT_ERROR")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips2));
                            } else if (baseRetBean.getMessage().equals("ACCOUNT_NOT_EXIST")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips3));
                            } else {
                                ToastUtil.showShort(mAppContext, ServerErrorHelper
                                        .parseServerErrorCode(mPActivity, baseRetBean.getMessage()));
                            }
                        } else {
                            ToastUtil.showShort(mAppContext,
                                    getResources().getString(R.string.commonsubscriber_6));
                        }
                    }
                });
    }

    private void toEditPhone() {
        final String emailOrPhone = etEmailPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // Same guard as in editEmailPhonePre, without the digits check.
        if (phoneAreaCode == null || phoneAreaCode.equals("") ||
                emailOrPhone == null || emailOrPhone.equals("") ||
                code == null || code.equals(""))
            return;

        if (userService == null)
            userService = new UserServiceImpl(mPActivity);

        userService.modifyUserPhone(phoneAreaCode, emailOrPhone, code, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity, false) {
                    @Override
                    protected void onRightReturn(BaseRetBean baseRetBean) {
                        UserBean userBean = UserDao.getInStance().getUserBean();
                        if (userBean != null) {
                            if (userBean.getAccount() != null) {
                                // The mobile is stored with the prefix, e.g. "86" + "13800000000"
                                // gives "8613800000000". The account, the event and the result all
                                // carry the bare number.
                                userBean.setMobile(phoneAreaCode + emailOrPhone);

                                String loginType = SharedPrefUtil.getString(mAppContext,
                                        SharedPreKey.LOGIN_TYPE, "");
                                if (loginType != null && loginType.equals(LoginActivity.LoginType
                                        .PHONE.name())) {
                                    userBean.setAccount(emailOrPhone);
                                }

                                UserDao.getInStance().createOrUpdate(userBean);
                            }
                        }
                        EventBus.getDefault().post(new EditUserEvent("", emailOrPhone));

                        handOkResult(emailOrPhone);
                    }

                    @Override
                    protected void onErrorReturn(int resultCode, BaseRetBean baseRetBean) {
                        super.onErrorReturn(resultCode, baseRetBean);

                        // Same code-then-message order as the email handler, with phone-specific
                        // messages.
                        if (baseRetBean != null && StringUtil.isStringValueValid(baseRetBean.getCode())) {
                            if (baseRetBean.getCode().equals("PHONE_FORMAT_ERROR")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips5));
                            } else if (baseRetBean.getCode().equals("ACCOUNT_NOT_EXIST")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips6));
                            } else {
                                ToastUtil.showShort(mAppContext, ServerErrorHelper
                                        .parseServerErrorCode(mPActivity, baseRetBean.getCode()));
                            }
                        } else if (baseRetBean != null && StringUtil.isStringValueValid(baseRetBean.getMessage())) {
                            if (baseRetBean.getMessage().equals("PHONE_FORMAT_ERROR")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips5));
                            } else if (baseRetBean.getMessage().equals("ACCOUNT_NOT_EXIST")) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R
                                        .string.edit_user_email_phone_activity_tips6));
                            } else {
                                ToastUtil.showShort(mAppContext, ServerErrorHelper
                                        .parseServerErrorCode(mPActivity, baseRetBean.getMessage()));
                            }
                        } else {
                            ToastUtil.showShort(mAppContext,
                                    getResources().getString(R.string.commonsubscriber_6));
                        }
                    }
                });
    }

    /**
     * The caller receives the new value under "emailPhone". In phone mode it also receives the
     * prefix separately, because the value is the bare number.
     */
    private void handOkResult(String emailOrPhone) {
        Intent intent = new Intent();
        intent.putExtra("emailPhone", emailOrPhone);
        // Only phone mode adds the prefix; email results carry the value alone.
        if (requestCode == 25)
            intent.putExtra("phoneAreaCode", phoneAreaCode);
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    private void sendEmailCode() {
        String email = etEmailPhone.getText().toString().trim();

        // The send button only requires non-empty text, so the email format is checked here before
        // any request.
        if (!email.matches("^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string
                    .edit_user_email_phone_activity_tips2));
            return;
        }

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // Created lazily on the thread of the click that starts the send, so the countdown ticks
        // run there and can update tvSend.
        if (mHandler == null)
            mHandler = new Handler();

        // The app language goes with the request.
        userService.sendEmailCode4Bind(email, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                // The first countdown tick runs 1000 ms after the server accepts; a failed send
                // never starts it.
                mHandler.postDelayed(new CountDownRunnable(), 1000);
            }

            @Override
            protected void onErrorReturn(int resultCode, CommonStringRetBean commonStringRetBean) {
                super.onErrorReturn(resultCode, commonStringRetBean);

                if (commonStringRetBean != null && StringUtil.isStringValueValid(commonStringRetBean.getCode())) {
                    // Codes are mapped to local messages; any other non-empty code goes through
                    // ServerErrorHelper.
                    if (commonStringRetBean.getCode().equals("ACCOUNT_ALREADY_BINDED")) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R
                                .string.edit_user_email_phone_activity_tips3));
                    } else if (commonStringRetBean.getCode().equals("CAPTCHA_WRONG")) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R
                                .string.edit_user_email_phone_activity_tips8));
                    } else if (commonStringRetBean.getCode().equals("CAPTCHA_EXPIRE")) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R
                                .string.edit_user_email_phone_activity_tips9));
                    } else {
                        ToastUtil.showShort(mAppContext, ServerErrorHelper
                                .parseServerErrorCode(mPActivity, commonStringRetBean.getCode()));
                    }
                } else {
                    ToastUtil.showShort(mAppContext,
                            getResources().getString(R.string.commonsubscriber_6));
                }
            }
        });
    }

    private void sendPhoneCode() {
        String phone = etEmailPhone.getText().toString().trim();

        // Rejects a missing prefix, an empty number or non-digit input with one shared message.
        if (phoneAreaCode == null || phoneAreaCode.equals("") ||
                phone.equals("") || !phone.matches("^[0-9]*$")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string
                    .edit_user_email_phone_activity_tips5));
            return;
        }

        // The prefix and number are joined without a separator, e.g. "86" and "138..." become
        // "86138...".
        String phonePhone = phoneAreaCode + phone;

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        if (mHandler == null)
            mHandler = new Handler();

        userService.sendPhoneCode4Bind(phonePhone, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                mHandler.postDelayed(new CountDownRunnable(), 1000);
            }

            @Override
            protected void onErrorReturn(int resultCode, CommonStringRetBean commonStringRetBean) {
                super.onErrorReturn(resultCode, commonStringRetBean);

                if (commonStringRetBean != null && StringUtil.isStringValueValid(commonStringRetBean.getCode())) {
                    // Same mapping as the email send, except that an already-bound account uses
                    // the phone message.
                    if (commonStringRetBean.getCode().equals("ACCOUNT_ALREADY_BINDED")) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R
                                .string.edit_user_email_phone_activity_tips6));
                    } else if (commonStringRetBean.getCode().equals("CAPTCHA_WRONG")) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R
                                .string.edit_user_email_phone_activity_tips8));
                    } else if (commonStringRetBean.getCode().equals("CAPTCHA_EXPIRE")) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R
                                .string.edit_user_email_phone_activity_tips9));
                    } else {
                        ToastUtil.showShort(mAppContext, ServerErrorHelper
                                .parseServerErrorCode(mPActivity, commonStringRetBean.getCode()));
                    }
                } else {
                    ToastUtil.showShort(mAppContext,
                            getResources().getString(R.string.commonsubscriber_6));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 44 carries a chosen dialling code in "code" and its display name in
        // "otherInfo". Other codes and non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 44:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String phoneCode = bundle.getString("code", "");
                            String result = bundle.getString("otherInfo", "");

                            // An empty code leaves the current prefix, name and lookup state
                            // unchanged.
                            if (phoneCode != null && !phoneCode.equals("")) {

                                phoneAreaCode = phoneCode;
                                phoneAreaName = result;

                                // The flag is set before updatePhoneAreaCode, so the prefix lookup
                                // it starts cannot overwrite the pick. Because the name is already
                                // set, the default-name fallback is skipped.
                                isCanModifyPhoneAreaCode = false;
                                updatePhoneAreaCode();

                                etCode.setTextToggleWatcher("");
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tvPhone)
    void onPhone() {
        // The current prefix is passed along with the picker title.
        SingleCheckedListActivity.startFromPhoneCode(mPActivity,
                getResources().getString(R.string.login_activity_12), phoneAreaCode);
    }

    @OnClick(R.id.tvSend)
    void onSend() {
        // The keyboard is hidden before sending, whatever the mode.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        // Dispatch follows the mode; any other value does nothing.
        if (requestCode == 24) {
            sendEmailCode();
        } else if (requestCode == 25) {
            sendPhoneCode();
        }
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());

        // All validation and the request start from editEmailPhonePre.
        editEmailPhonePre();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // The cancel result is set before the base handler runs, so a back press returns
        // RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        super.onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            // Passing null removes every pending callback, which stops the countdown from touching
            // views after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each instance counts down from 60 by reposting itself every 1000 ms. It shows 60, 59 … 1
     * seconds, and on the next tick, at zero, it re-enables sending. With the first 1000 ms delay,
     * that is about 61 seconds after a successful send.
     */
    private class CountDownRunnable implements Runnable {

        private int count = 60;

        @Override
        public void run() {
            // The default label is set first and then overwritten while counting, so the final
            // tick always ends on the default text.
            tvSend.setText(getResources().getString(R.string.edit_user_email_phone_activity_text7));

            if (count > 0) {
                // Cleared on every tick so that typing during the countdown cannot re-enable the
                // button.
                isCanSendCode = false;
                tvSend.setEnabled(false);
                // The format string receives the remaining count and the localised seconds unit.
                tvSend.setText(
                        String.format(getResources().getString(R.string.edit_user_email_phone_activity_text9),
                                count, getResources().getString(R.string.unit_second_1)));
                count--;
                mHandler.postDelayed(this, 1000);
            } else {
                // The button is enabled without checking the field; the next edit reapplies the
                // rules in enableSendButton.
                isCanSendCode = true;
                tvSend.setEnabled(true);
                tvSend.setText(getResources().getString(R.string.edit_user_email_phone_activity_text7));
            }
        }
    }
}
