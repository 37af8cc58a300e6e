/*
 * Backs a pop-up list whose rows each show one image, with each row drawn from a SingleListEntity
 * in the supplied list. getView inflates a row layout once, keeps its two views in a ViewHolder
 * stored as the row's tag, and reuses them when the list hands back a recycled row. On each bind
 * the row gets the entity's image resource, and its background is gray when the entity is selected
 * and white otherwise.
 */
package com.draradex.richtextlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.List;

/**
 * Pop Adapter for a list of image items
 */
public class AdaptiveWidthImageListPopAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null, in which case getCount reports 0 and the list never asks getView for a row, so
     * getView's direct lists.get calls are not reached.
     */
    private List<SingleListEntity> lists;

    public AdaptiveWidthImageListPopAdapter(Context context, List<SingleListEntity> lists) {
        this.mContext = context;
        this.lists = lists;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adaptive_width_image_list_pop_item_layout, parent, false);
            holder = new ViewHolder();
            holder.lyItem = (LinearLayout) convertView.findViewById(R.id.lyItem);
            holder.ivItem = (ImageView) convertView.findViewById(R.id.ivItem);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups the
            // next time it is bound.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set Image Resource
        holder.ivItem.setImageResource(lists.get(position).getImgRes());

        // Set Item's background, when isSelected() be true.
        if (lists.get(position).isSelected()) {
            // Item is selected
            holder.lyItem.setBackgroundResource(R.color.rich_text_lib_selector_gray);
        } else {
            // Item isn't selected
            holder.lyItem.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public class ViewHolder {
        LinearLayout lyItem;
        ImageView ivItem;
    }
}
