/*
 * Screen for changing the logged-in user's password. On save, the three fields are checked in a
 * fixed order, and the first failure shows a toast and stops. Once all checks pass, the old and
 * new passwords are sent as SHA-256 digests. On success the app clears login state, push alias,
 * tags and notifications, pops every activity, and starts LoginActivity in a cleared task.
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
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.jpush.JpushUtil;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class ChangePasswordActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.etOldPsw)
    SubEditText etOldPsw;
    @BindView(R.id.lyOldPsw)
    LinearLayout lyOldPsw;
    @BindView(R.id.etNewPsw)
    SubEditText etNewPsw;
    @BindView(R.id.lyNewPsw)
    LinearLayout lyNewPsw;
    @BindView(R.id.etAgain)
    SubEditText etAgain;
    @BindView(R.id.lyAgain)
    LinearLayout lyAgain;

    private UserServiceImpl userService;

    public static void startFrom(Activity activity) {
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(activity, ChangePasswordActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        initView();
    }

    private void initView() {
        // Created here; changePassword re-creates it if it is still null.
        userService = new UserServiceImpl(mPActivity);
    }

    /**
     * Check order decides which toast appears. Old, new and repeat fields are each tested for
     * empty and then for fewer than 6 characters, and the match check comes last. Example: old
     * "abc", new "" shows tips2 for the old password, because the old field is checked first.
     */
    private void changePasswordPre() {
        String oldP = etOldPsw.getText().toString();
        String newP = etNewPsw.getText().toString();
        String againP = etAgain.getText().toString();
        if (oldP == null || oldP.equals("")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips1));
            return;
        }
        if (oldP.length() < 6) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips2));
            return;
        }
        // An empty new password and an empty repeat field both show tips4.
        if (newP == null || newP.equals("")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips4));
            return;
        }
        if (newP.length() < 6) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips2));
            return;
        }
        if (againP == null || againP.equals("")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips4));
            return;
        }
        if (againP.length() < 6) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips2));
            return;
        }
        // Length is checked before the match, so a 5-character pair that matches still fails on
        // length.
        if (!newP.equals(againP)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.change_password_activity_tips5));
            return;
        }
        changePassword();
    }

    /**
     * Reads the fields again rather than taking values from the check step. This stays consistent
     * because the two run back to back on one tap.
     */
    private void changePassword() {
        String oldP = etOldPsw.getText().toString();
        String newP = etNewPsw.getText().toString();
        // Both passwords are digested before sending, so neither plain text goes into the request.
        String oldShaP = EncryptUtils.getSHA256Digest(oldP);
        String newShaP = EncryptUtils.getSHA256Digest(newP);

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.modifyUserPassword(oldShaP, newShaP, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        // A successful change forces a fresh login instead of keeping the current
                        // session.
                        toLogout();
                    }
                });
    }

    private void toLogout() {
        // The logout flag and the cleared push serial are written before the activity stack is
        // popped and LoginActivity starts.
        SharedPrefUtil.putBoolean(mAppContext, SharedPreKey.IS_LOGOUT, true);
        UserDao.getInStance().doLogout();
        SharedPrefUtil.putString(mAppContext, SharedPreKey.PUSH_SN, null);
        JpushUtil.deleteMyAliasAndTags(mAppContext);
        JpushUtil.clearAllNotifications(mAppContext);
        ActivityManager.getStackManager().popAllActivitys();
        startToLogin();
    }

    private void startToLogin() {
        Intent intent = new Intent(mPActivity, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK makes LoginActivity the only activity in its task, so Back
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // Hides the keyboard before validating, so the error toast is not covered.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        changePasswordPre();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

}
