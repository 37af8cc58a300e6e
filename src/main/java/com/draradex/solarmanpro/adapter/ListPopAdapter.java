/*
 * Renders SingleListEntity rows, each with text and a selected flag, for a pop-up list. Three
 * flags chosen at construction decide how selection shows: the text's selected state, a gray
 * background, or a check icon. A fourth flag chooses centered or left-aligned text. Rows are
 * recycled through a ViewHolder kept in the view's tag and filled with findViewById.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class ListPopAdapter extends BaseAdapter {
    private Context mContext;
    private List<SingleListEntity> lists;
    private boolean isTextShowSelected = true;//设置文字颜色是否有选中和非选中
    private boolean isBgShowSelected = false;//设置背景是否有选中和非选中
    private boolean isImgShowSelected = false;//是否显示选中图标

    /**
     * The boolean arguments follow the field order: text selection, background selection, icon,
     * centered text.
     */
    public ListPopAdapter(Context mContext, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected, boolean isImgShowSelected, boolean isTextShowCenter) {
        this.mContext = mContext;
        this.lists = lists;
        this.isTextShowSelected = isTextShowSelected;
        this.isBgShowSelected = isBgShowSelected;
        this.isImgShowSelected = isImgShowSelected;
        this.isTextShowCenter = isTextShowCenter;
    }

    /**
     * Leaves the field defaults in place: text selection on, background and icon off, text
     * centered.
     */
    public ListPopAdapter(Context mContext, List<SingleListEntity> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }


    /**
     * Declared after the constructors, but field initializers run before any constructor body, so
     * the two-argument constructor still sees true.
     */
    private boolean isTextShowCenter = true;//文字是否居中显示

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
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_pop_item_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.lyItem = (LinearLayout) convertView.findViewById(R.id.lyItem);
            viewHolder.tvText = (SubTextView) convertView.findViewById(R.id.tvListText);
            viewHolder.ivSelected = (ImageView) convertView.findViewById(R.id.ivSelected);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvText.setText(lists.get(position).getText());
        // Every option has an else branch because a recycled row keeps the state of whatever item
        // it showed before.
        if (isTextShowSelected) {
            holder.tvText.setSelected(lists.get(position).isSelected());
        } else {
            holder.tvText.setSelected(false);
        }

        if (isTextShowCenter) {
            holder.tvText.setGravity(Gravity.CENTER);
        } else {
            // CENTER | LEFT keeps the text vertically centered but aligns it to the left edge.
            holder.tvText.setGravity(Gravity.CENTER | Gravity.LEFT);
        }
        // Example: with background selection on, a selected item gets selector_gray and an
        // unselected one white. With the option off, every row is white.
        if (isBgShowSelected) {
            if (lists.get(position).isSelected()) {
                holder.lyItem.setBackgroundResource(com.draradex.configlib.R.color.selector_gray);
            } else {
                holder.lyItem.setBackgroundResource(com.draradex.sensor.R.color.white);
            }
        } else {
            holder.lyItem.setBackgroundResource(com.draradex.sensor.R.color.white);
        }
        // INVISIBLE keeps the icon's space so selected and unselected rows line up. GONE drops the
        // space entirely when icons are turned off.
        if (isImgShowSelected) {
            if (lists.get(position).isSelected()) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder {
        SubTextView tvText;
        LinearLayout lyItem;
        ImageView ivSelected;
    }
}
