/*
 * List item view for a received message in InvertorCtrlPanelActivity. Its status, result, no-data
 * and date text views are filled by id through CommonRecvMsgView_ViewBinding.
 */
package com.draradex.localmodelib.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;

import java.util.List;

public class CommonRecvMsgView extends AbsLvItemView<AdapterMultiTypeDataBean, InvertorCtrlPanelActivity> {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.tvDate)
    TextView tvDate;


    public CommonRecvMsgView(Context context, int type) {
        super(context, type);
    }

    /**
     * Only delegates to the base class; it writes none of the fields declared here.
     */
    @Override
    public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
        super.updateUi(position, list);
    }
}
