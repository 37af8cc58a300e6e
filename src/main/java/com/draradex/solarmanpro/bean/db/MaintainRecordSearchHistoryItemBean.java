/*
 * Holds one maintenance record search entry, a search key paired with the time string it was saved
 * at, as a row of the maintain_record_search_history table through ORMLite. Through the adapter
 * superclass it also carries a view type, so it can sit in a list directly. The nested Compartor
 * orders entries by parsing both time strings into Dates and comparing them in reverse.
 */
package com.draradex.solarmanpro.bean.db;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Date;

@DatabaseTable(tableName = "maintain_record_search_history")
public class MaintainRecordSearchHistoryItemBean extends AdapterMultiTypeDataBean {

    /**
     * ORMLite creates instances through this no-argument constructor when it reads rows, so it
     * cannot be removed; it uses view type 0.
     */
    public MaintainRecordSearchHistoryItemBean(){
        super(0);
    }

    public MaintainRecordSearchHistoryItemBean(int viewType){
        super(viewType);
    }

    /**
     * The view type comes from the superclass no-argument constructor, since none is passed here.
     */
    public MaintainRecordSearchHistoryItemBean(String dateTime, String searchKey){
        this.setDateTime(dateTime);
        this.setSearchKey(searchKey);
    }

    /**
     * The database fills in the id on insert; useGetSet has ORMLite read and write it through
     * getId and setId.
     */
    @DatabaseField(generatedId = true,canBeNull = false, useGetSet = true)
    private int id;

    /**
     * Both text columns are NOT NULL, and compare calls indexOf on this one, so it must be filled
     * in.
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

    public static class Compartor implements Comparator<MaintainRecordSearchHistoryItemBean> {

        // Newest first; times may be stored with or without seconds.
        @Override
        public int compare(MaintainRecordSearchHistoryItemBean lhs, MaintainRecordSearchHistoryItemBean rhs) {
            String dateTime1 = lhs.getDateTime();
            String dateTime2 = rhs.getDateTime();
            Date date1, date2;
            // A time part with seconds, such as 14:05:30, has two colons, so indexOf and
            // lastIndexOf differ; 14:05 has one colon and both return the same position.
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
            // With the sign flipped, a later lhs gives a negative result and is placed before rhs.
            return -date1.compareTo(date2);
        }
    }
}
