/*
 * Displays the capacity filter of a plant list filter panel: a collapsible header and two text
 * fields for a minimum and maximum capacity. update sets the title from the filter codes and fills
 * both fields; the getters return the trimmed text that was entered, and clearFilter empties both
 * fields. Tapping the header flips isShow and updateUI expands or collapses the content.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.ListConditionFilterHelper;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class ListConditionFilterCapacityView extends AbsFrameLayout {

    @BindView(R.id.lyTab)
    LinearLayout lyTab;
    @BindView(R.id.tvType)
    SubTextView tvType;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.etCapacityMax)
    SubEditText etCapacityMax;
    @BindView(R.id.etCapacityMin)
    SubEditText etCapacityMin;
    @BindView(com.draradex.rxwidget.R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.dividerLine)
    View dividerLine;

    private int curFilterType = 0;
    private int curType = 0;

    private boolean isShow = true;

    public ListConditionFilterCapacityView(Context context) {
        super(context, null, R.layout.list_condition_filter_capacity_view_layout);
    }

    /**
     * Empty text is passed as the formatStr fallback for each capacity value.
     */
    public void update(int curFilterType, int curType, String minCapacity, String maxCapacity) {
        this.curFilterType = curFilterType;
        this.curType = curType;

        String title = ListConditionFilterHelper.parseListFilterTitle(mPActivity, this.curFilterType, this.curType);
        tvType.setText(StringUtil.formatStr(title));

        etCapacityMin.setText(StringUtil.formatStr(minCapacity, ""));
        etCapacityMax.setText(StringUtil.formatStr(maxCapacity, ""));

        updateUI();
    }

    private void updateUI() {
        lyContent.setVisibility(isShow ? VISIBLE : GONE);
        ivType.setRotation(isShow ? 180 : 0);
    }

    /**
     * Only the field text is reset; the expand state and title stay as they are.
     */
    public void clearFilter() {
        etCapacityMax.setText("");
        etCapacityMin.setText("");
    }

    /**
     * Returns the trimmed text unparsed, so it is an empty string after clearFilter and whatever
     * the user typed otherwise.
     */
    public String getMinCapacity() {
        return etCapacityMin.getText().toString().trim();
    }

    public String getMaxCapacity() {
        return etCapacityMax.getText().toString().trim();
    }

    /**
     * Rotation 180 marks the expanded state and 0 the collapsed one.
     */
    @OnClick(R.id.lyTab)
    void switchShow() {
        isShow = !isShow;
        updateUI();
    }

}
