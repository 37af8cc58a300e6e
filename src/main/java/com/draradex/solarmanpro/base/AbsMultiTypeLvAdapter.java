/*
 * Turns the single-type list adapter into one with several row layouts. Each data bean reports its
 * type through getLvType, and subclasses create an item view for a given type and report how many
 * types exist. The adapter keeps its own data list and overrides every parent method that reads
 * the parent's list. It passes a null class and layout -1 to the parent because the parent's
 * reflective builder is disabled here.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbsMultiTypeLvAdapter<D extends AdapterMultiTypeDataBean, A extends Activity> extends AbsSingleTypeLvAdapter<D, A> {

    /**
     * Separate from the parent's private list. setDatas fills only this field.
     */
    private List<D> mDatas;

    public AbsMultiTypeLvAdapter(Activity activity) {
        super(activity, null, -1);
    }

    @Override
    public List<D> getDatas() {
        return mDatas;
    }

    @Override
    public void setDatas(List<D> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public D getItem(int position) {
        // Unlike getCount, this has no null check and throws on a null list.
        return mDatas.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Must lie between 0 and getViewTypeCount() - 1, since ListView uses it to index its
        // recycling bins.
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
            // Passes the view type, not the row position, to the abstract factory.
            itemView = onCreateItemView(getItemViewType(position));
        } else {
            // ListView hands back a view from the same type bin, so the reused item view matches
            // this row's type.
            itemView = (AbsLvItemView) convertView;
        }
        // If the subclass returns null for a type, an invisible blank View is shown instead of
        // throwing.
        if (itemView == null) {
            View v = new View(parent.getContext(), null);
            v.setVisibility(View.INVISIBLE);
            return v;
        }

        // The item view receives the position and the whole list, not just its own bean.
        itemView.updateUi(position, mDatas);

        return itemView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final AbsLvItemView<D, A> onCreateItemView() {
        return null;
    }

    protected abstract AbsLvItemView<D, A> onCreateItemView(int position);

    protected abstract int onGetTypeCount();
}
