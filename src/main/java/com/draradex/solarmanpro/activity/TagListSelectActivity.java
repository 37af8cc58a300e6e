/*
 * Shows a searchable, paged list of tags, with pull-down refresh and pull-up load-more. A tap
 * returns the tag as a filter or opens the plant list filtered by it, depending on the request
 * code in the extras. doGet is the single fetch path. A refresh asks for page 1 and replaces the
 * list, and a load-more asks for pageIndex and appends. The keyword is read from the search box on
 * every fetch.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.TagListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.TagServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Lists the plant tags: 70 returns the tapped tag as a plant-list filter, 71 opens the plant list
 * filtered by the tapped tag.
 */
public class TagListSelectActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lvTag)
    PullToRefreshListView lvTag;
    @BindView(R.id.lySearch)
    LinearLayout lySearch;

    /**
     * Stays 0 without extras; any value other than 70 makes a tap open the plant list.
     */
    private int requestCode = 0;
    /**
     * The next page for load-more to request; every successful response moves it forward by one.
     */
    private int pageIndex = 1;
    private TagServiceImpl tagService;
    private Adapter mAdapter;

    public static void startFromPlantList(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 70);
        AppUtil.startActivityForResult_(activity, TagListSelectActivity.class, bundle, 70);
    }

    public static void startFromManage(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 71);
        // Not launched for a result, so the 71 only selects the tap branch.
        AppUtil.startActivity_(activity, TagListSelectActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_list_select_activity);
        // Binding runs after setContentView, so the annotated views can be found.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode", 0);
        }
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.tag_list_select_title));
        tagService = new TagServiceImpl(mPActivity);
        mAdapter = new Adapter(mPActivity);
        // BOTH turns on pull-down refresh and pull-up load-more, which feed doGet(true) and
        // doGet(false).
        lvTag.setMode(PullToRefreshBase.Mode.BOTH);
        lvTag.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvTag.setAdapter(mAdapter);
        lvTag.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                doGet(false);
            }
        });
        lvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions here are one higher than the adapter index, because of the list's
                // header row. For example, position 1 is item 0. Position 0 and positions beyond
                // the count are ignored.
                if (position < 1 || position > mAdapter.getCount()) {
                    return;
                }
                TagListRetBean.DataBean tag = mAdapter.getItem(position - 1);
                // Tags without a valid id are ignored, because the filter and the plant query both
                // need the id.
                if (tag == null || !StringUtil.isStringValueValid(tag.getId())) {
                    return;
                }
                // Builds the filter entity from the tag's name and id; both branches below use it.
                ListConditionFilterEntity filterEntity = new ListConditionFilterEntity(12, tag.getName(), tag.getId(), false);
                if (requestCode == 70) {
                    Intent intent = new Intent();
                    intent.putExtra("filterEntity", filterEntity);
                    setResult(RESULT_OK, intent);
                    AppUtil.finish_(mPActivity);
                } else {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    // The string id becomes a long and is the only tag id in the new plant list
                    // request.
                    reqBean.getTagIds().add(StringUtil.getLongValue(tag.getId()));
                    PlantListActivity.startFrom(mPActivity, reqBean, filterEntity);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; other actions return false
                // and keep their default handling.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
        // Loads the first page as soon as the screen opens, with an empty search box.
        onSearch();
    }

    private void doGet(final boolean isRefresh) {
        String keyword = etSearch.getText().toString().trim();
        // A refresh always asks for page 1 and a load-more asks for pageIndex, 20 items per page.
        // For example, after a refresh pageIndex is 2, so the next pull-up asks for page 2 and
        // then sets it to 3.
        tagService.getTagList(keyword, 1, "DESC", "id", isRefresh ? 1 : pageIndex, 20, false).subscribe(new CommonSubscriber<TagListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(TagListRetBean retBean) {
                if (isRefresh) {
                    // Reset before the increment below, so a successful refresh leaves pageIndex
                    // at 2.
                    pageIndex = 1;
                }
                // A refresh builds a new list; a load-more appends in place to the list the
                // adapter already holds.
                List<TagListRetBean.DataBean> tags = isRefresh || mAdapter.getDatas() == null ? new ArrayList<TagListRetBean.DataBean>() : mAdapter.getDatas();
                if (retBean != null && retBean.getData() != null) {
                    // Moves forward even when the page is empty, so another pull-up asks for the
                    // page after it.
                    pageIndex++;
                    // Only an empty load-more shows the toast; an empty refresh shows the empty
                    // view instead.
                    if (!isRefresh && retBean.getData().isEmpty()) {
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                    }
                    tags.addAll(retBean.getData());
                }
                // Also runs when the response has no data, so a refresh with no data clears the
                // list.
                mAdapter.setDatas(tags);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator once the request finishes.
                lvTag.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        // Resets paging before a fresh fetch with the current keyword.
        pageIndex = 1;
        doGet(true);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    static class LvItem extends AbsLvItemView<TagListRetBean.DataBean, TagListSelectActivity> {
        private SubTextView tvName;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void onInflate() {
            // Inflates the row layout into this view itself and keeps its tvName.
            View view = inflate(getContext(), R.layout.tag_list_select_lv_item_layout, this);
            tvName = view.findViewById(R.id.tvName);
        }

        @Override
        public void updateUi(int position, List<? extends TagListRetBean.DataBean> list) {
            super.updateUi(position, list);
            tvName.setText(StringUtil.formatStr(entity.getName()));
        }
    }

    static class Adapter extends AbsSingleTypeLvAdapter<TagListRetBean.DataBean, TagListSelectActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.tag_list_select_lv_item_layout);
        }
    }
}
