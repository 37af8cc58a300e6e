/*
 * Backs a list view with Wi-Fi scan results and shows each result's SSID in a single text view per
 * row. Rows are reused through a holder kept in each row view's tag.
 */
package com.draradex.configlib.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draradex.configlib.R;

import java.util.ArrayList;
import java.util.List;

public class RouterScanresultAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the adapter shows zero rows until setDatas is called.
     */
    private List<ScanResult> datas = new ArrayList<ScanResult>();

    private Activity ctx;

    public RouterScanresultAdapter(Activity ctx) {
        this.ctx = ctx;
    }

    /**
     * Stores the caller's list reference as given and triggers no refresh, so callers must call
     * notifyDataSetChanged to update the view. A null list is accepted, and getCount reports it as
     * 0 rows.
     */
    public void setDatas(List<ScanResult> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and tagged with a new holder only when no recycled view is supplied.
        // The tag is then read back in both cases, so recycled views must come from this adapter.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();

            convertView = ((LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.configlib_ls_pop_layout, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // A recycled row keeps its old holder, and this call overwrites the text with the SSID for
        // the current position.
        holder.tv.setText(datas.get(position).SSID);

        return convertView;
    }

    class ViewHolder {
        public TextView tv;

    }
}
