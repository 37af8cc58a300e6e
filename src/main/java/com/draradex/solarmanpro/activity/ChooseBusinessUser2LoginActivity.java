/*
 * Lets an account pick one of its organizations from a swipeable card pager and then log in to
 * that organization. startFrom passes the credentials as intent extras, and onCreate reads them
 * back. initView starts the loading animation, registers a page listener and fetches the
 * organization list; updateView then builds the pager and selects the first org. Page changes keep
 * userOrgBean, nameList and currentIndex in step. A login tap goes through a debounced subject to
 * toLoginOrg, which logs in, saves the user record, fetches permissions and finally opens the main
 * screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.CardTransformer;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.user.UserOrgBean;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPermissionListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.LoginServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.ProgressUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * The selection state lives in currentIndex, userOrgBean and nameList. Every path that changes the
 * page sets these first and then calls updateUI, enableLoginBtn and updateIndicationUI, which only
 * read them.
 */
public class ChooseBusinessUser2LoginActivity extends AbstractActivity {

    /**
     * Index of the selected page. onPageSelected changes it only when the position lies inside the
     * list; toPrevious, toNext and the indicator read it.
     */
    private int currentIndex = 0;
    /**
     * Organization entries from the server. The field is null until doGetBusinessList returns, and
     * it stays null if the response itself is null.
     */
    private List<UserOrgListRetBean.CommonBean> userOrgListBeans;
    /**
     * Org of the selected entry. A valid id here is what allows both the login button and
     * toLoginOrg.
     */
    private UserOrgBean userOrgBean;
    /**
     * Localized names for the selected org. updateUI prefers the entry matching the app language
     * over userOrgBean's own name.
     */
    private List<UserOrgNameListBean> nameList;
    private UserServiceImpl userService;
    private LoginServiceImpl loginService;
    private String userName;
    private String password;
    /**
     * Decides how the login name is sent and which identifier field of the saved user record gets
     * it. It is null when the extra is missing, and a null value falls into the fallback branches.
     */
    private LoginActivity.LoginType curLoginType;
    /**
     * Stays 86 when no extras arrive. It is prefixed to the user name only for PHONE logins.
     */
    private String curPhoneAreaCode = "86";
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lyIndication)
    LinearLayout lyIndication;
    @BindView(R.id.iv_1)
    ImageView mIv1;

    /**
     * Taps are pushed here instead of being handled directly, so the 500 ms debounce set up in
     * updateView turns a burst of taps into one toLoginOrg call.
     */
    private PublishSubject<Object> loginAction = PublishSubject.create();

    /**
     * Pager views indexed by page position, so destroyItem can remove the exact view it added.
     * updateView sizes the array to the list.
     */
    private CircleImageView[] imageViews;

    /**
     * Stores the values under the same keys onCreate reads. If the keys differ, the fields keep
     * their defaults.
     */
    public static void startFrom(Activity activity, String userName, String password, String curPhoneAreaCode, LoginActivity.LoginType curLoginType) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("password", password);
        bundle.putString("phoneAreaCode", curPhoneAreaCode);
        bundle.putSerializable("loginType", curLoginType);

        AppUtil.startActivity_(activity, ChooseBusinessUser2LoginActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering on the stack lets toMain clear this screen along with the others through
        // popAllActivitys.
        ActivityManager.getStackManager().pushActivity(this);
        setContentView(R.layout.choose_business_user_2_login_activity);
        // Binding has to follow setContentView and precede initView, which uses the bound views.
        ButterKnife.bind(this);

        // Without extras the name and password stay null, so enableLoginBtn keeps the button
        // disabled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("userName", "");
            password = bundle.getString("password", "");
            curPhoneAreaCode = bundle.getString("phoneAreaCode", "86");
            curLoginType = (LoginActivity.LoginType) bundle.getSerializable("loginType");
        }

        initView();
    }

    private void initView() {
        currentIndex = 0;

        // Both services are built here; later methods recreate them if they are null.
        loginService = new LoginServiceImpl(mPActivity);
        userService = new UserServiceImpl(mPActivity);

        // Hidden until updateIndicationUI knows how many orgs there are.
        lyIndication.setVisibility(View.GONE);

        // The cast assumes the layout gives mIv1 an Animatable drawable. That image serves as the
        // loading indicator that ProgressUtil later toggles together with btnLogin.
        Drawable drawable1 = mIv1.getDrawable();
        Animatable animation1 = (Animatable) drawable1;
        if (!animation1.isRunning()) {
            animation1.start();
        }

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the position is outside the list, the selection is left as it was, but the
                // three refresh calls below still run.
                if (userOrgListBeans != null && userOrgListBeans.size() > position) {
                    // A null entry keeps the previous org and names, yet currentIndex still moves
                    // to the new position.
                    if (userOrgListBeans.get(position) != null) {
                        userOrgBean = userOrgListBeans.get(position).getOrg();
                        nameList = userOrgListBeans.get(position).getNameList();
                    }

                    currentIndex = position;
                }

                updateUI();
                enableLoginBtn();
                updateIndicationUI();
            }
        });

        doGetBusinessList();
    }

    private void doGetBusinessList() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // Requests the orgs in the app language. updateView runs even for a null response, so the
        // login subscription is still set up.
        userService.getUserOrgList(AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<UserOrgListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UserOrgListRetBean retBean) {
                if (retBean != null) {
                    userOrgListBeans = retBean.getCommon();
                }

                updateView();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void updateView() {
        // With a null or empty list no adapter is set and no org is selected, so the login button
        // stays disabled; only the subscription at the end runs.
        if (userOrgListBeans != null && !userOrgListBeans.isEmpty()) {
            imageViews = new CircleImageView[userOrgListBeans.size()];

            customViewPager.setPageTransformer(true, new CardTransformer());
            customViewPager.setPageMargin(MeasureUtil.dip2px(mAppContext, 10));
            // Caps kept-alive pages at three on each side: 2 orgs give a limit of 2, and 7 orgs
            // give 3.
            customViewPager.setOffscreenPageLimit(userOrgListBeans.size() <= 3 ? userOrgListBeans.size() : 3);

            customViewPager.setAdapter(new PagerAdapter() {
                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    // Each page object is the CircleImageView itself, so comparing identity is
                    // enough.
                    return view == o;
                }

                @Override
                public int getCount() {
                    return userOrgListBeans == null ? 0 : userOrgListBeans.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                    CircleImageView imageView = new CircleImageView(mPActivity);
                    imageView.setBorderColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.image_border_gray));
                    imageView.setBorderWidth(MeasureUtil.dip2px(mAppContext, 3));
                    // The default logo is set first, so a page without an org or logo still shows
                    // an image.
                    imageView.setImageResource(R.mipmap.ic_org_logo_default);

                    if (userOrgListBeans.size() > position && userOrgListBeans.get(position) != null && userOrgListBeans.get(position).getOrg() != null) {
                        UserOrgBean org = userOrgListBeans.get(position).getOrg();
                        // A null or empty logo URL skips Glide. Otherwise Glide shows the default
                        // logo while loading and again on error.
                        if (org.getLogo() != null && !org.getLogo().equals("")) {
                            Glide.with(mAppContext).load(org.getLogo())
                                    .placeholder(R.mipmap.ic_org_logo_default)
                                    .error(R.mipmap.ic_org_logo_default)
                                    .into(imageView);
                        } else {
                            imageView.setImageResource(R.mipmap.ic_org_logo_default);
                        }
                    }

                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Stored by position so destroyItem can find the view later.
                    imageViews[position] = imageView;

                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Removes the stored view for this position. It is the same object
                    // instantiateItem returned.
                    container.removeView(imageViews[position]);
                }
            });

            // The first org is set directly, so the texts, button and indicator show page 0
            // without waiting for the page listener.
            customViewPager.setCurrentItem(0);
            if (userOrgListBeans.get(0) != null) {
                userOrgBean = userOrgListBeans.get(0).getOrg();
                nameList = userOrgListBeans.get(0).getNameList();
            }

            updateUI();
            enableLoginBtn();
            updateIndicationUI();
        }

        // debounce emits only after 500 ms without another tap. It delivers on a background
        // scheduler, so observeOn moves toLoginOrg back to the main thread for its UI work.
        loginAction.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                toLoginOrg();
            }
        });
    }

    private void updateUI() {
        // Shows the org's default name and its type label. A null org leaves the previous texts in
        // place.
        if (userOrgBean != null) {
            tvBusiness.setText(StringUtil.formatStr(userOrgBean.getName()));
            tvType.setText(BusinessHelper.parseBusinessTypeStr(mPActivity, userOrgBean.getType()));
        }

        // A name entry whose language equals the app language overrides the default name. Entries
        // without a language are skipped and the first match wins. For example, with language en
        // and entries zh then en, the second entry sets the text.
        String language = AppUtil.getLan(mPActivity);
        if (nameList != null && !nameList.isEmpty()) {
            for (UserOrgNameListBean orgNameListBean : nameList) {
                if (orgNameListBean == null || orgNameListBean.getLanguage() == null) {
                    continue;
                }

                if (orgNameListBean.getLanguage().equals(language)) {
                    tvBusiness.setText(StringUtil.formatStr(orgNameListBean.getName()));
                    break;
                }
            }
        }
    }

    private void enableLoginBtn() {
        // The button is enabled only when the name is non-empty, the password has at least six
        // characters and the selected org has a valid id. A five-character password keeps it
        // disabled whatever org is shown.
        if ((userName == null || userName.equals("")) ||
                (password == null || password.length() < 6) ||
                userOrgBean == null || !StringUtil.isStringValueValid(userOrgBean.getId())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void updateIndicationUI() {
        if (userOrgListBeans == null || userOrgListBeans.size() < 1) {
            lyIndication.setVisibility(View.GONE);
            return;
        }

        lyIndication.setVisibility(View.VISIBLE);
        lyIndication.removeAllViews();
        // The indicator spans a third of the screen, split evenly with integer division. On a 1080
        // px screen with 4 orgs each segment is 1080 / 3 / 4 = 90 px wide.
        int width = MeasureUtil.getScreenWidth(mPActivity) / 3 / userOrgListBeans.size();
        int height;
        height = MeasureUtil.dip2px(mPActivity, 3);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.leftMargin = MeasureUtil.dip2px(mPActivity, 0);
        layoutParams.rightMargin = MeasureUtil.dip2px(mPActivity, 0);

        for (int curIndex = 0; curIndex < userOrgListBeans.size(); curIndex++) {
            View view = new View(mPActivity);
            // The current index is checked first. So when the first or last segment is selected,
            // it gets the highlighted shape instead of its rounded-end shape.
            if (curIndex == currentIndex) {
                view.setBackgroundResource(R.drawable.shape_indication_bg_title_color_corner);
            } else if (curIndex == 0) {
                view.setBackgroundResource(R.drawable.shape_indication_bg_window_bg_color_corner_left);
            } else if (curIndex == userOrgListBeans.size() - 1) {
                view.setBackgroundResource(R.drawable.shape_indication_bg_window_bg_color_corner_right);
            } else {
                view.setBackgroundResource(R.drawable.shape_indication_bg_window_bg_color);
            }

            lyIndication.addView(view, layoutParams);
        }
    }

    private void toLoginOrg() {
        // Repeats the check from enableLoginBtn, because the debounced call runs up to 500 ms
        // after the tap and the selection may have changed.
        if (userOrgBean == null || !StringUtil.isStringValueValid(userOrgBean.getId())) {
            return;
        }

        // The org timezone is written to preferences before the request, so it stays stored
        // whether or not login succeeds.
        if (StringUtil.isStringValueValid((userOrgBean.getTimezone()))) {
            SharedPrefUtil.putString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, userOrgBean.getTimezone());
        }

        // This local copy hides the field. Only the copy gets the area-code prefix, while the
        // field keeps the raw name for the stored record.
        String userName = this.userName;
        int loginType;

        // Type codes are PHONE 1, EMAIL 2 and USERNAME 3; a null or other type falls back to 2.
        // With area code 86 and name 5551234, a phone login sends 865551234.
        if (curLoginType == LoginActivity.LoginType.PHONE) {
            userName = curPhoneAreaCode + this.userName;
            loginType = 1;
        } else if (curLoginType == LoginActivity.LoginType.EMAIL) {
            loginType = 2;
        } else if (curLoginType == LoginActivity.LoginType.USERNAME) {
            loginType = 3;
        } else {
            loginType = 2;
        }

        String orgId = userOrgBean.getId();
        String orgAreaId = userOrgBean.getAreaId();
        String orgTimeZone = userOrgBean.getTimezone();

        // Both the SHA-256 digest and the raw password go to loginOrg. If the name, digest or org
        // id is null, the method returns before any request is made.
        String pwd = EncryptUtils.getSHA256Digest(password);

        if (userName == null || pwd == null || orgId == null) {
            return;
        }

        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }

        // The view permission list is reset with an empty value before login. It is set to the
        // org's business type only after a successful response.
        PermissionHelper.getInstance().insert2ViewPermissionList("");

        // Puts the button and the animated image into the loading state. onErrorReturn ends it, or
        // onFinish of the permission request does.
        ProgressUtil.enableProgress(btnLogin, mIv1);
        loginService.loginOrg(userName, pwd, password, orgId, loginType, true).subscribe(new CommonSubscriber<LoginRetBean>(this) {
            @Override
            protected void onRightReturn(LoginRetBean loginRetBean) {
                if (loginRetBean != null) {
                    // A response without a token type or access token returns here. Nothing is
                    // stored and the permission request is not made.
                    if (loginRetBean.getToken_type() == null || loginRetBean.getAccess_token() == null) {
                        return;
                    }

                    // A first login builds a new record. Otherwise the stored record is updated in
                    // place, so its other fields are kept.
                    UserBean oldUserBean = UserDao.getInStance().getUserBean();
                    UserBean newUserBean;

                    if (oldUserBean == null) {
                        if (curLoginType == LoginActivity.LoginType.EMAIL) {
                            newUserBean = new UserBean(
                                    ChooseBusinessUser2LoginActivity.this.userName,
                                    null,
                                    loginRetBean.getToken_type(),
                                    loginRetBean.getAccess_token(),
                                    loginRetBean.getRefresh_token(),
                                    null,
                                    ChooseBusinessUser2LoginActivity.this.userName,
                                    null,
                                    null,
                                    DateTimeUtil.getCurrentDate(),
                                    orgId,
                                    orgAreaId,
                                    orgTimeZone
                            );
                        } else if (curLoginType == LoginActivity.LoginType.PHONE) {
                            // For PHONE the stored identifier is the area code plus the number,
                            // the same value the update path gives to setMobile.
                            newUserBean = new UserBean(
                                    ChooseBusinessUser2LoginActivity.this.userName,
                                    null,
                                    loginRetBean.getToken_type(),
                                    loginRetBean.getAccess_token(),
                                    loginRetBean.getRefresh_token(),
                                    ChooseBusinessUser2LoginActivity.this.curPhoneAreaCode + ChooseBusinessUser2LoginActivity.this.userName,
                                    null,
                                    null,
                                    null,
                                    DateTimeUtil.getCurrentDate(),
                                    orgId,
                                    orgAreaId,
                                    orgTimeZone
                            );
                        } else if (curLoginType == LoginActivity.LoginType.USERNAME) {
                            newUserBean = new UserBean(
                                    ChooseBusinessUser2LoginActivity.this.userName,
                                    null,
                                    loginRetBean.getToken_type(),
                                    loginRetBean.getAccess_token(),
                                    loginRetBean.getRefresh_token(),
                                    null,
                                    null,
                                    null,
                                    ChooseBusinessUser2LoginActivity.this.userName,
                                    DateTimeUtil.getCurrentDate(),
                                    orgId,
                                    orgAreaId,
                                    orgTimeZone
                            );
                        } else {
                            newUserBean = new UserBean(
                                    ChooseBusinessUser2LoginActivity.this.userName,
                                    null,
                                    loginRetBean.getToken_type(),
                                    loginRetBean.getAccess_token(),
                                    loginRetBean.getRefresh_token(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    DateTimeUtil.getCurrentDate(),
                                    orgId,
                                    orgAreaId,
                                    orgTimeZone
                            );
                        }
                    } else {
                        // For an existing record, the account, tokens, login date and org fields
                        // are overwritten, and the stored password is set to null.
                        newUserBean = oldUserBean;

                        newUserBean.setAccount(ChooseBusinessUser2LoginActivity.this.userName);
                        newUserBean.setPassword(null);
                        newUserBean.setTokenType(loginRetBean.getToken_type());
                        newUserBean.setAccessToken(loginRetBean.getAccess_token());
                        newUserBean.setRefreshToken(loginRetBean.getRefresh_token());
                        newUserBean.setLastLoginDate(DateTimeUtil.getCurrentDate());
                        newUserBean.setOrgId(orgId);
                        newUserBean.setOrgAreaId(orgAreaId);
                        newUserBean.setOrgTimeZoneStr(orgTimeZone);

                        // Exactly one of email, mobile and user name keeps the identifier, and the
                        // other two are cleared. A null or other login type leaves all three
                        // unchanged.
                        if (curLoginType == LoginActivity.LoginType.EMAIL) {
                            newUserBean.setEmail(ChooseBusinessUser2LoginActivity.this.userName);
                            newUserBean.setMobile(null);
                            newUserBean.setUserName(null);
                        } else if (curLoginType == LoginActivity.LoginType.PHONE) {
                            newUserBean.setMobile(ChooseBusinessUser2LoginActivity.this.curPhoneAreaCode + ChooseBusinessUser2LoginActivity.this.userName);
                            newUserBean.setEmail(null);
                            newUserBean.setUserName(null);
                        } else if (curLoginType == LoginActivity.LoginType.USERNAME) {
                            newUserBean.setUserName(ChooseBusinessUser2LoginActivity.this.userName);
                            newUserBean.setEmail(null);
                            newUserBean.setMobile(null);
                        }
                    }

                    UserDao.getInStance().createOrUpdate(newUserBean);

                    if (userOrgBean != null) {
                        // Reads the field at callback time, not the org values captured before the
                        // request.
                        PermissionHelper.getInstance().insert2ViewPermissionList(userOrgBean.getBusinessType());
                    }

                    // Clears the value stored under PUSH_SN after a new login.
                    SharedPrefUtil.putString(mAppContext, SharedPreKey.PUSH_SN, "");

                    // Permissions are fetched only after the user record is saved. The completion
                    // of that request is what leads to the main screen.
                    doGetUserPermissionList();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onErrorReturn(int errorCode, LoginRetBean loginRetBean) {
                super.onErrorReturn(errorCode, loginRetBean);

                // On failure the loading state ends and the button text is restored, so the user
                // stays here and can retry.
                ProgressUtil.disableProgress(btnLogin, mIv1, getResources().getString(R.string.choose_business_user_2_login_text3));
            }
        });
    }


    private void doGetUserPermissionList() {
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }

        loginService.getUserPermissionList(AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<UserPermissionListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UserPermissionListRetBean userPermissionListRetBean) {
                if (userPermissionListRetBean != null) {
                    if (PermissionHelper.getInstance() != null) {
                        PermissionHelper.getInstance().insert2PermissionList(userPermissionListRetBean.getCodeList());
                        PermissionHelper.getInstance().insert2DataPermissionList(userPermissionListRetBean.getDataScopeList());
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // This runs in onFinish, so the main screen opens whether the permission request
                // succeeds or fails.
                ProgressUtil.disableProgress(btnLogin, mIv1, getResources().getString(R.string.choose_business_user_2_login_text3));

                toMain();
            }
        });
    }

    private void toMain() {
        // Pops every activity on the managed stack before starting the main screen; finish then
        // closes this one.
        ActivityManager.getStackManager().popAllActivitys();
        MainActivity.startFrom(mPActivity);
        finish();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @OnClick(R.id.btnLogin)
    public void onLogin() {
        // Only emits a tap. Nothing happens until updateView has subscribed the debounced handler.
        if (loginAction != null) {
            loginAction.onNext(null);
        }
    }

    @OnClick(2131296631)
    public void toPrevious() {
        // Moves back one page unless the current page is the first or the list is missing. The
        // change then reaches the state through onPageSelected.
        if (userOrgListBeans == null || userOrgListBeans.size() <= currentIndex || currentIndex <= 0 || customViewPager == null) {
            return;
        }

        customViewPager.setCurrentItem(currentIndex - 1);
    }

    @OnClick(2131297033)
    public void toNext() {
        // Moves forward only while a next entry exists. With 3 orgs and currentIndex 2, the size 3
        // is <= 3, so it returns early.
        if (userOrgListBeans == null || userOrgListBeans.size() <= currentIndex + 1 || currentIndex < 0 || customViewPager == null) {
            return;
        }

        customViewPager.setCurrentItem(currentIndex + 1);
    }

    @BindView(R.id.tvType)
    SubTextView tvType;
    @BindView(R.id.tvBusiness)
    SubTextView tvBusiness;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.btnLogin)
    SubButton btnLogin;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.lyOrg)
    LinearLayout lyOrg;
    @BindView(R.id.lyBusiness)
    LinearLayout lyBusiness;
}
