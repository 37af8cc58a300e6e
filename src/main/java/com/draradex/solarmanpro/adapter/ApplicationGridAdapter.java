/*
 * Feeds a grid of SingleGridEntity tiles, each showing a formatted title and an icon drawable. The
 * list can be given at construction or replaced later through setDatas, which also tells attached
 * views to redraw, and getDatas returns that same list reference. Rows are recycled, with their
 * views found once by ButterKnife in the ViewHolder and kept as the row's tag.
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
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class ApplicationGridAdapter extends BaseAdapter {

    private Context mContext;

    private List<SingleGridEntity> gridEntities;

    /**
     * Starts with no list, so the grid stays empty until setDatas is called.
     */
    public ApplicationGridAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public ApplicationGridAdapter(Context mContext, List<SingleGridEntity> gridEntities) {
        this.mContext = mContext;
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
        // A null list means zero tiles, so getView is never reached while the list is null.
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.application_grid_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Title text passes through StringUtil.formatStr before display; the icon is a drawable
        // resource id taken directly from the entity.
        viewHolder.tvTitle.setText(StringUtil.formatStr(gridEntities.get(position).getText()));
        viewHolder.ivIcon.setImageResource(gridEntities.get(position).getImgResId());
        return convertView;
    }

    /**
     * ButterKnife.bind fills the two annotated fields from the row view by id when the holder is
     * built.
     */
    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(com.draradex.rxwidget.R.id.tvTitle)
        SubTextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
