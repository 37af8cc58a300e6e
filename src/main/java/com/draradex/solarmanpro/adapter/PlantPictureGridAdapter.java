/*
 * Shows a grid of pictures, one per SingleGridEntity, and loads each entity's image URL with Glide
 * into a center-cropped cell. A null entity, a null URL or an empty URL gets the load-failure
 * image set directly. The list can be given at construction or later through setDatas, which also
 * refreshes the grid.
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

import com.bumptech.glide.Glide;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.SingleGridEntity;

import java.util.List;

public class PlantPictureGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held, not copied. It is null after the one-argument constructor until setDatas is called,
     * and getCount treats that as zero cells.
     */
    private List<SingleGridEntity> gridEntities;

    public PlantPictureGridAdapter(Context context) {
        this.mContext = context;
    }

    public PlantPictureGridAdapter(Context context, List<SingleGridEntity> gridEntities) {
        this.mContext = context;
        this.gridEntities = gridEntities;
    }

    public void setDatas(List<SingleGridEntity> gridEntities) {
        this.gridEntities = gridEntities;
        notifyDataSetChanged();
    }

    public List<SingleGridEntity> getDatas() {
        return gridEntities;
    }

    @Override
    public int getCount() {
        return gridEntities == null ? 0 : gridEntities.size();
    }

    @Override
    public SingleGridEntity getItem(int position) {
        return gridEntities == null ? null : gridEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plant_picture_grid_item_layout,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // Both branches set the cell's image, so a recycled cell drops the previous picture. Glide
        // shows the failure image as placeholder while loading and again if loading fails.
        if (gridEntities.get(position) != null && gridEntities.get(position).getImgUrl() != null &&
                !gridEntities.get(position).getImgUrl().equals("")) {
            Glide.with(mContext)
                    .load(gridEntities.get(position).getImgUrl())
                    .placeholder(R.mipmap.ic_img_load_fail)
                    .error(R.mipmap.ic_img_load_fail)
                    .centerCrop()
                    .into(viewHolder.ivIcon);

        } else {
            viewHolder.ivIcon.setImageResource(R.mipmap.ic_img_load_fail);
        }
        return convertView;
    }

    /**
     * Holds the cell's image view, bound by ButterKnife.bind from the inflated cell.
     */
    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
