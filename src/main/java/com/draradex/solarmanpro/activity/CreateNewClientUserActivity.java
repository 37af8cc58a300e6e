/*
 * Screen that creates a client user and links that user to one power station. Two fragments, one
 * for email sign-up and one for phone sign-up, share one content frame. onCreate reads the station
 * id, builds both fragments and shows the phone one. It then asks BusinessInfoHelper whether the
 * login organization's area is in China; the answer picks the tab, and the helper's area and
 * phone-code callbacks can push a country code into the phone fragment. The save action takes a
 * request from the visible fragment and runs three server calls in sequence. Only when the last
 * call succeeds does the screen close, post an EditPlantRelationEvent and open the associated-user
 * list.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.fragment.CreateNewClientUserByEmailFragment;
import com.draradex.solarmanpro.fragment.CreateNewClientUserByPhoneFragment;
import com.draradex.solarmanpro.help.BusinessInfoHelper;
import com.draradex.solarmanpro.listener.BusinessInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AddCUserReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToCUserReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.BuildRelationshipReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateNewClientUserActivity extends AbstractActivity {

    /**
     * Title and save views use ids from the rxwidget and sensor library R classes; mTVSave is the
     * library's tvMore view, used here as the save action.
     */
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView mTVTitle;
    @BindView(com.draradex.sensor.R.id.tvMore)
    SubTextView mTVSave;
    @BindView(R.id.tvCreateByEmail)
    SubTextView mTVCreateByEmail;
    @BindView(R.id.tvCreateByPhone)
    SubTextView mTVCreateByPhone;
    private CreateNewClientUserByEmailFragment mEmailFragment;
    private CreateNewClientUserByPhoneFragment mPhoneFragment;
    /**
     * Index into mFragments of the fragment currently shown, 0 for email and 1 for phone. It
     * starts at 0 and only loadFragment changes it.
     */
    private int mFragmentPosition;
    /**
     * Holds the email fragment at index 0 and the phone fragment at index 1; setTab, loadFragment
     * and the save branch of onClick all depend on that order.
     */
    private List<Fragment> mFragments;
    private int mRoleID = 0;
    /**
     * Station id from the launching intent; it stays null if the activity was started without the
     * extra.
     */
    private String mPowerStationID;

    private UserServiceImpl mUserServiceImpl;
    private PlantServiceImpl mPlantServiceImpl;
    private BusinessInfoHelper businessInfoHelper;
    /**
     * Area id of the logged-in organization, empty until read from UserDao; it is what the China
     * check is asked about.
     */
    private String loginOrgAreaId = "";

    /**
     * Launch helper; the station id travels under the "powerStationID" extra that getIntentData
     * reads back.
     */
    public static void startFrom(Activity activity, String powerStationId) {
        Bundle bundle = new Bundle();
        bundle.putString("powerStationID", powerStationId);
        AppUtil.startActivity_(activity, CreateNewClientUserActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initWidget touches them, and both
        // fragments must exist before loadFragment(1). businessInfoHelper is created in
        // initInstance before checkOrgIsBelong2China uses it. The phone fragment is shown first,
        // and the China check may later switch to email.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_client_user);
        ButterKnife.bind(this);

        getIntentData();
        initWidget();
        initFragment();
        initInstance();
        loadFragment(1);
        checkOrgIsBelong2China();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        mPowerStationID = intent.getStringExtra("powerStationID");
    }

    private void initWidget() {
        mTVTitle.setText(getResources().getString(R.string.createnewclientuseractivity1_1));
        mTVSave.setVisibility(View.VISIBLE);
        mTVSave.setText(getResources().getString(R.string.createnewclientuseractivity1_2));
        mTVSave.setTextColor(getResources().getColor(com.draradex.configlib.R.color.title_bg_color));
    }

    /**
     * Reuses fragments the manager already holds under their class-name tags, as after the
     * activity is recreated, so the list points at the live instances instead of adding
     * duplicates. Otherwise fresh instances are created.
     */
    private void initFragment(){
        if(mFragments == null) {
            mFragments = new ArrayList<>();
        }

        //预装载界面
        mEmailFragment = (CreateNewClientUserByEmailFragment) getSupportFragmentManager()
                .findFragmentByTag(CreateNewClientUserByEmailFragment.class.getName());
        if (mEmailFragment == null) {
            mEmailFragment = new CreateNewClientUserByEmailFragment();
        }
        mFragments.add(mEmailFragment);
        mPhoneFragment = (CreateNewClientUserByPhoneFragment) getSupportFragmentManager()
                .findFragmentByTag(CreateNewClientUserByPhoneFragment.class.getName());
        if (mPhoneFragment == null) {
            mPhoneFragment = new CreateNewClientUserByPhoneFragment();
        }
        mFragments.add(mPhoneFragment);
    }

    private void initInstance() {
        // When UserDao has no instance, loginOrgAreaId stays empty.
        if(UserDao.getInStance() != null){
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();
        }
        mUserServiceImpl = new UserServiceImpl(mPActivity);
        mPlantServiceImpl = new PlantServiceImpl(mPActivity);
        businessInfoHelper = new BusinessInfoHelper(mPActivity, new BusinessInfoReceiveListener() {
            @Override
            public void onReceiveIsChina(boolean isChina) {
                // An organization in China defaults to phone sign-up (tab 1); any other defaults
                // to email (tab 0).
                if (isChina) {
                    setTab(1);
                } else {
                    setTab(0);
                }
            }

            @Override
            public void onReceiveAreaInfo(AreaInfoRetBean areaInfo) {
                if (areaInfo == null || businessInfoHelper == null) {
                    return;
                }
                // Looks up the phone prefix for the area's country code; the result arrives in
                // onReceivePhoneAreaCode.
                businessInfoHelper.getPhoneAreaInfoByCountryCode(areaInfo.getCode());
            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean phoneAreaInfo) {
                if (phoneAreaInfo == null || mPhoneFragment == null) {
                    return;
                }
                // A missing or empty prefix leaves the phone fragment's current country code
                // unchanged.
                if(phoneAreaInfo.getPhonePrefix() == null || phoneAreaInfo.getPhonePrefix().equals("")) {
                    return;
                }
                mPhoneFragment.setCountryCode(phoneAreaInfo.getPhonePrefix(), phoneAreaInfo.getCountryName());
            }
        });
    }

    /**
     * Rereads the area id before asking, so the check uses the current UserDao value; the answer
     * comes back through onReceiveIsChina.
     */
    private void checkOrgIsBelong2China(){
        if(UserDao.getInStance() != null){
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();
        }
        if(businessInfoHelper != null){
            businessInfoHelper.checkOrgIsBelong2China(loginOrgAreaId, true);
        }
    }

    /**
     * Hides the current fragment, then adds the target one under its class-name tag if it is not
     * attached yet, and shows it, all in one transaction. The tag is what initFragment searches
     * for after recreation. commitAllowingStateLoss lets the switch go through even after state
     * has been saved. Example: at start mFragmentPosition is 0, so loadFragment(1) hides the email
     * fragment, adds and shows the phone one, and sets the position to 1.
     */
    private void loadFragment(int position){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments.get(mFragmentPosition));
        if(!mFragments.get(position).isAdded()){
            ft.add(R.id.flContent, mFragments.get(position), mFragments.get(position).getClass().getName());
        }
        ft.show(mFragments.get(position));
        ft.commitAllowingStateLoss();
        mFragmentPosition = position;
    }

    @OnClick({R.id.ivBack, R.id.tvCreateByEmail, R.id.tvCreateByPhone, com.draradex.sensor.R.id.tvMore})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCreateByEmail: {
                setTab(0);
                break;
            }
            case R.id.tvCreateByPhone: {
                setTab(1);
                break;
            }
            // Save hides the keyboard, then takes the request from whichever fragment
            // mFragmentPosition says is showing; when that fragment returns null, nothing is sent.
            case com.draradex.sensor.R.id.tvMore:
                KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
                AddCUserReqBean paramObject;
                if (mFragmentPosition == 0) {
                    paramObject = mEmailFragment.getParamObject();
                } else {
                    paramObject = mPhoneFragment.getParamObject();
                }
                if (paramObject != null) {
                    createClientUser(paramObject);
                }
                break;
        }
    }

    /**
     * Resets both tab labels to the disabled style, then highlights the chosen one. Fragments are
     * swapped only when the position actually changes, so reselecting the current tab just
     * restyles it. Example: setTab(0) while the phone fragment is showing highlights email and
     * calls loadFragment(0).
     */
    private void setTab(int position){
        mTVCreateByEmail.setTextColor(getResources().getColor(R.color.tv_disable));
        mTVCreateByEmail.setBackgroundResource(R.drawable.bg_fragment_create_new_user_email_normal);
        mTVCreateByPhone.setTextColor(getResources().getColor(R.color.tv_disable));
        mTVCreateByPhone.setBackgroundResource(R.drawable.bg_fragment_create_new_user_phone_normal);
        if(position == 0) {
            mTVCreateByEmail.setTextColor(getResources().getColor(com.draradex.configlib.R.color.title_bg_color));
            mTVCreateByEmail.setBackgroundResource(R.drawable.bg_fragment_create_new_user_email_select);
        } else {
            mTVCreateByPhone.setTextColor(getResources().getColor(com.draradex.configlib.R.color.title_bg_color));
            mTVCreateByPhone.setBackgroundResource(R.drawable.bg_fragment_create_new_user_phone_select);
        }
        if(mFragmentPosition == position) return;
        loadFragment(position);
    }

    /**
     * First of three chained calls. On success, the server's common string is passed on as the new
     * user's id, and the role id is read from the request the fragment built. An error goes to the
     * default handler and stops the chain.
     */
    private void createClientUser(AddCUserReqBean retBean) {
        mUserServiceImpl.addCUser(retBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean bean) {
                bindingRelationship(retBean.getUserInfo().getRoleID(), bean.getCommon());
            }

            @Override
            protected void onErrorReturn(int retCode, CommonStringRetBean retBean) {
                super.onErrorReturn(retCode, retBean);
            }
        });
    }

    /**
     * Builds the relationship request from the role id and user id, each parsed to long, plus the
     * constant 2. The string returned on success is what bindingPowerStation receives.
     */
    private void bindingRelationship(String roleID, String userID) {

        BuildRelationshipReqBean reqBean = new BuildRelationshipReqBean(
                StringUtil.getLongValue(roleID),
                StringUtil.getLongValue(userID),
                2
        );

        mUserServiceImpl.addTargetPerson(reqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean bean) {
                bindingPowerStation(bean.getCommon());
            }

            @Override
            protected void onErrorReturn(int retCode, CommonStringRetBean retBean) {
                super.onErrorReturn(retCode, retBean);
            }
        });
    }

    private void bindingPowerStation(String userID) {
        // When the previous step returned no id, nothing is associated and the screen stays open.
        if(TextUtils.isEmpty(userID)) return;

        // The request takes lists, but this screen always sends one user and one station.
        List<Long> userId = new ArrayList<>();
        userId.add(StringUtil.getLongValue(userID));
        List<String> plantId = new ArrayList<>();
        plantId.add(mPowerStationID);
        AssociatePlantToCUserReqBean retBean = new AssociatePlantToCUserReqBean(userId, plantId);
        mPlantServiceImpl.associatePlant2CUser(retBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean bean) {
                // Closes this screen before opening the user list, so back does not return here.
                // The event tells subscribers that this station's relations changed.
                CreateNewClientUserActivity.this.finish();
                EventBus.getDefault().post(new EditPlantRelationEvent(mPowerStationID, ""));
                PlantAssociatedUserListActivity.startFrom(mPActivity);
            }

            @Override
            protected void onErrorReturn(int retCode, BaseRetBean retBean) {
                super.onErrorReturn(retCode, retBean);
            }
        });
    }
}
