/*
 * Builds the alert-list filter cards and reads them back. manageConditionFilterCard creates one
 * ListConditionFilterView per entry in filters, preselects each from a GetPlantAlertListReqBean
 * and adds the cards to a container. getCurrentFilters later reads each card's current type and
 * value into a new request bean, and clearFilter resets the cards. mAlertListFilterViews is the
 * shared state. Until manageConditionFilterCard runs it holds only nulls, so clearFilter does
 * nothing and getCurrentFilters returns a bean with none of its filter setters called.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListConditionFilterView;

import java.util.ArrayList;
import java.util.List;

public class AlertListConditionFilterViewManager {

    private Context mPActivity;
    private int[] filters;
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * One slot per filter, index-aligned with filters; a slot stays null when build returns null.
     */
    private View[] mAlertListFilterViews;

    public AlertListConditionFilterViewManager(Context context) {
        mPActivity = context;

        // filter types: 1 = type, 2 = level, 3 = influence
        filters = new int[]{2, 3};
        // Sized here so that clearFilter and getCurrentFilters can loop over it before any card is
        // built.
        mAlertListFilterViews = new View[filters.length];
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rebuilds every card from scratch on each call and drops the previous views, so earlier
     * selections carry over only through conext.
     */
    public void manageConditionFilterCard(ViewGroup vg, GetPlantAlertListReqBean conext) {
        if (vg == null) return;
        vg.removeAllViews();

        // This return comes after vg has been cleared, so an empty filter list leaves the
        // container empty and keeps the old card array.
        if (filters == null || filters.length == 0) return;
        mAlertListFilterViews = new View[filters.length];

        for (int i = 0; i < filters.length; i++) {

            if (filters[i] == 1) {
                ListConditionFilterView view = ListConditionFilterView.build(mPActivity, ListConditionFilterView.class);
                if (view != null) {
                    // -1 is the default selection when conext or its type is null;
                    // getCurrentFilters turns -1 back into a null type.
                    String selectValue = String.valueOf(-1);
                    if (conext != null) {
                        selectValue = String.valueOf(conext.getType() == null ? -1 : conext.getType().intValue());
                    }
                    view.update(3, filters[i], selectValue);
                }
                mAlertListFilterViews[i] = view;

            } else if (filters[i] == 2) {
                ListConditionFilterView view = ListConditionFilterView.build(mPActivity, ListConditionFilterView.class);
                if (view != null) {
                    String selectValue = String.valueOf(-1);
                    if (conext != null) {
                        List<Integer> levelList = conext.getLevelList();
                        // Only the first level is preselected: [2, 4] shows 2, and a null, empty
                        // or null-headed list keeps -1.
                        if (levelList != null && !levelList.isEmpty() && levelList.get(0) != null) {
                            selectValue = String.valueOf(levelList.get(0).intValue());
                        }
                    }
                    view.update(3, filters[i], selectValue);
                }
                mAlertListFilterViews[i] = view;

            } else if (filters[i] == 3) {
                ListConditionFilterView view = ListConditionFilterView.build(mPActivity, ListConditionFilterView.class);
                if (view != null) {
                    String selectValue = String.valueOf(-1);
                    if (conext != null) {
                        List<Integer> influenceList = conext.getInfluenceList();
                        // The same first-element rule as for levels: [5] preselects 5, anything
                        // else keeps -1.
                        if (influenceList != null && !influenceList.isEmpty() && influenceList.get(0) != null) {
                            selectValue = String.valueOf(influenceList.get(0).intValue());
                        }
                    }
                    view.update(3, filters[i], selectValue);
                }
                mAlertListFilterViews[i] = view;
            }
        }

        // Cards are added in filters order, which is {2, 3} as set in the constructor, and null
        // slots are skipped.
        for (View filterView : mAlertListFilterViews) {
            if (filterView != null) vg.addView(filterView, mLayoutParams);
        }
    }

    /**
     * Delegates the reset to each card; null slots are ignored.
     */
    public void clearFilter() {
        if (mAlertListFilterViews == null) return;
        for (View filterView : mAlertListFilterViews) {
            if (filterView != null && filterView instanceof ListConditionFilterView) {
                ((ListConditionFilterView) filterView).clearFilter();
            }
        }
    }

    public boolean checkFilterIsValueValid() {
        for (View filterView : mAlertListFilterViews) {
            if (filterView != null && filterView instanceof ListConditionFilterView) {
                return true;
            }
        }
        return true;
    }

    /**
     * Starts from a fresh bean that carries only the app language, so nothing outside type, level
     * and influence comes over from the bean given to manageConditionFilterCard.
     */
    public GetPlantAlertListReqBean getCurrentFilters() {
        GetPlantAlertListReqBean conext = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
        for (View filterView : mAlertListFilterViews) {
            if (filterView != null && filterView instanceof ListConditionFilterView) {
                ListConditionFilterView view = (ListConditionFilterView) filterView;
                // The card's own reported type decides which field gets written, not its slot
                // index.
                int type = view.getCurType();
                String curValue = view.getCurFilter();
                if (type == 1) {
                    // A parsed -1 becomes a null type; any other parsed value is set as it is.
                    conext.setType(-1 == StringUtil.getIntValue(curValue) ? null : StringUtil.getIntValue(curValue));

                } else if (type == 2) {
                    // Parsed with a -1 default, so a value that cannot be parsed also counts as no
                    // selection: "3" gives levelList [3], while "-1" gives null.
                    if (-1 == StringUtil.getIntValue(curValue, -1)) {
                        conext.setLevelList(null);
                    } else {
                        List<Integer> levelList = new ArrayList<>();
                        levelList.add(StringUtil.getIntValue(curValue));
                        conext.setLevelList(levelList);
                    }
                } else if (type == 3) {
                    // Same mapping as for levels: "1" gives influenceList [1], while "-1" or an
                    // unparsable value gives null.
                    if (-1 == StringUtil.getIntValue(curValue, -1)) {
                        conext.setInfluenceList(null);
                    } else {
                        List<Integer> influenceList = new ArrayList<>();
                        influenceList.add(StringUtil.getIntValue(curValue));
                        conext.setInfluenceList(influenceList);
                    }
                }
            }
        }
        return conext;
    }
}
