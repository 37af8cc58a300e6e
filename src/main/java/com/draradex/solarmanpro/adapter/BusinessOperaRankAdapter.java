/*
 * Supplies the rows of a plant ranking list, each row showing a name, either a full-power-hours
 * value or a PR percentage, and a follow icon. Which value appears is fixed per adapter by
 * curType: TYPE_PR selects the percentage and any other value falls back to hours. Rows are
 * recycled through a ViewHolder stored as the view's tag. Tapping the icon reports a follow or
 * unfollow request to the listener with the item's station id and name, and logs an analytics
 * event. The list is replaced as a whole through setDatas, which refreshes the view.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantRankRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class BusinessOperaRankAdapter extends BaseAdapter {
    public final static int TYPE_HOURS = 1;
    public final static int TYPE_PR = 2;

    private Context mContext;

    /**
     * The default 1 equals TYPE_HOURS, but both constructors overwrite it with the caller's value.
     */
    private int curType = 1;
    private BusinessOperaViewOnClickListener mListener;

    private List<PlantRankRetBean.CommonBean> commonBeanList;

    public BusinessOperaRankAdapter(Context mContext, int curType, BusinessOperaViewOnClickListener listener) {
        // Leaves the list null, so getCount reports zero rows until setDatas is called.
        this(mContext, curType, listener, null);
    }

    public BusinessOperaRankAdapter(Context mContext, int curType, BusinessOperaViewOnClickListener listener, List<PlantRankRetBean.CommonBean> datas) {
        this.mContext = mContext;
        this.curType = curType;
        this.mListener = listener;
        this.commonBeanList = datas;
    }

    public void setDatas(List<PlantRankRetBean.CommonBean> datas) {
        this.commonBeanList = datas;
        notifyDataSetChanged();
    }

    public List<PlantRankRetBean.CommonBean> getDatas() {
        return commonBeanList;
    }

    @Override
    public int getCount() {
        return commonBeanList == null ? 0 : commonBeanList.size();
    }

    @Override
    public PlantRankRetBean.CommonBean getItem(int position) {
        // With a null list every position yields null; with a list, an out-of-range position
        // throws from List.get.
        return commonBeanList == null ? null : commonBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row still carries the previous item's text, icon and listener, so every view
        // below is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.business_opera_rank_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.tvName.setText(StringUtil.formatStr(commonBeanList.get(position).getName()));

        // Example: with curType 2 the row shows getPr as a percentage; with 1, or any value other
        // than 2, it shows full-power hours.
        if (curType == TYPE_PR) {
            viewHolder.tvHours.setText(PlantHelper.parsePercentageStr(mContext, commonBeanList.get(position).getPr(), true, false));
        } else {
            viewHolder.tvHours.setText(PlantHelper.parseHourStr(mContext, commonBeanList.get(position).getFullPowerHours()));
        }

        // Captured at bind time, so a click chooses follow or unfollow from this snapshot, not
        // from the item's state at the moment of the tap.
        final boolean isAttention = commonBeanList.get(position).isFollowing();
        if (isAttention) {
            viewHolder.ivAttention.setImageResource(R.mipmap.btn_attention_selected);
        } else {
            viewHolder.ivAttention.setImageResource(R.mipmap.btn_attention_gray);
        }

        // A new listener replaces the one left from the row's previous item on every bind, so
        // clicks always refer to this position.
        viewHolder.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // 401: cancel attention, 400: attention
                    if (isAttention) {
                        // The icon is not changed here; it changes only when the item's
                        // isFollowing flag changes and the row is bound again.
                        mListener.onItemClick(401, commonBeanList.get(position).getStationId(), commonBeanList.get(position).getName());
                        TCAgent.onEvent(mContext, "A11-运维-首页", "A1121-点击取消关注");
                    } else {
                        mListener.onItemClick(400, commonBeanList.get(position).getStationId(), commonBeanList.get(position).getName());
                        TCAgent.onEvent(mContext, "A11-运维-首页", "A1120-点击关注");
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which is why they
     * cannot be private.
     */
    public static class ViewHolder {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvHours)
        SubTextView tvHours;
        @BindView(R.id.ivAttention)
        ImageView ivAttention;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
