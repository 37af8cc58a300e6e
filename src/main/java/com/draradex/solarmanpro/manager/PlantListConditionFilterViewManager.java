/*
 * Turns a plant-list request bean into a column of filter cards and back again.
 * manageConditionFilterCard builds one card per filter type, picking the card class by type
 * (region, capacity, the tab types 9 to 12, and a plain choice card for the rest) and seeding it
 * from the bean. The views array then holds every card by position. The other methods walk that
 * array to push area or tab data into matching cards, clear them, check the capacity bounds, or
 * read all cards into a fresh bean; before the first build they find only nulls and do nothing.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListConditionFilterAreaView;
import com.draradex.solarmanpro.view.ListConditionFilterCapacityView;
import com.draradex.solarmanpro.view.ListConditionFilterTabView;
import com.draradex.solarmanpro.view.ListConditionFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the plant list filter cards and reads the chosen filter values back into a request bean.
 */
public class PlantListConditionFilterViewManager {
    /*1：通讯状态，2：告警状态，3：关注，4：区域，5：电站类型，6：并网类型，7：装机容量，8：投产状态，9：成员，10：用户，11：商家，12：标签*/
    private int[] filters;
    /**
     * One slot per entry in filters, in the same order; a slot stays null when the card's build
     * returns null, and every loop skips such slots through instanceof.
     */
    private View[] mPlantListFilterViews;
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * Used both to build the cards and to show the capacity error toast.
     */
    private Context mPActivity;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onAreaClick(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList);

