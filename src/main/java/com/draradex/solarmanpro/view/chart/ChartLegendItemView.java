/*
 * Shows one chart legend entry as an icon plus a label inflated from a layout, and redraws both
 * from a ChartLegendEntity passed to updateUI. The icon background comes from the entity's
 * resource id, and the entity's checked flag sets the selected state of both the icon and the
 * label.
 */
package com.draradex.solarmanpro.view.chart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class ChartLegendItemView extends LinearLayout {

    private Context mContext;
    private ChartLegendEntity entity;

    private ImageView ivLegend;
    private SubTextView tvLegend;
    private LinearLayout lyItem;

    public ChartLegendItemView(Context context) {
        this(context, null);
    }

    public ChartLegendItemView(Context context, @Nullable AttributeSet attrs) {
        // The one- and two-argument constructors both end in the three-argument one with -1 as the
        // default style attribute, so every construction path runs initView.
        this(context, attrs, -1);
    }

    public ChartLegendItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is returned the child views stay null, which is why updateUI checks
        // each view before using it.
        if (inflater != null) {
            View layoutView = inflater.inflate(R.layout.chart_legend_item_view_layout, this, true);

            ivLegend = layoutView.findViewById(R.id.ivLegend);
            tvLegend = layoutView.findViewById(R.id.tvLegend);
            lyItem = layoutView.findViewById(R.id.lyItem);
        }
    }

    /**
     * A null entity is stored but changes nothing on screen, so the views keep whatever the last
     * non-null entity set.
     */
    public void updateUI(ChartLegendEntity entity) {
        this.entity = entity;
        if (this.entity != null) {
            if (this.ivLegend != null) {
                this.ivLegend.setBackgroundResource(this.entity.getResId());
                this.ivLegend.setSelected(this.entity.isChecked());
            }

            if (this.tvLegend != null) {
                this.tvLegend.setText(StringUtil.formatStr(this.entity.getText()));
                this.tvLegend.setSelected(this.entity.isChecked());
            }
        }
    }
}
