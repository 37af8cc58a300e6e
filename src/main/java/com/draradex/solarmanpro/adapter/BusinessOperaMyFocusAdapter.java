/*
 * Lists the plants the user follows, showing each plant's name with icons for its network and
 * warning status, and lets the user unfollow a plant from its row. Entries come as
 * PlantListRetBean.DataBean, either through the constructor or through setDatas, and each bind
 * maps the two status values to drawables through PlantHelper. A tap on the attention icon passes
 * an action code, the plant id and the plant name to the BusinessOperaViewOnClickListener, then
 * logs an analytics event through TCAgent.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class BusinessOperaMyFocusAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * May be null; in that case taps on the attention icon do nothing.
     */
    private BusinessOperaViewOnClickListener mListener;

    private List<PlantListRetBean.DataBean> dataBeanList;

    /**
     * Starts empty; setDatas fills the list later.
     */
    public BusinessOperaMyFocusAdapter(Context context, BusinessOperaViewOnClickListener listener) {
        this(context, listener, null);
    }

    public BusinessOperaMyFocusAdapter(Context mContext, BusinessOperaViewOnClickListener listener, List<PlantListRetBean.DataBean> dataBeanList) {
        this.mContext = mContext;
        this.mListener = listener;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Replaces the list reference and asks the list view to rebind every visible row.
     */
    public void setDatas(List<PlantListRetBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public PlantListRetBean.DataBean getItem(int position) {
        return dataBeanList == null ? null : dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.business_opera_my_focus_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText(StringUtil.formatStr(dataBeanList.get(position).getName()));
        viewHolder.ivCommStatus.setImageResource(PlantHelper.parsePlantCommStatusDrawableRes(dataBeanList.get(position).getNetworkStatus()));
        viewHolder.ivAlertStatus.setImageResource(PlantHelper.parsePlantAlertStatusDrawableRes(dataBeanList.get(position).getWarningStatus()));
        // A new listener is installed on each bind, so a recycled row's icon always acts for the
        // position it now shows; position is final so the anonymous class can read it.
        viewHolder.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // 401: cancel attention
                    mListener.onItemClick(401, dataBeanList.get(position).getId(), dataBeanList.get(position).getName());
                    // The event is logged only after the listener has been called, and not at all
                    // when no listener is set.
                    TCAgent.onEvent(mContext, "A11-运维-首页", "A1121-点击取消关注");
                }
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills every annotated field from the row view when the holder is created.
     */
    public static class ViewHolder {

        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.ivCommStatus)
        ImageView ivCommStatus;

        @BindView(R.id.ivAlertStatus)
        ImageView ivAlertStatus;

        @BindView(R.id.ivAttention)
        ImageView ivAttention;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
