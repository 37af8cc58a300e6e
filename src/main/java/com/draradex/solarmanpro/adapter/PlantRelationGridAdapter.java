/*
 * Shows related people or organisations in a grid, one cell per SingleGridEntity: formatted text
 * plus a circular image loaded by Glide. The operation string chosen at construction selects which
 * fallback image appears when there is no URL or loading fails. Data is held by reference and
 * replaced through setDatas, which triggers a redraw. A null list counts as empty. Cells are
 * recycled via a ButterKnife-bound ViewHolder kept in the view's tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlantRelationGridAdapter extends BaseAdapter {


	private List<SingleGridEntity> gridEntities;
	private Context mContext;
	/**
	 * Read only in getView to pick the fallback image. It stays null when the list constructor is
	 * used, which gives the user-portrait default.
	 */
	private String operation;

	/**
	 * Starts with a null list, so the grid is empty until setDatas supplies data.
	 */
	public PlantRelationGridAdapter(Context context, String operation) {
		mContext = context;
		this.operation = operation;
	}

	public PlantRelationGridAdapter(Context context, List<SingleGridEntity> gridEntities) {
		mContext = context;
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
		ViewHolder viewholder;
		// Inflates a new cell only when nothing can be recycled. A reused view must carry the
		// holder set as its tag here.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.plant_relatin_grid_item_layout, parent, false);
			viewholder = new ViewHolder(convertView);

			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		int defRes = R.mipmap.ic_c_user_portrait;
		// Example: "ADD_RELATION_BUSINESS" switches to the organisation logo; any other value,
		// including null, keeps the portrait. Calling equals on the literal keeps a null operation
		// from throwing.
		if ("ADD_RELATION_BUSINESS".equals(operation)) {
			defRes = R.mipmap.ic_org_logo_default;
		}

		viewholder.tvTitle.setText(StringUtil.formatStr(gridEntities.get(position).getText()));

		// Without a usable URL, the fallback is set directly, so a recycled cell does not keep the
		// previous row's portrait.
		if (gridEntities.get(position) != null && gridEntities.get(position).getImgUrl() != null && !gridEntities.get(position).getImgUrl().equals("")) {
			Glide.with(mContext).load(gridEntities.get(position).getImgUrl())
					.placeholder(defRes)
					.error(defRes)
					.centerCrop()
					.into(viewholder.ivPortrait);
		} else {
			// Sets the same fallback that Glide would use as its placeholder and error image.
			viewholder.ivPortrait.setImageResource(defRes);
		}

		return convertView;
	}

	/**
	 * Static holder whose two annotated fields ButterKnife fills in the constructor.
	 */
	static class ViewHolder {
		@BindView(com.draradex.rxwidget.R.id.tvTitle)
		SubTextView tvTitle;
		@BindView(R.id.ivPortrait)
		CircleImageView ivPortrait;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
