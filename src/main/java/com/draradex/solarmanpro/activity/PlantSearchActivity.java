/*
 * Lets the user search plants by keyword and pick one, either to open its detail screen or to hand
 * it back to the calling screen as a result. Searching a key saves it to a local history table and
 * then triggers a pull-down refresh, whose listener loads page one from the plant service; pulling
 * up fetches the next page and appends it. When the box is emptied, the same list switches to at
 * most ten sorted history entries with pulling disabled, so one adapter serves both row kinds. The
 * ToWhat mode read from the launch extras decides what a tap on a plant does, and EventBus edit or
 * delete events re-run the current search.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.draradex.solarmanpro.bean.db.PlantSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.db.SearchPlantHistoryDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.DeletePlantEvent;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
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

public class PlantSearchActivity extends AbstractActivity{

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
     * Shows either saved history beans or plant result beans; setDatas replaces its whole content
     * each time the view switches.
     */
    private Adapter mAdapter;
    private SearchPlantHistoryDao mDao;

    private PlantServiceImpl plantService;

    /**
     * One-based page number sent to the plant service: reset to 1 on pull-down, raised by one on
     * pull-up and lowered again if that appended page fails.
     */
    private int pageIndex = 1;

    /**
     * Decides what tapping a plant does: PLANT_LIST opens its detail screen, while MAINTAIN_RECORD
     * returns the plant to the caller and also starts a search as soon as the screen opens.
     */
    public enum ToWhat{
        PLANT_LIST,
        MAINTAIN_RECORD
    }

    private int requestCode = 0;
    private ToWhat toWhat;

    /**
     * Launches without requesting a result; toWhat travels in the extras under the key that
     * onCreate reads.
     */
    public static void startTo(Activity from, ToWhat toWhat){
        Bundle bundle = new Bundle();
        bundle.putSerializable("toWhat", toWhat);
        AppUtil.startActivity_(from, PlantSearchActivity.class, bundle);
    }

    /**
     * Launches in MAINTAIN_RECORD mode for a result with request code 84, which is also stored in
     * the extras. On a pick the caller gets RESULT_OK with a plantInfoBean extra; on back it gets
     * RESULT_CANCELED.
     */
    public static void startToMaintain(Activity from) {
        ToWhat toWhat = ToWhat.MAINTAIN_RECORD;
        int requestCode = 84;
        Bundle bundle = new Bundle();
        bundle.putSerializable("toWhat", toWhat);
        bundle.putInt("requestCode", requestCode);
        AppUtil.startActivityForResult_(from, PlantSearchActivity.class, bundle, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_search_activity);
        // Views must be bound before initView touches them, and the EventBus registration here
        // pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            this.toWhat = (ToWhat)bundle.getSerializable("toWhat");
            this.requestCode = bundle.getInt("requestCode", 0);
        }
        // Missing extras or a missing toWhat fall back to PLANT_LIST, so the later mode checks
        // never see null.
        if (toWhat == null) {
            toWhat = ToWhat.PLANT_LIST;
        }
        initView();
    }

    private void initView() {
        mDao = new SearchPlantHistoryDao(mAppContext, PlantSearchHistoryItemBean.class);
        plantService = new PlantServiceImpl(mPActivity);
        //搜索的点击事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearchPre();
                    // Returning true consumes the search action so the editor does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        //搜索框中的文本变化时，当为空的时候，显示历史记录
        etSearch.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int start, String last) {
                // Only an emptied box matters here: it shows the history area and reloads history.
                // mDao and mAdapter are checked because this watcher is attached before mAdapter
                // is assigned.
                if("".equals(last)){
                    lyHistory.setVisibility(View.VISIBLE);
                    if(mDao != null && mAdapter != null){
                        updateLvWithHis();
                    }
                }
            }
        });
        mAdapter = new Adapter(this);
        //设置list view的empty
        ListEmptyView listEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        // If build returns null, the list simply gets no empty view.
        if(listEmptyView != null){
            listEmptyView.updateTv(getResources().getString(R.string.plant_list_activity_text5));
            lvList.setEmptyView(listEmptyView);
        }
        lvList.setAdapter(mAdapter);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //pull down refresh
                pageIndex = 1;
                // Clearing first makes the old rows vanish while page one loads; updateLv with
                // true then replaces the rows rather than appending to them.
                mAdapter.getDatas().clear();
                mAdapter.notifyDataSetChanged();
                updateLv(etSearch.getText().toString().trim(), true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //pull up refresh
                pageIndex++;
                // The raised page is appended to the current rows. If the request fails, onFinish
                // lowers pageIndex again: for example, a failed page 3 leaves pageIndex at 2, so
                // the next pull asks for page 3 again.
                updateLv(etSearch.getText().toString().trim(), false);
            }
        });

        //list view item click
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list adds a header row, so the click position is one past
                // the adapter index.
                AdapterMultiTypeDataBean bean = mAdapter.getItem(position - 1);
                // A history row refills the box with its key and searches it, which also re-saves
                // that key with a new timestamp.
                if(bean instanceof PlantSearchHistoryItemBean){
                    lvList.setMode(PullToRefreshBase.Mode.BOTH);
                    etSearch.setText(((PlantSearchHistoryItemBean)bean).getSearchKey());
                    toSearchPre();
                } else {
                    // Any other row is a plant result; a null bean or a null id is ignored in both
                    // modes.
                    PlantListRetBean.DataBean dataBean = (PlantListRetBean.DataBean)bean;
                    if (toWhat == ToWhat.PLANT_LIST) {
                        if(dataBean == null || dataBean.getId() == null){
                            return;
                        }
                        // Opening the detail screen needs this permission code; without it, only a
                        // toast is shown.
                        if(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                            PlantMainNewActivity.startFrom(mPActivity,
                                    dataBean.getId(),
                                    dataBean.getName(),
                                    dataBean.getEntityRel(),
                                    dataBean.getRoleCode());
                        } else {
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                        }
                    } else if (toWhat == ToWhat.MAINTAIN_RECORD){
                        if (dataBean != null && dataBean.getId() != null) {
                            // The chosen plant goes back as a PlantBaseBean under plantInfoBean
                            // with RESULT_OK, and then the screen closes.
                            PlantBaseBean plantBaseBean = new PlantBaseBean(dataBean.getId(),
                                    dataBean.getName(),
                                    dataBean.getLocationAddress(),
                                    dataBean.getEntityRel(),
                                    dataBean.getRoleCode());
                            Intent intent = new Intent();
                            intent.putExtra("plantInfoBean", plantBaseBean);
                            setResult(RESULT_OK, intent);
                            AppUtil.finish_(mPActivity);
                        }
                    }

                }
            }
        });

        // History fills the list first. Maintenance mode then runs a search straight away, even
        // with an empty key, while plain search mode only raises the keyboard for typing.
        updateLvWithHis();
        if (ToWhat.MAINTAIN_RECORD == toWhat) {
            toSearchPre();
        } else {
            Timer timer = new Timer();
            //200ms后弹出软键盘
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.showSoftInput(etSearch, 0);
                    }
                }
            }, 200L);
        }
    }

    /**
     * Gatekeeper for every search. An empty trimmed key is searched only in MAINTAIN_RECORD mode;
     * otherwise it just shows a prompt toast. A non-empty key is first written to history after
     * deleting any record with the same key, so each key is stored once with its latest time:
     * searching solar twice leaves one solar row.
     */
    private void toSearchPre(){
        if("".equals(etSearch.getText().toString().trim())){
            if (ToWhat.MAINTAIN_RECORD == toWhat) {
                toSearch();
            } else {
                ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_search_activity_text1));
                return;
            }
        } else {
            //save in db
            mDao.deleteRecordByKey(etSearch.getText().toString().trim());
            mDao.add(new PlantSearchHistoryItemBean(DateTimeUtil.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), etSearch.getText().toString().trim()));

            toSearch();
        }
    }

    /**
     * Starts a search by simulating a pull-down. Mode BOTH is restored because history view leaves
     * pulling DISABLED, and any running refresh is closed first. The current mode is then set to
     * PULL_FROM_START, so setRefreshing calls onPullDownToRefresh, which resets to page one and
     * loads the box's text.
     */
    private void toSearch(){
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        if (lvList.isRefreshing()) {
            lvList.onRefreshComplete();
        }
        lvList.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvList.setRefreshing();
    }

    /**
     * Replaces the list with saved history: records are sorted with the bean's comparator, any
     * refresh in progress is closed, and pulling is disabled so history cannot be paged. The list
     * is hidden when there is no history. Only the first ten after sorting are kept; for example,
     * 14 records show sorted entries 0 to 9.
     */
    private void updateLvWithHis() {
        List<PlantSearchHistoryItemBean> his = mDao.queryAllRecord();
        Collections.sort(his, new PlantSearchHistoryItemBean.Compartor());
        if(lvList.isRefreshing()){
            lvList.onRefreshComplete();
        }
        lvList.setMode(PullToRefreshBase.Mode.DISABLED);
        if (his != null && his.size() > 0) {
            lvList.setVisibility(View.VISIBLE);
        } else {
            lvList.setVisibility(View.GONE);
        }

        //只显示排序后的前10条
        if(his != null && his.size() > 10){
            his = his.subList(0, 10);
        }

        mAdapter.setDatas(his);
    }


    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable editable) {
        if (editable.length() == 0) {
            updateLvWithHis();
        }
    }

    /**
     * Fetches one page of 20 plants matching key, sorted by name ascending, at pageIndex. isUp is
     * true on the pull-down path, where this page replaces the rows. When false, the plant rows
     * already shown are kept, any history beans are dropped, and the page is appended. Paging is
     * enabled and the history area hidden before the request.
     */
    private void updateLv(String key, final boolean isUp){
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lyHistory.setVisibility(View.GONE);
        if(plantService == null){
            plantService = new PlantServiceImpl(mPActivity);
        }
        GetPlantListReqBean getPlantListReqBean = new GetPlantListReqBean(key);
        plantService.getPlantList(pageIndex, 20, "ASC", "name",getPlantListReqBean).subscribe(new CommonSubscriber<PlantListRetBean>(mPActivity) {
            // Set when a normal response arrives, even one without data, so onFinish can tell a
            // failed pull-up from a successful one.
            private boolean succeeded;

            @Override
            protected void onRightReturn(PlantListRetBean retBean) {
                succeeded = true;
                if(retBean != null && retBean.getData() != null){
                    List<PlantListRetBean.DataBean> all = new ArrayList<>();
                    if(isUp){
                        all = retBean.getData();
                    } else {
                        if (mAdapter != null && mAdapter.getDatas() != null) {
                            for (AdapterMultiTypeDataBean bean : mAdapter.getDatas()) {
                                if(bean instanceof PlantListRetBean.DataBean){
                                    all.add((PlantListRetBean.DataBean)bean);
                                }
                            }
                        }
                        // An empty extra page only shows a toast; the existing rows are still set
                        // back unchanged.
                        if(retBean.getData().isEmpty()){
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                        }
                        all.addAll(retBean.getData());
                    }
                    lvList.setVisibility(View.VISIBLE);
                    if(mAdapter != null){
                        mAdapter.setDatas(all);
                    }
                }
            }

            @Override
            protected void onErrorReturn(int code, PlantListRetBean retBean) {
                super.onErrorReturn(code, retBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Only a failed append rolls the page back; a failed page one keeps pageIndex at
                // 1. onRefreshComplete then ends the refresh state either way.
                if (!isUp && !succeeded && pageIndex > 1) {
                    pageIndex--;
                }
                lvList.onRefreshComplete();
            }
        });
    }


    @OnClick(R.id.ivDelete)
    void onDel(){
        showClearDialog();
    }

    /**
     * Asks before wiping history. OK hides the list, empties the adapter and deletes every stored
     * record; Cancel does nothing.
     */
    private void showClearDialog(){
        CustomAlertDialog.Builder b = new CustomAlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.plant_search_activity_text4))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(mDao != null){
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
                });
        b.create().show();
    }

    @OnClick(R.id.tvSearch)
    void onSearch(){
        // Hides the keyboard from whichever view has focus, then runs the same checks as the
        // keyboard's search key.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        toSearchPre();
    }

    @OnClick(R.id.btnBack)
    void onBack(){
        onBackKey();
    }

    /**
     * RESULT_CANCELED is set only in maintenance mode, telling the caller that no plant was
     * chosen; both modes then close.
     */
    @Override
    public void onBackKey() {
        if (ToWhat.MAINTAIN_RECORD == toWhat) {
            setResult(RESULT_CANCELED);
        }
        AppUtil.finish_(mPActivity);
    }

    //*******************************************************************************/
    //*************************************event*************************************/
    //*******************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a plant is deleted elsewhere, the current search is re-run so its row drops out; this
     * also re-saves the key in history. With an empty box outside maintenance mode, it only shows
     * the prompt toast.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onDeletePlantEvent(DeletePlantEvent event) {
        if (event != null && event.getId() != null) {
            toSearchPre();
        }
    }

    /**
     * Re-runs the search after an edit so that changed names or addresses appear; an empty box
     * behaves as in the delete handler.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        if (event != null && event.getId() != null) {
            toSearchPre();
        }
    }


    //*******************************************************************************/
    //*********************************adapter item**********************************/
    //*******************************************************************************/
    static class LvItem extends AbsLvItemView<AdapterMultiTypeDataBean, PlantSearchActivity>{

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvAddr)
        SubTextView tvAddr;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Name and address are filled only when entity is a plant bean; any other bean leaves the
         * row's text as it was.
         */
        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> beans) {
            super.updateUi(position, beans);
            if(entity instanceof PlantListRetBean.DataBean){
                PlantListRetBean.DataBean dataBean = (PlantListRetBean.DataBean)entity;
                tvName.setText(StringUtil.formatStr(dataBean.getName()));
                tvAddr.setText(StringUtil.formatStr(dataBean.getLocationAddress()));
            }
        }
    }

    /**
     * Row showing one saved search key, built from search_history_item_layout by the adapter for
     * item type 0.
     */
    static class LvItemHis extends AbsLvItemView<AdapterMultiTypeDataBean, PlantSearchActivity>{

        @BindView(R.id.tvHistory)
        SubTextView tvHistory;

        public LvItemHis(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> beans) {
            super.updateUi(position, beans);

            // The cast assumes entity is a history bean, and it has no instanceof check.
            PlantSearchHistoryItemBean b = (PlantSearchHistoryItemBean)entity;

            tvHistory.setText(b.getSearchKey());
        }
    }

    /**
     * Serves both row kinds from one data list: item type 0 builds a history row and type 1 a
     * plant row.
     */
    static class Adapter extends AbsMultiTypeLvAdapter_<AdapterMultiTypeDataBean, PlantSearchActivity>{

        public Adapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int onGetTypeCount() {
            return 2;
        }

        @Override
        protected AbsLvItemView<AdapterMultiTypeDataBean, PlantSearchActivity> onCreateItemView(int itemType) {

            AbsLvItemView absLvItemView = null;
            switch (itemType){
            case 0:
                absLvItemView = AbsLvItemView.build(getPActivity(), LvItemHis.class, R.layout.search_history_item_layout);
                break;
            case 1:
                absLvItemView = AbsLvItemView.build(getPActivity(), LvItem.class, R.layout.plant_search_lv_item_layout);
                break;
            }

            // Any itemType other than 0 or 1 returns null.
            return absLvItemView;
        }
    }


}
