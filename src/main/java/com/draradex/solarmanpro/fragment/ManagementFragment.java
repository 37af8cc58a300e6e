/*
 * Shows the current user's organisation (logo and name) on a management screen and opens other
 * management screens from its rows. onCreateView binds the views and calls initView, which sets
 * row visibility from PermissionHelper codes, wires pull-to-refresh and starts the first load.
 * Every load reaches doGetBusinessInfo, either through gotoRefresh or through the swipe listener.
 * doGetBusinessInfo stores its result in orgInfoRetBean and updateUI draws it. The fragment is
 * registered on the default EventBus from onCreate to onDestroy, and an EditBusinessEvent triggers
 * another refresh.
 */
package com.draradex.solarmanpro.fragment;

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

import com.bumptech.glide.Glide;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AssociateAlreadyBindedBusinessActivity;
import com.draradex.solarmanpro.activity.AssociateAlreadyBindedUserActivity;
import com.draradex.solarmanpro.activity.BusinessInformationActivity;
import com.draradex.solarmanpro.activity.GroupMemberSelectActivity;
import com.draradex.solarmanpro.activity.TagListSelectActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.event.EditBusinessEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagementFragment extends AbstractFragment {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.ivBusiness)
    CircleImageView ivBusiness;
    @BindView(R.id.tvBusinessName)
    SubTextView tvBusinessName;
    @BindView(R.id.lyBusinessInfo)
    LinearLayout lyBusinessInfo;
    @BindView(R.id.lyAboutBusiness)
    LinearLayout lyAboutBusiness;
    @BindView(R.id.lyGroupMember)
    LinearLayout lyGroupMember;
    @BindView(R.id.lyOrg)
    LinearLayout lyOrg;
    @BindView(R.id.lyRelationBusiness)
    LinearLayout lyRelationBusiness;
    @BindView(R.id.lyRelationUser)
    LinearLayout lyRelationUser;
    @BindView(R.id.lyRelation)
    LinearLayout lyRelation;
    @BindView(R.id.lyTagList)
    LinearLayout lyTagList;
    @BindView(R.id.lyTag)
    LinearLayout lyTag;
    @BindView(R.id.srManage)
    SwipeRefreshLayout srManage;

    /**
     * Created in initView; doGetBusinessInfo creates it again if it is still null when a load
     * starts.
     */
    private UserServiceImpl userService;
    /**
     * Latest organisation info from the service. It is null until the first successful response
     * and is read only by updateUI.
     */
    private UserOrgInfoRetBean orgInfoRetBean;

    public ManagementFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.management_fragment, container, false);
        // Binding must come before initView, because initView and every later method dereference
        // the annotated view fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        userService = new UserServiceImpl(mPActivity);

        // Each optional row is shown only when PermissionHelper reports its permission code. The
        // click handlers below check their codes again when the row is tapped.
        lyAboutBusiness.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("D/C/A1") ? View.VISIBLE :View.GONE);
        lyGroupMember.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A2") ? View.VISIBLE :View.GONE);
        lyRelationBusiness.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A2") ? View.VISIBLE :View.GONE);
        lyRelationUser.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A6") ? View.VISIBLE :View.GONE);
        lyTagList.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("D/B/A1") ? View.VISIBLE :View.GONE);

        // The section containers stay visible whatever the permissions, even when every row inside
        // them is hidden.
        lyOrg.setVisibility(View.VISIBLE);
        lyRelation.setVisibility(View.VISIBLE);
        lyTag.setVisibility(View.VISIBLE);

        srManage.setColorSchemeResources(com.draradex.configlib.R.color.title_bg_color);
        // A pull gesture already shows the layout's spinner, so this listener loads directly
        // without going through gotoRefresh.
        srManage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doGetBusinessInfo();
            }
        });
        // Starts the first load with the spinner showing, so the header fills without the user
        // having to pull.
        gotoRefresh();
    }

    /**
     * Requests the organisation info for the language string from AppUtil.getLan. A successful
     * return is stored and drawn, and onFinish stops the spinner.
     */
    private void doGetBusinessInfo(){
        if (userService == null)
            userService = new UserServiceImpl(mPActivity);
        String lan = AppUtil.getLan(mPActivity);
        userService.getUserOrgInfo(lan,false).subscribe(new CommonSubscriber<UserOrgInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UserOrgInfoRetBean retBean) {
                orgInfoRetBean = retBean;
                updateUI();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Null-checked so the callback never dereferences an unbound view field.
                if (srManage != null)
                    srManage.setRefreshing(false);
            }
        });
    }

    private void updateUI(){

        // The default logo is set first, so an earlier logo never stays on screen when new data
        // has no organisation or no logo.
        ivBusiness.setImageResource(R.mipmap.ic_org_logo_default);
        if(orgInfoRetBean != null){
            if(orgInfoRetBean.getOrg() != null){
                tvBusinessName.setText(StringUtil.formatStr(orgInfoRetBean.getOrg().getName()));
                // A null or empty logo keeps the default image. Otherwise Glide loads the URL and
                // shows the default image while loading and if loading fails.
                if(orgInfoRetBean.getOrg().getLogo() != null && !orgInfoRetBean.getOrg().getLogo().equals("")) {
                    String logoUrl = orgInfoRetBean.getOrg().getLogo();
                    Glide.with(mAppContext)
                            .load(logoUrl)
                            .placeholder(R.mipmap.ic_org_logo_default)
                            .error(R.mipmap.ic_org_logo_default)
                            .into(ivBusiness);
                } else {
                    ivBusiness.setImageResource(R.mipmap.ic_org_logo_default);
                }
            }

            // Prefer the organisation name in the current app language, if present
            String lan = AppUtil.getLan(mPActivity);
            // The first entry whose language equals lan replaces the name set above and ends the
            // method. For example, with lan "de" and entries (en, "Solar A") and (de, "Solar B"),
            // the header shows "Solar B". With no matching entry, the organisation name stays.
            if(orgInfoRetBean.getNameList() != null && !orgInfoRetBean.getNameList().isEmpty()){
                for (UserOrgNameListBean item :orgInfoRetBean.getNameList()) {
                    if(item != null && item.getLanguage() != null && item.getLanguage().equals(lan)){
                        tvBusinessName.setText(StringUtil.formatStr(item.getName()));
                        return;
                    }
                }
            }
        }


    }

    /**
     * Shows the refresh spinner and starts a load. It returns without loading while views are
     * unbound, for example when an event arrives between onCreate and onCreateView.
     */
    private void gotoRefresh() {
        if(srManage == null)
            return;
        boolean isRefreshing = srManage.isRefreshing();
        // If a refresh is already showing, the spinner is reset before being set again. A new
        // request is sent either way.
        if (isRefreshing)
            srManage.setRefreshing(false);
        srManage.setRefreshing(true);
        doGetBusinessInfo();
    }


    /**
     * Each row handler checks its permission code at tap time. If the permission is missing, it
     * shows the no-permission toast and stays on this screen; otherwise it opens the matching
     * screen from mPActivity.
     */
    @OnClick(R.id.lyBusinessInfo)
    void onBusinessInfo(){
        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/C/A1")){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        BusinessInformationActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.lyGroupMember)
    void onGroupMember(){
        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A2")){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        GroupMemberSelectActivity.startFromManage(mPActivity);
    }


    @OnClick(R.id.lyRelationBusiness)
    void onRelationBusiness(){
        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A2")){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        AssociateAlreadyBindedBusinessActivity.startFromManage(mPActivity);
    }

    @OnClick(R.id.lyRelationUser)
    void onRelationUser(){
        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A6")){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        AssociateAlreadyBindedUserActivity.startFromManage(mPActivity);
    }

    @OnClick(R.id.lyTagList)
    void onTagList(){
        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/B/A1")){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        TagListSelectActivity.startFromManage(mPActivity);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy span the whole fragment lifetime, so
        // events can arrive while no view is bound; gotoRefresh guards that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the refresh touches views. Priority 1 delivers it
     * before lower-priority subscribers to the same event in the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditBusinessEvent(EditBusinessEvent event) {
        // A null event is ignored; any other event reloads the header.
        if (event == null)
            return;
        gotoRefresh();
    }
}
