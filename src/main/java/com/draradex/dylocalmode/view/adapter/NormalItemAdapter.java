/*
 * Shows an array of strings as single-text rows and colours one chosen position differently. The
 * caller sets that position with setSelectPosition and must refresh the list itself, since the
 * setter does not redraw.
 */
package com.draradex.dylocalmode.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draradex.dylocalmode.R;

/**
 * Plain text rows; the selected row is shown in the accent colour.
 */
public class NormalItemAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mItems;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int mSelectPosition = -1;

    public NormalItemAdapter(Context context, String[] items) {
        mContext = context;
        mItems = items;
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list, so getItem and getView are not reached for it.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dy_item_normal, parent, false);
        }
        // The row layout's root must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) convertView;
        textView.setText(mItems[position]);
        // Colours are ARGB ints with full alpha; recycled rows are recoloured on every call, so
        // the highlight does not stay on reused views.
        textView.setTextColor(position == mSelectPosition ? 0xFF1E88E5 : 0xFF333333);
        return convertView;
    }
}
