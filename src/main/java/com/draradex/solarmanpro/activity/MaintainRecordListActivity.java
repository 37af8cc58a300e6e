/*
 * Shows a paged, pull-to-refresh list of maintenance records and lets the user open, add or search
 * records from it. initView wires the list, its adapter and its listeners, then starts the first
 * load through gotoRefresh, which fires the pull-down handler. Pull-down calls doGet(true) for
 * page one, and pull-up calls doGet(false) for the page held in pageIndex. doGet's callback
 * rebuilds the adapter's list, replacing it on a refresh and appending to it on a load-more, and
 * pageIndex is the state both paths share. An edit event from elsewhere re-runs the refresh, and
 * LvItem renders each record row.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.event.EditMaintainRecordEvent;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.PileLayout;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainRecordListActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(com.draradex.configlib.R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.lvRecord)
    PullToRefreshListView lvRecord;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    private Adapter mAdapter;

    private OperationServiceImpl operationService;

    /**
     * Next page number a pull-up requests. Pages are 1-based, so after a refresh of page 1 that
     * returns data it is 2, and each load-more that returns data moves it on by one.
     */
    private int pageIndex = 1;

    public static void startFrom(Activity from) {
        AppUtil.startActivity_(from, MaintainRecordListActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_list_activity);
        ButterKnife.bind(this);

        ActivityManager.getStackManager().pushActivity(this);

        // This registration is matched by unregister in onDestroy, and without it
        // onEditMaintainEvent would never be delivered.
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        // The same permission string also gates onAdd. INVISIBLE keeps the button's space in the
        // title bar.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A4")) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.INVISIBLE);
        }

        operationService = new OperationServiceImpl(mPActivity);

        // BOTH enables pull-down (reload) and pull-up (next page) on the one list.
        lvRecord.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new Adapter(mPActivity);
        lvRecord.setAdapter(mAdapter);

        // build may return null, and in that case the list simply has no empty view.
        ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (emptyView != null) {
            emptyView.updateTv(getResources().getString(R.string.maintain_record_list_text2));
            lvRecord.getRefreshableView().setEmptyView(emptyView);
        }

        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a record needs its own permission, which is checked on every tap rather
                // than once.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A5")) {
                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
                    return;
                }

                if (mAdapter != null) {
                    // The listener's position runs one ahead of the adapter's indexes, so position
                    // 1 is data item 0. A record without an id is not opened.
                    if (mAdapter.getItem(position - 1) != null) {
                        MaintainRecordListRetBean.DataBean dataBean = (MaintainRecordListRetBean.DataBean) mAdapter.getItem(position - 1);
                        if (dataBean != null) {
                            if (dataBean.getId() != null) {
                                MaintainRecordMainActivity.startFrom(mPActivity, dataBean.getId(), dataBean.getName());
                            }
                        }
                    }
                }
            }
        });

        lvRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A reload always fetches the first page again.
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load-more asks for pageIndex, the page after the last one that returned data.
                doGet(false);
            }
        });

        // The first load goes through the same pull-down path, so the refresh indicator shows
        // while page one loads.
        gotoRefresh();
    }

    private void doGet(boolean isRefresh) {
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        // Requests pages of 20. A refresh always asks for page 1 regardless of pageIndex, while a
        // load-more uses it.
        operationService.getMaintainRecordList("", isRefresh ? 1 : pageIndex, 20, false).subscribe(new CommonSubscriber<MaintainRecordListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(MaintainRecordListRetBean retBean) {
                // Resetting before the increment below leaves pageIndex at 2 after a refresh, for
                // example after several load-mores had raised it to 5.
                if (isRefresh) {
                    pageIndex = 1;
                }
                // A fresh list is built each time and handed to the adapter. On a refresh it holds
                // just the new page; on a load-more it holds the current items followed by the new
                // ones, so 20 shown plus 20 fetched gives 40.
                List<MaintainRecordListRetBean.DataBean> data = new ArrayList<>();

                if (retBean != null && retBean.getData() != null) {
                    pageIndex += 1;

                    if (isRefresh) {
                        data = retBean.getData();
                    } else {
                        // An empty extra page only shows a toast and returns early, so the adapter
                        // keeps the rows it already has.
                        if (retBean.getData().isEmpty()) {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                            return;
                        } else {
                            if (mAdapter != null && mAdapter.getDatas() != null) {
                                data.addAll(mAdapter.getDatas());
                            }
                            data.addAll(retBean.getData());
                        }
                    }
                } else {
                    // With no data in the body, a refresh leaves data empty and clears the list,
                    // while a load-more sets the existing items again unchanged.
                    if (!isRefresh && mAdapter != null && mAdapter.getDatas() != null) {
                        data.addAll(mAdapter.getDatas());
                    }
                }

                if (mAdapter != null) {
                    mAdapter.setDatas(data);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // Stops the pull indicator once the request ends, so the list can take the next
                // pull.
                lvRecord.onRefreshComplete();
            }
        });
    }

    /**
     * Ends any refresh already in progress first, then forces a pull-from-start refresh.
     * setRefreshing fires onPullDownToRefresh, which reloads the first page.
     */
    private void gotoRefresh() {
        if (lvRecord.isRefreshing()) {
            lvRecord.onRefreshComplete();
        }
        lvRecord.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvRecord.setRefreshing();
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        // Re-checks the add permission even though the button is hidden without it, which guards
        // the call itself.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A4")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }

        MaintainRecordEditMainActivity.startFromByAdd(mPActivity);
    }

    @OnClick(R.id.tvSearch)
    void toSearch() {
        MaintainRecordSearchActivity.startTo(mPActivity, MaintainRecordSearchActivity.ToWhat.MAINTAIN_LIST);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate, so a destroyed activity no longer receives edit
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because gotoRefresh touches the list view. Any event carrying a
     * record id reloads the list from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEditMaintainEvent(EditMaintainRecordEvent event) {
        if (event != null) {
            if (event.getId() != null) {
                gotoRefresh();
            }
        }
    }

    /**
     * Renders one maintenance record into a list row: its name, its system type, the object it
     * concerns, the assigned people with up to three avatars, and the last-modified time.
     */
    static class LvItem extends AbsLvItemView<MaintainRecordListRetBean.DataBean, MaintainRecordListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSystem)
        SubTextView tvSystem;
        @BindView(R.id.tvObject)
        SubTextView tvObject;
        @BindView(R.id.tvPerson)
        SubTextView tvPerson;
        @BindView(R.id.tvDate)
        SubTextView tvDate;
        @BindView(R.id.pileLayout)
        PileLayout pileLayout;

        public LvItem(Context ctx, int viewType) {
            super(ctx, viewType);
        }

        @Override
        public void updateUi(int position, List<? extends MaintainRecordListRetBean.DataBean> datas) {
            // The base update runs first, and every field below is read from entity.
            super.updateUi(position, datas);

            tvName.setText(StringUtil.formatStr(entity.getName()));
            tvSystem.setText(StringUtil.formatStr(entity.getSystemTypeName()));

            // Each field starts as "--" and is overwritten only when its data is present, so a
            // missing value never leaves earlier text in place.
            tvObject.setText("--");
            // Object type 1 shows the first device's name and serial number together with the
            // device count; three devices give the first one's label and 3. Any other type shows
            // the first object name.
            if (StringUtil.getIntValue(entity.getObjectType()) == 1) {
                if (entity.getDeviceDetailList() != null) {
                    if (!entity.getDeviceDetailList().isEmpty()) {
                        MaintainRecordListRetBean.DataBean.DeviceDetailListBean deviceDetailListBean = entity.getDeviceDetailList().get(0);

                        String objName = StringUtil.formatStr(deviceDetailListBean.getName(), DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, deviceDetailListBean.getType()));
                        String sn = StringUtil.formatStr(deviceDetailListBean.getSerialNumber());
                        objName = objName + " " + sn;
                        objName = StringUtil.formatStr(objName);

                        tvObject.setText(String.format(getResources().getString(R.string.maintain_record_list_text6), objName, entity.getDeviceDetailList().size()));
                    }
                }
            } else {
                if (entity.getObjectNameList() != null) {
                    if (!entity.getObjectNameList().isEmpty()) {
                        tvObject.setText(StringUtil.formatStr(entity.getObjectNameList().get(0)));
                    }
                }
            }
            tvPerson.setText("--");
            if (entity.getPersonIds() != null) {
                if (!entity.getPersonIds().isEmpty()) {
                    if (entity.getPersonNames() != null) {
                        if (!entity.getPersonNames().isEmpty()) {
                            tvPerson.setText(String.format(getResources().getString(R.string.maintain_record_list_text7), StringUtil.formatStr(entity.getPersonNames().get(0)), entity.getPersonIds().size()));
                        }
                    }

                    // Avatars appear only when person ids exist. removeAllViews clears those added
                    // by an earlier update, so repeated updates don't stack them.
                    pileLayout.setVisibility(View.VISIBLE);
                    pileLayout.removeAllViews();

                    int size = MeasureUtil.dip2px(mPActivity, 30);
                    ViewGroup.MarginLayoutParams childParam = new ViewGroup.MarginLayoutParams(size, size);
                    int maxSize = 3;
                    // Caps the avatar count at three: 5 people give 3 avatars, and 2 give 2.
                    maxSize = entity.getPersonIds().size() > maxSize ? 3 : entity.getPersonIds().size();
                    for (int index = 0; index < maxSize; index += 1) {
                        String path = "";
                        // Photos are matched to people by index. With fewer photos than people,
                        // the later avatars keep the initial path.
                        if (entity.getPersonPhotos() != null) {
                            if (entity.getPersonPhotos().size() > index) {
                                path = entity.getPersonPhotos().get(index);
                            }
                        }
                        CircleImageView civ = new CircleImageView(mPActivity);
                        civ.setBorderColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.image_border_gray));
                        civ.setBorderWidth(MeasureUtil.dip2px(mAppContext, 1));
                        civ.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The same portrait image serves as the placeholder while loading and as
                        // the error image if loading fails.
                        Glide.with(mAppContext).load(path).placeholder(R.mipmap.ic_c_user_portrait).error(R.mipmap.ic_c_user_portrait).into(civ);
                        pileLayout.addView(civ, childParam);
                    }
                } else {
                    tvPerson.setText("--");
                    pileLayout.setVisibility(View.GONE);
                }
            } else {
                tvPerson.setText("--");
                pileLayout.setVisibility(View.GONE);
            }

            StringUtil.isStringValueValid(entity.getTimezone());
            // The time is shown in the zone saved in shared preferences under the
            // business-timezone key, and falls back to the device default when that value is not
            // valid.
            String timezone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            TimeZone timeZone = StringUtil.isStringValueValid(timezone) ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
            if (timeZone == null) {
                timeZone = TimeZone.getDefault();
            }
            // A missing modification date is passed as 0.
            long lastModifiedDate = entity.getLastModifiedDate() != null ? entity.getLastModifiedDate().longValue() : 0;
            tvDate.setText(String.format(getResources().getString(R.string.maintain_record_list_text8), DateTimeUtil.parseSecond2DateStrWithUTCStr(lastModifiedDate, "yyyy/MM/dd HH:mm", timeZone)));
        }
    }

    /**
     * Single-view-type adapter that hands LvItem and the row layout to its base.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<MaintainRecordListRetBean.DataBean, MaintainRecordListActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.maintain_record_lv_item_layout);
        }
    }
}
