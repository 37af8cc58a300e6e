/*
 * Records one plant search entry, the key searched for and the time string it was saved at, in the
 * plant_search_history table through ORMLite. The adapter superclass gives it a view type, so the
 * same object can back a list row. The nested Compartor orders entries by parsing both time
 * strings into Dates and returning the reversed comparison.
 */
package com.draradex.solarmanpro.bean.db;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Date;

@DatabaseTable(tableName = "plant_search_history")
public class PlantSearchHistoryItemBean extends AdapterMultiTypeDataBean {

    /**
     * ORMLite calls this no-argument constructor to build objects from rows, so it must stay; it
     * sets view type 0.
     */
    public PlantSearchHistoryItemBean(){
        super(0);
    }

    public PlantSearchHistoryItemBean(int viewType){
        super(viewType);
    }

    /**
     * No view type is passed up, so the superclass no-argument constructor is the one that runs.
     */
    public PlantSearchHistoryItemBean(String dateTime, String searchKey){
        this.setDateTime(dateTime);
        this.setSearchKey(searchKey);
    }

    /**
     * The database creates the id on insert; useGetSet tells ORMLite to go through getId and
     * setId.
     */
    @DatabaseField(generatedId = true,canBeNull = false, useGetSet = true)
    private int id;

    /**
     * Declared NOT NULL, and compare calls indexOf on it, so the time string must be set.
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

    public static class Compartor  implements Comparator<PlantSearchHistoryItemBean> {

        // Newest first; times may be stored with or without seconds.
        @Override
        public int compare(PlantSearchHistoryItemBean lhs, PlantSearchHistoryItemBean rhs) {
            String dateTime1 = lhs.getDateTime();
            String dateTime2 = rhs.getDateTime();
            Date date1, date2;
            // When the time has seconds, as in 17:20:05, the two colons sit at different indexes;
            // with 17:20 there is one colon, first and last index match, and the minute pattern is
            // used.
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

            // Flipping the sign makes the later time compare as smaller, so it sorts to the front.
            return -date1.compareTo(date2);
        }

    }
}
