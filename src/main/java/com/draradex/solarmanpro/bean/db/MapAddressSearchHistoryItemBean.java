/*
 * Saves one map address search entry, a search key and the time string of the search, as a row of
 * the map_address_search_history table mapped by ORMLite. Because it extends the adapter data
 * bean, the same object carries a view type and can be shown as a list row. The nested Compartor
 * sorts entries by parsing each time string into a Date and ordering them in reverse.
 */
package com.draradex.solarmanpro.bean.db;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.Date;

@DatabaseTable(tableName = "map_address_search_history")
public class MapAddressSearchHistoryItemBean extends AdapterMultiTypeDataBean {
    /**
     * ORMLite instantiates rows through this no-argument constructor, so it must remain; the view
     * type is 0.
     */
    public MapAddressSearchHistoryItemBean(){
        super(0);
    }

    public MapAddressSearchHistoryItemBean(int viewType){
        super(viewType);
    }

    /**
     * Nothing is passed to the superclass here, so its no-argument constructor supplies the view
     * type.
     */
    public MapAddressSearchHistoryItemBean(String dateTime, String searchKey){
        this.setDateTime(dateTime);
        this.setSearchKey(searchKey);
    }

    /**
     * The id is generated by the database when a row is inserted, and useGetSet makes ORMLite use
     * the accessors.
     */
    @DatabaseField(generatedId = true,canBeNull = false, useGetSet = true)
    private int id;

    /**
     * This NOT NULL column is read with indexOf in compare, so an entry needs a time string before
     * it is sorted.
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

    public static class Compartor implements Comparator<MapAddressSearchHistoryItemBean> {

        // Newest first; times may be stored with or without seconds.
        @Override
        public int compare(MapAddressSearchHistoryItemBean lhs, MapAddressSearchHistoryItemBean rhs) {
            String dateTime1 = lhs.getDateTime();
            String dateTime2 = rhs.getDateTime();
            Date date1, date2;
            // Two or more colons put the first and last index at different places, as in 09:12:48,
            // and select the seconds pattern; a single colon, as in 09:12, selects the minute
            // pattern.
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
            // Negation turns ascending order into descending, so the entry with the later time
            // lands first.
            return -date1.compareTo(date2);
        }
    }
}
