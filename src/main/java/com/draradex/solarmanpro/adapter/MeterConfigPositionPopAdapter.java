/*
 * Shows a single-choice list of SingleListEntity items as checked text rows. Each row's check mark
 * comes from the item's selected flag, and every row except the last has a divider under it. The
 * adapter only renders: selection state lives in the entities, and it changes through setDatas or
 * by editing the held list.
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

public class MeterConfigPositionPopAdapter extends BaseAdapter {

    private Context mContext;
    private List<SingleListEntity> lists;

    public MeterConfigPositionPopAdapter(Context context, List<SingleListEntity> lists) {
        this.mContext = context;
        this.lists = lists;
    }

    public void setDatas(List<SingleListEntity> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public List<SingleListEntity> getDatas() {
        return lists;
    }

    @Override
    public int getCount() {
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // New rows keep their looked-up views in a ViewHolder set as the tag. The tag is then
            // read back below in both the new and the recycled case.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.single_checked_list_lv_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvChecked = (CheckedTextView) convertView.findViewById(R.id.tvChecked);
            viewHolder.dividerLine = convertView.findViewById(R.id.dividerLine);

            convertView.setTag(viewHolder);

        }
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvChecked.setText(lists.get(position).getText());
        viewHolder.tvChecked.setChecked(lists.get(position).isSelected());
        // With four items only row 3 hides its divider. The else branch is needed because a
        // recycled row may have been the last one before.
        if (position == lists.size() - 1) {
            viewHolder.dividerLine.setVisibility(View.GONE);

        } else {
            viewHolder.dividerLine.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    public class ViewHolder {
        CheckedTextView tvChecked;
        View dividerLine;
    }
}
