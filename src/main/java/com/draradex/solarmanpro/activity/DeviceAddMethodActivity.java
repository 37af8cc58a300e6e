/*
 * Lets the user choose how devices behind a collector are added, either automatic discovery or a
 * hand-picked list of child devices, and applies or returns that choice. Each of the three static
 * starters fixes the launch mode through requestCode 41, 42 or 43. onCreate reads the extras,
 * initView wires the switch and the device tiles, and checkIsAddMethod asks the server whether the
 * collector was already added by another account. dataBeanList is the shared state: the chosen
 * devices followed by one "+" tile, which opens DeviceAddChooseActivity; the chosen list comes
 * back through onActivityResult. Confirm or back then either posts the devices to the plant (mode
 * 43) or hands the result back in an Intent.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AddCollectorReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CheckIsCanAddCollectorRetBean;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantGatewayListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.FilterTabItemView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class DeviceAddMethodActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnDoubt)
    SubImageButton btnDoubt;
    @BindView(R.id.lyMethod)
    LinearLayout lyMethod;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(com.draradex.rxwidget.R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.lyTop)
    RelativeLayout lyTop;
    @BindView(R.id.tvMethod)
    SubTextView tvMethod;
    @BindView(com.hiflying.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lyRoot)
    RelativeLayout lyRoot;
    @BindView(R.id.swAuto)
    ShSwitchView swAuto;
    @BindView(R.id.flDevice)
    TagFlowLayout flDevice;
    @BindView(R.id.tvSelected)
    SubTextView tvSelected;

    private boolean isNeedNotify = false;//是否需要刷新列表
    /**
     * The switch shows the inverse of this flag, so switch on means manual selection and switch
     * off means automatic discovery.
     */
    private boolean isAutoAdd = true;//是否选择进行自动搜索，默认为默认方式
    /**
     * Set only from the server check; when true the switch is hidden, and checkIsAuto then reports
     * manual.
     */
    private boolean isAddedByOther = false;//是否已经被别人添加

    private String plantId;
    private int pageIndex = 1;
    /**
     * Chosen devices in display order plus a trailing "+" tile whose isAdd() is true;
     * getCheckedNum relies on that tile being last. The list can be replaced from the extras or
     * from the chooser's result and can become null that way, so every user null-checks it.
     */
    private List<ChildDeviceListRetBean.DataBean> dataBeanList = new ArrayList<>();
    private TagAdapter deviceTagAdapter;
    private PlantServiceImpl plantService;
    private String collectorSn;
    private TimeZone plantTimezone;
    private PlantGatewayListRetBean.CommonBean gatewayInfoBean;//由列表点击的网关信息bean
    /**
     * Launch mode taken from the extras: 41 from the add flow, 42 from the gateway list, 43 to add
     * child devices straight to the plant; a missing value gives 41.
     */
    private int requestCode;
    private AddCollectorReqBean addCollectorInfo;//网关信息bean，由requestCode=41时才有值

    /**
     * Mode 41 passes the collector request bean and any devices picked earlier, so the screen
     * reopens with them. The list is cast to ArrayList, so callers must pass an ArrayList or the
     * cast throws ClassCastException.
     */
    public static void startFromAdd(Activity mActivity, String plantId, TimeZone plantTimezone, String collectorSn,
                                    AddCollectorReqBean addCollectorInfo
                                    , List<ChildDeviceListRetBean.DataBean> childDeviceList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("plantTimezone", plantTimezone);
        bundle.putString("collectorSn", collectorSn);
        bundle.putParcelable("addCollectorInfo", addCollectorInfo);
        bundle.putParcelableArrayList("childDeviceList", (ArrayList) childDeviceList);
        bundle.putInt("requestCode", 41);
        AppUtil.startActivityForResult_(mActivity, DeviceAddMethodActivity.class, bundle, 41);
    }

    /**
     * Mode 42 sends no time zone, so onCreate falls back to the stored business time zone or the
     * device default.
     */
    public static void startFromList(Activity mActivity, String plantId, String collectorSn, PlantGatewayListRetBean.CommonBean gatewayInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("collectorSn", collectorSn);
        bundle.putParcelable("gatewayInfo", gatewayInfoBean);
        bundle.putSerializable("actionType", CollectorAddCompleteActivity.ActionType.LIST);
        bundle.putInt("requestCode", 42);
        AppUtil.startActivityForResult_(mActivity, DeviceAddMethodActivity.class, bundle, 42);
    }

    /**
     * In mode 43 the method switch is hidden, and confirm posts the chosen devices to the server
     * instead of returning them.
     */
    public static void start4ChildDevice(Activity mActivity, String plantId, TimeZone plantTimezone, String collectorSn, PlantGatewayListRetBean.CommonBean gatewayInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("plantTimezone", plantTimezone);
        bundle.putString("collectorSn", collectorSn);
        bundle.putParcelable("gatewayInfo", gatewayInfoBean);
        bundle.putSerializable("actionType", CollectorAddCompleteActivity.ActionType.LIST);
        bundle.putInt("requestCode", 43);
        AppUtil.startActivityForResult_(mActivity, DeviceAddMethodActivity.class, bundle, 43);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_add_method_activity);
        ActivityManager.getStackManager().pushActivity(this);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            collectorSn = bundle.getString("collectorSn", "");
            addCollectorInfo = bundle.getParcelable("addCollectorInfo");
            dataBeanList = bundle.getParcelableArrayList("childDeviceList");
            gatewayInfoBean = bundle.getParcelable("gatewayInfo");
            requestCode = bundle.getInt("requestCode", 41);
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
        }
        // Fallback order: the extra, then the stored business time zone id, then the device
        // default. Example: a stored id of "Asia/Shanghai" gives that zone; an invalid stored
        // value gives TimeZone.getDefault().
        if (plantTimezone == null) {
            String timezone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            if (StringUtil.isStringValueValid(timezone)) {
                plantTimezone = TimeZone.getTimeZone(timezone);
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
        plantService = new PlantServiceImpl(mPActivity);
        // Mode 42 takes the default branch: isAutoAdd keeps its initial true and lyMethod keeps
        // its layout visibility.
        switch (requestCode) {
            case 41:
                if (addCollectorInfo != null) {
                    isAutoAdd = addCollectorInfo.isAutoDiscovery();
                }
                lyMethod.setVisibility(View.VISIBLE);
                break;
            // Mode 43 forces manual selection and titles the screen with the collector SN; the
            // help button's container is made INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            case 43:
                ((View) btnDoubt.getParent()).setVisibility(View.INVISIBLE);
                isAutoAdd = false;
                tvMethod.setText(String.format(getResources().getString(R.string.device_add_method_activity_text2), getResources().getString(R.string.device_add_method_type2)));
                lyMethod.setVisibility(View.GONE);
                tvTitle.setText(StringUtil.formatStr(collectorSn));
                break;
            default:
                break;
        }
        // This overwrites the manual text set for mode 43, but updateUI below rewrites tvMethod
        // from isAutoAdd, so the text shown ends up matching the mode.
        tvMethod.setText(String.format(getResources().getString(R.string.device_add_method_activity_text2), getResources().getString(R.string.device_add_method_type1)));
        swAuto.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The list may be null after a bundle without the key, so it is recreated before
                // use.
                if (dataBeanList == null) {
                    dataBeanList = new ArrayList<>();
                }
                // On means manual: the tiles and bottom bar show, and updateList appends the "+"
                // tile. Off clears every chosen device, so switching back to manual starts with
                // only the "+" tile.
                if (isOn) {
                    scrollView.setVisibility(View.VISIBLE);
                    lyBottom.setVisibility(View.VISIBLE);
                    tvMethod.setText(String.format(getResources().getString(R.string.device_add_method_activity_text2), getResources().getString(R.string.device_add_method_type2)));
                    updateList();
                    TCAgent.onEvent(mAppContext, "A22-点击添加网关/采集器", "A2212-点击打开手动选择子设备");
                } else {
                    dataBeanList.clear();
                    scrollView.setVisibility(View.GONE);
                    lyBottom.setVisibility(View.GONE);
                    tvMethod.setText(String.format(getResources().getString(R.string.device_add_method_activity_text2), getResources().getString(R.string.device_add_method_type1)));
                }
            }
        });
        flDevice.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The size check ignores a position beyond the current list.
                if (dataBeanList != null && dataBeanList.size() > position) {
                    ChildDeviceListRetBean.DataBean dataBean = dataBeanList.get(position);
                    if (dataBean != null) {
                        // The "+" tile opens the chooser with the current picks; tapping any other
                        // tile removes that device and rebuilds the tiles.
                        if (dataBean.isAdd()) {
                            toChooseDevice();
                        } else {
                            dataBeanList.remove(position);
                            updateList();
                        }
                    }
                }
                return false;
            }
        });
        updateUI();
        checkIsAddMethod();
    }

    /**
     * Runs only when both the plant id and the collector SN are non-empty. The reply sets
     * isAddedByOther and re-runs updateUI, which hides the switch when the collector was already
     * added elsewhere; errors go to the base subscriber's handling.
     */
    private void checkIsAddMethod() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (collectorSn == null || collectorSn.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.checkCollectorIsCanAdd(plantId, collectorSn, true).subscribe(new CommonSubscriber<CheckIsCanAddCollectorRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CheckIsCanAddCollectorRetBean bean) {
                if (bean != null) {
                    isAddedByOther = bean.isAddedByOther();
                    updateUI();
                }
            }

            @Override
            protected void onErrorReturn(int errorCode, CheckIsCanAddCollectorRetBean bean) {
                super.onErrorReturn(errorCode, bean);
            }

        });
    }

    private void updateUI() {
        // setOn(true) shows manual selection. Example: a request bean with auto discovery off
        // gives isAutoAdd false, a switch that is on and a visible tile list.
        swAuto.setOn(!isAutoAdd);//动画取反
        // Hiding the switch also makes checkIsAuto return false, so confirm then takes the manual
        // path.
        if (isAddedByOther || requestCode == 43) {//由列表添加子设备 || 已经被别人添加
            swAuto.setVisibility(View.INVISIBLE);
        } else {
            swAuto.setVisibility(View.VISIBLE);
        }
        // In the manual branch lyBottom becomes visible through updateList, which calls
        // updateBottom.
        if (isAutoAdd) {//自动
            tvMethod.setText(String.format(getResources().getString(R.string.device_add_method_activity_text2), getResources().getString(R.string.device_add_method_type1)));
            scrollView.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else {//手动
            tvMethod.setText(String.format(getResources().getString(R.string.device_add_method_activity_text2), getResources().getString(R.string.device_add_method_type2)));
            scrollView.setVisibility(View.VISIBLE);
            updateList();
        }
    }

    /**
     * Keeps one "+" tile at the end before rebuilding the adapter. Examples: [] becomes [+]; [A,
     * B] becomes [A, B, +]; [A, B, +] stays as it is. A null last item leaves the list without a
     * trailing tile.
     */
    private void updateList() {
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        if (!dataBeanList.isEmpty()) {
            ChildDeviceListRetBean.DataBean dataBean = dataBeanList.get(dataBeanList.size() - 1);
            if (dataBean != null && !dataBean.isAdd()) {
                dataBeanList.add(new ChildDeviceListRetBean.DataBean(true));
            }
        } else {
            dataBeanList.add(new ChildDeviceListRetBean.DataBean(true));
        }
        // A new adapter is built on every call, so every tile is redrawn from the current
        // dataBeanList.
        deviceTagAdapter = new TagAdapter<ChildDeviceListRetBean.DataBean>(dataBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, ChildDeviceListRetBean.DataBean dataBean) {
                if (dataBean != null) {//这个data分为“+”,"选择的Item"
                    FilterTabItemView itemView = new FilterTabItemView(mAppContext);
                    if (dataBean.isAdd()) {
                        itemView.updateTab(FilterTabItemView.TabStyle.ADD, "+");
                    } else {
                        // Selected tiles show the type name looked up from the device type,
                        // followed directly by the serial number with no separator.
                        String deviceTypeName = DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, dataBean.getDeviceType());
                        String desc = deviceTypeName + dataBean.getDeviceSn();
                        itemView.updateTab(FilterTabItemView.TabStyle.SELECTED, desc);
                    }
                    return itemView;
                }
                return null;
            }
        };
        flDevice.setAdapter(deviceTagAdapter);
        updateBottom();
    }

    private void updateBottom() {
        // Both branches show the bar; the count only sets the text and, in mode 43, whether
        // tvSelected is enabled. Example: [A, B, +] gives 2 and an enabled bar; [+] gives 0, which
        // disables it in mode 43.
        int checkedNum = getCheckedNum();
        if (checkedNum <= 0) {
            lyBottom.setVisibility(View.VISIBLE);
            if (requestCode == 43) {
                tvSelected.setEnabled(false);
            } else {
                tvSelected.setEnabled(true);
            }
            tvSelected.setText(String.format(getResources().getString(R.string.device_add_method_activity_text5), 0));
        } else {
            lyBottom.setVisibility(View.VISIBLE);
            if (requestCode == 43) {
                tvSelected.setEnabled(true);
            } else {
                tvSelected.setEnabled(true);
            }
            tvSelected.setText(String.format(getResources().getString(R.string.device_add_method_activity_text5), checkedNum));
        }
    }

    /**
     * @return 获取打开的选择的子设备数目
     */
    private int getCheckedNum() {
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            return 0;
        } else {
            // Example: [A, B, +] gives 2 and [+] gives 0.
            return dataBeanList.size() - 1;//去掉最后一个Item(+号)
        }
    }

    /**
     * @return 是否为自动添加方式.
     */
    private boolean checkIsAuto() {
        // Automatic only when the switch is shown and off; a hidden switch (mode 43, or already
        // added by another) counts as manual.
        if (swAuto.getVisibility() == View.VISIBLE) {
            if (!swAuto.isOn()) {//自动的
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 直接添加子设备
     */
    private void toAddChildDevice() {
        // Without a plant id nothing is sent and the screen stays open.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        //---请求参数
        List<AddCollectorReqBean.SubDeviceIdsBean> subDeviceIdsBeanList = new ArrayList<>();
        int index;
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            ChildDeviceListRetBean.DataBean dataBean;
            for (index = 0; index < dataBeanList.size(); index++) {
                dataBean = dataBeanList.get(index);
                // Sends only devices that are not marked existing, are not the "+" tile and have a
                // serial number; an empty selection is still posted as an empty list.
                if (dataBean != null && !dataBean.isExisting() && !dataBean.isAdd() && dataBean.getDeviceSn() != null) {
                    AddCollectorReqBean.SubDeviceIdsBean subDeviceIdsBean = new AddCollectorReqBean.SubDeviceIdsBean(StringUtil.getLongValue(dataBean.getDeviceId()), StringUtil.getLongValue(dataBean.getGatewayId()));
                    subDeviceIdsBeanList.add(subDeviceIdsBean);
                }
            }
        }
        // On success the caller gets RESULT_OK with an empty Intent and the screen closes; on
        // error the base subscriber handles it and the screen stays open.
        plantService.addChildDevice2Plant(plantId, subDeviceIdsBeanList).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int errorCode, BaseRetBean bean) {
                super.onErrorReturn(errorCode, bean);
            }

        });
    }

    /**
     * 添加网关返回结果::取消
     */
    private void handleCancelResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        AppUtil.finish_(mPActivity);
    }

    /**
     * 添加网关返回结果::直接配网网关结果::非列表
     */
    private void handleOkResult() {
        // Back from any mode but 43 still reports RESULT_OK. The switch's inverted state is
        // written to the bean only while the switch is shown, so a hidden switch leaves the bean's
        // flag as it was; in mode 42 the bean is null and the extra carries null.
        if (addCollectorInfo != null) {
            if (swAuto.getVisibility() == View.VISIBLE) {
                addCollectorInfo.setAutoDiscovery(!swAuto.isOn());//动画取反
            }
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("addCollectorInfo", addCollectorInfo);
        setResult(Activity.RESULT_OK, returnIntent);
        AppUtil.finish_(mPActivity);
    }

    /***
     * 将列表中的点击对象转换为addCollectorInfo中的SubDeviceIds
     */
    private void handleOkListResult() {
        // Forces manual discovery and rebuilds the request's sub-device ids from the picks, using
        // the same filter as toAddChildDevice.
        List<ChildDeviceListRetBean.DataBean> returnDataList = new ArrayList<>();//返回到列表中的数据集合
        if (addCollectorInfo != null) {
            addCollectorInfo.setAutoDiscovery(false);
            List<AddCollectorReqBean.SubDeviceIdsBean> subDeviceIds = new ArrayList<>();
            int index;
            if (dataBeanList != null && !dataBeanList.isEmpty()) {
                ChildDeviceListRetBean.DataBean dataBean;
                for (index = 0; index < dataBeanList.size(); index++) {
                    dataBean = dataBeanList.get(index);
                    if (dataBean != null && !dataBean.isExisting() && !dataBean.isAdd() && dataBean.getDeviceSn() != null) {
                        try {
                            // Long.valueOf throws NumberFormatException for a null or non-numeric
                            // id, and that device is then left out of both the ids and the
                            // returned list, so the two stay aligned. Example: device id "12" with
                            // gateway id "12a" is dropped.
                            long deviceIdValue = Long.valueOf(dataBean.getDeviceId());
                            long gatewayValue = Long.valueOf(dataBean.getGatewayId());
                            AddCollectorReqBean.SubDeviceIdsBean subDeviceIdsBean = new AddCollectorReqBean.SubDeviceIdsBean(deviceIdValue, gatewayValue);
                            subDeviceIds.add(subDeviceIdsBean);
                            returnDataList.add(dataBean);//添加进返回对象中
                        } catch (NumberFormatException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }
                }
            }
            addCollectorInfo.setSubDeviceIds(subDeviceIds);
        }
        //---选择的列表数据集合
        Intent returnIntent = new Intent();
        // When addCollectorInfo is null, as in mode 42, nothing is collected: the caller receives
        // an empty device list and a null bean.
        returnIntent.putExtra("addCollectorInfo", addCollectorInfo);
        returnIntent.putExtra("childDeviceList", (ArrayList<? extends Parcelable>) returnDataList);
        setResult(Activity.RESULT_OK, returnIntent);
        AppUtil.finish_(mPActivity);
    }

    /**
     * 到达选择设备界面
     */
    private void toChooseDevice() {
        // Only real picks are passed, without the "+" tile, so the chooser receives the current
        // selection as plain devices.
        List<ChildDeviceListRetBean.DataBean> chosenList = new ArrayList<>();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            for (ChildDeviceListRetBean.DataBean dataBean : dataBeanList) {
                if (dataBean != null && !dataBean.isAdd()) {//以前选择的数据
                    chosenList.add(dataBean);
                }
            }
        }
        DeviceAddChooseActivity.startFrom(mPActivity, plantId, collectorSn, plantTimezone, chosenList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter shadows the launch-mode field, so here it is the code of the
        // returning activity; the chosen list is expected back under 72.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 72:// 选择Device 页面做返回
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // The returned list replaces the current one entirely; a missing key
                            // gives null, which updateList turns into a list holding only the "+"
                            // tile.
                            dataBeanList = bundle.getParcelableArrayList("childDeviceList");//选择的设备集合
                            updateList();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * In automatic mode confirm does nothing; in manual mode, mode 43 posts to the server and
     * every other mode returns the picks to the caller.
     */
    @OnClick(2131297433)
    void onConfirm() {
        if (checkIsAuto()) {
            //confirm自动的新增网关
            return;
        }
        if (requestCode == 43) {
            toAddChildDevice();
        } else {//添加网关前的menu
            handleOkListResult();
        }
    }

    @OnClick(R.id.btnDoubt)
    void onDoubt() {
        DeviceAddMethodHelpActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Back asks for no confirmation: mode 43 cancels, and every other mode returns RESULT_OK
        // with the current switch choice, so leaving by back in mode 41 still keeps the
        // auto/manual setting.
        if (requestCode == 43) {
            handleCancelResult();
        } else {
            handleOkResult();
        }
    }
}
