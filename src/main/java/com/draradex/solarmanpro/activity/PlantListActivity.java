/*
 * Shows a pageable plant list that can switch between two row layouts, be re-sorted from a
 * drop-down and be narrowed through a filter drawer. Mode, sort type, sort property and the filter
 * request bean live in activity fields. Every path that changes them (mode or sort pop-up, filter
 * confirm, bus events) ends in gotoRefresh, which fires the pull-down listener and so doGet(true).
 * doGet loads 20 rows per page and merges them into the adapter, stamping each bean with the
 * current mode. The two row classes render one bean each and can unfollow a plant.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter_;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.AddPlantEvent;
import com.draradex.solarmanpro.event.AttentionOperateEvent;
import com.draradex.solarmanpro.event.DeletePlantEvent;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.event.EditPlantTagEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.manager.PlantListConditionFilterViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.TopListPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.solarmanpro.widget.TagItemView;
import com.tendcloud.tenddata.TCAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Title: PlantListActivity.java
 * @Description: 类简述:
 * 功能详细描述:
 * 电站列表页
 */

public class PlantListActivity extends AbstractActivity {

    /**
     * Holds the filter panel on its right edge; onFilter opens it, and onConfirm or the back key
     * closes it.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.lyRight)
    RelativeLayout lyRight;
    @BindView(R.id.lyFilter)
    LinearLayout lyFilter;
    @BindView(R.id.lyMode)
    LinearLayout lyMode;
    @BindView(R.id.lySort)
    LinearLayout lySort;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.btnMap)
    SubImageButton btnMap;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(R.id.tvMode)
    SubTextView tvMode;
    @BindView(R.id.tvSort)
    SubTextView tvSort;
    @BindView(R.id.tvCondition)
    SubTextView tvCondition;
    /**
     * Pull-to-refresh list: pulling down reloads from page 1, and pulling up appends the page held
     * in pageIndex.
     */
    @BindView(R.id.lvPlant)
    PullToRefreshListView lvPlant;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;


