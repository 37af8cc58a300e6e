/*
 * Shows the business's name and its administrator's name, phone and email, all read from a
 * UserOrgInfoRetBean. onCreate binds the views, registers with the activity stack and takes the
 * bean from the intent extras. initView draws that bean, then fetches fresh org info and redraws
 * when it arrives. The back button hands off to onBackKey.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessContactInformationActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.tvEmail)
    SubTextView tvEmail;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    // 全局变量
    // 参数
    private UserOrgInfoRetBean orgInfoRetBean;

    // 逻辑
    private UserServiceImpl userService;

    /**
     * Puts the bean under the "orgInfoRetBean" key, which is the key onCreate reads back.
     */
    public static void startFrom(Activity mActivity, UserOrgInfoRetBean orgInfoRetBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orgInfoRetBean", orgInfoRetBean);
        AppUtil.startActivity_(mActivity, BusinessContactInformationActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_contact_information_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // 参数
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the bean stays null, so the first draw changes nothing and the fetch has
        // to fill the views.
        if (bundle != null) {
            orgInfoRetBean = bundle.getParcelable("orgInfoRetBean");
        }
        initView();
    }

    private void initView() {
        userService = new UserServiceImpl(mPActivity);

        updateUI();
        doGet();
    }

    /**
     * Creates the service if initView has not run. The response replaces the held bean so that
     * later redraws use server data.
     */
    private void doGet() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getUserOrgInfo(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<UserOrgInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserOrgInfoRetBean response) {
                        orgInfoRetBean = response;
                        updateUI();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void updateUI() {
        // A null bean leaves every view as it is; a null org skips only the title.
        if (orgInfoRetBean != null) {
            if (orgInfoRetBean.getOrg() != null) {
                // The org name goes through StringUtil.formatStr, with the
                // business_contact_information_text1 string as the second argument.
                tvTitle.setText(StringUtil.formatStr(orgInfoRetBean.getOrg().getName(), getResources().getString(R.string.business_contact_information_text1)));
            }
            tvName.setText(StringUtil.formatStr(orgInfoRetBean.getAdminName()));
            // A phone is shown as "+", the country code, "-" and the number: code "86" with number
            // "12345" gives "+86-12345", and a null code gives "+-12345". An absent or empty
            // number shows "--" instead.
            if (orgInfoRetBean.getAdminPhoneNumber() != null && !orgInfoRetBean.getAdminPhoneNumber().equals("")) {
                String adminCountryCode = orgInfoRetBean.getAdminCountryCode();
                if (adminCountryCode == null) {
                    adminCountryCode = "";
                }
                tvPhone.setText(StringUtil.formatStr("+" + adminCountryCode + "-" + orgInfoRetBean.getAdminPhoneNumber()));
            } else {
                tvPhone.setText("--");
            }

            tvEmail.setText(StringUtil.formatStr(orgInfoRetBean.getAdminEmail()));
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }
}
