/*
 * Shows the customer users linked to one plant in a pull-to-refresh list that loads 20 rows per
 * page. onResume calls gotoRefresh, which makes the pull-to-refresh library fire its pull-down
 * listener and so doGet(true); pulling up calls doGet(false) to append the page held in pageIndex.
 * A row's delete button goes through deleteUserPre, which checks permission and asks for
 * confirmation, to deleteUser, which reloads the list and posts an EditPlantRelationEvent; tapping
 * a row opens UserMainActivity. The plant id, relation entity and role code list come from the
 * launching bundle, and the last two decide whether the add button is visible.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.user.UserRelationBean;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCRelationsRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer users associated with one plant: pull to reload, add through
 * AssociateRelationTypeChooseActivity, remove one, or open its details in UserMainActivity.
 */
public class PlantAssociatedUserListActivity extends AbstractActivity {

    private PullToRefreshListView lvUser;

    /**
     * Starts as "" but onCreate may overwrite it with null when the bundle lacks the key, so doGet
     * checks for both null and empty.
     */
    private String plantId = "";
    private PlantServiceImpl plantService;
    /**
     * The page that the next pull-up requests. A refresh loads page 1 and leaves this at 2; a
     * pull-up then requests page 2 and leaves it at 3.
     */
    private int pageIndex = 1;
    private Adapter mAdapter;
    /**
     * Together with roleCodeList, this stays null when the screen is opened through
     * startFromByCreate or the no-argument startFrom, and it is handed unchanged to the
     * add-permission check.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * The role list is cast to ArrayList for the bundle, so callers must pass an ArrayList or
     * null; any other List implementation throws ClassCastException here.
     */
    public static void startFrom(Activity activity, String plantId, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putParcelable("relationEntity", relationEntity);
        bundle.putParcelableArrayList("roleCodeList", (ArrayList<? extends Parcelable>) roleCodeList);
        AppUtil.startActivity_(activity, PlantAssociatedUserListActivity.class, bundle);
    }

    /**
     * Passes only the plant id, so the add-permission check in initView receives a null relation
     * entity and a null role list.
     */
    public static void startFromByCreate(Activity activity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        AppUtil.startActivity_(activity, PlantAssociatedUserListActivity.class, bundle);
    }

