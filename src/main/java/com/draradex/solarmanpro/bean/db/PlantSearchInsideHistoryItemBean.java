/*
 * Stores one search entry made within plants, the key and the time string it was saved at, as a
 * row of the plant_inside_search_history table through ORMLite, with a view type so it can be
 * listed by an adapter. The nested Compartor parses both time strings with a single seconds
 * pattern and sorts in reverse.
 */
package com.draradex.solarmanpro.bean.db;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Date;

@DatabaseTable(tableName = "plant_inside_search_history")
public class PlantSearchInsideHistoryItemBean extends AdapterMultiTypeDataBean {

    /**
     * ORMLite builds instances from rows through this no-argument constructor; the view type is 0.
     */
    public PlantSearchInsideHistoryItemBean() {
        super(0);
    }

    public PlantSearchInsideHistoryItemBean(int viewType) {
        super(viewType);
    }

    /**
     * Passes no view type, so the superclass no-argument constructor runs first.
     */
    public PlantSearchInsideHistoryItemBean(String dateTime, String searchKey) {
        this.setDateTime(dateTime);
        this.setSearchKey(searchKey);
    }

    /**
     * The database generates the id on insert, and useGetSet has ORMLite use the accessors.
     */
    @DatabaseField(generatedId = true, canBeNull = false, useGetSet = true)
    private int id;

    @DatabaseField(canBeNull = false, useGetSet = true)
    private String dateTime;

    @DatabaseField(canBeNull = false, useGetSet = true)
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

    public static class Compartor implements Comparator<PlantSearchInsideHistoryItemBean> {

        // Newest first; unparsable times compare as equal.
        @Override
        public int compare(PlantSearchInsideHistoryItemBean lhs, PlantSearchInsideHistoryItemBean rhs) {
            // Unlike the other search history comparators, there is no colon check; only the
            // seconds pattern is tried for both values.
            Date date1 = DateTimeUtil.getDateFromTimeStr(lhs.getDateTime(), "yyyy-MM-dd HH:mm:ss");
            Date date2 = DateTimeUtil.getDateFromTimeStr(rhs.getDateTime(), "yyyy-MM-dd HH:mm:ss");
            // Both dates must be non-null before compareTo runs, so a failed parse never reaches
            // it.
            if (date1 != null && date2 != null) {
                // The negated result puts the later of the two times first.
                return -date1.compareTo(date2);
            }
            return 0;
        }
    }
}
