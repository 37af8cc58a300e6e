/*
 * Lets the user search existing customer accounts and link one to the plant whose id arrives in
 * the "powerStationID" extra. The search button and the keyboard's search key go through
 * gotoRefresh, which starts the pull-to-refresh list; its listener calls doSearch, which checks a
 * permission, requests a page of users and puts them in the Adapter. Tapping a row or its add
 * button reaches checkToBind, which either opens the relation edit screen or calls
 * bindingPowerStation to link the user at once. pageIndex, plantId and the adapter's data list are
 * shared by these callbacks.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.draradex.solarmanpro.bean.user.UserInfoDtoBean;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToCUserReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CUsersRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.BusinessOrUserListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择已存在用户
 */

public class AssociateAlreadyExistedUserActivity extends AbstractActivity {
    @BindView(R.id.lvUser)
    PullToRefreshListView lvList;
    @BindView(R.id.etSearch)
    SubEditText etSearch;

    /**
     * Next page to request when loading more; after a refresh fetches page 1 it becomes 2, and a
     * following pull-up asks for 2 and leaves it at 3.
     */
    private int pageIndex = 1; // 分页查询时的页头

    private Adapter mAdapter;

    private UserServiceImpl userService;
    private PlantServiceImpl plantService;

    /**
     * Set from the intent in getIntentData, null if the intent or extra is absent; used in the
     * edit screen launch, the bind request and the empty view.
     */
    private String plantId; //电站id

    /**
     * Built on the first doSearch call and reused afterwards.
     */
    private BusinessOrUserListEmptyView emptyView; //列表无数据时的视图

    /**
     * The extra key here must match the one read in getIntentData.
     */
    public static void startFrom(Activity from, String powerStationID) {
        Bundle bundle = new Bundle();
        bundle.putString("powerStationID", powerStationID);
        AppUtil.startActivity_(from, AssociateAlreadyExistedUserActivity.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_already_existed_user_activity);
        // Binding must precede initView, which uses lvList and etSearch.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        getIntentData();

        initView();

    }

    private void getIntentData() {
        Intent i = this.getIntent();
        if (i == null) {
            return;
        }
        plantId = i.getStringExtra("powerStationID");
    }

    private void initView() {

        userService = new UserServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);

        // The keyboard's search action goes through gotoRefresh, so the list shows its refresh
        // state and the search runs from the refresh listener.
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

