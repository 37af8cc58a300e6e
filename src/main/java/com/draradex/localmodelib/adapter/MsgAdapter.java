/*
 * Supplies row views for a list of chat-style messages. The base adapter asks onCreateItemView for
 * a view for each type, and the type number picks both the layout and the view class. Only types 0
 * and 1 produce a view; any other type yields null, so each data bean's type must be one of those
 * two.
 */
package com.draradex.localmodelib.adapter;

import android.app.Activity;

import com.draradex.solarmanpro.base.AbsMultiTypeLvAdapter;
import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;
import com.draradex.localmodelib.view.CommonRecvMsgView;
import com.draradex.localmodelib.view.CommonSendMsgView;

public class MsgAdapter extends AbsMultiTypeLvAdapter<AdapterMultiTypeDataBean,InvertorCtrlPanelActivity > {
    public MsgAdapter(Activity pActivity) {
        super(pActivity);
    }

    @Override
    protected AbsLvItemView<AdapterMultiTypeDataBean,InvertorCtrlPanelActivity> onCreateItemView(int viewType) {
        // The viewType comes from each AdapterMultiTypeDataBean; for example, a bean built with 1
        // gets the received-message row.
        switch (viewType) {
            // sent message
            case 0:
                return AbsLvItemView.build(this.getPActivity(),CommonSendMsgView.class, R.layout.localmode_common_send_msg_view_layout);
            // received message
            case 1:
                return AbsLvItemView.build(this.getPActivity(),CommonRecvMsgView.class, R.layout.localmode_common_recv_msg_view_layout);
            default:
                return null;
        }
    }

    @Override
    protected int onGetTypeCount() {
        return 11;
    }
}
