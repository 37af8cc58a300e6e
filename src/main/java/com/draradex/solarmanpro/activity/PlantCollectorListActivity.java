/*
 * Shows the collectors of one plant in a pull-to-refresh list. The screen is opened through three
 * static entry points, which put a plant id or a plant-creation result, a timezone and permission
 * data into the launch extras. onCreate reads the extras and resolves plantId and a timezone;
 * initView then sets auto-discovery or manual mode and starts the first load. Loads run through
 * the refresh listener into doGetCollector and updateList, and gotoRefresh starts one from code. A
 * successful delete, an OK result for request 43 and a matching AddCollectorEvent each trigger
 * another refresh. The list rows read isNeedAuto and isCanDeleteDevice to decide what they show
 * and allow.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.AddCollectorEvent;
import com.draradex.solarmanpro.event.AddDeviceEvent;
import com.draradex.solarmanpro.event.RemoveCollectorEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCreateRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantGatewayListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantCollectorListActivity extends AbstractActivity {



    /**
     * True unless the screen was opened by startFromManual. When false, the add button is hidden,
     * the tips are shown, auto-discovered items are dropped from the list, deletion is turned off,
     * and row taps open child-device adding.
     */
    private boolean isNeedAuto = true; // 自动发现入口
    /**
     * When this is empty or null, doGetCollector and both delete methods return without doing
     * anything.
     */
    private String plantId; // 电站id
    /**
     * Set only by startFrom. When present, onCreate replaces plantId and plantTimezone with its id
     * and region timezone, and in auto mode it switches the title text.
     */
    private PlantCreateRetBean createRetBean; // 创建电站返回

    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;
    /**
     * Computed from permissions in initView and forced to false in manual mode. Each row reads it
     * to show its delete text, and it is checked again before a delete.
     */
    private boolean isCanDeleteDevice = true;


    /**
     * Taken from the extras, or from the creation result's region, which overrides them. If still
     * null, it comes from the saved business timezone or the device default, so it is set once
     * onCreate ends.
     */
    private TimeZone plantTimezone; // 时区

    private PlantServiceImpl plantService;
    private Adapter mAdapter;
    /**
     * Only startFromPlant sets this, to ADD_COLLECTOR_TO_PLANT. The other entry points leave it
     * null, and onAdd treats null as the create-plant path.
     */
    private ScanCollectorActivity.ActionType actionType;

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(R.id.lvCollector)
    PullToRefreshListView lvCollector;
    @BindView(R.id.tvTips)
    SubTextView tvTips;

    /**
     * 入口选择设备添加1
     *
     * @param activity
     */
    public static void startFrom(Activity activity, PlantCreateRetBean createRetBean) {
        // Only the creation result is passed. onCreate derives the plant id and timezone from it,
        // and the screen stays in auto mode with no actionType.
        Bundle bundle = new Bundle();
        bundle.putParcelable("plantInfo", createRetBean);
        AppUtil.startActivity_(activity, PlantCollectorListActivity.class, bundle);
    }

    /**
     * 入口选择设备添加2
     *
     * @param activity
     */
    public static void startFromPlant(Activity activity, String plantId, TimeZone timeZone,
                                      RelationEntity relationEntity,
                                      List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("actionType", ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT);
        bundle.putSerializable("plantTimezone", timeZone);
        bundle.putParcelable("relationEntity", relationEntity);
        // The caller must pass an ArrayList; any other List implementation makes this cast throw
        // ClassCastException.
        bundle.putParcelableArrayList("roleCodeList", (ArrayList<? extends Parcelable>) roleCodeList);
        AppUtil.startActivity_(activity, PlantCollectorListActivity.class, bundle);
    }




    /**
     * 入口手动添加设备
     *
     * @param activity
     */
    public static void startFromManual(Activity activity, String plantId, TimeZone timeZone,
                                      RelationEntity relationEntity,
                                       List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        // Clearing isNeedAuto is what puts the screen into manual mode; no actionType is set by
        // this entry point.
        bundle.putBoolean("isNeedAuto", false);
        bundle.putSerializable("plantTimezone", timeZone);
        bundle.putParcelable("relationEntity", relationEntity);
        bundle.putParcelableArrayList("roleCodeList", (ArrayList<? extends Parcelable>) roleCodeList);
        AppUtil.startActivity_(activity, PlantCollectorListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_collector_list_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Registering lets onAddCollectorEvent receive posts; the matching unregister happens in
        // onDestroy.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            createRetBean = bundle.getParcelable("plantInfo");
            // Defaults to empty when the key is absent; a creation result read below replaces it.
            plantId = bundle.getString("plantId", "");
            isNeedAuto = bundle.getBoolean("isNeedAuto", true);
            actionType = (ScanCollectorActivity.ActionType) bundle.getSerializable("actionType");
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");

        }

        // When a creation result was passed, its id wins over any plantId extra. Its region
        // timezone, if given, wins over the timezone extra.
        if (createRetBean != null) {
            plantId = createRetBean.getId();
            if (createRetBean.getRegion() != null) {
                if (createRetBean.getRegion().getTimezone() != null) {
                    plantTimezone = TimeZone.getTimeZone(createRetBean.getRegion().getTimezone());
                }
            }
        }

        if (plantTimezone == null) {
            // An empty or invalid saved value falls back to the device's default timezone.
            String timezoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            if (StringUtil.isStringValueValid(timezoneStr)) {
                plantTimezone = TimeZone.getTimeZone(timezoneStr);
            } else {
                plantTimezone = TimeZone.getDefault();
            }
            if (plantTimezone == null) {
                plantTimezone = TimeZone.getDefault();
            }
        }

        initView();
    }

    private void initView() {
        // Deletion requires the permission codes checked against this plant's relation and role
        // codes. Without that permission the rows hide their delete text.
        isCanDeleteDevice=PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A10",
                relationEntity, roleCodeList,"OP/A6");
        if (isNeedAuto) {
            ((View) btnAdd.getParent()).setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.plant_collector_list_activity_text1));
            tvTips.setVisibility(View.GONE);
            if (createRetBean!=null){
                tvTitle.setText(getResources().getString(R.string.plant_collector_list_activity_text6));
            }

        } else {
            ((View) btnAdd.getParent()).setVisibility(View.INVISIBLE);
            tvTitle.setText(getResources().getString(R.string.plant_collector_list_activity_text4));
            tvTips.setVisibility(View.VISIBLE);
            // Manual mode never allows deletion, whatever the permission check returned.
            isCanDeleteDevice=false;
        }


        plantService = new PlantServiceImpl(mPActivity);
        mAdapter = new Adapter(mPActivity);

        // Only a pull down from the top triggers a refresh; the list has no load-more at the
        // bottom.
        lvCollector.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvCollector.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvCollector.setAdapter(mAdapter);

        // 点击条目（手动添加入口）进入子设备添加
        lvCollector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mAdapter) {
                    // The list position counts one row ahead of the data, so position - 1 is the
                    // adapter index. For example, a tap on position 1 selects the first collector.
                    if (mAdapter.getItem(position - 1) != null) {
                        PlantGatewayListRetBean.CommonBean item = (PlantGatewayListRetBean.CommonBean) mAdapter.getItem(position - 1);
                        if (item != null) {
                            // Row taps act only in manual mode, where they open child-device
                            // adding for the tapped collector's serial number.
                            if(!PlantCollectorListActivity.this.isNeedAuto){
                                DeviceAddMethodActivity.start4ChildDevice(mPActivity, plantId,
                                        plantTimezone, item.getSn(),item);
                            }
                        }
                    }
                }
            }
        });

        lvCollector.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doGetCollector();
            }
        });

        // Starts the first load as soon as the views and listeners are set up.
        gotoRefresh();
    }

    //获取采集器

    private void doGetCollector() {
        // With no plant id there is nothing to fetch. plantService is created here if it does not
        // exist yet.
        if (plantId == null || plantId.equals("")) return;
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.getPlantGatewayList(plantId, false).subscribe(new CommonSubscriber<PlantGatewayListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantGatewayListRetBean plantGatewayListRetBean) {
                if (plantGatewayListRetBean != null) {
                    // A null result body leaves the current list unchanged.
                    updateList(plantGatewayListRetBean.getCommon());
                }
            }

            @Override
            protected void onErrorReturn(int errorCode, PlantGatewayListRetBean baseRetBean) {
                super.onErrorReturn(errorCode, baseRetBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh indicator once the request finishes.
                lvCollector.onRefreshComplete();
            }
        });
    }

    private void updateList(List<PlantGatewayListRetBean.CommonBean> list){
        // Auto mode shows every collector returned. Manual mode keeps only items not found by
        // auto-discovery; for example, three items with one auto-discovered leave two rows. In
        // manual mode a null or empty list becomes an empty list.
        if(isNeedAuto){
            mAdapter.setDatas(list);
        }else{
            List<PlantGatewayListRetBean.CommonBean> newList = new ArrayList<>();
            if (list != null && !list.isEmpty()){
                for (PlantGatewayListRetBean.CommonBean item : list){
                    if(!item.isAutoDiscovery()){
                        newList.add(item);
                    }
                }
            }
            mAdapter.setDatas(newList);
        }
    }

    /**
     * Asks for confirmation first. Only the positive button goes on to deleteCollector, and cancel
     * just closes the dialog. An empty plant id or serial number shows no dialog at all.
     */
    public void deleteCollectorPre(final String sn) {
        if (plantId == null || plantId.equals("")) return;
        if (sn == null || sn.equals("")) return;

        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_collector_list_activity_text3))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCollector(sn);
                    }
                }).setNegativeButton(getResources().getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    public void deleteCollector(String sn) {
        if (plantId == null || plantId.equals("")) return;
        if (sn == null || sn.equals("")) return;

        // The server call needs the serial as a number, so "1024" becomes 1024. Text that does not
        // parse keeps -1 and the method returns, and so does a negative number.
        long sn_long = -1;
        try {
            sn_long = Long.valueOf(sn);
        } catch (NumberFormatException e) {
            ExceptionUtil.handleException(e);
        }

        if (sn_long < 0) { // 传参错误
            return;
        }

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        List<Long> longList = new ArrayList<>();
        longList.add(sn_long);
        // The serial is sent as a one-element list. On success, a RemoveCollectorEvent for this
        // plant is posted on the default bus and this list reloads.
        plantService.deleteCollectorFromPlant(plantId, longList, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                // 发送移除事件
                RemoveCollectorEvent event = new RemoveCollectorEvent(plantId, "");
                EventBus.getDefault().post(event);

                gotoRefresh();
            }

            @Override
            protected void onErrorReturn(int errorCode, BaseRetBean baseRetBean) {
                super.onErrorReturn(errorCode, baseRetBean);
            }
        });
    }

    private void gotoRefresh() {
        // A refresh that is already running is completed first, so setRefreshing starts a new one.
        // The refresh listener set in initView then calls doGetCollector.
        if (lvCollector.isRefreshing()) {
            lvCollector.onRefreshComplete();
        }
        lvCollector.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvCollector.setRefreshing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request code 43 is handled. It posts an AddDeviceEvent for
            // this plant and reloads the list.
            if (requestCode == 43) {
                // 发送添加事件
                AddDeviceEvent event = new AddDeviceEvent(plantId, "",
                        "");
                EventBus.getDefault().post(event);
                gotoRefresh();
            }
        }
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        // Records an analytics event before choosing where to navigate.
        TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                "A2202-\u70b9\u51fb+\u53f7");

        // When adding to an existing plant, the plain scan screen opens only if the list already
        // has collectors. An empty list, or any other entry point, opens the scan flow used when
        // creating a plant.
        if (actionType != null && actionType == ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT) {
            if (mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()) { // 还没有采集器
                ScanCollectorActivity.startFromByCreatePlant(mPActivity, plantId, plantTimezone);
            } else {
                ScanCollectorActivity.startFrom(mPActivity, plantId, actionType, plantTimezone);
            }
        } else {
            ScanCollectorActivity.startFromByCreatePlant(mPActivity, plantId, plantTimezone);
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668",
                "A2201-\u663e\u793a\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668\u754c\u9762");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch the list directly. Only events whose id equals
     * plantId cause a reload.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onAddCollectorEvent(AddCollectorEvent event) {
        if (event != null && event.getId() != null) {
            if (event.getId().equals(plantId)) {
                gotoRefresh();
            }
        }
    }

    /**
     * Inflates each row from the collector item layout as an LvItem bound to this activity's data
     * list.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantGatewayListRetBean.CommonBean, PlantCollectorListActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.plant_collector_list_item_layout);
        }

    }

    /**
     * One collector row. Its entity and mPActivity come from the base class and drive what
     * updateUi shows and what onDelete does.
     */
    static class LvItem extends AbsLvItemView<PlantGatewayListRetBean.CommonBean, PlantCollectorListActivity> {
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvDelete)
        SubTextView tvDelete;
        @BindView(R.id.dividerLine)
        View dividerLine;


        public LvItem(Context context, int viewRes) {
            super(context, viewRes);
        }

        @Override
        public void updateUi(int position, List<? extends PlantGatewayListRetBean.CommonBean> list) {
            super.updateUi(position, list);

            tvSn.setText(StringUtil.formatStr(entity.getSn()));

            // INVISIBLE keeps the delete text's space in the row when deletion is not allowed.
            tvDelete.setVisibility((mPActivity!=null && ((PlantCollectorListActivity)mPActivity).isCanDeleteDevice)? View.VISIBLE : View.INVISIBLE);

            // The last row hides its divider. With three items, position 2 has none while
            // positions 0 and 1 show one.
            if (position == list.size() - 1) {
                dividerLine.setVisibility(View.INVISIBLE);

            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }

        }

        @OnClick(R.id.tvDelete)
        void onDelete() {
            if (mPActivity != null) {
                // The permission is checked again here. The device id is passed as the serial that
                // deleteCollectorPre and deleteCollector expect.
                if (entity != null && ((PlantCollectorListActivity)mPActivity).isCanDeleteDevice) {
                    mPActivity.deleteCollectorPre(entity.getDeviceId());
                }
            }
        }

    }
}
