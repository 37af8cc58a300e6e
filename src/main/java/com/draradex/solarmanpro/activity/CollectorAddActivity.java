/*
 * Shows the collector products that can be added to a plant, loaded from the product service.
 * Tapping a row opens ScanCollectorActivity for that product. startFrom puts the plant id and time
 * zone into the launch Bundle, and onCreate reads them back before initView runs. initView sets up
 * the adapter, empty view and row clicks, then calls doGetList. doGetList passes the response's
 * common list to the adapter, and each row is drawn by LvItem.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.SupportedProductListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.ProductServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;
import java.util.TimeZone;

public class CollectorAddActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lvList)
    ListView lvList;
    private ProductServiceImpl productService;
    private Adapter mAdapter;
    /**
     * Stays empty when the activity starts without extras. If extras exist but lack the key,
     * getString returns null.
     */
    private String plantId = "";
    /**
     * Remains null without extras and is handed unchanged to ScanCollectorActivity.
     */
    private TimeZone plantTimezone;

    public static void startFrom(Activity activity, String plantId, TimeZone plantTimezone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        // TimeZone is Serializable, so it travels in the Bundle as-is and is cast back in
        // onCreate.
        bundle.putSerializable("plantTimezone", plantTimezone);
        AppUtil.startActivity_(activity, CollectorAddActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collector_add_activity);
        // The bind has to come after setContentView so that the bound ids already exist in the
        // view tree.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId");
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
        }
        initView();
    }

    private void initView() {
        mAdapter = new Adapter(mPActivity);
        // The ListView shows this empty view whenever the adapter has no rows, including before
        // the request returns.
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips clicks when the adapter or the item at this position is null, so a null is
                // never cast and passed on.
                if (mAdapter == null || mAdapter.getItem(position) == null)
                    return;
                ScanCollectorActivity.startFromByCreatePlant(mPActivity, plantId,
                        (SupportedProductListRetBean.CommonBean) mAdapter.getItem(position), plantTimezone);
            }
        });

        doGetList();
    }

    private void doGetList() {
        // The service is created on first use and reused on later calls.
        if (productService == null) {
            productService = new ProductServiceImpl(mPActivity);
        }
        // Requests the list in the language returned by AppUtil.getLan.
        productService.getSupportedCollectorList(AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<SupportedProductListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(SupportedProductListRetBean resultData) {
                // A null result leaves the current rows unchanged.
                if (resultData != null) {
                    mAdapter.setDatas(resultData.getCommon());
                }
            }

            @Override
            protected void onErrorReturn(int code, SupportedProductListRetBean errorData) {
                super.onErrorReturn(code, errorData);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The back button goes through onBackKey, which here only delegates to the superclass.
     */
    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

    static class LvItem extends AbsLvItemView<SupportedProductListRetBean.CommonBean, CollectorAddActivity> {
        @BindView(R.id.tvType)
        SubTextView tvType;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.dividerLine)
        View dividerLine;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends SupportedProductListRetBean.CommonBean> datas) {
            super.updateUi(position, datas);
            // A row with no entity or no product keeps whatever text it showed before.
            if (entity != null && entity.getProduct() != null) {
                tvType.setText(StringUtil.formatStr(entity.getProduct().getName()));
            }
            // Only the last row hides its divider. For example, with three items, position 2 hides
            // it while positions 0 and 1 show it. Both branches set visibility because a row view
            // can be reused at a different position.
            if (position == datas.size() - 1){
                dividerLine.setVisibility(View.GONE);
            }else {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds LvItem rows from the collector_add_lv_item layout, with
     * SupportedProductListRetBean.CommonBean as each row's data.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<SupportedProductListRetBean.CommonBean, CollectorAddActivity> {
        public Adapter(Activity mActivity) {
            super(mActivity, LvItem.class, R.layout.collector_add_lv_item);
        }
    }
}
