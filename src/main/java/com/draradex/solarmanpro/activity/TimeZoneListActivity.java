/*
 * Shows a time zone list loaded from the server, checks the entry whose code the caller passed in,
 * and returns the picked entry to the caller. startFrom launches the screen with request code 2
 * and the current code. onCreate reads that code into timezoneCode, and initView sets up the list,
 * the adapter and item clicks before doGetList loads the data. Tapping a row finishes with
 * RESULT_OK plus timezoneName and timezoneCode extras, while back finishes with RESULT_CANCELED.
 * LvItem implements Checkable by delegating to its CheckedTextView, so a check set through the
 * ListView shows on the row.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.TimezoneListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class TimeZoneListActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lySearch)
    LinearLayout lySearch;
    @BindView(R.id.lvTimezone)
    ListView lvTimezone;

    private Adapter mAdapter;
    private CommonServiceImpl commonService;
    /**
     * Stays empty when the screen is started without extras.
     */
    private String timezoneCode = "";

    public static void startFrom(Activity mActivity, String strTimezoneCode) {
        Bundle bundle = new Bundle();
        bundle.putString("timezoneCode", strTimezoneCode);
        // The caller receives the picked zone in onActivityResult under request code 2.
        AppUtil.startActivityForResult_(mActivity, TimeZoneListActivity.class, bundle, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timezone_list_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Extras can be null when the activity is started without a bundle, and in that case
        // timezoneCode keeps its default.
        if (bundle != null) {
            timezoneCode = bundle.getString("timezoneCode", "");
        }
        initView();
    }

    private void initView() {
        mAdapter = new Adapter(mPActivity);
        // The empty view is shown whenever the adapter has no items, including before the request
        // returns.
        lvTimezone.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvTimezone.setAdapter(mAdapter);
        lvTimezone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks on positions that have no item.
                if (mAdapter != null && mAdapter.getItem(position) != null) {
                    Intent intent = new Intent();
                    intent.putExtra("timezoneName", ((TimezoneListRetBean.CommonBean) mAdapter.getItem(position)).getDisplayName());
                    intent.putExtra("timezoneCode", ((TimezoneListRetBean.CommonBean) mAdapter.getItem(position)).getCode());
                    // The result must be set before finishing, otherwise the caller would not
                    // receive these extras.
                    setResult(Activity.RESULT_OK, intent);
                    AppUtil.finish_(mPActivity);
                }
            }
        });

        commonService = new CommonServiceImpl(mPActivity);
        doGetList();
    }

    private void doGetList() {
        // Creates the service lazily so this method also works if it is called before initView has
        // set one.
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // Requests the list in the app's current language.
        commonService.getTimezoneList(AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<TimezoneListRetBean>(mPActivity) {

            @Override
            protected void onRightReturn(TimezoneListRetBean responeData) {
                // A null response leaves the list as it was.
                if (responeData == null) {
                    return;
                }
                mAdapter.setDatas(responeData.getCommon());
                if (mAdapter.getDatas() != null) {
                    // Checks and scrolls to every row whose code equals timezoneCode. For example,
                    // if item 5 matches, row 5 is checked and the list scrolls to it. With no
                    // match, nothing is checked, and the loop does not stop at the first match.
                    for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                        if (((TimezoneListRetBean.CommonBean) mAdapter.getItem(i)).getCode().equals(timezoneCode)) {
                            lvTimezone.setItemChecked(i, true);
                            lvTimezone.smoothScrollToPosition(i);
                        }
                    }
                }

            }

            @Override
            protected void onErrorReturn(int errorCode, TimezoneListRetBean timezoneListRetBean) {
                // Errors fall through to CommonSubscriber's default handling.
                super.onErrorReturn(errorCode, timezoneListRetBean);
            }

        });
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Cancelling explicitly makes the caller see RESULT_CANCELED instead of a stale result.
        setResult(Activity.RESULT_CANCELED);
        super.onBackKey();
    }

    @OnClick(R.id.lySearch)
    void toSearch(){

    }

    /**
     * A row view that shows one time zone's display name with a check mark.
     */
    static class LvItem extends AbsLvItemView<TimezoneListRetBean.CommonBean, TimeZoneListActivity>
            implements Checkable {
        @BindView(R.id.tvChecked)
        CheckedTextView tvChecked;

        @BindView(R.id.dividerLine)
        View dividerLine;

        public LvItem(Context context, int resLayoutId) {
            super(context, resLayoutId);
        }

        @Override
        public void updateUi(int position, List<? extends TimezoneListRetBean.CommonBean> datas) {
            super.updateUi(position, datas);
            tvChecked.setText(StringUtil.formatStr(entity.getDisplayName()));
            // Hides the divider only under the last row. For example, with 10 items the divider at
            // position 9 is hidden, and it is reset to visible elsewhere because row views are
            // reused.
            if (position == datas.size() - 1) {
                dividerLine.setVisibility(GONE);
            } else {
                dividerLine.setVisibility(VISIBLE);
            }
        }

        @Override
        public void setChecked(boolean isCheck) {
            tvChecked.setChecked(isCheck);
        }

        @Override
        public boolean isChecked() {
            return tvChecked.isChecked();
        }

        @Override
        public void toggle() {
            tvChecked.toggle();
        }

    }

    /**
     * Builds every row as an LvItem inflated from single_checked_list_lv_item.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<TimezoneListRetBean.CommonBean, TimeZoneListActivity> {

        public Adapter(Activity context) {
            super(context, LvItem.class, R.layout.single_checked_list_lv_item);
        }
    }
}
