/*
 * Lets the user walk a group tree up to five levels deep, pick a member of the chosen group, and
 * then acts on that pick according to the requestCode the static starters put in the launch
 * bundle. The group structure is fetched at start and fetched again only while it is missing or
 * empty. groupPathList holds the chain of chosen groups from the root down to curLevel.
 * updateGroup trims that chain, rebuilds the sub-group header and the level breadcrumb, and starts
 * a pull-down refresh, which loads the members of the group at curLevel page by page, filtered by
 * the search text. Loading groups and loading members both require the D/A/A2 inner permission.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToMemberReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GroupMemberListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GroupStructureRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.GroupMemberHeadItemView;
import com.draradex.solarmanpro.view.GroupMemberHeadView;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分组成员选择
 */
public class GroupMemberSelectActivity extends AbstractActivity {

    /**
     * Opens in the 0x3d mode with the plant id string, started without a result. A member picked
     * in this mode is associated with that plant through bindingPlant.
     */
    public static void startFromRelation(Activity activity, String plantIds){
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantIds);
        bundle.putInt("requestCode", 0x3d);
        AppUtil.startActivity_(activity, GroupMemberSelectActivity.class, bundle);
    }

    /**
     * Opens in the 0x3e mode, started for a result under the same code. A pick returns a filter
     * entity in an intent, and the back button returns RESULT_CANCELED.
     */
    public static void startFromPlantList(Activity activity){
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 0x3e);
        AppUtil.startActivityForResult_(activity , GroupMemberSelectActivity.class , bundle , 0x3e);
    }

    /**
     * Opens in the 0x3f mode, where a pick opens the member's detail screen instead of returning
     * anything.
     */
    public static void startFromManage(Activity activity){
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 0x3f);
        AppUtil.startActivity_(activity, GroupMemberSelectActivity.class, bundle);
    }

    /**
     * Opens in the 0x53 mode, started for a result under the same code. A pick returns the
     * member's UserInfoBean under the key userInfoBean.
     */
    public static void startFromMaintainPerson(Activity activity){
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 0x53);
        AppUtil.startActivityForResult_(activity, GroupMemberSelectActivity.class, bundle, 0x53);
    }

    /**
     * Deepest level index. With level 0 as the root group, the breadcrumb has five rows (lyLevel0
     * to lyLevel4), and the header stops drilling down once curLevel reaches this value.
     */
    private static final int MAX_LEVEL = 4;

    @BindView(R.id.btnBack) SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete) SubTextView tvComplete;
    @BindView(R.id.lyRoot) LinearLayout lyRoot;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lySearch)
    LinearLayout lySearch;
    @BindView(R.id.tvNoData)
    SubTextView tvNoData;
    @BindView(R.id.lvMember)
    PullToRefreshListView lvMember;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.lyIndexes)
    LinearLayout lyIndexes;
    @BindView(R.id.lyLevel0)
    LinearLayout lyLevel0;
    @BindView(R.id.lyLevel1)
    LinearLayout lyLevel1;
    @BindView(R.id.lyLevel2)
    LinearLayout lyLevel2;
    @BindView(R.id.lyLevel3)
    LinearLayout lyLevel3;
    @BindView(R.id.lyLevel4)
    LinearLayout lyLevel4;
    @BindView(R.id.tvLevel0)
    SubTextView tvLevel0;
    @BindView(R.id.tvLevel1)
    SubTextView tvLevel1;
    @BindView(R.id.tvLevel2)
    SubTextView tvLevel2;
    @BindView(R.id.tvLevel3)
    SubTextView tvLevel3;
    @BindView(R.id.tvLevel4)
    SubTextView tvLevel4;

    private String plantId;
    private GroupStructureRetBean structureRetBean;
    /**
     * Chosen group at each level. Index 0 is the root group, whose parent id
     * StringUtil.getIntValue reads as 0. Entry curLevel is the group whose members are listed and
     * whose children fill the header.
     */
    private List<GroupStructureRetBean.CommonBean> groupPathList;

    /**
     * Set by the starters to 0x3d, 0x3e, 0x3f or 0x53. It stays 0 when the screen is launched
     * without extras, and then onItemClick ignores every pick.
     */
    private int requestCode = 0;

    private int curLevel = 0;//当前index 0表示国家

    /**
     * Next page to request, starting at 1. It is reset on pull-down and advanced after each
     * response that carries non-null data.
     */
    private int pageIndex = 1;
    private Adapter mAdapter;

    /**
     * Current sub-group header, kept so the old one can be removed from the list before a new one
     * is added.
     */
    private GroupMemberHeadView headView = null;

    private PlantServiceImpl plantService;
    private UserServiceImpl userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_select_activity);
        ButterKnife.bind(this);

        // Missing extras leave plantId null and requestCode 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            plantId = bundle.getString("plantId");
            requestCode = bundle.getInt("requestCode", 0);
        }

        this.initView();
    }

    private void initView() {

        plantService = new PlantServiceImpl(mPActivity);
        userService = new UserServiceImpl(mPActivity);

        // The keyboard's search action reloads the list the same way the search button does.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoRefresh();
                    return true;
                }
                return false;
            }
        });

        mAdapter = new Adapter(mPActivity);
        // BOTH lets the user pull down to reload from page 1 and pull up to append the next page.
        lvMember.setMode(PullToRefreshBase.Mode.BOTH);

        ListEmptyView listEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);

        lvMember.setEmptyView(listEmptyView);

        lvMember.setAdapter(mAdapter);
        lvMember.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The shown rows are cleared first so a stale list does not stay on screen while
                // the reload runs.
                pageIndex = 1;
                if(mAdapter != null && mAdapter.getDatas() != null){
                    mAdapter.getDatas().clear();
                    mAdapter.notifyDataSetChanged();
                }

                // Members can only be loaded once a group structure exists. Otherwise the
                // structure is fetched, and its success path comes back here through initGroup and
                // gotoRefresh.
                if(structureRetBean != null && structureRetBean.getCommon() != null && !structureRetBean.getCommon().isEmpty()){
                    doGetMember(true);
                    return;
                }

                doGetGroup();
                return;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Appends the page at pageIndex to the rows already shown.
                doGetMember(false);
            }
        });

        // The search bar is shown only with the D/A/A2 inner permission, the same one that group
        // and member loading check.
        if(PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A2")){
            lySearch.setVisibility(View.VISIBLE);
        }else{
            lySearch.setVisibility(View.GONE);
        }

        doGetGroup();
    }

    /**
     * Fetches the whole group tree. Without the D/A/A2 permission it instead shows a toast,
     * removes the header and ends the refresh 200 ms later.
     */
    private void doGetGroup() {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext , this.getCurrentFocus());

        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A2")) {
            ToastUtil.showShort(mAppContext, this.getResources().getString(R.string.no_permission_to_access));
            if(headView != null && lvMember != null){
                lvMember.getRefreshableView().removeHeaderView(headView);
            }
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    if(lvMember != null)
                        lvMember.onRefreshComplete();
                }
            }, 200);
            return;
        }

        if(userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getGroupStructure(true).subscribe(new CommonSubscriber<GroupStructureRetBean>(mPActivity){

            @Override
            protected void onRightReturn(GroupStructureRetBean bean) {
                structureRetBean = bean;

                // An empty structure is not fetched again, so only the refresh is ended.
                if(bean == null || bean.getCommon() == null || bean.getCommon().isEmpty()){
                    if(lvMember != null)
                        lvMember.onRefreshComplete();
                    return;
                }

                // A non-empty structure restarts navigation at the root group.
                initGroup();
            }

            @Override
            protected void onErrorReturn(int code, GroupStructureRetBean bean) {
                super.onErrorReturn(code, bean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initGroup(){
        curLevel = 0;
        updateGroup();
    }

    /**
     * Rebuilds the header from the children of the group at curLevel, matching each group's parent
     * id against that group's id. For example, if the chosen group has id 7, every group with
     * parent id 7 becomes a header item. A missing or empty id gives an empty header.
     */
    private void updateGroupUI(){
        List<GroupStructureRetBean.CommonBean> list = new ArrayList<>();

        String curParentId = "";
        if(groupPathList != null && groupPathList.size() > curLevel && groupPathList.get(curLevel) != null) {
            GroupStructureRetBean.CommonBean parentBean = groupPathList.get(curLevel);
            curParentId = parentBean.getId();
        }
        if(curParentId != null && !curParentId.equals("") && structureRetBean != null &&  structureRetBean.getCommon() != null){
            for(GroupStructureRetBean.CommonBean commonBean : structureRetBean.getCommon()){
                if(commonBean != null && curParentId.equals(commonBean.getParentId())){
                    list.add(commonBean);
                }
            }
        }

        // The old header is removed before a new one is built, so headers do not pile up on the
        // list.
        if(headView != null){
            lvMember.getRefreshableView().removeHeaderView(headView);
        }
        headView = GroupMemberHeadView.build(mPActivity , GroupMemberHeadView.class);

        if(headView != null){
            // Tapping a sub-group goes one level deeper and appends that group to the path. At
            // MAX_LEVEL the tap is ignored.
            headView.update(list, new GroupMemberHeadItemView.OnGroupItemClickListener() {
                @Override
                public void OnItemClick(GroupStructureRetBean.CommonBean bean) {
                    if(curLevel >= MAX_LEVEL)
                        return;

                    // curLevel is raised even when bean is null. The path then stays one entry
                    // shorter than curLevel + 1, so the header comes out empty and doGetMember
                    // returns without a request.
                    curLevel ++;
                    if(bean != null && groupPathList != null)
                        groupPathList.add(bean);
                    updateGroup();
                }
            });
        }
        lvMember.getRefreshableView().addHeaderView(headView);
    }

    /**
     * Aligns groupPathList with curLevel, then redraws the header and breadcrumb and reloads the
     * members. At level 0 the path is rebuilt from scratch with the first group whose parent id
     * reads as 0. Deeper levels keep only entries 0 to curLevel.
     */
    private void updateGroup(){
        if(groupPathList == null){
            groupPathList = new ArrayList<>();
        }
        if(curLevel == 0) {
            groupPathList.clear();

            //默认选择的是国家
            if (structureRetBean != null && structureRetBean.getCommon() != null && !structureRetBean.getCommon().isEmpty()) {
                for (GroupStructureRetBean.CommonBean commonBean : structureRetBean.getCommon()) {
                    if (commonBean == null)
                        continue;

                    if(StringUtil.getIntValue(commonBean.getParentId()) == 0){
                        groupPathList.add(commonBean);
                        break;
                    }
                }
            }else{
                // With no structure yet, the group tree is requested, and its success path returns
                // here through initGroup at level 0.
                doGetGroup();
            }
        }else{
            // Example: with a path of five groups and a breadcrumb tap on level 1, subList(0, 2)
            // keeps the root and its chosen child, and the next header tap appends after them.
            if(groupPathList.size() > curLevel + 1)
                groupPathList = groupPathList.subList(0 , curLevel + 1);
        }
        updateGroupUI();
        updateIndexes();

        // Starting the pull-down refresh is what loads the members of the group now at curLevel.
        gotoRefresh();
    }

    /**
     * Shows breadcrumb rows 0 through curLevel and hides the deeper ones. Only the row at curLevel
     * is marked selected and gets the name of the group at curLevel. Rows above it keep the text
     * they got when their level was current. A curLevel outside 0 to 4 changes nothing.
     */
    private void updateIndexes(){
        if(curLevel == 0){
            lyLevel0.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.GONE);
            lyLevel2.setVisibility(View.GONE);
            lyLevel3.setVisibility(View.GONE);
            lyLevel4.setVisibility(View.GONE);

            tvLevel0.setSelected(true);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);

            String name = "";
            if(groupPathList != null && groupPathList.size() > curLevel) {
                if(groupPathList.get(curLevel) != null){
                    name = groupPathList.get(curLevel).getName();
                }
            }
            tvLevel0.setText(StringUtil.formatStr(name , ""));
        }else if(curLevel == 1) {
            lyLevel0.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.GONE);
            lyLevel3.setVisibility(View.GONE);
            lyLevel4.setVisibility(View.GONE);

            tvLevel0.setSelected(false);
            tvLevel1.setSelected(true);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);

            String name = "";
            if(groupPathList != null && groupPathList.size() > curLevel) {
                if(groupPathList.get(curLevel) != null){
                    name = groupPathList.get(curLevel).getName();
                }
            }
            tvLevel1.setText(StringUtil.formatStr(name , ""));
        }else if(curLevel == 2){
            lyLevel0.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.GONE);
            lyLevel4.setVisibility(View.GONE);

            tvLevel0.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(true);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);

            String name = "";
            if(groupPathList != null && groupPathList.size() > curLevel) {
                if(groupPathList.get(curLevel) != null){
                    name = groupPathList.get(curLevel).getName();
                }
            }
            tvLevel2.setText(StringUtil.formatStr(name , ""));
        }else if(curLevel == 3){
            lyLevel0.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.VISIBLE);
            lyLevel4.setVisibility(View.GONE);

            tvLevel0.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(true);
            tvLevel4.setSelected(false);

            String name = "";
            if(groupPathList != null && groupPathList.size() > curLevel) {
                if(groupPathList.get(curLevel) != null){
                    name = groupPathList.get(curLevel).getName();
                }
            }
            tvLevel3.setText(StringUtil.formatStr(name , ""));
        }else if(curLevel == 4){
            lyLevel0.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.VISIBLE);
            lyLevel4.setVisibility(View.VISIBLE);

            tvLevel0.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(true);

            String name = "";
            if(groupPathList != null && groupPathList.size() > curLevel) {
                if(groupPathList.get(curLevel) != null){
                    name = groupPathList.get(curLevel).getName();
                }
            }
            tvLevel4.setText(StringUtil.formatStr(name , ""));
        }
    }


    /**
     * Loads one page of members of the group at curLevel, passing page size 100, the sort
     * arguments DESC and id, and the trimmed search text. With isRefresh the page replaces the
     * rows; otherwise it is appended to them.
     */
    private void doGetMember(boolean isRefresh) {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext , this.getCurrentFocus());

        if(!PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A2")) {
            ToastUtil.showShort(mAppContext, this.getResources().getString(R.string.no_permission_to_access));
            if(mAdapter != null && mAdapter.getDatas() != null){
                mAdapter.getDatas().clear();
            }
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    if(lvMember != null)
                        lvMember.onRefreshComplete();
                }
            }, 200);
            return;
        }

        // Without a chosen group at curLevel, no request is made.
        if(groupPathList == null || groupPathList.size() <= curLevel || groupPathList.get(curLevel) == null || groupPathList.get(curLevel).getId() == null)
            return;

        String id = groupPathList.get(curLevel).getId();
        String content = etSearch.getText().toString().trim();

        if(userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getGroupMemberList(pageIndex , 100 , "DESC" , "id" , id , content ,false ).subscribe(new CommonSubscriber<GroupMemberListRetBean>(mPActivity) {

            @Override
            protected void onRightReturn(GroupMemberListRetBean bean) {
                // Starts from the adapter's current rows. A refresh empties them before the new
                // page is applied.
                List<GroupMemberListRetBean.DataBean> list = new ArrayList<>();
                if(mAdapter != null){
                    list = mAdapter.getDatas();
                }
                if(isRefresh && list != null)
                    list.clear();

                if(bean != null && bean.getData() != null){
                    // pageIndex advances on any non-null page, even an empty one. For example,
                    // after a refresh loads page 1, pageIndex is 2 and the next pull-up requests
                    // page 2.
                    pageIndex ++;
                    if(isRefresh){
                        // A refresh uses the returned list itself as the new rows rather than
                        // copying into the old one.
                        list = bean.getData();
                    }else{
                        if(list == null)
                            list = new ArrayList<>();

                        // An empty appended page only shows the no-data toast and leaves the rows
                        // as they were.
                        if(bean.getData().isEmpty()){
                            ToastUtil.showShort(GroupMemberSelectActivity.this.mAppContext , GroupMemberSelectActivity.this.getResources().getString(R.string.service_response_msg_no_data));
                        }else{
                            list.addAll(bean.getData());
                        }
                    }
                }
                // If the response or its data is null, the rows set back are the ones already
                // held, emptied if this was a refresh.
                if(mAdapter != null)
                    mAdapter.setDatas(list);
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // The refresh indicator is ended once the request finishes.
                if(lvMember != null)
                    lvMember.onRefreshComplete();
            }
        });
    }

    /**
     * Associates the single member userId with the one plant id this screen was started with. On
     * success it posts an EditPlantRelationEvent on the default EventBus and opens the plant's
     * associated-member list. It does nothing if either id is null or empty.
     */
    private void bindingPlant(String userId){
        if(plantId == null || plantId.equals("") || userId == null || userId.equals(""))
            return;

        if(plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        List<String> userIds = new ArrayList<>();
        userIds.add(userId);

        List<Long> plantIds = new ArrayList<>();
        // The plant id string is turned into a single Long through StringUtil.getLongValue.
        plantIds.add(StringUtil.getLongValue(plantId));
        
        AssociatePlantToMemberReqBean reqBean = new AssociatePlantToMemberReqBean(userIds , plantIds);

        plantService.associatePlant2Member(reqBean, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean bean) {
                        EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));

                        PlantAssociatedMemberListActivity.startFrom(GroupMemberSelectActivity.this.mPActivity);
                    }
                });
    }

    /**
     * Ends any refresh in progress and then starts a new one. Setting PULL_FROM_START first makes
     * the started refresh call onPullDownToRefresh rather than onPullUpToRefresh, so page 1 is
     * requested again with the current search text.
     */
    private void gotoRefresh() {
        if (lvMember.isRefreshing()) {
            lvMember.onRefreshComplete();
        }
        lvMember.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvMember.setRefreshing();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // Only the 0x3e mode sets RESULT_CANCELED explicitly. The 0x53 mode, also started for a
        // result, gets Android's default result, which is also RESULT_CANCELED.
        if(requestCode == 0x3e)
            setResult(Activity.RESULT_CANCELED);
        this.onBackKey();
    }

    @OnClick(R.id.tvSearch)
    void onSearch(){
        this.gotoRefresh();
    }

    @OnClick(R.id.lyLevel0)
    void onCountry(){
        // Tapping the breadcrumb row of the current level does nothing. Tapping any other row
        // jumps to that level, and updateGroup trims the path below it; the handlers for levels 1
        // to 4 follow the same pattern.
        if(curLevel == 0)
            return;
        curLevel = 0;
        updateGroup();
    }

    @OnClick(R.id.lyLevel1)
    void onLevel1(){
        if(curLevel == 1)
            return;
        curLevel = 1;
        updateGroup();
    }

    @OnClick(R.id.lyLevel2)
    void onLevel2(){
        if(curLevel == 2)
            return;
        curLevel = 2;
        updateGroup();
    }

    @OnClick(R.id.lyLevel3)
    void onLevel3(){
        if(curLevel == 3)
            return;
        curLevel = 3;
        updateGroup();
    }

    @OnClick(R.id.lyLevel4)
    void onLevel4(){
        // Row 4 is visible only while curLevel is 4, so a tap on it returns here whenever the row
        // can be seen.
        if(curLevel == 4)
            return;
        curLevel = 4;
        updateGroup();
    }

    /**
     * Dispatches a picked member by requestCode. Any other value, including the 0 of a launch
     * without extras, ignores the pick.
     */
    private void onItemClick(GroupMemberListRetBean.DataBean bean){
        if(this.requestCode == 0x3d){
            //电站关联
            if(bean != null && bean.getOrgUserDto() != null && bean.getOrgUserDto().getUserInfo() != null) {
                String userId = bean.getOrgUserDto().getUserInfo().getId();
                if(userId != null && !userId.equals("")) {
                    this.bindingPlant(userId);
                }
            }

            // The analytics event is sent for every pick in this mode, even when no user id was
            // found.
            TCAgent.onEvent(mAppContext, "A36-授权内部成员", "A3602-点击选择任意内部成员选项");
        }else if(this.requestCode == 0x3e){
            //电站列表
            if(bean != null && bean.getOrgUserDto() != null && bean.getOrgUserDto().getUserInfo() != null) {
                UserInfoBean userInfoBean = bean.getOrgUserDto().getUserInfo();
                String userId = userInfoBean.getId();

                ListConditionFilterEntity entity = null;
                if(userId != null && !userId.equals("")) {
                    // Without a user id the entity stays null, and the null extra is still
                    // returned with RESULT_OK.
                    entity = new ListConditionFilterEntity(9 , userInfoBean.getName() , userId , false);
                }

                Intent intent= new Intent();
                intent.putExtra("filterEntity", entity);
                setResult(Activity.RESULT_OK , intent);
                AppUtil.finish_(mPActivity);
            }
        }else if(this.requestCode == 0x3f){
            //管理组成员(条转到成员详情)
            this.toMemberDetail(bean);
        }else if(this.requestCode == 0x53){
            if(bean != null && bean.getOrgUserDto() != null && bean.getOrgUserDto().getUserInfo() != null) {
                UserInfoBean userInfoBean = bean.getOrgUserDto().getUserInfo();
                String userId = userInfoBean.getId();

                if(userId != null && !userId.equals("")) {

                }

                // The whole UserInfoBean goes back to the caller, whether or not it has an id.
                Intent intent= new Intent();
                intent.putExtra("userInfoBean" , userInfoBean);
                setResult(Activity.RESULT_OK , intent);
                AppUtil.finish_(mPActivity);
            }
        }
    }

    /**
     * Opens the member's main screen with the member's id, name and this requestCode. Only a
     * non-empty user id leads anywhere.
     */
    private void toMemberDetail(GroupMemberListRetBean.DataBean bean){
        boolean hasA10 = PermissionHelper.getInstance().checkIsHasInnerPermission("D/A/A10");
        if(!hasA10){
            ToastUtil.showShort(mAppContext ,this.getResources().getString(R.string.no_permission_to_access));
        }

        String userId = "";
        String nickName = "";

        if(bean != null && bean.getOrgUserDto() != null && bean.getOrgUserDto().getUserInfo() != null) {
            userId = bean.getOrgUserDto().getUserInfo().getId();
            nickName = bean.getOrgUserDto().getUserInfo().getName();
        }

        if(!TextUtils.isEmpty(userId))
            GroupMemberMainActivity.startFrom(mPActivity, userId, nickName, this.requestCode);
    }

    /**
     * Single-type adapter that inflates group_member_select_lv_item_layout into an LvItem for each
     * DataBean row.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<GroupMemberListRetBean.DataBean, GroupMemberSelectActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.group_member_select_lv_item_layout);
        }
    }

    /**
     * One member row. entity and mPActivity come from AbsLvItemView, and onSelect casts mPActivity
     * back to this activity.
     */
    static class LvItem extends AbsLvItemView<GroupMemberListRetBean.DataBean, GroupMemberSelectActivity> {

        @BindView(R.id.ivPortrait) CircleImageView ivPortrait;
        @BindView(R.id.tvName) SubTextView tvName;
        @BindView(R.id.lyItem) LinearLayout lyItem;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }


        @Override
        public void updateUi(int position, List<? extends GroupMemberListRetBean.DataBean> datas) {
            super.updateUi(position, datas);

            // Rows without user info show -- and the default portrait, so a reused row does not
            // keep the previous member's name or photo.
            if(entity.getOrgUserDto() != null && entity.getOrgUserDto().getUserInfo() != null) {
                // The text is the group_member_select_text3 format filled with the member's name
                // and the role label RoleHelper derives from the role name.
                tvName.setText(String.format(getResources().getString(R.string.group_member_select_text3),
                        StringUtil.formatStr(entity.getOrgUserDto().getUserInfo().getName()),
                        RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, entity.getRoleName())));

                // Glide shows the default portrait while the photo loads and when loading fails.
                Glide.with(mPActivity).load(entity.getOrgUserDto().getUserInfo().getPhoto()).placeholder(R.mipmap.ic_c_user_portrait).error(R.mipmap.ic_c_user_portrait).centerCrop().into(ivPortrait);
            }else{
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_c_user_portrait);
            }
        }

        @OnClick(R.id.lyItem)
        void onSelect(){
            // Taps before the row has an activity, or on rows without user info, are ignored, so
            // picks from a row reach onItemClick with user info present.
            if(mPActivity == null)
                return;

            if(entity.getOrgUserDto() == null || entity.getOrgUserDto().getUserInfo() == null)
                return;

            ((GroupMemberSelectActivity)mPActivity).onItemClick(this.entity);
        }
    }

}
