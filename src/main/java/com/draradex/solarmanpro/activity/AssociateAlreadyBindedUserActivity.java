/*
 * Shows a paged, searchable list of users from the user service's bound-user query and acts on a
 * tapped user according to the request code it was launched with. A static launcher puts the plant
 * id and request code into the intent; onCreate reads them, wires the search box, list and tap
 * handler, then triggers a first refresh. The keyboard search action, the search text and a
 * pull-down all reach doSearch through the list's refresh listener, and doSearch pages through
 * results with pageIndex. A tap binds the plant directly, opens the relation editor, returns a
 * filter to the caller, or opens the user detail page.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.user.UserRelationBean;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToCUserReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TargetPersonsRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联已有账户的列表页面和搜索页面
 *
 */

public class AssociateAlreadyBindedUserActivity extends AbstractActivity {

    @BindView(R.id.lvUser)
    PullToRefreshListView lvList;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lySearch)
    LinearLayout lySearch;

    /**
     * Both services are created in initView, and the request methods re-create them if they are
     * still null.
     */
    private UserServiceImpl userService;
    private PlantServiceImpl plantService;

    private Adapter mAdapter;

    /**
     * Next page to request; reset to 1 by a pull-down's reply and incremented only after a non-null
     * response, so a failed load retries the same page.
     */
    private int pageIndex = 1;

    private String plantId;//电站id

    private int requestCode = 0;//请求码，请求哪里跳转过来的；0-默认,64-datademo电站关联，65-电站列表电站筛选跳转过来，66-添加用户电站管理里的关联用户跳转

    /**
     * datademo里，电站关联
     *
     * @param fromActivity
     * @param powerStationId
     */
    public static void startFromRelation(Activity fromActivity, String powerStationId) {
        // Only this launcher passes a plant id. The other modes leave plantId null, and plantId is
        // read only on the mode-64 paths.
        Bundle b = new Bundle();
        b.putString("powerStationID", powerStationId);
        b.putInt("requestCode", 64);
        AppUtil.startActivity_(fromActivity, AssociateAlreadyBindedUserActivity.class, b);
    }

    /**
     * 电站列表页，电站筛选跳转过来，关联已有账户
     *
     * @param fromActivity
     */
    public static void startFromPlantList(Activity fromActivity) {
        Bundle b = new Bundle();
        b.putInt("requestCode", 65);
        // This mode starts for a result with code 65, so a tap can hand a filter back and onBack
        // can report a cancel.
        AppUtil.startActivityForResult_(fromActivity, AssociateAlreadyBindedUserActivity.class, b, 65);
    }

    /**
     * 电站管理里的关联用户跳转过来
     *
     * @param fromActivity
     */
    public static void startFromManage(Activity fromActivity) {
        Bundle b = new Bundle();
        b.putInt("requestCode", 66);
        AppUtil.startActivity_(fromActivity, AssociateAlreadyBindedUserActivity.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_already_binded_user_activity);
        // The fields must be bound before getIntentData and initView, because initView writes the
        // title, search box and list through them.
        ButterKnife.bind(this);

        ActivityManager.getStackManager().pushActivity(this);

        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without an intent the defaults stay: plantId null and requestCode 0. That selects the
        // second title and makes item taps do nothing, since no branch handles 0.
        if(intent == null) {
            return;
        }
        plantId = intent.getStringExtra("powerStationID");
        requestCode = intent.getIntExtra("requestCode", 0);
    }

    private void initView() {
        if(requestCode == 64) {
            tvTitle.setText(getResources().getString(R.string.associate_already_binded_user_text1));
        }else{
            tvTitle.setText(getResources().getString(R.string.associate_already_binded_user_text4));
        }

        userService = new UserServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a refresh. Returning true consumes it,
                // and every other action falls through to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoRefresh();
                    return true;
                }
                return false;
            }
        });

        mAdapter = new Adapter(this);
        lvList.setAdapter(mAdapter);
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        // A pull-down reloads from page 1, and a pull-up asks for the page held in pageIndex.
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                doSearch(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                doSearch(false);
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The refreshable list counts its header row as position 0, so the data index is
                // one less than the clicked position.
                UserRelationBean bean = (UserRelationBean)mAdapter.getDatas().get(position - 1);
                // Rows with no user info or no relation are ignored, so tapping them does nothing.
                if(bean != null && bean.getUserInfoDto() != null && bean.getUserInfoDto().getUserInfo() != null) {
                    RelationEntity entityRel = bean.getEntityRel();
                    if(entityRel != null) {
                        if(requestCode == 64) {//datademo里电站关联跳转过来
                            //如果该用户没有关系，需要到电站关联用户信息页面
                            if(TextUtils.isEmpty(entityRel.getRoleId())) {
                                AssociateRelationInfoEditActivity.startFromByUser(mPActivity, bean.getUserInfoDto().getUserInfo().getName(),
                                        plantId, bean.getEntityRel().getId());
                            }else{
                                //如果该用户有关系，直接关联电站
                                bindingPowerStation(entityRel.getId());
                            }
                        }else if(requestCode == 65){
                            //根据关系id，用户名称等生成一个条件
                            String relationId = entityRel.getId();
                            // The filter stays null when the relation id is empty, and the caller
                            // still receives RESULT_OK with a null extra. Example: relation id
                            // "12", name N and user id "7" give ListConditionFilterEntity(10, N,
                            // "12", "7", false).
                            ListConditionFilterEntity filterEntity = null;
                            if(relationId != null && !relationId.equals("")) {
                                String name = bean.getUserInfoDto().getUserInfo().getName();
                                String userId = String.valueOf(bean.getUserInfoDto().getUserInfo().getId());
                                filterEntity = new ListConditionFilterEntity(10,
                                        name, relationId, userId, false);
                            }
                            //返回给电站列表页面
                            Intent intent = new Intent();
                            intent.putExtra("filterEntity", filterEntity);
                            setResult(Activity.RESULT_OK, intent);
                            AppUtil.finish_(mPActivity);
                        }else if(requestCode == 66) {
                            toUserDetail(bean);
                        }
                    }
                }
            }
        });

        //权限判断
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A6")) {
            // Hiding the bar only removes the input. doSearch checks the same permission again and
            // refuses the query.
            lySearch.setVisibility(View.GONE);
        } else {
            lySearch.setVisibility(View.VISIBLE);
        }

        // The first load goes through the same refresh path as a manual search.
        gotoRefresh();
    }

    /**
     * 电站关联已有账户，一步关联电站
     * @param entityRelId
     */
    private void bindingPowerStation(String entityRelId) {
        // An empty relation id sends no request.
        if(TextUtils.isEmpty(entityRelId)) {//未填写
            return;
        }
        List<Long> userIds = new ArrayList<>();
        // The relation id, not the user id, fills the request's user-id list after being read as a
        // long, and it is paired with the single plantId.
        userIds.add(StringUtil.getLongValue(entityRelId));
        List<String> plantIds = new ArrayList<>();
        plantIds.add(plantId);
        AssociatePlantToCUserReqBean bean = new AssociatePlantToCUserReqBean(userIds, plantIds);

        if(plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.associatePlant2CUser(bean, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean baseRetBean) {
                        // Posts the plant id with an empty second value so EditPlantRelationEvent
                        // subscribers can react, then opens the associated-user list.
                        EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));
                        PlantAssociatedUserListActivity.startFrom(mPActivity);
                    }

                    @Override
                    protected void onErrorReturn(int result, BaseRetBean baseRetBean) {
                        // Errors are left to the subscriber's default handling.
                        super.onErrorReturn(result, baseRetBean);
                    }
                });
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        gotoRefresh();
    }

    private void doSearch(final boolean isRefresh) {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        //权限判断（没权限，直接清空，然后退出操作）
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A6")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            if(mAdapter != null && mAdapter.getDatas() != null) {
                mAdapter.getDatas().clear();
            }
            //延迟停止刷新
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (lvList != null) {
                        lvList.onRefreshComplete();
                    }
                }
            }, 200);
            return;
        }
        // An empty search box sends an empty keyword.
        final String keyword = etSearch.getText().toString().trim();
        if(userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // A pull-down always asks for page 1 and a pull-up asks for pageIndex. Example: a refresh
        // requests page 1 and leaves pageIndex at 2, and the next pull-up requests page 2 and
        // leaves it at 3.
        userService.getBindedUserList(keyword, isRefresh ? 1 : pageIndex, false)
                .subscribe(new CommonSubscriber<TargetPersonsRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(TargetPersonsRetBean retBean) {
                        // dataList starts as the adapter's current list, so a null response or
                        // null data re-applies the rows already shown.
                        List<UserRelationBean> dataList = new ArrayList<>();
                        if(mAdapter != null) {
                            dataList = mAdapter.getDatas();
                        }
                        if (retBean != null && retBean.getData() != null) {
                            if (isRefresh) {
                                pageIndex = 1;
                            }
                            pageIndex++;
                            if (isRefresh) {
                                if(dataList != null) {
                                    dataList.clear();
                                }
                                // On refresh, the old list is emptied and replaced by the
                                // response's own list.
                                dataList = retBean.getData();
                            } else {//加载更多
                                if(mAdapter != null) {
                                    dataList = mAdapter.getDatas();
                                }
                                if(dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                // On load-more, an empty page only shows a toast and the rows stay
                                // as they were.
                                if (retBean.getData().isEmpty()) {
                                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                } else {
                                    dataList.addAll(retBean.getData());
                                }
                            }
                        }
                        if(mAdapter != null) {
                            mAdapter.setDatas(dataList);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Stops the pull indicator when the request ends, whichever callback ran
                        // before it.
                        lvList.onRefreshComplete();
                    }
                });
    }

    /**
     * 跳转到用户详情页面,需要用户id和relationID，relationID为空时传空字符串
     * @param bean
     */
    private void toUserDetail(UserRelationBean bean) {
        // Opening a user's detail needs a different permission from searching.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A15")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        if(bean != null && bean.getUserInfoDto() != null && bean.getUserInfoDto().getUserInfo() != null
                && !TextUtils.isEmpty(bean.getUserInfoDto().getUserInfo().getId())) {
            String relationId = "";
            if(bean.getEntityRel() != null && !TextUtils.isEmpty(bean.getEntityRel().getId())) {
                relationId = bean.getEntityRel().getId();
            }
            String userId = bean.getUserInfoDto().getUserInfo().getId();
            String userName = bean.getUserInfoDto().getUserInfo().getName();
            // Passes the whole bean and this screen's request code along with the ids and name.
            UserMainActivity.startFrom(mPActivity, relationId, userId, userName, bean, requestCode);
        }
    }

    private void gotoRefresh() {
        // Ending a running refresh first lets setRefreshing below start a new one and fire the
        // listener again.
        if(lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        // Forces pull-from-start mode so the new refresh fires onPullDownToRefresh and reloads
        // page 1.
        lvList.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // setRefreshing shows the header and calls onPullDownToRefresh, which runs doSearch(true).
        lvList.setRefreshing();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // Only the for-result launch from the plant list reports a cancel; the other modes just
        // close.
        if(requestCode == 65) {
            setResult(Activity.RESULT_CANCELED);
        }
        onBackKey();
    }

    /**
     * One list row. updateUi fills it from the entity for its position, and it falls back to a
     * dash and the default portrait when user info is absent.
     */
    static class LvItem extends AbsLvItemView<UserRelationBean, AssociateAlreadyBindedUserActivity> {
        @BindView(R.id.ivPortrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvPhone)
        SubTextView tvPhone;
        @BindView(R.id.tvEmail)
        SubTextView tvEmail;
        @BindView(R.id.lyPhone)
        LinearLayout lyPhone;
        @BindView(R.id.lyEmail)
        LinearLayout lyEmail;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.btnAdd)
        SubImageButton btnAdd;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends UserRelationBean> dataList) {
            // entity is read only after the base class has handled this position.
            super.updateUi(position, dataList);

            //头像和用户名
            if(entity != null && entity.getUserInfoDto() != null && entity.getUserInfoDto().getUserInfo() != null) {
                tvName.setText(StringUtil.formatStr(entity.getUserInfoDto().getUserInfo().getName()));
                // The default portrait serves as both placeholder and error image, so a missing or
                // failed photo looks the same.
                Glide.with(mPActivity).load(entity.getUserInfoDto().getUserInfo().getPhoto())
                        .placeholder(R.mipmap.ic_c_user_portrait)
                        .error(R.mipmap.ic_c_user_portrait)
                        .centerCrop()
                        .into(ivPortrait);
            }else{
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_c_user_portrait);
            }

            if(entity != null && entity.getUserInfoDto() != null && entity.getUserInfoDto().getUserInfo() != null
                    && !TextUtils.isEmpty(entity.getUserInfoDto().getUserInfo().getPhoneNumber())) {
                lyPhone.setVisibility(View.VISIBLE);
                //电话号码
                String countryCode = null;
                if(!TextUtils.isEmpty(entity.getUserInfoDto().getUserInfo().getCountryCode())) {
                    countryCode = "+" + entity.getUserInfoDto().getUserInfo().getCountryCode() + "-";
                }
                String phone = null;
                if(!TextUtils.isEmpty(entity.getUserInfoDto().getUserInfo().getPhoneNumber())) {
                    phone = entity.getUserInfoDto().getUserInfo().getPhoneNumber();
                }
                tvPhone.setText((countryCode == null ? "" : countryCode) + phone);
            }else{
                lyPhone.setVisibility(View.GONE);
            }
            //电子邮箱
            if(entity != null && entity.getUserInfoDto() != null && entity.getUserInfoDto().getUserInfo() != null
                    && !TextUtils.isEmpty(entity.getUserInfoDto().getUserInfo().getEmail())) {
                // The email row appears only when the user info holds a non-empty address, and it
                // is hidden otherwise.
                lyEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(entity.getUserInfoDto().getUserInfo().getEmail());
            }else{
                lyEmail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each row is an LvItem built from the row layout. The activity reads and replaces the rows
     * through getDatas and setDatas.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<UserRelationBean, AssociateAlreadyBindedUserActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.associate_already_binded_user_lv_item_layout);
        }
    }
}
