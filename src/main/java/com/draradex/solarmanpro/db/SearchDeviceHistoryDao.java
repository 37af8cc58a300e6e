/*
 * Gives access to DeviceSearchHistoryItemBean rows through the DbDao base, adding deletion of rows
 * whose searchKey column equals a given string.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.bean.db.DeviceSearchHistoryItemBean;

public class SearchDeviceHistoryDao extends DbDao<DeviceSearchHistoryItemBean, Integer> {

    public SearchDeviceHistoryDao(Context mContext, Class<DeviceSearchHistoryItemBean> mTableClass) {
        super(mContext, mTableClass);
    }


    public void deleteRecordByKey(String searchKey) {
        deleteBycondition("searchKey", searchKey);
    }
}
