/*
 * RecyclerView adapter that draws one row per Directory and colours and marks the row at
 * selectIndex. It passes taps to the listener unless clicks are switched off. Setting either the
 * list or the selection redraws every row.
 */
package com.draradex.localmodelibrary.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draradex.localmodelibrary.R;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of directory titles; the selected one is marked.
 */
public class DirectoryListAdapter extends RecyclerView.Adapter<DirectoryListAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Starts as an empty list so that getItemCount works before any data is set. setDirectoryList
     * keeps the caller's list rather than a copy.
     */
    private List<Directory> directoryList = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is marked before any selection is set.
     */
    private int selectIndex;
    private boolean itemClickable = true;

    public DirectoryListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<Directory> getDirectoryList() {
        return directoryList;
    }

    public void setDirectoryList(List<Directory> directoryList) {
        this.directoryList = directoryList;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * A full refresh is used so that the previously marked row is redrawn as unmarked along with
     * the new one.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.localmodelibrary_item_directory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvDirectory.setText(directoryList.get(position).getTitle());
        boolean selected = position == selectIndex;
        holder.tvDirectory.setTextColor(context.getResources().getColor(selected ? R.color.theme : R.color.lightBlack));
        // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether or
        // not a row is selected.
        holder.ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickable) {
                    // The position is read at tap time because rows can move after binding, and it
                    // can be RecyclerView.NO_POSITION while an update is pending. The listener is
                    // called without a null check, so one must be passed in.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return directoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDirectory;
        View ivSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvDirectory = (TextView) itemView.findViewById(R.id.tvDirectory);
            ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }
}
