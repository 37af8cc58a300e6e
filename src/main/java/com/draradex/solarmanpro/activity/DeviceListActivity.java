/*
 * Shows a paged list of devices. The filter comes from the launch extras, or starts empty for the
 * app language, and doGet sends it with a page number, a page size of 20 and a sort order on
 * updateTime. Pulling down, changing the sort or confirming a filter reloads page 1 and replaces
 * the rows; pulling up asks for pageIndex and appends. The drawer's filter cards are handed
 * filterBean when opened, edited in DeviceListConditionFilterViewManager, and copied back to
 * filterBean only on confirm. Tapping a row opens that device's main page.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.manager.DeviceListConditionFilterViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * All devices the user can see, 20 a page, newest or oldest data first, narrowed by the
 * status/type filter cards in the right drawer.
 */
public class DeviceListActivity extends AbstractActivity {

    /**
     * An empty bundle carries no "filter", so onCreate builds a fresh request bean.
     */
    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, DeviceListActivity.class, new Bundle());
    }

    /**
     * Opens the list already narrowed by the given filter (the business page's status cards).
     */
    public static void startFrom(Activity activity, GetDeviceListReqBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter", bean);
        AppUtil.startActivity_(activity, DeviceListActivity.class, bundle);
    }

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.lvDevice)
    PullToRefreshListView lvDevice;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.tvSort)
    SubTextView tvSort;
    @BindView(R.id.lySort)
    LinearLayout lySort;
    @BindView(R.id.tvCondition)
    SubTextView tvCondition;
    @BindView(R.id.lyFilter)
    LinearLayout lyFilter;
    @BindView(R.id.lyCondition)
    LinearLayout lyCondition;
    @BindView(R.id.lyFilterList)
    LinearLayout lyFilterList;
    @BindView(R.id.tvClear)
    SubTextView tvClear;
    @BindView(com.draradex.localmode.fsy.R.id.tvConfirm)
    SubTextView tvConfirm;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(com.draradex.configlib.R.id.lyRight)
    RelativeLayout lyRight;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * The current filter; it is sent with every list request and read by the condition bar and the
     * drawer.
     */
    private GetDeviceListReqBean filterBean;
    /**
     * False sends "DESC", so the first load shows the most recently updated devices first.
     */
    private boolean sortAsc = false;
    /**
     * The next page a pull-up will request; doGet moves it on only after a page comes back with
     * rows.
     */
    private int pageIndex = 1;
    private DeviceServiceImpl deviceService;
    private Adapter mAdapter;
    private DeviceListConditionFilterViewManager filterViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list_activity);
        ActivityManager.getStackManager().pushActivity(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterBean = bundle.getParcelable("filter");
        }
        // Covers both a bundle without "filter" and no extras at all.
        if (filterBean == null) {
            filterBean = new GetDeviceListReqBean(AppUtil.getLan(mPActivity));
        }
        initView();
    }

    private void initView() {
        deviceService = new DeviceServiceImpl(mPActivity);
        filterViewManager = new DeviceListConditionFilterViewManager(mPActivity);
        mAdapter = new Adapter(mPActivity);
        lvDevice.setAdapter(mAdapter);
        // BOTH turns on pull-down (page 1, replace) and pull-up (next page, append) through the
        // listener below.
        lvDevice.setMode(PullToRefreshBase.Mode.BOTH);
        lvDevice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<android.widget.ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                doGet(false);
            }
        });
        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header takes list position 0
                DeviceListRetBean.DataBean item = mAdapter.getItem(position - 1);
                // Rows without a device id are ignored; the raw device type and parent device type
                // values are parsed into types before launch.
                if (item != null && StringUtil.isStringValueValid(item.getDeviceId())) {
                    DeviceMainNewActivity.startFrom(mPActivity, item.getDeviceId(), item.getSiteId(),
                            DeviceHelper.parseDeviceTypeByTypeValue(item.getDeviceType()),
                            item.getParDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()));
                }
            }
        });
        // The sort label and condition bar are set before the first request, so they match what
        // doGet sends.
        updateSortUI();
        updateConditionUI();
        doGet(true);
    }

    private void doGet(final boolean refresh) {
        // A refresh always asks for page 1, whatever pageIndex holds.
        deviceService.getDeviceList(refresh ? 1 : pageIndex, 20, sortAsc ? "ASC" : "DESC", "updateTime", filterBean)
                .subscribe(new CommonSubscriber<DeviceListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceListRetBean bean) {
                        // pageIndex is reset only once a refresh succeeds; the request itself
                        // already used page 1.
                        if (refresh) {
                            pageIndex = 1;
                        }
                        // A new list is built each time. On refresh it starts empty, so old rows
                        // are dropped; on pull-up it starts with the rows already shown. Example:
                        // 20 rows shown, pageIndex 2, page 2 returns 15, giving 35 rows and
                        // pageIndex 3.
                        List<DeviceListRetBean.DataBean> datas = new ArrayList<>();
                        if (!refresh && mAdapter.getDatas() != null) {
                            datas.addAll(mAdapter.getDatas());
                        }
                        if (bean != null && bean.getData() != null) {
                            datas.addAll(bean.getData());
                            // An empty page leaves pageIndex alone, so the next pull-up asks for
                            // the same page again. A null bean on refresh leaves the list empty.
                            if (!bean.getData().isEmpty()) {
                                pageIndex++;
                            }
                        }
                        mAdapter.setDatas(datas);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Ends the pull indicator, whichever direction started the load.
                        lvDevice.onRefreshComplete();
                    }
                });
    }

    private void updateSortUI() {
        // text2 labels ascending order and text1 descending.
        tvSort.setText(getResources().getString(sortAsc ? R.string.device_list_sort_text2 : R.string.device_list_sort_text1));
    }

    /**
     * The condition bar shows the active status and type filters, or hides when there are none.
     */
    private void updateConditionUI() {
        List<String> conditions = new ArrayList<>();
        if (filterBean.getDeviceState() != null) {
            // A state that cannot be read as a number falls back to DeviceStatus.ALL's code before
            // it is turned into text.
            conditions.add(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(filterBean.getDeviceState(), DeviceStatus.ALL.getStatus())));
        }
        if (filterBean.getDeviceType() != null) {
            conditions.add(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, filterBean.getDeviceType()));
        }
        // For example, a status and a type give two entries joined as "A, B". With neither, the
        // bar is hidden, though its text is still set to empty.
        lyCondition.setVisibility(conditions.isEmpty() ? View.GONE : View.VISIBLE);
        tvCondition.setText(android.text.TextUtils.join(", ", conditions));
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * The app has no device search screen; the search bar only leads to the filter drawer, where
     * the list is narrowed.
     */
    @OnClick(R.id.tvSearch)
    void toSearch() {
        onFilter();
    }

    @OnClick(R.id.lySort)
    void toSort() {
        // A new order invalidates the loaded pages, so the list is reloaded from page 1.
        sortAsc = !sortAsc;
        updateSortUI();
        doGet(true);
    }

    @OnClick(R.id.lyFilter)
    void onFilter() {
        // Reached from both the filter button and the search bar; the drawer opens from the END
        // edge.
        filterViewManager.manageConditionFilterCard(lyFilterList, filterBean);
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @OnClick(R.id.tvClear)
    void onClear() {
        // Only the manager's selection is cleared; filterBean, the condition bar and the list
        // change only on confirm.
        filterViewManager.clearFilter();
    }

    @OnClick(com.draradex.localmode.fsy.R.id.tvConfirm)
    void onConfirm() {
        // The manager's selection replaces filterBean as a whole, and then the bar and the list
        // are refreshed from it.
        filterBean = filterViewManager.getCurrentFilters();
        drawerLayout.closeDrawer(GravityCompat.END);
        updateConditionUI();
        doGet(true);
    }

    static class Adapter extends AbsSingleTypeLvAdapter<DeviceListRetBean.DataBean, DeviceListActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.device_conn_child_list_item_layout);
        }

        @Override
        protected AbsLvItemView<DeviceListRetBean.DataBean, DeviceListActivity> onCreateItemView() {
            // build may return null, so layout params are set only on an item that was made;
            // MATCH_PARENT width lets each row span the list.
            LvItem item = AbsLvItemView.build(getPActivity(), LvItem.class, R.layout.device_conn_child_list_item_layout);
            if (item != null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return item;
        }
    }

    static class LvItem extends AbsLvItemView<DeviceListRetBean.DataBean, DeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvUpdateDate)
        SubTextView tvUpdateDate;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends DeviceListRetBean.DataBean> items) {
            super.updateUi(position, items);
            // The name line shows the name of the device type.
            tvName.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())));
            tvSn.setText(StringUtil.formatStr(entity.getDeviceSn()));
            // The icon falls back to DeviceStatus.INACTIVATED's code when the state cannot be
            // read, while the text below uses getIntValue's one-argument default.
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState(), DeviceStatus.INACTIVATED.getStatus())));
            tvStatus.setText(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState())));
            // updateTime is formatted as yyyy/MM/dd HH:mm:ss in the phone's default time zone and
            // placed into device_list_activity_text3.
            tvUpdateDate.setText(String.format(getResources().getString(R.string.device_list_activity_text3),
                    DateTimeUtil.parseSecond2DateStrWithUTCStr(entity.getUpdateTime(), "yyyy/MM/dd HH:mm:ss", TimeZone.getDefault())));
        }
    }
}
