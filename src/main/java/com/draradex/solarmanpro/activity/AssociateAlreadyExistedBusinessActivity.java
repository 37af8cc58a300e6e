/*
 * Lets the user search existing businesses page by page and link the plant passed in at launch to
 * one of them. Pulling down, the search key and the search label all reload page 1 through doGet,
 * while pulling up appends the page tracked in pageIndex; both paths first check an inner
 * permission. Tapping a row or its add button goes to checkToBind. That method either opens the
 * relation editor to create a relation or pick a role, or calls bindingPlant to send the link
 * request. Rows are LvItem views made by Adapter, and each shows an add button unless its business
 * already has a relation id.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.user.OrgInfoDtoBean;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToBusinessReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.ExistedBusinessListRetBean;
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

public class AssociateAlreadyExistedBusinessActivity extends AbstractActivity {


    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.tvTip)
    SubTextView tvTip;
    @BindView(R.id.lvBusiness)
    PullToRefreshListView lvBusiness;

    private Adapter mAdapter;

    /**
     * Read from the launch extras. It becomes an empty string when the key is missing and stays
     * null when there are no extras; bindingPlant refuses both.
     */
    private String plantId;

    //页码
    private int pageIndex = 1;


    private PlantServiceImpl plantService;
    private UserServiceImpl userService;
    /**
     * Built on the first doGet and then reused, so the list has no empty view until a load has
     * been attempted.
     */
    private BusinessOrUserListEmptyView emptyView;


    /**
     * Stores plantId under the "plantId" key, which onCreate reads back.
     */
    public static void startFrom(Activity fromActivity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        AppUtil.startActivity_(fromActivity, AssociateAlreadyExistedBusinessActivity.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_already_existed_business_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId","");
        }

        initView();
    }


    private void initView() {
        userService = new UserServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);

        mAdapter = new Adapter(mPActivity);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        lvBusiness.setMode(PullToRefreshBase.Mode.BOTH);
        lvBusiness.setAdapter(mAdapter);
        lvBusiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh always fetches the first page.
                doGet(true);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(false);
            }
        });
        lvBusiness.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (  mAdapter != null && mAdapter.getDatas()!= null ) {
                    // Subtracts one from the clicked list position before indexing the adapter
                    // data, so list position 1 selects the first business.
                    checkToBind(mAdapter.getDatas().get(position-1));
                }
            }
        });
        //点击输入法的action键，实现搜索功能
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the editor
                // handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //=============执行搜索事件
                    gotoRefresh();
                    return true;
                }
                return false;
            }
        });
        //延时显示软键盘
        Timer timer = new Timer();
        // Requests the soft keyboard for the search field after a 200 ms delay instead of at once.
        // The task runs on the Timer's own thread.
        timer.schedule(new TimerTask() {

            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(etSearch, 0);
                }
            }

        }, 200);
    }

    /**
     * Loads one page of 20 businesses matching the trimmed search text. A refresh asks for page 1
     * and replaces the rows; otherwise it asks for pageIndex and appends. Example: from pageIndex
     * 1, a refresh requests page 1 and leaves pageIndex at 2, and a following pull-up requests
     * page 2 and leaves it at 3.
     */
    private void doGet(final boolean isRefresh) {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
       // Without the inner permission, no request is sent. The adapter's list is emptied in place,
       // and the pull indicator is closed 200 ms later rather than at once.
       if( !PermissionHelper.getInstance().checkIsHasInnerPermission( "D/D/A2" ) ) {
           ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
           if( mAdapter != null && mAdapter.getDatas()!= null ) {
               mAdapter.getDatas().clear();
           }
           //  200ms后执行刷新完成操作
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   if (lvBusiness != null) {
                       lvBusiness.onRefreshComplete();
                   }
               }
           }, 200);
           return;
       }

        String keyword = etSearch.getText().toString().trim();

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The empty view is created and attached to the list only once.
        if (  emptyView == null ) {
            //EmptyView
            emptyView = BusinessOrUserListEmptyView.build(mPActivity, BusinessOrUserListEmptyView.class);
            if (emptyView != null) {
                emptyView.init(plantId, BusinessOrUserListEmptyView.ActionType.BUSINESS, getResources().getString(R.string.associate_already_existed_business_tips1));
            }
            lvBusiness.setEmptyView(emptyView);
        }

        userService.getExistedBusinessList(keyword, isRefresh ? 1 : pageIndex, 20, false).subscribe(new CommonSubscriber<ExistedBusinessListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(ExistedBusinessListRetBean retBean) {
                List<OrgInfoDtoBean> datas = new ArrayList<>();
                if (mAdapter != null) {
                    datas = mAdapter.getDatas();
                }

                // A null response or null data leaves pageIndex alone. datas still points to the
                // adapter's own list, which is set back unchanged below.
                if (retBean != null && retBean.getData() != null) {
                    if (isRefresh) {
                        pageIndex = 1;
                    }
                    // Advanced after each response with non-null data, so it names the next page a
                    // pull-up will request.
                    pageIndex++;

                    if (isRefresh) {
                        if (datas != null) {
                            // Empties the adapter's current list in place, then switches datas to
                            // the returned list.
                            datas.clear();
                        }
                        datas = retBean.getData();
                    } else {
                        if (mAdapter != null) {
                            datas = mAdapter.getDatas();
                        }
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        // An empty next page keeps the current rows and only shows a no-data
                        // toast.
                        if (retBean.getData().isEmpty()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        } else {
                            datas.addAll(retBean.getData());
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setDatas(datas);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Closes the pull indicator when the subscriber finishes.
                lvBusiness.onRefreshComplete();
            }
        });

    }


    /**
     * Picks the next step for a chosen business. With no relation, it opens the relation editor
     * with the org id so one can be created. With a relation but an empty role id, it opens the
     * editor with the relation id so a role can be picked. With both, it links the plant right
     * away using the relation id. A null bean, or a bean without an org, does nothing.
     */
    public void checkToBind( OrgInfoDtoBean bean ) {
        if( bean == null ) {
            return;
        }
        if( bean.getOrg() == null ) {
            return;
        }
        RelationEntity relationEntity = bean.getEntityRel();
        if( relationEntity == null ) {
            //第一步：创建新的业务关联关系
            AssociateRelationInfoEditActivity.startFromByBusiness(mPActivity, bean.getOrg().getName(), plantId,null, bean.getOrg().getId());
            return;
        }

        if( TextUtils.isEmpty(relationEntity.getRoleId())) {
            //第二步：选择业务角色
            AssociateRelationInfoEditActivity.startFromByBusiness(mPActivity, bean.getOrg().getName(), plantId, relationEntity.getId(), null);
        } else {
            //执行关联
            bindingPlant(relationEntity.getId() );
        }

    }

    /**
     * 执行关联操作
     */
    private void
    bindingPlant( String businessId) {
        // Both ids must be non-empty; otherwise nothing is sent and no message is shown.
        if( plantId == null || plantId.equals("") ) {
            return;
        }
        if( businessId == null || businessId.equals("") ) {
            return;
        }
        if( plantService == null ) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // The request takes lists; here each holds one id, the given relation id and this screen's
        // plant id, both converted to long.
        List<Long> datas = new ArrayList<>();
        datas.add(StringUtil.getLongValue(businessId));

        List<Long> plants = new ArrayList<>();
        plants.add(StringUtil.getLongValue(plantId));

        //将电站和选择的业务做绑定
        AssociatePlantToBusinessReqBean associatePlantToBusinessReqBean = new AssociatePlantToBusinessReqBean(datas, plants);

        plantService.associatePlant2Business(associatePlantToBusinessReqBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean data) {
                // On success, subscribers are told through EventBus that this plant's relations
                // changed, and then the associated-business list opens.
                EventBus.getDefault().post( new EditPlantRelationEvent(plantId,"") );
                PlantAssociatedBusinessListActivity.startFrom( mPActivity );
            }

            @Override
            protected void onErrorReturn(int returnCode, BaseRetBean retBean) {
                super.onErrorReturn(returnCode, retBean);
            }
        });
    }

    private void gotoRefresh() {
        // An ongoing refresh is closed first, so setRefreshing below starts a new load that reads
        // the current search text.
        if (lvBusiness.isRefreshing()) {
            lvBusiness.onRefreshComplete();
        }
        // Forces a pull-down style load, so onPullDownToRefresh reloads page 1.
        lvBusiness.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvBusiness.setRefreshing();
    }


    @OnClick(R.id.tvSearch)
    void onSearch() {
        gotoRefresh();
    }


    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }


    /**
     * One row of the business list. updateUi fills it from the row's bean, and onAdd hands that
     * bean to the activity.
     */
    static class LvItem extends AbsLvItemView<OrgInfoDtoBean, AssociateAlreadyExistedBusinessActivity> {

        @BindView(R.id.ivPortrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.btnAdd)
        SubImageButton btnAdd;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends OrgInfoDtoBean> objs) {
            // The base call runs first; the code after it reads entity as this row's bean.
            super.updateUi(position, objs);

            // Without an org, the row shows "--" and the default logo. With one, Glide loads the
            // logo and uses the default while loading and on error.
            if( entity != null && entity.getOrg() != null ) {
                tvName.setText(StringUtil.formatStr(entity.getOrg().getName()));
                Glide.with(mPActivity).load(entity.getOrg().getLogo()).placeholder(R.mipmap.ic_org_logo_default).error(R.mipmap.ic_org_logo_default).centerCrop().into(ivPortrait);
            } else {
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_org_logo_default);
            }

            // A relation with a non-empty id marks the business as already related, so the status
            // label shows and the container holding the add button is hidden. In every other case
            // the container shows and the label is hidden.
            if( entity != null && entity.getEntityRel() != null && !TextUtils.isEmpty(entity.getEntityRel().getId()) ) {
                tvStatus.setVisibility(View.VISIBLE);
                ((View) btnAdd.getParent()).setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.GONE);
                ((View) btnAdd.getParent()).setVisibility(View.VISIBLE);
            }

        }

        @OnClick(R.id.btnAdd)
        void onAdd() {
            if (mPActivity != null) {
                // Takes the same path as tapping the row, through checkToBind.
                mPActivity.checkToBind(entity);
            }
        }

    }

    static class Adapter extends AbsSingleTypeLvAdapter<OrgInfoDtoBean, AssociateAlreadyExistedBusinessActivity> {

        public Adapter(Activity activity) {
            // Every row uses LvItem with the business row layout.
            super(activity, AssociateAlreadyExistedBusinessActivity.LvItem.class, R.layout.associate_already_existed_business_lv_item_layout);
        }
    }
}