        void onAddClick(int tagType);
    }

    public PlantListConditionFilterViewManager(Context context, OnItemClickListener listener) {
        this.mPActivity = context;
        this.mListener = listener;
        // The on-screen card order follows this array; the type number decides which card class
        // and which bean field each slot uses.
        filters = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        mPlantListFilterViews = new View[filters.length];
        mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void manageConditionFilterCard(ViewGroup viewGroup, GetPlantListReqBean bean) {
        if (viewGroup == null) {
            return;
        }
        // A rebuild starts from an empty container and a fresh array, so cards from an earlier
        // call are neither shown twice nor updated by later calls.
        viewGroup.removeAllViews();
        mPlantListFilterViews = new View[filters.length];
        for (int i = 0; i < filters.length; i++) {
            int type = filters[i];
            if (type == 4) {
                ListConditionFilterAreaView view = ListConditionFilterAreaView.build(mPActivity, ListConditionFilterAreaView.class);
                if (view != null) {
                    view.update(1, type, mListener);
                }
                mPlantListFilterViews[i] = view;
            } else if (type == 7) {
                ListConditionFilterCapacityView view = ListConditionFilterCapacityView.build(mPActivity, ListConditionFilterCapacityView.class);
                if (view != null) {
                    // The capacity bounds come straight from the bean; with no bean both are null.
                    view.update(1, type, bean == null ? null : bean.getMinInstalledCapacity(), bean == null ? null : bean.getMaxInstalledCapacity());
                }
                mPlantListFilterViews[i] = view;
            } else if (type >= 9) {
                ListConditionFilterTabView view = ListConditionFilterTabView.build(mPActivity, ListConditionFilterTabView.class);
                if (view != null) {
                    view.update(1, type, mListener);
                }
                mPlantListFilterViews[i] = view;
            } else {
                ListConditionFilterView view = ListConditionFilterView.build(mPActivity, ListConditionFilterView.class);
                if (view != null) {
                    // With no bean the card starts with an empty choice; otherwise parseChoice
                    // reads the field for this type.
                    view.update(1, type, bean == null ? "" : parseChoice(type, bean));
                }
                mPlantListFilterViews[i] = view;
            }
        }
        // Cards are added only after all are built, and null slots are skipped, so a failed build
        // leaves a gap in the array but not in the layout.
        for (View v : mPlantListFilterViews) {
            if (v != null) {
                viewGroup.addView(v, mLayoutParams);
            }
        }
    }

    /**
     * Maps a plain-card type to its bean field; types 4, 7 and 9 upward are never routed here and
     * would leave value null. A null field becomes an empty string, e.g. type 3 with isFollowing()
     * null shows as "".
     */
    private String parseChoice(int type, GetPlantListReqBean bean) {
        String value = null;
        switch (type) {
            case 1:
                value = bean.getNetworkStatus();
                break;
            case 2:
                value = bean.getWarningStatus();
                break;
            case 3:
                value = bean.isFollowing();
                break;
            case 5:
                value = bean.getType();
                break;
            case 6:
                value = bean.getGridInterconnectionType();
                break;
            case 8:
                value = bean.isOperating();
                break;
        }
        return value == null ? "" : value;
    }

    /**
     * Forwards a fresh area list to every region card; with no built cards it does nothing.
     */
    public void updateAreaInfo(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList) {
        for (View view : mPlantListFilterViews) {
            if (view instanceof ListConditionFilterAreaView) {
                ((ListConditionFilterAreaView) view).updateAreaInfo(areaInfoList);
            }
        }
    }

    public void updateFilterTabInfo(int type, ListConditionFilterEntity entity) {
        for (View view : mPlantListFilterViews) {
            // Only the tab card whose current type equals the given type is updated, e.g. type 12
            // reaches just the tag card.
            if (view instanceof ListConditionFilterTabView && ((ListConditionFilterTabView) view).getCurType() == type) {
                ((ListConditionFilterTabView) view).updateFilterTabInfo(entity);
            }
        }
    }

    public void clearFilter() {
        for (View view : mPlantListFilterViews) {
            if (view instanceof ListConditionFilterView) {
                ((ListConditionFilterView) view).clearFilter();
            } else if (view instanceof ListConditionFilterAreaView) {
                ((ListConditionFilterAreaView) view).clearFilter();
            } else if (view instanceof ListConditionFilterCapacityView) {
                ((ListConditionFilterCapacityView) view).clearFilter();
            } else if (view instanceof ListConditionFilterTabView) {
                ((ListConditionFilterTabView) view).clearFilter();
            }
        }
    }

    /**
     * 装机容量下限不能大于上限
     */
    public boolean checkFilterIsValueValid() {
        // A bound left empty is not compared, so one-sided ranges pass: min "50" with max "" is
        // valid, while "50" against "20" shows the error toast and returns false at the first such
        // card.
        for (View view : mPlantListFilterViews) {
            if (view instanceof ListConditionFilterCapacityView) {
                String min = ((ListConditionFilterCapacityView) view).getMinCapacity();
                String max = ((ListConditionFilterCapacityView) view).getMaxCapacity();
                if (!min.isEmpty() && !max.isEmpty() && StringUtil.getDoubleValue(min) > StringUtil.getDoubleValue(max)) {
                    ToastUtil.showShort(mPActivity, mPActivity.getResources().getString(R.string.plant_list_filter_capacity_error));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a fresh bean from the cards alone, not from the bean used at build time, so any field
     * without a card stays at its default.
     */
    public GetPlantListReqBean getCurrentFilters() {
        GetPlantListReqBean bean = new GetPlantListReqBean();
        List<Long> userRelIds = new ArrayList<>();
        List<Long> companyRelIds = new ArrayList<>();
        for (View view : mPlantListFilterViews) {
            if (view instanceof ListConditionFilterView) {
                ListConditionFilterView v = (ListConditionFilterView) view;
                // A value StringUtil rejects becomes null, so that filter is left unset rather
                // than set to an empty choice.
                String value = StringUtil.isStringValueValid(v.getCurFilter()) ? v.getCurFilter() : null;
                switch (v.getCurType()) {
                    case 1:
                        bean.setNetworkStatus(value);
                        break;
                    case 2:
                        bean.setWarningStatus(value);
                        break;
                    case 3:
                        bean.setFollowing(value);
                        break;
                    case 5:
                        bean.setType(value);
                        break;
                    case 6:
                        bean.setGridInterconnectionType(value);
                        break;
                    case 8:
                        bean.setOperating(value);
                        break;
                }
            } else if (view instanceof ListConditionFilterAreaView) {
                bean.setRegion(((ListConditionFilterAreaView) view).getCurRegionBean());
            } else if (view instanceof ListConditionFilterCapacityView) {
                ListConditionFilterCapacityView v = (ListConditionFilterCapacityView) view;
                // An empty bound becomes null, matching the null bounds a card receives when built
                // without a bean.
                bean.setMinInstalledCapacity(v.getMinCapacity().isEmpty() ? null : v.getMinCapacity());
                bean.setMaxInstalledCapacity(v.getMaxCapacity().isEmpty() ? null : v.getMaxCapacity());
            } else if (view instanceof ListConditionFilterTabView) {
                ListConditionFilterTabView v = (ListConditionFilterTabView) view;
                ListConditionFilterEntity entity = v.getCurrentFilterEntity();
                // A tab card with no selection, with an entity whose isAdd() is true, or with a
                // key StringUtil rejects adds nothing to the bean.
                if (entity == null || entity.isAdd() || !StringUtil.isStringValueValid(entity.getKey())) {
                    continue;
                }
                switch (v.getCurType()) {
                    case 9:
                        // Member keys are added as strings, while the other tab keys are converted
                        // to long.
                        bean.getRelatedUserIds().add(entity.getKey());
                        break;
                    case 10:
                        userRelIds.add(StringUtil.getLongValue(entity.getKey()));
                        break;
                    case 11:
                        companyRelIds.add(StringUtil.getLongValue(entity.getKey()));
                        break;
                    case 12:
                        bean.getTagIds().add(StringUtil.getLongValue(entity.getKey()));
                        break;
                }
            }
        }
        // The external relationship is attached only when a user or company id was chosen; when it
        // is, both lists are set, one of them possibly empty.
        if (!userRelIds.isEmpty() || !companyRelIds.isEmpty()) {
            GetPlantListReqBean.ExternalRelationshipBean relationship = new GetPlantListReqBean.ExternalRelationshipBean();
            relationship.setExternalUserEntityRelIdList(userRelIds);
            relationship.setExternalCompanyEntityRelIdList(companyRelIds);
            bean.setExternalRelationship(relationship);
        }
        return bean;
    }
}
