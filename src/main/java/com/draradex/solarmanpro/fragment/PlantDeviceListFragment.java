/*
 * Shows one plant's devices of the chosen type in a pull-to-refresh list, loading them 20 at a
 * time from the plant service and drawing each row with one of eleven row classes. A reload runs
 * from onUpdate through gotoRefresh to the header refresh and doGetDeviceList(true), whose reply
 * replaces the adapter's list, while a pull-up calls doGetDeviceList(false) to append the next
 * page. These calls share pageIndex and curDeviceType, and setCurDeviceType must set a type other
 * than ALL before any request is sent. Tapping a row opens the device screen, and a meter row's
 * config view opens meter configuration.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.activity.MeterConfigMainActivity;
import com.draradex.solarmanpro.activity.PlantDeviceListActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter_;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

public class PlantDeviceListFragment extends AbstractFragment<PlantDeviceListActivity> {

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    /**
     * Set to mode BOTH, so a pull from the top reloads page 1 and a pull from the bottom loads the
     * next page.
     */
    @BindView(R.id.lvDevice)
    PullToRefreshListView lvDevice;

    /**
     * Holds the rows shown; each reply hands it a whole list through setDatas instead of changing
     * its current list in place.
     */
    private Adapter mAdapter;
    /**
     * Built in initView and built again in doGetDeviceList if it is still null there.
     */
    private PlantServiceImpl plantService;

    /**
     * Starts as ALL, and while it is ALL or null doGetDeviceList sends no request and only closes
     * the refresh indicator.
     */
    private DeviceType curDeviceType = DeviceType.ALL;

    /**
     * One-based page number of the next page to request. A pull-down's reply resets it to 1, and
     * each non-null response advances it by one.
     */
    private int pageIndex = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plant_device_list_fragment, container, false);
        // Binding must come before initView, which uses lvDevice straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // The service and the adapter are both built on the host activity mPActivity.
        plantService = new PlantServiceImpl(mPActivity);

        mAdapter = new Adapter(mPActivity);

        lvDevice.setAdapter(mAdapter);

        // The empty view with its message is set only when build returns one; otherwise the list
        // has no empty view.
        ListEmptyView empty = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (empty != null) {
            empty.updateTv(getResources().getString(R.string.plant_device_list_text2));
            lvDevice.setEmptyView(empty);
        }

        lvDevice.setMode(PullToRefreshBase.Mode.BOTH);

        lvDevice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down starts again from page 1.
                doGetDeviceList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up asks for page pageIndex and appends its rows after the ones already
                // shown.
                doGetDeviceList(false);
            }
        });

        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the inner permission named by this code a tap only shows a toast and
                // opens nothing.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
                    ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                } else {
                    // the pull-to-refresh header takes list position 0
                    if (mAdapter != null && mAdapter.getItem(position - 1) != null) {
                        // For example, tapping the first device gives position 1 and so adapter
                        // item 0.
                        PlantDeviceListRetBean.DataBean bean = (PlantDeviceListRetBean.DataBean) mAdapter.getItem(position - 1);
                        if (bean != null) {
                            // The device and its parent are passed by id, with both type values
                            // turned into device types before the device screen opens.
                            DeviceMainNewActivity.startFrom(mPActivity, bean.getId(), bean.getSiteId(), DeviceHelper.parseDeviceTypeByTypeValue(bean.getType()), bean.getParentDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(bean.getParentDeviceType()));
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onUpdate() {
        super.onUpdate();

        // Reloads only once the host activity is set, since the load reads the search key from it
        // and the reply runs against it.
        if (mPActivity != null) {
            gotoRefresh();
        }
    }


    /**
     * Loads one page of devices of curDeviceType matching the activity's search key: with
     * isRefresh page 1 replaces the list, otherwise page pageIndex is appended after the current
     * rows.
     */
    private void doGetDeviceList(final boolean isRefresh) {
        if (mPActivity == null || curDeviceType == null || curDeviceType == DeviceType.ALL) {
            // A pull has already opened the refresh indicator, and no request will run to close it
            // in onFinish, so it is closed 200 ms later on this thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lvDevice.onRefreshComplete();
                }
            }, 200);
            return;
        }

        // The search key is read again on every load, so a changed search takes effect on the next
        // pull or reload.
        String curSearchKey = mPActivity.getSearchKey();
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // Asks for 20 devices per page sorted ascending by device_sn; a refresh always requests
        // page 1 whatever pageIndex holds.
        plantService.getPlantDeviceList(curDeviceType.getTypeValue(), curSearchKey, isRefresh ? 1 : pageIndex, 20, "ASC", "device_sn", false).subscribe(new CommonSubscriber<PlantDeviceListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantDeviceListRetBean notifyBean) {
                if (isRefresh) {
                    // Trace: pageIndex starts at 1; a refresh asks for page 1, its reply resets
                    // the index to 1 and raises it to 2; the next pull-up asks for page 2 and
                    // leaves 3.
                    pageIndex = 1;
                }
                List<PlantDeviceListRetBean.DataBean> data = new ArrayList<>();

                if (notifyBean != null && notifyBean.getData() != null) {
                    pageIndex++;

                    if (isRefresh) {
                        // On a refresh the reply's own list becomes the adapter data, dropping
                        // every earlier row.
                        data = notifyBean.getData();
                    } else {
                        if (notifyBean.getData().isEmpty()) {
                            // getResources throws when the fragment is not attached to its
                            // activity, hence the isAdded check; the toast itself is shown on the
                            // application context.
                            if (isAdded()) {
                                ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                            }

                            // An empty next page leaves the adapter as it was; only the toast
                            // reports it.
                            return;
                        }

                        if (mAdapter != null && mAdapter.getDatas() != null) {
                            // Existing rows are copied in first so the new page lands after them
                            // in the fresh list.
                            data.addAll(mAdapter.getDatas());
                        }

                        data.addAll(notifyBean.getData());
                    }
                } else {
                    // A reply without data leaves data empty, so a refresh clears the list while a
                    // pull-up keeps the rows already shown.
                    if (!isRefresh && mAdapter != null && mAdapter.getDatas() != null) {
                        data.addAll(mAdapter.getDatas());
                    }
                }

                if (mAdapter != null) {
                    // Rows are redrawn from this list, each through the row class its view type
                    // selects.
                    mAdapter.setDatas(data);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // Closes the indicator opened by the pull or by gotoRefresh once the request is
                // over.
                lvDevice.onRefreshComplete();
            }
        });
    }


    /**
     * Closes any refresh already running and then shows the header refreshing, which calls
     * onPullDownToRefresh and so reloads page 1.
     */
    private void gotoRefresh() {
        if (lvDevice.isRefreshing()) {
            lvDevice.onRefreshComplete();
        }

        lvDevice.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvDevice.setRefreshing();
    }


    /**
     * Only stores the type; nothing loads until onUpdate or a pull, and passing ALL or null makes
     * later loads do nothing but close the indicator.
     */
    public void setCurDeviceType(DeviceType type) {
        curDeviceType = type;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Multi-type list adapter in which view type indexes 0 to 10 each pick one row class and its
     * layout.
     */
    static class Adapter extends AbsMultiTypeLvAdapter_<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        public Adapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int onGetTypeCount() {
            // Must stay equal to the number of cases in onCreateItemView, which covers indexes 0
            // through 10.
            return 11;
        }

        @Override
        protected AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> onCreateItemView(int viewType) {
            switch (viewType) {
                case 0:
                    return AbsLvItemView.build(getPActivity(), InverterLvItem.class, R.layout.plant_child_device_inverter_lv_item_layout);
                case 1:
                    return AbsLvItemView.build(getPActivity(), MeterLvItem.class, R.layout.plant_child_device_meter_lv_item_layout);
                case 2:
                    return AbsLvItemView.build(getPActivity(), PvModuleLvItem.class, R.layout.plant_child_device_module_lv_item_layout);
                case 3:
                    return AbsLvItemView.build(getPActivity(), WeatherStationLvItem.class, R.layout.plant_child_device_weather_lv_item_layout);
                case 4:
                    return AbsLvItemView.build(getPActivity(), CollectorLvItem.class, R.layout.plant_child_device_collector_lv_item_layout);
                case 5:
                    return AbsLvItemView.build(getPActivity(), MicroInverterLvItem.class, R.layout.plant_child_device_micro_inverter_lv_item_layout);
                case 6:
                    return AbsLvItemView.build(getPActivity(), CombinerBoxLvItem.class, R.layout.plant_child_device_combiner_box_lv_item_layout);
                case 7:
                    return AbsLvItemView.build(getPActivity(), RepeaterLvItem.class, R.layout.plant_child_device_repeater_lv_item_layout);
                case 8:
                    return AbsLvItemView.build(getPActivity(), BatteryLvItem.class, R.layout.plant_child_device_battery_lv_item_layout);
                case 9:
                    return AbsLvItemView.build(getPActivity(), DtuLvItem.class, R.layout.plant_child_device_dtu_lv_item_layout);
                case 10:
                    return AbsLvItemView.build(getPActivity(), CommonLvItem.class, R.layout.plant_child_device_common_lv_item_layout);
                // Any index beyond the eleven cases gets no row view.
                default:
                    return null;
            }
        }
    }


    /**
     * Inverter row showing name, serial number, status icon and text, power, day energy and the
     * network line.
     */
    static class InverterLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvPower)
        SubTextView tvPower;
        @BindView(R.id.tvDayEnergy)
        SubTextView tvDayEnergy;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public InverterLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills every view from entity, passing the inverter type
         * label to formatStr together with the name.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text1)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            // The device state is converted to an int and mapped to both the status icon and the
            // status text, so both show the same state.
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            // Power and day energy come from the generation power and generation fields, formatted
            // by PlantHelper for the activity.
            tvPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, entity.getGenerationPower()));
            tvDayEnergy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, entity.getGeneration()));
            // The network line is the template resource filled with the formatted system name.
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_inverter_text3), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Meter row that adds a configuration status text and a config view to the common fields; the
     * config view's click reaches onConfig.
     */
    static class MeterLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvConfigStatus)
        SubTextView tvConfigStatus;
        @BindView(R.id.tvConfig)
        SubTextView tvConfig;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public MeterLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity, passing the meter type
         * label to formatStr with the name.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text5)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            // Any non-null config counts as configured and gets the configured text and color; a
            // null config gets the unconfigured text and color.
            if (entity.getConfig() != null) {
                tvConfigStatus.setText(getResources().getString(R.string.device_meter_config_type_2));
                tvConfigStatus.setTextColor(ContextCompat.getColor(mPActivity, R.color.meter_configured_color));
            } else {
                tvConfigStatus.setText(getResources().getString(R.string.device_meter_config_type_1));
                tvConfigStatus.setTextColor(ContextCompat.getColor(mPActivity, R.color.meter_unconfigured_color));
            }

            // The network line is the meter template filled with the formatted system name.
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_meter_text2), StringUtil.formatStr(entity.getSystemName())));
        }

        /**
         * Called through the debounced click listener that the row's binding puts on tvConfig.
         */
        @OnClick(R.id.tvConfig)
        void onConfig() {
            // Opens nothing when there is no entity or when its id or site id is null or empty.
            if (entity == null || entity.getId() == null || entity.getId().equals("") || entity.getSiteId() == null || entity.getSiteId().equals("")) {
                return;
            }

            // The current config is passed along, null for an unconfigured meter, together with
            // the serial number and name.
            MeterConfigMainActivity.startFrom(mPActivity, entity.getSiteId(), entity.getId(), entity.getSerialNumber(), entity.getName(), entity.getConfig());
        }
    }


    /**
     * PV module row with the same views as the inverter row.
     */
    static class PvModuleLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvPower)
        SubTextView tvPower;
        @BindView(R.id.tvDayEnergy)
        SubTextView tvDayEnergy;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public PvModuleLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity, passing the PV module type
         * label to formatStr with the name.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text16)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            // Unlike the inverter row, power and day energy come from the DC output total power
            // and daily power generation fields.
            tvPower.setText(PlantHelper.parsePlantDetailPowerStr(mPActivity, entity.getDcOutputTotalPower()));
            tvDayEnergy.setText(PlantHelper.parsePlantDetailEnergyStr(mPActivity, entity.getDailyPowerGeneration()));
            // The network line uses the module template filled with the formatted system name.
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_module_text3), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Weather station row with only the common fields: name, serial number, status icon and text,
     * and the network line.
     */
    static class WeatherStationLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public WeatherStationLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the weather station
         * type label and network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text4)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_weather_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Collector row with only the common fields and no power or energy views.
     */
    static class CollectorLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public CollectorLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the collector type
         * label and network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text18)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_collector_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Micro inverter row; unlike the inverter row it shows no power or day energy.
     */
    static class MicroInverterLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public MicroInverterLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the micro inverter
         * type label and network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text15)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_micro_inverter_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Combiner box row with only the common fields.
     */
    static class CombinerBoxLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public CombinerBoxLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the combiner box type
         * label and network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text2)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_combiner_box_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Repeater row with only the common fields.
     */
    static class RepeaterLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public RepeaterLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the repeater type
         * label and network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text14)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_repeater_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Battery row with only the common fields.
     */
    static class BatteryLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public BatteryLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the battery type label
         * and network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text3)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_battery_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * DTU row with only the common fields.
     */
    static class DtuLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public DtuLvItem(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Runs the base update first, then fills the views from entity with the DTU type label and
         * network template.
         */
        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            tvName.setText(StringUtil.formatStr(entity.getName(), getResources().getString(R.string.device_type_text13)));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_dtu_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }


    /**
     * Row built for view type 10, with only the common fields.
     */
    static class CommonLvItem extends AbsLvItemView<PlantDeviceListRetBean.DataBean, PlantDeviceListActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvStatus)
        SubTextView tvStatus;
        @BindView(R.id.tvNetWork)
        SubTextView tvNetWork;
        @BindView(com.draradex.localmode.fsy.R.id.ivMore)
        ImageView ivMore;

        public CommonLvItem(Context context, int resId) {
            super(context, resId);
        }

        @Override
        public void updateUi(int position, List<? extends PlantDeviceListRetBean.DataBean> group) {
            super.updateUi(position, group);

            // Unlike the other rows, the second argument to formatStr is a type name looked up
            // from the entity's own type value instead of a fixed label resource.
            tvName.setText(StringUtil.formatStr(entity.getName(), DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getType())));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState())));
            tvStatus.setText(StringUtil.formatStr(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState()))));

            // The network line uses the common template filled with the formatted system name.
            tvNetWork.setText(String.format(getResources().getString(R.string.plant_child_device_common_text1), StringUtil.formatStr(entity.getSystemName())));
        }
    }
}
