/*
 * Supplies popup grid cells, each showing an entity's formatted text and an icon, with the config
 * library's launcher icon as the fallback when the entity's icon id is zero or negative. Unlike
 * the other adapters here, getCount and getItem use the list without a null check, so it must be
 * non-null whenever the grid asks for cells. Cells are recycled through a holder stored as the
 * view's tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.pop.GridPopEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class GridPopAdapter extends BaseAdapter {

    private Context mContext;

    private List<GridPopEntity> lists;
    private int selected;

    public GridPopAdapter(Context context, List<GridPopEntity> list, int selectedpostion) {
        this.mContext = context;
        this.lists = list;
        this.selected = selectedpostion;
    }


    @Override
    public int getCount() {
        // A null list makes this throw instead of returning zero.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_pop_item_layout, parent, false);
            holder = new ViewHolder();
            holder.tvText = (SubTextView) convertView.findViewById(R.id.tvText);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();

        holder.tvText.setText(StringUtil.formatStr(lists.get(position).getText()));


        // Example: an iconId of 0 or -1 shows the launcher icon, and any positive id is used as a
        // resource. An image is set on both branches, so a recycled cell never keeps the previous
        // icon.
        if (lists.get(position).getIconId() > 0) {
            holder.ivIcon.setImageResource(lists.get(position).getIconId());
        } else {
            holder.ivIcon.setImageResource(com.draradex.configlib.R.drawable.ic_launcher);
        }

        return convertView;
    }


    public class ViewHolder {
        SubTextView tvText;
        ImageView ivIcon;
    }

}
