/*
 * Shows the signed-in user's page, with name, role, portrait, current language and app version,
 * plus entries for settings, language, about, profile editing and logout. On view creation, on
 * pull-to-refresh and on an EditUserEvent it fetches user info through UserServiceImpl, stores the
 * reply in infoRetBean and redraws with updateUI. Logout clears the stored login and push state,
 * drops all activities and starts LoginActivity in a new task. A language change that returns
 * result -1 for request 54 restarts the main page.
 */
package com.draradex.solarmanpro.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintToolbar;
import com.bumptech.glide.Glide;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AboutActivity;
import com.draradex.solarmanpro.activity.LoginActivity;
import com.draradex.solarmanpro.activity.MainActivity;
import com.draradex.solarmanpro.activity.PersonalInformationActivity;
import com.draradex.solarmanpro.activity.PersonalSettingActivity;
import com.draradex.solarmanpro.activity.SupportedLanguageListActivity;
import com.draradex.solarmanpro.activity.WebViewActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditUserEvent;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.jpush.JpushUtil;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.UserInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends AbstractFragment {
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.ivPortrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.tvRole)
    SubTextView tvRole;
    @BindView(R.id.srMine)
    SwipeRefreshLayout srMine;
    @BindView(R.id.tvCustomer)
    SubTextView tvCustomer;
    @BindView(R.id.tvManual)
    SubTextView tvManual;
    @BindView(R.id.tvSet)
    SubTextView tvSet;
    @BindView(R.id.tvLanguage)
    SubTextView tvLanguage;
    @BindView(R.id.tvVersion)
    SubTextView tvVersion;
    @BindView(R.id.btnEdit)
    SubImageButton btnEdit;
    @BindView(R.id.lyCustomer)
    LinearLayout lyCustomer;
    @BindView(R.id.lyManual)
    LinearLayout lyManual;
    @BindView(R.id.lySet)
    LinearLayout lySet;
    @BindView(R.id.lyAbout)
    LinearLayout lyAbout;
    @BindView(R.id.btnLogout)
    SubButton btnLogout;
    @BindView(R.id.lyLanguage)
    LinearLayout lyLanguage;

    @BindView(R.id.toolbar)
    TintToolbar toolbar;
    /**
     * Holds the last successful reply; updateUI reads only this field, so a failed request leaves
     * the earlier data on screen.
     */
    private UserInfoRetBean infoRetBean;
    /**
     * Created in initView and created again on demand by doGet.
     */
    private UserServiceImpl userService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mime_fragment, container, false);
        // Binding must come before initView, which uses the bound views directly.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        tvVersion.setText(StringUtil.formatStr(AppUtil.getVersionV(mAppContext)));

        lyAbout.setEnabled(true);

        // The customer and manual rows are hidden, so their click handlers have no visible target.
        lyCustomer.setVisibility(View.GONE);

        lyManual.setVisibility(View.GONE);

        // Runs only above API 21 (LOLLIPOP); setStateListAnimator(null) removes the button's
        // default press elevation animation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            btnLogout.setStateListAnimator(null);
        }

        initLan();

        userService = new UserServiceImpl(mPActivity);

        // A pull gesture already shows the spinner, so the listener calls doGet directly instead
        // of gotoRefresh.
        srMine.setColorSchemeResources(com.draradex.configlib.R.color.title_bg_color);
        srMine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doGet();
            }
        });
        // Starts the spinner from code and makes the first request.
        gotoRefresh();
    }

    private void initLan() {
        // When no language type is found, the label keeps the text from the layout.
        SupportedLanguageType type = LanguageHelper.getCurrentLanguageType(mPActivity);
        if (type != null) {
            tvLanguage.setText(StringUtil.formatStr(type.getTypeValue()));
        }
    }

    private void doGet() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // The request carries the current language code. The subscriber's callbacks decide what is
        // stored and when the spinner stops.
        userService.getUserInfo(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<UserInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserInfoRetBean bean) {
                        // The reply is stored before updateUI runs, because updateUI reads only
                        // the field.
                        infoRetBean = bean;
                        updateUI();
                    }

                    @Override
                    protected void onErrorReturn(int code, UserInfoRetBean bean) {
                        super.onErrorReturn(code, bean);
                    }

                    @Override
                    protected void onFinish() {
                        // onFinish follows both success and error, so the spinner stops whatever
                        // the outcome.
                        super.onFinish();
                        if (srMine != null) {
                            srMine.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Changes nothing when the reply or its userInfo is null. Role, name with group name, and
     * portrait are filled together from the same reply.
     */
    private void updateUI() {
        if (infoRetBean != null) {
            UserInfoBean userInfoBean = infoRetBean.getUserInfo();
            if (userInfoBean != null) {
                tvRole.setText(StringUtil.formatStr(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, infoRetBean.getRoleName())));

                tvName.setText(StringUtil.formatStr(userInfoBean.getName(), StringUtil.formatStr(infoRetBean.getGroupName())));

                // The default portrait is used as both the placeholder and the error image, so a
                // missing or failed photo shows the default icon.
                Glide.with(mPActivity).load(infoRetBean.getUserInfo().getPhoto()).placeholder(R.mipmap.ic_mine_portrait).error(R.mipmap.ic_mine_portrait).centerCrop().into(ivPortrait);
            }
        }
    }

    private void gotoRefresh() {
        // Returns early while srMine is not bound, which also skips the request.
        if (srMine == null) {
            return;
        }

        if (srMine.isRefreshing()) {
            srMine.setRefreshing(false);
        }
        srMine.setRefreshing(true);
        doGet();
    }

    private void showLogoutDialog() {
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.mime_fragment_text8))
                .setPositiveButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The local state is cleared in order: the logout flag, the user record,
                        // the stored push SN, the push alias and tags, and then the shown
                        // notifications. All of this happens before the activities are dropped and
                        // login starts.
                        SharedPrefUtil.putBoolean(mAppContext, SharedPreKey.IS_LOGOUT, true);

                        UserDao.getInStance().doLogout();

                        SharedPrefUtil.putString(MyApplication.getAppContext(), SharedPreKey.PUSH_SN, null);

                        JpushUtil.deleteMyAliasAndTags(MyApplication.getAppContext());

                        JpushUtil.clearAllNotifications(MyApplication.getAppContext());

                        // Every tracked activity is removed before LoginActivity is started.
                        ActivityManager.getStackManager().popAllActivitys();

                        startToLogin();
                    }
                })
                .setNegativeButton(getResources().getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    private void startToLogin() {
        Intent intent = new Intent(mPActivity, LoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; together they make LoginActivity the root
        // of a new task with the old activities removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppUtil.finish_(mPActivity);
    }

    /**
     * 设置
     */
    @OnClick(R.id.lySet)
    void onSet() {
        PersonalSettingActivity.startFrom(mPActivity);
    }

    /**
     * 语言选择
     */
    @OnClick(R.id.lyLanguage)
    void onLanguage() {
        // The fragment is passed along with the activity; onActivityResult below handles request
        // code 54.
        SupportedLanguageListActivity.startFromMine(mPActivity, this);
    }


    /**
     * 使用手册
     */
    @OnClick(R.id.lyManual)
    void onManual() {
        Bundle bundle = new Bundle();
        // Opens WebViewActivity with the manual URL chosen for the current language, a title and a
        // close-button flag.
        bundle.putString("url", AppUtil.getManualUrlByLan(mPActivity));
        bundle.putString("title", getResources().getString(R.string.mime_fragment_text11));
        bundle.putBoolean("shouldShowClose", true);
        AppUtil.startActivity_(mPActivity, WebViewActivity.class, bundle);
    }

    /**
     * 客服中心
     */
    @OnClick(R.id.lyCustomer)
    void onCustomer() {
    }

    /**
     * 关于
     */
    @OnClick(R.id.lyAbout)
    void onAbout() {
        AboutActivity.startFrom(mPActivity);
    }

    /**
     * 注销
     */
    @OnClick(R.id.btnLogout)
    void onLogout() {
        showLogoutDialog();
    }

    @OnClick(R.id.btnEdit)
    void onEdit() {
        PersonalInformationActivity.startFrom(mPActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request 54: language switch result, restart the main page
        if (resultCode == -1) {
            // -1 is Activity.RESULT_OK. Only that result together with request 54 and a present
            // host removes all activities, restarts the main page and finishes the host. Every
            // other result is ignored.
            if (requestCode == 54) {
                if (mPActivity != null) {
                    ActivityManager.getStackManager().popAllActivitys();
                    MainActivity.startFromSwitchLanguage(mPActivity);
                    mPActivity.finish();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets edits made in other screens reach the fragment while its view is
        // rebuilt; it is paired with onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditUserEvent(EditUserEvent event) {
        // Any event with a non-null name triggers a full refetch of user info; the name itself is
        // not shown from the event.
        if (event != null && event.getName() != null) {
            gotoRefresh();
        }
    }
}
