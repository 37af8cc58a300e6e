/*
 * Stores one alert search entry, the typed key plus the time string it was saved with, as a row of
 * the alert_search_history table mapped by ORMLite. It also serves as a list item through the view
 * type it hands to its superclass. The nested Compartor orders entries by parsing each time string
 * into a Date.
 */
package com.draradex.solarmanpro.bean.db;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Date;

@DatabaseTable(tableName = "alert_search_history")
public class AlertSearchHistoryItemBean extends AdapterMultiTypeDataBean {

    /**
     * ORMLite builds objects from query rows through a no-argument constructor, so this one must
     * stay; it fixes the view type at 0.
     */
    public AlertSearchHistoryItemBean(){
        super(0);
    }

    public AlertSearchHistoryItemBean(int viewType){
        super(viewType);
    }

    /**
     * No view type is passed up, so the superclass no-argument constructor runs before the two
     * setters.
     */
    public AlertSearchHistoryItemBean(String dateTime, String searchKey){
        this.setDateTime(dateTime);
        this.setSearchKey(searchKey);
    }

    /**
     * The database assigns the id when a row is created, and useGetSet makes ORMLite go through
     * getId and setId.
     */
    @DatabaseField(generatedId = true,canBeNull = false, useGetSet = true)
    private int id;

    /**
     * This is a NOT NULL column, and compare calls indexOf on it, so every stored entry needs a
     * time string.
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

    public static class Compartor implements Comparator<AlertSearchHistoryItemBean> {

        // Newest first; times may be stored with or without seconds.
        @Override
        public int compare(AlertSearchHistoryItemBean lhs, AlertSearchHistoryItemBean rhs) {
            String dateTime1 = lhs.getDateTime();
            String dateTime2 = rhs.getDateTime();
            Date date1, date2;
            // Equal first and last colon positions mean one colon or none, so a time part like
            // 10:30 takes the minute pattern while 10:30:15 takes the seconds pattern.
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
            // Negating reverses the natural Date order, so when rhs is later the result is
            // positive and rhs sorts ahead of lhs.
            return -date1.compareTo(date2);
        }
    }
}
