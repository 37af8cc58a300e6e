/*
 * Shows a business relation's details (name, role, admin contact, phone and email) read from the
 * hosting BusinessMainActivity, and opens a plant list filtered to that relation. updateUI first
 * copies the activity's bean and identifiers into fields, then lets non-empty values inside the
 * bean override them. Both onCreateView and onUpdate run it, so a refresh from the host re-reads
 * the activity. toPlantList uses the relationId, businessId and businessName left by the latest
 * updateUI.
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
import com.draradex.solarmanpro.activity.BusinessMainActivity;
import com.draradex.solarmanpro.activity.PlantListActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.user.BusinessRelationBean;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoFragment extends AbstractAppCompatFragment {
    @BindView(R.id.tvBasicInfo)
    SubTextView tvBasicInfo;

    @BindView(R.id.tvName)
    SubTextView tvName;

    @BindView(R.id.lyName)
    LinearLayout lyName;
    @BindView(R.id.lyRole)
    LinearLayout lyRole;
    @BindView(R.id.lyContact)
    LinearLayout lyContact;
    @BindView(R.id.lyPhone)
    LinearLayout lyPhone;
    @BindView(R.id.lyEmail)
    LinearLayout lyEmail;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.lyPlantList)
    LinearLayout lyPlantList;
    @BindView(R.id.lyRelationInfo)
    LinearLayout lyRelationInfo;
    @BindView(R.id.mSvInfo)
    NestedScrollView mSvInfo;
    @BindView(R.id.tvRole)
    SubTextView tvRole;

    @BindView(R.id.tvContactName)
    SubTextView tvContactName;

    @BindView(R.id.tvPhone)
    SubTextView tvPhone;

    @BindView(R.id.tvEmail)
    SubTextView tvEmail;


    @BindView(R.id.tvRelationInfo)
    SubTextView tvRelationInfo;

    /**
     * Set by updateUI and read later by toPlantList to build the plant list request and filter.
     */
    private BusinessRelationBean businessRelationBean;
    private String businessId;//选定businessId
    private String businessName;
    private String relationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_info_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        updateUI();
    }

    private void updateUI() {
        if (null != mPActivity) {
            // The host must be a BusinessMainActivity; any other activity makes these casts throw
            // ClassCastException.
            businessRelationBean = ((BusinessMainActivity) mPActivity).getBusinessRelationBean();
            businessId = ((BusinessMainActivity) mPActivity).getBusinessId();
            businessName = ((BusinessMainActivity) mPActivity).getBusinessName();
            relationId = ((BusinessMainActivity) mPActivity).getRelationId();
        }

        if (businessRelationBean != null) {
            tvRole.setText(StringUtil.formatStr(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, businessRelationBean.getRoleName())));
            // Identifiers inside the bean take priority over the activity's values, but only when
            // they are non-empty, so an empty id never replaces one from the activity.
            if (businessRelationBean.getEntityRel() != null && !TextUtils.isEmpty(businessRelationBean.getEntityRel().getId())) {
                relationId = businessRelationBean.getEntityRel().getId();
            }
            if (businessRelationBean.getOrgDto() != null) {
                if (businessRelationBean.getOrgDto().getOrg() != null) {
                    if (!TextUtils.isEmpty(businessRelationBean.getOrgDto().getOrg().getId())) {
                        businessId = businessRelationBean.getOrgDto().getOrg().getId();
                    }
                    if (!TextUtils.isEmpty(businessRelationBean.getOrgDto().getOrg().getName())) {
                        businessName = businessRelationBean.getOrgDto().getOrg().getName();
                    }
                }

                tvContactName.setText(StringUtil.formatStr(businessRelationBean.getOrgDto().getAdminName()));

                // The phone stays empty when there is no number, and a country code on its own is
                // ignored; code 44 with number 12345 becomes +44-12345.
                String phone = "";
                if (!TextUtils.isEmpty(businessRelationBean.getOrgDto().getAdminPhoneNumber())) {
                    phone = businessRelationBean.getOrgDto().getAdminPhoneNumber();
                    if(!TextUtils.isEmpty(businessRelationBean.getOrgDto().getAdminCountryCode())){
                        phone = "+" + businessRelationBean.getOrgDto().getAdminCountryCode() + "-" + businessRelationBean.getOrgDto().getAdminPhoneNumber();
                    }
                }
                tvPhone.setText(StringUtil.formatStr(phone));

                tvEmail.setText(StringUtil.formatStr(businessRelationBean.getOrgDto().getAdminEmail()));
            }
        }
        // Set outside the bean check, so the name still shows the activity's value when there is
        // no relation bean.
        tvName.setText(StringUtil.formatStr(businessName));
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

    @OnClick(R.id.lyPlantList)
    void toPlantList() {
        // Without the permission, a short toast explains the denial and nothing opens; with it, an
        // empty relationId still opens nothing, silently.
        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        if(!TextUtils.isEmpty(relationId)){
            GetPlantListReqBean getPlantListReqBean = new GetPlantListReqBean();
            GetPlantListReqBean.ExternalRelationshipBean externalRelationship =getPlantListReqBean.getExternalRelationship();
            // A newly built request may carry no relationship object, so one is created before the
            // id list is set on it.
            if(externalRelationship == null ){
                externalRelationship = new GetPlantListReqBean.ExternalRelationshipBean();
            }
            List<Long> externalCompanyEntityRelIdList = new ArrayList<>();
            // The list holds exactly one id, parsed from relationId with -1 passed as the fallback
            // value.
            externalCompanyEntityRelIdList.add(StringUtil.getLongValue(relationId, -1L));
            externalRelationship.setExternalCompanyEntityRelIdList(externalCompanyEntityRelIdList);
            getPlantListReqBean.setExternalRelationship(externalRelationship);

            // The filter entity is passed together with the request, so the plant list screen
            // receives both the query and this business's name and ids.
            ListConditionFilterEntity listConditionFilterEntity = new ListConditionFilterEntity(11, businessName, relationId, businessId,false);
            PlantListActivity.startFrom(mPActivity, getPlantListReqBean, listConditionFilterEntity);
        }
    }
}
