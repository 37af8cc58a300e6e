/*
 * Shows the businesses associated with one plant as a pull-to-refresh list, loaded 20 per page
 * from the plant service, and lets the user add or remove associations. Launch extras give the
 * plant id and, optionally, the relation entity and the user's role codes, which PermissionHelper
 * checks use to decide whether the add button and each row's delete action appear. onResume forces
 * a pull-down refresh that reloads page 1, while pull-up appends the next page. A row's delete
 * passes deleteBusinessPre's checks and a confirm dialog before deleteBusiness calls the service.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.user.BusinessRelationBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRelationBusinessesRetBean;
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

public class PlantAssociatedBusinessListActivity extends AbstractActivity
{
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(com.draradex.configlib.R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.lvBusiness)
    PullToRefreshListView lvBusiness;

    /**
     * Stays "" only if there are no extras; with extras that lack the key, getString gives null.
     * doGet and onAdd check for both.
     */
    private String plantId = "";
    private PlantServiceImpl plantService;
    /**
     * 1-based number of the next page that pull-up requests; each successful refresh resets it to
     * 1 and then advances it to 2.
     */
    private int pageIndex = 1;
    private Adapter mAdapter;


    private RelationEntity relationEntity;
    private boolean isFromOuter = false; //当前电站是否属于外来用户

    private List<RoleCodeItemEntity> roleCodeList;//当前登录用户在此电站的角色码，用于控制操作权限

    /**
     * Organization of the logged-in user, read again before the delete checks so they use the
     * current value.
     */
    private String loginOrgId = "";


    public static void startFrom(Activity activity, String plantId, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList)
    {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putParcelable("relationEntity", relationEntity);
        // roleCodeList must be an ArrayList or null, otherwise this cast throws
        // ClassCastException.
        bundle.putParcelableArrayList("roleCodeList", (ArrayList<? extends Parcelable>) roleCodeList);

        AppUtil.startActivity_(activity, PlantAssociatedBusinessListActivity.class, bundle);
    }

    public static void startFromByCreate(Activity activity, String plantId)
    {
        Bundle bundle = new Bundle();
        // Only the plant id is passed, so relationEntity and roleCodeList stay null in the started
        // screen.
        bundle.putString("plantId", plantId);

        AppUtil.startActivity_(activity, PlantAssociatedBusinessListActivity.class, bundle);
    }

    /**
     * Back to the open list: the screen is singleTask, so the list in the task comes to the front
     * with its plant, and the screens above it close.
     */
    public static void startFrom(Activity activity)
    {
        Bundle bundle = new Bundle();

        AppUtil.startActivity_(activity, PlantAssociatedBusinessListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_associated_business_list_activity);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for the ids.
        ButterKnife.bind(this);
        // Registers this screen in the stack manager, which deleteBusiness later uses to pop back
        // to MainActivity.
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            plantId = bundle.getString("plantId");
            relationEntity = (RelationEntity) bundle.getParcelable("relationEntity");
            // getParcelableArrayList returns null when the key is absent, as with both starters
            // that pass no role codes.
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }
        initView();
    }

    private void initView()
    {
        if (UserDao.getInStance() != null)
        {
            loginOrgId = UserDao.getInStance().getOrgId();
        }
        // Computed once here; deleteBusinessPre and deleteBusiness both rely on this flag instead
        // of checking again.
        isFromOuter = PermissionHelper.getInstance().checkPlantIsFromOuter(relationEntity);
        plantService = new PlantServiceImpl(mPActivity);
        boolean hasAddPermission = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A19", relationEntity, roleCodeList, "OUT_FORBID");
        ((View) btnAdd.getParent()).setVisibility(hasAddPermission ? View.VISIBLE : View.INVISIBLE);
        mAdapter = new Adapter(mPActivity);
        // BOTH enables pull-down to reload page 1 and pull-up to fetch the next page; the listener
        // maps them to doGet(true) and doGet(false).
        lvBusiness.setMode(PullToRefreshBase.Mode.BOTH);
        lvBusiness.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvBusiness.setAdapter(mAdapter);
        lvBusiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                doGet(false);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads on every return to the front, so an association added on another screen appears
        // when the user comes back.
        gotoRefresh();
        TCAgent.onEvent(mAppContext, "A35-\u6388\u6743\u5546\u5bb6", "A3501-\u663e\u793a\u6388\u6743\u5546\u5bb6\u754c\u9762");
    }

    private void doGet(final boolean isRefresh)
    {
        if (plantId == null || plantId.equals(""))
        {
            return;
        }
        if (plantService == null)
        {
            plantService = new PlantServiceImpl(mPActivity);
        }
        // A refresh always asks for page 1; a load-more asks for pageIndex, with 20 items per
        // page.
        plantService.getPlantRelationBusinessList(plantId, isRefresh ? 1 : pageIndex, 20, AppUtil.getLan(mPActivity),false).subscribe(new CommonSubscriber<PlantRelationBusinessesRetBean>(mPActivity)
        {
            @Override
            protected void onRightReturn(PlantRelationBusinessesRetBean plantRelationBusinessesRetBean)
            {
                // Starts from the adapter's current data, so a null response or null data passes
                // the same list back to setDatas unchanged.
                List<BusinessRelationBean> newList = new ArrayList<>();
                if (mAdapter != null)
                {
                    newList = mAdapter.getDatas();
                }
                if (plantRelationBusinessesRetBean != null && plantRelationBusinessesRetBean.getData() != null)
                {
                    // Example: a refresh sets pageIndex to 1 and then 2; the next pull-up requests
                    // page 2 and, on success, moves it to 3.
                    if (isRefresh)
                    {
                        pageIndex = 1;
                    }
                    pageIndex++;
                    if (isRefresh)
                    {
                        // A refresh replaces the whole list with the returned page.
                        newList = plantRelationBusinessesRetBean.getData();
                    }
                    else
                    {
                        if (mAdapter != null)
                        {
                            newList = mAdapter.getDatas();
                        }
                        if (newList == null)
                        {
                            newList = new ArrayList<>();
                        }
                        // An empty page on load-more shows the "no data" toast and leaves the list
                        // as it is.
                        if (plantRelationBusinessesRetBean.getData().isEmpty())
                        {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        else
                        {
                            // Appends to the list the adapter returned; that list is then handed
                            // back through setDatas below.
                            newList.addAll(plantRelationBusinessesRetBean.getData());
                        }
                    }
                }
                if (mAdapter != null)
                {
                    mAdapter.setDatas(newList);
                }
            }

            @Override
            protected void onFinish()
            {
                // Ends the pull indicator when the request finishes; the null check guards against
                // a list view that is no longer bound.
                super.onFinish();
                if (lvBusiness != null)
                {
                    lvBusiness.onRefreshComplete();
                }
            }
        });
    }

    private void deleteBusinessPre(String entityRelId, String orgId)
    {
        // Without the delete permission it returns silently, with no dialog and no message.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A20"))
        {
            return;
        }
        if (UserDao.getInStance() != null)
        {
            loginOrgId = UserDao.getInStance().getOrgId();
        }
        // For an outer plant only the user's own organization may be removed; a missing or
        // different orgId ends here without a dialog.
        if (isFromOuter)
        {
            if (!StringUtil.isStringValueValid(orgId))
            {
                return;
            }
            if (!orgId.equals(loginOrgId))
            {
                return;
            }
        }
        String defaultMessage = getResources().getString(R.string.plant_associated_business_list_text4);
        // Any outer plant that reaches this line already has a matching orgId, so outer plants get
        // message text7 and others get text4.
        if (isFromOuter && StringUtil.isStringValueValid(orgId) && orgId.equals(loginOrgId))
        {
            defaultMessage = getResources().getString(R.string.plant_associated_business_list_text7);
        }

        CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_associated_business_list_text3))
                .setMessage(defaultMessage)
                .setPositiveButton(getResources().getString(R.string.plant_associated_business_list_text5), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The delete request is sent only from the positive button; the negative
                        // button has no action of its own.
                        deleteBusiness(entityRelId);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.plant_associated_business_list_text6), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                })
                .create();
        alertDialog.show();
    }

    private void deleteBusiness(String entityRelId)
    {
        // A null or empty relation id sends no request.
        if (entityRelId == null || entityRelId.equals(""))
        {
            return;
        }
        if (plantService == null)
        {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.deleteRelateBusiness(plantId, entityRelId, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity)
        {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean)
            {
                // On an outer plant the user has just removed their own organization, so the
                // screen returns to MainActivity and closes; otherwise the list reloads.
                if (isFromOuter)
                {
                    ActivityManager.getStackManager().popTopActivitys(MainActivity.class); //直接返回主页
                    AppUtil.finish_(mPActivity);
                }
                else
                {
                    gotoRefresh();
                }
                // The event is posted in both branches and carries the plant id, an empty string
                // and the outer flag.
                EventBus.getDefault().post(new EditPlantRelationEvent(plantId, "", isFromOuter));
            }
        });
    }

    private void onItemClick(BusinessRelationBean item)
    {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A14"))
        {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
        }
        if (item == null || item.getOrgDto() == null || item.getOrgDto().getOrg() == null || TextUtils.isEmpty(item.getOrgDto().getOrg().getId()))
        {
            return;
        }

        String relBean = "";
        if (item.getEntityRel() != null && !TextUtils.isEmpty(item.getEntityRel().getId()))
        {
            relBean = item.getEntityRel().getId();
        }

        String id = item.getOrgDto().getOrg().getId();
        String name = item.getOrgDto().getOrg().getName();
        BusinessMainActivity.startFrom(mPActivity, relBean, id, name, item);

    }

    private void gotoRefresh()
    {
        // Closes any refresh in progress before forcing a new one.
        if (lvBusiness.isRefreshing())
        {
            lvBusiness.onRefreshComplete();
        }
        // The pull-down mode makes setRefreshing call onPullDownToRefresh, which reloads
        // page 1.
        lvBusiness.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvBusiness.setRefreshing();
    }


    @OnClick(R.id.btnAdd)
    void onAdd()
    {
        // Without a plant id there is nothing to associate with, so the chooser is not opened.
        if (plantId == null || plantId.equals(""))
        {
            return;
        }
        // Opens the relation-type chooser with its title text and the plant id; the new
        // association shows after onResume reloads the list.
        AssociateRelationTypeChooseActivity.startFromAssociateBusinessActionType(mPActivity, getResources().getString(R.string.associate_relation_type_choose_text1), plantId);
    }

    @OnClick(R.id.btnBack)
    void onBack()
    {
        onBackKey();
    }

    /**
     * Single-type adapter that builds each row as an LvItem from the row layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<BusinessRelationBean, PlantAssociatedBusinessListActivity>
    {
        public Adapter(Activity activity)
        {
            super(activity, LvItem.class, R.layout.plant_associated_business_list_lv_item_layout);
        }
    }

    /**
     * One list row; its four fields are bound by
     * PlantAssociatedBusinessListActivity$LvItem_ViewBinding.
     */
    static class LvItem extends AbsLvItemView<BusinessRelationBean, PlantAssociatedBusinessListActivity>
    {
        @BindView(R.id.ivPortrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvDelete)
        SubTextView tvDelete;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public LvItem(Context context, int layoutId)
        {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends BusinessRelationBean> list)
        {
            super.updateUi(position, list);
            String orgId = "";
            // Local value read fresh for each row, separate from the activity's field of the same
            // name.
            String loginOrgId = "";
            if (UserDao.getInStance() != null)
            {
                loginOrgId = UserDao.getInStance().getOrgId();
            }
            // Both branches set the name and the image; without an organization the row shows "--"
            // and the default logo.
            if (entity.getOrgDto() != null && entity.getOrgDto().getOrg() != null)
            {
                orgId = entity.getOrgDto().getOrg().getId();
                tvName.setText(StringUtil.formatStr(entity.getOrgDto().getOrg().getName()));
                Glide.with(mPActivity).load(entity.getOrgDto().getOrg().getLogo())
                        .placeholder(R.mipmap.ic_org_logo_default)
                        .error(R.mipmap.ic_org_logo_default)
                        .centerCrop()
                        .into(ivPortrait);
            }
            else
            {
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_org_logo_default);
            }

            // Example: with the permission on an inner plant, every row shows delete; on an outer
            // plant only the row whose orgId equals the user's organization shows it; without the
            // permission, no row does. This matches the checks in deleteBusinessPre.
            boolean hasDeletePermission = PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A20");
            if (hasDeletePermission)
            {
                tvDelete.setVisibility(View.VISIBLE);
                if (PermissionHelper.getInstance().checkPlantIsFromOuter(mPActivity.relationEntity))
                {
                    tvDelete.setVisibility(View.GONE);
                    if (StringUtil.isStringValueValid(orgId) && orgId.equals(loginOrgId))
                    {
                        tvDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                tvDelete.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tvDelete)
        void onDelete()
        {
            // Returns without action when any id needed for the delete is missing, so
            // deleteBusinessPre never receives a null relation id.
            if (mPActivity == null || entity == null || entity.getEntityRel() == null || entity.getEntityRel().getId() == null || entity.getOrgDto() == null || entity.getOrgDto().getOrg() == null)
            {
                return;
            }
            mPActivity.deleteBusinessPre(entity.getEntityRel().getId(), entity.getOrgDto().getOrg().getId());
        }

        @OnClick(R.id.lyItem)
        void onSelect()
        {
            Activity activity = mPActivity;
        }

    }
}
