/*
 * Gives access to AlertSearchHistoryItemBean rows through the DbDao base, adding deletion of rows
 * whose searchKey column equals a given string.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.bean.db.AlertSearchHistoryItemBean;

public class SearchAlertHistoryDao extends DbDao<AlertSearchHistoryItemBean, Integer> {

    public SearchAlertHistoryDao(Context mContext, Class<AlertSearchHistoryItemBean> mTableClass) {
        super(mContext, mTableClass);
    }


    public void deleteRecordByKey(String searchKey) {
        deleteBycondition("searchKey", searchKey);
    }
}
