/*
 * Lists the child devices of one collector and lets the user tick the ones to add. The start
 * bundle gives the plant, the collector serial number, the time zone and the devices chosen
 * earlier. doGet loads the devices, optionally filtered by the search text, and ticks each one
 * whose device id is in chosenList. updateList then recounts the ticks and refreshes the all-box
 * and the adapter. Devices flagged existing can never be ticked or returned, and onConfirm keeps
 * earlier choices that a narrowed search hides.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Chooses the devices under a collector (gateway) to add to the plant with it; the chosen ones go
 * back to DeviceAddMethodActivity under request code 72 as "childDeviceList".
 */
public class DeviceAddChooseActivity extends AbstractActivity {

    /**
     * Views used from initView onward; onCreate calls ButterKnife.bind before initView.
     */
    SubImageButton btnBack;
    SubTextView tvTitle;
    SubTextView tvConfirm;
    SubEditText etSearch;
    SubTextView tvSearch;
    LinearLayout lySearch;
    SubTextView tvAll;
    CheckBox cbAll;
    RelativeLayout rlAll;
    LinearLayout lyAll;
    PullToRefreshListView lvList;
    LinearLayout lyList;
    LinearLayout lyRoot;

    private String plantId;
    private String collectorSn;
    private TimeZone plantTimezone;
    /**
     * Devices chosen on an earlier visit; it is never null after onCreate and is only read here,
     * never changed.
     */
    private List<ChildDeviceListRetBean.DataBean> chosenList;
    /**
     * Replaced as a whole by each successful load, so a tick that is not in chosenList is lost
     * when the list reloads.
     */
    private List<ChildDeviceListRetBean.DataBean> dataBeanList = new ArrayList<>();
    private PlantServiceImpl plantService;
    private Adapter mAdapter;

