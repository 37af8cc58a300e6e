/*
 * Binds a list of meter configuration entries to list rows, each showing a name, a tappable
 * position label, a direction widget picked by the entry's position type and, for three-phase
 * systems, two scale fields. setDatas swaps in the backing list and refreshes. getView reads the
 * entry for each row, reports taps on the position label with the row index and position type to
 * OnPositionClickedListener, and writes direction changes from the widget straight back into the
 * entry. Because the list is held rather than copied, getDatas returns those edited entries. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.device.MeterConfigItemEntity;
import com.draradex.solarmanpro.constant.MeterPositionType;
import com.draradex.solarmanpro.constant.MeterSystemType;
import com.draradex.solarmanpro.listener.OnChangeTransformerDirectionListener;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.MeterConfigBatteryView;
import com.draradex.solarmanpro.view.MeterConfigConsumptionView;
import com.draradex.solarmanpro.view.MeterConfigGenerationView;
import com.draradex.solarmanpro.view.MeterConfigGridView;
import com.draradex.solarmanpro.widget.DecimalPointTextWatcher;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

/**
 * 电表配置适配器
 */
public class MeterConfigListAdapter extends BaseAdapter {

    /**
     * Null until setDatas is called, and getCount turns that into zero rows.
     */
    private List<MeterConfigItemEntity> itemEntities;
    /**
     * One params object is reused for every direction widget, giving it full width and the height
     * of its content.
     */
    private LinearLayout.LayoutParams mLayoutParams;
    private Context mContext;
    /**
     * May be null, and position-label taps are then ignored.
     */
    private OnPositionClickedListener mListener;

