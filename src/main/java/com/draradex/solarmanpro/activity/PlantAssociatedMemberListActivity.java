/*
 * Shows the members linked to one plant in a pull-to-refresh list, twenty per page, and lets the
 * user add or remove them. The plant id arrives in the launch bundle. Every time the screen
 * resumes, gotoRefresh puts the list into its pull-from-start state, whose listener calls
 * doGet(true) to reload page 1; pulling up calls doGet(false) to append the next page. Rows are
 * LvItem views held by Adapter, and a row's delete tap calls back into the activity, which
 * confirms in a dialog, calls the plant service and then refreshes or, after self-removal with
 * only-self data scope, returns to the main screen. The add and delete controls are hidden without
 * their inner permissions.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRelationMembersRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 电站相关成员界面
 */
public class PlantAssociatedMemberListActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(com.draradex.configlib.R.id.lyMore)
    LinearLayout lyMore;

    @BindView(R.id.lvMember)
    PullToRefreshListView lvMember;

    /**
     * Holds the rows shown by lvMember; doGet reads its current list to append pages and writes
     * the merged list back.
     */
    private Adapter mAdapter;

    /**
     * Plant whose members are listed; doGet and onAdd do nothing while it is empty or null, which
     * is the case when the screen is opened without a plantId extra.
     */
    private String plantId = "";
    /**
     * Next page number for load-more requests; starts at 1 and is reset by each successful
     * refresh.
     */
    private int pageIndex = 1;
    /**
     * Id of the signed-in user as text, compared in deleteMemberSuccess to detect self-removal;
     * stays empty when UserDao has no instance.
     */
    private String loginUserId = "";

    // 电站服务类
    private PlantServiceImpl plantService;

    /**
     * Passes plantId under the "plantId" key that onCreate reads back.
     */
    public static void startFrom(Activity clazz, String plantId){
        Bundle bundle = new Bundle();
        bundle.putString("plantId",plantId);
        AppUtil.startActivity_(clazz,PlantAssociatedMemberListActivity.class,bundle);
    }

    /**
     * Back to the open list: the screen is singleTask, so the list in the task comes to the front
     * with its plant, and the screens above it close.
     */
    public static void startFrom(Activity clazz){
        // If this start creates a new screen rather than reusing one, onCreate reads a null
        // plantId from this empty bundle, and doGet and onAdd then return early.
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(clazz,PlantAssociatedMemberListActivity.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_associated_member_list_activity);
        ButterKnife.bind(this);
        // Registers the screen on the app's activity stack, which deleteMemberSuccess later pops
        // back to MainActivity.
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras, plantId keeps its empty default.
        if (null!=bundle){
            plantId = bundle.getString("plantId");
        }

        initView();
    }

    private void initView() {
        if(UserDao.getInStance()!=null){
            loginUserId = String.valueOf(UserDao.getInStance().getUid());
        }
        // Created here for later requests, and doGet and deleteMember recreate it if it is still
        // null. Next, the add button's parent is made INVISIBLE, keeping its space in the header,
        // unless the user holds inner permission "A/B/A14".
        plantService = new PlantServiceImpl(mPActivity);

        ((View) btnAdd.getParent()).setVisibility(PermissionHelper.getInstance()
                .checkIsHasInnerPermission("A/B/A14") ?
                View.VISIBLE : View.INVISIBLE);

        mAdapter = new Adapter(mPActivity);
        // BOTH enables pull-down refresh and pull-up load-more, handled by the listener below.
        lvMember.setMode(PullToRefreshBase.Mode.BOTH);
        // Shown in place of the rows while the adapter has no data.
        lvMember.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvMember.setAdapter(mAdapter);
        lvMember.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // do refresh
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // do load more
                doGet(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first one after onCreate and each
        // return from another screen, such as the member-select screen opened by onAdd.
        gotoRefresh();

        // Records an analytics event each time the screen is shown.
        TCAgent.onEvent(mAppContext, "A36-授权内部成员", "A3601-显示授权内部成员界面");
    }

    // 请求电站成员
    private void doGet(final boolean isRefresh) {
        if (null == plantId || plantId.equals("")) return;
        if (null == plantService) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // A refresh always asks for page 1 and load-more asks for pageIndex, with a page size of
        // 20.
        plantService.getPlantRelationMemberList(plantId, isRefresh ? 1 : pageIndex, 20, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<PlantRelationMembersRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantRelationMembersRetBean retBean) {

                        // Starts from the adapter's current rows, so a response without data
                        // leaves the list as it was when it is set back below.
                        List<PlantRelationMembersRetBean.DataBean> datas = new ArrayList<>();
                        if (null != mAdapter) {
                            datas = mAdapter.getDatas();
                        }

                        if (null != retBean && null != retBean.getData()) {
                            // Example: a refresh sets pageIndex to 1 then 2, so the next pull-up
                            // requests page 2 and leaves pageIndex at 3, while the refresh itself
                            // replaces the rows with page 1.
                            if (isRefresh) pageIndex = 1;
                            pageIndex++;
                            if (isRefresh) datas = retBean.getData();
                            else {
                                if (null != mAdapter) datas = mAdapter.getDatas();
                                if (null == datas) datas = new ArrayList<>();
                                // An empty page only shows a no-data toast and keeps the existing
                                // rows.
                                if (retBean.getData().isEmpty())
                                    ToastUtil.showShort(mAppContext, getResources().getString(com.draradex.sinengbusiness.R.string.service_response_msg_no_data));
                                else
                                    datas.addAll(retBean.getData());
                            }
                        }

                        // 更新列表数据
                        if (null != mAdapter) mAdapter.setDatas(datas);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        // Ends the list's refreshing state once the request finishes.
                        if (null != lvMember) lvMember.onRefreshComplete();
                    }
                });
    }

    /**
     * 删除成员提醒
     */
    private void deleteMemberPre(final String userId) {
        // Asks for confirmation; only the positive button goes on to deleteMember, and the
        // negative handler does nothing.
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_associated_member_list_text3))
                .setMessage(getResources().getString(R.string.plant_associated_member_list_text4))
                .setPositiveButton(getResources().getString(R.string.plant_associated_member_list_text5),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteMember(userId);
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.plant_associated_member_list_text6),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
    }

    /**
     * 删除成员
     *
     * @param userId
     */
    private void deleteMember(final String userId) {
        // Ignores an empty user id; the deletion is sent for the current plantId.
        if (userId == null || userId.equals("")) return;
        if (null == plantService) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService.deleteRelateMember(plantId, userId, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        // Only a successful response reaches this, and the list is not changed
                        // locally before it.
                        deleteMemberSuccess(userId);
                    }
                });
    }

    private void deleteMemberSuccess(final String userId) {
        // Notifies subscribers that this plant's relations changed; the second argument is left
        // empty.
        EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));
        // When the removed member is the signed-in user and their plant data scope is only
        // themselves, every activity above MainActivity is popped and this screen closes;
        // otherwise the list reloads from page 1.
        if (StringUtil.isStringValueValid(userId) && userId.equals(loginUserId) &&
                PermissionHelper.getInstance().checkPlantDataScopeIsOnlyMySelf()) {
            //如果删除的是自己且仅有本人数据权限，返回主界面
            ActivityManager.getStackManager().popTopActivitys(MainActivity.class);
            AppUtil.finish_(mPActivity);
        } else {
            gotoRefresh();
        }
    }

    private void onItemClick(PlantRelationMembersRetBean.DataBean mData) {
        if(!PermissionHelper.getInstance()
                .checkIsHasInnerPermission("D/A/A10")){
            ToastUtil.showShort(mAppContext,getResources().getString(R.string.no_permission_to_access));
        }

        if (null != mData && null != mData.getOrgUserDto() && null != mData.getOrgUserDto().getUserInfo() && !TextUtils.isEmpty(mData.getOrgUserDto().getUserInfo().getId())) {
            GroupMemberMainActivity.startFrom(mPActivity, mData.getOrgUserDto().getUserInfo().getId()
                    , mData.getOrgUserDto().getUserInfo().getName());
        }
    }

    /**
     * 刷新列表
     */
    private void gotoRefresh() {
        // Completes any refresh still in progress first, so the forced refresh below can start
        // again.
        if (lvMember.isRefreshing())
            lvMember.onRefreshComplete();
        // Forcing pull-from-start mode makes setRefreshing take the pull-down branch, doGet(true),
        // rather than load-more.
        lvMember.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvMember.setRefreshing();
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        // Adding needs a plant, and the select screen is opened with plantId.
        if (null == plantId || plantId.equals("")) return;
        GroupMemberSelectActivity.startFromRelation(mPActivity, plantId);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * Single-row-type adapter; the base class is given the LvItem class and the member row layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantRelationMembersRetBean.DataBean
            , PlantAssociatedMemberListActivity> {

        public Adapter(Activity ctx) {
            super(ctx, LvItem.class, R.layout.plant_associated_member_list_lv_item_layout);
        }
    }

    /**
     * One member row; its views are bound by the LvItem binding, and a tap on the delete text
     * calls back into the hosting activity.
     */
    static class LvItem extends AbsLvItemView<PlantRelationMembersRetBean.DataBean,
            PlantAssociatedMemberListActivity> {

        @BindView(R.id.ivPortrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvDelete)
        SubTextView tvDelete;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public LvItem(Context context, int resLayout) {
            super(context, resLayout);
        }

        @Override
        public void updateUi(int position, List<? extends PlantRelationMembersRetBean.DataBean> datas) {
            super.updateUi(position, datas);
            // Rows without user info show a dash and the default portrait; otherwise Glide loads
            // the photo, showing the same default portrait while loading or if the load fails.
            if (null == entity.getOrgUserDto() || null == entity.getOrgUserDto().getUserInfo()) {
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_c_user_portrait);
            } else {
                tvName.setText(StringUtil.formatStr(entity.getOrgUserDto().getUserInfo().getName()));
                Glide.with(mPActivity)
                        .load(entity.getOrgUserDto().getUserInfo().getPhoto())
                        .placeholder(R.mipmap.ic_c_user_portrait)
                        .error(R.mipmap.ic_c_user_portrait)
                        .centerCrop()
                        .into(ivPortrait);
            }

            // Delete is removed from the layout (GONE) for users lacking permission "A/B/A15",
            // whereas the add button is only made INVISIBLE.
            tvDelete.setVisibility(PermissionHelper.getInstance()
                    .checkIsHasInnerPermission("A/B/A15") ?
                    View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.tvDelete)
        void onDelete() {
            // Each link down to the user id must be present, or the tap does nothing.
            if (null == mPActivity || null == entity) return;
            if (null == entity.getOrgUserDto() || null == entity.getOrgUserDto().getUserInfo())
                return;
            if (null == entity.getOrgUserDto().getUserInfo().getId()) return;

            // The permission is checked again on tap, and the cast requires the row to be hosted
            // by this activity.
            if (PermissionHelper.getInstance()
                    .checkIsHasInnerPermission("A/B/A15")) {
                ((PlantAssociatedMemberListActivity) mPActivity)
                        .deleteMemberPre(entity.getOrgUserDto().getUserInfo().getId());
            }
        }

        @OnClick(R.id.lyItem)
        void onSelect() {
            if(null==mPActivity)return;
        }
    }

}
