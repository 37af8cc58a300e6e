/*
 * Fills a popup list with text entries, optionally with an icon per entry. The list of
 * SingleListEntity and the icon flag are fixed at construction; nothing here replaces them or
 * notifies a change. Each row view is inflated once. Its child views are looked up with
 * findViewById and cached in a ViewHolder stored as the tag. getView then sets text and icon from
 * the entry at the requested position.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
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

public class TopRightAddPopAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Applies to every row. When false, the icon is GONE and takes no space; when true, each
	 * entry's image resource is shown.
	 */
	private boolean isShowImg;
	private List<SingleListEntity> lists;

	/**
	 * Keeps the given list reference. A null list yields zero rows.
	 */
	public TopRightAddPopAdapter(Context context, List<SingleListEntity> list, boolean isShowImg) {
		mContext = context;
		this.lists = list;
		this.isShowImg = isShowImg;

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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.top_right_add_pop_item_layout, parent, false);
			ViewHolder viewholder = new ViewHolder();
			// Lookups happen once per inflated view. Recycled views reuse the cached references
			// through the tag.
			viewholder.lyItem = (LinearLayout) convertView.findViewById(R.id.lyItem);
			viewholder.tvText = (SubTextView) convertView.findViewById(R.id.tvListText);
			viewholder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			convertView.setTag(viewholder);
		}
		// Reached for both new and recycled views, because the tag was set just above for new
		// ones.
		ViewHolder viewholder = (ViewHolder) convertView.getTag();

		viewholder.tvText.setText(lists.get(position).getText());
		if (isShowImg) {
			viewholder.ivIcon.setVisibility(View.VISIBLE);
			// getImgRes is used directly as a drawable resource id.
			viewholder.ivIcon.setImageResource(lists.get(position).getImgRes());
		} else {
			viewholder.ivIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter. Instances are
	 * created only in getView.
	 */
	public class ViewHolder {
		LinearLayout lyItem;
		SubTextView tvText;
		ImageView ivIcon;
	}

}