    public static void startFrom(Activity activity, String plantId, String collectorSn, TimeZone plantTimezone,
                                 List<ChildDeviceListRetBean.DataBean> chosenList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("collectorSn", collectorSn);
        bundle.putSerializable("plantTimezone", plantTimezone);
        // The caller gets the returned list under request code 72.
        bundle.putParcelableArrayList("childDeviceList", new ArrayList<Parcelable>(chosenList));
        AppUtil.startActivityForResult_(activity, DeviceAddChooseActivity.class, bundle, 72);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_add_choose_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            collectorSn = bundle.getString("collectorSn", "");
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
            chosenList = bundle.getParcelableArrayList("childDeviceList");
        }
        // A missing list becomes empty so that isChosen and onConfirm can always iterate it.
        if (chosenList == null) {
            chosenList = new ArrayList<>();
        }
        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        tvTitle.setText(StringUtil.formatStr(collectorSn));
        mAdapter = new Adapter(mPActivity);
        // Only pull-down refresh is enabled; it reruns doGet with the current search text.
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh header takes position 0.
                int index = position - 1;
                // Rejects header positions and taps whose index is outside the list.
                if (index >= 0 && index < dataBeanList.size()) {
                    ChildDeviceListRetBean.DataBean dataBean = dataBeanList.get(index);
                    // Taps on existing devices are ignored so they stay out of the result.
                    if (!dataBean.isExisting()) {
                        dataBean.setChecked(!dataBean.isChecked());
                        updateList();
                    }
                }
            }
        });
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                doGet();
                return true;
            }
        });
        doGet();
    }

    private void doGet() {
        // Without a collector serial number no request is made and the list stays as it is.
        if (collectorSn == null || collectorSn.equals("")) {
            return;
        }
        String search = etSearch.getText().toString().trim();
        // Blank search text is sent as null rather than as an empty string; 1 and 100 are passed
        // with it on every load.
        plantService.getDeviceListInGateway(collectorSn, search.isEmpty() ? null : search, 1, 100, true)
                .subscribe(new CommonSubscriber<ChildDeviceListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(ChildDeviceListRetBean bean) {
                        // Starts a fresh list, so a null reply or null data shows an empty list
                        // instead of the old rows.
                        dataBeanList = new ArrayList<>();
                        if (bean != null && bean.getData() != null) {
                            for (ChildDeviceListRetBean.DataBean dataBean : bean.getData()) {
                                // Reapplies earlier choices by device id: a device in chosenList
                                // comes back ticked after every reload.
                                dataBean.setChecked(isChosen(dataBean));
                                dataBeanList.add(dataBean);
                            }
                        }
                        updateList();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Stops the pull-to-refresh animation once the request ends.
                        lvList.onRefreshComplete();
                    }
                });
    }

    private boolean isChosen(ChildDeviceListRetBean.DataBean dataBean) {
        for (ChildDeviceListRetBean.DataBean chosen : chosenList) {
            // Matches by device id only; a chosen device with a null id never matches.
            if (chosen.getDeviceId() != null && chosen.getDeviceId().equals(dataBean.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reverse of isChosen: onConfirm uses it to keep earlier choices that the current list
     * does not show.
     */
    private boolean isListed(ChildDeviceListRetBean.DataBean chosen) {
        for (ChildDeviceListRetBean.DataBean dataBean : dataBeanList) {
            if (chosen.getDeviceId() != null && chosen.getDeviceId().equals(dataBean.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    private void updateList() {
        // Existing devices count in neither total. For example, 5 rows with 2 existing and all 3
        // others ticked show 3 of 3 with the all-box checked.
        int selectable = 0;
        int checked = 0;
        for (ChildDeviceListRetBean.DataBean dataBean : dataBeanList) {
            if (!dataBean.isExisting()) {
                selectable++;
                if (dataBean.isChecked()) {
                    checked++;
                }
            }
        }
        // An empty or all-existing list leaves the all-box clear, even though 0 equals 0.
        cbAll.setChecked(selectable > 0 && checked == selectable);
        tvAll.setText(String.format(getResources().getString(R.string.device_add_choose_activity_all), checked, selectable));
        mAdapter.setDatas(dataBeanList);
    }

    /**
     * onAll applies the box's current state to every selectable device and switchAll applies the
     * opposite state; updateList then sets the box to match.
     */
    void onAll() {
        setAllChecked(cbAll.isChecked());
    }

    void switchAll() {
        setAllChecked(!cbAll.isChecked());
    }

    private void setAllChecked(boolean checked) {
        for (ChildDeviceListRetBean.DataBean dataBean : dataBeanList) {
            if (!dataBean.isExisting()) {
                dataBean.setChecked(checked);
            }
        }
        updateList();
    }

    /**
     * Ticked selectable devices come first, then earlier choices missing from the list, so no
     * device is returned twice. For example, with chosen A and B, and a list showing A and C both
     * ticked, the result is A, C, B. Unticking a listed earlier choice drops it, while unlisted
     * earlier choices are always kept.
     */
    void onConfirm() {
        ArrayList<ChildDeviceListRetBean.DataBean> result = new ArrayList<>();
        for (ChildDeviceListRetBean.DataBean dataBean : dataBeanList) {
            if (dataBean.isChecked() && !dataBean.isExisting()) {
                result.add(dataBean);
            }
        }
        for (ChildDeviceListRetBean.DataBean chosen : chosenList) {
            if (!isListed(chosen)) {
                result.add(chosen);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("childDeviceList", result);
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    void onBack() {
        onBackKey();
    }

    /**
     * Builds one LvItem per row from the given layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<ChildDeviceListRetBean.DataBean, DeviceAddChooseActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.device_add_choose_lv_item);
        }
    }

    static class LvItem extends AbsLvItemView<ChildDeviceListRetBean.DataBean, DeviceAddChooseActivity> {
        CheckBox cbChecked;
        SubTextView tvDevice;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void onInflate() {
            super.onInflate();
            cbChecked = findViewById(R.id.cbChecked);
            tvDevice = findViewById(R.id.tvDevice);
        }

        @Override
        public void updateUi(int position, List<? extends ChildDeviceListRetBean.DataBean> datas) {
            super.updateUi(position, datas);
            // Shows the device type name directly followed by the serial number.
            tvDevice.setText(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())
                    + StringUtil.formatStr(entity.getDeviceSn()));
            // Existing devices look ticked but are disabled; only isChecked decides what onConfirm
            // returns.
            cbChecked.setChecked(entity.isChecked() || entity.isExisting());
            cbChecked.setEnabled(!entity.isExisting());
        }
    }
}
