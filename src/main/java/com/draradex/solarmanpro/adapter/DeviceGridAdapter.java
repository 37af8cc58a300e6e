/*
 * Fills a grid of real-time device readings, each cell showing a title plus either a text value or
 * an image. The list is given once in the constructor and this class has no setter, so new data
 * needs a new adapter or a change to the same list followed by a notify call. Cells are recycled
 * through a ViewHolder kept as the view's tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.device.DeviceRealTimeEntity;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class DeviceGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<DeviceRealTimeEntity.DeviceRealTimeGridEntity> gridEntities;

    public DeviceGridAdapter(Context mContext, List<DeviceRealTimeEntity.DeviceRealTimeGridEntity> entities) {
        this.mContext = mContext;
        this.gridEntities = entities;
    }

    @Override
    public int getCount() {
        return gridEntities == null ? 0 : gridEntities.size();
    }

    @Override
    public DeviceRealTimeEntity.DeviceRealTimeGridEntity getItem(int position) {
        return gridEntities == null ? null : gridEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_real_time_grid_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.tvTitle.setText(gridEntities.get(position).getTitle());
        // Text is used when the entity is not a picture or its resId is -1; for example, isPic
        // true with resId -1 still shows the description. Both views' visibility is set on every
        // branch because a recycled cell may come from the other mode.
        if ((!gridEntities.get(position).isPic()) || gridEntities.get(position).getResId() == -1) {
            viewHolder.tvDescribe.setVisibility(View.VISIBLE);
            viewHolder.tvDescribe.setText(gridEntities.get(position).getDescribe());
            viewHolder.ivIcon.setVisibility(View.GONE);

        } else {
            viewHolder.tvDescribe.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            // Reached only with isPic true and a resId other than -1, which is passed straight to
            // setImageResource.
            viewHolder.ivIcon.setImageResource(gridEntities.get(position).getResId());
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(com.draradex.rxwidget.R.id.tvTitle)
        SubTextView tvTitle;
        @BindView(R.id.tvDescribe)
        SubTextView tvDescribe;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
