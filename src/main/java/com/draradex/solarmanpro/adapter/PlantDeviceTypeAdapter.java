/*
 * Lists device types as selectable rows, giving the current one a white background and dark text
 * and drawing the rest gray. setDatas sets both the list and the current type, and picks the first
 * type when none is given. Tapping a row that is not current hands its type to
 * OnDeviceTypeItemClickListener. The adapter itself never changes the current type on click, so
 * the highlight only moves when setDatas is called again.
 */
package com.draradex.solarmanpro.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class PlantDeviceTypeAdapter extends BaseAdapter {

    private Context mContext;
    private OnDeviceTypeItemClickListener mListener;
    private List<DeviceType> deviceTypeList;
    /**
     * The highlighted type, compared by reference against list entries. It stays null before
     * setDatas, or when the list is null or empty and no type was passed in.
     */
    private DeviceType curDeviceType;

    public PlantDeviceTypeAdapter(Context context, OnDeviceTypeItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void setDatas(List<DeviceType> deviceTypeList, DeviceType deviceType) {
        this.deviceTypeList = deviceTypeList;
        this.curDeviceType = deviceType;
        // Example: with types [A, B] and a null current type, A becomes current. With an empty
        // list it stays null and no row is highlighted.
        if (this.curDeviceType == null && this.deviceTypeList != null
                && !this.deviceTypeList.isEmpty()) {
            this.curDeviceType = this.deviceTypeList.get(0);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return deviceTypeList == null ? 0 : deviceTypeList.size();
    }

    @Override
    public DeviceType getItem(int position) {
        return deviceTypeList == null ? null : deviceTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plant_child_device_type_lv_item_layout,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.lyItem = (LinearLayout) convertView.findViewById(R.id.lyItem);
            viewHolder.tvType = (SubTextView) convertView.findViewById(R.id.tvType);

            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvType.setText(DeviceHelper.getDeviceTypeNameByDeviceType(mContext, deviceTypeList.get(position)));

        // Background and text color are set in both branches because a recycled row may carry the
        // other state.
        if (deviceTypeList.get(position) == curDeviceType) {
            viewHolder.lyItem.setBackgroundResource(R.color.white);
            viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.title_text_black));

        } else {
            viewHolder.lyItem.setBackgroundResource(R.color.selector_gray);
            viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.title_text_gray));

        }

        // Mirrors the same highlight test in the row's selected state.
        viewHolder.lyItem.setSelected(deviceTypeList.get(position) == curDeviceType);

        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already current is ignored, so the listener only hears
                // of a different type.
                if (deviceTypeList.get(position) == curDeviceType) {
                    return;
                }
                if (mListener != null) {
                    mListener.onItemClick(deviceTypeList.get(position));
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        LinearLayout lyItem;
        SubTextView tvType;
    }

    public interface OnDeviceTypeItemClickListener {
        void onItemClick(DeviceType deviceType);
    }
}