    /**
     * Passes no plant id, so plantId ends up null: doGet returns without a request and the add
     * button does nothing.
     */
    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, PlantAssociatedUserListActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_associated_user_list_activity);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }
        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        lvUser = (PullToRefreshListView) findViewById(R.id.lvUser);
        View btnAdd = findViewById(R.id.btnAdd);
        // The permission code and the "OUT_FORBID" argument are passed as they stand. Hiding the
        // button's parent with INVISIBLE keeps the space it takes in the layout.
        boolean hasAddPermission = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A17", relationEntity, roleCodeList, "OUT_FORBID");
        ((View) btnAdd.getParent()).setVisibility(hasAddPermission ? View.VISIBLE : View.INVISIBLE);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(plantId)) {
                    AssociateRelationTypeChooseActivity.startFromAssociateUserActionType(mPActivity, getResources().getString(R.string.associate_already_binded_user_text4), plantId);
                }
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        mAdapter = new Adapter(mPActivity);
        // Enables pulling from both ends; gotoRefresh switches the current mode back to the start
        // so that a programmatic refresh is treated as a pull-down.
        lvUser.setMode(PullToRefreshBase.Mode.BOTH);
        lvUser.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvUser.setAdapter(mAdapter);
        lvUser.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground, so users added or
        // changed on screens opened from here show up without a manual pull.
        gotoRefresh();
    }

    private void doGet(final boolean isRefresh) {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // A refresh always requests page 1; a load-more requests pageIndex. The page size is 20
        // and the app language goes with the request.
        plantService.getPlantRelationUserList(plantId, isRefresh ? 1 : pageIndex, 20, AppUtil.getLan(mPActivity), false).subscribe(new CommonSubscriber<PlantCRelationsRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantCRelationsRetBean bean) {
                // Starts from the rows already shown, so a null body or null data list leaves the
                // list as it was; setDatas below runs in every case.
                List<UserRelationBean> newList = mAdapter.getDatas();
                if (bean != null && bean.getData() != null) {
                    // A refresh resets the counter before the shared increment, so after any
                    // successful response the counter points at the page after the one just
                    // loaded.
                    if (isRefresh) {
                        pageIndex = 1;
                    }
                    pageIndex++;
                    if (isRefresh) {
                        newList = bean.getData();
                    } else if (bean.getData().isEmpty()) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                    } else {
                        // The adapter may have no list yet, for example when a load-more finishes
                        // before any refresh has filled it.
                        if (newList == null) {
                            newList = new ArrayList<>();
                        }
                        newList.addAll(bean.getData());
                    }
                }
                mAdapter.setDatas(newList);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator once the request ends, because both pull
                // directions leave it spinning until this call.
                lvUser.onRefreshComplete();
            }
        });
    }

    private void deleteUserPre(final String entityRelId) {
        // Without this permission the call returns without any message. updateUi hides the delete
        // button using the same check, so the button is normally not shown to such users.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A18")) {
            return;
        }
        // The relation is removed only after the user confirms through the positive button; the
        // negative button's listener does nothing.
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_associated_user_list_text1))
                .setMessage(getResources().getString(R.string.plant_associated_user_list_text2))
                .setPositiveButton(getResources().getString(R.string.plant_associated_member_list_text5), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteUser(entityRelId);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.plant_associated_member_list_text6), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    private void deleteUser(String entityRelId) {
        plantService.deleteRelateUser(plantId, entityRelId, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                // Reloads the list from page 1 and then broadcasts the change for this plant on
                // the default EventBus, with an empty second argument.
                gotoRefresh();
                EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));
            }
        });
    }

    private void onItemClick(UserRelationBean item) {
        // A row can be opened only when it carries a non-empty user id. The relation id falls back
        // to "" when the row has no relation entity or its id is null.
        if (item == null || item.getUserInfoDto() == null || item.getUserInfoDto().getUserInfo() == null
                || TextUtils.isEmpty(item.getUserInfoDto().getUserInfo().getId())) {
            return;
        }
        String relationId = item.getEntityRel() != null ? StringUtil.formatStr(item.getEntityRel().getId(), "") : "";
        UserMainActivity.startFrom(mPActivity, relationId, item.getUserInfoDto().getUserInfo().getId(),
                item.getUserInfoDto().getUserInfo().getName(), item, 0);
    }

    private void gotoRefresh() {
        // Ends any refresh already running so that setRefreshing starts a new one instead of being
        // ignored while the list is still refreshing.
        if (lvUser.isRefreshing()) {
            lvUser.onRefreshComplete();
        }
        // Forces the pull-from-start direction so that the refresh listener routes to
        // onPullDownToRefresh, which means doGet(true), rather than to a load-more.
        lvUser.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvUser.setRefreshing();
    }

    /**
     * Binds UserRelationBean rows through LvItem using the row layout. The activity type parameter
     * is what lets LvItem call this activity's private methods through mPActivity.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<UserRelationBean, PlantAssociatedUserListActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.plant_associated_user_list_lv_item_layout);
        }
    }

    static class LvItem extends AbsLvItemView<UserRelationBean, PlantAssociatedUserListActivity> {
        CircleImageView ivPortrait;
        SubTextView tvName;
        SubTextView tvDelete;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onInflate() {
            super.onInflate();
            ivPortrait = (CircleImageView) findViewById(R.id.ivPortrait);
            tvName = (SubTextView) findViewById(R.id.tvName);
            tvDelete = (SubTextView) findViewById(R.id.tvDelete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete is offered only for rows whose relation entity has an id, because
                    // that id is what deleteRelateUser removes.
                    if (entity != null && entity.getEntityRel() != null && entity.getEntityRel().getId() != null) {
                        mPActivity.deleteUserPre(entity.getEntityRel().getId());
                    }
                }
            });
            findViewById(R.id.lyItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPActivity.onItemClick(entity);
                }
            });
        }

        @Override
        public void updateUi(int position, List<? extends UserRelationBean> list) {
            super.updateUi(position, list);
            // Rows without user info show "--" and the default portrait. Glide also uses that
            // portrait while loading and when the photo fails to load.
            if (entity.getUserInfoDto() != null && entity.getUserInfoDto().getUserInfo() != null) {
                tvName.setText(StringUtil.formatStr(entity.getUserInfoDto().getUserInfo().getName()));
                Glide.with(mPActivity).load(entity.getUserInfoDto().getUserInfo().getPhoto())
                        .placeholder(R.mipmap.ic_c_user_portrait)
                        .error(R.mipmap.ic_c_user_portrait)
                        .centerCrop()
                        .into(ivPortrait);
            } else {
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_c_user_portrait);
            }
            // Checked again on every bind, so a permission change shows up the next time the rows
            // are redrawn.
            tvDelete.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A18") ? View.VISIBLE : View.GONE);
        }
    }
}
