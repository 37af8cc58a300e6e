/*
 * Shows a grid of SingleGridEntity texts, one cell per entity, with a "--" placeholder when a cell
 * has no entity behind it. setDatas replaces the list and refreshes the grid. Cells are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class PlantMapDeviceGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setDatas is called, and getCount then reports no cells.
     */
    private List<SingleGridEntity> entities;

    public PlantMapDeviceGridAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<SingleGridEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public SingleGridEntity getItem(int position) {
        return entities == null ? null : entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plant_map_device_grid_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // A null list or a position past the end shows "--" instead of throwing; with two entries,
        // position 2 gets "--".
        if (entities == null || entities.size() <= position) {
            viewHolder.tvDevice.setText("--");

        } else {
            viewHolder.tvDevice.setText(entities.get(position).getText());
        }
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the cell's views by resource id.
     */
    static class ViewHolder {
        @BindView(R.id.tvDevice)
        SubTextView tvDevice;
        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
