/*
 * Single-type list adapter identical to AbsSingleTypeLvAdapter, except that it stores a wildcard
 * list, so lists of any subtype of D are accepted. Every row is an AbsLvItemView built
 * reflectively from the constructor's class and layout id. A recycled view is cast back and
 * reused. Each row is refreshed with updateUi, which receives the position and the full list.
 * setDatas replaces the list reference and notifies the view.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class AbsSingleTypeLvAdapter_<D, A extends Activity> extends BaseAdapter {

    private Activity mPActivity;

    /**
     * Held by reference. Null until setDatas is called, which makes the list show zero rows.
     */
    private List<? extends D> mDatas;

    private Class<? extends AbsLvItemView> clazz;

    private int layoutResid;

    public AbsSingleTypeLvAdapter_(Activity pActivity, Class<? extends AbsLvItemView> clazz, int layoutResid) {
        mPActivity = pActivity;
        this.clazz = clazz;
        this.layoutResid = layoutResid;
    }

    public Activity getPActivity() {
        return mPActivity;
    }

    public List<? extends D> getDatas() {
        return mDatas;
    }

    /**
     * Assigns the caller's list itself; changing that list later needs another notify to show up.
     */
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
        // Fails on a null list, whereas getCount returns 0.
        return mDatas.get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsLvItemView itemView;
        if (convertView == null) {
            // A fresh item view is built only when nothing can be recycled.
            itemView = onCreateItemView();
        } else {
            itemView = (AbsLvItemView) convertView;
        }

        itemView.updateUi(position, mDatas);

        return itemView;
    }

    @SuppressWarnings("unchecked")
    protected AbsLvItemView<D, A> onCreateItemView() {
        // The unchecked cast relies on the class passed to the constructor producing item views
        // compatible with D and A.
        return (AbsLvItemView<D, A>) AbsLvItemView.build(mPActivity, clazz, layoutResid);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
