/*
 * Adapts a list of ListPopBean choices to rows that show each one's wording. The row at the
 * selected position is put in the view's selected state. Both the list and the selected position
 * are fixed at construction.
 */
package com.draradex.localmodelib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draradex.localmodelib.R;
import com.draradex.localmodelib.bean.ListPopBean;

import java.util.List;

/**
 * Rows of the bottom choice list: each choice's wording, the selected one (-1: none) marked.
 */
public class ListPopAdapter extends BaseAdapter {
    private Context mContext;
    private List<ListPopBean> lists;
    private int selected;

    public ListPopAdapter(Context mContext, List<ListPopBean> lists, int selected) {
        this.mContext = mContext;
        this.lists = lists;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which both read the list, are never
        // asked for a row.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public ListPopBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.localmode_list_pop_item, parent, false);
        }
        TextView tvText = (TextView) convertView.findViewById(R.id.tvListText);
        tvText.setText(lists.get(position).getDesc());
        // The state is set to false as well as true because rows are recycled. A selected value of
        // -1 matches no position, so no row is marked.
        tvText.setSelected(position == selected);
        return convertView;
    }
}
