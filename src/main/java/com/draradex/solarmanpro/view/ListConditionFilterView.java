/*
 * Shows a collapsible single-choice filter. update loads option entities from
 * ListConditionFilterHelper for the filter and type, builds a tag view for each from an inflated
 * layout, and marks the options that are already checked. The set integerCheckeds holds the
 * selected positions and is kept in step by the adapter's onSelected and unSelected callbacks and
 * by the click listener. getCurrentFilterEntity writes that set back into the entities' checked
 * flags, and getCurFilter turns the chosen entity into its key. clearFilter reloads the helper's
 * default filter.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.help.ListConditionFilterHelper;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListConditionFilterView extends AbsFrameLayout {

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

    private TagAdapter mTagAdapter;

    private LayoutInflater mInflater;

    private List<ListConditionFilterEntity> filterEntities;

    private int curFilterType = 0;
    private int curType = 0;
    private boolean isShow = true;

    /**
     * Key of the active option; it is never null because update turns a null argument into an
     * empty string.
     */
    private String curFilter = "";

    public ListConditionFilterView(Context context) {
        super(context, null, R.layout.list_condition_filter_view_layout);
    }

    public void update(int filterType, int type, String filter) {
        curFilter = filter != null ? filter : "";
        this.curFilterType = filterType;
        this.curType = type;

        tvType.setText(StringUtil.formatStr(ListConditionFilterHelper.parseListFilterTitle(mPActivity, curFilterType, curType)));

        updateUI();
        // A limit of one selected tag makes the options a single choice.
        tagFlowLayout.setMaxSelectCount(1);
        filterEntities = ListConditionFilterHelper.parseListFilterEntities(mPActivity, curFilterType, curType, curFilter);

        // The inflater is fetched here so the adapter's getView can inflate each tag.
        mInflater = (LayoutInflater) mPActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (filterEntities != null && !filterEntities.isEmpty()) {
            mTagAdapter = new TagAdapter<ListConditionFilterEntity>(filterEntities) {
                @Override
                public View getView(FlowLayout parent, int position, ListConditionFilterEntity userInfoItemEntity) {
                    if (mInflater != null) {
                        // Inflating with the flow layout as parent but without attaching gives the
                        // tag its layout params, while the library adds the view itself.
                        SubTextView textView = (SubTextView) mInflater.inflate(R.layout.list_condition_filter_tag_item_layout, tagFlowLayout, false);
                        textView.setText(StringUtil.formatStr(userInfoItemEntity.getText()));
                        return textView;
                    }
                    // Without an inflater no tag view is produced.
                    return null;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // Recreates the set if it has not been created yet.
                    if (integerCheckeds == null) {
                        integerCheckeds = new HashSet<>();
                    }
                    if (!integerCheckeds.contains(position)) {
                        integerCheckeds.add(position);
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    // The position is boxed, so remove deletes the Integer element rather than
                    // treating it as an index.
                    if (integerCheckeds != null && !integerCheckeds.isEmpty() && integerCheckeds.contains(position)) {
                        integerCheckeds.remove(position);
                    }
                }
            };

            // Rebuilt from the entities' checked flags. Example: options A, B and C with only B
            // checked give {1}, so B is shown as selected.
            integerCheckeds = new HashSet<>();
            for (int i = 0; i < filterEntities.size(); i++) {
                if (filterEntities.get(i).isChecked()) {
                    integerCheckeds.add(i);
                }
            }
            // With nothing checked, the adapter starts with no selection.
            if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                mTagAdapter.setSelectedList(integerCheckeds);
            }

            tagFlowLayout.setAdapter(mTagAdapter);

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // If the set is empty when the click arrives, the clicked position is added
                    // and reapplied, so one option stays selected instead of none.
                    if (integerCheckeds != null && integerCheckeds.size() == 0) {
                        integerCheckeds.add(position);
                        if (mTagAdapter != null) {
                            mTagAdapter.setSelectedList(integerCheckeds);
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void updateUI() {
        lyContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivType.setRotation(isShow ? 180f : 0f);
    }

    public void clearFilter() {
        // The default key comes from the helper for the current filter and type, and the entities
        // are rebuilt against it.
        curFilter = ListConditionFilterHelper.parseListDefaultFilter(curFilterType, curType);

        filterEntities = ListConditionFilterHelper.parseListFilterEntities(mPActivity, curFilterType, curType, curFilter);

        integerCheckeds = new HashSet<>();
        for (int i = 0; i < filterEntities.size(); i++) {
            if (filterEntities.get(i).isChecked()) {
                integerCheckeds.add(i);
            }
        }
        // The selection is pushed only when something is checked and update has built an adapter.
        if (integerCheckeds != null && !integerCheckeds.isEmpty() && mTagAdapter != null) {
            mTagAdapter.setSelectedList(integerCheckeds);
        }
    }

    /**
     * Shared by the adapter callbacks, the click listener, clearFilter and getCurrentFilterEntity.
     */
    private Set<Integer> integerCheckeds;

    public ListConditionFilterEntity getCurrentFilterEntity() {
        ListConditionFilterEntity filterEntity = null;
        if (filterEntities != null && integerCheckeds != null) {
            // Every entity is rewritten: positions in the set become checked, the rest unchecked,
            // and the last checked one is returned. Example: the set {2} over four options checks
            // index 2 only and returns it; an empty set unchecks all of them and returns null.
            for (int i = 0; i < filterEntities.size(); i++) {
                if (integerCheckeds != null && integerCheckeds.contains(i)) {
                    filterEntities.get(i).setChecked(true);

                    filterEntity = filterEntities.get(i);
                } else {
                    filterEntities.get(i).setChecked(false);
                }
            }
        }
        return filterEntity;
    }

    public int getCurType() {
        return curType;
    }

    public String getCurFilter() {
        ListConditionFilterEntity filterEntity = getCurrentFilterEntity();
        // With no selection, the last stored key is returned unchanged.
        if (filterEntity != null) {
            curFilter = filterEntity.getKey();
        }
        return curFilter;
    }

    @OnClick(R.id.lyTab)
    void switchShow() {
        isShow = !isShow;
        updateUI();
    }
}
