/*
 * Displays one group member's profile (name, role, group, phone, email, username and last login)
 * taken from the hosting GroupMemberMainActivity, and links to that member's plant list. Creating
 * the view binds the widgets and starts a pull-to-refresh on mSvInfo, whose listener asks the
 * activity to load the member through getMemberInfo. When loading ends, onRefreshComplete hides
 * the indicator, copies the member bean, id and name from the activity into this fragment's fields
 * and redraws the rows through updateUI. Tapping the plant-list row builds a plant-list request
 * filtered to this member and opens PlantListActivity, subject to a permission check.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.GroupMemberMainActivity;
import com.draradex.solarmanpro.activity.PlantListActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.GroupMemberInfoRetBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class GroupMemberInfoFragment extends AbstractAppCompatFragment {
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
    @BindView(R.id.tvGroup)
    SubTextView tvGroup;
    @BindView(R.id.lyGroup)
    LinearLayout lyGroup;
    @BindView(R.id.tvPhone)
    SubTextView tvPhone;
    @BindView(R.id.lyPhone)
    LinearLayout lyPhone;
    @BindView(R.id.tvEmail)
    SubTextView tvEmail;
    @BindView(R.id.lyEmail)
    LinearLayout lyEmail;
    @BindView(R.id.tvUserName)
    SubTextView tvUserName;
    @BindView(R.id.lyUserName)
    LinearLayout lyUserName;
    @BindView(R.id.tvLastLogin)
    SubTextView tvLastLogin;
    @BindView(R.id.lyLastLogin)
    LinearLayout lyLastLogin;
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;
    @BindView(R.id.tvRelationInfo)
    SubTextView tvRelationInfo;
    @BindView(R.id.lyPlantList)
    LinearLayout lyPlantList;
    @BindView(R.id.lyRelationInfo)
    LinearLayout lyRelationInfo;
    @BindView(R.id.mSvInfo)
    SubScrollView mSvInfo;


    /**
     * Cached copies of the activity's member data, overwritten whenever onUpdate or
     * onRefreshComplete runs and read by updateUI and toPlantList.
     */
    private GroupMemberInfoRetBean memberInfoRetBean;
    private String memberId;
    private String memberName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.group_member_info_fragment, container, false);

        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Every pull, by the user or started in code, hands the load to the activity. The host is
        // cast to GroupMemberMainActivity, so this fragment must be attached to that activity
        // type.
        mSvInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                if (mPActivity != null) {
                    ((GroupMemberMainActivity) mPActivity).getMemberInfo();
                }
            }
        });
        // Starts a refresh as soon as the view exists, so the member info is requested without
        // waiting for the user to pull.
        gotoRefresh();
    }

    /**
     * Which rows get filled depends on the bean. User-info rows are set only when both
     * getOrgUserDto and its getUserInfo are non-null. The group row needs only getOrgUserDto, and
     * the role row only the bean itself. A row whose source is missing keeps its previous text.
     */
    private void updateUI(){
        if(memberInfoRetBean != null && memberInfoRetBean.getOrgUserDto() != null){
            if(memberInfoRetBean.getOrgUserDto().getUserInfo() != null) {
                UserInfoBean userInfo = memberInfoRetBean.getOrgUserDto().getUserInfo();
                // memberId always follows the bean, but memberName is replaced only by a non-empty
                // name, so an empty name leaves the value copied from the activity on screen.
                memberId = userInfo.getId();
                if(!TextUtils.isEmpty(userInfo.getName())){
                    memberName = userInfo.getName();
                }
                tvName.setText(StringUtil.formatStr(memberName));
                // The country code is added only when both parts exist: code 49 and number 1234
                // give "+49-1234". A number without a code is shown bare, and a code without a
                // number leaves the empty string for formatStr.
                String phoneNo = "";
                if (!TextUtils.isEmpty(userInfo.getPhoneNumber())) {
                    phoneNo = userInfo.getPhoneNumber();
                    if (!TextUtils.isEmpty(userInfo.getCountryCode())) {
                        phoneNo = "+" + userInfo.getCountryCode() + "-" + userInfo.getPhoneNumber();
                    }
                }
                tvPhone.setText(StringUtil.formatStr(phoneNo));
                tvEmail.setText(StringUtil.formatStr(userInfo.getEmail()));
                tvUserName.setText(StringUtil.formatStr(userInfo.getUsername()));
                // Times use the business time zone saved in shared preferences and fall back to
                // the device default when no valid id is stored.
                String timeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                TimeZone timeZone;
                if (StringUtil.isStringValueValid(timeZoneId)) {
                    timeZone = TimeZone.getTimeZone(timeZoneId);
                } else {
                    timeZone = TimeZone.getDefault();
                }
                if (timeZone == null) {
                    timeZone = TimeZone.getDefault();
                }
                // A last-login value of zero or below shows "--"; any positive value is formatted
                // as yyyy/MM/dd HH:mm in the chosen zone.
                if (userInfo.getLastLoginTime() > 0) {
                    tvLastLogin.setText(StringUtil.formatStr(DateTimeUtil.parseSecond2DateStrWithUTCStr(userInfo.getLastLoginTime(), "yyyy/MM/dd HH:mm", timeZone)));
                } else {
                    tvLastLogin.setText("--");
                }
            }

            tvGroup.setText(StringUtil.formatStr(memberInfoRetBean.getOrgUserDto().getGroupName()));
        }

        if(memberInfoRetBean != null) {
            // The role text is resolved from the bean's role name with the activity as context,
            // even when no org-user data was present.
            tvRole.setText(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, memberInfoRetBean.getRoleName()));
        }
    }

    /**
     * Only refreshes the cached member fields from the activity and does not redraw; the rows
     * change on the next updateUI call from onRefreshComplete.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if(mPActivity != null) {
            memberInfoRetBean = ((GroupMemberMainActivity) mPActivity).getMemberInfoRetBean();
            memberId = ((GroupMemberMainActivity) mPActivity).getMemberId();
            memberName = ((GroupMemberMainActivity) mPActivity).getMemberName();
        }
    }

    /**
     * Returns early when the views are not bound yet. An ongoing refresh is completed first so
     * that setRefreshing starts a fresh cycle. The mode is set to PULL_FROM_START so the top
     * indicator is the one shown.
     */
    private void gotoRefresh(){
        if(mSvInfo == null){
            return;
        }
        if(mSvInfo.isRefreshing()){
            mSvInfo.onRefreshComplete();
        }
        mSvInfo.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mSvInfo.setRefreshing();
    }

    /**
     * Runs when the activity's load has finished. It hides the indicator, then pulls the latest
     * bean, id and name from the activity before updateUI, so the redraw uses the activity's
     * current data rather than older cached values.
     */
    public void onRefreshComplete(){
        if(mSvInfo != null) {
            mSvInfo.onRefreshComplete();
        }
        if(mPActivity != null) {
            memberInfoRetBean = ((GroupMemberMainActivity) mPActivity).getMemberInfoRetBean();
            memberId = ((GroupMemberMainActivity) mPActivity).getMemberId();
            memberName = ((GroupMemberMainActivity) mPActivity).getMemberName();
        }
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Without the inner permission, a short toast is shown. With the permission but an empty
     * memberId, nothing happens.
     */
    @OnClick(R.id.lyPlantList)
    void toPlantList(){
        if(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1")){
            if(!TextUtils.isEmpty(memberId)){
                GetPlantListReqBean getPlantListReqBean = new GetPlantListReqBean();
                List<String> relatedUserIds = new ArrayList<>();
                relatedUserIds.add(memberId);
                // The member id is sent both as a one-element related-user list and as the
                // related-person value. The filter entity carries memberName and memberId
                // alongside the request.
                getPlantListReqBean.setRelatedUserIds(relatedUserIds);
                getPlantListReqBean.setRelatedPersonIds(memberId);
                ListConditionFilterEntity listConditionFilterEntity = new ListConditionFilterEntity(9,memberName,memberId,false);
                PlantListActivity.startFrom(mPActivity,getPlantListReqBean,listConditionFilterEntity);
            }
        }else{
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
        }
    }

}
