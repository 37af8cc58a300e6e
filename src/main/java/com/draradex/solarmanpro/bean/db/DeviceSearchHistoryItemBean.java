/*
 * Keeps one device search entry, a search key and the time string it was saved at, in the
 * device_search_history table through ORMLite. The view type passed to the adapter superclass lets
 * the same object be shown as a list row. The nested Compartor sorts entries by turning each time
 * string into a Date and comparing those.
 */
package com.draradex.solarmanpro.bean.db;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Date;

@DatabaseTable(tableName = "device_search_history")
public class DeviceSearchHistoryItemBean extends AdapterMultiTypeDataBean {
    /**
     * Needed by ORMLite to build objects from query rows; the view type is set to 0.
     */
    public DeviceSearchHistoryItemBean(){
        super(0);
    }

    public DeviceSearchHistoryItemBean(int viewType){
        super(viewType);
    }

    /**
     * Passes no view type up, so the superclass no-argument constructor runs first.
     */
    public DeviceSearchHistoryItemBean(String dateTime, String searchKey){
        this.setDateTime(dateTime);
        this.setSearchKey(searchKey);
    }

    /**
     * generatedId makes the database choose the id on insert; useGetSet routes ORMLite through the
     * accessors below.
     */
    @DatabaseField(generatedId = true,canBeNull = false, useGetSet = true)
    private int id;

    /**
     * Declared NOT NULL, and compare reads it with indexOf, so it has to be set before saving or
     * sorting.
     */
    @DatabaseField(canBeNull = false,useGetSet = true)
    private String dateTime;

    @DatabaseField(canBeNull = false,useGetSet = true)
    private String searchKey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public static class Compartor implements Comparator<DeviceSearchHistoryItemBean> {

        // Newest first; times may be stored with or without seconds.
        @Override
        public int compare(DeviceSearchHistoryItemBean lhs, DeviceSearchHistoryItemBean rhs) {
            String dateTime1 = lhs.getDateTime();
            String dateTime2 = rhs.getDateTime();
            Date date1, date2;
            // Pattern choice rests on the colon count: 08:45:59 has two colons at different
            // positions, while 08:45 has one, so its first and last index match.
            if (dateTime1.indexOf(":") != dateTime1.lastIndexOf(":")) {
                date1 = DateTimeUtil.getDateFromTimeStr(dateTime1, "yyyy-MM-dd HH:mm:ss");
            } else {
                date1 = DateTimeUtil.getDateFromTimeStr(dateTime1, "yyyy-MM-dd HH:mm");
            }

            if (dateTime2.indexOf(":") != dateTime2.lastIndexOf(":")) {
                date2 = DateTimeUtil.getDateFromTimeStr(dateTime2, "yyyy-MM-dd HH:mm:ss");
            } else {
                date2 = DateTimeUtil.getDateFromTimeStr(dateTime2, "yyyy-MM-dd HH:mm");
            }
            // The minus sign turns ascending Date order into descending, so the later of the two
            // times comes first.
            return -date1.compareTo(date2);
        }
    }
}
