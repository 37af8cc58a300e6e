/*
 * Gives access to MapAddressSearchHistoryItemBean rows through the DbDao base with Integer ids,
 * adding deletion of rows whose searchKey column equals a given string.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.bean.db.MapAddressSearchHistoryItemBean;

public class SearchMapAddressHistoryDao extends DbDao<MapAddressSearchHistoryItemBean, Integer> {


    public SearchMapAddressHistoryDao(Context mContext, Class<MapAddressSearchHistoryItemBean> mTableClass) {
        super(mContext, mTableClass);
    }


    public void deleteRecordByKey(String searchKey) {
        deleteBycondition("searchKey", searchKey);
    }
}
