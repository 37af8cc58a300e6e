/*
 * Runs a search screen for maintenance records that shows saved search keys until a search is
 * made, then pages server results into the same list. A typed or tapped key is stored in the
 * history DAO, then a pull-from-start refresh calls updateLv for page 1; pulling up raises
 * pageIndex and appends the next page. One multi-type Adapter holds either history beans or record
 * beans, and updateLvWithHis and updateLv each replace its data. Clearing the text brings the
 * history back, and an EventBus edit event reruns the current search.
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
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter_;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.bean.db.MaintainRecordSearchHistoryItemBean;
import com.draradex.solarmanpro.db.SearchMaintainRecordHistoryDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditMaintainRecordEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainRecordSearchActivity extends AbstractActivity {

    /**
     * Passes the target under the "toWhat" key that onCreate reads back; a missing value falls
     * back to MAINTAIN_LIST.
     */
    public static void startTo(Activity activity,ToWhat toWhat){
        Bundle bundle=new Bundle();
        bundle.putSerializable("toWhat",toWhat);
        AppUtil.startActivity_(activity,MaintainRecordSearchActivity.class,bundle);
    }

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
     * Page of server results to request next; set to 1 on pull-down, raised on pull-up and lowered
     * again when a load-more fails.
     */
    private int pageIndex = 1;
    private Adapter mAdapter;
    private SearchMaintainRecordHistoryDao mDao;
    private OperationServiceImpl operationService;

    private ToWhat toWhat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_search_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so edit events reach onEditMaintainEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            toWhat = (ToWhat) bundle.getSerializable("toWhat");
        }
        // Covers both a missing extras bundle and a bundle without the key.
        if (null==toWhat){
            toWhat=ToWhat.MAINTAIN_LIST;
        }
        initView();
    }


    private void initView() {
        mDao = new SearchMaintainRecordHistoryDao(mAppContext, MaintainRecordSearchHistoryItemBean.class);
        operationService=new OperationServiceImpl(mPActivity);
        //设置EditText的事件监听，当软键盘按下搜索键时执行搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers toSearch and is consumed; other
                // actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
        etSearch.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int length, String text) {
                // Empty text switches back to history; the null checks matter because this watcher
                // is set before mAdapter is created further down.
                if ("".equals(text)) {
                    lyHistory.setVisibility(View.VISIBLE);
                    if (mDao != null && mAdapter != null) {
                        updateLvWithHis();
                    }

                }
            }
        });
        mAdapter = new Adapter(this);
        // The empty view goes on the inner ListView returned by getRefreshableView and is shown
        // when the adapter has no rows.
        ListEmptyView listEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (listEmptyView != null) {
            listEmptyView.updateTv(getResources().getString(R.string.maintain_record_list_text2));
            lvList.getRefreshableView().setEmptyView(listEmptyView);
        }
        lvList.setAdapter(mAdapter);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                pageIndex = 1;
                // Clearing before the request makes the refresh start from an empty list; updateLv
                // with isRefresh true then replaces the data with page 1.
                mAdapter.getDatas().clear();
                mAdapter.notifyDataSetChanged();
                updateLv(etSearch.getText().toString().trim(), true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                pageIndex++;
                // Loads the page just incremented and appends it; if that load fails, onFinish in
                // updateLv steps pageIndex back.
                updateLv(etSearch.getText().toString().trim(), false);
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses position - 1 as the adapter index, so list position 1 reads adapter item 0.
                AdapterMultiTypeDataBean clickItem = (AdapterMultiTypeDataBean) mAdapter.getItem(position - 1);
                if (clickItem instanceof MaintainRecordSearchHistoryItemBean){
                    // A tapped history key re-enables both pull modes, fills the box and runs the
                    // same search as typing it.
                    lvList.setMode(PullToRefreshBase.Mode.BOTH);
                    etSearch.setText(((MaintainRecordSearchHistoryItemBean) clickItem).getSearchKey());
                    toSearch();
                }else {
                    MaintainRecordListRetBean.DataBean dataBean= (MaintainRecordListRetBean.DataBean) clickItem;
                    switch (toWhat){
                        case MAINTAIN_LIST:

                            // Without the checked inner permission the tap only shows a toast;
                            // with it, the record's id and name open MaintainRecordMainActivity.
                            if(!PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A5")){
                                ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                                return;
                            }
                            MaintainRecordMainActivity.startFrom(mPActivity,dataBean.getId(),dataBean.getName());
                            break;
                    }

                }
            }
        });
        // The list starts on saved history before any search is made.
        updateLvWithHis();
        // 跳出输入法。
        Timer timer = new Timer();
        // Asks for the soft keyboard on etSearch after a 200 ms delay, run on the Timer's
        // background thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) MaintainRecordSearchActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != inputManager) {
                    inputManager.showSoftInput(etSearch, 0);
                }
            }

        }, 200);
    }

    /**
     * Searches for the trimmed text; blank text only shows a toast. The key is deleted then
     * re-added with the current time, so repeating a search keeps one history entry with a fresh
     * timestamp.
     */
    private void toSearch() {
        if ("".equals(etSearch.getText().toString().trim())) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.maintain_record_search_activity_text1));
        } else {
            mDao.deleteRecordByKey(etSearch.getText().toString().trim());
            mDao.add(new MaintainRecordSearchHistoryItemBean(DateTimeUtil.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), etSearch.getText().toString().trim()));
            lvList.setMode(PullToRefreshBase.Mode.BOTH);
            // Any running refresh is completed first so setRefreshing below can start a new
            // pull-from-start refresh, whose listener resets pageIndex to 1 and reloads.
            if (lvList.isRefreshing()) {
                lvList.onRefreshComplete();
            }
            lvList.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
            lvList.setRefreshing();
        }
    }


    /**
     * Shows up to ten saved keys in the order set by the bean's comparator and disables pulling,
     * since history is not paged.
     */
    private void updateLvWithHis() {
        List<MaintainRecordSearchHistoryItemBean> itemBeans = mDao.queryAllRecord();
        Collections.sort(itemBeans, new MaintainRecordSearchHistoryItemBean.Compartor());

        if (lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        lvList.setMode(PullToRefreshBase.Mode.DISABLED);
        // With no history the whole list is hidden, so neither rows nor the empty view appear.
        if (itemBeans != null && itemBeans.size() > 0) {
            lvList.setVisibility(View.VISIBLE);
        } else {
            lvList.setVisibility(View.GONE);
        }
        List<MaintainRecordSearchHistoryItemBean> newList;
        // Caps the list at ten: with 15 saved keys only the first 10 after sorting are shown.
        if (itemBeans != null && itemBeans.size() > 10) {
            newList = itemBeans.subList(0, 10);
        } else {
            newList = itemBeans;
        }

        mAdapter.setDatas(newList);
    }

    /**
     * Bound by ButterKnife to afterTextChanged; an emptied box reloads history here as well as in
     * the SubEditText watcher.
     */
    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable editable) {
        if (editable.length() == 0) {
            updateLvWithHis();
        }
    }

    /**
     * Requests page pageIndex of 20 records matching key. With isRefresh the response replaces the
     * list; otherwise record rows already shown are kept, history rows dropped, and the new page
     * appended.
     */
    private void updateLv(String key, final  boolean isRefresh) {
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // Search results replace history, so the history layout is hidden.
        lyHistory.setVisibility(View.GONE);
        if (operationService==null){
            operationService=new OperationServiceImpl(mPActivity);
        }
        operationService.getMaintainRecordList(key,pageIndex, 20,false)
                .subscribe(new CommonSubscriber<MaintainRecordListRetBean>(mPActivity) {
                    // Set only on a right return, so onFinish can tell whether the load succeeded.
                    private boolean succeeded;

                    @Override
                    protected void onRightReturn(MaintainRecordListRetBean object) {
                        succeeded = true;
                        if (object!=null&&object.getData()!=null){
                            List<MaintainRecordListRetBean.DataBean> list=new ArrayList<>();
                            if (isRefresh)
                            {
                                list=object.getData();
                            }
                            else
                            {
                                // Only record beans are copied from the current data, so history
                                // rows never carry into appended results.
                                if (mAdapter!=null&&mAdapter.getDatas()!=null)
                                {
                                    List<? extends AdapterMultiTypeDataBean> multi=mAdapter.getDatas();
                                    for (AdapterMultiTypeDataBean temaMulti:multi)
                                    {
                                        if (temaMulti instanceof MaintainRecordListRetBean.DataBean)
                                        list.add((MaintainRecordListRetBean.DataBean) temaMulti);
                                    }
                                }
                                // An empty page on load-more tells the user there is no more data;
                                // the shown list stays as it was.
                                if (object.getData().isEmpty())
                                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                list.addAll(object.getData());
                            }
                            lvList.setVisibility(View.VISIBLE);
                            if (mAdapter!=null){
                                mAdapter.setDatas(list);
                            }
                        }
                    }

                    @Override
                    protected void onErrorReturn(int code, MaintainRecordListRetBean object) {
                        super.onErrorReturn(code, object);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // A failed load-more undoes its increment: if page 3 fails, pageIndex
                        // returns to 2 so the next pull-up asks for 3 again. Page 1 is never
                        // lowered.
                        if (!isRefresh && !succeeded && pageIndex > 1) {
                            pageIndex--;
                        }
                        // Stops the pull indicator when the request finishes.
                        lvList.onRefreshComplete();
                    }
                });

    }


    @OnClick(R.id.ivDelete)
    void onDelete() {
        showClearDialog();
    }

    /**
     * Asks before wiping history; confirming hides the list, empties the adapter and deletes every
     * stored key, while cancel does nothing.
     */
    private void showClearDialog() {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.maintain_record_search_activity_text4))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mDao != null) {
                            lvList.setVisibility(View.GONE);
                            mAdapter.getDatas().clear();
                            mAdapter.notifyDataSetChanged();
                            mDao.deleteAll();
                        }
                    }
                })
                .setNegativeButton(getResources().getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        // Unlike the keyboard's search action, a tap on tvSearch also hides the keyboard before
        // searching.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        toSearch();
    }

    @OnClick(R.id.btnBack)
    void onBack() {

        AppUtil.finish_(mPActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread with priority 1; an event carrying an id reruns toSearch so the
     * shown results reflect the edit, which also re-stamps the key in history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEditMaintainEvent(EditMaintainRecordEvent editMaintainRecordEvent) {
         if (editMaintainRecordEvent!=null&&editMaintainRecordEvent.getId()!=null){
             toSearch();
         }
    }

    /**
     * Row for a saved search key; updateUi casts the base class's entity to a history bean and
     * shows its key.
     */
    static class LvItemHis extends AbsLvItemView<AdapterMultiTypeDataBean, MaintainRecordSearchActivity> {

        public LvItemHis(Context context, int layoutId) {
            super(context, layoutId);
        }

        @BindView(R.id.tvHistory)
        SubTextView tvHistory;

        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> adapterMultiTypeDataBeans) {
            super.updateUi(position, adapterMultiTypeDataBeans);
            tvHistory.setText(((MaintainRecordSearchHistoryItemBean) entity).getSearchKey());

        }
    }


    /**
     * Row for a maintenance record; entities of other types leave the row unchanged, and the name
     * passes through StringUtil.formatStr.
     */
    static class LvItem extends AbsLvItemView<AdapterMultiTypeDataBean, MaintainRecordSearchActivity> {

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @BindView(R.id.tvName)
        SubTextView tvName;


        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> adapterMultiTypeDataBeans) {
            super.updateUi(position, adapterMultiTypeDataBeans);
            if (entity instanceof MaintainRecordListRetBean.DataBean) {
                MaintainRecordListRetBean.DataBean neb = (MaintainRecordListRetBean.DataBean) entity;
                    tvName.setText(StringUtil.formatStr(neb.getName()));
            }
        }
    }

    /**
     * Multi-type adapter backing lvList for both history and search results.
     */
    static class Adapter extends AbsMultiTypeLvAdapter_<AdapterMultiTypeDataBean, MaintainRecordSearchActivity> {

        public Adapter(Activity pActivity) {
            super(pActivity);
        }

        @Override
        protected int onGetTypeCount() {

            // Matches the two cases in onCreateItemView.
            return 2;
        }

        @Override
        protected AbsLvItemView<AdapterMultiTypeDataBean, MaintainRecordSearchActivity> onCreateItemView(int type) {
            // Type 0 builds a history row and type 1 a record row; any other type returns null.
            switch (type) {
                case 0:
                    return AbsLvItemView.build(getPActivity(), LvItemHis.class, R.layout.search_history_item_layout);

                case 1:
                    return AbsLvItemView.build(getPActivity(), LvItem.class, R.layout.maintain_record_search_lv_item_layout);
                default:
                    break;
            }
            return null;
        }
    }

    /**
     * Where a tapped record leads; MAINTAIN_LIST, the only value, opens the record's main screen.
     */
    public enum ToWhat{
        MAINTAIN_LIST
    }

}
