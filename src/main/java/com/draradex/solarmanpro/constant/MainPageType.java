/*
 * Each tab has a string key, a drawable resource, a label string resource and a flag for a count
 * badge.
 */
package com.draradex.solarmanpro.constant;

import com.draradex.sinengbusiness.R;

/**
 * Bottom tabs of the main screen: a type key, the tab icon, the label and whether the tab shows a
 * count badge.
 */
public enum MainPageType {

    BUSINESS("business", R.drawable.selector_main_tab_business, R.string.main_page_type_business, false),
    APPLICATION("application", R.drawable.selector_main_tab_application, R.string.main_page_type_application, false),
    MANAGEMENT("management", R.drawable.selector_main_tab_management, R.string.main_page_type_management, false),
    /**
     * MESSAGE is the only tab with showNum set to true.
     */
    MESSAGE("message", R.drawable.selector_main_tab_message, R.string.main_page_type_message, true),
    MINE("mine", R.drawable.selector_main_tab_mine, R.string.main_page_type_mine, false);

    /**
     * Final fields, fixed per constant.
     */
    private final String type;
    private final int drawableRes;
    private final int typeValueRes;
    private final boolean showNum;

    MainPageType(String type, int drawableRes, int typeValueRes, boolean showNum) {
        this.type = type;
        this.drawableRes = drawableRes;
        this.typeValueRes = typeValueRes;
        this.showNum = showNum;
    }

    public String getType() {
        return type;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getTypeValueRes() {
        return typeValueRes;
    }

    public boolean isShowNum() {
        return showNum;
    }
}
