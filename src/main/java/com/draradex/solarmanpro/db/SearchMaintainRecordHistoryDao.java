/*
 * Gives access to MaintainRecordSearchHistoryItemBean rows through the DbDao base with Integer
 * ids, adding deletion of rows whose searchKey column equals a given string.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.bean.db.MaintainRecordSearchHistoryItemBean;

public class SearchMaintainRecordHistoryDao extends DbDao<MaintainRecordSearchHistoryItemBean, Integer> {


    public SearchMaintainRecordHistoryDao(Context mContext, Class<MaintainRecordSearchHistoryItemBean> mTableClass) {
        super(mContext, mTableClass);
    }


    public void deleteRecordByKey(String searchKey) {
        deleteBycondition("searchKey", searchKey);
    }
}
