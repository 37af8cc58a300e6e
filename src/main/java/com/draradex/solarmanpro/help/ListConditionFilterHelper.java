/*
 * Turns numeric list and filter type codes into the localized titles, default keys and option
 * lists used by list filter controls for three lists: plants (list type 1), devices (2) and alerts
 * (3). The three parseList* entry points switch on the list type and hand off to per-list methods,
 * which switch again on the filter type. Each option-list builder pairs a fixed sequence of filter
 * keys with texts from a matching item-text method and flags the entry whose key equals the
 * caller's selected key. Every method is static and the class holds no fields, so calls need no
 * order. Unknown codes yield "--" for titles, "" for defaults and item texts, and null for option
 * lists.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.constant.DeviceType;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表条件筛选数据处理辅助类
 */
public class ListConditionFilterHelper {
    /**
     * 根据列表和过滤类型解析过滤器标题
     *
     * @param context    上下文
     * @param listType   列表类型（1：电站，2：设备，3：告警）
     * @param filterType 过滤类型
     * @return 过滤器标题
     */
    public static String parseListFilterTitle(Context context, int listType, int filterType) {
        // Dispatches on list type alone. For example, listType 2 with filterType 3 goes to
        // parseDeviceListFilterTitle and yields the device_list_filter_text3 string. Any list type
        // other than 1, 2 or 3 falls through to the placeholder below.
        switch (listType) {
            case 1:
                return parsePlantListFilterTitle(context, filterType);
            case 2:
                return parseDeviceListFilterTitle(context, filterType);
            case 3:
                return parseAlertListFilterTitle(context, filterType);
        }
        // Same "--" placeholder that each per-list title method returns for an unknown filter
        // type, so a caller sees one marker whether the list type or the filter type was not
        // recognized.
        return "--";
    }

    /**
     * 根据列表和过滤类型解析过滤默认值
     *
     * @param listType   列表类型（1：电站，2：设备，3：告警）
     * @param filterType 过滤类型
     * @return 过滤默认值
     */
    public static String parseListDefaultFilter(int listType, int filterType) {
        // For every list and filter pair that has an option list, the value returned equals the
        // key of that list's first entry ("" for plant filters, "-1" for alert filters, the ALL
        // enum values for device filters). Passing it back as selectedItemKey therefore flags the
        // first entry of a freshly built list.
        switch (listType) {
            case 1:
                return parsePlantListDefaultFilter(filterType);
            case 2:
                return parseDeviceListDefaultFilter(filterType);
            case 3:
                return parseAlertListDefaultFilter(filterType);
        }
        // An unknown list type yields an empty string rather than null, unlike
        // parseListFilterEntities, so the result can be handed on as a selected key without a null
        // check.
        return "";
    }

    /**
     * 根据列表和过滤类型解析过滤器列表
     *
     * @param context         上下文
     * @param listType        列表类型（1：电站，2：设备，3：告警）
     * @param filterType      过滤类型
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseListFilterEntities(Context context, int listType, int filterType, String selectedItemKey) {
        // Dispatches on list type to the per-list builders. Each builder creates a new ArrayList
        // per call, so the caller may change the returned list without affecting later calls.
        switch (listType) {
            case 1:
                return parsePlantListFilterEntities(context, filterType, selectedItemKey);
            case 2:
                return parseDeviceListFilterEntities(context, filterType, selectedItemKey);
            case 3:
                return parseAlertListFilterEntities(context, filterType, selectedItemKey);
        }
        // Null rather than an empty list; together with the null returns of the per-list builders
        // this means callers must check the result before iterating it.
        return null;
    }

    /**
     * 解析电站列表过滤器标题
     *
     * @param context    上下文
     * @param filterType 过滤类型
     * @return 过滤器标题
     */
    public static String parsePlantListFilterTitle(Context context, int filterType) {
        // Substitutes the application context when none is given; every branch below reads string
        // resources through the context, which would throw a NullPointerException on null.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Plant filters have twelve title codes, 1 to 12, each mapped to the resource with the
        // same numeric suffix. Codes 9 to 12 are the tabs also handled by
        // parsePlantListFilterAddTabText, while only 1, 2, 3, 5, 6 and 8 have fixed option lists
        // in parsePlantListFilterEntities.
        switch (filterType) {
            case 1: {
                return context.getResources().getString(R.string.plant_list_filter_text1);
            }
            case 2: {
                return context.getResources().getString(R.string.plant_list_filter_text2);
            }
            case 3: {
                return context.getResources().getString(R.string.plant_list_filter_text3);
            }
            case 4: {
                return context.getResources().getString(R.string.plant_list_filter_text4);
            }
            case 5: {
                return context.getResources().getString(R.string.plant_list_filter_text5);
            }
            case 6: {
                return context.getResources().getString(R.string.plant_list_filter_text6);
            }
            case 7: {
                return context.getResources().getString(R.string.plant_list_filter_text7);
            }
            case 8: {
                return context.getResources().getString(R.string.plant_list_filter_text8);
            }
            case 9: {
                return context.getResources().getString(R.string.plant_list_filter_text9);
            }
            case 10: {
                return context.getResources().getString(R.string.plant_list_filter_text10);
            }
            case 11: {
                return context.getResources().getString(R.string.plant_list_filter_text11);
            }
            case 12: {
                return context.getResources().getString(R.string.plant_list_filter_text12);
            }
        }
        // Codes outside 1 to 12, including 0 and negatives, reach this placeholder.
        return "--";
    }

