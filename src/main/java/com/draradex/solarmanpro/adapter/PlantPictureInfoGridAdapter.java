/*
 * Shows plant pictures in a grid, one cell per SingleGridEntity: the entity's formatted text plus
 * an image loaded by Glide from its URL. When there is no URL, or loading fails, the cell shows a
 * fixed fallback icon. The list is held by reference and replaced through setDatas, which triggers
 * a redraw. getCount and getItem treat a null list as empty. Cells are recycled through a
 * ViewHolder stored in the view's tag. ButterKnife fills the holder's fields through
 * PlantPictureInfoGridAdapter$ViewHolder_ViewBinding.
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
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

/**
 * 电站 图片 网格列表
 */
public class PlantPictureInfoGridAdapter extends BaseAdapter {
	/**
	 * May be null. getCount then returns 0, so the grid asks for no cells.
	 */
	private List<SingleGridEntity> gridEntities;
	private Context mContext;
	
	public PlantPictureInfoGridAdapter(Context context) {
		mContext = context;
	}
	
	public PlantPictureInfoGridAdapter(Context context, List<SingleGridEntity> gridEntities) {
		mContext = context;
		this.gridEntities = gridEntities;
	}
	
	/**
	 * Keeps the caller's list reference itself, then notifies the grid so every visible cell is
	 * rebound.
	 */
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
		// The row id is simply the position, so ids shift whenever the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		// Inflates only when there is no view to recycle. Otherwise the holder saved in the tag is
		// reused, which assumes the recycled view was built by this method.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.plant_picture_info_grid_item_layout, parent, false);
			viewholder = new ViewHolder(convertView);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		// One resource serves three roles: the placeholder while Glide loads, the error image, and
		// the direct image when there is no URL.
		int defRes = R.mipmap.ic_img_load_fail;
		viewholder.tvTitle.setText(StringUtil.formatStr(gridEntities.get(position).getText()));
		// A null or empty URL skips Glide and sets the fallback directly, so the cell shows the
		// fallback rather than the picture from whatever row last used this view.
		if (gridEntities.get(position) != null && gridEntities.get(position).getImgUrl() != null && !gridEntities.get(position).getImgUrl().equals("")) {
			// centerCrop scales the image to fill the icon view and crops what overflows.
			Glide.with(mContext).load(gridEntities.get(position).getImgUrl())
					.placeholder(defRes)
					.error(defRes)
					.centerCrop()
					.into(viewholder.ivIcon);
		} else {
			viewholder.ivIcon.setImageResource(defRes);
		}
		
		return convertView;
	}
	
	/**
	 * Being static, the holder keeps no reference to the adapter. ButterKnife fills both annotated
	 * fields inside the constructor.
	 */
	static class ViewHolder {
		@BindView(com.draradex.rxwidget.R.id.tvTitle)
		SubTextView tvTitle;
		@BindView(R.id.ivIcon)
		ImageView ivIcon;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
}
