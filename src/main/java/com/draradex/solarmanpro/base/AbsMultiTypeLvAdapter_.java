/*
 * Same multi-type list adapter as AbsMultiTypeLvAdapter, but it accepts a list of any subtype of D
 * through a wildcard. The row type comes from each bean's getLvType. Subclasses create item views
 * per type and report the type count. Every row reports id 0. The parent's reflective builder is
 * disabled by passing a null class and layout -1, and by the final no-op override.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbsMultiTypeLvAdapter_<D extends AdapterMultiTypeDataBean, A extends Activity> extends AbsSingleTypeLvAdapter_<D, A> {

	/**
	 * Wildcard type, so for example a List of a subclass of D can be passed to setDatas without
	 * copying.
	 */
	private List<? extends D> mDatas;

	public AbsMultiTypeLvAdapter_(Activity activity) {
		super(activity, null, -1);
	}

	@Override
	public List<? extends D> getDatas() {
		return mDatas;
	}

	@Override
	public void setDatas(List<? extends D> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public D getItem(int position) {
		// Throws on a null list, unlike getCount, which returns 0.
		return mDatas.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return mDatas.get(position).getLvType();
	}

	@Override
	public int getViewTypeCount() {
		return onGetTypeCount();
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbsLvItemView itemView;
		if (convertView == null) {
			// Receives the row's view type, not its position.
			itemView = onCreateItemView(getItemViewType(position));
		} else {
			itemView = (AbsLvItemView) convertView;
		}
		// A null item view from the subclass is replaced with an invisible blank View.
		if (itemView == null) {
			View v = new View(parent.getContext(), null);
			v.setVisibility(View.INVISIBLE);
			return v;
		}

		itemView.updateUi(position, mDatas);

		return itemView;
	}

	@Override
	public long getItemId(int position) {
		// Every row gets the same id, 0, unlike the other adapters, which use the position.
		return 0;
	}

	@Override
	public final AbsLvItemView<D, A> onCreateItemView() {
		return null;
	}

	protected abstract AbsLvItemView<D, A> onCreateItemView(int position);

	protected abstract int onGetTypeCount();
}
