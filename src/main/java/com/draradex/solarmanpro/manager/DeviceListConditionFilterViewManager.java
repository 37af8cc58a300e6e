/*
 * Manages the device-list filter panel, which holds a fixed pair of filter cards: device status
 * (code 1) and device type (code 3). manageConditionFilterCard rebuilds both cards, preselecting
 * each from an existing request bean. clearFilter resets them. getCurrentFilters turns their
 * current choices back into a new GetDeviceListReqBean. Both read the view array from the latest
 * build, so the panel should be built before filters are read.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceListReqBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListConditionFilterView;

/**
 * The filter codes and the view array share indices. Slot i holds the card for filters[i].
 */
public class DeviceListConditionFilterViewManager {
    /*展示的filter类型*/
    private int[] filters;
    /*当前的View*/
    private View[] mDeviceListFilterViews;
    /*当前的界面参数*/
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * 当前界面Context
     */
    private Context mPActivity;


    /**
     * The filter set is fixed here, so every build has exactly two cards.
     */
    public DeviceListConditionFilterViewManager(Context context) {
        this.mPActivity = context;
        /*1：设备状态，3：设备类型*/
        filters = new int[]{1, 3};
        // Allocating the array now lets clearFilter, checkFilterIsValueValid and getCurrentFilters
        // run before the first build. With all slots null, getCurrentFilters returns a bean with
        // only the language set.
        mDeviceListFilterViews = new View[filters.length];
        /*初始化全局变量*/
        mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * 创建视图显示
     */
    public void manageConditionFilterCard(ViewGroup viewGroup, GetDeviceListReqBean bean) {
        if (viewGroup == null) {
            return;
        }
        // The container is cleared even when the filter list is empty, so stale cards never
        // remain.
        viewGroup.removeAllViews();
        if (filters == null || filters.length == 0) {
            return;
        }
        // A fresh array means clearFilter and getCurrentFilters act only on the cards from this
        // build.
        mDeviceListFilterViews = new View[filters.length];
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == 1) {
                /*设备状态*/
                ListConditionFilterView view = ListConditionFilterView.build(mPActivity,
                        ListConditionFilterView.class);
                if (view != null) {
                    String choiceStr = "";
                    if (bean != null) {
                        // A missing state maps to ALL's status number. Otherwise the string is
                        // parsed to an int through StringUtil, and that number is converted to the
                        // display value the card shows.
                        int deviceStatus = bean.getDeviceState() == null? DeviceStatus.ALL.getStatus() : StringUtil.getIntValue(bean.getDeviceState());
                        choiceStr = DeviceHelper.parseDeviceStatusValueByStatus(deviceStatus);
                    }
                    // The card receives the constant 2, its filter code and the preselected
                    // display value. Without a bean, the value is the empty string.
                    view.update(2, filters[i], choiceStr);
                }
                mDeviceListFilterViews[i] = view;
            } else if (filters[i] == 3) {
                ListConditionFilterView view = ListConditionFilterView.build(mPActivity,
                        ListConditionFilterView.class);
                if (view != null) {
                    String choiceStr = "";
                    if (bean != null) {
                        // The type string from the bean is passed through unchanged and may be
                        // null.
                        choiceStr = bean.getDeviceType();
                    }
                    view.update(2, filters[i], choiceStr);
                }
                mDeviceListFilterViews[i] = view;
            }
        }
        /*添加卡片*/
        for (View v : mDeviceListFilterViews) {
            if (v != null) {
                viewGroup.addView(v, mLayoutParams);
            }
        }
    }




    /**
     * 条件筛选清除全部条件
     */
    public void clearFilter() {
        // Only ListConditionFilterView cards are reset. Slots left null by a failed build are
        // skipped.
        if (mDeviceListFilterViews != null) {
            for (View view : mDeviceListFilterViews) {
                if (view != null) {
                    if (view instanceof ListConditionFilterView) {
                        ((ListConditionFilterView) view).clearFilter();
                    }
                }
            }
        }
    }

    /**
     * 检测筛选是否有效
     */
    public boolean checkFilterIsValueValid() {
        // Every path returns true, whether or not any card is present, so callers never get false
        // from this check.
        for (View view : mDeviceListFilterViews) {
            if (view != null) {
                if (view instanceof ListConditionFilterView) {
                    return true;
                }
            }
        }
        return true; //允许不指定筛选条件
    }


    /**
     * 获取当前选择的筛选条件。
     */
    public GetDeviceListReqBean getCurrentFilters() {
        // The request starts from the current app language. Only device state and type are set
        // from the cards below.
        GetDeviceListReqBean bean = new GetDeviceListReqBean(AppUtil.getLan(mPActivity));
        for (View view : mDeviceListFilterViews) {
            if (view != null) {
                if (view instanceof ListConditionFilterView) {
                    ListConditionFilterView v = (ListConditionFilterView) view;
                    int curType = v.getCurType();
                    String curFilter = v.getCurFilter();
                    // The status display value is converted back to its number. The ALL value
                    // becomes null, meaning no state filter. For example, picking the ALL entry
                    // calls setDeviceState(null).
                    if (curType == 1) {
                        String value = DeviceStatus.ALL.getStatusValue().equals(curFilter)?
                                null:String.valueOf(DeviceHelper.parseDeviceStatusNumByStatusValue(curFilter));
                        bean.setDeviceState(value);
                    } else if (curType == 3) {
                        // Choosing ALL clears the type filter to null. Any other choice is sent as
                        // the card's raw string.
                        String value = DeviceType.ALL.getTypeValue().equals(curFilter)?null:curFilter;
                        bean.setDeviceType(value);
                    }
                }
            }
        }
        return bean;
    }

}
