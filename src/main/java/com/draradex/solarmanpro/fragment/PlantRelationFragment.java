/*
 * Shows three relation rows for one plant (users, businesses and members), each filled with up to
 * five entries fetched from the plant service. The host activity calls onUpdate, which copies the
 * plant id and permission data from the activity, rebuilds the rows with their permission flags
 * and starts a pull-to-refresh. That refresh, or a manual pull, fires three independent requests.
 * Each request stores its result in its own field and then redraws only its own row. The rows must
 * exist before results arrive, because each update method does nothing while its row is null.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.user.BusinessRelationBean;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.bean.user.UserOrgBean;
import com.draradex.solarmanpro.bean.user.UserRelationBean;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantCRelationsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRelationBusinessesRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRelationMembersRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.view.PlantRelationItemView;
import com.draradex.solarmanpro.widget.SubScrollView;

import java.util.ArrayList;
import java.util.List;

public class PlantRelationFragment extends AbstractAppCompatFragment {
    /**
     * Page size sent with every request and the cap on entries drawn per row, so a row shows at
     * most five items even if the server returns more.
     */
    private static final int MAX_NUM = 5;
    @BindView(R.id.lyRelation)
    LinearLayout lyRelation;
    @BindView(R.id.mSvRelation)
    SubScrollView mSvRelation;

    /**
     * Copied from the host activity in onUpdate, along with the permission entity and role codes;
     * all fetches are skipped while this is null or empty.
     */
    private String plantId;

    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    private PlantRelationItemView userRelationItemView;
    private PlantRelationItemView businessRelationItemView;
    private PlantRelationItemView memberRelationItemView;

    /**
     * Last result delivered by each request, kept until the next delivery replaces it, so a
     * request that delivers nothing redraws its row from the earlier result.
     */
    private PlantCRelationsRetBean relationsUsersRetBean;
    private PlantRelationBusinessesRetBean relationBusinessesRetBean;
    private PlantRelationMembersRetBean relationMembersRetBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.plant_relation_fragment, container, false);
        // Binding must happen before initView, which uses mSvRelation.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        // Each refresh fires all three requests at once; they may finish in any order, and each
        // redraws only its own row.
        mSvRelation.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                doGetRelationUserList();
                doGetRelationBusinessList();
                doGetRelationMemberList();
            }
        });
    }

    /**
     * 检查权限
     */
    private void checkRelationItemView() {
        // lyRelation is null before binding and after the binding's unbind clears it, so the
        // rebuild is skipped then.
        if (lyRelation == null) {
            return;
        }
        // Every call discards the old rows and builds new ones, so permission data copied in the
        // latest onUpdate takes effect. Dropping the old references means a late result cannot
        // update a detached view.
        lyRelation.removeAllViews();
        if (userRelationItemView != null) {
            userRelationItemView = null;
        }
        if (businessRelationItemView != null) {
            businessRelationItemView = null;
        }
        if (memberRelationItemView != null) {
            memberRelationItemView = null;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // build may return null; the row is then left out and its field stays null, which makes
        // the matching update method do nothing.
        userRelationItemView = PlantRelationItemView.build(mPActivity, PlantRelationItemView.class);
        if (userRelationItemView != null) {
            // The user and business rows use the check that takes the relation entity, role codes
            // and the OUT_FORBID flag, while the member row uses the check that takes only a
            // permission code.
            userRelationItemView.initType(plantId, "ADD_RELATION_USER", PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A17", relationEntity, roleCodeList, "OUT_FORBID"), relationEntity, roleCodeList);
            lyRelation.addView(userRelationItemView, params);
        }
        businessRelationItemView = PlantRelationItemView.build(mPActivity, PlantRelationItemView.class);
        if (businessRelationItemView != null) {
            businessRelationItemView.initType(plantId, "ADD_RELATION_BUSINESS", PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A19", relationEntity, roleCodeList, "OUT_FORBID"), relationEntity, roleCodeList);
            lyRelation.addView(businessRelationItemView, params);
        }
        memberRelationItemView = PlantRelationItemView.build(mPActivity, PlantRelationItemView.class);
        if (memberRelationItemView != null) {
            memberRelationItemView.initType(plantId, "ADD_RELATION_MEMBER", PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A14"), relationEntity, roleCodeList);
            lyRelation.addView(memberRelationItemView, params);
        }

        //底部留白
        View bottomView = new View(mPActivity);
        // Gray spacer one title height tall, added after the three rows at the end of the list.
        bottomView.setBackgroundColor(ContextCompat.getColor(mPActivity, com.draradex.rxwidget.R.color.window_bg_gray));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mPActivity.getResources().getDimension(R.dimen.title_height));
        lyRelation.addView(bottomView, params2);

    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (null != mPActivity) {
            // The casts assume the host is PlantMainNewActivity; any other host throws
            // ClassCastException. If mPActivity is null, the previous values are kept and the rows
            // are rebuilt with them.
            plantId = ((PlantMainNewActivity) mPActivity).getPlantId();
            this.relationEntity = ((PlantMainNewActivity) mPActivity).getRelationEntity();
            this.roleCodeList = ((PlantMainNewActivity) mPActivity).getRoleCodeList();
        }
        // Rows are rebuilt before the refresh starts, so results from the new requests find live
        // rows to update.
        checkRelationItemView();
        gotoRefresh();
    }

    private void doGetRelationUserList() {
        // With a null or empty id no request is sent, so neither the refresh completion nor the
        // row redraw in onFinish runs for this list.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // Asks for page 1 with MAX_NUM entries, in the app's current language.
        PlantServiceImpl.getPlantRelationUserList(mPActivity, plantId, 1, MAX_NUM, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PlantCRelationsRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantCRelationsRetBean returns) {
                        relationsUsersRetBean = returns;
                    }

                    @Override
                    protected void onFinish() {
                        // All three requests end the refresh indicator, so it stops when the first
                        // request finishes, not the last.
                        super.onFinish();
                        if (mSvRelation != null) {
                            mSvRelation.onRefreshComplete();
                        }
                        // Redraws from the stored field, whether or not onRightReturn ran for this
                        // request.
                        updateUserList();
                    }
                });
    }

    private void updateUserList() {
        if (userRelationItemView != null) {
            List<SingleGridEntity> dataList = new ArrayList<>();
            if (relationsUsersRetBean != null && relationsUsersRetBean.getData() != null && !relationsUsersRetBean.getData().isEmpty()) {
                int count = relationsUsersRetBean.getData().size();
                // Clamps to MAX_NUM: 8 returned entries give a count of 5, and 3 entries give 3.
                count = count > MAX_NUM ? MAX_NUM : count;
                for(int i = 0;i< count;i++){
                    UserRelationBean bean = relationsUsersRetBean.getData().get(i);
                    // Entries without nested user info are skipped, but the loop index is still
                    // passed as the position. With entry 1 missing, the positions are 0, 2, 3 and
                    // 4.
                    if(null != bean && null != bean.getUserInfoDto() && null != bean.getUserInfoDto().getUserInfo()){
                        UserInfoBean userInfoBean = bean.getUserInfoDto().getUserInfo();
                        String photoUrl = userInfoBean.getPhoto();
                        dataList.add(new SingleGridEntity(i, userInfoBean.getId(),userInfoBean.getName(),photoUrl));
                    }

                }
            }
            // A null or empty result yields an empty list, which is still passed, so the row is
            // redrawn with no entries.
            userRelationItemView.updateUI(dataList);
        }
    }

    private void doGetRelationBusinessList() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl.getPlantRelationBusinessList(mPActivity, plantId, 1, MAX_NUM, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PlantRelationBusinessesRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantRelationBusinessesRetBean returns) {
                        relationBusinessesRetBean = returns;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mSvRelation != null) {
                            mSvRelation.onRefreshComplete();
                        }
                        // Same flow as the user list: the indicator ends, then this row redraws
                        // from its stored field.
                        updateBusinessList();
                    }
                });
    }

    private void updateBusinessList() {
        if (businessRelationItemView != null) {
            List<SingleGridEntity> dataList = new ArrayList<>();
            if (relationBusinessesRetBean != null && relationBusinessesRetBean.getData() != null && !relationBusinessesRetBean.getData().isEmpty()) {
                int count = relationBusinessesRetBean.getData().size();
                count = count > MAX_NUM ? MAX_NUM : count;
                for(int i = 0;i< count;i++){
                    BusinessRelationBean bean = relationBusinessesRetBean.getData().get(i);
                    // Same skipping and positions as the user list, but the id and name come from
                    // the organisation and the image from its logo.
                    if(null != bean && null != bean.getOrgDto() && null != bean.getOrgDto().getOrg()){
                        UserOrgBean userOrgBean = bean.getOrgDto().getOrg();
                        String photoUrl = userOrgBean.getLogo();
                        dataList.add(new SingleGridEntity(i, userOrgBean.getId(),userOrgBean.getName(),photoUrl));
                    }
                }
            }
            businessRelationItemView.updateUI(dataList);
        }
    }

    private void doGetRelationMemberList() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantServiceImpl.getPlantRelationMemberList(mPActivity, plantId, 1, MAX_NUM, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PlantRelationMembersRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantRelationMembersRetBean returns) {
                        relationMembersRetBean = returns;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (mSvRelation != null) {
                            mSvRelation.onRefreshComplete();
                        }
                        // Same flow as the other two lists: the indicator ends, then the member
                        // row redraws from its stored field.
                        updateMemberList();
                    }
                });
    }

    private void updateMemberList() {
        if (memberRelationItemView != null) {
            List<SingleGridEntity> dataList = new ArrayList<>();
            if (relationMembersRetBean != null && relationMembersRetBean.getData() != null && !relationMembersRetBean.getData().isEmpty()) {
                int count = relationMembersRetBean.getData().size();
                count = count > MAX_NUM ? MAX_NUM : count;
                for(int i = 0;i< count;i++){
                    PlantRelationMembersRetBean.DataBean bean = relationMembersRetBean.getData().get(i);
                    // Members use the response bean's own nested user type rather than
                    // UserInfoBean; skipping and positions match the other lists.
                    if(null != bean && null != bean.getOrgUserDto() && null != bean.getOrgUserDto().getUserInfo()){
                        PlantRelationMembersRetBean.DataBean.OrgUserDtoBean.UserInfoBean userInfoBean = bean.getOrgUserDto().getUserInfo();
                        String photoUrl = userInfoBean.getPhoto();
                        dataList.add(new SingleGridEntity(i, userInfoBean.getId(),userInfoBean.getName(),photoUrl));
                    }
                }
            }
            memberRelationItemView.updateUI(dataList);
        }
    }

    private void gotoRefresh() {
        if (mSvRelation == null) {
            return;
        }
        // A refresh already running is completed first, because the library ignores setRefreshing
        // while it is refreshing. This way every onUpdate starts new requests.
        if (mSvRelation.isRefreshing()) {
            mSvRelation.onRefreshComplete();
        }
        mSvRelation.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Entering the refreshing state makes the library call the listener set in initView, which
        // sends the three requests.
        mSvRelation.setRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only delegate to the superclass.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
