/*
 * Checks the persistence layer under a Robolectric application. It covers the single logged-in
 * user row that the full token text is built from, and the plant search history that should hold
 * one row per key. It also runs the helper's upgrade path on an older database layout. UserDao
 * comes from a shared instance, so rows written in one test stay in that instance; the history
 * test clears its table first so that earlier rows cannot change the count.
 */
package com.draradex.solarmanpro.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draradex.solarmanpro.base.MyApplication;
import android.database.sqlite.SQLiteDatabase;

import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.db.MaintainRecordSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.db.PlantSearchHistoryItemBean;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The logged-in user row the token is read from, and the search history the search screens keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UserDaoTest {

    @Test
    public void reLoginReplacesTheTokenAndLogoutKeepsOnlyTheAccount() {
        // UserDao is reached as a shared instance, so this test may see rows that are already in
        // the application's database; the assertions rely only on the rows written here.
        UserDao dao = UserDao.getInStance();
        // The whole token is expected to be the type and the token joined by a space: "bearer"
        // plus "t1" gives "bearer t1".
        dao.createOrUpdate(new UserBean("first", "p1", "bearer", "t1", "r1", null, null, null, null, null));
        assertEquals("bearer t1", dao.getWholeAccessToken());

        // A second account written through createOrUpdate must replace the first rather than sit
        // beside it, since both the token and the account name now report the second user.
        dao.createOrUpdate(new UserBean("second", "p2", "bearer", "t2", "r2", null, null, null, null, null));
        assertEquals("bearer t2", dao.getWholeAccessToken());
        assertEquals("second", dao.getAccount());

        // Logout must clear the token while the account name survives.
        dao.doLogout();
        assertNull(dao.getWholeAccessToken());
        assertEquals("second", dao.getAccount());
    }

    @Test
    public void searchHistoryKeepsOneRowPerKey() {
        SearchPlantHistoryDao dao = new SearchPlantHistoryDao(MyApplication.getAppContext(), PlantSearchHistoryItemBean.class);
        // Cleared first because the history table may still hold rows from another test or run.
        dao.deleteAll();
        for (String key : new String[]{"north", "it's", "north"}) {
            // Each add is preceded by a delete of the same key, so "north" written twice leaves
            // one row and, with "it's", the count is two; the key with an apostrophe goes through
            // the same delete.
            dao.deleteRecordByKey(key);
            dao.add(new PlantSearchHistoryItemBean("2024-05-01 10:00:00", key));
        }
        assertEquals(2, dao.queryAllRecord().size());

        dao.deleteAll();
        assertEquals(0, dao.queryAllRecord().size());
    }

    @Test
    public void anInstallAtVersion7GetsTheCurrentMaintenanceSearchTableOnUpgrade() throws Exception {
        // An in-memory database (null path) is built with only user_info and a maintenance history
        // table that has no search key column.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE user_info (account VARCHAR)");
        db.execSQL("CREATE TABLE maintain_record_search_history (id INTEGER PRIMARY KEY AUTOINCREMENT, dateTime VARCHAR)");
        AndroidConnectionSource source = new AndroidConnectionSource(db);
        // Runs the helper's upgrade from version 7 to 10 on this database, through an ORMLite
        // connection source wrapped around it.
        OrmLiteHelper.getInstance(MyApplication.getAppContext()).onUpgrade(db, source, 7, 10);

        // A DAO on the same source writes and reads back a row with a search key, which can only
        // work if the upgrade left the table with the bean's current columns.
        Dao<MaintainRecordSearchHistoryItemBean, Integer> dao = DaoManager.createDao(source, MaintainRecordSearchHistoryItemBean.class);
        dao.create(new MaintainRecordSearchHistoryItemBean("2024-05-01 10:00:00", "inverter"));
        assertEquals("inverter", dao.queryForAll().get(0).getSearchKey());
    }
}
