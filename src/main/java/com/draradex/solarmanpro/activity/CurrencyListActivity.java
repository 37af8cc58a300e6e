/*
 * Shows a currency list fetched from the server, with the caller's current currency pre-checked,
 * and returns the tapped currency's display name and code to the caller. A caller opens it through
 * startFrom with the current code. onCreate reads that code, binds views and calls initView, which
 * wires the list and sends the request. On success the adapter is filled and the matching row is
 * checked and scrolled to. A tap sets RESULT_OK with the "currencyName" and "currencyCode" extras
 * and finishes. Back sets RESULT_CANCELED instead.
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
import com.draradex.solarmanpro.okhttp.retBean.CurrencyListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class CurrencyListActivity extends AbstractActivity {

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

    @BindView(R.id.lvCurrency)
    ListView lvCurrency;

    private CommonServiceImpl commonService;

    private Adapter mAdapter;

    /**
     * Never null: it stays "" without extras, and getString with a default also yields "" when the
     * caller put a null value.
     */
    private String currencyCode = "";

    /**
     * The code is passed so the list can pre-check it; 36 is handed to AppUtil with the bundle as
     * the request code.
     */
    public static void startFrom(Activity context, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("currencyCode", currencyCode);
        AppUtil.startActivityForResult_(context, CurrencyListActivity.class, bundle, 36);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.currency_list_activity);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currencyCode = extras.getString("currencyCode","");
        }

        initView();
    }

    private void initView() {
        // The adapter must exist before doGetList runs, because the success callback writes into
        // it.
        mAdapter = new Adapter(mPActivity);

        // The empty view shows while the adapter has no rows: before the response arrives, and
        // after an error.
        lvCurrency.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvCurrency.setAdapter(mAdapter);
        lvCurrency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter != null && mAdapter.getItem(position) != null) {
                    // setResult runs before finish so the extras reach the caller; the intent
                    // carries the tapped row's display name and code.
                    Intent intent = new Intent();
                    intent.putExtra("currencyName",mAdapter.getItem(position).getDisplayName());
                    intent.putExtra("currencyCode",mAdapter.getItem(position).getCode());
                    setResult(RESULT_OK,intent);
                    AppUtil.finish_(mPActivity);
                }
            }
        });

        commonService = new CommonServiceImpl(mPActivity);
        doGetList();
    }

    private void doGetList() {
        // Creating the service when missing lets doGetList run even if initView did not set it up.
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        commonService.getCurrencyList(AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<CurrencyListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CurrencyListRetBean currencyListRetBean) {
                        // The adapter data is replaced with the response's common list, then every
                        // row whose code equals currencyCode is checked. For example, with "USD"
                        // and rows [CNY, USD, EUR], position 1 is checked and scrolled to; with ""
                        // no ordinary code matches.
                        if (currencyListRetBean != null) {
                            mAdapter.setDatas(currencyListRetBean.getCommon());
                            if (mAdapter.getDatas()!=null){
                                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                                    if (mAdapter.getItem(i).getCode().equals(currencyCode)){
                                        lvCurrency.setItemChecked(i,true);
                                        lvCurrency.smoothScrollToPosition(i);
                                    }
                                }
                            }
                        }
                    }

                    // Errors are handled entirely by CommonSubscriber; the list keeps its current
                    // rows.
                    @Override
                    protected void onErrorReturn(int errorCode, CurrencyListRetBean currencyListRetBean) {
                        super.onErrorReturn(errorCode, currencyListRetBean);
                    }
                });
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * Both the on-screen back button and the back key end here, so the caller sees RESULT_CANCELED
     * whenever no row was tapped.
     */
    @Override
    public void onBackKey() {
        setResult(RESULT_CANCELED);
        super.onBackKey();
    }

    /**
     * Each row is an LvItem inflated from single_checked_list_lv_item.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<CurrencyListRetBean.CommonBean, CurrencyListActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.single_checked_list_lv_item);
        }
    }

    /**
     * Implements Checkable so that ListView's checked state, set through setItemChecked, is shown
     * by delegating every call to tvChecked.
     */
    static class LvItem extends AbsLvItemView<CurrencyListRetBean.CommonBean, CurrencyListActivity> implements Checkable {
        @BindView(R.id.tvChecked)
        CheckedTextView tvChecked;
        @BindView(R.id.dividerLine)
        View dividerLine;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);

        }

        @Override
        public void updateUi(int position, List<? extends CurrencyListRetBean.CommonBean> adapterDatas) {
            // entity, used below, is read only after super.updateUi has run.
            super.updateUi(position, adapterDatas);
            // The CNY row shows a fixed string resource instead of the server's display name;
            // every other name passes through StringUtil.formatStr.
            if("CNY".equals(entity.getCode())){
                tvChecked.setText(getResources().getString(R.string.unit_money_default_0));
            }else {
                tvChecked.setText(StringUtil.formatStr(entity.getDisplayName()));
            }
            // Only the last row hides its divider: with 3 rows, position 2 hides it and positions
            // 0 and 1 show it. Both branches set visibility, so the result depends only on the
            // current position.
            if (position == adapterDatas.size() - 1) {
                dividerLine.setVisibility(View.GONE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setChecked(boolean checked) {
            tvChecked.setChecked(checked);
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

}