    /**
     * 解析电站列表过滤器列表
     *
     * @param context         上下文
     * @param filterType      过滤类型
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListFilterEntities(Context context, int filterType, String selectedItemKey) {
        // Only filter types 1, 2, 3, 5, 6 and 8 have fixed option lists. Types 4 and 7, and any
        // other code, fall through to null; types 9 to 12 get single-entry lists from
        // parsePlantListFilterAddEntities instead.
        switch (filterType) {
            case 1: {
                return parsePlantListCommFilterEntities(context, selectedItemKey);
            }
            case 2: {
                return parsePlantListAlertFilterEntities(context, selectedItemKey);
            }
            case 3: {
                return parsePlantListAttentionFilterEntities(context, selectedItemKey);
            }
            case 5: {
                return parsePlantListTypeFilterEntities(context, selectedItemKey);
            }
            case 6: {
                return parsePlantListGridTypeFilterEntities(context, selectedItemKey);
            }
            case 8: {
                return parsePlantListProductionFilterEntities(context, selectedItemKey);
            }
        }
        return null;
    }

    /**
     * 解析电站列表设备通讯过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListCommFilterEntities(Context context, String selectedItemKey) {
        // A null selection is treated as the empty key, which flags the entry built for key "",
        // the first one; parsePlantListDefaultFilter returns the same key, so a missing selection
        // and a default selection look alike.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        // Entries are numbered 1 to 5 in display order; each carries its localized text, its
        // filter key and a flag that is true only when that key equals selectedItemKey. Because
        // the five keys differ, at most one entry is flagged. Example: "PARTIAL_OFFLINE" flags
        // entry 4 alone, while an unknown key such as "X" flags none.
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        itemLists.add(new ListConditionFilterEntity(1, parsePlantCommFilterItemText(context, ""), "", "".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parsePlantCommFilterItemText(context, "NO_DEVICE"), "NO_DEVICE", "NO_DEVICE".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parsePlantCommFilterItemText(context, "ALL_OFFLINE"), "ALL_OFFLINE", "ALL_OFFLINE".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parsePlantCommFilterItemText(context, "PARTIAL_OFFLINE"), "PARTIAL_OFFLINE", "PARTIAL_OFFLINE".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(5, parsePlantCommFilterItemText(context, "NORMAL"), "NORMAL", "NORMAL".equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析电站列表设备通讯过滤器项文本
     *
     * @param context        上下文
     * @param filterItemText 过滤值
     * @return 过滤器项文本
     */
    public static String parsePlantCommFilterItemText(Context context, String filterItemText) {
        // Context fallback as in the title methods. The null-key check must come before the
        // switch, because switching on a null String throws a NullPointerException.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (filterItemText == null) {
            return "";
        }
        // Each key offered by parsePlantListCommFilterEntities has its own resource; the empty key
        // maps to text1, which is why entry 1 shows that text. Keys outside this set, including
        // differently cased ones, return an empty string.
        switch (filterItemText) {
            case "NO_DEVICE": {
                return context.getResources().getString(R.string.plant_list_filter_comm_text2);
            }
            case "ALL_OFFLINE":{
                return context.getResources().getString(R.string.plant_list_filter_comm_text3);
            }
            case "PARTIAL_OFFLINE":{
                return context.getResources().getString(R.string.plant_list_filter_comm_text4);
            }
            case "NORMAL":{
                return context.getResources().getString(R.string.plant_list_filter_comm_text5);
            }
            case "":{
                return context.getResources().getString(R.string.plant_list_filter_comm_text1);
            }
        }
        // An empty result here also covers keys the list never offers, so a caller cannot tell an
        // unknown key from one that resolved to empty text.
        return "";
    }

    /**
     * 解析电站列表告警过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListAlertFilterEntities(Context context, String selectedItemKey) {
        // Same null-to-empty rule as the communication list; three entries with keys "",
        // "ALERTING" and "NORMAL", and at most one flagged since the keys differ.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        itemLists.add(new ListConditionFilterEntity(1, parsePlantAlertFilterItemText(context, ""), "", "".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parsePlantAlertFilterItemText(context, "ALERTING"), "ALERTING", "ALERTING".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parsePlantAlertFilterItemText(context, "NORMAL"), "NORMAL", "NORMAL".equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析电站列表告警过滤器项文本
     *
     * @param context        上下文
     * @param filterItemText 过滤值
     * @return 过滤器项文本
     */
    public static String parsePlantAlertFilterItemText(Context context, String filterItemText) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (filterItemText == null) {
            return "";
        }
        // The "NORMAL" key here reads the alert resource set, not the communication set, so the
        // same key can show different text depending on which filter builds the entry.
        switch (filterItemText) {
            case "ALERTING":{
                return context.getResources().getString(R.string.plant_list_filter_alert_text2);
            }
            case "NORMAL":{
                return context.getResources().getString(R.string.plant_list_filter_alert_text3);
            }
            case "":{
                return context.getResources().getString(R.string.plant_list_filter_alert_text1);
            }
        }
        // Unknown non-null keys give an empty string.
        return "";
    }

    /**
     * 解析电站列表关注过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListAttentionFilterEntities(Context context, String selectedItemKey) {
        // Null selection becomes "" so entry 1 is flagged when nothing was chosen.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        // Keys are the strings "true" and "false", not booleans; matching goes through
        // String.equals, which is exact and case-sensitive, so a selection of "TRUE" flags no
        // entry.
        itemLists.add(new ListConditionFilterEntity(1, parsePlantAttentionFilterItemText(context, ""), "", "".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parsePlantAttentionFilterItemText(context, "true"), "true", "true".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parsePlantAttentionFilterItemText(context, "false"), "false", "false".equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析电站列表关注过滤器项文本
     *
     * @param context        上下文
     * @param filterItemText 过滤值
     * @return 过滤器项文本
     */
    public static String parsePlantAttentionFilterItemText(Context context, String filterItemText) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (filterItemText == null) {
            return "";
        }
        // Same three keys as the list builder; the empty key maps to text1, and any other string,
        // including "TRUE", yields an empty string.
        switch (filterItemText) {
            case "true":{
                return context.getResources().getString(R.string.plant_list_filter_attention_text2);
            }
            case "false":{
                return context.getResources().getString(R.string.plant_list_filter_attention_text3);
            }
            case "":{
                return context.getResources().getString(R.string.plant_list_filter_attention_text1);
            }
        }
        return "";
    }

    /**
     * 解析电站列表类型过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListTypeFilterEntities(Context context, String selectedItemKey) {
        // Null selection becomes "" and flags entry 1.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        // Five entries; the text helper below also recognizes "POVERTY_ALLEVIATION", but that key
        // is not offered here, so a selection with that value flags none of these entries.
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        itemLists.add(new ListConditionFilterEntity(1, parsePlantTypeFilterItemText(context, ""), "", "".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parsePlantTypeFilterItemText(context, "HOUSE_ROOF"), "HOUSE_ROOF", "HOUSE_ROOF".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parsePlantTypeFilterItemText(context, "COMMERCIAL_ROOF"), "COMMERCIAL_ROOF", "COMMERCIAL_ROOF".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parsePlantTypeFilterItemText(context, "INDUSTRIAL_ROOF"), "INDUSTRIAL_ROOF", "INDUSTRIAL_ROOF".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(5, parsePlantTypeFilterItemText(context, "GROUND"), "GROUND", "GROUND".equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析电站列表类型过滤器项文本
     *
     * @param context        上下文
     * @param filterItemText 过滤值
     * @return 过滤器项文本
     */
    public static String parsePlantTypeFilterItemText(Context context, String filterItemText) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (filterItemText == null) {
            return "";
        }
        // Four offered keys and the empty key each resolve to a resource. "POVERTY_ALLEVIATION" is
        // matched explicitly yet returns an empty string, the same result as an unlisted key.
        switch (filterItemText) {
            case "HOUSE_ROOF":{
                return context.getResources().getString(R.string.plant_list_filter_type_text2);
            }
            case "COMMERCIAL_ROOF":{
                return context.getResources().getString(R.string.plant_list_filter_type_text3);
            }
            case "INDUSTRIAL_ROOF":{
                return context.getResources().getString(R.string.plant_list_filter_type_text4);
            }
            case "GROUND":{
                return context.getResources().getString(R.string.plant_list_filter_type_text5);
            }
            case "POVERTY_ALLEVIATION":{
                return "";
            }
            case "":{
                return context.getResources().getString(R.string.plant_list_filter_type_text1);
            }
        }
        return "";
    }

    /**
     * 解析电站列表并网类型过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListGridTypeFilterEntities(Context context, String selectedItemKey) {
        // Null selection becomes "" and flags entry 1.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        // Five entries for the grid-type filter; "GROUND_FULLY" and "OFF_GRID", which the text
        // helper recognizes, are not among them, so selecting either flags nothing.
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        itemLists.add(new ListConditionFilterEntity(1, parsePlantGridTypeFilterItemText(context, ""), "", "".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parsePlantGridTypeFilterItemText(context, "DISTRIBUTED_FULLY"), "DISTRIBUTED_FULLY", "DISTRIBUTED_FULLY".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parsePlantGridTypeFilterItemText(context, "EXCESS"), "EXCESS", "EXCESS".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parsePlantGridTypeFilterItemText(context, "BATTERY_BACKUP"), "BATTERY_BACKUP", "BATTERY_BACKUP".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(5, parsePlantGridTypeFilterItemText(context, "CENTRALIZED_FULLY"), "CENTRALIZED_FULLY", "CENTRALIZED_FULLY".equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析电站列表并网类型过滤器项文本
     *
     * @param context        上下文
     * @param filterItemText 过滤值
     * @return 过滤器项文本
     */
    public static String parsePlantGridTypeFilterItemText(Context context, String filterItemText) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (filterItemText == null) {
            return "";
        }
        // "GROUND_FULLY" and "OFF_GRID" are matched explicitly but return an empty string, so they
        // show no text, exactly as an unlisted key would.
        switch (filterItemText) {
            case "DISTRIBUTED_FULLY":{
                return context.getResources().getString(R.string.plant_list_filter_grid_type_text2);
            }
            case "EXCESS":{
                return context.getResources().getString(R.string.plant_list_filter_grid_type_text3);
            }
            case "BATTERY_BACKUP":{
                return context.getResources().getString(R.string.plant_list_filter_grid_type_text4);
            }
            case "CENTRALIZED_FULLY":{
                return context.getResources().getString(R.string.plant_list_filter_grid_type_text5);
            }
            case "GROUND_FULLY":{
                return "";
            }
            case "OFF_GRID": {
                return "";
            }
            case "":{
                return context.getResources().getString(R.string.plant_list_filter_grid_type_text1);
            }
        }
        return "";
    }

    /**
     * 解析电站列表发电过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListProductionFilterEntities(Context context, String selectedItemKey) {
        // Null selection becomes "" and flags entry 1.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        // Like the attention list, keys are the strings "true" and "false", compared exactly; the
        // only differences are the resource set used for their texts.
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        itemLists.add(new ListConditionFilterEntity(1, parsePlantProductionFilterItemText(context, ""), "", "".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parsePlantProductionFilterItemText(context, "true"), "true", "true".equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parsePlantProductionFilterItemText(context, "false"), "false", "false".equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析电站列表发电过滤器项文本
     *
     * @param context        上下文
     * @param filterItemText 过滤值
     * @return 过滤器项文本
     */
    public static String parsePlantProductionFilterItemText(Context context, String filterItemText) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (filterItemText == null) {
            return "";
        }
        // Texts come from the production resource set; any key other than the three listed returns
        // an empty string.
        switch (filterItemText) {
            case "true":{
                return context.getResources().getString(R.string.plant_list_filter_production_text2);
            }
            case "false":{
                return context.getResources().getString(R.string.plant_list_filter_production_text3);
            }
            case "":{
                return context.getResources().getString(R.string.plant_list_filter_production_text1);
            }
        }
        return "";
    }

    /**
     * 解析电站列表条件过滤器列表动态添加项文案
     *
     * @param context         上下文
     * @param filterTabType   tab类型
     * @return 动态添加项文案
     */
    public static String parsePlantListFilterAddTabText(Context context, int filterTabType) {
        // Texts for the dynamically added plant tabs 9 to 12. These codes match titles 9 to 12 in
        // parsePlantListFilterTitle but read separate resources; any other code yields "--", which
        // parsePlantListFilterAddEntitiesByType will then place in its entry.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        switch (filterTabType) {
            case 9: {
                return context.getResources().getString(R.string.plant_list_filter_member_text1);
            }
            case 10: {
                return context.getResources().getString(R.string.plant_list_filter_user_text1);
            }
            case 11: {
                return context.getResources().getString(R.string.plant_list_filter_business_text1);
            }
            case 12: {
                return context.getResources().getString(R.string.plant_list_filter_tag_text1);
            }
        }
        return "--";
    }

    /**
     * 解析电站列表条件动态添加项过滤器列表
     *
     * @param context         上下文
     * @param filterTabType   tab类型
     * @return 动态添加项过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListFilterAddEntities(Context context, int filterTabType) {
        // All four tab codes reach the same builder with the code unchanged; any other code
        // returns null, so only tab types 9 to 12 get a list through this method.
        switch (filterTabType) {
            case 9: {
                return parsePlantListFilterAddEntitiesByType(context, filterTabType);
            }
            case 10: {
                return parsePlantListFilterAddEntitiesByType(context, filterTabType);
            }
            case 11: {
                return parsePlantListFilterAddEntitiesByType(context, filterTabType);
            }
            case 12: {
                return parsePlantListFilterAddEntitiesByType(context, filterTabType);
            }
        }
        return null;
    }

    /**
     * 根据类型解析电站列表条件动态添加项过滤器列表
     *
     * @param context         上下文
     * @param filterTabType   tab类型
     * @return 动态添加项过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parsePlantListFilterAddEntitiesByType(Context context, int filterTabType) {

        // Unlike the fixed lists, this one holds a single entry and takes no selected key. Called
        // directly with a code outside 9 to 12 it still returns one entry, whose text is "--".
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        // The entry's first argument is the tab type itself rather than a position, so tab 11
        // gives an entry with index 11 and the text from plant_list_filter_business_text1. The
        // remaining four arguments, two empty strings, false and true, are fixed for every tab.
        ListConditionFilterEntity entity = new ListConditionFilterEntity(filterTabType, parsePlantListFilterAddTabText(context, filterTabType), "", "", false, true);
        itemLists.add(entity);

        return itemLists;
    }

    /**
     * 解析设备列表过滤器标题
     * @param context    上下文
     * @param filterType 过滤类型
     * @return 过滤器标题
     */
    public static String parseDeviceListFilterTitle(Context context, int filterType) {
        // Device list has three title codes; filter type 2 has a title and a default here but no
        // option list in parseDeviceListFilterEntities.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        switch (filterType) {
            case 1: {
                return context.getResources().getString(R.string.device_list_filter_text1);
            }
            case 2: {
                return context.getResources().getString(R.string.device_list_filter_text2);
            }
            case 3: {
                return context.getResources().getString(R.string.device_list_filter_text3);
            }
        }
        return "--";
    }

    /**
     * 根据过滤类型解析设备列表过滤默认值
     *
     * @param filterType 过滤类型
     * @return 过滤默认值
     */
    public static String parseDeviceListDefaultFilter(int filterType) {
        // Defaults for types 1 and 3 are the values of the ALL constants, which are also the keys
        // of entry 1 in the status and type lists, so a new filter flags those entries. Type 2 and
        // unknown codes give an empty string.
        switch (filterType) {
            case 1:
                return DeviceStatus.ALL.getStatusValue();
            case 2:
                return "";
            case 3:
                return DeviceType.ALL.getTypeValue();
        }
        return "";
    }

    /**
     * 解析设备列表过滤器列表
     *
     * @param context         上下文
     * @param filterType      过滤类型
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseDeviceListFilterEntities(Context context, int filterType, String selectedItemKey) {
        // Only status (1) and type (3) have option lists; filter type 2 and any other code return
        // null.
        switch (filterType) {
            case 1: {
                return parseDeviceListStatusFilterEntities(context, selectedItemKey);
            }
            case 3:{
                return parseDeviceListTypeFilterEntities(context, selectedItemKey);
            }
        }
        return null;
    }

    /**
     * 解析设备列表状态过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseDeviceListStatusFilterEntities(Context context, String selectedItemKey) {
        // Null selection becomes "" before the INACTIVATED check and the matching below.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        // The status list offers no INACTIVATED entry, so a selection equal to INACTIVATED's
        // status value is cleared to "" instead of being compared against the four offered keys.
        if (DeviceStatus.INACTIVATED.getStatusValue().equals(selectedItemKey)) {
            selectedItemKey = "";
        }
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        // Four entries in the order ALL, NORMAL, ALERTING, OFFLINE; each key is the enum's status
        // value and each flag compares that value with the selection, so a selection equal to
        // DeviceStatus.ALERTING.getStatusValue() flags entry 3.
        itemLists.add(new ListConditionFilterEntity(1, parseDeviceStatusFilterItemText(context, DeviceStatus.ALL), DeviceStatus.ALL.getStatusValue(), DeviceStatus.ALL.getStatusValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parseDeviceStatusFilterItemText(context, DeviceStatus.NORMAL), DeviceStatus.NORMAL.getStatusValue(), DeviceStatus.NORMAL.getStatusValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parseDeviceStatusFilterItemText(context, DeviceStatus.ALERTING), DeviceStatus.ALERTING.getStatusValue(), DeviceStatus.ALERTING.getStatusValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parseDeviceStatusFilterItemText(context, DeviceStatus.OFFLINE), DeviceStatus.OFFLINE.getStatusValue(), DeviceStatus.OFFLINE.getStatusValue().equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析设备列表状态过滤器项文本
     *
     * @param context        上下文
     * @param deviceStatus   过滤值
     * @return 过滤器项文本
     */
    public static String parseDeviceStatusFilterItemText(Context context, DeviceStatus deviceStatus) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (deviceStatus == null) {
            return "";
        }
        // Switches on the enum constant rather than its status value. INACTIVATED still has its
        // own resource even though the list never shows it, so resource numbers run one ahead of
        // entry numbers after ALL: NORMAL is entry 2 but reads text3.
        switch (deviceStatus) {
            case ALL:
                return context.getResources().getString(R.string.device_list_filter_status_text1);
            case INACTIVATED:
                return context.getResources().getString(R.string.device_list_filter_status_text2);
            case NORMAL:
                return context.getResources().getString(R.string.device_list_filter_status_text3);
            case ALERTING:
                return context.getResources().getString(R.string.device_list_filter_status_text4);
            case OFFLINE:
                return context.getResources().getString(R.string.device_list_filter_status_text5);
        }
        return "";
    }

    /**
     * 解析设备列表类型过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值（设备类型值）
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseDeviceListTypeFilterEntities(Context context, String selectedItemKey) {
        // Null selection becomes "" before matching; unlike the status list, no selection is
        // rewritten here.
        if (selectedItemKey == null) {
            selectedItemKey = "";
        }

        // Nineteen entries numbered 1 to 19, in the same order as the resource suffixes used by
        // parseDeviceTypeFilterItemText, so entry n shows device_list_filter_type_text with suffix
        // n. Example: a selection equal to DeviceType.FAN.getTypeValue() flags entry 17, which
        // reads text17.
        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        itemLists.add(new ListConditionFilterEntity(1, parseDeviceTypeFilterItemText(context, DeviceType.ALL), DeviceType.ALL.getTypeValue(), DeviceType.ALL.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parseDeviceTypeFilterItemText(context, DeviceType.INVERTER), DeviceType.INVERTER.getTypeValue(), DeviceType.INVERTER.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parseDeviceTypeFilterItemText(context, DeviceType.COLLECTOR), DeviceType.COLLECTOR.getTypeValue(), DeviceType.COLLECTOR.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parseDeviceTypeFilterItemText(context, DeviceType.METER), DeviceType.METER.getTypeValue(), DeviceType.METER.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(5, parseDeviceTypeFilterItemText(context, DeviceType.BATTERY), DeviceType.BATTERY.getTypeValue(), DeviceType.BATTERY.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(6, parseDeviceTypeFilterItemText(context, DeviceType.PV_MODULE), DeviceType.PV_MODULE.getTypeValue(), DeviceType.PV_MODULE.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(7, parseDeviceTypeFilterItemText(context, DeviceType.COMBINER_BOX), DeviceType.COMBINER_BOX.getTypeValue(), DeviceType.COMBINER_BOX.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(8, parseDeviceTypeFilterItemText(context, DeviceType.WEATHER_STATION), DeviceType.WEATHER_STATION.getTypeValue(), DeviceType.WEATHER_STATION.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(9, parseDeviceTypeFilterItemText(context, DeviceType.MICRO_INVERTER), DeviceType.MICRO_INVERTER.getTypeValue(), DeviceType.MICRO_INVERTER.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(10, parseDeviceTypeFilterItemText(context, DeviceType.DTU), DeviceType.DTU.getTypeValue(), DeviceType.DTU.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(11, parseDeviceTypeFilterItemText(context, DeviceType.REPEATER), DeviceType.REPEATER.getTypeValue(), DeviceType.REPEATER.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(12, parseDeviceTypeFilterItemText(context, DeviceType.QUALITY_MONITOR), DeviceType.QUALITY_MONITOR.getTypeValue(), DeviceType.QUALITY_MONITOR.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(13, parseDeviceTypeFilterItemText(context, DeviceType.HARMONIC_METER), DeviceType.HARMONIC_METER.getTypeValue(), DeviceType.HARMONIC_METER.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(14, parseDeviceTypeFilterItemText(context, DeviceType.SMART_HOME), DeviceType.SMART_HOME.getTypeValue(), DeviceType.SMART_HOME.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(15, parseDeviceTypeFilterItemText(context, DeviceType.AIR_CONDITIONING), DeviceType.AIR_CONDITIONING.getTypeValue(), DeviceType.AIR_CONDITIONING.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(16, parseDeviceTypeFilterItemText(context, DeviceType.OTHER_TYPE), DeviceType.OTHER_TYPE.getTypeValue(), DeviceType.OTHER_TYPE.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(17, parseDeviceTypeFilterItemText(context, DeviceType.FAN), DeviceType.FAN.getTypeValue(), DeviceType.FAN.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(18, parseDeviceTypeFilterItemText(context, DeviceType.WATER_PUMP), DeviceType.WATER_PUMP.getTypeValue(), DeviceType.WATER_PUMP.getTypeValue().equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(19, parseDeviceTypeFilterItemText(context, DeviceType.HYBRID_POWER_SYSTEM_CABINET), DeviceType.HYBRID_POWER_SYSTEM_CABINET.getTypeValue(), DeviceType.HYBRID_POWER_SYSTEM_CABINET.getTypeValue().equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析设备列表设备类型过滤器项文本
     *
     * @param context        上下文
     * @param deviceType   过滤值
     * @return 过滤器项文本
     */
    public static String parseDeviceTypeFilterItemText(Context context, DeviceType deviceType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (deviceType == null) {
            return "";
        }
        // Each listed constant maps to its own resource; any constant without a case falls through
        // to an empty string. A new device type therefore needs both a case here and an entry in
        // parseDeviceListTypeFilterEntities to appear with text.
        switch (deviceType) {
            case ALL:{
                return context.getResources().getString(R.string.device_list_filter_type_text1);
            }
            case INVERTER:{
                return context.getResources().getString(R.string.device_list_filter_type_text2);
            }
            case COLLECTOR:{
                return context.getResources().getString(R.string.device_list_filter_type_text3);
            }
            case METER:{
                return context.getResources().getString(R.string.device_list_filter_type_text4);
            }
            case BATTERY:{
                return context.getResources().getString(R.string.device_list_filter_type_text5);
            }
            case PV_MODULE:{
                return context.getResources().getString(R.string.device_list_filter_type_text6);
            }
            case COMBINER_BOX:{
                return context.getResources().getString(R.string.device_list_filter_type_text7);
            }
            case WEATHER_STATION:{
                return context.getResources().getString(R.string.device_list_filter_type_text8);
            }
            case MICRO_INVERTER:{
                return context.getResources().getString(R.string.device_list_filter_type_text9);
            }
            case DTU:{
                return context.getResources().getString(R.string.device_list_filter_type_text10);
            }
            case REPEATER:{
                return context.getResources().getString(R.string.device_list_filter_type_text11);
            }
            case QUALITY_MONITOR:{
                return context.getResources().getString(R.string.device_list_filter_type_text12);
            }
            case HARMONIC_METER:{
                return context.getResources().getString(R.string.device_list_filter_type_text13);
            }
            case SMART_HOME:{
                return context.getResources().getString(R.string.device_list_filter_type_text14);
            }
            case AIR_CONDITIONING:{
                return context.getResources().getString(R.string.device_list_filter_type_text15);
            }
            case OTHER_TYPE:{
                return context.getResources().getString(R.string.device_list_filter_type_text16);
            }
            case FAN:{
                return context.getResources().getString(R.string.device_list_filter_type_text17);
            }
            case WATER_PUMP:{
                return context.getResources().getString(R.string.device_list_filter_type_text18);
            }
            case HYBRID_POWER_SYSTEM_CABINET:{
                return context.getResources().getString(R.string.device_list_filter_type_text19);
            }
        }
        return "";
    }

    /**
     * 解析电站告警列表过滤器标题
     * @param context    上下文
     * @param filterType 过滤类型
     * @return 过滤器标题
     */
    public static String parseAlertListFilterTitle(Context context, int filterType) {
        // Alert lists have three title codes, 1 to 3, matching the three option lists built by
        // parseAlertListFilterEntities.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        switch (filterType) {
            case 1: {
                return context.getResources().getString(R.string.plant_alert_list_filter_text1);
            }
            case 2: {
                return context.getResources().getString(R.string.plant_alert_list_filter_text2);
            }
            case 3: {
                return context.getResources().getString(R.string.plant_alert_list_filter_text3);
            }
        }
        return "--";
    }

    /**
     * 根据过滤类型解析告警列表过滤默认值
     *
     * @param filterType 过滤类型
     * @return 过滤默认值
     */
    public static String parseAlertListDefaultFilter(int filterType) {
        // Every alert filter defaults to "-1", the key of entry 1 in each alert option list and
        // the same value the alert builders substitute for a null selection; any other code gives
        // an empty string.
        switch (filterType) {
            case 1:
                return String.valueOf(-1);
            case 2:
                return String.valueOf(-1);
            case 3:
                return String.valueOf(-1);
        }
        return "";
    }

    /**
     * 解析电站告警列表过滤器列表
     *
     * @param context         上下文
     * @param filterType      过滤类型
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseAlertListFilterEntities(Context context, int filterType, String selectedItemKey) {
        // Filter types 1, 2 and 3 map to the type, level and effect lists; other codes return
        // null.
        switch (filterType) {
            case 1: {
                return parseAlertListTypeFilterEntities(context, selectedItemKey);
            }
            case 2: {
                return parseAlertListLevelFilterEntities(context, selectedItemKey);
            }
            case 3: {
                return parseAlertListEffectFilterEntities(context, selectedItemKey);
            }
        }
        return null;
    }

    /**
     * 解析故障告警列表类型过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值（告警类型值）
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseAlertListTypeFilterEntities(Context context, String selectedItemKey) {
        // Alert lists use "-1" rather than "" as their fallback, so a null selection flags entry
        // 1, whose key is "-1". An empty-string selection, by contrast, flags nothing.
        if (selectedItemKey == null) {
            selectedItemKey = String.valueOf(-1);
        }

        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        // Keys are integer codes turned into strings with String.valueOf, so matching is on the
        // decimal text: a selection of "0" flags entry 2, while "00" or " 0" flags none.
        itemLists.add(new ListConditionFilterEntity(1, parseAlertTypeFilterItemText(context, -1), String.valueOf(-1), String.valueOf(-1).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parseAlertTypeFilterItemText(context, 0), String.valueOf(0), String.valueOf(0).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parseAlertTypeFilterItemText(context, 1), String.valueOf(1), String.valueOf(1).equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析故障告警列表类型过滤器项文本
     *
     * @param context        上下文
     * @param alertType      过滤值
     * @return 过滤器项文本
     */
    public static String parseAlertTypeFilterItemText(Context context, int alertType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Integer switch over the same codes the list builder uses; codes other than -1, 0 and 1
        // give an empty string.
        switch (alertType) {
            case -1:{
                return context.getResources().getString(R.string.plant_alert_list_filter_type_text1);
            }
            case 0:{
                return context.getResources().getString(R.string.plant_alert_list_filter_type_text2);
            }
            case 1:{
                return context.getResources().getString(R.string.plant_alert_list_filter_type_text3);
            }
        }
        return "";
    }

    /**
     * 解析告警列表等级过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值（等级值）
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseAlertListLevelFilterEntities(Context context, String selectedItemKey) {
        // Same "-1" fallback for a null selection as the alert type list.
        if (selectedItemKey == null) {
            selectedItemKey = String.valueOf(-1);
        }

        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        // Four entries for codes -1 to 2; entry n carries code n - 2, so entry 4 has key "2" and a
        // selection of "3" flags no entry.
        itemLists.add(new ListConditionFilterEntity(1, parseAlertLevelFilterItemText(context, -1), String.valueOf(-1), String.valueOf(-1).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parseAlertLevelFilterItemText(context, 0), String.valueOf(0), String.valueOf(0).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parseAlertLevelFilterItemText(context, 1), String.valueOf(1), String.valueOf(1).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parseAlertLevelFilterItemText(context, 2), String.valueOf(2), String.valueOf(2).equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析告警列表等级过滤器项文本
     *
     * @param context        上下文
     * @param alertLevel      等级
     * @return 过滤器项文本
     */
    public static String parseAlertLevelFilterItemText(Context context, int alertLevel) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Resource suffixes run one ahead of the code: code -1 reads text1 and code 2 reads text4.
        // Codes outside -1 to 2 give an empty string.
        switch (alertLevel) {
            case -1:{
                return context.getResources().getString(R.string.plant_alert_list_filter_level_text1);
            }
            case 0:{
                return context.getResources().getString(R.string.plant_alert_list_filter_level_text2);
            }
            case 1:{
                return context.getResources().getString(R.string.plant_alert_list_filter_level_text3);
            }
            case 2:{
                return context.getResources().getString(R.string.plant_alert_list_filter_level_text4);
            }
        }
        return "";
    }

    /**
     * 解析告警列表影响过滤器列表
     *
     * @param context         上下文
     * @param selectedItemKey 已选择项的过滤值
     * @return 过滤器项数据列表
     */
    public static List<ListConditionFilterEntity> parseAlertListEffectFilterEntities(Context context, String selectedItemKey) {
        // Same "-1" fallback for a null selection as the other alert lists.
        if (selectedItemKey == null) {
            selectedItemKey = String.valueOf(-1);
        }

        List<ListConditionFilterEntity> itemLists = new ArrayList<>();

        // Five entries for codes -1 to 3; as with levels, entry n carries code n - 2, so a
        // selection of "3" flags entry 5 and "4" flags none.
        itemLists.add(new ListConditionFilterEntity(1, parseAlertEffectFilterItemText(context, -1), String.valueOf(-1), String.valueOf(-1).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(2, parseAlertEffectFilterItemText(context, 0), String.valueOf(0), String.valueOf(0).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(3, parseAlertEffectFilterItemText(context, 1), String.valueOf(1), String.valueOf(1).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(4, parseAlertEffectFilterItemText(context, 2), String.valueOf(2), String.valueOf(2).equals(selectedItemKey)));
        itemLists.add(new ListConditionFilterEntity(5, parseAlertEffectFilterItemText(context, 3), String.valueOf(3), String.valueOf(3).equals(selectedItemKey)));

        return itemLists;
    }

    /**
     * 解析告警列表影响过滤器项文本
     *
     * @param context        上下文
     * @param alertEffect      告警影响
     * @return 过滤器项文本
     */
    public static String parseAlertEffectFilterItemText(Context context, int alertEffect) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // Code -1 reads text1 through code 3 reading text5; any other code gives an empty string.
        switch (alertEffect) {
            case -1:{
                return context.getResources().getString(R.string.plant_alert_list_filter_effect_text1);
            }
            case 0:{
                return context.getResources().getString(R.string.plant_alert_list_filter_effect_text2);
            }
            case 1:{
                return context.getResources().getString(R.string.plant_alert_list_filter_effect_text3);
            }
            case 2:{
                return context.getResources().getString(R.string.plant_alert_list_filter_effect_text4);
            }
            case 3:{
                return context.getResources().getString(R.string.plant_alert_list_filter_effect_text5);
            }
        }
        return "";
    }

    /**
     * 根据过滤类型解析电站列表过滤默认值
     *
     * @param filterType 过滤类型
     * @return 过滤默认值
     */
    public static String parsePlantListDefaultFilter(int filterType) {
        // Every plant filter code, listed or not, returns an empty string, which is the key of
        // entry 1 in each plant option list and the value the plant builders use for a null
        // selection. The separate cases for 1 to 8 give no result different from the fallback
        // below.
        switch (filterType) {
            case 1: {
                return "";
            }
            case 2: {
                return "";
            }
            case 3: {
                return "";
            }
            case 4: {
                return "";
            }
            case 5: {
                return "";
            }
            case 6: {
                return "";
            }
            case 7: {
                return "";
            }
            case 8: {
                return "";
            }
        }
        return "";
    }
}