    public MeterConfigListAdapter(Context mContext, OnPositionClickedListener listener) {
        this.mContext = mContext;
        mListener = listener;
        mLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDatas(List<MeterConfigItemEntity> itemEntities) {
        this.itemEntities = itemEntities;
        notifyDataSetChanged();
    }

    public List<MeterConfigItemEntity> getDatas() {
        return itemEntities;
    }

    @Override
    public int getCount() {
        return itemEntities == null ? 0 : itemEntities.size();
    }

    @Override
    public MeterConfigItemEntity getItem(int position) {
        // Returns null instead of throwing past the end: with three entries, getItem(3) gives
        // null.
        return itemEntities == null || itemEntities.size() <= position ? null : itemEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and given a ViewHolder stored as its tag. A recycled row reuses
        // the tagged holder, so its views still show the previous entry until each one is set
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.meter_config_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(StringUtil.formatStr(itemEntities.get(position).getName()));
        viewHolder.tvPosition.setText(StringUtil.formatStr(itemEntities.get(position).getPositionText()));
        // The click looks the entry up at tap time, so after setDatas it reports the type from the
        // new list at that index.
        viewHolder.tvPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnClick(position, itemEntities.get(position).getPositionType());
                }
            }
        });

        // Drops the widget left by the previous entry and hides the tips label. Only the four
        // position types below add a widget and show the tips again, so any other type leaves an
        // empty container.
        viewHolder.lyContainer.removeAllViews();
        viewHolder.tvTips.setVisibility(View.GONE);
        String type = itemEntities.get(position).getPositionType();
        // Equals is called on the constant's position string, so a null position type just falls
        // through every branch.
        if (MeterPositionType.GENERATION.getPosition().equals(type)) {
            //发电量信息控件
            MeterConfigGenerationView view = MeterConfigGenerationView.build(mContext, MeterConfigGenerationView.class);
            if (view != null) {
                // Shows the stored direction, and the listener saves each change on the entry so
                // it survives recycling and reaches getDatas. The other three branches do the same
                // with their own widget.
                view.update(itemEntities.get(position).getDirectionType());
                view.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                    @Override
                    public void onChange(String direction) {
                        itemEntities.get(position).setDirectionType(direction);
                    }
                });
            }

            viewHolder.lyContainer.addView(view, mLayoutParams);
            viewHolder.tvTips.setVisibility(View.VISIBLE);

        } else if (MeterPositionType.CONSUMPTION.getPosition().equals(type)) {
            //用电量信息控件
            MeterConfigConsumptionView view = MeterConfigConsumptionView.build(mContext, MeterConfigConsumptionView.class);
            if (view != null) {
                view.update(itemEntities.get(position).getDirectionType());
                view.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                    @Override
                    public void onChange(String direction) {
                        itemEntities.get(position).setDirectionType(direction);
                    }
                });
            }
            viewHolder.lyContainer.addView(view, mLayoutParams);
            viewHolder.tvTips.setVisibility(View.VISIBLE);

        } else if (MeterPositionType.UTILITY.getPosition().equals(type)) {
            //电网信息控件
            MeterConfigGridView view = MeterConfigGridView.build(mContext, MeterConfigGridView.class);
            if (view != null) {
                view.update(itemEntities.get(position).getDirectionType());
                view.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                    @Override
                    public void onChange(String direction) {
                        itemEntities.get(position).setDirectionType(direction);
                    }
                });
            }
            viewHolder.lyContainer.addView(view, mLayoutParams);
            viewHolder.tvTips.setVisibility(View.VISIBLE);

        } else if (MeterPositionType.BATTERY.getPosition().equals(type)) {
            //电池信息控件
            MeterConfigBatteryView view = MeterConfigBatteryView.build(mContext, MeterConfigBatteryView.class);
            if (view != null) {
                view.update(itemEntities.get(position).getDirectionType());
                view.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                    @Override
                    public void onChange(String direction) {
                        itemEntities.get(position).setDirectionType(direction);
                    }
                });
            }
            viewHolder.lyContainer.addView(view, mLayoutParams);
            viewHolder.tvTips.setVisibility(View.VISIBLE);

        }

        // Scale fields are shown only for the three-phase system type; any other value, null
        // included, hides them.
        String system = itemEntities.get(position).getSystemType();
        if (MeterSystemType.THREE_PHASE.getSystem().equals(system)) {
            viewHolder.lyScale.setVisibility(View.VISIBLE);
            viewHolder.etScale1.addTextChangedListener(new DecimalPointTextWatcher(viewHolder.etScale1));
            viewHolder.etScale2.addTextChangedListener(new DecimalPointTextWatcher(viewHolder.etScale2));

            viewHolder.etScale1.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
                @Override
                public void onTextChanged(int length, String text) {
                }
            });
            viewHolder.etScale2.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
                @Override
                public void onTextChanged(int length, String text) {
                }
            });

            // A stored inbound scale whose StringUtil.getDoubleValue result is positive is
            // formatted into the field. Zero or less falls back to 1, so a stored scale of 0 shows
            // 1 rather than 0.
            if (StringUtil.getDoubleValue(itemEntities.get(position).getScaleIn()) > 0) {
                viewHolder.etScale1.setText(FormatUtil.format(
                        StringUtil.getDoubleValue(itemEntities.get(position).getScaleIn()), "#0.##"));
            } else {
                viewHolder.etScale1.setText(FormatUtil.format(1.0F, "#0.##"));
            }

            // The outbound scale field follows the same positive-or-1 rule.
            if (StringUtil.getDoubleValue(itemEntities.get(position).getScaleOut()) > 0) {
                viewHolder.etScale2.setText(FormatUtil.format(
                        StringUtil.getDoubleValue(itemEntities.get(position).getScaleOut()), "#0.##"));
            } else {
                viewHolder.etScale2.setText(FormatUtil.format(1.0F, "#0.##"));
            }

        } else {
            viewHolder.lyScale.setVisibility(View.GONE);

        }

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the row view by resource id, so each
     * annotated id must exist in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvPosition)
        SubTextView tvPosition;
        @BindView(R.id.tvTips)
        SubTextView tvTips;
        @BindView(R.id.lyContainer)
        LinearLayout lyContainer;
        @BindView(R.id.etScale1)
        SubEditText etScale1;
        @BindView(R.id.etScale2)
        SubEditText etScale2;
        @BindView(R.id.tvScale)
        SubTextView tvScale;
        @BindView(R.id.lyScale)
        LinearLayout lyScale;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the tapped row index and that entry's position type string.
     */
    public interface OnPositionClickedListener {
        void OnClick(int position, String type);
    }
}
