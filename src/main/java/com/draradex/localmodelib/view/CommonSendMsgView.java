/*
 * List item view for a sent message in InvertorCtrlPanelActivity. Its status, command and date
 * text views are filled by id through CommonSendMsgView_ViewBinding.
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

public class CommonSendMsgView extends AbsLvItemView<AdapterMultiTypeDataBean, InvertorCtrlPanelActivity> {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvCommand)
    TextView tvCommand;
    @BindView(R.id.tvDate)
    TextView tvDate;


    public CommonSendMsgView(Context context, int type) {
        super(context, type);
    }

    /**
     * Only delegates to the base class; it writes none of the bound fields.
     */
    @Override
    public void updateUi(int position, List<? extends AdapterMultiTypeDataBean> list) {
        super.updateUi(position, list);
    }
}
