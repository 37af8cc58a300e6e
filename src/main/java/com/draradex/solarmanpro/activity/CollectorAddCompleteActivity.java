/*
 * Shows the final screen after a collector has been added to a plant, either right after the add
 * flow (ADD) or when opened from the collector list (LIST). The static start methods pack the
 * plant id, collector serial and request data into a Bundle, and onCreate unpacks it. initView
 * then sets the header for the mode and fills a one-row list. Tapping that row opens
 * DeviceAddMethodActivity in ADD mode. An OK result for request code 41 replaces this screen's
 * request and child device list and refreshes the auto-discovery flag that the row title reads.
 * The complete button submits the request through PlantServiceImpl and, on success, posts an
 * AddCollectorEvent and closes the screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.event.AddCollectorEvent;
import com.draradex.solarmanpro.help.CollectorHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AddCollectorReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantGatewayListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.SupportedProductListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CollectorAddCompleteActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.tvSuccess)
    SubTextView tvSuccess;
    @BindView(R.id.lvList)
    ListView lvList;

    private String plantId;
    /**
     * Request data for the add. It is replaced by results in onActivityResult and sent by toAdd.
     * When it is null, toAdd sends nothing and isAuto stays false.
     */
    private AddCollectorReqBean addCollectorInfo;
    private PlantGatewayListRetBean.CommonBean gatewayInfoBean;
    private String collectorSn;
    private ActionType actionType;
    private TimeZone plantTimezone;
    private PlantServiceImpl plantService;
    private Adapter mAdapter;
    /**
     * Stays null until a result delivers a non-null list, and is passed on unchanged to
     * DeviceAddMethodActivity.
     */
    private List<ChildDeviceListRetBean.DataBean> childDeviceList;
    /**
     * Mirrors addCollectorInfo.isAutoDiscovery() and is recomputed only by updateIsAuto. LvItem
     * reads it directly when drawing the row title.
     */
    private boolean isAuto;

    /**
     * Add-flow entry that marks the screen ADD, so the back key is ignored and the complete button
     * is shown.
     */
    public static void startFromAdd(Activity pActivity, String plantId, String collectorSn, SupportedProductListRetBean.CommonBean productInfo, AddCollectorReqBean addCollectorReqBean) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("collectorSn", collectorSn);
        bundle.putParcelable("productInfo", productInfo);
        bundle.putParcelable("addCollectorInfo", addCollectorReqBean);
        bundle.putSerializable("actionType", ActionType.ADD);
        AppUtil.startActivity_(pActivity, CollectorAddCompleteActivity.class, bundle);
    }

    /**
     * Add-flow variant that also carries the plant's time zone, which toSelectMethod forwards to
     * DeviceAddMethodActivity.
     */
    public static void startFromAdd(Activity pActivity, String plantId, TimeZone timeZone, String collectorSn, AddCollectorReqBean addCollectorReqBean) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putSerializable("plantTimezone", timeZone);
        bundle.putString("collectorSn", collectorSn);
        bundle.putParcelable("addCollectorInfo", addCollectorReqBean);
        bundle.putSerializable("actionType", ActionType.ADD);
        AppUtil.startActivity_(pActivity, CollectorAddCompleteActivity.class, bundle);
    }

    /**
     * Entry from the collector list. LIST mode shows the back button and hides the complete
     * button.
     */
    public static void startFromList(Activity pActivity, String plantId, String collectorSn, PlantGatewayListRetBean.CommonBean gatewayInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("collectorSn", collectorSn);
        bundle.putParcelable("gatewayInfo", gatewayInfo);
        bundle.putSerializable("actionType", ActionType.LIST);
        AppUtil.startActivity_(pActivity, CollectorAddCompleteActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collector_add_complete_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        // These keys must match the ones the start methods write. A missing key leaves the field
        // null, or empty for the two strings.
        Bundle pBundle = getIntent().getExtras();
        if (pBundle != null) {
            plantId = pBundle.getString("plantId", "");
            collectorSn = pBundle.getString("collectorSn", "");
            gatewayInfoBean = pBundle.getParcelable("gatewayInfo");
            addCollectorInfo = pBundle.getParcelable("addCollectorInfo");
            actionType = (ActionType) pBundle.getSerializable("actionType");
            plantTimezone = (TimeZone) pBundle.getSerializable("plantTimezone");
        }
        // Without an action type, for example when the screen is started without these extras, it
        // behaves as the add flow.
        if (actionType == null) {
            actionType = ActionType.ADD;
        }
        if (collectorSn == null &&
                gatewayInfoBean != null) {
            collectorSn = gatewayInfoBean.getSn();
        }

        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);

        // ADD hides the back button's parent container while keeping its space (INVISIBLE) and
        // shows the complete button; LIST does the reverse. Both modes put the collector serial
        // into the success text.
        switch (actionType) {
            case ADD:
                ((View) btnBack.getParent()).setVisibility(View.INVISIBLE);
                tvComplete.setVisibility(View.VISIBLE);
                tvSuccess.setText(String.format(getResources().getString(R.string.collector_add_complete_activity_text3), collectorSn));
                break;
            case LIST:
                ((View) btnBack.getParent()).setVisibility(View.VISIBLE);
                tvComplete.setVisibility(View.INVISIBLE);
                tvSuccess.setText(String.format(getResources().getString(R.string.collector_add_complete_activity_text3), collectorSn));
                break;
            default:
                break;
        }
        mAdapter = new Adapter(mPActivity);
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvList.setAdapter(mAdapter);
        // Rows hold string keys, not beans. The null check keeps the switch on a null string from
        // throwing NullPointerException.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter == null ||
                        mAdapter.getItem(position) == null) {
                    return;
                }
                switch (mAdapter.getItem(position)) {
                    case "SELECT_DEVICE_ADD_METHOD":
                        toSelectMethod();

                        // Records an analytics event for the row tap, passing the two label
                        // strings to TCAgent as they are.
                        TCAgent.onEvent(mAppContext, "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668", "A2211-\u70b9\u51fb\u5b50\u8bbe\u5907\u6dfb\u52a0\u65b9\u5f0f");
                        break;
                }
            }
        });

        // isAuto must be set before the row is drawn, because LvItem reads it for the title.
        updateIsAuto();
        updateUI();
    }

    /**
     * Recomputes the flag from the current request, then refreshes the list so the row title
     * follows it.
     */
    private void updateIsAuto() {
        isAuto = addCollectorInfo != null && addCollectorInfo.isAutoDiscovery();

        updateUI();
    }

    /**
     * Resets the adapter to the single row key on every call. The mAdapter check covers calls made
     * before initView creates it.
     */
    private void updateUI() {
        if (mAdapter != null) {
            String[] datas = new String[]{
                    "SELECT_DEVICE_ADD_METHOD"};
            mAdapter.setDatas(Arrays.asList(datas));
        }
    }

    private void toSelectMethod() {
        // Only ADD opens the method picker, handing over the current request and the child device
        // list, which may still be null.
        switch (actionType) {
            case ADD:
                DeviceAddMethodActivity.startFromAdd(mPActivity, plantId, plantTimezone, collectorSn, addCollectorInfo, childDeviceList);
                break;
            case LIST:
                break;
            default:
                break;
        }
    }

    /**
     * Sends the single request as a one-element list; with no request data nothing is sent.
     */
    private void toAdd() {
        if (addCollectorInfo == null) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        List<AddCollectorReqBean> addCollectorReqBeanList = new ArrayList<>();
        addCollectorReqBeanList.add(addCollectorInfo);
        plantService.addCollector2Plant(plantId, addCollectorReqBeanList)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean result) {
                        // Tells listeners a collector was added to this plant, then passes
                        // PlantCollectorListActivity.class to the stack manager's popTopActivitys
                        // and finishes this screen.
                        EventBus.getDefault().post(new AddCollectorEvent(plantId, ""));

                        ActivityManager.getStackManager().popTopActivitys(PlantCollectorListActivity.class);
                        AppUtil.finish_(mPActivity);
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, BaseRetBean result) {
                        super.onErrorReturn(errorCode, result);
                    }
                });
    }

    /**
     * Row view for one key. The title depends on the key and on the activity's isAuto; the
     * description depends on the key alone.
     */
    static class LvItem extends AbsLvItemView<String, CollectorAddCompleteActivity> {

        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.tvOperate)
        SubTextView tvOperate;
        @BindView(R.id.tvDesc)
        SubTextView tvDesc;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends String> datas) {
            super.updateUi(position, datas);

            tvOperate.setText(StringUtil.formatStr(CollectorHelper.parseCollectorOtherOperationTitle(mPActivity, entity, ((CollectorAddCompleteActivity) mPActivity).isAuto)));
            tvDesc.setText(StringUtil.formatStr(CollectorHelper.parseCollectorOtherOperationDesc(mPActivity, entity)));
            // Hides the divider under the last row. With the single key, size is 1 and position 0
            // equals 1 - 1, so the divider is gone.
            if (position == datas.size() - 1) {
                dividerLine.setVisibility(View.GONE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Single-type adapter that inflates each row from plant_create_success_lv_item as an LvItem.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<String, CollectorAddCompleteActivity> {

        public Adapter(Activity pActivity) {
            super(pActivity, LvItem.class, R.layout.plant_create_success_lv_item);
        }
    }

    public enum ActionType {
        //添加采集器完成
        ADD,
        //采集器列表添加完成
        LIST
    }

    public boolean isAuto() {
        return isAuto;
    }

    /**
     * Handles only an OK result for request code 41. The request is replaced when the returned
     * bundle holds one. The child device list is replaced only when the returned list is non-null,
     * otherwise the old list is kept. isAuto and the row are then refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 41:
                        if (data != null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                AddCollectorReqBean addCollectorReqBean = bundle.getParcelable("addCollectorInfo");
                                if (addCollectorReqBean != null) {
                                    addCollectorInfo = addCollectorReqBean;
                                    ArrayList<ChildDeviceListRetBean.DataBean> list = bundle.getParcelableArrayList("childDeviceList");
                                    if (list != null) {
                                        childDeviceList = list;
                                    }

                                    updateIsAuto();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The complete button, visible only in ADD mode, starts the submit in toAdd.
     */
    @OnClick(R.id.tvComplete)
    void onNext() {
        toAdd();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * In ADD mode the back key does nothing, so back cannot leave the add flow; LIST falls back to
     * the base handling.
     */
    @Override
    public void onBackKey() {
        switch (actionType) {
            case ADD:
                break;
            case LIST:
                super.onBackKey();
                break;
            default:
                break;
        }
    }
}
