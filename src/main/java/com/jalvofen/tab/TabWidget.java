/*
 * Places tab views in equal-weight slots of a LinearLayout and turns their clicks into selection
 * events for one listener. Each view is keyed by its index and gets its own click handler that
 * knows whether the tab is checkable: checkable tabs move the selected state and report single or
 * double clicks, while non-checkable tabs report only plain clicks and never become selected.
 * mCurrentSelectedIndex is shared by these handlers, setSelectedTabIndex and updateStateDrawable,
 * which reads it to clear the old tab before it is overwritten.
 */
package com.jalvofen.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class TabWidget extends FrameLayout {

    /**
     * Keyed by tab index; adding the same index twice replaces the map entry, but both views stay
     * in the container.
     */
    private Map<Integer,TabView> tabViews = new HashMap<>();
    private LinearLayout lyContainer;
    private int mCurrentSelectedIndex = 0;
    private OnTabSelectionChanged mSelectionChangedListener;

    public static class ClickedType{
        public static final int SINGLE_CLICKED = 0;
        public static final int DOUBLE_CLICKED = 1;
        public static final int JUST_CLICKED = 3;
    }

    interface OnTabSelectionChanged{
        void onTabSelectionChanged(int index, int clickedType);
    }

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.tab_widget_layout,this);
        lyContainer = (LinearLayout)view.findViewById(R.id.lyContainer);
    }

    public void setTabSelectionListener(OnTabSelectionChanged listener){
        mSelectionChangedListener = listener;
    }

    public void addTabView(int index, TabView tabView, boolean isCheckedable){
        tabViews.put(index, tabView);
        tabView.setOnTabViewClickedListener(new TabViewClickedListener(index, isCheckedable));
        // Width 0 with weight 1 gives every tab an equal share of the container.
        lyContainer.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    public int getSelectedTabIndex(){
        return mCurrentSelectedIndex;
    }

    /**
     * Does not notify the listener; the host calls it after switching fragments itself.
     */
    public void setSelectedTabIndex(int index){
        if (mCurrentSelectedIndex != index){
            updateStateDrawable(index);
        }
        mCurrentSelectedIndex = index;
    }

    private class TabViewClickedListener implements TabView.OnTabViewClickedListener{

        private int mTabIndex;
        private boolean isCheckable;

        public TabViewClickedListener(int index, boolean isCheckable){
            this.mTabIndex = index;
            this.isCheckable = isCheckable;
        }

        @Override
        public void onClicked(){
            // updateStateDrawable reads the old index to deselect that view, so the index is
            // stored only afterwards; clicking the already selected checkable tab still reports
            // SINGLE_CLICKED.
            if (mCurrentSelectedIndex != mTabIndex && isCheckable){
                updateStateDrawable(mTabIndex);
                mCurrentSelectedIndex = mTabIndex;
            }
            if (mSelectionChangedListener != null && isCheckable){
                mSelectionChangedListener.onTabSelectionChanged(mTabIndex, ClickedType.SINGLE_CLICKED);
            }
            if (mSelectionChangedListener != null && !isCheckable){
                mSelectionChangedListener.onTabSelectionChanged(mTabIndex, ClickedType.JUST_CLICKED);
            }
        }

        @Override
        public void onDoubleClicked(){
            // Double clicks on non-checkable tabs are dropped.
            if (isCheckable && mSelectionChangedListener != null){
                mSelectionChangedListener.onTabSelectionChanged(mTabIndex, ClickedType.DOUBLE_CLICKED);
            }
        }
    }

    private void updateStateDrawable(int index) {
        if (tabViews != null) {
            // Only indices below the number of stored views are applied; with three tabs, index 3
            // changes no drawable, although callers still store it as selected.
            if (index < tabViews.size()){
                TabView current = tabViews.get(mCurrentSelectedIndex);
                if (current != null){
                    current.setSelected(false);
                }
                tabViews.get(index).setSelected(true);
            }
        }
    }
}
