/*
 * Gives access to PlantSearchHistoryItemBean rows through the DbDao base, adding deletion of rows
 * whose searchKey column equals a given string.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.bean.db.PlantSearchHistoryItemBean;

public class SearchPlantHistoryDao extends DbDao<PlantSearchHistoryItemBean, Integer> {

    public SearchPlantHistoryDao(Context mContext, Class<PlantSearchHistoryItemBean> mTableClass) {
        super(mContext, mTableClass);
    }


    public void deleteRecordByKey(String searchKey) {
        deleteBycondition("searchKey", searchKey);
    }
}
