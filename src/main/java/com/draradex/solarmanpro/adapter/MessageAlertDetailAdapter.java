/*
 * Lists alert message details. Each row shows a date header, a description built from the device
 * display name and station name, the alert name with its id, a colored level, the device type with
 * serial number, and the effect scope. Data arrives through setDatas, which replaces the list and
 * redraws; until then the adapter shows no rows. The date header is hidden when the previous item
 * formats to the same date string, so consecutive alerts share one header. Tapping a row's item
 * layout passes the bean at that position to the listener given at construction.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.AlertHelper;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageDetailListRetBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class MessageAlertDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<AlertMessageDetailListRetBean.DataBean> dataBeanList;
    /**
     * May be null; taps are then ignored.
     */
    private OnMessageAlertDetailItemClickListener mListener;

    public interface OnMessageAlertDetailItemClickListener{
        void onItemClick(AlertMessageDetailListRetBean.DataBean bean);
    }

    public MessageAlertDetailAdapter(Context mContext, OnMessageAlertDetailItemClickListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    /**
     * The list is kept as given, not copied. Changes made to it later appear only after another
     * notifyDataSetChanged.
     */
    public void setDatas(List<AlertMessageDetailListRetBean.DataBean> dataBeanList){
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * Returns the same list instance the adapter reads from.
     */
    public List<AlertMessageDetailListRetBean.DataBean> getDatas(){
        return this.dataBeanList;
    }

    public int getCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public AlertMessageDetailListRetBean.DataBean getItem(int position) {
        return dataBeanList == null ? null : dataBeanList.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_alert_detail_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The alert time goes through StringUtil.getLongValue and DateTimeUtil into one string.
        // That string is both shown and compared with the previous row's.
        AlertMessageDetailListRetBean.DataBean bean = dataBeanList.get(position);
        String strDate = DateTimeUtil.parseSecond2DateStr4Message(StringUtil.getLongValue(bean.getAlertTime()));
        viewHolder.tvDate.setText(StringUtil.formatStr(strDate));
        // Example: row 0 always shows its date. If rows 3 and 4 format to the same string, row 4's
        // header is GONE. A null date string also shows the header.
        if(strDate != null && position >0 ){
            // Guards the getAlertTime call on a null previous element.
            if(dataBeanList.get(position - 1) != null){
                String lastStrDate = DateTimeUtil.parseSecond2DateStr4Message(StringUtil.getLongValue(dataBeanList.get(position - 1).getAlertTime()));
                if(strDate.equals(lastStrDate)){
                    viewHolder.tvDate.setVisibility(View.GONE);
                }else{
                    viewHolder.tvDate.setVisibility(View.VISIBLE);
                }
            }
        }else {
            viewHolder.tvDate.setVisibility(View.VISIBLE);
        }

        // languages 1 and 13 put the station name before the device name
        if (AppUtil.getLanInt(mContext) == 1 || AppUtil.getLanInt(mContext) == 13) {
            viewHolder.tvDescribe.setText(String.format(mContext.getResources().getString(R.string.message_alert_detail_list_text2), StringUtil.formatStr(bean.getStationName()), StringUtil.formatStr(bean.getShowName())));
        } else {
            viewHolder.tvDescribe.setText(String.format(mContext.getResources().getString(R.string.message_alert_detail_list_text2), StringUtil.formatStr(bean.getShowName()), StringUtil.formatStr(bean.getStationName())));
        }
        // The alert name template is filled with the device display name and the alert id.
        viewHolder.tvAlertName.setText(String.format(mContext.getResources().getString(R.string.message_alert_list_text3), StringUtil.formatStr(bean.getShowName()), StringUtil.formatStr(bean.getAlertId())));
        // The level is parsed to an int twice: once for the label text and once for a color
        // resource, which ContextCompat turns into a color value.
        viewHolder.tvAlertLevel.setText(StringUtil.formatStr(AlertHelper.parseAlertLevelStr(mContext, StringUtil.getIntValue(bean.getLevel()))));
        viewHolder.tvAlertLevel.setTextColor(ContextCompat.getColor(mContext, AlertHelper.parseAlertLevelTextColorRes(StringUtil.getIntValue(bean.getLevel()))));
        // The device line needs both a valid type and a valid serial; otherwise it shows "--".
        if (StringUtil.isStringValueValid(bean.getDeviceType()) && StringUtil.isStringValueValid(bean.getDeviceSN())) {
            viewHolder.tvDevice.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mContext, bean.getDeviceType())) + " " + StringUtil.formatStr(bean.getDeviceSN()));
        } else {
            viewHolder.tvDevice.setText("--");
        }
        viewHolder.tvScope.setText(StringUtil.formatStr(AlertHelper.parseAlertEffectScopeStr(mContext, StringUtil.getIntValue(bean.getInfulence()))));
        // A new listener is set on each bind. It captures the final position and reads the list at
        // click time, so after setDatas it returns the current list's element at that position.
        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClick(dataBeanList.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * MessageAlertDetailAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tvDate)
        SubTextView tvDate;
        @BindView(R.id.tvDescribe)
        SubTextView tvDescribe;
        @BindView(R.id.tvDevice)
        SubTextView tvDevice;
        @BindView(R.id.tvAlertName)
        SubTextView tvAlertName;
        @BindView(R.id.tvAlertLevel)
        SubTextView tvAlertLevel;
        @BindView(R.id.tvScope)
        SubTextView tvScope;
        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.lyDetail)
        LinearLayout lyDetail;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The position serves as the row id, so ids are not tied to a particular alert.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
