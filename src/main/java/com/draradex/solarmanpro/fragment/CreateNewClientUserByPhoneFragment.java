/*
 * Collects the details for a new client user registered by phone number and turns them into an
 * AddCUserReqBean that carries a country code. Text watchers copy the inputs into the m* fields,
 * and the role and country code come back through onActivityResult. setCountryCode lets a caller
 * supply a code until the user has picked one. getParamObject validates name, phone and role,
 * checks the phone against a pattern chosen by the country code, and returns null after a toast on
 * any failure.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AssociateRelationInfoEditActivity;
import com.draradex.solarmanpro.activity.AssociateRoleActivity;
import com.draradex.solarmanpro.activity.SingleCheckedListActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.requestBean.AddCUserReqBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.EmptyUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.security.SecureRandom;

public class CreateNewClientUserByPhoneFragment extends AbstractFragment {

    @BindView(R.id.etName)
    SubEditText mETName;
    @BindView(R.id.etPhone)
    SubEditText mETPhone;
    @BindView(R.id.etAccount)
    SubEditText mETAccount;
    @BindView(R.id.etPWD)
    SubTextView mETPWD;
    @BindView(R.id.tvCode)
    SubTextView mTVCode;
    @BindView(R.id.tvRole)
    SubTextView mTVRole;

    private String mName;
    private String mPhone;
    private String mAccount;
    private String mPWD;
    private String mRoleTitle;
    private String mRoleID;
    // The new account's initial password, drawn for each form: 8 random digits.
    private final String initialPassword = String.valueOf(10000000 + new SecureRandom().nextInt(90000000));
    /**
     * These defaults hold until a caller or the picker sets a code; updateCountryCode fills in an
     * empty name.
     */
    private String mCountryCode = "86";
    private String mCountryName = "";

    /**
     * 如果没有提供区域码，可以修改区域码
     */
    private boolean isCanModifyPhoneAreaCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_new_client_user_by_phone, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Each new view resets the flag, so a code picked in an earlier view no longer blocks
        // setCountryCode.
        isCanModifyPhoneAreaCode = true;
        updateCountryCode();
        mETPWD.setHint(String.format(getResources().getString(R.string.create_new_business_hint2), initialPassword));
    }

    /**
     * Must be called after onCreateView, because updateCountryCode writes to mTVCode. Once the
     * user has picked a code, the arguments are ignored, but the label is still refreshed.
     */
    public void setCountryCode(String countryCode, String countryName) {
        if (isCanModifyPhoneAreaCode) {
            //判断是否可以修改
            mCountryCode = countryCode;
            mCountryName = countryName;
        }
        updateCountryCode();
    }

    private void updateCountryCode() {
        // Empty values fall back to a default name chosen by AppUtil.getLanInt (value 1 picks the
        // Chinese name) and to code 86, so a null name passed to setCountryCode still yields a
        // label.
        if (TextUtils.isEmpty(mCountryName)) {
            mCountryName = AppUtil.getLanInt(mPActivity) == 1 ? "中国" : "China";
        }
        if (TextUtils.isEmpty(mCountryCode)) {
            mCountryCode = "86";
        }
        // For example, name 'China' and code '86' give '(China+86)'.
        String code = "(" + mCountryName + "+" + mCountryCode + ")";

        mTVCode.setText(code);
    }

    @OnClick({R.id.tvCode, R.id.tvRole})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                SingleCheckedListActivity.startFromPhoneCode(mPActivity,this,getResources().getString(R.string.login_activity_12),mCountryCode);
                break;
            case R.id.tvRole:
                // Request code 2 must match the role case in onActivityResult.
                AssociateRoleActivity.startFrom(mPActivity, this, mRoleID, 2, AssociateRelationInfoEditActivity.RelationType.USER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(data!=null) {
                switch (requestCode) {
                    case 2:
                            // The setText below fires the tvRole watcher, which replaces
                            // mRoleTitle with the displayed text.
                            mRoleID = data.getStringExtra("roleID");
                            mRoleTitle = data.getStringExtra("roleTitle");
                            mTVRole.setText(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, mRoleTitle));
                        break;
                    // A null or empty code leaves the current selection unchanged. A non-empty
                    // code is taken with its name (a null name later becomes the default) and
                    // stops setCountryCode from changing it.
                    case 44:
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("otherInfo");
                        if(code!=null && !code.equals("")) {
                            mCountryCode = code;
                            mCountryName = name;
                            isCanModifyPhoneAreaCode = false;
                            updateCountryCode();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Rereads all five inputs on any change. tvCode isn't watched, so the country code lives only
     * in mCountryCode.
     */
    @OnTextChanged(value = {R.id.etName, R.id.etPhone, R.id.etAccount, R.id.etPWD, R.id.tvRole},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable s) {
        mName = mETName.getText().toString();
        mPhone = mETPhone.getText().toString();
        mAccount = mETAccount.getText().toString();
        mPWD = mETPWD.getText().toString();
        mRoleTitle = mTVRole.getText().toString();

        setEnterDrawable();
    }

    private void setEnterDrawable() {
        Drawable drawable ;
        if(EmptyUtil.isEmpty(mRoleTitle)){
            drawable = getResources().getDrawable(R.drawable.ic_enter_disable);
        }else{
            drawable = getResources().getDrawable(R.drawable.ic_enter_enable);
        }
        // Bounds are required because setCompoundDrawables uses them as the drawable's drawn size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTVRole.setCompoundDrawables(null, null, drawable, null);
    }

    public AddCUserReqBean getParamObject() {
        if (isEmpty()) {
            return null;
        }
        // isEmpty runs first, so mPhone has passed EmptyUtil.isEmpty before isPhoneFormatError
        // calls matches on it.
        if (isPhoneFormatError()) {
            return null;
        }
        AddCUserReqBean bean = new AddCUserReqBean();
        // An empty password is replaced by the initial password shown as the field's hint before
        // hashing, so a credential is always sent.
        if (EmptyUtil.isEmpty(mPWD)) {
            mPWD = initialPassword;
        }
        bean.setCredential(EncryptUtils.getSHA256Digest(mPWD));

        AddCUserReqBean.UserInfoEntity entity = new AddCUserReqBean.UserInfoEntity();
        entity.setName(mName);
        // The country code goes in its own field, and the phone number is sent exactly as typed.
        entity.setCountryCode(mCountryCode);
        entity.setPhoneNumber(mPhone);
        entity.setUsername(mAccount);
        entity.setSystem("SINENG");
        entity.setRoleID(mRoleID);

        bean.setUserInfo(entity);

        return bean;
    }

    /**
     * Name, phone and role are required, checked in that order with a toast for the first one
     * missing; account and password are optional.
     */
    private boolean isEmpty() {
        if (EmptyUtil.isEmpty(mName)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.createnewclientuserbyphonefragment1_1));
            return true;
        }
        if (EmptyUtil.isEmpty(mPhone)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.createnewclientuserbyphonefragment1_2));
            return true;
        }
        if (EmptyUtil.isEmpty(mRoleTitle)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.createnewclientuserbyphonefragment1_3));
            return true;
        }
        return false;
    }

    /**
     * 验证电话号码格式
     */
    private boolean isPhoneFormatError() {
        String regex;
        // For code 86 the number must be a 1 followed by ten digits: '13800000000' passes and
        // '2380000000' fails. Any other code accepts six or more digits only, so '123456' passes
        // and '+44123' fails.
        if ("86".equals(mCountryCode)) {
            regex = "^1[0-9]{10}$";
        } else {
            regex = "^[0-9]{6,}$";
        }
        if (mPhone.matches(regex)) {
            return false;
        }
        ToastUtil.showShort(mAppContext, getString(R.string.login_activity_14));
        return true;
    }

}
