/*
 * Lists single-choice options for a popup, each row a CheckedTextView showing the entry's text and
 * checked state. Selection is read from each entity's isSelected on every bind and never written
 * here, so callers change the flags and call setDatas to refresh. Rows are recycled by keeping
 * their found views in a holder set as the tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.draradex.sinengbusiness.R;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.List;

public class DeviceSystemPopAdapter extends BaseAdapter {

    private Context mContext;

    private List<SingleListEntity> lists;

    public DeviceSystemPopAdapter(Context mContext, List<SingleListEntity> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    public void setDatas(List<SingleListEntity> datas) {
        this.lists = datas;
        notifyDataSetChanged();
    }

    public List<SingleListEntity> getDatas() {
        return lists;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getItem then returns null for any position.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public SingleListEntity getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.single_checked_list_lv_item, parent, false);
            holder = new ViewHolder();
            holder.tvChecked = (CheckedTextView) convertView.findViewById(R.id.tvChecked);
            holder.dividerLine = convertView.findViewById(R.id.dividerLine);
            convertView.setTag(holder);
        }

        // Read back from the tag in both cases, so a fresh row and a recycled one take the same
        // path below.
        holder = (ViewHolder) convertView.getTag();

        holder.tvChecked.setText(lists.get(position).getText());

        // The checked state is set on every bind, so a recycled row drops the previous item's
        // state.
        holder.tvChecked.setChecked(lists.get(position).isSelected());


        return convertView;
    }


    public class ViewHolder {
        CheckedTextView tvChecked;
        View dividerLine;
    }

}
