/*
 * Shows a collapsible filter section whose body is a flow of tag chips built from
 * ListConditionFilterEntity items. update sets the title, the listener and the entity list, then
 * updateTab rebuilds the adapter. A chip flagged as add calls the listener's onAddClick with the
 * current type, while any other chip is removed by deleteFilter; once the list is empty,
 * clearFilter reloads the helper's default entries. updateFilterTabInfo replaces the whole list
 * with one chosen entity, which getCurrentFilterEntity then returns, and tapping the tab row
 * toggles isShow so updateUI shows or hides the body.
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
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.help.ListConditionFilterHelper;
import com.draradex.solarmanpro.manager.PlantListConditionFilterViewManager;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.FilterTabItemView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ListConditionFilterTabView extends AbsFrameLayout {

    private PlantListConditionFilterViewManager.OnItemClickListener mListener;

    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvType)
    SubTextView tvType;

    @BindView(R.id.dividerLine)
    View dividerLine;

    @BindView(com.draradex.rxwidget.R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.lyTab)
    LinearLayout lyTab;

    private List<ListConditionFilterEntity> filterEntities;

    /**
     * curFilterType is only used to build the title; curType selects which default entries the
     * helper returns and is passed to onAddClick.
     */
    private int curFilterType = 0;
    private int curType = 0;
    /**
     * Starts expanded, so a freshly updated view shows its chips with the arrow turned 180
     * degrees.
     */
    private boolean isShow = true;

    public ListConditionFilterTabView(Context context) {
        super(context, null, R.layout.list_condition_filter_tab_view_layout);
    }

    public void update(int filterType, int curType, PlantListConditionFilterViewManager.OnItemClickListener listener) {
        this.curFilterType = filterType;
        this.curType = curType;
        this.mListener = listener;

        tvType.setText(StringUtil.formatStr(ListConditionFilterHelper.parseListFilterTitle(mPActivity, curFilterType, curType)));

        updateUI();
        tagFlowLayout.setMaxSelectCount(-1);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The bounds check ignores a click on a chip whose index no longer exists in the
                // list.
                if (filterEntities != null && filterEntities.size() > position) {
                    ListConditionFilterEntity entity = filterEntities.get(position);
                    if (entity != null) {
                        if (entity.isAdd()) {
                            if (mListener != null) {
                                // Qualified with the outer class because the update parameter has
                                // the same name; reading the field gives the value at click time.
                                mListener.onAddClick(ListConditionFilterTabView.this.curType);
                            }
                        } else {
                            deleteFilter(position);
                        }
                    }
                }
                return false;
            }
        });
        // The list is loaded after the listener is attached but before updateTab, which needs it
        // to build chips.
        filterEntities = ListConditionFilterHelper.parsePlantListFilterAddEntities(mPActivity, curType);
        updateTab();
    }

    private TagAdapter mTagAdapter;

    private void updateTab() {
        // With a null or empty list no adapter is set, so the chips already shown stay as they
        // are.
        if (filterEntities != null && !filterEntities.isEmpty()) {
            mTagAdapter = new TagAdapter<ListConditionFilterEntity>(filterEntities) {
                @Override
                public View getView(FlowLayout parent, int position, ListConditionFilterEntity userInfoItemEntity) {
                    // A null entity yields a null view.
                    FilterTabItemView tabItemView = null;
                    if (userInfoItemEntity != null) {
                        tabItemView = new FilterTabItemView(mAppContext);
                        if (userInfoItemEntity.isAdd()) {
                            tabItemView.updateTab(FilterTabItemView.TabStyle.ADD, userInfoItemEntity.getText());
                        } else {
                            tabItemView.updateTab(FilterTabItemView.TabStyle.SELECTED, userInfoItemEntity.getText());
                        }
                    }
                    return tabItemView;
                }
            };
            tagFlowLayout.setAdapter(mTagAdapter);
        }
    }

    private void updateUI() {
        // Example: isShow true gives a visible body and an arrow at 180 degrees; false hides the
        // body with GONE, so it takes no space, and resets the arrow to 0.
        lyContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivType.setRotation(isShow ? 180f : 0f);
    }

    public void updateFilterTabInfo(ListConditionFilterEntity entity) {
        // Entities without a key are ignored, leaving the current chips untouched.
        if (entity != null && entity.getKey() != null) {
            if (filterEntities == null) {
                filterEntities = ListConditionFilterHelper.parsePlantListFilterAddEntities(mPActivity, curType);
            }
            if (filterEntities != null) {
                // Clearing and then adding leaves exactly one entry, so this view holds a single
                // chosen filter at a time.
                filterEntities.clear();
            }

            if (filterEntities != null) {
                filterEntities.add(entity);
            }
            updateTab();
        }
    }

    private void deleteFilter(int position) {
        if (filterEntities != null && filterEntities.size() > position) {
            filterEntities.remove(position);
        }
        // Example: removing the last chosen entry empties the list, and clearFilter replaces it
        // with the default entries for curType.
        if (filterEntities == null || filterEntities.isEmpty()) {
            clearFilter();
        }
    }

    public void clearFilter() {
        filterEntities = ListConditionFilterHelper.parsePlantListFilterAddEntities(mPActivity, curType);
        updateTab();
    }

    public ListConditionFilterEntity getCurrentFilterEntity() {
        // Returns the first entry, or null if there is none; after clearFilter this is whatever
        // the helper put first.
        return filterEntities != null && !filterEntities.isEmpty() ? filterEntities.get(0) : null;
    }

    public List<ListConditionFilterEntity> getFilterEntities() {
        // Returns the live list, so changes made by the caller affect what deleteFilter and
        // getCurrentFilterEntity see.
        return filterEntities;
    }

    public int getCurType() {
        return curType;
    }

    @OnClick(R.id.lyTab)
    void switchShow() {
        // Runs through the binding's click listener on lyTab.
        isShow = !isShow;
        updateUI();
    }
}
