/*
 * Shows a paged, searchable list of the businesses bound to the account, and acts on a tapped row
 * according to a mode read from the launch extras. Each static starter stores its mode (67, 68 or
 * 69) under "requestCode". onCreate reads that mode, and initView sets the title, wires up the
 * pull-to-refresh list and the search box, and starts the first load through gotoRefresh. Pulls
 * and searches go to doGet, which fetches pages of 20 from UserServiceImpl and merges them into
 * the adapter, keeping the next page number in pageIndex. A tapped row either binds the launch
 * plant to the business, returns a filter entity to the caller, or opens the business detail
 * screen.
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
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.user.BusinessRelationBean;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToBusinessReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BindedBusinessListRetBean;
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

public class AssociateAlreadyBindedBusinessActivity extends AbstractActivity {

    /**
     * Holds the mode chosen by the starter. It stays 0 when the intent has no extras; then row
     * taps do nothing and the text4 title is shown.
     */
    private int requestCode = 0;
    /**
     * Next page to request when loading more. Only a successful response changes it, so a failed
     * request is retried with the same page.
     */
    private int pageIndex = 1;
    private UserServiceImpl userService;
    private PlantServiceImpl plantService;
    private Adapter mAdapter;
    /**
     * Plant to bind in mode 67. It becomes an empty string when the extras lack it, and stays null
     * when there are no extras at all.
     */
    private String plantId;

    /**
     * Opens the screen in mode 67 for the given plant, as a plain start with no result expected.
     */
    public static void startFromRelation(Activity activity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putInt("requestCode", 67);
        AppUtil.startActivity_(activity, AssociateAlreadyBindedBusinessActivity.class, bundle);
    }

    public static void startFromPlantList(Activity mPActivity) {//电站列表 筛选
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 68);
        // The result request code equals the mode. The caller can therefore match the filter
        // entity sent back by a row tap, or the cancel sent by onBack.
        AppUtil.startActivityForResult_(mPActivity, AssociateAlreadyBindedBusinessActivity.class, bundle, 68);
    }

    /**
     * Opens the screen in mode 69, where a tap leads to the business detail screen; no plantId is
     * passed.
     */
    public static void startFromManage(Activity mPActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 69);
        AppUtil.startActivity_(mPActivity, AssociateAlreadyBindedBusinessActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_already_binded_business_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            requestCode = bundle.getInt("requestCode", 0);
        }
        initView();
    }

    private void initView() {
        // Mode 67 has its own title. Modes 68 and 69, and 0, all use the text4 title.
        if (requestCode == 67) {
            tvTitle.setText(getResources().getString(R.string.associate_already_binded_business_text1));
        } else {
            tvTitle.setText(getResources().getString(R.string.associate_already_binded_business_text4));
        }
        userService = new UserServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);
        mAdapter = new Adapter(mPActivity);
        // BOTH lets a pull-down reload page 1 and a pull-up append the next page.
        lvBusiness.setMode(PullToRefreshBase.Mode.BOTH);
        lvBusiness.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvBusiness.setAdapter(mAdapter);
        lvBusiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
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
                if (mAdapter != null && mAdapter.getDatas() != null) {
                    // The pull-to-refresh list counts its header as position 0, so position 1 maps
                    // to data index 0.
                    BusinessRelationBean mBusinessRelationBean = mAdapter.getDatas().get(position - 1);
                    // In every mode, rows without an organisation or without a relation entity are
                    // ignored.
                    if (mBusinessRelationBean != null && mBusinessRelationBean.getOrgDto() != null && mBusinessRelationBean.getOrgDto().getOrg() != null) {
                        RelationEntity mRelationEntity = mBusinessRelationBean.getEntityRel();
                        if (mRelationEntity != null) {
                            if (requestCode == 67) {
                                // If the relation has no role yet, the user goes to the relation
                                // editor with the org name, the plant and the relation id. If it
                                // has a role, the plant is bound at once.
                                if (TextUtils.isEmpty(mRelationEntity.getRoleId())) {
                                    AssociateRelationInfoEditActivity.startFromByBusiness(mPActivity,
                                            mBusinessRelationBean.getOrgDto().getOrg().getName(),
                                            plantId,
                                            mRelationEntity.getId());
                                } else {
                                    bindingPlant(mRelationEntity.getId());
                                }
                            } else if (requestCode == 68) {//电站列表 筛选
                                String businessId = mRelationEntity.getId();
                                ListConditionFilterEntity filterEntity = null;
                                // An empty relation id leaves the filter entity null, and that
                                // null is still returned with the result.
                                if (businessId != null && !businessId.equals("")) {
                                    String name = mBusinessRelationBean.getOrgDto().getOrg().getName();
                                    String orgId = mBusinessRelationBean.getOrgDto().getOrg().getId();
                                    filterEntity = new ListConditionFilterEntity(11, name, businessId, orgId, false);
                                }

                                Intent intent = new Intent();
                                intent.putExtra("filterEntity", filterEntity);
                                // -1 is Activity.RESULT_OK. The caller that started this screen
                                // through startFromPlantList reads the filter under the key
                                // filterEntity after the screen finishes.
                                setResult(-1, intent);
                                AppUtil.finish_(mPActivity);
                            } else if (requestCode == 69) {
                                toBusinessDetail(mBusinessRelationBean);
                            }
                        }
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {//点击软键盘中的“搜索键”
                    gotoRefresh();
                    return true;
                }
                return false;
            }
        });

        // 权限
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A2")) {
            // Without the D/D/A2 permission the search bar is hidden. doGet applies the same check
            // and refuses to load.
            lySearch.setVisibility(View.GONE);
        } else {
            lySearch.setVisibility(View.VISIBLE);
        }

        // Loads the first page as soon as the list is wired up.
        gotoRefresh();
    }

    /**
     * Loads one page of 20 businesses that match the trimmed search text. A refresh always
     * requests page 1 and replaces the adapter data; a load-more requests pageIndex and appends.
     * Example: after a successful refresh pageIndex is 2, so the next pull-up asks for page 2 and
     * then leaves pageIndex at 3.
     */
    private void doGet(final boolean isRefresh) {
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        // The same permission that hides the search bar also blocks loading: the current rows are
        // cleared, and the refresh indicator is stopped 200 ms later by a posted Runnable.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A2")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            if (mAdapter != null && mAdapter.getDatas() != null)
                mAdapter.getDatas().clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // lvBusiness is checked for null because the delayed task can run after unbind
                    // has released the views.
                    if (lvBusiness != null)
                        lvBusiness.onRefreshComplete();
                }
            }, 200);
            return;
        }
        String name = etSearch.getText().toString().trim();
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getBindedBusinessList(name, isRefresh ? 1 : pageIndex, 20, false).subscribe(new CommonSubscriber<BindedBusinessListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BindedBusinessListRetBean bindedBusinessListRetBean) {
                List<BusinessRelationBean> relationBeans = new ArrayList<>();
                if (mAdapter != null) {
                    relationBeans = mAdapter.getDatas();
                }
                if (bindedBusinessListRetBean != null && bindedBusinessListRetBean.getData() != null) {
                    // pageIndex is reset to 1 and then incremented, so after any successful
                    // response it points to the page after the one just received.
                    if (isRefresh) {
                        pageIndex = 1;
                    }
                    pageIndex++;
                    if (isRefresh) {
                        // The adapter's current list is emptied before the response list takes its
                        // place.
                        if (relationBeans != null)
                            relationBeans.clear();
                        relationBeans = bindedBusinessListRetBean.getData();
                    } else {
                        if (mAdapter != null) {
                            relationBeans = mAdapter.getDatas();
                        }
                        if (relationBeans == null) {
                            relationBeans = new ArrayList<>();
                        }
                        // An empty load-more page shows a no-data toast and keeps the existing
                        // rows; by this point pageIndex has already advanced.
                        if (bindedBusinessListRetBean.getData().isEmpty()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        } else {
                            relationBeans.addAll(bindedBusinessListRetBean.getData());
                        }
                    }
                }
                // If the response or its data is null, relationBeans is still the adapter's own
                // list, so the rows are set back unchanged.
                if (mAdapter != null) {
                    mAdapter.setDatas(relationBeans);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the pull indicator after the base onFinish handling has run.
                lvBusiness.onRefreshComplete();
            }
        });
    }

    /**
     * Binds this screen's plant to one business by sending single-element id lists. It does
     * nothing when either id is null or empty, so it only acts in mode 67 with a plantId.
     */
    private void bindingPlant(String businessId) {
        if (plantId != null && !plantId.equals("") && businessId != null && !businessId.equals("")) {
            if (plantService == null) {
                plantService = new PlantServiceImpl(mPActivity);
            }
            List<Long> userIds = new ArrayList<>();
            userIds.add(StringUtil.getLongValue(businessId));
            List<Long> plantIds = new ArrayList<>();
            plantIds.add(StringUtil.getLongValue(plantId));
            AssociatePlantToBusinessReqBean mAssociatePlantToBusinessReqBean = new AssociatePlantToBusinessReqBean(userIds, plantIds);
            plantService.associatePlant2Business(mAssociatePlantToBusinessReqBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(BaseRetBean baseRetBean) {
                    // On success, other screens are told that the plant's relations changed, and
                    // then the list of businesses associated with the plant is opened.
                    EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));
                    PlantAssociatedBusinessListActivity.startFrom(mPActivity);
                }

                @Override
                protected void onErrorReturn(int code, BaseRetBean retBean) {
                    super.onErrorReturn(code, retBean);
                }
            });
        }
    }

    /**
     * Opens the business detail only with the D/D/A14 permission and a non-empty org id. The
     * relation id falls back to an empty string when the row has none, and the current mode is
     * passed along.
     */
    private void toBusinessDetail(BusinessRelationBean mBusinessRelationBean) {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A14")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        if (mBusinessRelationBean != null && mBusinessRelationBean.getOrgDto() != null
                && mBusinessRelationBean.getOrgDto().getOrg() != null && !TextUtils.isEmpty(mBusinessRelationBean.getOrgDto().getOrg().getId())) {
            String relationId = "";
            if (mBusinessRelationBean.getEntityRel() != null && !TextUtils.isEmpty(mBusinessRelationBean.getEntityRel().getId())) {
                relationId = mBusinessRelationBean.getEntityRel().getId();
            }
            String businessId = mBusinessRelationBean.getOrgDto().getOrg().getId();
            String name = mBusinessRelationBean.getOrgDto().getOrg().getName();
            BusinessMainActivity.startFrom(mPActivity, relationId, businessId, name, mBusinessRelationBean, requestCode);
        }
    }

    private void gotoRefresh() {
        // Ends a refresh that is still running, so that setRefreshing below starts a new one.
        if (lvBusiness.isRefreshing()) {
            lvBusiness.onRefreshComplete();
        }
        // Forces the refresh to run as a pull from the start, so setRefreshing() triggers
        // onPullDownToRefresh, which reloads page 1.
        lvBusiness.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvBusiness.setRefreshing();
    }

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @OnClick(R.id.btnBack)
    void onBack() {
        // In mode 68 the caller receives 0, which is Activity.RESULT_CANCELED, so it knows no
        // filter was chosen.
        if (requestCode == 68) {//电站列表 筛选
            setResult(0);
        }
        super.onBackKey();
    }

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.etSearch)
    SubEditText etSearch;

    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @OnClick(R.id.tvSearch)
    void onSearch() {
        // The search button and the keyboard's search action both reload from page 1 with the
        // current text.
        gotoRefresh();
    }

    @BindView(R.id.lvBusiness)
    PullToRefreshListView lvBusiness;

    @BindView(R.id.lySearch)
    LinearLayout lySearch;

    /**
     * One list row, showing the organisation name and logo of its BusinessRelationBean.
     */
    static class LvItem extends AbsLvItemView<BusinessRelationBean, AssociateAlreadyBindedBusinessActivity> {

        @BindView(R.id.ivPortrait)
        CircleImageView ivPortrait;

        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends BusinessRelationBean> datas) {
            super.updateUi(position, datas);
            // entity is the row's bean, set by super.updateUi. Without an organisation, the row
            // shows "--" and the default logo.
            if (entity != null && entity.getOrgDto() != null && entity.getOrgDto().getOrg() != null) {
                tvName.setText(StringUtil.formatStr(entity.getOrgDto().getOrg().getName()));

                // The default org logo is shown while the image loads and when loading fails.
                Glide.with(mPActivity)
                        .load(entity.getOrgDto().getOrg().getLogo())
                        .placeholder(R.mipmap.ic_org_logo_default)
                        .error(R.mipmap.ic_org_logo_default)
                        .centerCrop()
                        .into(ivPortrait);
            } else {
                tvName.setText("--");
                ivPortrait.setImageResource(R.mipmap.ic_org_logo_default);
            }
        }
    }

    static class Adapter extends AbsSingleTypeLvAdapter<BusinessRelationBean, AssociateAlreadyBindedBusinessActivity> {

        public Adapter(Activity mActivity) {
            // Every row is an LvItem inflated from the row layout.
            super(mActivity, LvItem.class, R.layout.associate_already_binded_business_lv_item_layout);
        }
    }
}
