/*
 * Feeds an AdapterView one row per InverterPVorACEntity, showing its title, voltage, electric and
 * frequency values as text. Rows are inflated once and then recycled. A ButterKnife-bound
 * ViewHolder is kept in each row view's tag, so later binds skip view lookups. Every value passes
 * through StringUtil.formatStr before display. The list given to the constructor is used directly
 * and has no setter, so the caller changes it in place and notifies the adapter.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.device.InverterPVorACEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class InverterPVorACAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null; getCount then reports zero rows, so getView is never asked to read it.
     */
    private List<InverterPVorACEntity> inverterPVorACEntities;

    public InverterPVorACAdapter(Context mContext, List<InverterPVorACEntity> inverterPVorACEntities) {
        this.mContext = mContext;
        this.inverterPVorACEntities=  inverterPVorACEntities;
    }

    public int getCount() {
        return inverterPVorACEntities == null ? 0 : inverterPVorACEntities.size();
    }

    @Override
    public InverterPVorACEntity getItem(int position) {
        // Returns null only for a null list; a position outside the list throws from List.get.
        return inverterPVorACEntities == null ? null : inverterPVorACEntities.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with an entity when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.inverter_production_lv_item_pv_or_ac, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row always came from the branch above, so its tag holds a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All four fields are set on every call, which overwrites text left over from the row's
        // previous position.
        viewHolder.tvTitle.setText(StringUtil.formatStr(inverterPVorACEntities.get(position).getTitle()));
        viewHolder.tvVoltage.setText(StringUtil.formatStr(inverterPVorACEntities.get(position).getVoltage()));
        viewHolder.tvElectric.setText(StringUtil.formatStr(inverterPVorACEntities.get(position).getElectric()));
        viewHolder.tvFrequency.setText(StringUtil.formatStr(inverterPVorACEntities.get(position).getFrequency()));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(com.draradex.rxwidget.R.id.tvTitle)
        SubTextView tvTitle;
        @BindView(R.id.tvVoltage)
        SubTextView tvVoltage;
        @BindView(R.id.tvElectric)
        SubTextView tvElectric;
        @BindView(R.id.tvFrequency)
        SubTextView tvFrequency;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
