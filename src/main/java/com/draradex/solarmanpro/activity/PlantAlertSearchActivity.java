/*
 * Searches plant alerts by a typed key, using one list that shows either saved search keys or
 * alert results. With an empty field, updateLvWithHis fills the list with up to 10 stored keys and
 * disables pulling. toSearch saves the key and starts a pull-down refresh, whose listener resets
 * to page 1 and calls updateLv, while pull-up loads the next page. pageIndex, mAdapter and the
 * list mode are shared by these paths, so what the list shows depends on which ran last. Tapping a
 * stored key reruns it, and tapping an alert opens its detail screen with a resolved time zone.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter_;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.bean.db.AlertSearchHistoryItemBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.SearchAlertHistoryDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantAlertListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class PlantAlertSearchActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;
    @BindView(R.id.lvList)
    PullToRefreshListView lvList;
    /**
     * 1-based page number sent to the alert service. Pull-down resets it to 1, pull-up raises it
     * by one, and updateLv's onFinish lowers it again when that page fails.
     */
    private int pageIndex = 1;
    private AlertServiceImpl alertService;

    private Adapter mAdapter;
    private SearchAlertHistoryDao mDao;

    /**
     * Decides where a tapped alert leads. Only ALERT_LIST exists, and onCreate falls back to it
     * when the extra is absent.
     */
    private ToWhat toWhat;
    /**
     * Zone used to build the search's time window, set by initTimeZone.
     */
    private TimeZone businessTimeZone;

    public enum ToWhat {
        ALERT_LIST,
    }

    /**
     * Stores the target under the "toWhat" key, the same key onCreate reads back.
     */
    public static void startTo(Activity context, ToWhat toWhat) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("toWhat", toWhat);
        AppUtil.startActivity_(context, PlantAlertSearchActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_alert_search_activity);
        // Binding must come before initView, which uses etSearch, lvList and lyHistory straight
        // away.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ToWhat serializable = (ToWhat) bundle.getSerializable("toWhat");
            toWhat = serializable;
        }
        if (toWhat == null) {
            toWhat = ToWhat.ALERT_LIST;
        }

        initView();
    }

    private void initView() {
        initTimeZone();

        // Stores the search keys; updateLvWithHis reads it, while toSearch and the clear dialog
        // write to it.
        mDao = new SearchAlertHistoryDao(mAppContext, AlertSearchHistoryItemBean.class);

        alertService = new AlertServiceImpl(mPActivity);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search key. Returning true consumes it, and other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });

        etSearch.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int start, String value) {
                // Only an emptied field matters here: it brings back the history panel. The null
                // checks skip the reload if the watcher fires before mAdapter is created further
                // down.
                if ("".equals(value)) {
                    lyHistory.setVisibility(View.VISIBLE);
                    if (mDao != null && mAdapter != null) {
                        updateLvWithHis();
                    }
                }
            }
        });

        mAdapter = new Adapter(this);

        // The empty view is attached only when build returns one, and it shows the no-result text
        // when the adapter has no rows.
        ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (emptyView != null) {
            emptyView.updateTv(getResources().getString(R.string.plant_alert_list_activity_text2));
            lvList.setEmptyView(emptyView);
        }

        lvList.setAdapter(mAdapter);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over at page 1 and clears the rows at once; updateLv with
                // isRefresh true then replaces the data.
                pageIndex = 1;
                mAdapter.getDatas().clear();
                mAdapter.notifyDataSetChanged();
                updateLv(etSearch.getText().toString().trim(), true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, and with isRefresh false updateLv appends it to
                // the alert rows already shown.
                pageIndex ++;
                updateLv(etSearch.getText().toString().trim(), false);
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter != null) {
                    // Subtracting one maps the clicked row to the adapter's data index, skipping
                    // the header row the pull-to-refresh list puts above the items; for example,
                    // position 1 is data item 0.
                    AdapterMultiTypeDataBean entity = mAdapter.getItem(position - 1);
                    // A history row reruns its key: the text is filled in, pulling is re-enabled
                    // and toSearch starts the search.
                    if (entity instanceof AlertSearchHistoryItemBean) {
                        lvList.setMode(PullToRefreshBase.Mode.BOTH);
                        etSearch.setText(((AlertSearchHistoryItemBean) entity).getSearchKey());
                        toSearch();
                    }
                    else {
                        // Anything that is not a history entry is treated as an alert row.
                        PlantAlertListRetBean.DataBean data = (PlantAlertListRetBean.DataBean) entity;
                        if (toWhat == ToWhat.ALERT_LIST) {
                            // Without this permission the user only sees a toast and nothing
                            // opens.
                            if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
                                ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                            }
                            else {
                                // The detail screen opens only when both rule ID and device ID are
                                // non-empty; otherwise the tap does nothing.
                                if (data != null && data.getRuleId() != null && !data.getRuleId().equals("")
                                        && data.getDeviceId() != null && !data.getDeviceId().equals("")) {
                                    // Zone priority: the alert's own zone first, then the stored
                                    // business zone, then the device default.
                                    TimeZone timeZone = null;
                                    if (StringUtil.isStringValueValid(data.getTimezone())) {
                                        timeZone = TimeZone.getTimeZone(data.getTimezone());
                                    }
                                    if (timeZone == null) {
                                        String businessTimeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
                                        if (StringUtil.isStringValueValid(businessTimeZoneStr)) {
                                            timeZone = TimeZone.getTimeZone(businessTimeZoneStr);
                                        }
                                        else {
                                            timeZone = TimeZone.getDefault();
                                        }
                                        if (timeZone == null) {
                                            timeZone = TimeZone.getDefault();
                                        }
                                    }
                                    AlertMainNewActivity.startFromPlant(mPActivity, data.getDeviceId(), data.getProductId(), data.getRuleId(), data.getShowName(), timeZone);
                                }
                            }
                        }
                    }
                }
            }
        });

        // The list starts with the search history, since the field begins empty.
        updateLvWithHis();

        // Shows the soft keyboard for the search field once, 200 ms after setup. The task runs on
        // the Timer's own thread, not the UI thread.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) PlantAlertSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm !=null) {
                    imm.showSoftInput(etSearch,0);
                }
            }
        };
        timer.schedule(timerTask, 200);
    }

    /**
     * Uses the stored business zone ID when it is valid, otherwise the device default.
     * TimeZone.getTimeZone returns GMT for an unrecognised ID.
     */
    private void initTimeZone() {
        String businessTimeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        if (StringUtil.isStringValueValid(businessTimeZoneStr)) {
            businessTimeZone = TimeZone.getTimeZone(businessTimeZoneStr);
        }
        else {
            businessTimeZone = TimeZone.getDefault();
        }
        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }
    }

    private void toSearch() {
        // A blank or whitespace-only key only shows a hint toast; nothing is saved or fetched.
        if ("".equals(etSearch.getText().toString().trim())) {
            ToastUtil.showShort(mAppContext, (getResources().getString(R.string.plant_alert_search_activity_text1)));
        }
        else {
            // Deleting before adding keeps one record per key, stamped with the current time, so
            // repeating a search replaces its entry instead of adding a duplicate.
            mDao.deleteRecordByKey(etSearch.getText().toString().trim());
            mDao.add(new AlertSearchHistoryItemBean(DateTimeUtil.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), etSearch.getText().toString().trim()));
            lvList.setMode(PullToRefreshBase.Mode.BOTH);
            // Any refresh still running is completed first so that setRefreshing can start a new
            // one.
            if (lvList.isRefreshing()) {
                lvList.onRefreshComplete();
            }
            // With the current mode set to PULL_FROM_START, the refresh is handled as a pull-down,
            // which resets to page 1 and loads the first page.
            lvList.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
            lvList.setRefreshing();
        }
    }

    private void updateLvWithHis() {
        // Entries are ordered by the bean's comparator before the first 10 are taken.
        List<AlertSearchHistoryItemBean> history = mDao.queryAllRecord();
        Collections.sort(history, new AlertSearchHistoryItemBean.Compartor());

        if (lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        // History is a fixed list, so both pull directions stay off until updateLv turns them back
        // on.
        lvList.setMode(PullToRefreshBase.Mode.DISABLED);
        if (history == null || history.size() <= 0) {
            lvList.setVisibility(View.GONE);
        }
        else {
            lvList.setVisibility(View.VISIBLE);
        }
        // show at most the 10 latest entries
        List<AlertSearchHistoryItemBean> datas = history;
        // Example: 15 stored keys give datas = entries 0 to 9 of the sorted list, while 10 or
        // fewer are shown whole.
        if (history != null && history.size() > 10) {
            datas = history.subList(0, 10);
        }

        mAdapter.setDatas(datas);
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable editable) {
        if (editable.length() == 0) {
            updateLvWithHis();
        }
    }

    private void updateLv(final String searchKey, final boolean isRefresh) {
        // Turns pulling back on and hides the history panel, since the list now holds alert
        // results.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lyHistory.setVisibility(View.GONE);
        if (alertService == null) {
            alertService = new AlertServiceImpl(mPActivity);
        }
        if (businessTimeZone == null) {
            initTimeZone();
        }

        Long startTime;
        Long endTime;

        // endTime is the helper's current time value for the business zone plus 60, and startTime
        // is derived from that endTime with 31 passed to the date helper.
        endTime = BigDecimalUtil.add(DateTimeUtil.getUTCSecondCurrentDate(businessTimeZone), 60L);
        startTime = DateTimeUtil.getUTCSecondPreSomeDaysBySecond(endTime, businessTimeZone, 31);

        GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity), startTime, endTime, searchKey);
        // A one-element array lets the anonymous subscriber record success where onFinish can read
        // it. It stays false when the response or its data is null.
        final boolean[] pageLoaded = {false};
        // Requests page pageIndex with 20 items, sorted by alertTime in descending order.
        alertService.getPlantAlertList("DESC", "alertTime", pageIndex, 20, reqBean, false)
                .subscribe(new CommonSubscriber<PlantAlertListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantAlertListRetBean retBean) {
                        if (retBean != null && retBean.getData() != null) {
                            pageLoaded[0] = true;
                            List<PlantAlertListRetBean.DataBean> datas = new ArrayList<>();
                            // A refresh replaces the rows with this page. A load-more rebuilds the
                            // list from the alert rows already shown, skipping history entries,
                            // then appends the new page.
                            if (isRefresh) {
                                datas = retBean.getData();
                            }
                            else {
                                //拿到上一次的数据
                                if (mAdapter != null && mAdapter.getDatas() != null) {
                                    for (AdapterMultiTypeDataBean t: mAdapter.getDatas()) {
                                        if (t instanceof PlantAlertListRetBean.DataBean) {
                                            datas.add((PlantAlertListRetBean.DataBean) t);
                                        }
                                    }
                                }
                                // An empty next page still counts as loaded, so pageIndex keeps
                                // its value and the user is told there is no more data.
                                if (retBean.getData().isEmpty()) {
                                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                }
                                datas.addAll(retBean.getData());
                            }
                            // The list is made visible again even if updateLvWithHis hid it for
                            // having no history.
                            lvList.setVisibility(View.VISIBLE);
                            if (mAdapter != null) {
                                mAdapter.setDatas(datas);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // onRefreshComplete runs whether the request succeeded or failed, which
                        // ends the pull indicator either way.
                        lvList.onRefreshComplete();
                        // A failed next page gives back its page number so the next pull-up asks
                        // for it again.
                        if (!isRefresh && !pageLoaded[0] && pageIndex > 1) {
                            pageIndex --;
                        }
                    }
                })
                ;
    }

    @OnClick(R.id.ivDelete)
    void onDel() {
        showClearDialog();
    }

    private void showClearDialog() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
        CustomAlertDialog customAlertDialog = builder.setTitle((getResources().getString(R.string.plant_alert_search_activity_text4)))

                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirming hides and empties the on-screen list and deletes every stored
                        // key.
                        if(mDao != null) {
                            lvList.setVisibility(View.GONE);
                            mAdapter.getDatas().clear();
                            mAdapter.notifyDataSetChanged();
                            mDao.deleteAll();
                        }
                    }
                }).setNegativeButton(getResources().getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        customAlertDialog.show();


    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        // Hides the keyboard before searching; the keyboard's own search action does not.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext,getCurrentFocus());
        toSearch();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    /**
     * Alert result row: the name on top, and below it the device type's display name plus serial
     * number, or "--" when either value is invalid.
     */
    static class LvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantAlertSearchActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;

        public LvItem(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> datas) {
            super.updateUi(position, datas);

            // The cast assumes the entity at this position is an alert DataBean; any other type
            // throws ClassCastException.
            PlantAlertListRetBean.DataBean entity = (PlantAlertListRetBean.DataBean) this.entity;

            tvName.setText(StringUtil.formatStr(entity.getShowName()));

            if (StringUtil.isStringValueValid(entity.getDeviceType()) && StringUtil.isStringValueValid(entity.getDeviceSn())) {
                tvSn.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())) + " " + StringUtil.formatStr(entity.getDeviceSn()));
            }
            else {
                tvSn.setText("--");
            }
        }
    }

    /**
     * History row showing one saved search key.
     */
    static class LvItemHis extends AbsLvItemView<AdapterMultiTypeDataBean, PlantAlertSearchActivity> {
        @BindView(R.id.tvHistory)
        SubTextView tvHistory;

        public LvItemHis(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> datas) {
            super.updateUi(position, datas);

            tvHistory.setText(((AlertSearchHistoryItemBean) entity).getSearchKey());
        }
    }

    static class Adapter extends AbsMultiTypeLvAdapter_<AdapterMultiTypeDataBean, PlantAlertSearchActivity> {

        public Adapter(Activity pActivity) {
            super(pActivity);
        }

        @Override
        protected AbsLvItemView<AdapterMultiTypeDataBean, PlantAlertSearchActivity> onCreateItemView(int type) {
            // Type 0 builds a history row and type 1 an alert row; any other type returns null.
            switch (type) {
                case 0: {
                    return AbsLvItemView.build(getPActivity(), LvItemHis.class, R.layout.search_history_item_layout);
                }
                case 1: {
                    return AbsLvItemView.build(getPActivity(), LvItem.class, R.layout.plant_alert_search_lv_item_layout);
                }
                default:
                    break;
            }
            return null;
        }

        @Override
        protected int onGetTypeCount() {
            // Must match the number of cases in onCreateItemView so the ListView can recycle each
            // row type separately.
            return 2;
        }
    }
}
