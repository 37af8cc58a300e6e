/*
 * Shows the user's followed plants as a list, under a header that opens the full list. init stores
 * the listener and time zone, then builds the adapter, the empty view and the item-click handling.
 * update later fills the adapter from a PlantListRetBean. Item taps reach the listener as code 601
 * with the plant's details, and header taps as code 600.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.BusinessOperaMyFocusAdapter;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.TimeZone;

public class BusinessOperaMyFocusView extends AbsFrameLayout {

    private TimeZone businessTimeZone;
    private BusinessOperaViewOnClickListener mListener;
    private BusinessOperaMyFocusAdapter mAdapter;

    @BindView(R.id.lyFocus)
    LinearLayout lyFocus;

    @BindView(R.id.lvPlant)
    ListView lvPlant;
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;

    /**
     * Must run before the list or header is used; a null time zone is replaced by the device
     * default.
     */
    public void init(BusinessOperaViewOnClickListener listener, TimeZone tz) {
        this.mListener = listener;
        this.businessTimeZone = tz;
        if (this.businessTimeZone == null) {
            this.businessTimeZone = TimeZone.getDefault();
        }
        initList();
    }

    public BusinessOperaMyFocusView(Context context) {
        super(context, null, R.layout.business_opera_my_focus_view_layout);
    }

    private void initList() {
        lyFocus.setFocusable(false);
        // The header responds to clicks only when the user holds the listed inner permission.
        lyFocus.setEnabled(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1"));
        mAdapter = new BusinessOperaMyFocusAdapter(mPActivity, mListener);
        lvPlant.setAdapter(mAdapter);
        // A 300 dp placeholder that the ListView shows while the adapter has no rows; it is
        // skipped if build returns null.
        ListEmptyView view = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (view != null) {
            lvContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(getContext(), 300)));
            lvPlant.setEmptyView(view);
        }

        lvPlant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the plant-detail permission, the tap is silently ignored.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {//没有查看电站详情权限
                    return;
                }
                // Ignores a position beyond the adapter's current rows, for example after update
                // replaced the data with a shorter list.
                if (mAdapter == null || mAdapter.getCount() <= position) {
                    return;
                }
                PlantListRetBean.DataBean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                if (mListener != null) {
                    if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                        // The five-argument callback carries the plant id, name, relation and
                        // role.
                        mListener.onItemClick(601, bean.getId(), bean.getName(), bean.getEntityRel(), bean.getRoleCode());
                    } else {
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                    }
                }
            }
        });
    }

    /**
     * Builds the adapter if called before init. A null response or null data keeps the existing
     * rows.
     */
    public void update(PlantListRetBean retBean) {
        if (mAdapter == null) {
            mAdapter = new BusinessOperaMyFocusAdapter(mPActivity, mListener);
            lvPlant.setAdapter(mAdapter);
        }
        if (retBean == null || retBean.getData() == null) {
            return;
        }

        mAdapter.setDatas(retBean.getData());
    }

    /**
     * The three-argument variant passes only id and name. It needs a valid row, a non-null item
     * and a listener, and it reads getItem three times with the same position.
     */
    @OnItemClick(R.id.lvPlant)
    void onItemClick(int position) {
        if (mAdapter != null && mAdapter.getCount() > position && mAdapter.getItem(position) != null && mListener != null) {
            mListener.onItemClick(601, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getName());
        }
    }

    /**
     * Code 600 reaches the host only when a listener is set; the analytics event is logged either
     * way.
     */
    @OnClick(R.id.lyFocus)
    void showFocusList() {
        if (mListener != null) {
            mListener.onClick(600);
        }
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1122-点击我的关注更多");
    }
}
