/*
 * Wraps an ORMLite Dao for one table class, taken from the shared OrmLiteHelper. Every method
 * catches SQLException and passes it to ExceptionUtil, so callers never receive an exception. The
 * only failure they can see is the empty list that queryAllRecord returns.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;

import com.draradex.solarmanpro.util.ExceptionUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's DAOs: one table class, its Dao taken from the shared OrmLiteHelper.
 */
public class DbDao<T, ID> {

    protected Context mContext;
    protected Dao<T, ID> mDao;

    public DbDao(Context mContext, Class<T> mTableClass) {
        this.mContext = mContext;
        try {
            // If getDao_ fails, the error goes to ExceptionUtil and mDao stays null.
            mDao = OrmLiteHelper.getInstance(mContext).getDao_(mTableClass);
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void add(T record) {
        try {
            // create inserts the record as a new row.
            mDao.create(record);
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    public List<T> queryAllRecord() {
        try {
            return mDao.queryForAll();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
        // Also returned on failure, so an empty list does not tell an empty table from a failed
        // query.
        return new ArrayList<T>();
    }

    public void deleteAll() {
        try {
            // With no where clause, every row of the table is deleted.
            mDao.deleteBuilder().delete();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Deletes the rows whose column equals the value (passed as a statement argument).
     */
    public void deleteBycondition(String columnName, Object value) {
        try {
            DeleteBuilder<T, ID> deleteBuilder = mDao.deleteBuilder();
            // Matches on equality only. When no rows match, nothing is deleted and no error is
            // raised.
            deleteBuilder.where().eq(columnName, new SelectArg(value));
            deleteBuilder.delete();
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }
}
