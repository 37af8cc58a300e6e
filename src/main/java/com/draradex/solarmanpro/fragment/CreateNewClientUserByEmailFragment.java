/*
 * Collects the details for a new client user registered by email and turns them into an
 * AddCUserReqBean for the caller. Text watchers on every input copy the views' text into the m*
 * fields on each change. The role is picked in AssociateRoleActivity and comes back through
 * onActivityResult. getParamObject validates the copied values, showing a toast and returning null
 * on the first failure; otherwise it hashes the password, falling back to the random initial
 * password shown as the hint.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.requestBean.AddCUserReqBean;
import com.draradex.solarmanpro.util.EmptyUtil;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.security.SecureRandom;

public class CreateNewClientUserByEmailFragment extends AbstractFragment {

    @BindView(R.id.etName)
    SubEditText mETName;
    @BindView(R.id.etEmail)
    SubEditText mETEmail;
    @BindView(R.id.etAccount)
    SubEditText mETAccount;
    @BindView(R.id.etPWD)
    SubTextView mETPWD;
    @BindView(R.id.tvRole)
    SubTextView mTVRole;

    private String mName;
    private String mEmail;
    private String mAccount;
    private String mPWD;
    private String mRoleTitle;
    private String mRoleID;
    // The new account's initial password, drawn for each form: 8 random digits.
    private final String initialPassword = String.valueOf(10000000 + new SecureRandom().nextInt(90000000));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_new_client_user_by_email, container, false);
        ButterKnife.bind(this, view);
        // The hint shows the random initial password, which is the same value getParamObject sends
        // when the password field is left empty. setHint changes no text, so mPWD stays unset
        // until something is typed.
        mETPWD.setHint(String.format(getResources().getString(R.string.create_new_business_hint2), initialPassword));
        return view;
    }

    @OnClick({R.id.tvRole})
    void onSelectRole() {
        // Request code 1 here must match the case in onActivityResult, or the chosen role is
        // dropped.
        AssociateRoleActivity.startFrom(mPActivity, this, mRoleID, 1, AssociateRelationInfoEditActivity.RelationType.USER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Setting mTVRole's text fires the tvRole text watcher, so onAfterTextChange
                    // runs straight after and overwrites mRoleTitle with the displayed text rather
                    // than the raw roleTitle extra.
                    if (data != null) {
                        mRoleID = data.getStringExtra("roleID");
                        mRoleTitle = data.getStringExtra("roleTitle");
                        mTVRole.setText(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, mRoleTitle));
                    }
                    break;
            }
        }
    }

    /**
     * Any watched view rereads all five views, so the m* fields track the screen whichever view
     * changed; the argument s is not used.
     */
    @OnTextChanged(value = {R.id.etName, R.id.etEmail, R.id.etAccount, R.id.etPWD, R.id.tvRole},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable s) {
        mName = mETName.getText().toString();
        mEmail = mETEmail.getText().toString();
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
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTVRole.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Returns null after a toast when validation fails, so callers must check for null before
     * sending. Emptiness is checked before the email pattern because isEmailFormatError calls
     * matches on mEmail.
     */
    public AddCUserReqBean getParamObject() {
        if (isEmpty()) {
            return null;
        }
        if (isEmailFormatError()) {
            return null;
        }
        AddCUserReqBean bean = new AddCUserReqBean();
        // An empty password is replaced by the initial password shown as the field's hint before
        // hashing, so the account is never created without a credential.
        if (EmptyUtil.isEmpty(mPWD)) {
            mPWD = initialPassword;
        }
        bean.setCredential(EncryptUtils.getSHA256Digest(mPWD));

        AddCUserReqBean.UserInfoEntity entity = new AddCUserReqBean.UserInfoEntity();
        entity.setName(mName);
        entity.setEmail(mEmail);
        entity.setUsername(mAccount);
        entity.setSystem("SINENG");
        entity.setRoleID(mRoleID);

        bean.setUserInfo(entity);

        return bean;
    }

    /**
     * Only name, email and role are required, checked in that order with one toast for the first
     * gap; account and password may be empty.
     */
    private boolean isEmpty() {
        if (EmptyUtil.isEmpty(mName)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.createnewclientuserbyemailfragment1_1));
            return true;
        }
        if (EmptyUtil.isEmpty(mEmail)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.createnewclientuserbyemailfragment1_2));
            return true;
        }
        if (EmptyUtil.isEmpty(mRoleTitle)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.createnewclientuserbyemailfragment1_3));
            return true;
        }
        return false;
    }

    /**
     * 验证邮箱格式
     */
    private boolean isEmailFormatError() {
        // The pattern takes word characters, optionally joined by '-' or '.', on each side of the
        // '@', then needs a final dot. For example, 'a.b@c-d.com' passes, while 'ab@cd' fails
        // because it has no dot.
        String regex = "^\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w*$";
        if (mEmail.matches(regex)) {
            return false;
        }
        ToastUtil.showShort(mAppContext, getString(R.string.login_activity_13));
        return true;
    }

}