        mAdapter = new Adapter(this);
        lvList.setAdapter(mAdapter);
        // Pull-down reloads from page 1, pull-up appends the page held in pageIndex.
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doSearch(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doSearch(false);
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter != null && mAdapter.getDatas() != null) {
                    // One is subtracted from position for the header row the pull-to-refresh list
                    // places above the data, so position 1 reads item 0.
                    UserInfoDtoBean user = mAdapter.getDatas().get(position - 1);
                    checkToBind(user);
                }
            }
        });

        // After 200 ms a Timer thread asks for the soft keyboard on the search field, giving the
        // screen time to show the field first.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(etSearch, 0);
                }
            }
        }, 200);
    }

    /**
     * 点击关系添加或编辑的入口
     * 两种情况：已有关系或者客户和电站之间无关系，针对不同情况，跳不同的界面
     * @param user 用户信息
     */
    public void checkToBind(UserInfoDtoBean user) {
        // Without user info there is no name or id to pass on, so nothing happens.
        if (user == null || user.getUserInfo() == null) {
            return;
        }

        // No relation yet: the edit screen gets the user's id and no relation id.
        if (user.getEntityRel() == null || user.getEntityRel().getId() == null) { //没有关系，编辑关系信息
            AssociateRelationInfoEditActivity.startFromByUser(mPActivity, user.getUserInfo().getName(), plantId, null, "" + user.getUserInfo().getId());
        } else if (TextUtils.isEmpty(user.getEntityRel().getRoleId())) { //已添加关系，角色待确认，编辑关系信息
            AssociateRelationInfoEditActivity.startFromByUser(mPActivity, user.getUserInfo().getName(), plantId, "" + user.getEntityRel().getId(), null);
        } else { //都有则直接进行关系绑定
            bindingPowerStation(user.getEntityRel().getId());
        }
    }

    /**
     * 绑定电站
     *
     * @param relId 关系id
     */
    private void bindingPowerStation(String relId) {

        // An empty relation id leaves nothing to link.
        if (TextUtils.isEmpty(relId)) {
            return;
        }
        // The request holds one id, the relation id converted to a long, and one plant id,
        // plantId.
        List<Long> userIds = new ArrayList<>();
        userIds.add(StringUtil.getLongValue(relId));
        List<String> plantIds = new ArrayList<>();
        plantIds.add(plantId);
        AssociatePlantToCUserReqBean reqBean = new AssociatePlantToCUserReqBean(userIds, plantIds);

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService.associatePlant2CUser(reqBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {

            @Override
            protected void onRightReturn(BaseRetBean retBean) {
                // On success an EditPlantRelationEvent carrying the plant id is posted before the
                // associated user list opens.
                EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));

                PlantAssociatedUserListActivity.startFrom(mPActivity);
            }

            @Override
            protected void onErrorReturn(int errorCode, BaseRetBean retBean) {
                // Errors are left to CommonSubscriber's default handling.
                super.onErrorReturn(errorCode, retBean);
            }
        });
    }

    /**
     * 点击进行搜索
     */
    @OnClick(R.id.tvSearch)
    void onSearch() {
        gotoRefresh();
    }

    /**
     * 搜索
     */
    private void doSearch(final boolean isRefresh) {
        // The keyboard is hidden before every search, including pull gestures.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        // Without the "D/D/A6" permission a toast is shown, the loaded rows are cleared and the
        // refresh indicator is stopped after 200 ms, with no request sent.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A6")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            if (mAdapter != null && mAdapter.getDatas() != null) {
                mAdapter.getDatas().clear();
            }
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    if (lvList != null) {
                        lvList.onRefreshComplete();
                    }
                }
            }, 200);
            return;
        }
        String keyword = etSearch.getText().toString().trim();

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // The empty view is made for this plant with the USER action and the hint text, and set on
        // the list only once.
        if (emptyView == null) {
            emptyView = BusinessOrUserListEmptyView.build(mPActivity, BusinessOrUserListEmptyView.class);
            if (emptyView != null) {
                emptyView.init(plantId, BusinessOrUserListEmptyView.ActionType.USER, getResources().getString(R.string.associate_already_existed_user_tips1));
            }
            lvList.setEmptyView(emptyView);
        }

        // A refresh always asks for page 1; loading more asks for pageIndex.
        userService.getExistedUserList(keyword, isRefresh ? 1 : pageIndex, false).subscribe(new CommonSubscriber<CUsersRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CUsersRetBean retBean) {
                // list starts as the adapter's own list, so the clear and addAll below change the
                // adapter's data directly.
                List<UserInfoDtoBean> list = new ArrayList<>();
                if (mAdapter != null) {
                    list = mAdapter.getDatas();
                }

                // If the response or its data is null, pageIndex stays the same and the current
                // list is handed back to the adapter.
                if (retBean != null && retBean.getData() != null) {
                    if (isRefresh) {
                        pageIndex = 1;
                    }
                    pageIndex++;

                    if (isRefresh) {
                        if (list != null) {
                            list.clear();
                        }
                        // A refresh clears the old rows and uses the response list in their place.
                        list = retBean.getData();
                    } else {
                        if (mAdapter != null) {
                            list = mAdapter.getDatas();
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // An empty page adds nothing and shows a no-data toast; pageIndex has
                        // already advanced.
                        if (retBean.getData().isEmpty()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        } else {
                            list.addAll(retBean.getData());
                        }
                    }
                }

                if (mAdapter != null) {
                    mAdapter.setDatas(list);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The list's refresh indicator is stopped once the request finishes.
                lvList.onRefreshComplete();
            }
        });
    }

    /**
     * Any refresh still running is ended first; the mode is then set to pull-from-start so
     * setRefreshing fires the pull-down path, a search from page 1.
     */
    private void gotoRefresh() {
        if (lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        lvList.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvList.setRefreshing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnBack)
    void onClick(View view) {
        int id = view.getId();
        // Only the back button is routed here, and it closes the screen.
        if (id == R.id.btnBack) {
            finish();
        }
    }

    /**
     * Creates an LvItem for each row from the row layout and shows UserInfoDtoBean items.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<UserInfoDtoBean, AssociateAlreadyExistedUserActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.associate_already_existed_user_lv_item_layout);
        }
    }

    /**
     * One row: portrait, name, phone, email, and either a status label or an add button, depending
     * on whether a relation exists.
     */
    static class LvItem extends AbsLvItemView<UserInfoDtoBean, AssociateAlreadyExistedUserActivity> {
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
        public void updateUi(int position, List<? extends UserInfoDtoBean> items) {
            super.updateUi(position, items);
            //显示用户头像
            if (entity != null && entity.getUserInfo() != null) {
                tvName.setText(StringUtil.formatStr(entity.getUserInfo().getName()));
                Glide.with(mPActivity)
                        .load(entity.getUserInfo().getPhoto())
                        .placeholder(R.mipmap.ic_c_user_portrait)
                        .error(R.mipmap.ic_c_user_portrait)
                        .centerCrop()
                        .into(ivPortrait);
            } else {
                // Without user info the row shows "--" and the default portrait.
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_c_user_portrait);
            }

            //显示电话
            if (entity != null && entity.getUserInfo() != null && !TextUtils.isEmpty(entity.getUserInfo().getPhoneNumber())) {
                lyPhone.setVisibility(View.VISIBLE);

                String phonePrefix = null;
                String phoneNumber = null;
                if (!TextUtils.isEmpty(entity.getUserInfo().getCountryCode())) {
                    phonePrefix = "+" + entity.getUserInfo().getCountryCode() + "-";
                }
                if (!TextUtils.isEmpty(entity.getUserInfo().getPhoneNumber())) {
                    phoneNumber = entity.getUserInfo().getPhoneNumber();
                }

                tvPhone.setText((phonePrefix == null ? "" : phonePrefix) + phoneNumber);
            } else {
                lyPhone.setVisibility(View.GONE);
            }
            //显示邮箱地址
            if (entity != null && entity.getUserInfo() != null && !TextUtils.isEmpty(entity.getUserInfo().getEmail())) {
                lyEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(entity.getUserInfo().getEmail());
            } else {
                lyEmail.setVisibility(View.GONE);
            }

            //显示按钮
            if (entity != null && entity.getEntityRel() != null && !TextUtils.isEmpty(entity.getEntityRel().getId())) {
                tvStatus.setVisibility(View.VISIBLE);
                ((View) btnAdd.getParent()).setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.GONE);
                ((View) btnAdd.getParent()).setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.btnAdd)
        void onAdd() {
            // The add button does the same as tapping the row: checkToBind with this row's item.
            if (mPActivity != null) {
                mPActivity.checkToBind(entity);
            }
        }
    }
}
