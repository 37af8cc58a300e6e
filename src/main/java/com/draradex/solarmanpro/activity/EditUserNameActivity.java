/*
 * One screen edits either the personal name (request code 22) or the account username (request
 * code 23). Each static starter puts the code and the current value in the extras and starts the
 * activity for a result with that same code. onCreate reads the extras, and initView picks the
 * title, the label and the prefilled text by that code. Save hides the keyboard, rejects empty
 * input, then sends one of two server requests. On success both requests post an EditUserEvent and
 * return the new value with RESULT_OK, while back returns RESULT_CANCELED.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.draradex.solarmanpro.help.ServerErrorHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.EditUserInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditUserNameActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.tvSave)
    SubTextView tvSave;

    @BindView(R.id.etName)
    SubEditText etName;

    @BindView(R.id.lyName)
    LinearLayout lyName;

    @BindView(R.id.tvNameTitle)
    SubTextView tvNameTitle;


    /**
     * Created in initView; each request method creates it again if it is still null.
     */
    private UserServiceImpl userService;

    /**
     * With no extras, userName stays "" and requestCode stays 0; with code 0, initView fills no
     * text and Save does nothing, because neither branch matches.
     */
    private String userName = "";

    private int requestCode = 0;

    /**
     * 个人信息->修改姓名
     */
    public static void startFromEditName(Activity ctx, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        // The same code is stored in the extras and used as the request code, so this screen and
        // the caller's result handler see one value.
        bundle.putInt("requestCode", 22);
        AppUtil.startActivityForResult_(ctx, EditUserNameActivity.class, bundle, 22);
    }

    /**
     * 账号信息->修改用户名
     */
    public static void startFromEditUserName(Activity ctx, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putInt("requestCode", 23);
        AppUtil.startActivityForResult_(ctx, EditUserNameActivity.class, bundle, 23);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user_name_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 for a missing key, and getString with a default gives "" for a
            // missing or null value, so userName is never null below.
            requestCode = bundle.getInt("requestCode");
            userName = bundle.getString("userName", "");
        }
        initView();
    }

    private void initView() {
        userService = new UserServiceImpl(mPActivity);
        // The prefill is cut to this resource length: if it were 20, a 25-character name would
        // keep its first 20 characters.
        int maxLength = getResources().getInteger(R.integer.edit_text_input_max_length);
        if (requestCode == 22) {
            tvTitle.setText(getResources().getString(R.string.edit_user_name_activity_text1));
            tvNameTitle.setText(getResources().getString(R.string.edit_user_name_activity_text4));
            etName.setText(StringUtil.formatStr(userName.length() > maxLength ? userName.substring(0, maxLength) : userName, ""));
        } else if (requestCode == 23) {
            tvTitle.setText(getResources().getString(R.string.edit_user_name_activity_text2));
            tvNameTitle.setText(getResources().getString(R.string.edit_user_name_activity_text5));
            etName.setText(StringUtil.formatStr(userName.length() > maxLength ? userName.substring(0, maxLength) : userName, ""));
        }
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        editNamePre();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackKey();
    }


    /**
     * 编辑昵称和用户名数据检测
     * requestCode ==22  个人信息首页-->昵称
     * requestCode ==23  账号信息-->用户名
     */
    private void editNamePre() {
        // Trimming makes input of only spaces count as empty, so it shows the empty-input tip
        // instead of sending a request.
        String userName = etName.getText().toString().trim();
        if (requestCode == 22) {
            if (userName == null || userName.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.edit_user_name_activity_tips1));
            } else {
                toEditUserName();
            }
        } else if (requestCode == 23) {
            if (userName == null || userName.equals("")) {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.edit_user_name_activity_tips2));
            } else {
                toEditUserUserName();
            }
        }
    }

    /**
     * 修改姓名
     */
    private void toEditUserName() {
        // The text is read again and made final so the success callback below can use it.
        final String userName = etName.getText().toString().trim();
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        final EditUserInfoReqBean bean = new EditUserInfoReqBean(userName);
        // onRightReturn runs only on a successful reply; this path leaves failures to
        // CommonSubscriber's own handling.
        userService.modifyUserName(bean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean retBean) {
                EventBus.getDefault().post(new EditUserEvent("", userName));
                handOkResult(userName);
            }
        });
    }

    /**
     * 修改用户名
     */
    private void toEditUserUserName() {
        final String userName = etName.getText().toString().trim();
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The new username is sent as a text/plain body instead of a request bean.
        RequestBody account = toRequestBodyOfText(userName);

        userService.modifyUserUserName(account, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity, false) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                // The cached user is changed only if it exists and has an account: the username is
                // always updated, and the account is also updated when the stored login type is
                // USERNAME. The user is then saved with createOrUpdate.
                UserBean userBean = UserDao.getInStance().getUserBean();
                if (userBean != null && userBean.getAccount() != null) {
                    userBean.setUserName(userName);
                    //如果当前登录方式是用户名登录，需要同步用户名
                    String loginType = SharedPrefUtil.getString(mAppContext, SharedPreKey.LOGIN_TYPE, "");
                    if (loginType != null && loginType.equals(LoginActivity.LoginType.USERNAME.name())) {
                        userBean.setAccount(userName);
                    }
                    UserDao.getInStance().createOrUpdate(userBean);
                }
                // The event and the result are sent even when no cached user was found.
                EventBus.getDefault().post(new EditUserEvent("", userName));
                handOkResult(userName);
            }

            @Override
            protected void onErrorReturn(int code, BaseRetBean baseRetBean) {
                // The default error handling runs first, then one toast: a message for a bad
                // format or a name already taken, ServerErrorHelper's text for any other non-empty
                // code, and a general message when the body or code is missing.
                super.onErrorReturn(code, baseRetBean);
                if (baseRetBean != null && StringUtil.isStringValueValid(baseRetBean.getCode())) {
                    if (baseRetBean.getCode().equals("USERNAME_FORMAT_ERROR")) {//用户名格式错误
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.edit_user_name_activity_tips3));
                    } else if (baseRetBean.getCode().equals("ACCOUNT_ALREADY_BINDED")) {//用户名已存在
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.edit_user_name_activity_tips4));
                    } else {
                        ToastUtil.showShort(mAppContext, ServerErrorHelper.parseServerErrorCode(mPActivity, baseRetBean.getCode()));
                    }
                } else {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.commonsubscriber_6));
                }
            }
        });
    }

    /**
     * String 转 RequestBody
     */
    public RequestBody toRequestBodyOfText(String text) {
        // Wraps the string as a text/plain request body, the form modifyUserUserName is given.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * 设置成功后的结果返回
     */
    private void handOkResult(String userName) {
        // The new value is returned under the same "userName" key the starters use for input.
        Intent intent = new Intent();
        intent.putExtra("userName", userName);
        setResult(Activity.RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }
}
