/*
 * Backs a pop-up list whose rows each show one line of text taken from a SingleListEntity. Rows
 * are inflated once and their views cached in a ViewHolder tag for reuse. Two flags fixed at
 * construction decide how selection is shown: through the text view's selected state, through a
 * gray row background, or both. The two-argument constructor turns on only the text state.
 */
package com.draradex.richtextlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.List;

/**
 * Pop Adapter for a list of text items
 */
public class AdaptiveWidthTextListPopAdapter extends BaseAdapter {

    private Context mContext;
    private List<SingleListEntity> lists;
    /**
     * Both constructors end in the four-argument one, which overwrites these initial values.
     */
    private boolean isTextShowSelected = true;
    private boolean isBgShowSelected = false;

    public AdaptiveWidthTextListPopAdapter(Context context, List<SingleListEntity> lists) {
        this(context, lists, true, false);
    }

    public AdaptiveWidthTextListPopAdapter(Context context, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected) {
        this.mContext = context;
        this.lists = lists;
        this.isTextShowSelected = isTextShowSelected;
        this.isBgShowSelected = isBgShowSelected;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never reached for it.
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
        // Only a fresh row is inflated, because a recycled convertView already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adaptive_width_text_list_pop_item_layout, parent, false);
            holder = new ViewHolder();
            holder.lyItem = (LinearLayout) convertView.findViewById(R.id.lyItem);
            holder.tvText = (TextView) convertView.findViewById(R.id.tvListText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // set text
        holder.tvText.setText(lists.get(position).getText());

        // Set the text's selected state if enabled
        if (isTextShowSelected) {
            // Set selected
            holder.tvText.setSelected(lists.get(position).isSelected());
        } else {
            // Set isSelected is false
            holder.tvText.setSelected(false);
        }

        // Set background color if the item is selected
        if (isBgShowSelected) {
            // The row turns gray only when the flag is on and the entity is selected. Every other
            // path sets white explicitly, so a recycled row does not keep an earlier highlight.
            if (lists.get(position).isSelected()) {
                holder.lyItem.setBackgroundResource(R.color.selector_gray);
            } else {
                holder.lyItem.setBackgroundResource(R.color.white);
            }
        } else {
            holder.lyItem.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public class ViewHolder {
        LinearLayout lyItem;
        TextView tvText;
    }
}
