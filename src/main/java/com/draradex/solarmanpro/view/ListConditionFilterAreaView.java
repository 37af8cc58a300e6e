/*
 * Displays the area filter of a plant list filter panel: a collapsible header, a text line showing
 * the chosen region path and a clear icon. update sets the title and listener and resets the area
 * list; updateAreaInfo then takes the chosen areas, sorts them, joins shortened names into a
 * "/"-separated path and maps each area's level onto the ids of a PlantRegionBean returned by
 * getCurRegionBean. Tapping the text hands the current list back to the listener, and the clear
 * icon or clearFilter empties it and restores the placeholder text.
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
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;
import com.draradex.solarmanpro.help.ListConditionFilterHelper;
import com.draradex.solarmanpro.manager.PlantListConditionFilterViewManager;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListConditionFilterAreaView extends AbsFrameLayout {

    @BindView(R.id.lyTab)
    LinearLayout lyTab;
    @BindView(R.id.tvType)
    SubTextView tvType;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvArea)
    SubTextView tvArea;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(com.draradex.rxwidget.R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.dividerLine)
    View dividerLine;

    /**
     * Filter codes passed to ListConditionFilterHelper to work out the header title.
     */
    private int curFilterType = 0;
    private int curType = 0;
    private PlantListConditionFilterViewManager.OnItemClickListener mListener;

    private boolean isShow = true;

    /**
     * curAreaInfoList is the same list object the caller passed in, so sorting and clearing here
     * also change the caller's list; curRegionBean is null whenever no area is chosen.
     */
    private List<AreaInfoByLatLonRetBean.CommonBean> curAreaInfoList = null;
    private PlantRegionBean curRegionBean = null;

    public ListConditionFilterAreaView(Context context) {
        super(context, null, R.layout.list_condition_filter_area_view_layout);
    }

    /**
     * The area list is replaced with an empty one, but the area text is not redrawn until
     * updateAreaInfo or a clear runs.
     */
    public void update(int curFilterType, int curType, PlantListConditionFilterViewManager.OnItemClickListener listener) {
        this.curFilterType = curFilterType;
        this.curType = curType;
        curAreaInfoList = new ArrayList<>();

        String title = ListConditionFilterHelper.parseListFilterTitle(mPActivity, this.curFilterType, this.curType);
        tvType.setText(StringUtil.formatStr(title));
        this.mListener = listener;
        updateUI();
    }

    private void updateUI() {
        lyContent.setVisibility(isShow ? VISIBLE : GONE);
        ivType.setRotation(isShow ? 180 : 0);
    }

    public void updateAreaInfo(List<AreaInfoByLatLonRetBean.CommonBean> list) {
        this.curAreaInfoList = list;
        updateAreaUI(curAreaInfoList);
    }

    private void updateAreaUI(List<AreaInfoByLatLonRetBean.CommonBean> list) {
        // An empty or null list shows the placeholder text and hides the clear button.
        // curRegionBean is reset to null.
        if (list == null || list.isEmpty()) {
            curRegionBean = null;
            tvArea.setText(getResources().getString(R.string.plant_list_filter_area_text1));
            ((View) ivClear.getParent()).setVisibility(INVISIBLE);
        } else {
            // Areas are put in order with LevelComparator before joining, so the path and the
            // level ids follow that order.
            Collections.sort(list, new AreaInfoByLatLonRetBean.LevelComparator());

            curAreaInfoList = list;
            int size = list.size();
            // Always true in this branch, because empty lists were handled above.
            if (size > 0) {
                curRegionBean = new PlantRegionBean();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    AreaInfoByLatLonRetBean.CommonBean bean = list.get(i);
                    String name = bean.getName();
                    // Names over four characters are cut to four plus "...", e.g. "Guangdong"
                    // becomes "Guan...".
                    if (name != null && name.length() > 4) {
                        name = name.substring(0, 4) + "...";
                    }
                    sb.append(name);
                    sb.append("/");
                    // Level 1 sets the nation id and levels 2 to 6 set level1 to level5; any other
                    // level still appears in the text but sets no id.
                    int level = StringUtil.getIntValue(bean.getLevel());
                    if (level == 1) {
                        curRegionBean.setNationId(bean.getId());
                    } else if (level == 2) {
                        curRegionBean.setLevel1(bean.getId());
                    } else if (level == 3) {
                        curRegionBean.setLevel2(bean.getId());
                    } else if (level == 4) {
                        curRegionBean.setLevel3(bean.getId());
                    } else if (level == 5) {
                        curRegionBean.setLevel4(bean.getId());
                    } else if (level == 6) {
                        curRegionBean.setLevel5(bean.getId());
                    }
                }

                String temp = sb.toString();
                // Drops the trailing separator, e.g. "China/Guan.../" becomes "China/Guan...".
                if (temp.endsWith("/")) {
                    temp = temp.substring(0, temp.lastIndexOf("/"));
                }

                // The placeholder string is passed to formatStr as the fallback text.
                tvArea.setText(StringUtil.formatStr(temp, getResources().getString(R.string.plant_list_filter_area_text1)));
                ((View) ivClear.getParent()).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Goes through the same path as tapping the clear icon.
     */
    public void clearFilter() {
        onClearText();
    }

    public PlantRegionBean getCurRegionBean() {
        return curRegionBean;
    }

    @OnClick(R.id.lyTab)
    void switchShow() {
        isShow = !isShow;
        updateUI();
    }

    /**
     * The listener receives the current list, which may be empty, so it can open the picker from
     * the present selection.
     */
    @OnClick(R.id.tvArea)
    void toChooseArea() {
        if (mListener != null) {
            mListener.onAreaClick(curAreaInfoList);
        }
    }

    @OnClick(R.id.ivClear)
    void onClearText() {
        // Clears the list in place, then redraws with the now-empty list, which restores the
        // placeholder and hides the clear icon.
        if (curAreaInfoList != null) {
            curAreaInfoList.clear();
        }
        if (curRegionBean != null) {
            curRegionBean = null;
        }
        updateAreaUI(curAreaInfoList);
    }
}
