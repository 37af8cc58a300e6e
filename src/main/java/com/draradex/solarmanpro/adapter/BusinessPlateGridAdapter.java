/*
 * Shows a grid of selectable plates, each cell with a title, a description and a checkbox bound to
 * the item's selected flag. Checking or unchecking writes straight into the shared entity list, so
 * callers read the choice back through getDatas. Unchecking is refused when it would leave no item
 * selected: a toast appears and the box is checked again. When requestCode is 52, checking a plate
 * of type 1 or 2 also sends an analytics event.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class BusinessPlateGridAdapter extends BaseAdapter {
    private Context mContext;

    private List<SingleGridEntity> gridEntities;

    /**
     * Both constructors set this; only the value 52 changes behaviour, turning on analytics for
     * checks.
     */
    private int requestCode = 0;

    /**
     * Without a list, getCount is zero until setDatas supplies one.
     */
    public BusinessPlateGridAdapter(Context mContext, int requestCode) {
        this.mContext = mContext;
        this.requestCode = requestCode;

    }

    public BusinessPlateGridAdapter(Context mContext, int requestCode, List<SingleGridEntity> datas) {
        this.mContext = mContext;
        this.requestCode = requestCode;
        this.gridEntities = datas;
    }

    public void setDatas(List<SingleGridEntity> datas) {
        this.gridEntities = datas;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.business_plate_grid_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(StringUtil.formatStr(gridEntities.get(position).getText()));

        viewHolder.tvDescribe.setText(StringUtil.formatStr(gridEntities.get(position).getValue()));

        // The old listener is detached before setChecked, so restoring a recycled box to this
        // item's state does not fire the previous item's listener and write into the wrong entity.
        viewHolder.cbCheck.setOnCheckedChangeListener(null);
        viewHolder.cbCheck.setChecked(gridEntities.get(position).isSelected());

        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is captured as final, so the flag is written to the item this cell
                // was bound to.
                gridEntities.get(position).setSelected(isChecked);
                if (!isChecked) {
                    // at least one plate has to stay selected
                    boolean empty = true;
                    // Example: A is checked and B is not; unchecking A sets A false, the scan
                    // finds nothing selected, so A is checked again and the toast shows. Null
                    // entries are skipped.
                    for (SingleGridEntity e : gridEntities) {
                        if (e != null) {
                            if (e.isSelected()) {
                                empty = false;
                            }
                        }
                    }
                    if (empty) {
                        ToastUtil.showShort(mContext, mContext.getResources().getString(R.string.business_plate_doubt_tips1));
                        // Checking the box again calls this listener once more with isChecked
                        // true, which also sets the item's flag; the next line sets it directly as
                        // well.
                        buttonView.setChecked(true);
                        gridEntities.get(position).setSelected(true);
                    }
                }
                // Events are sent only when a box becomes checked, and only for types 1 and 2;
                // other types log nothing.
                if (isChecked && requestCode == 52) {
                    if (gridEntities.get(position).getType() == 1) {
                        TCAgent.onEvent(mContext, "A05-注册第三步完善商家信息", "A0503-点击运维板块");
                    } else if (gridEntities.get(position).getType() == 2) {
                        TCAgent.onEvent(mContext, "A05-注册第三步完善商家信息", "A0504-点击设备板块");
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * The fields are package-private so ButterKnife's generated binding can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.lyItem)
        LinearLayout lyItem;
        @BindView(com.draradex.rxwidget.R.id.tvTitle)
        SubTextView tvTitle;
        @BindView(R.id.tvDescribe)
        SubTextView tvDescribe;
        @BindView(R.id.cbCheck)
        CheckBox cbCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
