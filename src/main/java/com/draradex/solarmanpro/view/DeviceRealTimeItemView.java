/*
 * Displays one collapsible section of a device's real-time data: a tab row with a title and an
 * arrow icon, above a content area holding a grid of values. setData stores the entity and the
 * expanded flag, then updateUI fills the title, rebuilds the grid adapter, and shows or hides the
 * content. Tapping the tab flips the flag and runs updateUI again. Only the one-argument
 * constructor sets mContext, inflates the layout and finds the child views.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.DeviceGridAdapter;
import com.draradex.solarmanpro.bean.device.DeviceRealTimeEntity;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceRealTimeItemView extends LinearLayout {

    private Context mContext;
    private DeviceRealTimeEntity entity;
    private LinearLayout lyTab;
    private SubTextView tvType;
    private ImageView ivType;
    private LinearLayout lyContent;
    private NoScrollGridView gridView;
    private DeviceGridAdapter mAdapter;
    private boolean isShow = true;

    public DeviceRealTimeItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Unlike the one-argument constructor, this one neither inflates the layout nor sets mContext,
     * so the child view fields stay unset.
     */
    public DeviceRealTimeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceRealTimeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        // If the inflater service is unavailable, nothing is inflated and every child view field
        // stays null.
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        // With attachToRoot set to true, inflate returns this layout itself, so the lookups below
        // search its newly added children.
        View view = inflater.inflate(R.layout.device_real_time_lv_item_layout, this, true);

        lyTab = view.findViewById(R.id.lyTab);
        tvType = view.findViewById(R.id.tvType);
        ivType = view.findViewById(R.id.ivType);
        lyContent = view.findViewById(com.draradex.rxwidget.R.id.lyContent);
        gridView = view.findViewById(R.id.gridView);
        lyTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between expanded and collapsed. The updateUI call also rebuilds the grid
                // adapter each time.
                isShow = !isShow;
                updateUI();
            }
        });
    }

    public void setData(DeviceRealTimeEntity entity
            , boolean isShow) {
        this.entity = entity;
        this.isShow = isShow;
        updateUI();
    }

    private void updateUI() {
        // Without an entity or its grid list, nothing changes, including the expanded or collapsed
        // state on screen.
        if (entity == null || entity.getGridEntities() == null) {
            return;
        }
        if (tvType != null) {
            tvType.setText(entity.getTitle());
        }
        if (gridView != null) {
            // A new adapter is created on every call, so the grid always reflects the entity's
            // current grid list.
            mAdapter = new DeviceGridAdapter(mContext, entity.getGridEntities());
            gridView.setAdapter(mAdapter);
        }
        //展开收缩状态
        lyContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The arrow turns 180 degrees when the section is expanded and returns to 0 when it is
        // collapsed.
        ivType.setRotation(isShow ? 180 : 0);
    }
}
