/*
 * A keyword search screen that picks a map location and hands it back to the calling activity.
 * With an empty box the list shows up to ten saved keywords from a local DAO. A search saves the
 * keyword, then starts a pull-to-refresh whose listener queries either AMap or Google Maps, as the
 * launch extra picks. Network results are turned into rows on the UI thread and shown through one
 * two-type adapter. Tapping a result returns its longitude, latitude and address with RESULT_OK.
 * Tapping a saved keyword searches it again.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter_;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.bean.db.MapAddressSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.map.MapAddressAMapInfoBean;
import com.draradex.solarmanpro.bean.map.MapAddressGoogleInfoBean;
import com.draradex.solarmanpro.db.SearchMapAddressHistoryDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.exception.ApiException;
import com.draradex.solarmanpro.help.OkHttpHelper;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class MapAddressSearchActivity extends AbstractActivity {

    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lvList)
    PullToRefreshListView lvList;
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;


    /**
     * Taken from the launch extras, defaulting to 0 when absent.
     */
    private int requestCode;
    private Adapter mAdapter;
    private SearchMapAddressHistoryDao mDao;
    private double longitude;
    private double latitude;
    /**
     * Picks the search provider: 1 queries AMap, 2 queries Google, and any other value finishes
     * the refresh with no request sent.
     */
    private int local = 0;
    private MapAddressAMapInfoBean mapAddressAMapInfoBean;
    private MapAddressGoogleInfoBean mapAddressGoogleInfoBean;
    private String address = "";

    /**
     * Request code 87 goes both into the extras and to the result call, so the caller should match
     * 87 when the result arrives.
     */
    public static void startFromPlantMap(Activity mPActivity, double lon, double lat, int local) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 87);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        bundle.putInt("local", local);
        AppUtil.startActivityForResult_(mPActivity, MapAddressSearchActivity.class, bundle, 87);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map_address_search_activity);
        ButterKnife.bind(this);


        // Missing coordinates fall back to 999, and a missing provider falls back to 0, which
        // sends no request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode", 0);
            longitude = bundle.getDouble("lon", 999);
            latitude = bundle.getDouble("lat", 999);
            local = bundle.getInt("local", 0);
        }

        initView();
    }

    private void initView() {
        mDao = new SearchMapAddressHistoryDao(mAppContext, MapAddressSearchHistoryItemBean.class);

        // The keyboard's search key runs the same path as the search button and consumes the
        // event; other actions are left to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });

        // Clearing the box brings the history section back and reloads saved keywords, but only
        // once the DAO and adapter exist.
        etSearch.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int start, String text) {
                if ("".equals(text)) {

                    lyHistory.setVisibility(View.VISIBLE);
                    if (mDao != null && mAdapter != null) {
                        updateLvWithHis();
                    }

                }
            }
        });

        mAdapter = new Adapter(MapAddressSearchActivity.this);
        // The empty view's text is hidden, so an empty list shows only the rest of that view.
        ListEmptyView lv = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (lv != null) {
            lv.setTvVisibility(View.GONE);
            lvList.getRefreshableView().setEmptyView(lv);
        }
        lvList.setAdapter(mAdapter);
        // Each refresh searches with the box's current trimmed text, so toSearch starts a query by
        // starting a refresh.
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                updateLv(etSearch.getText().toString().trim());
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list places a header row ahead of the adapter rows, so the
                // adapter index is the clicked position minus one.
                AdapterMultiTypeDataBean itemData = mAdapter.getItem(position - 1);
                if (itemData != null) {
                    if (itemData instanceof MapAddressSearchHistoryItemBean) {
                        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        etSearch.setText(((MapAddressSearchHistoryItemBean) itemData).getSearchKey());
                        toSearch();
                    } else if (itemData instanceof MapAddressAMapInfoBean.PoisBean) {
                        MapAddressAMapInfoBean.PoisBean theData = (MapAddressAMapInfoBean.PoisBean) itemData;
                        // An AMap location is "longitude,latitude"; for "116.4,39.9" this returns
                        // lon 116.4 and lat 39.9. Unparsable parts become 999, and text without
                        // exactly two parts returns nothing.
                        if (theData != null && theData.getLocation() != null && theData.getLocation().contains(",")) {
                            String[] locStrArr = theData.getLocation().split(",");
                            if (locStrArr != null && locStrArr.length == 2) {
                                double lon = StringUtil.getDoubleValue(locStrArr[0], 999);
                                double lat = StringUtil.getDoubleValue(locStrArr[1], 999);
                                handleOkResult(lon, lat, theData.getAddress());
                            }
                        }
                    } else if (itemData instanceof MapAddressGoogleInfoBean.ResultsBean) {
                        MapAddressGoogleInfoBean.ResultsBean theData = (MapAddressGoogleInfoBean.ResultsBean) itemData;
                        // Google results give their coordinates as separate numbers, so no string
                        // parsing is needed.
                        if (theData != null && theData.getGeometry() != null && theData.getGeometry().getLocation() != null) {
                            MapAddressGoogleInfoBean.ResultsBean.GeometryBean.LocationBean locationBean = theData.getGeometry().getLocation();
                            handleOkResult(locationBean.getLng(), locationBean.getLat(), theData.getFormatted_address());
                        }
                    }
                }
            }
        });

        // The screen opens on saved history before any search.
        updateLvWithHis();

        // 延迟弹出软键盘
        Timer timer = new Timer();
        // This runs on the Timer's own thread 200 ms after setup, once the edit box has had time
        // to be laid out.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(etSearch, 0);
            }
        };
        timer.schedule(task, 200);
    }

    /**
     * Blank or all-space input shows a prompt and saves nothing.
     */
    private void toSearch() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.map_address_search_activity_text1));
            return;
        }
        //保存搜索记录
        mDao.deleteRecordByKey(etSearch.getText().toString().trim());
        // The old record for this key was just deleted, so the key is stored once, stamped with
        // the current time.
        mDao.add(new MapAddressSearchHistoryItemBean(DateTimeUtil.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), etSearch.getText().toString().trim()));

        // Showing history disables pulling, so the mode is turned back on before the refresh
        // starts.
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A refresh still running is ended first, so the new one can start and reach the refresh
        // listener.
        if (lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        lvList.setRefreshing(); //刷新，拉取服务端数据
    }

    /**
     * Shows saved keywords in place of results, sorted by the bean's comparator.
     */
    private void updateLvWithHis() {
        List<MapAddressSearchHistoryItemBean> hisList = mDao.queryAllRecord();
        Collections.sort(hisList, new MapAddressSearchHistoryItemBean.Compartor()); //排序

        if (lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        // Pull-to-refresh is turned off while history is shown, so pulling the list cannot start a
        // search.
        lvList.setMode(PullToRefreshBase.Mode.DISABLED);

        // With no saved keywords, the whole list is hidden.
        if (hisList != null && hisList.size() > 0) {
            lvList.setVisibility(View.VISIBLE);
        } else {
            lvList.setVisibility(View.GONE);
        }

        // Only the first ten sorted entries are shown; with 15 saved, entries 0 to 9 appear.
        if (hisList != null && hisList.size() > 10) {
            List<MapAddressSearchHistoryItemBean> showList = hisList.subList(0, 10);
            mAdapter.setDatas(showList);
        } else {
            mAdapter.setDatas(hisList);
        }

    }

    /**
     * Runs after every edit; only an emptied box reloads history.
     */
    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable s) {
        if (s.length() == 0) {
            updateLvWithHis();
        }
    }


    /**
     * Called from the refresh listener; an empty keyword only shows the prompt, and the refresh it
     * came from is not ended here.
     */
    private void updateLv(String s) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.map_address_search_activity_text1));
            return;
        }
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The history section is hidden for the time results are shown.
        lyHistory.setVisibility(View.GONE);

        if (local == 1) {
            doGetAddrListByAMap(s);
        } else if (local == 2) {
            doGetAddrListByGoogle(s);
        } else {
            // With no provider chosen, the refresh spinner is closed after 200 ms so it does not
            // spin forever.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    lvList.onRefreshComplete();
                }
            };
            handler.postDelayed(runnable, 200);
        }

    }

    // 关键字作为URL查询参数，需要编码
    private static String encodeQuery(String keyword) {
        // Encodes the keyword for a query string, so "a b&c" becomes "a+b%26c"; if the charset is
        // refused, the raw keyword is used.
        try {
            return URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return keyword;
        }
    }

    /**
     * Asks AMap for up to 20 places on page 1, in the app's AMap language, then passes the parsed
     * reply or null to updateUIByAMap.
     */
    private void doGetAddrListByAMap(String keyword) {
        OkHttpHelper.getInstance()
                .getDataAsynFromNet("https://restapi.amap.com/v3/place/text?key=YOUR_AMAP_KEY"
                                + "&keywords=" + encodeQuery(keyword) + "&output=json&offset=20&page=1&extensions=all"
                                + "&language=" + AppUtil.getLanByAMap(mPActivity)
                        , new OkHttpHelper.MyNetCall() {
                            @Override
                            public void success(Call call, @Nullable Response response) throws IOException {
                                MapAddressAMapInfoBean mapAddressAMapInfoBean = null;
                                // A missing body, or JSON that fails to parse, leaves the bean
                                // null, and the list is then emptied.
                                if (response != null && response.body() != null) {
                                    String s = response.body().string();
                                    if (s != null) {
                                        try {
                                            mapAddressAMapInfoBean = JSON.parseObject(s, MapAddressAMapInfoBean.class);
                                            //指定状态码
                                            if (mapAddressAMapInfoBean != null && StringUtil.getIntValue(mapAddressAMapInfoBean.getStatus()) != 1) {
                                                // A status other than 1 is reported, but the parsed
                                                // bean is still passed on and any places in it are
                                                // shown.
                                                ExceptionUtil.handleException(new ApiException("Calling AMAP address interface wrong, error code = " + StringUtil.formatStr(mapAddressAMapInfoBean.getInfo())));
                                            }
                                        } catch (JSONException e) {
                                            ExceptionUtil.handleException(e);
                                        }
                                    }
                                }

                                updateUIByAMap(mapAddressAMapInfoBean);
                            }

                            @Override
                            public void failed(Call call, IOException e) {
                                // A network failure is reported and the list is cleared through
                                // the same UI path.
                                ExceptionUtil.handleException(new ApiException("Calling AMAP address interface failed"));
                                updateUIByAMap(null);
                            }
                        }
                        , false
                );
    }

    /**
     * The network callback is not assumed to be on the main thread, so all view changes go through
     * runOnUiThread.
     */
    private void updateUIByAMap(final MapAddressAMapInfoBean mapAddressAMapInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The refresh ends first, whether the reply was good, empty or null.
                lvList.onRefreshComplete();

                List<MapAddressAMapInfoBean.PoisBean> list = new ArrayList<>();
                if (mapAddressAMapInfoBean != null && mapAddressAMapInfoBean.getPois() != null) { //根据业务处理
                    MapAddressSearchActivity.this.mapAddressAMapInfoBean = mapAddressAMapInfoBean;
                    if (!mapAddressAMapInfoBean.getPois().isEmpty()) {
                        for (MapAddressAMapInfoBean.PoisBean poisBean : mapAddressAMapInfoBean.getPois()) {
                            if (poisBean != null) {
                                // Type 1 makes the adapter build a LvItem row for each place; null
                                // entries are skipped.
                                poisBean.setLvType(1);
                                list.add(poisBean);
                            }
                        }
                    }
                }
                // The list is shown even when empty, so the empty view can appear.
                lvList.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.setDatas(list);
                }
            }
        });
    }

    /**
     * Google text search, biased by location, which is sent as latitude then longitude, the
     * reverse of the extras' lon-then-lat order.
     */
    private void doGetAddrListByGoogle(String keyword) {
        OkHttpHelper.getInstance()
                .getDataAsynFromNet("https://maps.googleapis.com/maps/api/place/textsearch/json?query=" + encodeQuery(keyword) +
                                "&key=YOUR_GOOGLE_MAPS_KEY" +
                                "&language=" + AppUtil.getLanByGoogleMap(mPActivity) +
                                "&location=" + latitude + "," + longitude
                        , new OkHttpHelper.MyNetCall() {
                            @Override
                            public void success(Call call, @Nullable Response response) throws IOException {
                                MapAddressGoogleInfoBean mapAddressGoogleInfoBean = null;
                                if (response != null && response.body() != null) {
                                    String s = response.body().string();
                                    if (s != null) {
                                        try {
                                            mapAddressGoogleInfoBean = JSON.parseObject(s, MapAddressGoogleInfoBean.class);
                                            //指定状态码
                                            if (mapAddressGoogleInfoBean != null && !"OK".equals(mapAddressGoogleInfoBean.getStatus())) {
                                                // Any status other than "OK" is reported, but the
                                                // bean still goes to the UI, which shows whatever
                                                // results it holds.
                                                ExceptionUtil.handleException(new ApiException("Calling Google address interface wrong, error code = " + StringUtil.formatStr(mapAddressGoogleInfoBean.getStatus())));
                                            }
                                        } catch (JSONException e) {
                                            ExceptionUtil.handleException(e);
                                        }
                                    }
                                }

                                updateUIByGoogle(mapAddressGoogleInfoBean);
                            }

                            @Override
                            public void failed(Call call, IOException e) {
                                ExceptionUtil.handleException(new ApiException("Calling Google address interface failed"));
                                // A network failure is reported and the list is cleared.
                                updateUIByGoogle(null);
                            }
                        }
                        , false
                );
    }

    /**
     * Same flow as updateUIByAMap, but for Google results.
     */
    private void updateUIByGoogle(final MapAddressGoogleInfoBean mapAddressGoogleInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lvList.onRefreshComplete();

                List<MapAddressGoogleInfoBean.ResultsBean> list = new ArrayList<>();
                if (mapAddressGoogleInfoBean != null && mapAddressGoogleInfoBean.getResults() != null) { //根据业务处理
                    MapAddressSearchActivity.this.mapAddressGoogleInfoBean = mapAddressGoogleInfoBean;
                    if (!mapAddressGoogleInfoBean.getResults().isEmpty()) {
                        List<MapAddressGoogleInfoBean.ResultsBean> theList = mapAddressGoogleInfoBean.getResults();
                        // Results are cut to 20; with 25 returned, only the first 20 become rows.
                        if (theList.size() > 20) {
                            theList = theList.subList(0, 20);
                        }

                        for (MapAddressGoogleInfoBean.ResultsBean resultsBean : theList) {
                            if (resultsBean != null) {
                                resultsBean.setLvType(1);
                                list.add(resultsBean);
                            }
                        }
                    }
                }
                lvList.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.setDatas(list);
                }
            }
        });
    }

    @OnClick(R.id.ivDelete)
    void onDelete() {
        showClearDialog();
    }


    /**
     * Asks before deleting all saved keywords; cancelling only closes the dialog.
     */
    private void showClearDialog() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.map_address_search_activity_text4));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mDao != null) {
                            // Hiding the list, clearing the adapter and notifying it, then
                            // emptying the DAO keeps the screen and the storage in step.
                            lvList.setVisibility(View.GONE);
                            mAdapter.getDatas().clear();
                            mAdapter.notifyDataSetChanged();
                            mDao.deleteAll();
                        }

                    }
                });

        builder.setNegativeButton(getResources().getString(com.draradex.dylocalmode.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.create().show();

    }

    /**
     * Two row types: type 0 builds a history row and type 1 a result row; any other type gets no
     * view.
     */
    static class Adapter extends AbsMultiTypeLvAdapter_<AdapterMultiTypeDataBean, MapAddressSearchActivity> {

        public Adapter(Activity aty) {
            super(aty);
        }

        @Override
        protected int onGetTypeCount() {
            return 2;
        }

        @Override
        protected AbsLvItemView<AdapterMultiTypeDataBean, MapAddressSearchActivity> onCreateItemView(int itemViewType) {
            switch (itemViewType) {
                case 0:
                    return AbsLvItemView.build(getPActivity(), LvItemHis.class, R.layout.search_history_item_layout);
                case 1:
                    return AbsLvItemView.build(getPActivity(), LvItem.class, R.layout.map_address_search_lv_item_layout);
            }
            return null;
        }
    }

    /**
     * A history row; it shows the saved keyword.
     */
    static class LvItemHis extends AbsLvItemView<AdapterMultiTypeDataBean, MapAddressSearchActivity> {

        @BindView(R.id.tvHistory)
        SubTextView tvHistory;

        public LvItemHis(Context ctx, int viewType) {
            super(ctx, viewType);
        }

        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> dataList) {
            super.updateUi(position, dataList);
            // The cast assumes this row holds a history bean; any other bean here throws
            // ClassCastException.
            tvHistory.setText(((MapAddressSearchHistoryItemBean) entity).getSearchKey());
        }
    }

    /**
     * A result row used by both providers; it shows the place name and, for each provider, that
     * provider's address field.
     */
    static class LvItem extends AbsLvItemView<AdapterMultiTypeDataBean, MapAddressSearchActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvAddr)
        SubTextView tvAddr;


        public LvItem(Context ctx, int viewType) {
            super(ctx, viewType);
        }

        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> dataList) {
            super.updateUi(position, dataList);
            // Entities of other types leave both texts unchanged.
            if (entity instanceof MapAddressAMapInfoBean.PoisBean) {
                MapAddressAMapInfoBean.PoisBean thePoi = (MapAddressAMapInfoBean.PoisBean) entity;
                tvName.setText(StringUtil.formatStr(thePoi.getName()));
                tvAddr.setText(StringUtil.formatStr(thePoi.getAddress()));
            } else if (entity instanceof MapAddressGoogleInfoBean.ResultsBean) {
                MapAddressGoogleInfoBean.ResultsBean thePoi = (MapAddressGoogleInfoBean.ResultsBean) entity;
                tvName.setText(StringUtil.formatStr(thePoi.getName()));
                tvAddr.setText(StringUtil.formatStr(thePoi.getFormatted_address()));
            }
        }

    }

    /**
     * The caller reads lon, lat and addr from the result intent; the screen closes right after.
     */
    private void handleOkResult(double lon, double lat, String addr) {
        Intent intent = new Intent();
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        intent.putExtra("addr", addr);
        setResult(Activity.RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    /**
     * The back button and the back key both close with RESULT_CANCELED and no data.
     */
    private void handleCancel() {
        setResult(Activity.RESULT_CANCELED);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        // The button hides the keyboard first; the keyboard's own search action does not.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        toSearch();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        handleCancel();
    }


    @Override
    public void onBackKey() {
        handleCancel();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
