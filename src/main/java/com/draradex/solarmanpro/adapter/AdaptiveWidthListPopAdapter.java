/*
 * Supplies rows for a popup list of SingleListEntity items. Each row shows the entry's text and
 * can show its selected state in up to three ways: the text view's selected state, a gray
 * background and a visible check image. Three flags, fixed at construction, decide which of these
 * apply. Rows are recycled, with their child views found once and kept in a ViewHolder stored as
 * the row's tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class AdaptiveWidthListPopAdapter extends BaseAdapter {

    private Context mContext;

    private List<SingleListEntity> lists;

    /**
     * Defaults used by the two-argument constructor: only the text reflects selection, the
     * background stays white and the check image stays hidden.
     */
    private boolean isTextShowSelected = true;

    private boolean isBgShowSelected = false;

    private boolean isImgShowSelected = false;

    public AdaptiveWidthListPopAdapter(Context mContext, List<SingleListEntity> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    public AdaptiveWidthListPopAdapter(Context mContext, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected, boolean isImgShowSelected) {
        this.mContext = mContext;
        this.lists = lists;
        this.isTextShowSelected = isTextShowSelected;
        this.isBgShowSelected = isBgShowSelected;
        this.isImgShowSelected = isImgShowSelected;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getView for a row while it is
        // null; that is why getView reads the list without a null check.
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
        ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once; later binds of a recycled
        // row get them back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adaptive_width_list_pop_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.lyItem = (RelativeLayout) convertView.findViewById(R.id.lyItem);
            viewHolder.tvText = (SubTextView) convertView.findViewById(R.id.tvListText);
            viewHolder.ivSelected = (ImageView) convertView.findViewById(R.id.ivSelected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvText.setText(lists.get(position).getText());
        // Each flag branch also sets the unselected look, because a recycled row may still carry
        // the look of the entry it showed before.
        if (isTextShowSelected){
            viewHolder.tvText.setSelected(lists.get(position).isSelected());
        }else {
            viewHolder.tvText.setSelected(false);
        }
        if (isBgShowSelected){
            if (lists.get(position).isSelected()) {
                viewHolder.lyItem.setBackgroundResource(com.draradex.configlib.R.color.selector_gray);
            } else {
                viewHolder.lyItem.setBackgroundResource(com.draradex.sensor.R.color.white);
            }
        }else {
            viewHolder.lyItem.setBackgroundResource(com.draradex.sensor.R.color.white);
        }
        // INVISIBLE rather than GONE keeps the image's space, so the text does not shift between
        // selected and unselected rows.
        if (isImgShowSelected){
            if (lists.get(position).isSelected()){
                viewHolder.ivSelected.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivSelected.setVisibility(View.INVISIBLE);
            }
        }else {
            viewHolder.ivSelected.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the three child views found when a row is inflated; one instance is attached to each
     * row as its tag.
     */
    public class ViewHolder {
        RelativeLayout lyItem;
        SubTextView tvText;
        ImageView ivSelected;
    }

}
