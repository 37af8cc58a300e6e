/*
 * RecyclerView adapter that binds each Item's title and either a spinner or its formatted value.
 * It forwards row taps with their current position while clicks are enabled. The list is held by
 * reference, so edits to an item appear only after setItemList or a notify call.
 */
package com.draradex.localmodelibrary.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draradex.localmodelibrary.R;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.value.ValueInfo;
import com.draradex.localmodelibrary.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of title and value; a row shows a spinner while its item is loading.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private List<Item> itemList = new ArrayList<>();
    private boolean itemClickable = true;

    public ItemListAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Takes effect on the next tap without a refresh, because the click handler reads the flag
     * when it runs.
     */
    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.localmodelibrary_item_value, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Item item = itemList.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.pbLoading.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        // A loading row shows no value text, so an old value is not left visible beside the
        // spinner.
        holder.tvValue.setText(item.isLoading() ? "" : getViewValue(item.getValueInfo()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickable) {
                    // The position is taken when the row is tapped, not when it was bound, so it
                    // follows rows that have moved.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Joins the display values with a comma and a space, then appends the unit with no space; for
     * example, values 12 and 13 with unit V give "12, 13V". A null or empty list, or values that
     * join to an empty string, give "--".
     */
    private String getViewValue(ValueInfo valueInfo) {
        if (valueInfo.getViewValues() == null || valueInfo.getViewValues().isEmpty()) {
            return "--";
        }
        String value = TextUtils.join(", ", valueInfo.getViewValues());
        return value.isEmpty() ? "--" : value + valueInfo.getUnit();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;
        ProgressBar pbLoading;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
            pbLoading = (ProgressBar) itemView.findViewById(R.id.pbLoading);
        }
    }
}
