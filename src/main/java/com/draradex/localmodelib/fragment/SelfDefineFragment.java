/*
 * Shows a pull-to-refresh list of chat-style message rows through MsgAdapter. onCreateView
 * inflates the layout, binds lv with ButterKnife, and then fills the adapter with fixed sample
 * data: one bean of each message type.
 */
package com.draradex.localmodelib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.adapter.MsgAdapter;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;

import java.util.ArrayList;
import java.util.List;

public class SelfDefineFragment extends AbstractFragment<InvertorCtrlPanelActivity> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.localmode_self_define_frag, container, false);
        // Must come before initView, because lv stays null until the binding assigns it.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Not private, because the binding class writes this field directly.
     */
    @BindView(R.id.lv)
    PullToRefreshListView lv;

    MsgAdapter adapter;

    private void initView() {
        adapter = new MsgAdapter(mPActivity);
        lv.setAdapter(adapter);
        List<AdapterMultiTypeDataBean> list = new ArrayList<>();
        // one sent and one received message
        list.add(new AdapterMultiTypeDataBean(0));
        list.add(new AdapterMultiTypeDataBean(1));
        adapter.setDatas(list);

    }


}
