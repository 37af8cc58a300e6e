/*
 * Base list adapter whose rows are all AbsLvItemView instances of one class. Each row is built
 * reflectively from the class and layout id given to the constructor. Data is held by reference;
 * setDatas stores it and triggers a redraw. getView reuses a recycled view by casting it, or else
 * builds one through onCreateItemView. Either way it then calls updateUi with the position and the
 * whole list.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class AbsSingleTypeLvAdapter<D, A extends Activity> extends BaseAdapter {

    /**
     * Stored as a plain Activity. Type A is used only to type the item views.
     */
    private Activity mPActivity;

    private List<D> mDatas;

    /**
     * Together with layoutResid, passed to AbsLvItemView.build for every new row.
     */
    private Class<? extends AbsLvItemView> clazz;

    private int layoutResid;

    public AbsSingleTypeLvAdapter(Activity pActivity, Class<? extends AbsLvItemView> clazz, int layoutResid) {
        mPActivity = pActivity;
        this.clazz = clazz;
        this.layoutResid = layoutResid;
    }

    public Activity getPActivity() {
        return mPActivity;
    }

    public List<D> getDatas() {
        return mDatas;
    }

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
        // No null check, so this throws on a null list even though getCount reports 0 in that
        // case.
        return mDatas.get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsLvItemView itemView;
        if (convertView == null) {
            // Overridable: AbsMultiTypeLvAdapter replaces this with a typed factory.
            itemView = onCreateItemView();
        } else {
            // ListView only hands back views this adapter returned, all of which are item views.
            itemView = (AbsLvItemView) convertView;
        }

        itemView.updateUi(position, mDatas);

        return itemView;
    }

    @SuppressWarnings("unchecked")
    protected AbsLvItemView<D, A> onCreateItemView() {
        // Builds from the stored activity, class and layout id. The result is cast unchecked to
        // the typed item view.
        return (AbsLvItemView<D, A>) AbsLvItemView.build(mPActivity, clazz, layoutResid);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
