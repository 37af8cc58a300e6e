/*
 * Lists plants with their normalized power, shown as a gradient progress bar and a percentage,
 * plus an attention icon that follows or unfollows the plant. Each bind reads the entry's
 * generation capacity as a fraction, scales it by 100 for the bar, and has OperationHelper pick
 * the bar's end color from that percentage. A tap on the icon sends action code 400 or 401 with
 * the station id and name to the BusinessOperaViewOnClickListener, then logs a matching TCAgent
 * event. The list is set by the constructor or setDatas, and getDatas returns it unchanged.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.OperationHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerNormalizedListRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.CustomGradientProgressBar;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.math.BigDecimal;
import java.util.List;

public class BusinessOperaPowerNormalizedAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Optional; when it is null, the attention icon ignores taps.
     */
    private BusinessOperaViewOnClickListener mListener;

    private List<PlantPowerNormalizedListRetBean.CommonBean> commonBeanList;

    public BusinessOperaPowerNormalizedAdapter(Context context, BusinessOperaViewOnClickListener listener) {
        this(context, listener, null);
    }

    public BusinessOperaPowerNormalizedAdapter(Context mContext, BusinessOperaViewOnClickListener listener, List<PlantPowerNormalizedListRetBean.CommonBean> commonBeanList) {
        this.mContext = mContext;
        this.mListener = listener;
        this.commonBeanList = commonBeanList;
    }

    /**
     * Swaps in a new list and triggers a rebind of the visible rows.
     */
    public void setDatas(List<PlantPowerNormalizedListRetBean.CommonBean> commonBeanList) {
        this.commonBeanList = commonBeanList;
        notifyDataSetChanged();
    }

    public List<PlantPowerNormalizedListRetBean.CommonBean> getDatas() {
        return commonBeanList;
    }

    @Override
    public int getCount() {
        return commonBeanList == null ? 0 : commonBeanList.size();
    }

    @Override
    public PlantPowerNormalizedListRetBean.CommonBean getItem(int position) {
        return commonBeanList == null ? null : commonBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.business_opera_power_normalized_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(StringUtil.formatStr(commonBeanList.get(position).getStationName()));
        // The capacity value is read as a float through StringUtil.getFloatValue and treated as a
        // fraction of 1.
        float progress = StringUtil.getFloatValue(commonBeanList.get(position).getGenerationCapacity());
        // The fraction is scaled by 100 into the bar's range; for example, 0.85 becomes 85.0,
        // drawn as 85 out of a maximum of 100.
        float progressPercent = BigDecimalUtil.multiplyFloat(progress, 100.0F);
        // The text is built from the unscaled fraction. It goes through String.valueOf so the
        // BigDecimal holds the float's short decimal form instead of its exact binary expansion.
        viewHolder.tvProgress.setText(FormatUtil.formatPercentNotKeepStr(new BigDecimal(String.valueOf(progress))));
        viewHolder.progressBar.setProgressStartColor(ContextCompat.getColor(mContext, R.color.power_normalized_progress_start_color));
        // OperationHelper is given the same 100 used as the bar's maximum, so the end color is
        // chosen on the same scale as the drawn progress; the start color stays fixed.
        viewHolder.progressBar.setProgressEndColor(OperationHelper.getPowerNormalizedProgressColorByProgress(mContext, progressPercent, 100.0F));
        viewHolder.progressBar.setMax(100.0F);
        viewHolder.progressBar.setProgress(progressPercent);


        // Captured when the row is bound, so a tap acts on the follow state the icon showed. The
        // icon is set in both branches because rows are recycled.
        final boolean isAttention = commonBeanList.get(position).isFollowing();
        if (isAttention) {
            viewHolder.ivAttention.setImageResource(R.mipmap.btn_attention_selected);
        } else {
            viewHolder.ivAttention.setImageResource(R.mipmap.btn_attention_gray);
        }
        viewHolder.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // 401: cancel attention, 400: add attention
                    if (isAttention) {
                        // Followed entries are unfollowed and the others are followed; each path
                        // logs its own analytics event after notifying the listener.
                        mListener.onItemClick(401, commonBeanList.get(position).getPowerStationId(), commonBeanList.get(position).getStationName());
                        TCAgent.onEvent(mContext, "A11-运维-首页", "A1121-点击取消关注");
                    } else {
                        mListener.onItemClick(400, commonBeanList.get(position).getPowerStationId(), commonBeanList.get(position).getStationName());
                        TCAgent.onEvent(mContext, "A11-运维-首页", "A1120-点击关注");
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills the four annotated views from the row when the holder is created.
     */
    static class ViewHolder {

        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.progressBar)
        CustomGradientProgressBar progressBar;

        @BindView(R.id.tvProgress)
        SubTextView tvProgress;

        @BindView(R.id.ivAttention)
        ImageView ivAttention;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
