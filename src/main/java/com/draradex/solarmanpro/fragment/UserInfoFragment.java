/*
 * Shows a user's name, role, phone and email, and opens that user's plant list. onCreateView
 * inflates the layout, binds views through ButterKnife and runs updateUI, which onUpdate repeats
 * later. updateUI first copies userRelationBean, userId, userName and relationId from the host
 * UserMainActivity, then replaces them with non-empty values from the bean. The tap handler
 * toPlantList reads those same fields, so it acts on whatever the last updateUI left there.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantListActivity;
import com.draradex.solarmanpro.activity.UserMainActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.user.UserRelationBean;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoFragment extends AbstractAppCompatFragment {
    @BindView(R.id.tvBasicInfo)
    SubTextView tvBasicInfo;
    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.tvRole)
    SubTextView tvRole;
    @BindView(R.id.lyRole)
    LinearLayout lyRole;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.lyPhone)
    LinearLayout lyPhone;
    @BindView(R.id.tvEmail)
    SubTextView tvEmail;
    @BindView(R.id.lyEmail)
    LinearLayout lyEmail;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.tvRelationInfo)
    SubTextView tvRelationInfo;
    @BindView(R.id.lyPlantList)
    LinearLayout lyPlantList;
    @BindView(R.id.lyRelationInfo)
    LinearLayout lyRelationInfo;
    @BindView(R.id.mSvInfo)
    NestedScrollView mSvInfo;

    /**
     * These fields are filled by updateUI and read by toPlantList; they stay null until updateUI
     * runs with a host activity.
     */
    private UserRelationBean userRelationBean;
    private String userId;
    private String userName;
    private String relationId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        updateUI();
    }


    private void updateUI() {
        if (mPActivity != null) {
            // The cast assumes the host is a UserMainActivity; any other host throws
            // ClassCastException here.
            userRelationBean = ((UserMainActivity) mPActivity).getUserRelationBean();
            userId = ((UserMainActivity) mPActivity).getUserId_2();
            userName = ((UserMainActivity) mPActivity).getUserName();
            relationId = ((UserMainActivity) mPActivity).getRelationId();
        }
        // With no bean, only the name row is written below, from the activity's userName; role,
        // phone and email keep whatever text they already held.
        if (userRelationBean != null) {
            //tvUserRole
            tvRole.setText(StringUtil.formatStr(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, userRelationBean.getRoleName())));

            //relationId
            if (userRelationBean.getEntityRel() != null) {
                // A non-empty id from the bean wins over the activity's relationId; an empty or
                // null id leaves the activity value in place.
                if (!TextUtils.isEmpty(userRelationBean.getEntityRel().getId())) {
                    relationId = userRelationBean.getEntityRel().getId();
                }
            }


            if (userRelationBean.getUserInfoDto() != null && userRelationBean.getUserInfoDto().getUserInfo() != null) {
                if (!TextUtils.isEmpty(userRelationBean.getUserInfoDto().getUserInfo().getId())) {
                    userId = userRelationBean.getUserInfoDto().getUserInfo().getId();
                }
                if (!TextUtils.isEmpty((userRelationBean.getUserInfoDto().getUserInfo().getName()))) {
                    userName = userRelationBean.getUserInfoDto().getUserInfo().getName();
                }

                //tvPhoneNumber
                String phoneStr = "";
                // The phone text is empty when there is no number. With a country code the number
                // gets a prefix, e.g. code "44" and number "7700" give "+44-7700"; without one the
                // bare number is shown.
                if (!TextUtils.isEmpty(userRelationBean.getUserInfoDto().getUserInfo().getPhoneNumber())) {
                    phoneStr = userRelationBean.getUserInfoDto().getUserInfo().getPhoneNumber();
                    if (!TextUtils.isEmpty(userRelationBean.getUserInfoDto().getUserInfo().getCountryCode())) {
                        phoneStr = "+" + userRelationBean.getUserInfoDto().getUserInfo().getCountryCode() + "-" + userRelationBean.getUserInfoDto().getUserInfo().getPhoneNumber();
                    }
                }
                tvPhone.setText(StringUtil.formatStr(phoneStr));

                //tvEmail
                tvEmail.setText(StringUtil.formatStr(userRelationBean.getUserInfoDto().getUserInfo().getEmail()));
            }
        }

        // This runs outside the bean check, so the name row is refreshed even when
        // userRelationBean is null.
        tvName.setText(StringUtil.formatStr(userName));

    }


    @Override
    public void onUpdate() {
        super.onUpdate();
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.lyPlantList})
    void toPlantList() {
        // Without this permission only a short toast is shown, and nothing opens.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")) {
            //缺少权限
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
        } else {
            // An empty relationId makes the tap do nothing, since both the request and the filter
            // below are built from it.
            if (!TextUtils.isEmpty(relationId)) {
                GetPlantListReqBean reqBean = new GetPlantListReqBean();
                //外部依赖person entity id，这里已经有relation id替代
                GetPlantListReqBean.ExternalRelationshipBean externalRelationshipBean = reqBean.getExternalRelationship();
                // A freshly built request bean may return null here, so a new relationship object
                // is created before the id list is set on it.
                if (externalRelationshipBean == null) {
                    externalRelationshipBean = new GetPlantListReqBean.ExternalRelationshipBean();
                }
                List<Long> externalUserEntityRelIdList = new ArrayList<>();
                // The id string becomes a Long through getLongValue, with -1 passed as the
                // default.
                externalUserEntityRelIdList.add(StringUtil.getLongValue(relationId, -1L));
                externalRelationshipBean.setExternalUserEntityRelIdList(externalUserEntityRelIdList);
                reqBean.setExternalRelationship(externalRelationshipBean);

                // The filter entity gets the same userName, relationId and userId, and it goes to
                // PlantListActivity.startFrom together with the request bean.
                ListConditionFilterEntity filterEntity = new ListConditionFilterEntity(10, userName, relationId, userId, false);

                PlantListActivity.startFrom(mPActivity, reqBean, filterEntity);
            }

        }
    }
}
