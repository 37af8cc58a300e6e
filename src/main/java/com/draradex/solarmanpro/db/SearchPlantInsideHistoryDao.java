/*
 * Gives access to PlantSearchInsideHistoryItemBean rows through the DbDao base with Integer ids,
 * adding deletion of rows whose searchKey column equals a given string.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.bean.db.PlantSearchInsideHistoryItemBean;

public class SearchPlantInsideHistoryDao extends DbDao<PlantSearchInsideHistoryItemBean, Integer> {

    public SearchPlantInsideHistoryDao(Context mContext, Class<PlantSearchInsideHistoryItemBean> mTableClass) {
        super(mContext, mTableClass);
    }


    public void deleteRecordByKey(String searchKey) {
        deleteBycondition("searchKey", searchKey);
    }
}