    @BindView(R.id.lyCondition)
    LinearLayout lyCondition;
    @BindView(R.id.lyFilterList)
    LinearLayout lyFilterList;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.tvClear)
    SubTextView tvClear;
    @BindView(R.id.tvConfirm)
    SubTextView tvConfirm;

    private PlantServiceImpl plantService;
    private Adapter mAdapter;
    private TopListPop mTopListPop;
    /**
     * Next page to request on pull-up. A successful refresh leaves it at 2, and each non-null
     * later page adds one more.
     */
    private int pageIndex = 1;//分页
    /**
     * 0 selects general rows sorted by name, and 1 selects normalized rows sorted by full power
     * hours; showModePop switches between them.
     */
    private int curSortMode = 0;//当前列表模式
    /**
     * The sort type and property are sent unchanged with each list request; doGet restores these
     * defaults whenever either becomes null or empty.
     */
    private String curSortType = "ASC";//当前排序方式
    private String curSortProperty = "name";//当前排序字段

    /**
     * Null unless passed in; doGet creates an empty one on demand, and onClear and onConfirm
     * replace it.
     */
    private GetPlantListReqBean plantListReqBean;//筛选条件
    private PlantListConditionFilterViewManager filterViewManager;//筛选条件框manager
    private ListConditionFilterEntity filterEntity;//初始筛选标签信息

    /**
     * The overloads store extras under the keys onCreate reads; a missing sort key falls back to
     * ASC and name there, and a missing parcelable stays null.
     */
    public static void startFrom(Activity from) {
        AppUtil.startActivity_(from, PlantListActivity.class, new Bundle());
    }

    /**
     * Opens the list with a prepared filter; the same bean also seeds the filter card in
     * updateConditionView.
     */
    public static void startFrom(Activity from, GetPlantListReqBean plantListReqBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("plantListReqBean", plantListReqBean);
        AppUtil.startActivity_(from, PlantListActivity.class, bundle);
    }

    /**
     * Opens the list presorted; a row in showSortPop shows as checked only if this pair equals one
     * of its twelve entries.
     */
    public static void startFrom(Activity from, String sortType, String sortProperty) {
        Bundle bundle = new Bundle();
        bundle.putString("sortType", sortType);
        bundle.putString("sortProperty", sortProperty);
        AppUtil.startActivity_(from, PlantListActivity.class, bundle);
    }

    /**
     * Also passes an initial filter entity, which updateConditionView applies to the filter card
     * as the entity's own tab type.
     */
    public static void startFrom(Activity from, GetPlantListReqBean plantListReqBean, ListConditionFilterEntity filterEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("plantListReqBean", plantListReqBean);
        bundle.putParcelable("filterEntity", filterEntity);
        AppUtil.startActivity_(from, PlantListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_list_activity);
        ButterKnife.bind(this);
        //一些必要的初始化工作
        ActivityManager.getStackManager().pushActivity(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below can
        // refresh the list while the activity is alive.
        EventBus.getDefault().register(this);

        // Extras must be read before initView, which builds the filter card and issues the first
        // request from these fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantListReqBean = bundle.getParcelable("plantListReqBean");
            curSortType = bundle.getString("sortType", "ASC");
            curSortProperty = bundle.getString("sortProperty", "name");
            filterEntity = bundle.getParcelable("filterEntity");
        }
        initView();
    }

    //==初始化界面==========================================================================
    private void initView() {
        //权限控制
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A2")) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
        updateConditionView();
        plantService = new PlantServiceImpl(mPActivity);
        mAdapter = new Adapter(this);
        // The empty view is attached only if it was built; the list shows it whenever the adapter
        // has no rows.
        ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (emptyView != null) {
            emptyView.updateTv(getResources().getString(R.string.plant_list_activity_text5));
            lvPlant.getRefreshableView().setEmptyView(emptyView);
        }
        // BOTH enables pull-down for refresh and pull-up for the next page.
        lvPlant.setMode(PullToRefreshBase.Mode.BOTH);
        lvPlant.setAdapter(mAdapter);
        lvPlant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions here count a header row ahead of the adapter's data, hence i - 1. A
                // null bean or a bean without an id ignores the click.
                if (mAdapter == null) return;
                PlantListRetBean.DataBean data = (PlantListRetBean.DataBean) mAdapter.getItem(i - 1);
                if (data == null || data.getId() == null) return;
                // Opening plant details needs its own permission; without it, a toast is shown and
                // nothing opens.
                if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                    PlantMainNewActivity.startFrom(mPActivity, data.getId(), data.getName(), data.getEntityRel(), data.getRoleCode());
                } else {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                }
            }
        });
        // OnRefreshListener2 splits the gesture by direction: pulling down reloads page 1, and
        // pulling up requests pageIndex.
        lvPlant.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(false);
            }
        });
        // The labels and the filter button style are set from the extras before gotoRefresh starts
        // the first load.
        updateConditionViewText();
        checkConditionView();
        gotoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an analytics event each time the screen resumes.
        TCAgent.onEvent(mAppContext, "A12-\u8fd0\u7ef4-\u7535\u7ad9", "A1201-\u663e\u793a\u8fd0\u7ef4-\u7535\u7ad9\u754c\u9762");
    }

    //==网络请求==========================================================================
    private void doGet(final boolean isRefresh) {
        // Lazily restores the service and the request bean, so a fetch never sends a null filter
        // or an empty sort.
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        if (plantListReqBean == null) {
            plantListReqBean = new GetPlantListReqBean();
        }
        if (curSortType == null || curSortType.equals("")) {
            curSortType = "ASC";
        }
        if (curSortProperty == null || curSortProperty.equals("")) {
            curSortProperty = "name";
        }

        //talkingData
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("plant_ranking_type", PlantHelper.parsePlantListSortReportText(curSortType, curSortProperty));
        TCAgent.onEvent(mAppContext, "A12-\u8fd0\u7ef4-\u7535\u7ad9", "A1205-\u9009\u62e9\u6392\u5e8f\u9879", eventMap);

        // A refresh always asks for page 1 with 20 rows, and a pull-up asks for pageIndex. The
        // callbacks below run when the response arrives.
        plantService.getPlantList(isRefresh ? 1 : pageIndex, 20, curSortType, curSortProperty, plantListReqBean).subscribe(new CommonSubscriber<PlantListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantListRetBean res) {
                // pageIndex trace: a refresh sets it to 1 and a non-null response adds 1, so the
                // next pull-up asks for page 2, then 3, and so on.
                if (isRefresh) {
                    pageIndex = 1;
                }
                List<PlantListRetBean.DataBean> datas = new ArrayList<>();
                // A refresh replaces the rows with the response. A load-more copies the current
                // rows and then appends the new ones. An empty page shows a toast and returns
                // without touching the adapter.
                if (res != null && res.getData() != null) {
                    pageIndex += 1;
                    if (isRefresh) {
                        datas = res.getData();
                    } else {
                        if (res.getData().isEmpty()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                            return;
                        }
                        if (mAdapter != null && mAdapter.getDatas() != null) {
                            datas.addAll(mAdapter.getDatas());
                        }
                        datas.addAll(res.getData());
                    }
                } else {
                    if ((!isRefresh) && mAdapter != null && mAdapter.getDatas() != null) {
                        datas.addAll(mAdapter.getDatas());
                    }
                }
                // Stamps each row with the current mode; 0 and 1 are the types onCreateItemView
                // maps to the general and normalized layouts, so rows loaded after a mode switch
                // carry the new mode.
                if (datas != null && !datas.isEmpty()) {
                    for (PlantListRetBean.DataBean bean : datas) {
                        bean.setLvType(curSortMode);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setDatas(datas);
                }
            }

            @Override
            protected void onErrorReturn(int responseCode, PlantListRetBean res) {
                super.onErrorReturn(responseCode, res);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                lvPlant.onRefreshComplete();
            }
        });
    }

    //========================================================================
    private void updateConditionViewText() {
        // Refreshes both drop-down labels from curSortMode and the sort pair; callers run it after
        // any change to those fields.
        tvMode.setText(StringUtil.formatStr(PlantHelper.parsePlantListModeText(mPActivity, curSortMode)));
        tvSort.setText(StringUtil.formatStr(PlantHelper.parsePlantListSortText(mPActivity, curSortType, curSortProperty), getResources().getString(R.string.plant_list_activity_text6)));
    }

    private void showModePop() {
        // Only one pop-up exists at a time: an open mode or sort list is dismissed before a new
        // one replaces mTopListPop.
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }
        final List<SingleListEntity> entities = new ArrayList<>();
        // Two fixed modes; the entry whose type equals curSortMode is marked as checked.
        entities.add(new SingleListEntity(0, PlantHelper.parsePlantListModeText(mPActivity, 0), curSortMode == 0));
        entities.add(new SingleListEntity(1, PlantHelper.parsePlantListModeText(mPActivity, 1), curSortMode == 1));
        mTopListPop = new TopListPop(mPActivity, entities, false, true, new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (entities != null && entities.size() > i) {
                    SingleListEntity entity = entities.get(i);
                    if (entity != null) {
                        curSortMode = entity.getType();
                        // Switching mode also resets the sort, to full power hours ascending for
                        // mode 1 or name ascending for mode 0. Any sort picked earlier is
                        // discarded.
                        if (curSortMode == 1) {
                            curSortType = "ASC";
                            curSortProperty = "full_power_hours_day";
                            // The explanatory dialog appears each time mode 1 is chosen, until its
                            // OK button stores false under this key.
                            if (SharedPrefUtil.getBoolean(mAppContext, SharedPreKey.IS_FIRST_PLANT_LIST_MODE_NORMALIZED, true)) {
                                showModeChangeDialog();
                            }
                        } else if (curSortMode == 0) {
                            curSortType = "ASC";
                            curSortProperty = "name";
                        }
                        updateConditionViewText();
                        gotoRefresh();
                    }
                }
                // Dismisses even when the index is out of range, so any click closes the list.
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Drops down below the condition bar, the same anchor the sort list uses.
        mTopListPop.showAsDropDown(lyCondition);
    }

    private void showSortPop() {
        if (mTopListPop != null && mTopListPop.isShowing()) {
            mTopListPop.dismiss();
        }
        final List<SingleListEntity> entities = new ArrayList<>();
        // Twelve fixed pairs, ascending and descending for six properties; parseSingleListEntity
        // marks the pair equal to the current sort as checked.
        entities.add(parseSingleListEntity("ASC", "name"));
        entities.add(parseSingleListEntity("DESC", "name"));
        entities.add(parseSingleListEntity("ASC", "generation_power"));
        entities.add(parseSingleListEntity("DESC", "generation_power"));
        entities.add(parseSingleListEntity("ASC", "generation_value"));
        entities.add(parseSingleListEntity("DESC", "generation_value"));
        entities.add(parseSingleListEntity("ASC", "full_power_hours_day"));
        entities.add(parseSingleListEntity("DESC", "full_power_hours_day"));
        entities.add(parseSingleListEntity("ASC", "generation_capacity"));
        entities.add(parseSingleListEntity("DESC", "generation_capacity"));
        entities.add(parseSingleListEntity("DESC", "last_update_time"));
        entities.add(parseSingleListEntity("ASC", "last_update_time"));
        mTopListPop = new TopListPop(mPActivity, entities, false, true, new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (entities != null && entities.size() > i) {
                    SingleListEntity entity = entities.get(i);
                    if (entity != null) {
                        // The entity's value holds the sort type and otherInfo holds the property,
                        // as parseSingleListEntity builds them; the list mode is left unchanged.
                        curSortType = entity.getValue();
                        curSortProperty = entity.getOtherInfo();
                        updateConditionViewText();
                        gotoRefresh();
                    }
                }
                mTopListPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mTopListPop.showAsDropDown(lyCondition);
    }

    /**
     * Returns null for a null argument; otherwise it returns label, type, property and a checked
     * flag that is true only when both match the current sort.
     */
    private SingleListEntity parseSingleListEntity(String sortType, String sortProperty) {
        if (sortType == null || sortProperty == null) return null;
        return new SingleListEntity(PlantHelper.parsePlantListSortText(mPActivity, sortType, sortProperty), sortType, sortProperty, sortType.equals(curSortType) && sortProperty.equals(curSortProperty));
    }

    /**
     * @Description: 初始化筛选条件view
     */
    private void updateConditionView() {
        // Area clicks open the area picker, and add clicks go through toAddCondition; the pickers'
        // results return through onActivityResult.
        filterViewManager = new PlantListConditionFilterViewManager(mPActivity, new PlantListConditionFilterViewManager.OnItemClickListener() {
            @Override
            public void onAreaClick(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList) {
                AdministrativeAreaSelectActivity.startFromByPlantList(mPActivity, areaInfoList);
            }

            @Override
            public void onAddClick(int tagType) {
                toAddCondition(tagType);
            }
        });
        // Builds the filter card inside the drawer from the current request bean, then applies the
        // initial filter entity if the extras carried one.
        filterViewManager.manageConditionFilterCard(lyFilterList, plantListReqBean);
        if (filterEntity != null) {
            filterViewManager.updateFilterTabInfo(filterEntity.getType(), filterEntity);
        }
    }

    /**
     * @Description: 根据当前筛选条件更新筛选按钮样式
     */
    private void checkConditionView() {
        // Marks the filter button active when at least one criterion is set. A bean with nothing
        // set leaves the button inactive but still reports an analytics event, with an empty
        // label.
        boolean isChecked = false;
        if (plantListReqBean != null) {
            // The labels of the active criteria are concatenated in check order to form the
            // analytics value.
            StringBuffer talkingData = new StringBuffer();

            if (plantListReqBean.getNetworkStatus() != null) {
                isChecked = true;
                talkingData.append("1.通讯状态");
            }
            if (plantListReqBean.getWarningStatus() != null) {
                isChecked = true;
                talkingData.append("2.报警状态");
            }
            if (plantListReqBean.isFollowing() != null) {
                isChecked = true;
                talkingData.append("3.关注状态");
            }
            if (plantListReqBean.getType() != null) {
                isChecked = true;
                talkingData.append("5.电站类型");
            }
            if (plantListReqBean.getGridInterconnectionType() != null) {
                isChecked = true;
                talkingData.append("6.并网类型");
            }
            if (plantListReqBean.isOperating() != null) {
                isChecked = true;
                talkingData.append("8.投产状态");
            }
            // Region counts only when it has a nation id, capacity counts if either bound is set,
            // and the id lists count only when they are non-empty.
            if (plantListReqBean.getRegion() != null && plantListReqBean.getRegion().getNationId() != null) {
                isChecked = true;
                talkingData.append("4.区域");
            }
            if (plantListReqBean.getMaxInstalledCapacity() != null || plantListReqBean.getMinInstalledCapacity() != null) {
                isChecked = true;
                talkingData.append("7.装机容量");
            }
            if (plantListReqBean.getRelatedUserIds() != null && !plantListReqBean.getRelatedUserIds().isEmpty()) {
                isChecked = true;
                talkingData.append("9.成员");
            }
            if (plantListReqBean.getExternalRelationship() != null
                    && plantListReqBean.getExternalRelationship().getExternalUserEntityRelIdList() != null
                    && !plantListReqBean.getExternalRelationship().getExternalUserEntityRelIdList().isEmpty()) {
                isChecked = true;
                talkingData.append("10.用户");
            }
            if (plantListReqBean.getExternalRelationship() != null
                    && plantListReqBean.getExternalRelationship().getExternalCompanyEntityRelIdList() != null
                    && !plantListReqBean.getExternalRelationship().getExternalCompanyEntityRelIdList().isEmpty()) {
                isChecked = true;
                talkingData.append("11.商家");
            }
            if (plantListReqBean.getTagIds() != null && !plantListReqBean.getTagIds().isEmpty()) {
                isChecked = true;
                talkingData.append("12.标签");
            }

            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("plant_filter_type", talkingData.toString());
            TCAgent.onEvent(mAppContext, "A12-\u8fd0\u7ef4-\u7535\u7ad9", "A1204-\u70b9\u51fb\u7b5b\u9009\u4e2d\u7684\u786e\u5b9a", eventMap);
        }
        // Text colour and the right-hand icon both follow isChecked. setBounds is required because
        // setCompoundDrawables uses the drawable's bounds as given.
        tvCondition.setTextColor(ContextCompat.getColor(mPActivity, isChecked ? R.color.title_bg_color : R.color.title_text_gray));
        Drawable drawable = getResources().getDrawable(isChecked ? R.mipmap.ic_condition_selected : R.mipmap.ic_condition);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCondition.setCompoundDrawables(null, null, drawable, null);

    }

    /**
     * @Description: 显示列表模式切换提示dialog
     */
    private void showModeChangeDialog() {
        // Four lines, the first two black and the last two red, each with the same font size and a
        // 20dp line height.
        SpannableStringBuilder builder = new SpanUtils(mPActivity)
                .appendLine(getResources().getString(R.string.plant_list_mode_tips_dialog_message1))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.title_text_black))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.plant_list_mode_tips_dialog_message2))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.title_text_black))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.plant_list_mode_tips_dialog_message3))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.red))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .appendLine(getResources().getString(R.string.plant_list_mode_tips_dialog_message4))
                .setForegroundColor(ContextCompat.getColor(mAppContext, R.color.red))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
                .create();
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_list_mode_tips_dialog_title))
                .setMessage(builder)
                .setPositiveButton(getResources().getString(R.string.plant_list_mode_tips_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the OK button stores the flag; if the dialog closes any other way,
                        // it shows again the next time mode 1 is picked.
                        SharedPrefUtil.putBoolean(mAppContext, SharedPreKey.IS_FIRST_PLANT_LIST_MODE_NORMALIZED, false);
                    }
                }).create().show();
    }


    //===点击事件========================================================================
    @OnClick(R.id.tvSearch)
    void toSearch() {
        PlantSearchActivity.startTo(this, PlantSearchActivity.ToWhat.PLANT_LIST);
        TCAgent.onEvent(mAppContext, "A12-\u8fd0\u7ef4-\u7535\u7ad9", "A1202-\u70b9\u51fb\u7535\u7ad9\u641c\u7d22");
    }

    @OnClick(R.id.tvClear)
    void onClear() {
        // Resets both the stored criteria and the card but starts no fetch; the empty bean is used
        // by the next refresh or confirm.
        plantListReqBean = new GetPlantListReqBean();
        if (filterViewManager != null) {
            filterViewManager.clearFilter();
        }
    }

    @OnClick(R.id.tvConfirm)
    void onConfirm() {
        // Nothing happens when the manager rejects the entered values, and the drawer then stays
        // open.
        if (filterViewManager != null && filterViewManager.checkFilterIsValueValid()) {
            // The manager's current selections become the request bean for every later fetch,
            // including next pages.
            plantListReqBean = filterViewManager.getCurrentFilters();
            drawerLayout.closeDrawer(Gravity.RIGHT);
            checkConditionView();
            gotoRefresh();
        }
    }

    @OnClick(R.id.btnMap)
    void onMap() {
        PlantListMapModeActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        PlantCreateMainActivity.startFrom(mPActivity);
        TCAgent.onEvent(mAppContext, "A12-\u8fd0\u7ef4-\u7535\u7ad9", "A19-\u70b9\u51fb\u65b0\u5efa\u7535\u7ad9");
    }

    @OnClick(R.id.lyMode)
    void changeMode() {
        showModePop();
    }

    @OnClick(R.id.lySort)
    void toSort() {
        showSortPop();
    }

    @OnClick(R.id.lyFilter)
    void onFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
        TCAgent.onEvent(mAppContext, "A12-\u8fd0\u7ef4-\u7535\u7ad9", "A1203-\u70b9\u51fb\u7b5b\u9009");
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    @Override
    public void onBackKey() {
        // Back first closes an open filter drawer; only a second press leaves the screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackKey();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. 58 carries a list of areas for the area filter. 62,
        // 65, 68 and 70 carry a filter entity, applied as tab type 9, 10, 11 and 12, the same
        // types toAddCondition dispatches on.
        if (resultCode == RESULT_OK) {
            if (requestCode == 58) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ArrayList<AreaInfoByLatLonRetBean.CommonBean> areaInfoList = extras.getParcelableArrayList("areaInfoList");
                        if (filterViewManager != null) {
                            filterViewManager.updateAreaInfo(areaInfoList);
                        }
                    }
                }
            } else if (requestCode == 62) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ListConditionFilterEntity entity = extras.getParcelable("filterEntity");
                        if (filterViewManager != null) {
                            filterViewManager.updateFilterTabInfo(9, entity);
                        }
                    }
                }
            } else if (requestCode == 65) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ListConditionFilterEntity entity = extras.getParcelable("filterEntity");
                        if (filterViewManager != null) {
                            filterViewManager.updateFilterTabInfo(10, entity);
                        }
                    }
                }
            } else if (requestCode == 68) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ListConditionFilterEntity entity = extras.getParcelable("filterEntity");
                        if (filterViewManager != null) {
                            filterViewManager.updateFilterTabInfo(11, entity);
                        }
                    }
                }
            } else if (requestCode == 70) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ListConditionFilterEntity entity = extras.getParcelable("filterEntity");
                        if (filterViewManager != null) {
                            filterViewManager.updateFilterTabInfo(12, entity);
                        }
                    }
                }
            }

        }
    }

    /**
     * @Description: 去对应的筛选页面选择条件
     */
    private void toAddCondition(int filterType) {
        // Types 9 to 12 each open a picker activity, and any other type does nothing; the picker's
        // choice comes back through onActivityResult.
        if (filterType == 9) {//成员
            GroupMemberSelectActivity.startFromPlantList(mPActivity);
        } else if (filterType == 10) {//用户
            AssociateAlreadyBindedUserActivity.startFromPlantList(mPActivity);
        } else if (filterType == 11) {//商家
            AssociateAlreadyBindedBusinessActivity.startFromPlantList(mPActivity);
        } else if (filterType == 12) {//标签
            TagListSelectActivity.startFromPlantList(mPActivity);
        }
    }


    //===工具方法========================================================================
    private void gotoRefresh() {
        // Any refresh in progress is ended first so setRefreshing can start again. Setting
        // PULL_FROM_START makes the listener call onPullDownToRefresh, which is doGet(true),
        // instead of loading the next page.
        if (lvPlant.isRefreshing()) {
            lvPlant.onRefreshComplete();
        }
        lvPlant.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvPlant.setRefreshing();
    }

    /**
     * @Description: 电站列表adapter
     */
    static class Adapter extends AbsMultiTypeLvAdapter_<PlantListRetBean.DataBean, PlantListActivity> {
        public Adapter(Activity pActivity) {
            super(pActivity);
        }

        @Override
        protected AbsLvItemView<PlantListRetBean.DataBean, PlantListActivity> onCreateItemView(int type) {
            // Type 0 builds a general row and type 1 a normalized row, matching onGetTypeCount's
            // 2; any other type yields null.
            switch (type) {
                case 0:
                    return AbsLvItemView.build(getPActivity(), LvGeneralItem.class, R.layout.plant_list_item_general_layout);
                case 1:
                    return AbsLvItemView.build(getPActivity(), LvNormalizedItem.class, R.layout.plant_list_item_normalized_layout);
                default:
                    return null;
            }
        }

        @Override
        protected int onGetTypeCount() {
            return 2;
        }
    }

    /**
     * Row for mode 1. It has the same header, status and tag area as LvGeneralItem, but shows full
     * power hours and a round progress bar for generation capacity instead of power and day
     * energy.
     */
    static class LvNormalizedItem extends AbsLvItemView<PlantListRetBean.DataBean, PlantListActivity> {
        @BindView(R.id.ivStation)
        ImageView ivStation;
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvCapacity)
        SubTextView tvCapacity;
        @BindView(R.id.ivAttention)
        ImageView ivAttention;
        @BindView(R.id.ivCommStatus)
        ImageView ivCommStatus;
        @BindView(R.id.tvCommStatus)
        SubTextView tvCommStatus;
        @BindView(R.id.ivAlertStatus)
        ImageView ivAlertStatus;
        @BindView(R.id.tvAlertStatus)
        SubTextView tvAlertStatus;
        @BindView(R.id.tvFullHours)
        SubTextView tvFullHours;
        @BindView(R.id.lyFullHours)
        LinearLayout lyFullHours;
        @BindView(R.id.customRoundProgressBar)
        CustomClickableRoundProgressBar customRoundProgressBar;
        @BindView(R.id.lyGenCapacity)
        LinearLayout lyGenCapacity;
        @BindView(R.id.lyTags)
        LinearLayout lyTags;
        @BindView(R.id.hsvTags)
        HorizontalScrollView hsvTags;
        @BindView(R.id.tvGenCapacity)
        SubTextView tvGenCapacity;
        @BindView(R.id.tvUpdateDate)
        SubTextView tvUpdateDate;
        @BindView(R.id.tvAddr)
        SubTextView tvAddr;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;


        public LvNormalizedItem(Context pApplicationContext, int layoutResId) {
            super(pApplicationContext, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends PlantListRetBean.DataBean> datas) {
            // The base binding runs first; everything below reads entity.
            super.updateUi(position, datas);
            // The type-specific placeholder is used both while the image loads and when loading
            // fails.
            int placeHolderImageId = PlantHelper.parsePlantTypeDrawableRes(entity.getType());
            Glide.with(mPActivity).load(entity.getStationImage()).placeholder(placeHolderImageId).error(placeHolderImageId).centerCrop().into(ivStation);
            tvName.setText(StringUtil.formatStr(entity.getName()));
            // The name's width cap leaves 210dp of the screen for the rest of the row. For
            // example, if 210dp is 630px on a 1080px-wide screen, the name is capped at 450px.
            tvName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 210));
            tvCapacity.setText(PlantHelper.parsePlantListCapacityKWPStr(mPActivity, entity.getInstalledCapacity()));
            ivAttention.setVisibility(entity.isFollowing() ? View.VISIBLE : View.GONE);
            // A negative drawable id means this status has no icon; INVISIBLE rather than GONE
            // keeps the icon's space reserved.
            if (PlantHelper.parsePlantCommStatusDrawableRes(entity.getNetworkStatus()) > -1) {
                ivCommStatus.setImageResource(PlantHelper.parsePlantCommStatusDrawableRes(entity.getNetworkStatus()));
                ivCommStatus.setVisibility(View.VISIBLE);
            } else {
                ivCommStatus.setVisibility(View.INVISIBLE);
            }
            tvCommStatus.setText(StringUtil.formatStr(PlantHelper.parsePlantCommStatusDesc(mPActivity, entity.getNetworkStatus())));
            // The two status texts each get half of the screen width minus 200dp.
            tvCommStatus.setMaxWidth((MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 200)) / 2);
            if (PlantHelper.parsePlantAlertStatusDrawableRes(entity.getWarningStatus()) > -1) {
                ivAlertStatus.setImageResource(PlantHelper.parsePlantAlertStatusDrawableRes(entity.getWarningStatus()));
                ivAlertStatus.setVisibility(View.VISIBLE);
            } else {
                ivAlertStatus.setVisibility(View.INVISIBLE);
            }
            tvAlertStatus.setText(StringUtil.formatStr(PlantHelper.parsePlantAlertStatusDesc(mPActivity, entity.getWarningStatus())));
            tvAlertStatus.setMaxWidth((MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 200)) / 2);
            // The update time uses the plant's own timezone when it has a non-blank one, and
            // otherwise the device default. The preference-based fallback runs only if the lookup
            // yielded null.
            TimeZone timeZone = TimeZone.getDefault();
            if (StringUtil.isStringValueValid(entity.getRegionTimezone())) {
                timeZone = TimeZone.getTimeZone(entity.getRegionTimezone());
            }
            if (timeZone == null) {
                String areaEntityLocationTimezone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                if (StringUtil.isStringValueValid(areaEntityLocationTimezone)) {
                    timeZone = TimeZone.getTimeZone(areaEntityLocationTimezone);
                } else {
                    timeZone = TimeZone.getDefault();
                }
                if (timeZone == null) {
                    timeZone = TimeZone.getDefault();
                }
            }
            tvUpdateDate.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(entity.getLastUpdateTime(), "yyyy/MM/dd HH:mm:ss", timeZone));
            tvAddr.setText(StringUtil.formatStr(entity.getLocationAddress()));
            lyFullHours.setVisibility(View.VISIBLE);
            lyGenCapacity.setVisibility(View.VISIBLE);
            tvGenCapacity.setVisibility(View.VISIBLE);
            tvFullHours.setText(PlantHelper.parseHourStr(mPActivity, entity.getFullPowerHoursDay()));
            String str = "0";
            float max = 0;
            float v = 0;
            // Capacity is clamped to the range 0 to 1: "-0.2" becomes 0 and "1.35" becomes 1. The
            // percent text comes from the clamped string, and the bar is derived from v against a
            // max of 100. A missing value shows "--" with an empty bar.
            if (StringUtil.isStringValueValid(entity.getGenerationCapacity())) {
                str = entity.getGenerationCapacity();
                v = StringUtil.getFloatValue(entity.getGenerationCapacity());
                if (v < 0) {
                    str = "0";
                    v = 0;
                }
                if(v > 1){
                    str = "1";
                    v = 1;
                }
                customRoundProgressBar.setTextProgress(FormatUtil.formatPercentNotKeepStr(new BigDecimal(str)));
                max = 100;
                customRoundProgressBar.setMax(max);
                customRoundProgressBar.setProgress(BigDecimalUtil.multiplyFloat(v, max));
            } else {
                max = 100;
                customRoundProgressBar.setTextProgress("--");
                customRoundProgressBar.setMax(max);
                customRoundProgressBar.setProgress(0);
            }
            // Chips from an earlier bind of this row are removed first so they don't pile up.
            lyTags.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = MeasureUtil.dip2px(mAppContext, 8);
            params.rightMargin = MeasureUtil.dip2px(mAppContext, 0);
            if (entity != null && entity.getTags() != null && !entity.getTags().isEmpty()) {
                hsvTags.setVisibility(View.VISIBLE);
                int num = entity.getTags().size();
                num = num > 3 ? 3 : num;//最多显示3个标签
                // At most three chips are added, and a null tag is skipped without being replaced.
                // For example, tags [a, null, c, d] give chips a and c plus the more chip.
                for (int i = 0; i < num; i++) {
                    PlantListRetBean.DataBean.TagsBean tag = entity.getTags().get(i);
                    if (tag == null) continue;
                    TagItemView itemTv = new TagItemView(mPActivity);
                    itemTv.updateTag(TagItemView.TagStyle.LIST, StringUtil.formatStr(tag.getName()), 11);
                    lyTags.addView(itemTv, params);
                }
                if (entity.getTags().size() > 3) {//有超过3个的情况，加一个更多标志
                    TagItemView itemTv = new TagItemView(mPActivity);
                    itemTv.updateTag(TagItemView.TagStyle.MORE, "•••", 11);
                    lyTags.addView(itemTv, params);
                }
            } else {
                hsvTags.setVisibility(View.GONE);
            }
        }

        /**
         * The attention icon is visible only for followed plants, so tapping it unfollows this
         * plant.
         */
        @OnClick(R.id.ivAttention)
        void onCancel() {
            if (mPActivity == null || entity == null) return;
            deleteAttentionPlant(entity.getId());
        }


        /**
         * @Description:取消电站关注
         */

        private void deleteAttentionPlant(final String plantId) {
            // A null or empty id sends no request.
            if (plantId == null || plantId.equals("")) {
                return;
            }
            List<Long> idList = new ArrayList<>();
            // The string id is converted to a long and sent as a one-element list.
            idList.add(StringUtil.getLongValue(plantId));
            PlantServiceImpl service = new PlantServiceImpl(mPActivity);
            service.deleteAttentionPlant(idList, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(BaseRetBean res) {
                    // On success, the bean and the icon are updated in place without reloading,
                    // and an AttentionOperateEvent is posted; the activity's handler refreshes
                    // only if that event asks for it.
                    if (entity != null) {
                        entity.setFollowing(false);
                    }
                    ivAttention.setVisibility(View.GONE);
                    EventBus.getDefault().post(new AttentionOperateEvent(plantId, "", false, false));
                }

                @Override
                protected void onErrorReturn(int responseCode, BaseRetBean res) {
                    super.onErrorReturn(responseCode, res);
                }
            });

        }
    }

    /**
     * Row for mode 0. It shows generation power and day energy instead of the normalized row's
     * capacity bar and full hours; tags, statuses and unfollow behave the same.
     */
    static class LvGeneralItem extends AbsLvItemView<PlantListRetBean.DataBean, PlantListActivity> {
        @BindView(R.id.ivStation)
        ImageView ivStation;
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvCapacity)
        SubTextView tvCapacity;
        @BindView(R.id.ivAttention)
        ImageView ivAttention;
        @BindView(R.id.ivCommStatus)
        ImageView ivCommStatus;
        @BindView(R.id.tvCommStatus)
        SubTextView tvCommStatus;
        @BindView(R.id.ivAlertStatus)
        ImageView ivAlertStatus;
        @BindView(R.id.tvAlertStatus)
        SubTextView tvAlertStatus;
        @BindView(R.id.tvPower)
        SubTextView tvPower;
        @BindView(R.id.lyPower)
        LinearLayout lyPower;
        @BindView(R.id.tvDayEnergy)
        SubTextView tvDayEnergy;
        @BindView(R.id.lyDayEnergy)
        LinearLayout lyDayEnergy;
        @BindView(R.id.lyTags)
        LinearLayout lyTags;
        @BindView(R.id.hsvTags)
        HorizontalScrollView hsvTags;
        @BindView(R.id.tvUpdateDate)
        SubTextView tvUpdateDate;
        @BindView(R.id.tvAddr)
        SubTextView tvAddr;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public LvGeneralItem(Context pApplicationContext, int layoutResId) {
            super(pApplicationContext, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends PlantListRetBean.DataBean> datas) {
            // The base binding runs first; the rest reads entity.
            super.updateUi(position, datas);
            int placeHolderImageId = PlantHelper.parsePlantTypeDrawableRes(entity.getType());
            Glide.with(mPActivity).load(entity.getStationImage()).placeholder(placeHolderImageId).error(placeHolderImageId).centerCrop().into(ivStation);
            tvName.setText(StringUtil.formatStr(entity.getName()));
            // A smaller reserve than the normalized row: 130dp here, and 100dp for the two status
            // texts below.
            tvName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 130));
            tvCapacity.setText(PlantHelper.parsePlantListCapacityKWPStr(mPActivity, entity.getInstalledCapacity()));
            ivAttention.setVisibility(entity.isFollowing() ? View.VISIBLE : View.GONE);
            if (PlantHelper.parsePlantCommStatusDrawableRes(entity.getNetworkStatus()) > -1) {
                ivCommStatus.setImageResource(PlantHelper.parsePlantCommStatusDrawableRes(entity.getNetworkStatus()));
                ivCommStatus.setVisibility(View.VISIBLE);
            } else {
                ivCommStatus.setVisibility(View.INVISIBLE);
            }
            tvCommStatus.setText(StringUtil.formatStr(PlantHelper.parsePlantCommStatusDesc(mPActivity, entity.getNetworkStatus())));
            tvCommStatus.setMaxWidth((MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 100)) / 2);
            if (PlantHelper.parsePlantAlertStatusDrawableRes(entity.getWarningStatus()) > -1) {
                ivAlertStatus.setImageResource(PlantHelper.parsePlantAlertStatusDrawableRes(entity.getWarningStatus()));
                ivAlertStatus.setVisibility(View.VISIBLE);
            } else {
                ivAlertStatus.setVisibility(View.INVISIBLE);
            }
            tvAlertStatus.setText(StringUtil.formatStr(PlantHelper.parsePlantAlertStatusDesc(mPActivity, entity.getWarningStatus())));
            tvAlertStatus.setMaxWidth((MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 100)) / 2);
            // Same timezone choice as the normalized row: the plant's timezone if non-blank,
            // otherwise the device default.
            TimeZone timeZone = TimeZone.getDefault();
            if (StringUtil.isStringValueValid(entity.getRegionTimezone())) {
                timeZone = TimeZone.getTimeZone(entity.getRegionTimezone());
            }
            if (timeZone == null) {
                String areaEntityLocationTimezone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                if (StringUtil.isStringValueValid(areaEntityLocationTimezone)) {
                    timeZone = TimeZone.getTimeZone(areaEntityLocationTimezone);
                } else {
                    timeZone = TimeZone.getDefault();
                }
                if (timeZone == null) {
                    timeZone = TimeZone.getDefault();
                }
            }
            tvUpdateDate.setText(DateTimeUtil.parseSecond2DateStrWithUTCStr(entity.getLastUpdateTime(), "yyyy/MM/dd HH:mm:ss", timeZone));
            tvAddr.setText(StringUtil.formatStr(entity.getLocationAddress()));
            // Power and energy blocks are forced visible on every bind.
            lyPower.setVisibility(View.VISIBLE);
            lyDayEnergy.setVisibility(View.VISIBLE);
            tvPower.setText(PlantHelper.parsePlantListPowerStr(mPActivity, entity.getGenerationPower()));
            tvDayEnergy.setText(PlantHelper.parsePlantListEnergyStr(mPActivity, entity.getGenerationValue()));
            // Old chips are removed first. Then up to three tag chips are added, skipping nulls,
            // plus a more chip when the plant has over three tags.
            lyTags.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = MeasureUtil.dip2px(mAppContext, 8);
            params.rightMargin = MeasureUtil.dip2px(mAppContext, 0);
            if (entity != null && entity.getTags() != null && !entity.getTags().isEmpty()) {
                hsvTags.setVisibility(View.VISIBLE);
                int num = entity.getTags().size();
                num = num > 3 ? 3 : num;//最多显示3个标签
                for (int i = 0; i < num; i++) {
                    PlantListRetBean.DataBean.TagsBean tag = entity.getTags().get(i);
                    if (tag == null) continue;
                    TagItemView itemTv = new TagItemView(mPActivity);
                    itemTv.updateTag(TagItemView.TagStyle.LIST, StringUtil.formatStr(tag.getName()), 11);
                    lyTags.addView(itemTv, params);
                }
                if (entity.getTags().size() > 3) {//有超过3个的情况，加一个更多标志
                    TagItemView itemTv = new TagItemView(mPActivity);
                    itemTv.updateTag(TagItemView.TagStyle.MORE, "•••", 11);
                    lyTags.addView(itemTv, params);
                }
            } else {
                hsvTags.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ivAttention)
        void onCancel() {
            // Does nothing when the row has no activity or no bean bound.
            if (mPActivity == null || entity == null) return;
            deleteAttentionPlant(entity.getId());
        }


        /**
         * @Description:取消电站关注
         */

        private void deleteAttentionPlant(final String plantId) {
            // A null or empty id sends no request.
            if (plantId == null || plantId.equals("")) {
                return;
            }
            List<Long> idList = new ArrayList<>();
            idList.add(StringUtil.getLongValue(plantId));
            PlantServiceImpl service = new PlantServiceImpl(mPActivity);
            service.deleteAttentionPlant(idList, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(BaseRetBean res) {
                    // Updates the bean and hides the icon without reloading the list, then
                    // broadcasts the change.
                    if (entity != null) {
                        entity.setFollowing(false);
                    }
                    ivAttention.setVisibility(View.GONE);
                    EventBus.getDefault().post(new AttentionOperateEvent(plantId, "", false, false));
                }

                @Override
                protected void onErrorReturn(int responseCode, BaseRetBean res) {
                    super.onErrorReturn(responseCode, res);
                }
            });

        }
    }

    //===其他========================================================================

    /**
     * @Description: 是否刷新数据
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionOperateEvent event) {
        // Refreshes only for events that carry an id and ask for a refresh. Main-thread delivery
        // is needed because gotoRefresh touches the list view.
        if (event != null && event.getId() != null && event.isNeedFresh()) {
            gotoRefresh();
        }
    }

    /**
     * @Description: 添加了电站，刷新页面
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        // A new plant reloads the list from page 1, with the current sort and filter.
        if (event != null && event.getId() != null) {
            gotoRefresh();
        }
    }

    /**
     * @Description: 删除了电站，刷新页面
     */
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void onDeletePlantEvent(DeletePlantEvent event) {
        // A deleted plant reloads the list from page 1 so the row disappears.
        if (event != null && event.getId() != null) {
            gotoRefresh();
        }
    }

    /**
     * @Description: 编辑了电站，刷新页面
     */
    @Subscribe(priority = 4, threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        // An edited plant reloads the list so the row shows the new values.
        if (event != null && event.getId() != null) {
            gotoRefresh();
        }
    }

    /**
     * @Description: 编辑了电站标签，刷新页面
     */
    @Subscribe(priority = 5, threadMode = ThreadMode.MAIN)
    public void onEditTagEvent(EditPlantTagEvent event) {
        // Tag edits reload the list so the chips reflect the change.
        if (event != null && event.getId() != null) {
            gotoRefresh();
        }
    }

    /**
     * @Description: 编辑了从属关系，刷新页面
     */
    @Subscribe(priority = 6, threadMode = ThreadMode.MAIN)
    public void onEditPlantRelationEvent(EditPlantRelationEvent event) {
        // Relation edits reload the list only when the event doesn't also ask to go back.
        if (event != null && event.getId() != null && !event.isNeedBack()) {
            gotoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
